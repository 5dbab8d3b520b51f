/*
 * Runs the title screen of a chapter-based game. On creation, and on every return from a screen it
 * started for a result, it shows a chapter title that fades away. The title depends on the saved
 * room number and on whether that chapter's opening event has ended. Three buttons open the game,
 * the album and the settings. The game button needs an in-app purchase when the saved room is 3
 * and the save is not marked paid. Purchases go through IabHelper, whose callbacks mark the save
 * paid and write it, and the helper's results come back through onActivityResult.
 */
package top;

import Data.EData;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;

import engine.MainActivity;

import five.FiveF;

import four.FourF;

import java.util.Timer;

import dalvanor.escapegirl.R;

import one.OneF;

import org.andengine.ui.activity.BaseActivity;

import other.AlbumList;

import setting.SettingController;

import six.SixF;

import three.ThreeF;

import two.TwoF;

import zero.ZeroF;

@SuppressLint("NewApi")
public class Top extends BaseActivity {
	ImageButton ibSmileTalk = null;
	ImageButton ibAlbum = null;
	ImageButton ibSetting = null;
	/**
	 * ivRed and ivRed9 are alternative red images: titleFadeOut makes them visible, then leaves at
	 * most one showing for a known room number.
	 */
	ImageView ivRed = null;
	ImageView ivRed9 = null;
	ImageView ivBlack = null;
	TextView tvTitle = null;
	Timer timerBlack = null;

	/**
	 * Holds the billing interface while serviceConnection is connected, and is null again after a
	 * disconnect.
	 */
	public IInAppBillingService billingService = null; // ベースとなるビリングサービスの宣言
	/**
	 * Set once a purchase flow is launched, so the next onActivityResult, which carries that
	 * flow's result, does not replay the chapter title.
	 */
	boolean hideTitle = false;					// タイトル非表示

	ServiceConnection serviceConnection = new ServiceConnection() { // ベースとなるサービスとの接続
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			billingService = IInAppBillingService.Stub.asInterface(service);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			billingService = null;
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_top);

		ibSmileTalk = (ImageButton)findViewById(R.id.ibSmileTalk);
		ibAlbum = (ImageButton)findViewById(R.id.ibAlbum);
		ibSetting = (ImageButton)findViewById(R.id.ibSetting);
		ivRed = (ImageView)findViewById(R.id.imageViewRed);
		ivRed9 = (ImageView)findViewById(R.id.imageViewRed9);
		ivBlack = (ImageView)findViewById(R.id.imageViewBlack);
		tvTitle = (TextView)findViewById(R.id.textViewTitle);

