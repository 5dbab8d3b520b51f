/*
 * Offers two data resets on a two-row list, each behind a confirmation dialog with OK and cancel
 * buttons. Row 0 resets the EData settings while keeping its purchase flag and current room
 * number. Row 1 keeps only the purchase flag, then deletes and re-saves the OneF–SixF and
 * ClearData files as well. Nothing is erased until the dialog's positive button is pressed, and
 * cancel only closes the dialog. EData and the other data objects are fetched through getInstance
 * each time they are used rather than held in fields.
 */
package setting;

import Data.ClearData;
import Data.EData;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;

import engine.MainActivity;

import five.FiveF;

import four.FourF;

import java.util.ArrayList;
import java.util.List;

import dalvanor.escapegirl.R;

import one.OneF;

import six.SixF;

import three.ThreeF;

import two.TwoF;

public class SettingInitData extends MainActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_speechspeed);
        // 戻るボタン
        ImageButton ibReturn = (ImageButton)findViewById(R.id.ibReturn);
        ibReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickReturn(v);
            }
        });
        // リスト
        List<String> list = new ArrayList<String>();
        list.add("すべての設定をリセット");
        list.add("すべての記録と設定をリセット");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list);
        listView = (ListView) findViewById(R.id.listViewSetting);
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        {   // 選択
            EData data = EData.getInstance(this);
            listView.setItemChecked(data.getSpeechSpeed(), true);
        }

        // A tap only opens the confirmation dialog for that row, and any erasing happens later
        // from the dialog's button.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClickItem(view, position);
            }
        });
    }

    ListView listView;

    private void ClickReturn(View v) {
        this.finish();
    }

    /**
     * Reads the purchase flag and the current escape room number before DeleteFile. It then sets
     * them back on the same instance and calls SaveFile, so the rewritten settings carry both
     * values over.
     */
    private void ClickSettingDataEraseOk() {
        EData data = EData.getInstance(this);
        boolean bPayOk = data.isPayOk();
        int nCurRoomNumber = data.getEscapeRoomNumber();
        data.DeleteFile();
        data.setPayOk(bPayOk);
        data.setEscapeRoomNumber(nCurRoomNumber);
        data.SaveFile();
    }

    /**
     * Uses the same keep-and-restore step as ClickSettingDataEraseOk, except that only the
     * purchase flag is restored, so the room number is not carried over. After that, each of the
     * seven other data objects is reset by calling DeleteFile and then SaveFile on it.
     */
    private void ClickAllEraseOk() {
        {
            EData data = EData.getInstance(this);
            boolean bPayOk = data.isPayOk();
            data.DeleteFile();
            data.setPayOk(bPayOk);
            data.SaveFile();
        }
        // Every data object goes through the same DeleteFile then SaveFile pair, one object after
        // another, in the order OneF, TwoF, ThreeF, FourF, FiveF, SixF, ClearData.
        OneF one = OneF.getInstance(this);
        one.DeleteFile();
        one.SaveFile();

        TwoF two = TwoF.getInstance(this);
        two.DeleteFile();
        two.SaveFile();

        ThreeF three = ThreeF.getInstance(this);
        three.DeleteFile();
        three.SaveFile();

        FourF four = FourF.getInstance(this);
        four.DeleteFile();
        four.SaveFile();

        FiveF five = FiveF.getInstance(this);
        five.DeleteFile();
        five.SaveFile();

        SixF six = SixF.getInstance(this);
        six.DeleteFile();
        six.SaveFile();

        ClearData clear = ClearData.getInstance(this);
        clear.DeleteFile();
        clear.SaveFile();
    }

    /**
     * Builds a confirmation dialog for row 0 or row 1, and any other position builds nothing. The
     * erase methods run only from the positive buttons' listeners, that is, after the user
     * confirms.
     */
    private void ClickItem(View view, final int position) {
        if (position == 0) { // すべての設定をリセット
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            // ダイアログの設定
            alertDialogBuilder.setTitle("確認");      //タイトルを設定
            alertDialogBuilder.setMessage("すべての設定をリセットします。\nクリア履歴や現在の脱出状況は削除されません。");
            // OK ボタン
            alertDialogBuilder.setPositiveButton("すべての記録と設定をリセット", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ClickSettingDataEraseOk();
                }
            });
            // Cancel ボタン
            alertDialogBuilder.setNegativeButton("キャンセル", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ダイアログを閉じる
                    dialog.cancel();
                }
            });
            // ダイアログ表示
            alertDialogBuilder.show();

        } else if (position == 1) { // すべての記録と設定をリセット

            // This dialog's message says that the add-on purchase history is kept, which matches
            // ClickAllEraseOk restoring isPayOk after DeleteFile.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            // ダイアログの設定
            alertDialogBuilder.setTitle("確認");      //タイトルを設定
            alertDialogBuilder.setMessage("すべての記録と設定をリセットします。\n（アドオン購入履歴は削除されません。）");
            // OK ボタン
            alertDialogBuilder.setPositiveButton("すべての記録と設定をリセット", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming here calls ClickAllEraseOk, which resets the settings and all
                    // seven other data files in one step.
                    ClickAllEraseOk();
                }
            });
            // Cancel ボタン
            alertDialogBuilder.setNegativeButton("キャンセル", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ダイアログを閉じる
                    dialog.cancel();
                }
            });
            // ダイアログ表示
            alertDialogBuilder.show();
        }
    }
}
