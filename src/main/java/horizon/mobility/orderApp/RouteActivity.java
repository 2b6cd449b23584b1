package horizon.mobility.orderApp;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * Lists the routes, filtered by name, and opens CustomerActivity for the one tapped.
 */
public class RouteActivity extends Activity {
	private SimpleCursorAdapter dataAdapter;
	private DBAdapter dbHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.route_main);
		dbHelper = new DBAdapter(this);

		dataAdapter = new SimpleCursorAdapter(this, R.layout.route_info, dbHelper.fetchRouteByName(""),
				new String[] { "Name" }, new int[] { R.id.Name }, 0);
		ListView listView = (ListView) findViewById(R.id.listView1);
		listView.setAdapter(dataAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
				Cursor cursor = (Cursor) listView.getItemAtPosition(position);
				Intent myIntent = new Intent(RouteActivity.this, CustomerActivity.class);
				myIntent.putExtra("RouteId", cursor.getString(cursor.getColumnIndexOrThrow("_id")));
				startActivity(myIntent);
			}
		});

		EditText myFilter = (EditText) findViewById(R.id.myFilter);
		myFilter.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				dataAdapter.getFilter().filter(s.toString());
			}
		});
		dataAdapter.setFilterQueryProvider(new FilterQueryProvider() {
			public Cursor runQuery(CharSequence constraint) {
				return dbHelper.fetchRouteByName(constraint.toString());
			}
		});
	}
}