		ibSmileTalk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickSmileTalk(v);
			}
		});
		ibAlbum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickAlbum(v);
			}
		});
		ibSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickSetting(v);
			}
		});

		// The black overlay and the title text start hidden; titleFadeOut animates them only when
		// it picks a title.
		ivBlack.setVisibility(View.INVISIBLE);
		tvTitle.setVisibility(View.INVISIBLE);

		// セーブファイル読み込み
		edata = EData.getInstance(this);

		// Must come after edata is loaded, because titleFadeOut reads the room number and the
		// clear flag from it.
		titleFadeOut();		// タイトルフェードアウト
	}

	@Override
	@SuppressLint("ShowToast")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// ゲーム終了→スマイルタークボタンで遊ぶ時タイトル再表示
		if (!hideTitle) {
			titleFadeOut();
		}
		// Cleared on every result, so hideTitle suppresses at most one title replay.
		hideTitle = false;

		// IabHelper sees each result first, such as request 10001 from onBuyButtonClicked; super
		// gets the result only when the helper exists and does not claim it.
		if (mHelper != null && !mHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Chooses a red image and a title for saved room numbers 0 through 6, and sets a title only
	 * while that chapter's opening event has not ended. For example, room 4 with the event pending
	 * fades in ivRed9 and hides ivRed, while rooms 3 and 5 hide both images and show only text.
	 * Any other number leaves title null and both red images visible.
	 */
	private void titleFadeOut() {
		// タイトル初期設定
		String title = null;
		ivRed.setVisibility(View.VISIBLE);
		ivRed9.setVisibility(View.VISIBLE);
		// One 2.5-second fade-in, attached to whichever red image the chosen chapter uses.
		AlphaAnimation feedin = new AlphaAnimation(0, 1);
		feedin.setDuration(2500);
		if(edata.getEscapeRoomNumber() == 0) {
			ZeroF zeroF = ZeroF.getInstance(this);
			if (zeroF.endStartEvent.GetValue() == false) {
				title = "序章\nユナの部屋";
				ivRed.setAnimation(feedin);  // フェードイン
			} else {
				ivRed.setVisibility(View.INVISIBLE);
			}
			ivRed9.setVisibility(View.INVISIBLE);

		} else if(edata.getEscapeRoomNumber() == 1) {
			OneF oneF = OneF.getInstance(this);
			if (oneF.endStartEvent.GetValue() == false) {
				title = "第１章\n屋敷の地下室";
				ivRed.setAnimation(feedin);  // フェードイン
			} else {
				ivRed.setVisibility(View.INVISIBLE);
			}
			ivRed9.setVisibility(View.INVISIBLE);

		} else if(edata.getEscapeRoomNumber() == 2) {
			TwoF twoF = TwoF.getInstance(this);
			if (twoF.endStartEvent.GetValue() == false) {
				title = "第２章\n王立図書館";
				ivRed.setAnimation(feedin);  // フェードイン
			} else {
				ivRed.setVisibility(View.INVISIBLE);
			}
			ivRed9.setVisibility(View.INVISIBLE);

		} else if(edata.getEscapeRoomNumber() == 3) {
			ThreeF threeF = ThreeF.getInstance(this);
			if (threeF.endStartEvent.GetValue() == false) {
				title = "第３章\nノーベルの部屋";
			}
			ivRed.setVisibility(View.INVISIBLE);
			ivRed9.setVisibility(View.INVISIBLE);

		} else if(edata.getEscapeRoomNumber() == 4) {
			FourF fourF = FourF.getInstance(this);
			if (fourF.endStartEvent.GetValue() == false) {
				title = "第４章\nノーベル父の部屋";
				ivRed9.setAnimation(feedin);  // フェードイン
			} else {
				ivRed9.setVisibility(View.INVISIBLE);
			}
			ivRed.setVisibility(View.INVISIBLE);
		
		} else if(edata.getEscapeRoomNumber() == 5) {
			FiveF fiveF = FiveF.getInstance(this);
			if (fiveF.endStartEvent.GetValue() == false) {
				title = "第５章\n隠された遺産の部屋";
			}
			ivRed.setVisibility(View.INVISIBLE);
			ivRed9.setVisibility(View.INVISIBLE);
		
		} else if(edata.getEscapeRoomNumber() == 6) {
			SixF sixF = SixF.getInstance(this);
			if (sixF.endStartEvent.GetValue() == false) {
				title = "最終章\n貴族の部屋";
				ivRed.setAnimation(feedin);  // フェードIN
			} else {
				ivRed.setVisibility(View.INVISIBLE);
			}
			ivRed9.setVisibility(View.INVISIBLE);
		}

		// タイトルフェードアウト
		if(edata.isClearTyokugo) {
			// The clear flag is used up here, so the title is skipped for this one call only.
			edata.isClearTyokugo = false;
		} else if(title != null) {
			// Pins the black overlay to the top-left and scales it a hundredfold so it covers the
			// screen while it fades.
			ivBlack.setX(0);  // 表示位置を移動
			ivBlack.setY(0);
			ivBlack.setScaleX(100);
			ivBlack.setScaleY(100);
			tvTitle.setText(title);
			tvTitle.setTextColor(Color.WHITE);
			tvTitle.setGravity(Gravity.CENTER);
			tvTitle.setTypeface(Typeface.createFromAsset(getAssets(), "font/azuki.ttf"));
			AlphaAnimation feedout = new AlphaAnimation(1, 0);
			feedout.setDuration(2500);
			ivBlack.startAnimation(feedout);
			// The text fades over 4 seconds against the overlay's 2.5, so the title stays visible
			// after the black has gone.
			AlphaAnimation feedout2 = new AlphaAnimation(1, 0);
			feedout2.setDuration(4000);
			tvTitle.startAnimation(feedout2);
		}
	}


	IabHelper mHelper;		// 課金システムクラス
	/**
	 * Builds a new IabHelper on each call and starts its asynchronous setup. Only when setup
	 * succeeds and the helper is still set does it ask for owned items, which
	 * mGotInventoryListener receives.
	 */
	private void CheckBought() {
		String base64_public_key = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		mHelper = new IabHelper(this, base64_public_key);
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.d("IAB", "セットアップ完了");
				if (!result.isSuccess()) {
					// IAB(アプリ内課金)がこの端末で利用できない場合、ここで終了する。
					Log.d("IAB", "セットアップ失敗");
				} else {
					if (mHelper != null) {
						Log.d("", "セットアップ成功。購入済みアイテムを取得する");
						mHelper.queryInventoryAsync(mGotInventoryListener);  // 購入済みアイテムを取得する
					}
				}
			}
		});
	}

	// 購入ボタン
	static final String PRODUCT_ID = "dalvanor.escapegirl.play7";
	/**
	 * Shows a notice when the helper reports no subscription support. Otherwise it starts buying
	 * PRODUCT_ID with request code 10001, whose result arrives through onActivityResult. Needs
	 * mHelper to be set, which ClickSmileTalk does by calling CheckBought before offering this.
	 */
	public void onBuyButtonClicked() {
		if (!mHelper.subscriptionsSupported()) {
			Log.d("IAB", "あなたの端末ではサブスクリプション購入はできません。");
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setTitle("お知らせ");
			alertDialogBuilder.setMessage("この端末では課金アイテムの購入はできません。\n端末設定を見直してください。");
			alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			alertDialogBuilder.show();
		} else {
			Log.d("IAB", "購入処理を開始");
			final int RC_REQUEST = 10001;
			try {
				mHelper.launchPurchaseFlow(Top.this, PRODUCT_ID, RC_REQUEST, mPurchaseFinishedListener, null);

				// m_doublePayOk is set when an earlier flow ended as already owned. In that case
				// the save is marked paid and written, and the early return leaves hideTitle
				// unchanged.
				if (m_doublePayOk) {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
					alertDialogBuilder.setTitle("お知らせ");
					alertDialogBuilder.setMessage("購入しようとしたアドオンはすでに購入済みです。");
					alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					alertDialogBuilder.show();
					m_doublePayOk = false;

					// データを更新
					edata.setPayOk(true);
					edata.SaveFile();
					return;
				}
			} catch (java.lang.IllegalStateException e) {
				// On an IllegalStateException from the helper, the user is asked to restart and
				// retry; hideTitle is still set below.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
				alertDialogBuilder.setTitle("警告");
				alertDialogBuilder.setMessage("購入処理に失敗しました。アプリケーションを再起動し、再度購入をお試しください。");
				alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				alertDialogBuilder.show();
			}
			hideTitle = true;
		}
	}
	// お買い物ボタンのコールバック
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener =
		new IabHelper.OnIabPurchaseFinishedListener() {
			@Override
			public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
				Log.d("IAB", "購入完了 result:" + result + ", purchase: " + purchase);
				if (mHelper == null) {
					return;
				}

				// strMessage gains the response code and a note on every callback and is never
				// reset, so it grows across purchases.
				strMessage += result.getResponse();
				// Response 7 is the Play billing "item already owned" code. It only sets
				// m_doublePayOk, which onBuyButtonClicked later turns into a paid save.
				if(result.getResponse() == 7) {
					strMessage += " 購入失敗（購入済みです。）";
					m_doublePayOk = true;

				} else if (result.isFailure()) {
					strMessage += " 購入失敗（疑ってる箇所）";

				} else { // ok
					strMessage += "購入成功";
					Log.d("IAB", "購入成功");

					// データを更新
					edata.setPayOk(true);
					// Any other success marks the save paid and writes it, whatever SKU was
					// bought; the SKU check below only adds log lines.
					edata.SaveFile();

					// 購入アイテムの確認
					if (purchase.getSku().equals("dalvanor.escapegirl.play7")) {
						Log.d("IAB", "あなたの商品：" + "dalvanor.escapegirl.play7を購入しました。");
						Log.d("IAB", "orderIdは：" + purchase.getOrderId());
						Log.d("IAB", "INAPP_PURCHASE_DATAのJSONは：" + purchase.getOriginalJson());
					}
				}
			}
		};

	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener =
		new IabHelper.OnConsumeFinishedListener() { // OnConsumeFinishedのコールバック
			@Override
			public void onConsumeFinished(Purchase purchase, IabResult result) {
				result.isSuccess();
			}
		};
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener =
		new IabHelper.QueryInventoryFinishedListener() { // 購入済みアイテム取得のコールバック
			@Override
			public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
				Log.d("IAB", "購入済みアイテムの取得完了");
				if (mHelper == null) {
					return;
				}
				if (result.isFailure()) {
					Log.d("IAB", "購入済みアイテムの取得失敗");
				} else {
					Log.d("IAB", "購入済みアイテムの取得成功");
					// Only logs whether PRODUCT_ID is owned; the save's paid flag is not changed
					// on this path.
					Purchase premiumPurchase = inventory.getPurchase("dalvanor.escapegirl.play7");
					if (premiumPurchase != null) { // 購入済み
						Log.d("IAB", "商品を購入済みです。");
					}
				}
			}
		};


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds no items to the options menu.
		return true;
	}

	private EData edata = null;  // セーブファイル
	/**
	 * Set when a purchase ends as already owned, and reset by onBuyButtonClicked after it marks
	 * the save paid.
	 */
	private boolean m_doublePayOk = false;
	String strMessage = "";


	/**
	 * Only a saved room number of exactly 3 with no paid flag leads to the purchase prompt; any
	 * other room, or a paid save, goes straight to the game screen.
	 */
	private void ClickSmileTalk(View v) {
		// 第3章以降は購入が必要
		if((edata.getEscapeRoomNumber() == 3) && !edata.isPayOk()) {
			// Sets up mHelper, which the "Yes" button's onBuyButtonClicked needs.
			CheckBought();

			if(edata.isPayOk() == false) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
				alertDialogBuilder.setTitle("お知らせ");
				alertDialogBuilder.setMessage(
					"これ以降をプレイするにはアドオンを購入する必要があります。\n" +
					"第３章以降を購入しますか？");
				alertDialogBuilder.setPositiveButton("はい", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						onBuyButtonClicked();
					}
				});
				alertDialogBuilder.setNegativeButton("キャンセル", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
				alertDialogBuilder.show();
				return;
			}
		}

		Intent intent = new Intent(this, MainActivity.class);
		// Started for a result, so returning runs onActivityResult, which replays the title unless
		// hideTitle is set.
		startActivityForResult(intent, 0);
	}
	private void ClickAlbum(View v) {
		Intent intent = new Intent(this, AlbumList.class);
		// Also started for a result, so coming back from the album can replay the title.
		startActivityForResult(intent, 0);
	}
	private void ClickSetting(View v) {
		Intent intent = new Intent(this, SettingController.class);
		// Started without a result, so closing the settings never reaches onActivityResult or
		// replays the title.
		startActivity(intent);
	}
}
