/*
 * Lets the user spread a receipt's amount over a customer's outstanding bills. onCreate takes the
 * receipt from a sticky EventBus event and seeds AllocAmount, the amount still unallocated, which
 * the first onResume needs before it loads the bills. Loading restores earlier allocations and
 * re-adds checked rows to the receipt. Each tap on a grid row then moves money between AllocAmount
 * and that bill, adds or removes the matching receipt item, and redraws the grid. Submit saves the
 * receipt and closes the screen; Cancel only closes it.
 */
package horizon.mobility.orderApp;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class OutstandMannual extends Activity {
	
	CheckBox chkBox;
	Button BtnSubmit,BtnCancel;
	TextView VchNo;
	TextView Amount;
	TextView Balance;	
	private Customadapter dataAdapter;
	private ReceiptData RcptData;	
	private DBAdapter dbHelper;
	private double RecivedAmount=0;
	private double AllocAmount=0;		
	public Boolean chk = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.receipt_outstand);

		BtnSubmit = (Button)findViewById(R.id.btnSubmit);
		BtnCancel = (Button)findViewById(R.id.btnCancel);
		
		// The sticky event stays on the bus, so a recreated screen finds the receipt again. Its
		// items are then cleared, because they are rebuilt from the rows marked checked while loading.
		RcptData = EventBus.getDefault().getStickyEvent(ReceiptData.class);
		RcptData.RemoveAllItems();
		dbHelper = new DBAdapter(this);
		
		RecivedAmount=RcptData.getBillAmount();
		// AllocAmount starts at the full amount and only shrinks as bills take part of it;
		// LoadManualReferenceDatas and every tap read and update it.
		AllocAmount=RecivedAmount;	
		
		BtnSubmit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				RcptData.SaveReceipt();
				RcptData.GetSendSmsFlag();
				finish();
			}
		});
		
		BtnCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Loads the rows on the first resume only, so the bills ticked since stay ticked and are
		// not added to the receipt again.
		if (dataAdapter == null)
			summaryview();
	}

	public void summaryview(){
		ArrayList<Item> Arrayitems=LoadManualReferenceDatas();
		
		dataAdapter = new Customadapter(this,Arrayitems);
		GridView grid = (GridView) findViewById(R.id.gridView1);

		grid.setAdapter(dataAdapter);
		
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> grid, View view, int position, long id) {

				// The adapter hands back the same Item object it draws from, so the changes below
				// show up on the next redraw without copying anything back.
				Item item = (Item) grid.getItemAtPosition(position);
				if(item.chk==true)
				{
						// Unchecking returns the adjusted amount to the unallocated total
						try
						{
							// Rounded to two decimals, so the fractions of the real amounts stay.
							item.balance =Math.round((item.balance + item.AdjAmt) * 100) / 100.0;
							// Example: a row with AdjAmt 300 and balance 200 goes back to balance
							// 500, and 300 returns to AllocAmount.
							AllocAmount=Math.round((AllocAmount + item.AdjAmt) * 100) / 100.0;
							
							item.AdjAmt=0;
							item.chk=false;
							ReceiptItems NewRItem = new ReceiptItems();
							NewRItem.setVouchNo(item.vchNo);
							NewRItem.setSeries(item.series);
							NewRItem.setVno(item.vno);
							NewRItem.setAdjustedAmount(item.AdjAmt);
							NewRItem.setBalanceAmount(item.balance);
							NewRItem.setReferenceId(item.ReferenceId);
							NewRItem.setTrn(item.Trn);
							NewRItem.setTranDate(item.TranDate);
							// The item passed for removal is rebuilt from the row's identifying
							// fields, with its adjusted amount already set to zero.
							RcptData.RemoveItem(NewRItem);
						}
						catch (Exception ex){							
							Log.e("Error on Adding item to resptdata",ex.getMessage().toString());
						}					
				}
				else if(AllocAmount>0 ) 	{				
						// Allocate as much of the remaining amount as the bill's balance takes
						if(item.balance > AllocAmount) 	{
								// Example: balance 500 with 300 unallocated leaves balance 200,
								// AdjAmt 300 and nothing left to allocate.
								item.balance = Math.round((item.balance-AllocAmount) * 100) / 100.0;
								item.AdjAmt=AllocAmount;
								AllocAmount=0;
								item.chk=true;
						}
						else if(item.balance < AllocAmount)	{
								 // Example: balance 200 with 300 unallocated sets AdjAmt 200,
								 // balance 0 and leaves 100 for the next bill.
								 AllocAmount = Math.round((AllocAmount-item.balance) * 100) / 100.0; 
								item.AdjAmt=item.balance;
								item.balance=0;
								item.chk=true;
								}
						else if(item.balance == AllocAmount)	{
								 item.AdjAmt=item.balance;
								 item.balance=0;								
								 AllocAmount=0;
								 item.chk=true;
							}						
				}
				// Only a row checked by this tap reaches here; a row just unchecked has chk false,
				// and a tap with nothing left to allocate changes nothing.
				if(item.chk==true)
				{
					ReceiptItems NewRItem = new ReceiptItems();
					NewRItem.setVouchNo(item.vchNo);
					NewRItem.setSeries(item.series);
					NewRItem.setVno(item.vno);
					NewRItem.setAdjustedAmount(item.AdjAmt);
					NewRItem.setBalanceAmount(item.balance);
					NewRItem.setPendingAmound(item.pendingAmount);
					NewRItem.setReferenceId(item.ReferenceId);
					NewRItem.setTrn(item.Trn);
					NewRItem.setTranDate(item.TranDate);
					RcptData.AddItem(NewRItem);
				}							
				// Redraws every visible row, so the tapped row's balance and checkbox reflect the
				// new values.
				dataAdapter.notifyDataSetChanged();
			}
			});
	}
	
	 private ArrayList<Item>  LoadManualReferenceDatas() {
		  ArrayList<Item> LoadItems = new ArrayList<Item>();
		  Cursor DataCursor = null;
		  try {

			  // A new receipt lists the customer's outstanding bills; an existing one uses the
			  // edit query, which also takes the receipt id.
			  if(RcptData.IsNew)
				  DataCursor = dbHelper.SelectOutstanding(RcptData.getCustomerId());
			  else
				  DataCursor = dbHelper.SelectOutstandingForEdit(RcptData.getCustomerId(),RcptData.getReceiptId());

			  // A null or empty cursor gives an empty list and leaves AllocAmount as it was.
			  if (DataCursor != null && DataCursor.moveToFirst()) {
	    		
				  do {
	    			Item item = new Item();	    			
	    			item.id = DataCursor.getInt(DataCursor.getColumnIndex("RcptId")); 
	    			// The display number joins series and number with a dash, for example series A
	    			// and number 12 give "A-12".
	    			item.vchNo = String.valueOf(DataCursor.getString(DataCursor.getColumnIndex("Series"))+ "-"+DataCursor.getInt(DataCursor.getColumnIndex("Vno")));	 
	    			item.vno=DataCursor.getInt(DataCursor.getColumnIndex("Vno"));
	    			item.series=String.valueOf(DataCursor.getString(DataCursor.getColumnIndex("Series")));
	    			item.billAmount=Double.parseDouble(DataCursor.getString(DataCursor.getColumnIndex("BillAmount")));
	    			item.pendingAmount=Double.parseDouble(DataCursor.getString(DataCursor.getColumnIndex("Pending")));
	    			item.ReferenceId=DataCursor.getInt(DataCursor.getColumnIndex("ReferenceId"));
	    			item.Trn=DataCursor.getInt(DataCursor.getColumnIndex("Trn"));
	    			item.TranDate=String.valueOf(DataCursor.getString(DataCursor.getColumnIndex("BillDate")));
	    			// When the receipt amount fits within the amount being allocated, the saved
	    			// adjustments and checks are kept. Otherwise every row starts unchecked, with
	    			// its saved adjustment added back to its balance. Example: 1000 received and a
	    			// receipt amount of 600 keeps them and leaves 400 to allocate; a receipt
	    			// amount of 1200 resets all rows and leaves 1000.
	    			if(RcptData.getReceiptAmount() <=AllocAmount)  
	    			{
	    				// An empty AdjustedAmount column is read as zero.
	    				item.AdjAmt= Double.parseDouble(DataCursor.getString(DataCursor.getColumnIndex("AdjustedAmount")).equals("")? "0.00" : DataCursor.getString(DataCursor.getColumnIndex("AdjustedAmount")));
		    			item.chk=DataCursor.getInt(DataCursor.getColumnIndex("IsCheck")) != 0;
		    			item.balance=Double.parseDouble(DataCursor.getString(DataCursor.getColumnIndex("Balance")));
		    			
		    			// Checked rows go back into the receipt, because onCreate emptied its item
		    			// list.
		    			if(item.chk==true)
		    			{
		    				ReceiptItems NewRItem = new ReceiptItems();
		    				NewRItem.setVouchNo(item.vchNo);
		    				NewRItem.setSeries(item.series);
		    				NewRItem.setVno(item.vno);
		    				NewRItem.setAdjustedAmount(item.AdjAmt);
		    				NewRItem.setBalanceAmount(item.balance);
		    				NewRItem.setPendingAmound(item.pendingAmount);
		    				NewRItem.setReferenceId(item.ReferenceId);
		    				NewRItem.setTrn(item.Trn);
		    				NewRItem.setTranDate(item.TranDate);
		    				RcptData.AddItem(NewRItem);
		    			}
	    			}
	    			else
	    			{
	    				item.AdjAmt=0;
		    			item.chk=false;
		    			item.balance=Double.parseDouble(DataCursor.getString(DataCursor.getColumnIndex("Balance")))+Double.parseDouble(DataCursor.getString(DataCursor.getColumnIndex("AdjustedAmount")).equals("")? "0.00" : DataCursor.getString(DataCursor.getColumnIndex("AdjustedAmount")));
	    			}	   			
	    			
	    			LoadItems.add(item);
	    				    			
	    		} while (DataCursor.moveToNext());
	    	  
				  // Subtracts the receipt amount once, after all rows are read, so each tap starts
				  // from what the restored allocations leave over.
				  if(RcptData.getReceiptAmount() <=AllocAmount)
					  AllocAmount=AllocAmount-RcptData.getReceiptAmount();
	    	  
			  }
			  
		  }
		  catch(Exception ex) {
			// A bad column or a non-numeric amount ends the loop. The rows read so far are still
			// returned, and the AllocAmount subtraction above is skipped.
			Log.e("Error message : OutstandMAnnual",String.valueOf(ex.getMessage()));  
		  }
		  finally {
			  // Runs on both success and failure, so the cursor is closed either way.
			  if (DataCursor != null)
				  DataCursor.close();
		  }
	        
	        return LoadItems;
	    }
	
	
	/**
	 * Holds one grid row's state: balance is what the bill still owes after AdjAmt is applied, and
	 * chk marks whether the row is allocated in the receipt.
	 */
	public class Item {
		int id;
		String vchNo;
		int vno;
		String series;
		double pendingAmount;
		double billAmount;
		double balance;
		double AdjAmt;
		Boolean chk=false;
		int ReferenceId;
		int Trn;
		String TranDate;		
	}
	
	public class Customadapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private ArrayList<Item> mData;
		private SparseBooleanArray mCheckStates;

		public Customadapter(Context mContext, ArrayList<Item> mData) {
			mInflater = LayoutInflater.from(mContext);
			this.mData = mData;
		}

		@Override
		public int getCount() 
		{
			// A null list shows as an empty grid instead of failing.
			return mData==null ? 0 : mData.size();
		}

		@Override
		public Object getItem(int position) 
		{
			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {

			// The row position doubles as its id, because rows carry no stable key of their own
			// here.
			return position;
		}

		@Override
		public boolean isEnabled(int position) 
		{
			return true;
		}

		public boolean isChecked(int position) 
		{
			return mCheckStates.get(position, false);
		}

		public void setChecked(int position, boolean isChecked) 
		{
			mCheckStates.put(position, isChecked);

		}

		public void toggle(int position) 
		{
			setChecked(position, !isChecked(position));
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			ItemHolder holder = null;

			// Recycled row views keep their looked-up child views in the tag, so inflating and
			// searching happen once per view.
			if (convertView == null) 
			{
				holder = new ItemHolder();
				convertView = mInflater.inflate(R.layout.gridview_outstand, null);
				holder.vchnoTxt = (TextView) convertView.findViewById(R.id.txtVchNo);
				holder.billamountTxt = (TextView) convertView.findViewById(R.id.txtAmount);
				holder.balanceTxt = (TextView) convertView.findViewById(R.id.txtBalance);
				holder.chkbox = (CheckBox) convertView.findViewById(R.id.chkchecked);
				convertView.setTag(holder);
			}
			else 
			{
				holder = (ItemHolder) convertView.getTag();
			}

			Item item = mData.get(position);	
			holder.vchnoTxt.setText(String.valueOf(item.vchNo));
			holder.billamountTxt.setText(String.valueOf(item.billAmount));
			holder.balanceTxt.setText(String.valueOf(item.balance));
			// Every bind sets the checkbox from the item, so a recycled view never shows the
			// previous row's check state.
			holder.chkbox.setChecked(item.chk);
			
			return convertView;
		}

		private class ItemHolder
		{
			TextView vchnoTxt;
			TextView balanceTxt;
			TextView billamountTxt;
			CheckBox chkbox;
		}
	}	
}
