/*
 * Keeps one sales return header with its item lines. The constructor for a new return takes the
 * next series and number from the database, stamps today's date and updates the returned-item
 * flags for the customer. The edit constructor loads the header and its lines by return id. Adding
 * or removing a line recomputes ItemTotal. SaveReturn and DeleteReturn pass the work to DBAdapter.
 */
package horizon.mobility.orderApp;

import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public class SalesReturnData {

    /**
     * Defaults of "DEF" and number 1 stay in place when selectSRSeries gives no row.
     */
    private String Returnseries = "DEF";

    private String ReturnDate;

    private int ReturnNo = 1;

    private int ReturnId;

    private int CustomId;

    private String CustName;

    private int PriceListId;

    private double ItemTotal;

    public boolean IsNew;

    private ArrayList<SalesReturnItems> returnItems = new ArrayList<>();


    private DBAdapter dbHelper;

    public SalesReturnData(int CustomerId, int PriceListId, DBAdapter dbHelper) {

        this.dbHelper = dbHelper;

        Cursor cursor = dbHelper.selectSRSeries();

        if (cursor != null && cursor.moveToFirst()) {

            Returnseries = cursor.getString(0);

            // The stored number is the last one used, so a stored 41 makes this return number 42.
            ReturnNo = cursor.getInt(1) + 1;
        }

        if (cursor != null)
            cursor.close();

        final Calendar c = Calendar.getInstance();
        Date currentDate = c.getTime();

        // Zero-padded day, month and four-digit year separated by slashes.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        ReturnDate = simpleDateFormat.format(currentDate);

        this.CustomId = CustomerId;

        this.PriceListId = PriceListId;

        IsNew = true;

        // The unchecking update runs before the per-customer one; the edit path runs the same
        // pair, in the same order, through LoadReturn.
        dbHelper.UpdateItemreturnedFlagUncheck();

        dbHelper.UpdateItemreturnedFlag(CustomerId);

    }

    /**
     * ReturnId must be set before LoadReturn, which queries by it. CustName is filled only on this
     * path and stays null for a new return.
     */
    public SalesReturnData(int returnId, DBAdapter dbHelper) {

        this.dbHelper = dbHelper;

        IsNew = false;

        this.ReturnId = returnId;

        dbHelper.UpdateItemreturnedFlagUncheck();

        LoadReturn();

    }

    public int getReturnId() {
        return ReturnId;
    }

    public String getReturnseries() {
        return Returnseries;
    }

    public int getReturnNo() {
        return ReturnNo;
    }

    public int getCustomerId() {
        return CustomId;
    }

    public String getCustName() {
        return CustName;
    }

    public int getPriceListId() {
        return PriceListId;
    }

    public String getReturnDate() {
        return ReturnDate;
    }

    public ArrayList<SalesReturnItems> getReturnItems() {
        return returnItems;
    }

    public Double getItemTotal() {
        return ItemTotal;
    }

    public boolean getIsNew() {
        return IsNew;
    }

    public void AddItem(SalesReturnItems NewItem) {
        returnItems.add(NewItem);
        CalaculateValues();
    }

    /**
     * Lines match by item id rather than by object, and only the first match goes. Removing from
     * the list while iterating is fine here only because the loop breaks at once.
     */
    public void RemoveItem(SalesReturnItems DelItem) {

        Iterator<SalesReturnItems> ItemIterator = returnItems.iterator();

        while (ItemIterator.hasNext()) {
            SalesReturnItems Item = ItemIterator.next();
            if (Item.getItemId() == DelItem.getItemId()) {
                returnItems.remove(Item);
                break;
            }
        }

        CalaculateValues();

    }

    public int GetItemCount() {
        int RowCount = 0;

        if (returnItems != null && returnItems.size() != 0)
            RowCount = returnItems.size();

        return RowCount;
    }

    /**
     * The total is the sum of each line's MRP times its return quantity.
     */
    public void CalaculateValues() {
        ItemTotal = 0.0;

        for (SalesReturnItems item : returnItems) {
            ItemTotal += item.getItemMrp() * item.getreturnqty();
        }
    }

    public void SaveReturn() {
        dbHelper.SaveSalesReturn(this);
    }

    public void DeleteReturn() {

        dbHelper.DeleteReturn(ReturnId);

    }

    /**
     * When no header row exists, the fields keep their defaults: series "DEF", number 1 and
     * customer 0. No lines load and no flags are set.
     */
    public void LoadReturn() {

        Cursor cursor = dbHelper.SelectReturnDataForEdit(ReturnId);

        if (cursor != null && cursor.moveToFirst()) {

            Returnseries = cursor.getString(cursor.getColumnIndex("SRSeries"));

            ReturnNo = cursor.getInt(cursor.getColumnIndex("SRNo"));

            ReturnDate = cursor.getString(cursor.getColumnIndex("ReturnDate"));

            CustName = cursor.getString(cursor.getColumnIndex("Name"));

            CustomId = cursor.getInt(cursor.getColumnIndex("CustomerId"));

            PriceListId = cursor.getInt(cursor.getColumnIndex("PriceListId"));

            dbHelper.UpdateItemreturnedFlag(CustomId);

            Cursor Items = dbHelper.SelectReturnItemsForEdit(ReturnId);

            LoadReturnItems(Items);

        }

        if (cursor != null)
            cursor.close();


    }

    /**
     * Each row becomes a new line appended to returnItems, so calling this twice duplicates the
     * lines. A nonzero IsDamage value means the line is damaged. The total is summed once, after
     * every line has been added.
     */
    private void LoadReturnItems(Cursor RtnItems) {

        if (RtnItems != null && RtnItems.moveToFirst()) {

            RtnItems.moveToFirst();


            while (!RtnItems.isAfterLast()) {

                SalesReturnItems RtnItemDet = new SalesReturnItems();


                RtnItemDet.setItemName(RtnItems.getString(RtnItems.getColumnIndex("Name")));

                RtnItemDet.setItemId(RtnItems.getInt(RtnItems.getColumnIndex("ItemId")));

                RtnItemDet.setItemMrp(RtnItems.getDouble(RtnItems.getColumnIndex("ItemMrp")));

                RtnItemDet.setreturnqty(RtnItems.getDouble(RtnItems.getColumnIndex("ReturnQuantity")));

                RtnItemDet.setIsDamage(RtnItems.getInt(RtnItems.getColumnIndex("IsDamage")) != 0);

                returnItems.add(RtnItemDet);


                RtnItems.moveToNext();
            }
            CalaculateValues();

        }
        // The item cursor is closed here, so LoadReturn closes only its own header cursor.
        if (RtnItems != null)
            RtnItems.close();


    }


}
