/*
 * Lets the user pick one of two speech speeds from a single-choice list, and stores each tap in
 * EData right away. The row position is the stored value itself, 0 for the first row and 1 for the
 * second. onCreate checks the row that matches getSpeechSpeed, so the order of the two entries
 * defines what each stored number means.
 */
package setting;

import Data.EData;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;

import engine.MainActivity;

import java.util.ArrayList;
import java.util.List;

import dalvanor.escapegirl.R;

public class SettingSpeachSpeed extends MainActivity {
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
        list.add("ふつう");
        list.add("はやい");

        // simple_list_item_single_choice rows together with CHOICE_MODE_SINGLE show a radio mark,
        // which ListView moves to the tapped row by itself.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, list);
        listView = (ListView) findViewById(R.id.listViewSetting);
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        {   // 選択
            EData data = EData.getInstance(this);
            listView.setItemChecked(data.getSpeechSpeed(), true);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClickItem(view, position);
            }
        });
    }

    ListView listView;

    /**
     * Saves on every tap with no separate confirm step, so tapping the row that is already checked
     * just writes the same value again.
     */
    private void ClickItem(View view, int position) {
        EData data = EData.getInstance(this);
        data.setSpeechSpeed(position);
        data.SaveFile();
    }

    private void ClickReturn(View v) {
        this.finish();
    }
}
