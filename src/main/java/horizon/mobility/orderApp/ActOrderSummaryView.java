/*
 * Shows an order summary with one row per customer. On every resume it reads name and amount rows
 * from the database helper into a list, puts a fixed heading pair in front, and binds that list to
 * the screen's ListView through the inner adapter. The adapter treats position 0 as the heading
 * and draws it bold. The helper is built in onCreate, which the lifecycle runs before onResume
 * asks the loader for rows.
 */
package horizon.mobility.orderApp;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class ActOrderSummaryView extends Activity {
	private OrderSummaryRptAdapter dataAdapter;
	DBAdapter dbHelper;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actordersummaryview);
		dbHelper = new DBAdapter(this);
	}	
	protected void onResume() {
		super.onResume();	
		// Because this runs on every return to the foreground, each resume re-queries the database
		// and replaces the previous adapter.
		DisplayReport();
	}
	private void DisplayReport() {
		ArrayList<Item> Arrayitems = LoadOrderSummaryReportDatas();
		dataAdapter = new OrderSummaryRptAdapter(this,Arrayitems);		       
		ListView OrderSummaryRptView = (ListView) findViewById(R.id.listview);
		OrderSummaryRptView.setAdapter(dataAdapter);
	}
	private ArrayList<Item> LoadOrderSummaryReportDatas()
	{
		ArrayList<Item> LoadItems =new ArrayList<Item>();
		// The heading is stored as an ordinary Item at index 0, and getView relies on that to bold
		// only the first row.
		Item heading=new Item();
		heading.name = "CustomerName";
		heading.Amount = "Amount";	
    	LoadItems.add(heading);
		Cursor DataCursor = dbHelper.Select_OrderSummaryReport();
		if (DataCursor!=null) 
		{			
			if(DataCursor.moveToFirst()){
				do{							
					Item item=new Item();

					// String.valueOf turns a NULL name into the text "null". Amount is kept as
					// returned here and becomes "null" only when getView converts it.
					item.name= String.valueOf(DataCursor.getString(DataCursor.getColumnIndex("Name")));	
					item.Amount=DataCursor.getString(DataCursor.getColumnIndex("Amount"));

					LoadItems.add(item);

				}while(DataCursor.moveToNext());
			}
			// A null cursor or an empty result leaves a list that holds only the heading, so
			// getCount returns 1.
			DataCursor.close();
		}
		return LoadItems;
	}
	public class Item {
			String name;
            String Amount;
	}
	public class OrderSummaryRptAdapter extends BaseAdapter
	{
		private LayoutInflater mInflater;	
		private ArrayList<Item> mData;
		public OrderSummaryRptAdapter(Context mContext,ArrayList<Item> mData)
		{
			mInflater = LayoutInflater.from(mContext);	
			this.mData=mData;
		}	    
		@Override
		public int getCount() {

			return mData==null?0:mData.size();
		}
		@Override
		public Object getItem(int position) {

			return( mData.get(position));
		}
		@Override
		public long getItemId(int position) {

			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ItemHolder holder;

			if (convertView == null)
			{
				holder = new ItemHolder();	         
				convertView = mInflater.inflate(R.layout.listviewrows, null);    
				holder.Name = (TextView) convertView.findViewById(R.id.Name);
				holder.Amount = (TextView) convertView.findViewById(R.id.OrderQty);

				convertView.setTag(holder);
			} 
			else 
			{	         
				holder = (ItemHolder) convertView.getTag();		        	
			}
			if (position==0)
			{
				holder.Name.setTypeface(null, Typeface.BOLD);
				holder.Amount.setTypeface(null, Typeface.BOLD);
			}
			else
			{
				// The plain style is set again because a recycled row view may have been the bold
				// heading before, and it would otherwise keep that style.
				holder.Name.setTypeface(null, Typeface.NORMAL);
				holder.Amount.setTypeface(null, Typeface.NORMAL);
			}
			Item item=mData.get(position);
			holder.Name.setText(String.valueOf(item.name));
			holder.Amount.setText(String.valueOf(item.Amount));			
			return convertView;				
		}
		private class ItemHolder
		{
			TextView Name;
			TextView Amount;      
		}
	}
}
