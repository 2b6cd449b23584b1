/*
 * Holds one sales order in memory: header fields, the list of SalesOrderItems and five running
 * totals. The first constructor starts a new order from the last series and number in the database
 * and today's date; the second loads header and lines for an existing order id. AddItem and
 * RemoveItem recompute the totals through CalaculateValues, which makes each line recalculate
 * itself and then sums them. SaveOrder and DeleteOrder hand the work to DBAdapter, and the
 * settings object supplies the payment-mode and minus-stock flags.
 */
package horizon.mobility.orderApp;

import android.database.Cursor;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

/*
 * Class to store SalesOrderDetails
 */
public class SalesOrderData  {

	/**
	 * Set only by the edit constructor; a new order keeps 0 here.
	 */
	private int OrderId;

	/**
	 * These defaults stay in place when selectOrderSeries gives a null or empty cursor.
	 */
	private String Orderseries = "DEF";

	private int OrderNo = 1;


	private int CustomId;

	private String CustName;

	private int PriceListId;

	private String OrderDate;


	/**
	 * Sums of the per-line rounded totals, rebuilt from zero by CalaculateValues, so they match
	 * orderdItems only after AddItem, RemoveItem or a load.
	 */
	private double ItemTotal = 0.0, DiscountTotal = 0.0, SchemeTotal = 0.0,TaxTotal = 0.0, OrderTotal = 0.0;

	private DBAdapter dbHelper;

	/**
	 * True after the new-order constructor, false after the edit constructor.
	 */
	public boolean IsNew;

	/**
	 * Filled from the SourceId column when an order is loaded; a new order leaves it 0.
	 */
	private int CustomPrimaryId;

	public boolean IsCash;

	private String ItemFilterString = "";

	private SettingsData AppSetting;

