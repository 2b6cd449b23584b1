/*
 * Builds a stock report that compares ordered quantity with stock for each name. Every resume
 * pulls rows from the database helper, prepends a three-label heading Item, and hands the list to
 * an adapter bound to the screen's ListView. The adapter fills the name, OrderQty and Stock views
 * of a shared row layout, shows position 0 in bold and all other rows in normal weight. The
 * database helper is created in onCreate and is used by the load that onResume starts.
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

public class ActStockReportView extends Activity {
	private StockRptAdapter dataAdapter;
	private DBAdapter dbHelper;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actstockreportview);
		dbHelper = new DBAdapter(this);
	}
	protected void onResume() {
		super.onResume();	
		// Each resume re-runs the query and swaps in a fresh adapter, so the report reflects
		// current data.
		DisplayReport();
	}
	/**
	 * Public, so other code holding this activity can also force a reload. It needs dbHelper,
	 * which is set in onCreate.
	 */
	public void DisplayReport() {
		ArrayList<Item> Arrayitems = LoadStockReportDatas();
		dataAdapter = new StockRptAdapter(this,Arrayitems);		       
		ListView StockRptView = (ListView) findViewById(R.id.listview);
		StockRptView.setAdapter(dataAdapter);
	}
	private ArrayList<Item> LoadStockReportDatas()
	{
		ArrayList<Item> LoadItems =new ArrayList<Item>();
		Item heading=new Item();
		heading.name = "CustomerName";
		// The heading occupies index 0 and supplies the labels for the three columns.
		heading.OrderQty = "Order Quantity";
		heading.Stock = "Stock";
		LoadItems.add(heading);
		Cursor DataCursor = dbHelper.Select_StockReport();
		if (DataCursor!=null) 
		{			
			if(DataCursor.moveToFirst()){
				do{							
					Item item=new Item();

					item.name= String.valueOf(DataCursor.getString(DataCursor.getColumnIndex("Name")));	
					// OrderQty and Stock are stored as raw strings; a NULL in either shows as
					// "null" once getView applies String.valueOf.
					item.OrderQty=DataCursor.getString(DataCursor.getColumnIndex("OrderQty"));
					item.Stock=DataCursor.getString(DataCursor.getColumnIndex("Stock"));
					LoadItems.add(item);
				}while(DataCursor.moveToNext());
			}
			// A null cursor skips both the loop and close, so the list then holds only the
			// heading.
			DataCursor.close();
		}
		return LoadItems;
	}
	public class Item {
		String name;
		String OrderQty;
		String Stock;
	}
	public class StockRptAdapter extends BaseAdapter
	{
		private LayoutInflater mInflater;	
		private ArrayList<Item> mData;
		public StockRptAdapter(Context mContext,ArrayList<Item> mData)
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
		/**
		 * Every position, including the heading at 0, is reported as enabled.
		 */
		@Override
		public boolean isEnabled(int position) {

			return true;
		}
		@Override
		public long getItemId(int position) {

			return position;
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ItemHolder holder;

			if (convertView == null)
			{
				holder = new ItemHolder();	         
				convertView = mInflater.inflate(R.layout.listviewrows, null);    
				holder.Name = (TextView) convertView.findViewById(R.id.Name);
				holder.OrderQty = (TextView) convertView.findViewById(R.id.OrderQty);
				// The layout is assumed to contain a Stock view as well as Name and OrderQty,
				// since this adapter fills all three.
				holder.Stock = (TextView) convertView.findViewById(R.id.Stock);

				convertView.setTag(holder);
			} 
			else 
			{	         
				holder = (ItemHolder) convertView.getTag();		        	
			}
			
			if (position==0)
			{
				holder.Name.setTypeface(null, Typeface.BOLD);
				holder.OrderQty.setTypeface(null, Typeface.BOLD);
				holder.Stock.setTypeface(null, Typeface.BOLD);
			}
			else
			{
				// Without this reset, a row view recycled from the bold heading would show data in
				// bold.
				holder.Name.setTypeface(null, Typeface.NORMAL);
				holder.OrderQty.setTypeface(null, Typeface.NORMAL);
				holder.Stock.setTypeface(null, Typeface.NORMAL);
			}
			Item item=mData.get(position);
			holder.Name.setText(String.valueOf(item.name));
			holder.OrderQty.setText(String.valueOf(item.OrderQty));	
			holder.Stock.setText(String.valueOf(item.Stock));	
			return convertView;				
		}
		private class ItemHolder
		{
			TextView Name,OrderQty,Stock;      
		}
	}
}
