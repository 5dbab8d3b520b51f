/*
 * Shows the settings menu, a fixed three-row list in which each tapped row opens another settings
 * screen, plus a return button that closes this screen. The rows are added in the same order as
 * the cases in ClickItem, so row 0 opens the speech-speed screen, row 1 the how-to screen and row
 * 2 the data-reset screen. Reordering the list without reordering the switch would send taps to
 * the wrong screen.
 */
package setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import dalvanor.escapegirl.R;

import org.andengine.ui.activity.BaseActivity;

public class SettingController extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // 戻るボタン
        ImageButton ibReturn = (ImageButton) findViewById(R.id.ibReturn);
        ibReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickReturn(v);
            }
        });

        // リスト
        List<String> list = new ArrayList<String>();
        list.add("対話スピード");
        list.add("遊び方");
        list.add("リセット");

        // simple_list_item_1 gives plain text rows with no check mark, because this list is only
        // used for navigation.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list);
        ListView listView = (ListView) findViewById(R.id.listViewSetting);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClickItem(position);
            }
        });
    }

    /**
     * Maps the tapped row index to the activity to start, and an index outside 0–2 matches no case
     * and does nothing. Each case starts a new activity on top of this one, so leaving that screen
     * comes back to this menu.
     */
    private void ClickItem(int position) {
        switch(position) {
            case 0: // 対話スピード
                Intent intent0 = new Intent(this, SettingSpeachSpeed.class);
                this.startActivity(intent0);
                break;
            case 1: // 遊び方
                Intent intent1 = new Intent(this, SettingHowTo.class);
                this.startActivity(intent1);
                break;
            case 2: // リセット
                Intent intent2 = new Intent(this, SettingInitData.class);
                this.startActivity(intent2);
                break;
        }
    }

    /**
     * finish closes this activity and returns to the screen that started it.
     */
    private void ClickReturn(View v) {
        this.finish();
    }
}
