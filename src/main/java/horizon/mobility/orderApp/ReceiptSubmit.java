/*
 * Screen where the user enters the received amount, cash or cheque details, and auto or manual
 * allocation for a receipt taken from the sticky EventBus event. onResume fills the widgets from
 * that ReceiptData. Submit checks the amount against the customer's outstanding balances, copies
 * the widget values back into the same object, reposts it as a sticky event and closes the screen.
 * For auto allocation the receipt is then saved directly; for manual allocation OutstandMannual is
 * started. Cancel only closes the screen and writes nothing back.
 */
package horizon.mobility.orderApp;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

public class ReceiptSubmit extends Activity
{
private	EditText EdtBillAmnt,EdtChequeNo,EdtChequeDate;
private ImageView ImgDatepicker;
private	RadioGroup RdMannual,RdCheque;
/**
 * Set from the selected radio buttons at submit time, then copied into the receipt by
 * SaveReceiptDatas.
 */
private Boolean IsCheque=false,IsMannual=false;
private RadioButton RdAutoReforMannual,RdCashorBank;
Button BtnSubmit,BtnCancel;
private DBAdapter dbHelper;
public ReceiptItems RcptItems;
private ReceiptData RcptData;

@Override
protected void onCreate(Bundle savedInstanceState) 
{
	RcptItems=new ReceiptItems();
	super.onCreate(savedInstanceState);
	setContentView(R.layout.receipt_submit);

	BtnSubmit=(Button)findViewById(R.id.btnSubmit);
	BtnCancel=(Button)findViewById(R.id.btnCancel);
	EdtBillAmnt=(EditText)findViewById(R.id.edtReceived);
	EdtChequeNo=(EditText)findViewById(R.id.edtChequeNo);
	EdtChequeDate=(EditText)findViewById(R.id.txtchequedate);
	ImgDatepicker=(ImageView)findViewById(R.id.imgdatepicker);
	RdMannual=(RadioGroup)findViewById(R.id.radioGroup4);
	RdCheque=(RadioGroup)findViewById(R.id.radioGroup3);
	
	// The cheque number starts at 0 and disabled, which matches the cash state.
	EdtChequeNo.setText("0");
	EdtChequeNo.setEnabled(false);

	dbHelper=new DBAdapter(ReceiptSubmit.this);

    // The sticky event stays on the bus, so a recreated screen finds the same receipt again.
    // Everything below relies on it being present.
    RcptData = EventBus.getDefault().getStickyEvent(ReceiptData.class);
	
	// Button listeners are attached only after RcptData is read, because Submit uses it.
	SetFields();
	
	EdtBillAmnt.setOnFocusChangeListener(new View.OnFocusChangeListener() 
	{
		@Override
		public void onFocusChange(View v, boolean hasFocus)
		{
			// The listener fires on both gaining and losing focus. Posting defers the keyboard
			// request until the view has handled the focus change.
			EdtBillAmnt.post(new Runnable()
			{
                @Override
                public void run()
                {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(EdtBillAmnt, InputMethodManager.SHOW_IMPLICIT);
                }
            });
	    }
	});

	RdCheque.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() 
	{
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) 
		{	
			// Switching to cash clears and locks the cheque fields. Switching to bank only unlocks
			// them and keeps any typed values.
			if ( checkedId == R.id.cash ) 
			{
				EdtChequeNo.setText("0");
				EdtChequeNo.setEnabled(false);
				ImgDatepicker.setEnabled(false);
				EdtChequeDate.setText("");
			} 
			else if ( checkedId == R.id.bank ) 
			{
				EdtChequeNo.setEnabled(true);
				ImgDatepicker.setEnabled(true);
			}
		}
	} );

	ImgDatepicker.setOnClickListener(new View.OnClickListener() 
	{
		@Override
		public void onClick(View v)
		{
			Calendar mcurrentdate = Calendar.getInstance();
		    int day = mcurrentdate.get(Calendar.DAY_OF_MONTH);
		    int month = mcurrentdate.get(Calendar.MONTH);
		    int year = mcurrentdate.get(Calendar.YEAR);
            DatePickerDialog ChequeDate = new DatePickerDialog(ReceiptSubmit.this, new DatePickerDialog.OnDateSetListener()
            {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
                {
                    // DatePicker months are zero-based, hence the +1. The text has no zero
                    // padding, so day 5 of month index 2 becomes 5/3 followed by the year.
                    EdtChequeDate.setText(new StringBuilder().append(dayOfMonth).append("/").append(monthOfYear + 1).append("/").append(year).toString());
                }
            },year, month,day);
            ChequeDate.setTitle("Select Cheque Date");
            ChequeDate.show();
		}
	});
}

	@Override
	public void onResume()
	{
		super.onResume();
		// Widgets are refilled from RcptData each time the screen returns, so values typed but not
		// submitted are replaced.
		Display();
	}	

	public void Display()
	{
		for (int i=0;i<RdMannual.getChildCount();i++) 
		{
			// The auto/manual choice can be changed only for a new receipt.
			RdMannual.getChildAt(i).setEnabled(RcptData.IsNew);
		}
		EdtBillAmnt.setText(String.valueOf(RcptData.getBillAmount()));
		
		if (!RcptData.getIsCheque())
		{
			RdCheque.check(R.id.cash);
			EdtChequeNo.setText("0");
			EdtChequeDate.setText("");
			EdtChequeNo.setEnabled(false);
			ImgDatepicker.setEnabled(false);
		}
		else
		{
			RdCheque.check(R.id.bank);			
			EdtChequeNo.setEnabled(true);
			ImgDatepicker.setEnabled(true);
		}
		// These lines run after both branches, so the stored cheque number and date overwrite the
		// cash defaults set just above.
		EdtChequeNo.setText(String.valueOf(RcptData.getChequeNo()));
		EdtChequeDate.setText(RcptData.getChequeDate());
		
		if (!RcptData.getIsMannual())
		{			
			RdMannual.check(R.id.auto);
		}
		else
		{			
			RdMannual.check(R.id.mannual);	
		}
		
	}
	private void SetFields()
	{
	    BtnSubmit.setOnClickListener(new View.OnClickListener()
	    {
	        public void onClick(View v)
	        {
	            // An empty amount and a non-positive amount get the same prompt. Text that is not
	            // a number makes parseDouble throw NumberFormatException.
	            if (EdtBillAmnt.getText().toString().isEmpty())
	            {
	                Toast.makeText(ReceiptSubmit.this ,"Enter Received Amount" , Toast.LENGTH_SHORT).show();
	            }
	            else
	            {
					if (Double.parseDouble(EdtBillAmnt.getText().toString().trim())>0)
	            	{
		        		Double TotalBalance=0.0;Cursor DataCursor;
		        		// New receipt: the customer's current outstanding balances are totalled,
		        		// and an amount above that total switches the choice to auto. For example,
		        		// balances of 300 and 200 total 500, so receiving 600 selects auto.
		        		if ( RcptData.IsNew)	        		
		        		{
		        			DataCursor = dbHelper.SelectOutstanding(RcptData.getCustomerId());
		        			if (DataCursor != null && DataCursor.moveToFirst())
		        			{
			        			do 
			        			{
			        			    TotalBalance=TotalBalance+ Double.parseDouble(DataCursor.getString(DataCursor.getColumnIndex("Balance")));
			        			} 
			        			while (DataCursor.moveToNext());
		        			}	        			
		        			if (DataCursor != null)
		        				DataCursor.close();
							 if ( Double.parseDouble(EdtBillAmnt.getText().toString().trim())>TotalBalance)
							 {
								 RdMannual.check(R.id.auto);
							 }
		        		}
		        		else
		        		{
		        			// Editing a manual receipt: each voucher's balance plus the amount
		        			// this receipt already adjusted against it is counted as available.
		        			// For example, a balance of 100 plus 50 adjusted allows up to 150. An
		        			// amount above the sum stops the submit with a message.
		        			if (RcptData.getIsMannual())
	                    	{
							DataCursor=null;
							// A failed query is only logged. DataCursor stays null and the total
							// stays 0, so any positive amount is then rejected.
							try
							{
								DataCursor = dbHelper.SelectOutstandingForEdit(RcptData.getCustomerId(),RcptData.getReceiptId());	
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						    if (DataCursor != null && DataCursor.moveToFirst())
							{
							    do 
							    {
								   TotalBalance=TotalBalance+ Double.parseDouble(DataCursor.getString(DataCursor.getColumnIndex("Balance")))+ Double.parseDouble(DataCursor.getString(DataCursor.getColumnIndex("AdjustedAmount")));
								}
							    while (DataCursor.moveToNext());					    
							}
							if (DataCursor != null)
								DataCursor.close();
							if (Double.parseDouble(EdtBillAmnt.getText().toString().trim())>TotalBalance)
							{
								Toast.makeText(ReceiptSubmit.this , "Received Amount should not greater than Balance " , Toast.LENGTH_SHORT).show();
								return;
							}
	                      }
		        		}
	                    // Cash or bank is decided from the selected button's label, so only the
	                    // exact text Cash counts as cash.
	                    int CSelectId=RdCheque.getCheckedRadioButtonId();
	                    RdCashorBank=(RadioButton)findViewById(CSelectId);
	                    if (RdCashorBank.getText().toString()!=null && RdCashorBank.getText().toString().equals("Cash"))
	                    {
	                    	IsCheque=false;
	                       
	                    }
	                    else
	                    {
	                    	IsCheque=true;
	                    	// Cheque mode needs a non-zero number and a date. The check runs
	                    	// before anything is copied into the receipt.
	                    	if (Integer.parseInt(EdtChequeNo.getText().toString().trim())==0 || EdtChequeDate.getText().toString().trim().equals(""))
	                    	{
	                    		Toast.makeText(ReceiptSubmit.this,"Enter Cheque Details" , Toast.LENGTH_SHORT).show();
	                    		return;
	                    	}
	                    }
	                    int MSelectId=RdMannual.getCheckedRadioButtonId();
	                    RdAutoReforMannual=(RadioButton)findViewById(MSelectId);
	                    // Auto or manual is also decided from the label text. Both paths copy the
	                    // screen values into the receipt first; only the auto path saves it here,
	                    // while the manual path starts OutstandMannual.
	                    if (RdAutoReforMannual.getText().toString()!=null && RdAutoReforMannual.getText().toString().equals("Auto Ref"))
	                    {
	                    	IsMannual=false;
	                    	SaveReceiptDatas();
	                    	// SaveReceipt runs after SaveReceiptDatas, so the saved receipt
	                    	// carries the amounts just copied from the screen.
	                    	RcptData.SaveReceipt();
	                    	RcptData.GetSendSmsFlag();
	                    }
	                    else
	                    {
	                    	IsMannual=true;
	                    	SaveReceiptDatas();	                    	
	                    	Intent intent=new Intent();
	                    	intent.setClass(getBaseContext(), OutstandMannual.class);
	                    	startActivityForResult (intent,0); 
	                    }                   
	                }
	                else
	                {
	                	Toast.makeText(ReceiptSubmit.this ,"Enter Received Amount" , Toast.LENGTH_SHORT).show();
	                }
	                
	            }
	        }
	    });
	    
	    BtnCancel.setOnClickListener(new View.OnClickListener()
	    {
	        public void onClick(View v)
	        {
	        	finish();
	        }
	    });
	}

	/**
	 * Blank number fields fall back to 0. setResult and the sticky repost happen before finish, so
	 * the caller gets RESULT_OK and the updated receipt stays on the bus.
	 */
	public void SaveReceiptDatas()
	{
		RcptData.setBillAmount(Double.parseDouble(EdtBillAmnt.getText().toString().equals("")?"0.00":EdtBillAmnt.getText().toString()));
		RcptData.setChequeNo(Integer.parseInt(EdtChequeNo.getText().toString().equals("")?"0":EdtChequeNo.getText().toString()));
		RcptData.setIsCheque(IsCheque);	
		RcptData.setChequeDate(EdtChequeDate.getText().toString().trim());
		RcptData.setIsMannual(IsMannual);
		Intent intent = new Intent();
		setResult(RESULT_OK,intent);

        // postSticky replaces the stored ReceiptData event. Here it is the same object, with its
        // fields already updated.
        EventBus.getDefault().postSticky(RcptData);

		this.finish();
	}	

}
