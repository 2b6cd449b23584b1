/*
 * Lists receipt totals by customer in two columns. Each resume queries the receipt summary from
 * the database helper, converts every cursor row into an Item, and puts a heading Item first. The
 * adapter then renders that list with a shared row layout, bolding position 0 and reusing row
 * views through a holder stored in each view's tag. The helper created in onCreate must exist
 * before onResume triggers the load.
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

public class ActReceiptSummaryView extends Activity {
	private ReceiptRptAdapter dataAdapter;
	DBAdapter dbHelper;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actreceiptsummaryview);
		dbHelper = new DBAdapter(this);
	}
	protected void onResume() {
		super.onResume();	
		// The data is reloaded and a new adapter is set each time the activity resumes, so
		// receipts recorded on another screen show up on return.
		DisplayReport();
	}
	private void DisplayReport() {
		ArrayList<Item> Arrayitems = LoadReceiptReportDatas();
		dataAdapter = new ReceiptRptAdapter(this,Arrayitems);		       
		ListView ReceiptRptView = (ListView) findViewById(R.id.listview);
		ReceiptRptView.setAdapter(dataAdapter);
	}
	private ArrayList<Item> LoadReceiptReportDatas()
	{
		ArrayList<Item> LoadItems =new ArrayList<Item>();
		// Position 0 is reserved for these column labels; real receipt rows start at index 1.
		Item heading=new Item();
		heading.CustomerName = "CustomerName";
		heading.Amount = "Amount";	
    	LoadItems.add(heading);
		Cursor DataCursor = dbHelper.Select_ReceiptSummaryReport();
		if (DataCursor!=null) 
		{			
			if(DataCursor.moveToFirst()){
				do{							
					Item item=new Item();

					// A NULL name is shown as the literal text "null" because of String.valueOf.
					item.CustomerName= String.valueOf(DataCursor.getString(DataCursor.getColumnIndex("Name")));	
					item.Amount=DataCursor.getString(DataCursor.getColumnIndex("Amount"));

					LoadItems.add(item);

				}while(DataCursor.moveToNext());
			}
			// If the helper returns null, nothing is closed and only the heading row appears.
			DataCursor.close();
		}
		return LoadItems;
	}
	public class Item {
			String CustomerName;
            String Amount;
	}
	public class ReceiptRptAdapter extends BaseAdapter
	{
		private LayoutInflater mInflater;	
		private ArrayList<Item> mData;
		public ReceiptRptAdapter(Context mContext,ArrayList<Item> mData)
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ItemHolder holder;

			if (convertView == null)
			{
				holder = new ItemHolder();	         
				convertView = mInflater.inflate(R.layout.listviewrows, null);    
				// The amount goes into the view with id OrderQty because this row layout is shared
				// with the other report screens.
				holder.CustomerName = (TextView) convertView.findViewById(R.id.Name);
				holder.Amount = (TextView) convertView.findViewById(R.id.OrderQty);

				convertView.setTag(holder);
			} 
			else 
			{	         
				// Reused views already carry their holder in the tag, so the findViewById lookups
				// are skipped.
				holder = (ItemHolder) convertView.getTag();		        	
			}
			
			if (position==0)
			{
				holder.CustomerName.setTypeface(null, Typeface.BOLD);
				holder.Amount.setTypeface(null, Typeface.BOLD);
			}
			else
			{
				// The normal style is restored explicitly so that a view recycled from the heading
				// row does not stay bold.
				holder.CustomerName.setTypeface(null, Typeface.NORMAL);
				holder.Amount.setTypeface(null, Typeface.NORMAL);
			}
			Item item=mData.get(position);
			holder.CustomerName.setText(String.valueOf(item.CustomerName));
			holder.Amount.setText(String.valueOf(item.Amount));					
			return convertView;				
		}
		private class ItemHolder
		{
			TextView CustomerName;
			TextView Amount;      
		}
	}
}
