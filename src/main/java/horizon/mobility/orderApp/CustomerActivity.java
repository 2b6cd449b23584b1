/*
 * Lists the customers of the route passed in the starting intent and lets the user filter them by
 * name and open one. Each display pass queries the customers for that route, binds them through a
 * SimpleCursorAdapter whose view binder turns three flag columns into short coloured markers, and
 * re-selects the row whose _id matches the last clicked customer. Typing in the filter box runs a
 * name query for the same route and swaps in the new cursor. A click remembers the customer's _id,
 * clears the filter, and opens the next screen with the customer id and price list id.
 */
package horizon.mobility.orderApp;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class CustomerActivity extends Activity {
	private SimpleCursorAdapter dataAdapter;
	private DBAdapter dbHelper;
	public EditText myFilter;
	/**
	 * Holds the _id of the last clicked customer and is used to restore the list position. It
	 * stays 0 until the first click.
	 */
	public int SelectedId;
	String RouteId = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.customer_main);
		dbHelper = new DBAdapter(this);
		myFilter = (EditText)findViewById(R.id.myFilter);
		// onCreate is followed by onResume, so on first start the list is built twice.
		displayListView();	
	}
	@Override
	public void onResume() {
		super.onResume();

		displayListView();		
	}
	private void displayListView() {

		Intent intent = getIntent();
		// RouteId is read from the starting intent each time; if the extra is absent it is null
		// and is passed to the query as null.
		RouteId = intent.getStringExtra("RouteId");
		Cursor cursor = dbHelper.fetchAllCustomerByRoute(RouteId);

		String[] columns = new String[] {"Name","Address","Outstanding","LastBillDate","IsSalesOrder","IsReceipt","IsReturn" };

		int[] to = new int[] { R.id.Name,R.id.Address,R.id.Outstanding,R.id.LastBillDate,R.id.lblOrder,R.id.lblReceipt,R.id.lblSalesReturn};

		// The cursor of the adapter that this one replaces is closed first.
		if (dataAdapter != null)
			dataAdapter.changeCursor(null);
		// Flags 0 means the adapter does not register content observers or auto-requery; new data
		// arrives only through a new cursor.
		dataAdapter = new SimpleCursorAdapter(this, R.layout.customer_info, cursor, columns, to, 0);
		dataAdapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
			public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
				boolean Ret=true ;
				TextView txt=(TextView) view;
				// Cursor column 7 is handled by reading IsSalesOrder by name. A count above 0
				// shows "O" in a fixed colour; otherwise the label is blanked.
				if (columnIndex == 7) {
					if (cursor.getInt(cursor.getColumnIndexOrThrow("IsSalesOrder")) > 0)
					{
						txt.setText("O");
						int lblclr=Color.parseColor("#01ac2d");
						txt.setTextColor(lblclr);
					}
					else
					{
						txt.setText("");  
					}
				}
				else if(columnIndex == 8)
				{
					if (cursor.getInt(cursor.getColumnIndexOrThrow("IsReceipt")) > 0)
					{
						txt.setText("R");  
						int lblclr=Color.parseColor("#01ac2d");
						txt.setTextColor(lblclr);
					}
					else
					{
						txt.setText("");  
					}
				}
				else if(columnIndex == 9)
				{
					if (cursor.getInt(cursor.getColumnIndexOrThrow("IsReturn")) > 0)
					{
						txt.setText("S");  
						int lblclr=Color.parseColor("#01ac2d");
						txt.setTextColor(lblclr);
					}
					else
					{
						txt.setText("");  
					}
				}
				else
				{
					// Returning false for any other column lets SimpleCursorAdapter bind that
					// column's text normally.
					Ret=false;
				}
				return Ret;					
			}
		}); 	
		ListView listView = (ListView) findViewById(R.id.listView1);
		// Assign adapter to ListView
		listView.setAdapter(dataAdapter);

		// Restore the selection to the previously chosen customer
		for (int i = 0; i < listView.getCount(); i++) 
		{
			// Each item of a cursor-backed list is the shared cursor moved to row i.
			Cursor DataCursor = (Cursor) listView.getItemAtPosition(i);
			// The loop does not stop at a match, so if several rows shared the id the last one
			// would be selected.
			if (SelectedId == DataCursor.getInt(DataCursor.getColumnIndexOrThrow("_id"))) 
			{
				listView.setSelection(i);

			}
		}			
		// ListView Item Click Listener
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> listView, View view,int position, long id) {

				// Get the cursor, positioned to the corresponding row in the
				// result set
				Cursor cursor = (Cursor) listView.getItemAtPosition(position);

                String CustomerId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                // The price list id is read before leaving so that it can be passed on as an int
                // extra.
                int PriceListId = cursor.getInt(cursor.getColumnIndexOrThrow("PriceListId"));

                SelectedId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                // Clearing the filter triggers the text watcher, so the full route list comes back
                // before the next screen opens; the filter swaps in a new cursor and closes this one.
                myFilter.setText("");
				Intent myIntent = new Intent(CustomerActivity.this,Mainselection.class);

				myIntent.putExtra("CustId", CustomerId);
				myIntent.putExtra("PriceList", PriceListId);
				// Request code 0 is used; onResume then rebuilds the list when this activity
				// returns to the front.
				startActivityForResult(myIntent, 0);
			}
		});

		myFilter.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				// Each keystroke filters the adapter, which calls the query provider below on a
				// background thread and then changes to the resulting cursor.
				dataAdapter.getFilter().filter(s.toString());
			}
		});
		dataAdapter.setFilterQueryProvider(new FilterQueryProvider() {
			public Cursor runQuery(CharSequence constraint) {
                // The route is read from the intent again so that the name search stays limited to
                // the same route as the full list.
                Intent intent = getIntent();
                RouteId = intent.getStringExtra("RouteId");
				return dbHelper.fetchCustomerByName(constraint.toString(),RouteId);
			}
		});
	}
}
