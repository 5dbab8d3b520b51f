/*
 * Album screen for one chapter, chosen by the roomNumber extra (0 to 6, default 0), which sets the
 * room image and title. The return button only closes it. The other button records the chapter in
 * EData, saves it, deletes that chapter's save data and finishes with result StaticData.TO_TOP,
 * which makes AlbumList close as well.
 */
package other;

import Common.StaticData;
import Data.EData;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import five.FiveF;

import four.FourF;

import dalvanor.escapegirl.R;

import one.OneF;

import org.andengine.ui.activity.BaseActivity;

import six.SixF;

import three.ThreeF;

import two.TwoF;

import zero.ZeroF;

public class Album extends BaseActivity {

	//ゼロから順番
	private int roomNumber = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album);
		roomNumber = getIntent().getIntExtra("roomNumber", 0);
		
		ImageButton ibReturn=(ImageButton)findViewById(R.id.ibReturn);
		Button ibToAlbum=(Button)findViewById(R.id.ibToAlbum);
		ImageView iv = (ImageView)findViewById(R.id.imageView);
		TextView tv = (TextView)findViewById(R.id.textTitle);
		//画像変更
		if(roomNumber == 0){
			iv.setImageResource(R.drawable.a00_room);
			tv.setText("アルバム>序章\u3000 ユナの部屋");
		}else if(roomNumber == 1){
			iv.setImageResource(R.drawable.a01_room);
			tv.setText("アルバム>第１章 屋敷の地下室");
		}else if(roomNumber == 2){
			iv.setImageResource(R.drawable.a02_room);
			tv.setText("アルバム>第２章 王立図書館");
		}else if(roomNumber == 3){
			iv.setImageResource(R.drawable.a03_room);
			tv.setText("アルバム>第３章 ノーベルの部屋");
		}else if(roomNumber == 4){
			iv.setImageResource(R.drawable.a04_room);
			tv.setText("アルバム>第４章 ノーベル父の部屋");
		}else if(roomNumber == 5){
			iv.setImageResource(R.drawable.a05_room);
			tv.setText("アルバム>第５章 隠された遺産の部屋");
		}else if(roomNumber == 6){
			iv.setImageResource(R.drawable.a06_room);
			tv.setText("アルバム>最終章 貴族の部屋");
		}

		ibReturn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickReturn(v);				
			}
		});
		ibToAlbum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickToAlbum(v);				
			}
		});		
	}
	
	private void ClickReturn(View v){
		finish();
	}

	private void ClickToAlbum(View v){
		EData eData = EData.getInstance(this);
		eData.setEscapeRoomNumber(this.roomNumber);
		eData.SaveFile();
		
		//該当章のセーブデータを削除。
		if (roomNumber == 0){
			ZeroF.getInstance(getBaseContext()).DeleteFile();
		}
		if (roomNumber == 1){
			OneF.getInstance(getBaseContext()).DeleteFile();
		}
		if (roomNumber == 2){
			TwoF.getInstance(getBaseContext()).DeleteFile();
		}
		if (roomNumber == 3){
			ThreeF.getInstance(getBaseContext()).DeleteFile();
		}
		if (roomNumber == 4){
			FourF.getInstance(getBaseContext()).DeleteFile();
		}
		if (roomNumber == 5){
			FiveF.getInstance(getBaseContext()).DeleteFile();
		}
		if (roomNumber == 6){
			SixF.getInstance(getBaseContext()).DeleteFile();
		}

		// An empty Intent suffices, since AlbumList reads only the result code.
		setResult(StaticData.TO_TOP , new Intent());
		finish();	
	}
}
