package horizon.mobility.orderApp;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * The item categories with their ticks. Select keeps the ticked ones as the item filter, Clear
 * removes the filter.
 */
public class ItemCategoryList extends Activity {
	private DBAdapter dbHelper;
	private ListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.itemcategorylist);
		dbHelper = new DBAdapter(this);

		final SimpleCursorAdapter dataAdapter = new SimpleCursorAdapter(this, R.layout.itemcategory_sub,
				dbHelper.FetchItemCategory(), new String[] { "CatName", "CategoryCheck" },
				new int[] { R.id.CatName, R.id.chkcategory }, 0);
		dataAdapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
			public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
				if (view.getId() != R.id.chkcategory)
					return false;
				((CheckBox) view).setChecked(listView.isItemChecked(cursor.getPosition()));
				return true;
			}
		});
		listView = (ListView) findViewById(R.id.itemCategoryList);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listView.setAdapter(dataAdapter);
		Cursor cursor = dataAdapter.getCursor();
		for (int i = 0; i < listView.getCount(); i++) {
			cursor.moveToPosition(i);
			listView.setItemChecked(i, cursor.getInt(cursor.getColumnIndexOrThrow("CategoryCheck")) > 0);
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
				dataAdapter.notifyDataSetChanged();
			}
		});

		findViewById(R.id.Btnselect).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StringBuilder Ids = new StringBuilder();
				for (int i = 0; i < listView.getCount(); i++) {
					if (listView.isItemChecked(i))
						Ids.append(Ids.length() == 0 ? "" : ",").append(listView.getItemIdAtPosition(i));
				}
				dbHelper.UpdateCategoryFilter(Ids.toString());
				finish();
			}
		});
		findViewById(R.id.BtnClear).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dbHelper.RemoveFilterTableData();
				dbHelper.RemoveCustomerFilterData();
				finish();
			}
		});
	}
}