	// Create new Order Constructor
	public SalesOrderData(int CustomerId, int PriceListId, DBAdapter dbHelper, SettingsData Settings) {
		this.dbHelper = dbHelper;
		this.AppSetting = Settings;
		// Next order number follows the last one of the series
		Cursor cursor;
		// The first row gives the series and the last number used; for example, a row holding 41
		// makes this order number 42.
		cursor = dbHelper.selectOrderSeries();
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				this.Orderseries = cursor.getString(0);
				this.OrderNo = cursor.getInt(1) + 1;
			}
			cursor.close();
		}
		Date currentDate = Calendar.getInstance().getTime();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
		this.OrderDate = simpleDateFormat.format(currentDate);
		this.CustomId = CustomerId;
		// A new order sets no CustName or CustomPrimaryId; they stay null and 0.
		this.PriceListId = PriceListId;
		IsNew = true;

		// The uncheck call runs before the customer-specific flag call, the same order the edit
		// path follows through LoadOrder.
		dbHelper.UpdateItemOrderedFlagUncheck();

		dbHelper.UpdateItemOrderedFlag(CustomerId);
	}

	// Edit Order
	public SalesOrderData(int orderId, DBAdapter dbHelper, SettingsData Settings) {
		this.dbHelper = dbHelper;
		IsNew = false;
		this.OrderId = orderId;
		this.AppSetting = Settings;

		dbHelper.UpdateItemOrderedFlagUncheck();

		// LoadOrder must come after the uncheck call, because it calls UpdateItemOrderedFlag for
		// the loaded customer.
		LoadOrder();
	}

	public int getOrderId() {
		return OrderId;
	}

	public String getOrderseries() {
		return Orderseries;
	}

	public int getOrderNo() {
		return OrderNo;
	}

	public int getCustomerId() {
		return CustomId;
	}

	public int getCustomPrimaryId() {
		return CustomPrimaryId;
	}

	public String getCustName() {
		return CustName;
	}

	public int getPriceListId() {
		return PriceListId;
	}

	public String getOrderDate() {
		return OrderDate;
	}

	/**
	 * getOrderItems returns this live list, so the edit screen's adapter sees every add and remove
	 * without copying.
	 */
	private ArrayList<SalesOrderItems> orderdItems = new ArrayList<SalesOrderItems>();

	public ArrayList<SalesOrderItems> getOrderItems() {
		return orderdItems;
	}

	public Double getItemTotal() {
		return ItemTotal;
	}

	public Double getDiscountTotal() {
		return DiscountTotal;
	}

	public Double getSchemeTotal() {
		return SchemeTotal;
	}

	public Double getTaxTotal() {
		return TaxTotal;
	}

	public Double getOrderTotal() {
		return OrderTotal;
	}

	public boolean getIsNew() {
		return IsNew;
	}

	public void setItemFilterString(String ItemFilterString) {
		this.ItemFilterString = ItemFilterString;
	}

	public String getItemFilterString() {
		return ItemFilterString;
	}

	public void setIsCash(boolean IsCash) {
		this.IsCash = IsCash;
	}

	public boolean getIsCash() {
		return IsCash;
	}

	/*
	 * TO get the PaymentModeFlag
	 */
	public boolean GetPaymentModeFlag() {
		return AppSetting.GetEnablePaymentMode();
	}

	public boolean GetMinuStockFlag() {
		return AppSetting.GetAllowMinusStock();
	}

	public void AddItem(SalesOrderItems NewItem) {
		orderdItems.add(NewItem);
		CalaculateValues();
	}

	public void RemoveItem(SalesOrderItems DelItem) {
		// Lines are matched by item id, not by object, so an edited copy with the same id replaces
		// the old line; only the first match is removed, and the loop stops right after removing
		// it.
		for (Iterator<SalesOrderItems> ItemIterator = orderdItems.iterator(); ItemIterator
				.hasNext();) {
			SalesOrderItems Item = ItemIterator.next();
			if (Item.getItemId() == DelItem.getItemId()) {
				orderdItems.remove(Item);
				// The database flag for that item is reset along with the in-memory removal.
				dbHelper.UpdateItemUnCheck(Item.getItemId());
				break;
			}

		}
		// Totals are recomputed even when no line matched.
		CalaculateValues();
	}

	/**
	 * Returns 0 for a null or empty list, otherwise the line count.
	 */
	public int GetItemCount() {
		if (orderdItems == null || orderdItems.size() == 0)
			return 0;
		else
			return orderdItems.size();
	}

	/**
	 * Each line recalculates first, so its totals follow its current rate and quantities; for
	 * example, lines totalling 10.00 and 5.50 give an OrderTotal of 15.50.
	 */
	public void CalaculateValues() {

		ItemTotal = 0.0;
		DiscountTotal = 0.0;
		SchemeTotal = 0.0;
		TaxTotal = 0.0;
		OrderTotal = 0.0;

		for (SalesOrderItems item : orderdItems) {
			item.CalculateValues();
			ItemTotal = ItemTotal + item.getItemTotal();
			DiscountTotal = DiscountTotal + item.getDiscTotal();
			SchemeTotal = SchemeTotal + item.getSchemeTotal();
			TaxTotal = TaxTotal + item.getTaxTotal();
			OrderTotal = OrderTotal + item.getTotalAmnt();
		}

	}

	public void SaveOrder() {
		// Passes this whole object to DBAdapter, which decides how header and lines are stored.
		dbHelper.SaveSalesOrder(this);
	}

	public void DeleteOrder() {
		dbHelper.DeleteOrder(this.OrderId);
	}

	// To Load the Order
	private void LoadOrder() {

		// Columns are read by name, so the query must return OrderSeries, OrderNo, OrderDate,
		// Name, CustomerId, PriceListId and SourceId.
		Cursor selected = dbHelper.SelectOrderForEdit(this.OrderId);

		if (selected != null) {
			if (selected.moveToFirst()) {

				this.Orderseries = selected.getString(selected
						.getColumnIndex("OrderSeries"));
				this.OrderNo = selected
						.getInt(selected.getColumnIndex("OrderNo"));
				this.OrderDate = selected.getString(selected
						.getColumnIndex("OrderDate"));
				this.CustName = selected.getString(selected
						.getColumnIndex("Name"));
				this.CustomId = selected.getInt(selected
						.getColumnIndex("CustomerId"));
				this.PriceListId = selected.getInt(selected
						.getColumnIndex("PriceListId"));
				this.CustomPrimaryId = selected.getInt(selected
						.getColumnIndex("SourceId"));

				// Called only after the header row is read, because it needs the loaded customer
				// id.
				dbHelper.UpdateItemOrderedFlag(this.CustomId);

				Cursor selectItems = dbHelper
						.SelectOrderItemsForEdit(this.OrderId);
				// LoadOrderItems closes the items cursor itself; this method closes only the
				// header cursor.
				LoadOrderItems(selectItems);
			}
			selected.close();
		}
	}

	// Load the Order Items
	private void LoadOrderItems(Cursor OrdItems) {
		if (OrdItems != null) {
			if (OrdItems.moveToFirst()) {
				OrdItems.moveToFirst();
				while (OrdItems.isAfterLast() == false) {
					SalesOrderItems OrdItemDet = new SalesOrderItems();
					OrdItemDet.setItemName(OrdItems.getString(OrdItems
							.getColumnIndex("Name")));
					OrdItemDet.setItemId(OrdItems.getInt(OrdItems
							.getColumnIndex("ItemId")));
					OrdItemDet.setItemRate(OrdItems.getDouble(OrdItems
							.getColumnIndex("ItemRate")));
					OrdItemDet.setTaxPer(OrdItems.getDouble(OrdItems
							.getColumnIndex("TaxPercent")));
					OrdItemDet.setorderqty(OrdItems.getDouble(OrdItems
							.getColumnIndex("Orderquantity")));
					OrdItemDet.setfreeqty(OrdItems.getDouble(OrdItems
							.getColumnIndex("FreeQuantity")));
					OrdItemDet.setDiscAmnt(OrdItems.getDouble(OrdItems
							.getColumnIndex("DiscountAmount")));
					OrdItemDet.setDiscPer(OrdItems.getDouble(OrdItems
							.getColumnIndex("DiscountPercent")));
					OrdItemDet.setSchemeAmnt(OrdItems.getDouble(OrdItems
							.getColumnIndex("SchemeAmout")));
					OrdItemDet.setSchemePer(OrdItems.getDouble(OrdItems
							.getColumnIndex("SchemePercent")));

					OrdItemDet
							.setReplacemntqty(OrdItems.getDouble(OrdItems
									.getColumnIndex("Repalcementquantity")));

					// The line's stored quantities are added back to the stock column, so
					// CalculateValues' CurentStock = Stock - orderqty - freeqty returns the stored
					// value: stock 20, order 5, free 1 gives Stock 26 and CurentStock 20.
					OrdItemDet.setStock(OrdItems.getDouble(OrdItems
							.getColumnIndex("Stock"))
							+ OrdItems.getDouble(OrdItems
									.getColumnIndex("Orderquantity"))
							+ OrdItems.getDouble(OrdItems
									.getColumnIndex("FreeQuantity")));

					// Calculate the Values
					OrdItemDet.CalculateValues();

					orderdItems.add(OrdItemDet);
					OrdItems.moveToNext();
				}
				// Order totals are summed once, after every row has been added.
				CalaculateValues();
			}
			OrdItems.close();
		}
	}

	// For Serialization
	private void readObject(ObjectInputStream aInputStream)
			throws ClassNotFoundException, IOException {
		// always perform the default de-serialization first
		aInputStream.defaultReadObject();

	}

	private void writeObject(ObjectOutputStream aOutputStream)
			throws IOException {
		// perform the default serialization for all non-transient, non-static
		// fields
		aOutputStream.defaultWriteObject();

	}
}
