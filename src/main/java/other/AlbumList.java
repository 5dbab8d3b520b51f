/*
 * Lists the chapters the player has unlocked, based on the clear number from ClearData, and opens
 * Album for the tapped chapter. When Album ends with StaticData.TO_TOP this list finishes too; any
 * other result leaves it open.
 */
package other;

import Common.StaticData;
import Data.ClearData;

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

public class AlbumList extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_albumlist);
		
		ImageButton ibReturn = (ImageButton)findViewById(R.id.ibReturn);
		ibReturn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickReturn(v);				
			}
		});

		List<String> list = new ArrayList<String>();
		ClearData cData = ClearData.getInstance(this);
		//クリア済みの章に応じて一覧に追加する
		if (cData.getClearRoomNumber() >=-1){
			list.add("序章\u3000 ユナの部屋");
		}
		if (cData.getClearRoomNumber() >=0){
			list.add("第１章 屋敷の地下室");}	
		if (cData.getClearRoomNumber() >=1){
			list.add("第２章 王立図書館");}	
		if (cData.getClearRoomNumber() >=2){
			list.add("第３章 ノーベルの部屋");}	
		if (cData.getClearRoomNumber() >=3){
			list.add("第４章 ノーベル父の部屋");}	
		if (cData.getClearRoomNumber() >=4){
			list.add("第５章 隠された遺産の部屋");}	
		if (cData.getClearRoomNumber() >=5){
			list.add("最終章 貴族の部屋");}	

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list);

		ListView listView =(ListView)findViewById(R.id.listViewSetting);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				ClickItem(position);					
			}
		});
	}

	private void ClickItem(int position){
		Intent intent = new Intent(this, Album.class);
		// The list position is passed as the roomNumber, which holds only because of the gap-free
		// order above.
		intent.putExtra("roomNumber", position);
		startActivityForResult(intent, 0);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == StaticData.TO_TOP){
			finish();
		}
	}

	private void ClickReturn(View v){
		finish();
	}
	
}
