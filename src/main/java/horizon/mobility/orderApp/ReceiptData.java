/*
 * Holds one customer receipt: its header fields, the vouchers it adjusts, and the customer's
 * outstanding balance used to work out a closing balance. The first constructor rebuilds a stored
 * receipt through LoadReceipt, which also fills the item list from a second cursor. The second
 * constructor starts a new receipt with the next number in the stored series and today's date. A
 * screen edits the fields through the setters. SaveReceipt then sets BalanceOutstand before
 * handing the whole object to DBAdapter.SaveSalesReceipt, so that call sees the updated balance.
 * IsNew separates the two paths and decides whether RemoveItem also writes to the database.
 */
package horizon.mobility.orderApp;

import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public class ReceiptData
{
	/**
	 * Every load, save, delete and balance update in this class goes through this adapter, which
	 * the caller supplies.
	 */
	private DBAdapter dbHelper;
	/**
	 * Vouchers adjusted by this receipt. LoadReceiptItems fills it for a stored receipt and
	 * AddItem for a new one; RemoveAllItems replaces the list rather than clearing it.
	 */
	private ArrayList<ReceiptItems> RCPTItems;
	private int ReceiptId;
	private String Receiptseries;
	private int ReceiptNo;
	private int CustomId;
	private String CustName;
	/**
	 * Rounded closing balance as text. Only CalculateCustomerBalanceOutstand sets it, during
	 * SaveReceipt, so it is null until the first save.
	 */
	private String BalanceOutstand;
	private Double BillAmount;
	private String ReceiptDate;
	/**
	 * True only for receipts built by the customer-id constructor. It is public, so callers read
	 * it directly as well as through getIsNew.
	 */
	public boolean IsNew;
	private Double ReceiptAmount;
	private Boolean IsCheque;
	private int ChequeNo;
	private String ChequeDate;
	private Boolean IsMannual;
	/**
	 * Outstanding balance passed in by the caller; it is the base of the closing-balance sum.
	 */
	private Double CustomerOutstand;
	private SettingsData AppSetting;

	/**
	 * Edit path. Defaults are set first, so a receipt id with no matching row still leaves most
	 * fields usable; LoadReceipt then overwrites them from the stored row.
	 */
	public ReceiptData(int RecptId,int id,DBAdapter dbHelper,Double CustomerOutstanding,SettingsData Settings)
	{
		RCPTItems = new ArrayList<ReceiptItems>();
		BillAmount=0.0;
		Receiptseries="DEF";
		ReceiptNo=1;
		IsMannual=false;
		ReceiptAmount=0.0;
		IsCheque=false;
		ChequeNo=0;
		CustomerOutstand=0.0;
		this.dbHelper=dbHelper;
		AppSetting=Settings;
		IsNew=false;
		ReceiptId=RecptId;
		CustomerOutstand = CustomerOutstanding;
		
		LoadReceipt();		
	}

	/**
	 * New-receipt path. ReceiptId is never assigned here, so it stays 0, and IsNew is set only at
	 * the end.
	 */
	public ReceiptData(int CustomerId,DBAdapter dbHelper,Double CustomerOutstanding,SettingsData Settings)
	{
		RCPTItems = new ArrayList<ReceiptItems>();
		BillAmount=0.0;
		Receiptseries="DEF";
		ReceiptNo=1;
		IsMannual=false;
		ReceiptAmount=0.0;
		IsCheque=false;
		ChequeNo=0;
		this.dbHelper=dbHelper;
		AppSetting=Settings;
		CustomerOutstand = CustomerOutstanding;
		
		/*Next receipt number follows the last one in the series*/
		Cursor Series = dbHelper.selectRcptSeries();
		// With no series row the defaults stand, so the receipt is DEF number 1. A stored row of
		// DEF and 41 gives number 42.
		if (Series != null && Series.moveToFirst())
		{
			Receiptseries = Series.getString(0);
			ReceiptNo = Series.getInt(1) + 1;
		}
		if (Series != null)
			Series.close();
		Date currentDate=Calendar.getInstance().getTime();
		// The date is kept as day/month/year text rather than as a Date.
		SimpleDateFormat changeFormat = new SimpleDateFormat("dd/MM/yyyy");
		ReceiptDate=changeFormat.format(currentDate);
		CustomId=CustomerId;
		IsNew=true;
	}

	public Double getBillAmount() 
	{
		return BillAmount;
	}
	public void setBillAmount(Double billamount)
	{
		this.BillAmount = billamount;
	}
	public int getReceiptId()
	{
		return ReceiptId;
	}
	public String getReceiptseries()
	{
		return Receiptseries;
	}
	public int getReceiptNo()
	{
		return ReceiptNo;
	}
	public int getCustomerId() 
	{
		return CustomId;
	}
	public String getCustName()
	{
		return CustName;
	} 
	public String getDate() 
	{
		return ReceiptDate;
	}
	public void setReceiptAmount(Double ReceiptAmount) 
	{
		this. ReceiptAmount = ReceiptAmount;
	}
	public Double getReceiptAmount() 
	{
		return ReceiptAmount;
	}
	public String getBalanceOutstand() 
	{
		return BalanceOutstand;
	}

	public Boolean getIsCheque()
	{
		return IsCheque;
	}

	public void setIsCheque(Boolean IsCheque) 
	{
		this.IsCheque =IsCheque;
	}

	public int getChequeNo() 
	{
		return ChequeNo;
	}

	public void setChequeNo(int chequeno) 
	{
		this.ChequeNo =chequeno;
	}

	public String  getChequeDate()
	{
		return ChequeDate;
	}

	public void setChequeDate(String ChequeDate) 
	{
		this.ChequeDate = ChequeDate;
	}
	
	public ArrayList<ReceiptItems> getReceiptItems() 
	{
		return RCPTItems;
	}
	
	/**
	 * Returns the same flag as getIsMannual.
	 */
	public Boolean getAutoreformannual() 
	{
		return IsMannual;
	}

	public void setIsMannual(Boolean IsMannual) 
	{
		 this.IsMannual = IsMannual;
	}
	
	public Boolean getIsMannual() 
	{
		return IsMannual;
	}
	
	public boolean getIsNew()
	{
		 return IsNew;
	}
	
	/**
	 * Reads the flag from the settings object on each call; nothing is cached here.
	 */
	public boolean GetSendSmsFlag()
	{
		return AppSetting.GetSendSms();			
	}
	
	public void AddItem(ReceiptItems NewItem)
	{
		RCPTItems.add(NewItem);
	}

	/**
	 * A new list is swapped in, so a list obtained earlier from getReceiptItems still holds the
	 * old items.
	 */
	public void RemoveAllItems()
	{
		RCPTItems = new ArrayList<ReceiptItems>();		
	}

	/**
	 * For a saved receipt, the removed voucher's adjusted amount is first given back to its
	 * outstanding balance in the database; the item is then dropped from the list by VouchNo. For
	 * example, 300 adjusted against a stored balance of 200 writes 500. A new receipt has nothing
	 * stored, so only the list changes. Parse failures on the stored text columns propagate to the
	 * caller.
	 */
	public void RemoveItem(ReceiptItems DelItem) throws Exception
	{
	  if (!IsNew)
	  {
		Double OutstandBalance=0.0; Cursor Balancecursor;
		Cursor cursor = dbHelper.FetchReceiptChildEdit(ReceiptId,DelItem.getVno());		
		if (cursor != null && cursor.moveToFirst())
			{
				int Vno =cursor.getInt(cursor.getColumnIndex("Vno"));
				Double AdjustedAmount = Double.parseDouble(cursor.getString(cursor.getColumnIndex("AdjustedAmount")));	
				// The row's voucher number is checked again before writing. OutstandBalance stays
				// 0 when no balance row exists, so the new balance is then just the adjusted
				// amount.
				if (Vno==DelItem.getVno())
				{
					Balancecursor=dbHelper.FetchBalaceOutstanding(Vno);
					if(Balancecursor != null && Balancecursor.moveToFirst())
					{
						OutstandBalance = Double.parseDouble(Balancecursor.getString(Balancecursor.getColumnIndex("balance")));
					}
					if (Balancecursor != null)
						Balancecursor.close();
					Double NewOutstandBalance = AdjustedAmount + OutstandBalance;
					dbHelper.UpdateVouchNoOutstanding(DelItem.getVno(),NewOutstandBalance);
				}				
			}
		if (cursor != null)
			cursor.close();
	  }
	  
		Iterator<ReceiptItems> ItemIterator = RCPTItems.iterator();		
		while (ItemIterator.hasNext()) 
		{
			ReceiptItems Item = ItemIterator.next();
			// Matching uses the Series-Vno text, so only the first item with an equal VouchNo is
			// removed; break ends the loop right after the removal.
			if (Item.getVouchNo().equals(DelItem.getVouchNo()))
			{
				RCPTItems.remove(Item);
				break;
			}
		}
	}
	
	public int GetItemCount()
	{
		int RowCount=0;
		if ((RCPTItems != null) && (RCPTItems.size()!=0))
			RowCount= RCPTItems.size();
		return RowCount;
	}
	
	/**
	 * Returns the same count as GetItemCount, and 0 for an empty list.
	 */
	public int GetOutstandItemCount()
	{
		int RowCount=0;
		if ((RCPTItems != null) && (RCPTItems.size()!=0))
			RowCount= RCPTItems.size();
		return RowCount;
	}
	
	/*Calculate Customer Balance Outstand and save the receipt*/
	public void SaveReceipt()
	{
		// This must run before the save so the stored receipt carries the current closing balance.
		CalculateCustomerBalanceOutstand();
		dbHelper.SaveSalesReceipt(this);		
	}

	/*Deletes The existing Receipt*/
	public void DeleteReceipt()
	{
		dbHelper.DeleteReceiptMaster(ReceiptId);
	}

	/*Load Receipt Master*/
	private void LoadReceipt()
	{
		Cursor cursor = dbHelper.ReceiptDataForEdit(ReceiptId);
		if (cursor != null && cursor.moveToFirst())
		{
			Receiptseries=cursor.getString(cursor.getColumnIndex("RCPTSeries"));
			ReceiptNo=cursor.getInt(cursor.getColumnIndex("RCPTNo"));
			CustName=cursor.getString(cursor.getColumnIndex("Name"));
			// The bill amount and the receipt amount both come from the Amount column, so a loaded
			// receipt starts with the two equal.
			BillAmount = Double.parseDouble(cursor.getString(cursor.getColumnIndex("Amount")));
			ReceiptAmount = Double.parseDouble(cursor.getString(cursor.getColumnIndex("Amount")));
			CustomId=cursor.getInt(cursor.getColumnIndex("CutomerId"));
			ReceiptDate=cursor.getString(cursor.getColumnIndex("RCPTDate"));
			// Flags are stored as integers, and any non-zero value reads as true.
			IsCheque=(cursor.getInt(cursor.getColumnIndex("IsCheque")) != 0);
			ChequeNo=cursor.getInt(cursor.getColumnIndex("ChequeNo"));
			ChequeDate=cursor.getString(cursor.getColumnIndex("ChequeDate"));
			IsMannual=(cursor.getInt(cursor.getColumnIndex("IsMannual")) != 0);
			// Items load only when the master row exists.
			LoadReceiptItems(dbHelper.ReceiptItemsForEdit(ReceiptId));
			
		}
		if (cursor != null)
			cursor.close();		
	}	
	
	/*Calculates Customer Balance Outstand*/
	private void CalculateCustomerBalanceOutstand()
	{
		// Example: outstanding 1000, received 250 and billed 400 gives 850. Math.round returns a
		// whole-number long, so the text has no decimals.
		BalanceOutstand = String.valueOf(Math.round(CustomerOutstand+ReceiptAmount-BillAmount));
	}
	
	/*Load Receipt Items*/
	private void LoadReceiptItems(Cursor rcptItems)
	{
		// Builds one ReceiptItems per row, starting from the first row. The cursor is closed here,
		// so callers must not reuse it.
		if (rcptItems != null && rcptItems.moveToFirst())
		{
			rcptItems.moveToFirst();
			while ((rcptItems.isAfterLast() == false))
			{
				ReceiptItems RcptItemDet = new ReceiptItems();
				RcptItemDet.setBalanceAmount(rcptItems.getDouble(rcptItems.getColumnIndex("BalanceAmount")));
				RcptItemDet.setAdjustedAmount(rcptItems.getDouble(rcptItems.getColumnIndex("AdjustedAmount")));
				// VouchNo joins series and number with a hyphen, for example series INV and Vno 12
				// give INV-12. RemoveItem matches on this text.
				RcptItemDet.setVouchNo(rcptItems.getString(rcptItems.getColumnIndex("Series"))+"-"+rcptItems.getInt(rcptItems.getColumnIndex("Vno")));		
				
				RcptItemDet.setVno(rcptItems.getInt(rcptItems.getColumnIndex("Vno")));
				RcptItemDet.setSeries(rcptItems.getString(rcptItems.getColumnIndex("Series")));
				RcptItemDet.setPendingAmound(rcptItems.getDouble(rcptItems.getColumnIndex("PendingAmound")));
				RcptItemDet.setReferenceId(rcptItems.getInt(rcptItems.getColumnIndex("ReferenceId")));
				RcptItemDet.setTrn(rcptItems.getInt(rcptItems.getColumnIndex("Trn")));
				RcptItemDet.setTranDate(rcptItems.getString(rcptItems.getColumnIndex("TranDate")));
					
				RCPTItems.add(RcptItemDet);
				rcptItems.moveToNext();
			}
		}
		if (rcptItems != null)
			rcptItems.close();			
	}	
}
