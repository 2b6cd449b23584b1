/*
 * Wraps one SQLite database file for an order-taking app: route, customer and item lookups, saving
 * and editing sales orders, sales returns and receipts, voucher numbering, category filters,
 * parameters and simple reports. The constructor fixes the database path once. Each data method
 * then opens a fresh helper and writable handle through OpenConnection, runs its statement or
 * query, and calls CloseConnection before returning. The save methods for orders, returns and
 * receipts chain many small helpers, each opening and closing its own connection, so the steps run
 * one after another. Query methods place the returned Cursor on its first row before handing it
 * back.
 */
package horizon.mobility.orderApp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;

/**
 * Holds the database path and the current helper and handle. MDB is non-null only between an
 * OpenConnection call and the matching CloseConnection.
 */
public class DBAdapter {
		    
		    /**
		     * Starts as the bare file name. The constructor prefixes it with the chosen folder, so
		     * after construction it holds a full path ending in /STOCKMGMT.
		     */
		    private String DATABASE_NAME="STOCKMGMT";
		    /**
		     * Replaced by a new helper on every OpenConnection. CloseConnection closes it but
		     * keeps the reference.
		     */
		    private DatabaseHelper mDbHelper;
		    /**
		     * Writable handle used by every query and update. OpenConnection sets it and
		     * CloseConnection clears it.
		     */
		    private SQLiteDatabase MDB;
		    /**
		     * Folder that contains the database file, chosen once in the constructor.
		     */
		    public File file;
		    private final Context mCtx;
		    
		    /**
		     * Picks the folder. When external storage reports MEDIA_MOUNTED, it uses a Data
		     * subfolder of a public external directory. Otherwise it uses a folder under the app's
		     * private files directory. The database name is then turned into a path under that
		     * folder.
		     */
		    public DBAdapter(Context context) {
				this.mCtx = context;
				if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
				{
					this.file=new File(Environment.getExternalStoragePublicDirectory("Horizon"),"Data");
					// Creates the Data folder and any missing parents. A folder that already
					// exists is left as it is.
					file.mkdirs();
				}
				else
		    	{
					this.file=new File(mCtx.getFilesDir()+"/"+"GrammarFolder");
		    	}
				// Example: if file's path is <dir>/Data, DATABASE_NAME becomes
				// <dir>/Data/STOCKMGMT, and that full path is what OpenConnection passes to the
				// helper.
				this.DATABASE_NAME=this.file.getPath()+"/"+ this.DATABASE_NAME;
			}
		   
			/**
			 * Builds a new helper for the stored path and asks it for a writable database. Every
			 * data method calls this first, and any earlier helper reference is simply replaced.
			 */
			private void OpenConnection() throws SQLException {
		        mDbHelper = new DatabaseHelper(mCtx,DATABASE_NAME);
		        MDB = mDbHelper.getWritableDatabase();
		    }
		    
		    /**
		     * Closes the current helper and drops the handle. If no helper was ever created it
		     * does nothing.
		     */
		    public void CloseConnection() {
		        if (mDbHelper != null) {
		        	mDbHelper.close();
		        	MDB = null;
		        }
		    }
		 /**
		  * A null where clause deletes every LoginTable row. The result is true only if at least
		  * one row was removed, so an already empty table gives false.
		  */
		 public boolean deleteAllLogin() {

		    	OpenConnection();
		        boolean flg = MDB.delete("LoginTable", null, null) > 0;
		        CloseConnection();
		        return flg;
		    }
	     
		 /**
		  * Looks for a LoginTable row matching both values exactly, passing them as bound ?
		  * arguments. It returns true when such a row exists. The cursor is closed and the
		  * connection released on every branch before returning.
		  */
		 public boolean Login(String Username,String Password) throws SQLException
		    {
		    	OpenConnection();
		        Cursor mCursor =
		        		MDB.rawQuery("SELECT * FROM LoginTable WHERE Username=? AND Password=?",new String [] {Username,Password});
		        boolean flg;
		        // The null branch still releases the connection and reports no match.
		        if (mCursor != null) {
		        	
		        	// True only when the query returned at least one matching row.
		        	if (mCursor.moveToFirst() && mCursor.getCount()>0) 
		        	{
		        		mCursor.close();
		        		CloseConnection();
		        		flg=true;
		        		
		            }
		        	else
		    		{
		        		mCursor.close();
		        		CloseConnection();
		        		flg=false;
		    		}
		        }
		        else{
		        	CloseConnection();
		        	flg=false;
		        	}
		    	return flg;    	
		    }
			    
		    /**
		     * A null where clause removes every RouteTable row. It returns true only when at least
		     * one row was deleted.
		     */
		    public boolean deleteAllRoute() {

		    	OpenConnection();
		        boolean flg = MDB.delete("RouteTable", null, null) > 0;
		        CloseConnection();
		        return flg;
		    }
		    
		    /**
		     * Returns _id and Name of routes. Null or empty search text returns every route.
		     * Otherwise a distinct LIKE search wraps the text in %, so it matches anywhere in the
		     * name; for example, "gate" matches both "Northgate" and "Gateway Road".
		     */
		    public Cursor fetchRouteByName(String inputText) throws SQLException {
		        
		    	String[] columns = new String[] { "_id", "Name" };
		    	Cursor mCursor;
		    	OpenConnection();

		        if (inputText == null || inputText.length () == 0) {
		           
		    		
		    		mCursor = MDB.query("RouteTable", columns, null, null, null, null, null);

		        } else {

		            mCursor =
		            		MDB.query(true, "RouteTable",columns, "Name like ?", new String[]{"%" + inputText + "%"},
		                            null, null, null, null);

		        }

		        // Moves to the first row, or past the end when there are no rows, so callers can
		        // read the first record without moving the cursor themselves. Every query method
		        // below does the same.
		        if (mCursor != null) {

		            mCursor.moveToFirst();

		        }
		        CloseConnection();
		        return mCursor;

		 }
		   
		   /**
		    * The pattern '%%' matches any non-null Name, so this returns distinct _id/Name pairs
		    * for every route whose Name is not null.
		    */
		   public Cursor fetchAllRoute(){
		        	
		        	String[] columns = new String[] { "_id", "Name" };
			    	OpenConnection();
		            Cursor mCursor =
			            		MDB.query(true, "RouteTable",columns, "Name like '%%'", null,
			                            null, null, null, null);
			        if (mCursor != null) {

			            mCursor.moveToFirst();

			        }
			        CloseConnection();
			        return mCursor;

			 }
			
		   /**
		    * Lists customers on one route. With search text it also filters on ListName, not Name,
		    * for the text anywhere in it. Both values are bound, so the route id is compared
		    * exactly as the string given.
		    */
		   public Cursor fetchCustomerByName(String inputText,String RouteId) throws SQLException {
		        
		    	 String StrSql ;
		        	
		        	Cursor mCursor;
		        	OpenConnection();
		        	
		        	
		        	if (inputText == null || inputText.length () == 0)
		        	{
		        		StrSql = "SELECT _id,Name,RouteId,Address,Outstanding,LastBillDate,PriceListId,IsSalesOrder,IsReceipt,IsReturn FROM CustomerTable " +
			        			 "WHERE RouteId=?"; 
		        		 mCursor = MDB.rawQuery(StrSql,new String [] {RouteId });
		        	}
		        	else
		        	{
		        		 StrSql = "SELECT _id,Name,RouteId,Address,Outstanding,LastBillDate,PriceListId,IsSalesOrder,IsReceipt,IsReturn FROM CustomerTable " +
			        			 	"WHERE ListName like ? AND RouteId=?"; 
		     
		        		 mCursor = MDB.rawQuery(StrSql,new String [] {"%" + inputText + "%", RouteId });
		        		
		        	}
		        	
		        	if (mCursor != null) {
		        		
		            
		            	mCursor.moveToFirst();
		            
		        	}
		        	CloseConnection();
		        	return mCursor;

		    }
	   
			   
		   /**
		    * Returns a single customer by _id, including ItemCatFilter, which the name search does
		    * not return.
		    */
		   public Cursor fetchCustomerById(String CustId) throws SQLException {
		        
		    	 
		        	
		        	Cursor mCursor;
		        	OpenConnection();
		        	
		        	String[] columns = new String[] { "_id", "Name","RouteId", "Address","Outstanding",
			        	"LastBillDate", "PriceListId","IsSalesOrder","IsReceipt","IsReturn","ItemCatFilter" };
			    	mCursor = MDB.query(true, "CustomerTable",columns, "_id=?", new String[]{CustId},
	                        null, null, null, null);

		        	if (mCursor != null) {
		        		
		            
		            	mCursor.moveToFirst();
		            
		        	}
		        	CloseConnection();
		        	return mCursor;

		    }
		   
		   
		   
		   /**
		    * Returns the same columns as fetchCustomerById for every customer on the route.
		    * String.valueOf on a String leaves a non-null value unchanged and turns null into the
		    * text "null".
		    */
		   public Cursor fetchAllCustomerByRoute(String RouteId) throws SQLException { 
		        	
		        	Cursor mCursor;
		        	OpenConnection();
		        	String[] columns = new String[] { "_id", "Name","RouteId", "Address","Outstanding",
			        	"LastBillDate", "PriceListId","IsSalesOrder","IsReceipt","IsReturn","ItemCatFilter" };
		        	mCursor = MDB.query(true, "CustomerTable",columns, "RouteId=?", new String[]{String.valueOf(RouteId)},
	                         null, null, null, null);
		        	

		        	if (mCursor != null) {
		        		
		            
		            	mCursor.moveToFirst();
		            
		        	}
		        	CloseConnection();
		        	return mCursor;

		    }
		   
		   
		   /**
		    * Returns items joined to their rate in one price list, optionally limited to a set of
		    * category ids. ItemCategoryFilter is placed as written inside IN(...), so it must be a
		    * comma-separated id list. For example, "3,7" gives " Item.CategoryId in(3,7) and ".
		    */
		   public Cursor fetchItemByNameOrder(String inputText, int PriceListId,String ItemCategoryFilter) throws SQLException
		   {
			   String StrSql;
			   String FilterString="";
			   if(ItemCategoryFilter!=null && ItemCategoryFilter.length()!=0)
			   {
				   // The trailing "and" lets this fragment sit directly in front of the next
				   // condition in either query below.
				   FilterString=" Item.CategoryId in("+ItemCategoryFilter+") and ";

			   }
			   
			   // Used only when search text is given. The price list id is written in quotes, so 5
			   // is compared as the text '5'.
			   StrSql="select Item.Name,Item._id,Item.Mrp,Item.Stock,PriceList.Rate As Price,Item.ItemCheck,Item.TaxPercent as TaxPercent from ItemTable Item " +
		        			" inner join PriceListTable PriceList on  Item._id=PriceList.ItemId where PriceList.PriceListName ='"+String.valueOf(PriceListId)+"' And "+FilterString+"  Item.ListName Like ?";
			   

		        	
		        	Cursor mCursor;
		        	OpenConnection();
		        	
		        	// Without search text, the ListName condition is dropped. The filter fragment,
		        	// ending in "and", then sits before the bound price list comparison, so the
		        	// SQL stays well formed.
		        	if (inputText == null || inputText.length () == 0)
		        	{
		        		mCursor = MDB.rawQuery("select Item.Name,Item._id,Item.Mrp,Item.Stock,PriceList.Rate As Price,Item.ItemCheck,Item.TaxPercent as TaxPercent from ItemTable Item " +
			        		" inner join PriceListTable PriceList on  Item._id=PriceList.ItemId where "+ FilterString +"   PriceList.PriceListName =?",new String [] {String.valueOf(PriceListId)});
		    			
		    			
		        	}
		        	else
		        	{
		        		// The only bound argument here is the LIKE pattern; the price list is
		        		// already in the SQL text.
		        		mCursor = MDB.rawQuery(StrSql,new String [] {"%"+inputText+"%"});
		        		
		        	}
		        	
		        	if (mCursor != null) {
		        		
		            
		            	mCursor.moveToFirst();
		            
		        	}

		        	CloseConnection();
		        	return mCursor;

		    	}
		   
		   

		    
		    
		    
//****************************************************Order***********************************************************************************/	   
		   
		   public boolean SaveSalesOrder(SalesOrderData SalesOrder){

		    	 // Both branches set this to true, and any exception from the helpers propagates
		    	 // instead.
		    	 boolean flg;
		    	// A new order computes its values, inserts the master row, links each child row to
		    	// the new row id, writes each item's stock, then creates or advances the voucher
		    	// counter.
		    	if(SalesOrder.getIsNew())
		    	   	{
		    	   		
		    	   		// Runs before the master insert, whose total is read from getOrderTotal.
		    	   		SalesOrder.CalaculateValues();
		    			// SQLiteDatabase.insert returns the new row id, or -1 on failure. The id
		    			// is narrowed to int for the child rows.
		    			long OrderId= this.InsertSalesOrderMaster(SalesOrder.getCustomerId(), SalesOrder.getOrderDate(), SalesOrder.getOrderseries(),
		    	    			SalesOrder.getOrderNo(), SalesOrder.getOrderTotal(), SalesOrder.getIsCash());
		    			
		    			for(SalesOrderItems item: SalesOrder.getOrderItems()){
		    				this.insertSalesOrderChild(item,(int)OrderId);
		    				
		    				// Writes the item's current-stock value as the new Stock. No
		    				// arithmetic on stock happens here.
		    				this.UpdateStock(item.getCurentStock(), item.getItemId());
		    			   	
		    			}
		    	   		
		    			
		    			// The order counter uses TransId 1. Order number 1 inserts the first
		    			// counter row with Number 1, and a higher number sets Number to that order
		    			// number. Zero or negative numbers leave the counter untouched. Example:
		    			// saving order no. 4 sets Number to 4 for TransId 1.
		    			if(SalesOrder.getOrderNo()==1)
		    		    	this.insertLastVchNo(1,SalesOrder.getOrderseries(),1);
		    			
		    			else if(SalesOrder.getOrderNo()>1)
		    		    	this.updateLastVchNo(SalesOrder.getOrderNo(),1);
		    			
		    	   		flg=true;
		    	   	}
		    	   	else
		    	   	{
		    	   		
		    	   		// Editing an order updates its total and cash flag, deletes all its child
		    	   		// rows, reinserts them from the current item list, and rewrites stock per
		    	   		// item. The voucher counter is not touched on edits.
		    	   		this.updatesalesordermaster(SalesOrder.getOrderTotal(),SalesOrder.getIsCash(),SalesOrder.getOrderId());
		    	   		this.DeleteOrderchild(SalesOrder.getOrderId());
		    	   		for(SalesOrderItems item: SalesOrder.getOrderItems()){
		    	   			this.insertSalesOrderChild(item, SalesOrder.getOrderId());
		    			
		    				this.UpdateStock(item.getCurentStock(), item.getItemId());
		    				
		    			}
		    	   		
		    	   		flg=true;
		    	   	}
		    	// For new and edited orders alike, clears ItemCheck on every item, then marks the
		    	// customer with IsSalesOrder = 1.
		    	this.UpdateItemOrderedFlagUncheck();
		    	this.FlagCustomerTransactionType(SalesOrder.getCustomerId(),1);
		    	return flg;
		    	   	

		    }
		       
		   
		   /**
		    * Sets one flag column to 1 for the customer. Type 1 sets IsSalesOrder, 2 sets
		    * IsReceipt and 3 sets IsReturn; any other value changes nothing. Every branch, default
		    * included, closes the connection opened above.
		    */
		   private void FlagCustomerTransactionType(int customerId,int TransType)
		   {
			   this.OpenConnection();
			   ContentValues updatedValues = new ContentValues();
			   switch(TransType)
			   {
			   	case (1):// for Order
			   		updatedValues.put("IsSalesOrder", 1);
		            MDB.update("CustomerTable", updatedValues, "_id="+customerId,null);
		            CloseConnection();
			   		break;
			   	
			   	case (2):// for Receipt
			   		updatedValues.put("IsReceipt", 1);
		            MDB.update("CustomerTable", updatedValues, "_id="+customerId,null);
		            CloseConnection();
			   		break;
			   		
			   	case (3):// for Return
			   		updatedValues.put("IsReturn", 1);
		            MDB.update("CustomerTable", updatedValues, "_id="+customerId,null);
		            CloseConnection();
			   		break;
			   	default:
		            CloseConnection();
		            break;
			   	}
			   
		   }
		   
		   /**
		    * Inserts one OrderMasterTable row and returns its row id, or -1. The Boolean IsCash
		    * goes through ContentValues and is bound as 1 or 0.
		    */
		   private long InsertSalesOrderMaster(int Customerid,String Date,String Series,
				   int No, Double total, boolean Iscash)
		   {
			   this.OpenConnection();
			   ContentValues initialValues = new ContentValues();
			   initialValues.put("CustomerId", Customerid); 
		       initialValues.put("OrderDate", Date);
		       initialValues.put("OrderSeries", Series);
		       initialValues.put("OrderNo",No);
		       initialValues.put("Total", total);
		       initialValues.put("IsCash", Iscash);
		       long OrdId=MDB.insert("OrderMasterTable", null,
		                           initialValues);
		       CloseConnection();
		       return OrdId;
		   }
		           
		    /**
		     * Copies one item's rate, quantities, discount and scheme figures into an
		     * OrderChildTable row tied to OrderId. The key strings must match the table's column
		     * names character for character, or the insert fails.
		     */
		    private void insertSalesOrderChild(SalesOrderItems OrderItem,int OrderId) 
		    {
		    	 	this.OpenConnection();
		           ContentValues initialValues = new ContentValues();
		           initialValues.put("OrderId",OrderId); 
		           initialValues.put("ItemId",OrderItem.getItemId());
		           initialValues.put("ItemRate", OrderItem.getItemRate());
		           initialValues.put("Orderquantity", OrderItem.getorderqty());
		           initialValues.put("FreeQuantity", OrderItem.getfreeqty());
		           initialValues.put("DiscountAmount", OrderItem.getDiscAmnt());
		           initialValues.put("DiscountPercent", OrderItem.getDiscPer());
		           initialValues.put("DiscountTotal", OrderItem.getDiscTotal());
		           initialValues.put("SchemeAmout",OrderItem.getSchemeAmnt());
		           initialValues.put("SchemePercent", OrderItem.getSchemePer());
		           initialValues.put("SchemeTotal", OrderItem.getSchemeTotal());
		           initialValues.put("Repalcementquantity", OrderItem.getReplacemntqty());
		           initialValues.put("TotalAmount", OrderItem.getTotalAmnt());
		           
		    
		           MDB.insert("OrderChildTable", null,
		                           initialValues);
		           CloseConnection();
		    }
		    
		    /**
		     * Updates only Total and IsCash. Customer, date, series and number keep the values
		     * stored at first save. Order masters are keyed by Id, while item and customer tables
		     * use _id.
		     */
		    private void updatesalesordermaster(double total,boolean Iscash,int orderid)
		    {
		    	OpenConnection();
		    	 ContentValues updatedValues = new ContentValues();
		         updatedValues.put("Total", total);
		         updatedValues.put("IsCash", Iscash);
		         MDB.update("OrderMasterTable", updatedValues, "Id="+orderid,null);
		         CloseConnection();
		    }
		    
		    /**
		     * Marks a single item by setting its ItemCheck to 1.
		     */
		    public void UpdateItemFlag(int ItemId) {
		    	
		    	
		    	OpenConnection();
		    	
		    	 ContentValues updatedValues = new ContentValues();

		         updatedValues.put("ItemCheck", 1);
		         MDB.update("ItemTable", updatedValues, "_id="+ItemId,null);
		         CloseConnection();
		            
		    }
		    
		    
		    /**
		     * Deletes child rows first, through their own connection, then the master row with the
		     * given Id.
		     */
		    public void DeleteOrder(int id){
		    	 this.DeleteOrderchild(id);
		    	OpenConnection();
				 MDB.delete("OrderMasterTable", "Id="+id, null);
				 CloseConnection();
		    }
		    
		    private void DeleteOrderchild(int id){
		    	OpenConnection();
		    	 MDB.delete("OrderChildTable", "OrderId="+id, null);
		    	 CloseConnection();
		    }
		    
		    /**
		     * Returns one row with the order's series, number, customer and date, plus the
		     * customer's price list, name and SourceId. The inner join means an order whose
		     * customer row is missing returns no row.
		     */
		    public Cursor SelectOrderForEdit(int OrderId) throws SQLException {
		        
		    	 String strSql;
		    	 strSql ="SELECT OrderMasterTable.OrderSeries,OrderMasterTable.OrderNo, ";
		    	 strSql+="OrderMasterTable.CustomerId,OrderMasterTable.OrderDate, ";
		    	 strSql+="CustomerTable.PriceListId,CustomerTable.Name,CustomerTable.SourceId  " ;
		    	 strSql+="FROM OrderMasterTable " ;
		    	 strSql+="INNER JOIN CustomerTable ON OrderMasterTable.CustomerId = CustomerTable._id " ;
		    	 strSql+="WHERE OrderMasterTable.Id =?";
		         	
		        	Cursor mCursor;
		        	OpenConnection();
		        	mCursor = MDB.rawQuery(strSql,new String [] {String.valueOf(OrderId)});
		        	
		        	if (mCursor != null) {
		        		
		            
		            	mCursor.moveToFirst();
		            
		        	}
		        	CloseConnection();
		        	return mCursor;

		    }
		    
		    /**
		     * Returns order lines with rate, quantities, discount and scheme values, plus item
		     * name, tax and current stock. The inner join drops lines whose item no longer exists.
		     */
		    public Cursor SelectOrderItemsForEdit(int OrderId) throws SQLException {
		        
		    	 String strSql;
		    	 strSql ="SELECT OrderChildTable.ItemId,OrderChildTable.ItemRate, ";
		    	 strSql+="OrderChildTable.Orderquantity,OrderChildTable.FreeQuantity, ";
		    	 strSql+="OrderChildTable.Repalcementquantity, ";
		    	 strSql+="OrderChildTable.DiscountAmount,OrderChildTable.DiscountPercent, ";
		    	 strSql+="OrderChildTable.SchemePercent,OrderChildTable.SchemeAmout, ";
		    	 strSql+="ItemTable.Name,ItemTable.TaxPercent,ItemTable.Stock  " ;
		    	 strSql+="FROM OrderChildTable INNER JOIN ItemTable ON OrderChildTable.ItemId = ItemTable._id "; 
		    	 strSql+="WHERE OrderChildTable.OrderId=? ";
		         	
		        	Cursor mCursor;
		        	OpenConnection();
		        	mCursor = MDB.rawQuery(strSql,new String [] {String.valueOf(OrderId)});
		        	
		        	if (mCursor != null) {
		        		
		            
		            	mCursor.moveToFirst();
		            
		        	}
		        	CloseConnection();
		        	return mCursor;

		    }
		    
		    /**
		     * Sets ItemCheck to 1 on every item that appears in any order of this customer, using
		     * a subquery over the child and master tables. SQLite ignores case in identifiers, so
		     * ItemCHeck and OrDerMasterTable resolve to the usual column and table.
		     */
		    public void UpdateItemOrderedFlag(int CustomerId){
		    	
		    	String  strSql = "UPDATE ItemTable Set ItemCHeck = 1 WHERE ItemTable._id IN ";
		    	strSql+="(SELECT ItemId FROM OrderChildTable INNER JOIN OrDerMasterTable ON OrderChildTable.OrderId =OrderMasterTable.Id WHERE OrderMasterTable.CustomerId=?)";
	        	OpenConnection();
	        	MDB.execSQL(strSql,new String [] {String.valueOf(CustomerId)});
	        	CloseConnection();
		    }
		    
		    /**
		     * There is no WHERE clause, so ItemCheck becomes 0 on every item row.
		     */
		    public void UpdateItemOrderedFlagUncheck(){
		    	
		    	String  strSql = "UPDATE ItemTable Set ItemCHeck = 0 ";
	        	OpenConnection();
	        	MDB.execSQL(strSql);
	        	CloseConnection();
		    }
		    
		    /**
		     * Overwrites Stock with an absolute value rather than adding to it. For example,
		     * passing 12.5 leaves Stock at 12.5 whatever it held before.
		     */
		    public void UpdateStock(double Stock,int ItemId){
		    	OpenConnection();
		    	ContentValues updatedValues = new ContentValues();
		        updatedValues.put("Stock", Stock);
		        MDB.update("ItemTable", updatedValues, "_id="+ItemId,null);
		        CloseConnection();
		    }
		    
		    /**
		     * Clears the ItemCheck mark on one item.
		     */
		    public void UpdateItemUnCheck(int ItemId){
		    	OpenConnection();
		    	 ContentValues updatedValues = new ContentValues();
		         updatedValues.put("ItemCheck", 0);
		         MDB.update("ItemTable", updatedValues, "_id="+ItemId,null);
		         CloseConnection();
		    }
		    
		   
		    
//******************************************************Sales Return***********************************************************************************/	   
		    
		   public  boolean SaveSalesReturn(SalesReturnData SalesReturn){
		    	// Both branches set this to true; failures in the helpers propagate as exceptions.
		    	boolean flg;
		    	// A new return computes its values, inserts the master row, and links children by
		    	// the new row id. The return counter uses TransId 2: it is created at return no. 1
		    	// and set to any higher number. Item stock is not written here.
		    	if(SalesReturn.getIsNew())
		    	{
		    		SalesReturn.CalaculateValues();
		    		long ReturnId= this.insertSalesReturnMaster(SalesReturn.getCustomerId(), SalesReturn.getReturnDate(),
		    				SalesReturn.getReturnseries(),SalesReturn.getReturnNo(), SalesReturn.getItemTotal());
		    		
		    		for(SalesReturnItems item :SalesReturn.getReturnItems()){
		    			this.insertSalesReturnChild(item,(int)ReturnId);
						
					}
		    		
		    		
		    		if(SalesReturn.getReturnNo()==1)
		    	    	this.insertLastVchNo(2,SalesReturn.getReturnseries(),1);
		    		
		    		else if(SalesReturn.getReturnNo()>1)
		    	    	this.updateLastVchNo(SalesReturn.getReturnNo(),2);
		    		
		    		
		    		flg=true;
		    	}
		    	else
		    	{
		    		// Editing updates the return amount, then replaces all its child rows with the
		    		// current list.
		    		this.updatesalesreturnmaster(SalesReturn.getItemTotal(), SalesReturn.getReturnId());
		    		this.DeleteSalesReturnChild(SalesReturn.getReturnId());
		    		
		    		for(SalesReturnItems item :SalesReturn.getReturnItems()){
		    			this.insertSalesReturnChild(item, SalesReturn.getReturnId());
		    			
		    		}
		    		
		    		flg=true;
		    	}
		    	// Clears ItemCheck on all items, then flags the customer with IsReturn through
		    	// type 3.
		    	this.UpdateItemreturnedFlagUncheck();
		    	this.FlagCustomerTransactionType(SalesReturn.getCustomerId(),3);
		    	return flg;
		    	
		    }
		   
		   
		    
		    /**
		     * Stores the total as ReturnAmount and the number and series as SRNo and SRSeries. It
		     * returns the new row id, or -1 on failure.
		     */
		    public long insertSalesReturnMaster(int Customerid,String Date,String Series,
					 int No, Double total)
			   {
				  this.OpenConnection();
				  ContentValues initialValues = new ContentValues();
				   initialValues.put("CustomerId", Customerid); 
			       initialValues.put("ReturnDate", Date);
			       initialValues.put("ReturnAmount", total);

			       initialValues.put("SRNo",No);
			       initialValues.put("SRSeries", Series);
			       
			       long RtnId=MDB.insert("SalesReturnMasterTable", null,
			                           initialValues);
			                          CloseConnection();
			                       
			   	  return RtnId;
			  		
			   }
		    
		    /**
		     * Writes one returned item with its MRP, returned quantity and damage flag, linked by
		     * ReturnId.
		     */
		    public void insertSalesReturnChild(SalesReturnItems ReturnItem,int ReturnId)
			   {
				   this.OpenConnection();
				   ContentValues initialValues = new ContentValues();
				   initialValues.put("ReturnId",ReturnId); 
				   initialValues.put("ItemId", ReturnItem.getItemId());
				   initialValues.put("ItemMrp", ReturnItem.getItemMrp());
				   initialValues.put("ReturnQuantity", ReturnItem.getreturnqty());
				   initialValues.put("IsDamage", ReturnItem.getIsDamage());
				   MDB.insert("SalesReturnChildTable", null, initialValues);
				   CloseConnection();
			      
			   }   
		    
		    /**
		     * Only ReturnAmount changes for the return row with this Id.
		     */
		    public void updatesalesreturnmaster(double total,int ReturnId)
		    {
		    	OpenConnection();
		    	 ContentValues updatedValues = new ContentValues();
		         updatedValues.put("ReturnAmount", total);
		         MDB.update("SalesReturnMasterTable", updatedValues, "Id="+ReturnId,null);
				 CloseConnection();
		    }
		    
		    /**
		     * Removes the return's child rows, then its master row.
		     */
		    public void DeleteReturn(int id){
		    	 this.DeleteSalesReturnChild(id);
		    	OpenConnection();
				 MDB.delete("SalesReturnMasterTable", "Id="+id, null);
				 CloseConnection();
		    }

		    
		    public void DeleteSalesReturnChild(int id){
		    	OpenConnection();
		    	 MDB.delete("SalesReturnChildTable", "ReturnId="+id, null);
				 CloseConnection();
		    }
		    
		    /**
		     * Returns the return's series, number, customer and date, with the customer's price
		     * list and name. It returns no row when the customer is missing from CustomerTable.
		     */
		    public Cursor SelectReturnDataForEdit(int ReturnId) throws SQLException {
		        
		    	 String strSql;
		    	 strSql ="SELECT SalesReturnMasterTable.SRSeries,SalesReturnMasterTable.SRNo, ";
		    	 strSql+="SalesReturnMasterTable.CustomerId,SalesReturnMasterTable.ReturnDate, ";
		    	 strSql+="CustomerTable.PriceListId,CustomerTable.Name  " ;
		    	 strSql+="FROM SalesReturnMasterTable " ;
		    	 strSql+="INNER JOIN CustomerTable ON SalesReturnMasterTable.CustomerId = CustomerTable._id " ;
		    	 strSql+="WHERE SalesReturnMasterTable.Id =?";
		         	
		        	Cursor mCursor;
		        	OpenConnection();
		        	mCursor = MDB.rawQuery(strSql,new String [] {String.valueOf(ReturnId)});
		        	
		        	if (mCursor != null) {
		        		
		            
		            	mCursor.moveToFirst();
		            
		        	}
		        	CloseConnection();
		        	return mCursor;

		    }
		    
		    /**
		     * IsDAmage resolves to the IsDamage column because SQLite ignores case in names. The
		     * inner join drops lines whose item is gone.
		     */
		    public Cursor SelectReturnItemsForEdit(int ReturnId) throws SQLException {
		        
		    	 String strSql;
		    	 strSql ="SELECT SalesReturnChildTable.ItemId,SalesReturnChildTable.ItemMrp,SalesReturnChildTable.ReturnQuantity,SalesReturnChildTable.IsDAmage,ItemTable.Name FROM SalesReturnChildTable " ;
		    	 strSql+="INNER JOIN ItemTable ON SalesReturnChildTable.ItemId = ItemTable._id " ;
		    	 strSql+="WHERE SalesReturnChildTable.ReturnId=?";
		         	
		        	Cursor mCursor;
		        	OpenConnection();
		        	mCursor = MDB.rawQuery(strSql,new String [] {String.valueOf(ReturnId)});
		        	
		        	if (mCursor != null) {
		        		
		            
		            	mCursor.moveToFirst();
		            
		        	}
		        	CloseConnection();
		        	return mCursor;

		    }
		    
//*********************************************************Receipt******************************************************************************/		    
		    
		    public boolean SaveSalesReceipt(ReceiptData RcptData){
		    	// Both branches set this to true; helper failures propagate.
		    	boolean flg;
		    	if(RcptData.getIsNew())
		    	{
		    		// This flag chooses between two kinds of receipt. One is split across
		    		// outstanding bills, with one child row per bill and each bill's balance
		    		// rewritten. The other writes only the master row. In both cases the
		    		// customer's Outstanding is set from getBalanceOutstand.
		    		if(RcptData.getAutoreformannual())
		    		{
		    			long RcptId=this.InsertReceiptMaster(RcptData.getCustomerId(),
		    					RcptData.getReceiptseries(),RcptData.getDate(),
		    					RcptData.getReceiptNo(),RcptData.getBillAmount(),RcptData.getAutoreformannual(),
		    					RcptData.getIsCheque(),RcptData.getChequeNo(),RcptData.getChequeDate());
		    			this.updateCustomeroutstand(RcptData.getBalanceOutstand(),RcptData.getCustomerId());
		    			
		    			for(ReceiptItems RcptItem: RcptData.getReceiptItems())
		    			{
		    				
		    				this.InsertReceiptChild(RcptItem.getPendingAmound(),(int)RcptId,
		    						RcptItem.getBalanceAmount(), RcptItem.getAdjustedAmount(),
		    						RcptItem.getVno(),RcptItem.getSeries(),RcptItem.getTranDate(),
		    						RcptItem.getTrn(),RcptItem.getReferenceId());
		    				// Outstanding rows are matched here by voucher number only. That
		    				// bill's Balance becomes the item's remaining balance.
		    				this.UpdateOutstanding(RcptItem.getBalanceAmount(),RcptItem.getVno());
		    			}
		    		}
		    		else
		    		{
		    			
		    			this.InsertReceiptMaster(RcptData.getCustomerId(),
		    					RcptData.getReceiptseries(),RcptData.getDate(),
		    					RcptData.getReceiptNo(),RcptData.getBillAmount(),RcptData.getAutoreformannual(),
		    					RcptData.getIsCheque(),RcptData.getChequeNo(),RcptData.getChequeDate());
		    			this.updateCustomeroutstand(RcptData.getBalanceOutstand(),RcptData.getCustomerId());
		    			
		    		}	
		    		
		    		
		    		// The receipt counter uses TransId 3, following the same first-number and
		    		// higher-number rule as orders and returns.
		    		if(RcptData.getReceiptNo()==1)
		    	    	this.insertLastVchNo(3,RcptData.getReceiptseries(),1);
		    		
		    		else if(RcptData.getReceiptNo()>1)
		    	    	this.updateLastVchNo(RcptData.getReceiptNo(),3);
		    		
		    		
		    		flg=true;
		    	}
		    	else
		    	{
		    		// Editing updates the amount and cheque fields. In the split case it then
		    		// deletes and rewrites all child rows and sets the bill balances again.
		    		if(RcptData.getAutoreformannual())
		    		{
		    			
		    			this.UpdateReceiptMaster(RcptData.getBillAmount(),
		    					RcptData.getReceiptId(),RcptData.getIsCheque(),
		    					RcptData.getChequeNo(),RcptData.getChequeDate());
		    			
		    			this.DeleteReceiptchild(RcptData.getReceiptId());
		    			this.updateCustomeroutstand(RcptData.getBalanceOutstand(),RcptData.getCustomerId());
		    		for(ReceiptItems RcptItem: RcptData.getReceiptItems())
		    		{
		    			
		    			
		    			
		    			this.InsertReceiptChild(RcptItem.getPendingAmound(),RcptData.getReceiptId(),
		    					RcptItem.getBalanceAmount(), RcptItem.getAdjustedAmount(),
		    					RcptItem.getVno(),RcptItem.getSeries(),RcptItem.getTranDate(),
		    					RcptItem.getTrn(),RcptItem.getReferenceId());
		    			this.UpdateOutstanding(RcptItem.getBalanceAmount(),RcptItem.getVno());
		    	   		}
		    		}
		    		else
		    		{
		    			
		    		
						
		    			this.UpdateReceiptMaster(RcptData.getBillAmount(),
		    					RcptData.getReceiptId(),RcptData.getIsCheque(),
		    					RcptData.getChequeNo(),RcptData.getChequeDate());
		    			this.updateCustomeroutstand(RcptData.getBalanceOutstand(),RcptData.getCustomerId());
		    			
		    			
		    		}
		    		flg=true;
		    		
		    	}
		    	// After every receipt save, new or edited, type 2 sets IsReceipt on the customer.
		    	this.FlagCustomerTransactionType(RcptData.getCustomerId(),2);
		    	return flg;
		    }
		    
		    
		    /**
		     * Writes the master receipt row. CutomerId and IsMannual are the column names the
		     * other queries here also use. IsMannual receives the same flag that chooses the split
		     * path in SaveSalesReceipt. Returns the new row id, or -1.
		     */
		    public   long InsertReceiptMaster(int Customerid,String Series,String Date,
					 int No, Double total,Boolean isAutoorMannual,Boolean CashorCheque,int ChequeNo,String Chequedate)
			   {
				   this.OpenConnection();
				  ContentValues initialValues = new ContentValues();
				   initialValues.put("CutomerId", Customerid); 
			       initialValues.put("RCPTSeries", Series);
			       initialValues.put("RCPTNo",No);
			       initialValues.put("RCPTDate", Date);
			       initialValues.put("IsMannual", isAutoorMannual);
			       initialValues.put("Amount", total);
			       initialValues.put("IsCheque", CashorCheque);
			       initialValues.put("ChequeNo", ChequeNo);
			       initialValues.put("ChequeDate", Chequedate);
			       
			       long RcptId=MDB.insert("RecieptMasterTable", null,
			                           initialValues);
			       CloseConnection();
			       return RcptId;
			  		
			   }
		    
		    /**
		     * Records how one bill was settled: its pending, adjusted and remaining amounts, plus
		     * voucher number, series, date, Trn and ReferenceId.
		     */
		    public void InsertReceiptChild(double PendingAmount,int ReceiptId, double BalanceAmount,
		    		double AdjustedAmount,int vno,String series,String Date,int Trn,int ReferenceId)
		    {
		    	this.OpenConnection();
				  ContentValues initialValues = new ContentValues();
				   initialValues.put("RecieptId", ReceiptId); 
			       initialValues.put("PendingAmound",PendingAmount);
			       initialValues.put("BalanceAmount",BalanceAmount);
			       initialValues.put("AdjustedAmount", AdjustedAmount);
			       initialValues.put("Vno", vno);
			       initialValues.put("Series", series);
			       initialValues.put("TranDate", Date);
			       initialValues.put("Trn", Trn);
			       initialValues.put("ReferenceId", ReferenceId);
			       MDB.insert("RecieptChildTable", null,
			                           initialValues);
			       CloseConnection();
			  		
		    }
		    
		    /**
		     * Leaves customer, series, number, date and IsMannual unchanged. The Boolean cheque
		     * flag is stored as 1 or 0.
		     */
		    public void UpdateReceiptMaster(double total,int receiptid,Boolean CashorCheque,int ChequeNo,String Chequedate)
		    {
		    	OpenConnection();
		    	 ContentValues updatedValues = new ContentValues();
		         updatedValues.put("Amount", total);
		         updatedValues.put("IsCheque", CashorCheque);
			     updatedValues.put("ChequeNo", ChequeNo);
			     updatedValues.put("ChequeDate", Chequedate);
		         MDB.update("RecieptMasterTable", updatedValues, "Id="+receiptid,null);
		         CloseConnection();
		    }
		    
		    /**
		     * Vno is matched as quoted text, for example Vno='57'. Every Outstanding row carrying
		     * that voucher number gets the new Balance.
		     */
		    public void UpdateOutstanding(double balance, int vno)   
		    {
		    	OpenConnection();
		    	 ContentValues updatedValues = new ContentValues();
		         updatedValues.put("Balance", balance);
		         MDB.update("Outstanding", updatedValues, "Vno='"+vno+"'",null);
		         CloseConnection();
		    }
		    
		    /**
		     * Removes the child rows first, then the master row with this Id.
		     */
		    public void DeleteReceiptMaster(int id){
		    	 this.DeleteReceiptchild(id);
		    	OpenConnection();
				 MDB.delete("RecieptMasterTable", "Id="+id, null);
				 CloseConnection();
		    }
		    
		    /**
		     * Deletes every child row whose RecieptId equals the given id.
		     */
		    public void DeleteReceiptchild(int id){
		    	OpenConnection();
		    	 MDB.delete("RecieptChildTable", "RecieptId="+id, null);
				 CloseConnection();
		    }
		    
		    /**
		     * Returns the master fields and customer name for one receipt. _Id in the join
		     * resolves to _id because SQLite ignores case in column names.
		     */
		    public Cursor ReceiptDataForEdit(int ReceiptId) throws SQLException{
		   	 
		   	 String strSql;
		   	 strSql  ="select RecieptMasterTable.RCPTSeries,RecieptMasterTable.RCPTNo,";
		   	 strSql +="RecieptMasterTable.CutomerId,RecieptMasterTable.RCPTDate,";
		   	 strSql +="RecieptMasterTable.IsCheque,RecieptMasterTable.ChequeNo,RecieptMasterTable.IsMannual,";
		   	 strSql +="RecieptMasterTable.ChequeDate,RecieptMasterTable.Amount,CustomerTable.Name from RecieptMasterTable ";
		   	 strSql +="inner join CustomerTable on RecieptMasterTable.CutomerId=CustomerTable._Id where RecieptMasterTable.Id =?";
		         	
		        	Cursor mCursor;
		        	OpenConnection();
		        	mCursor = MDB.rawQuery(strSql,new String [] {String.valueOf(ReceiptId)});
		        	
		        	
		        	
		        	if (mCursor != null) {
		        		
		            
		            	mCursor.moveToFirst();
		            
		        	}
		        	CloseConnection();
		        	return mCursor;

		    }
		    
		    
		    /**
		     * Returns all settled-bill rows stored for the receipt, in the same fields
		     * InsertReceiptChild writes.
		     */
		    public Cursor ReceiptItemsForEdit(int ReceiptId) throws SQLException{
		     	 
		    	 String strSql;
		    	 strSql  ="select PendingAmound,AdjustedAmount,BalanceAmount,Vno,Series,ReferenceId,Trn,TranDate from RecieptChildTable ";
		    	 strSql +="where RecieptId=? ";
		         	
		        	Cursor mCursor;
		        	OpenConnection();
		        	mCursor = MDB.rawQuery(strSql,new String[] {String.valueOf(ReceiptId)});
		        	if (mCursor != null) {
		        		
		            
		            	mCursor.moveToFirst();
		            
		        	}
		        	CloseConnection();
		        	return mCursor;

		    }
		    
		    
		    /**
		     * Adds the counter row for a transaction type: 1 for orders, 2 for returns and 3 for
		     * receipts in the save methods. They call it only when saving document number 1, so
		     * that save creates the row that later saves update.
		     */
		    public void insertLastVchNo(int transId,String series,int number)
		    {
		    	OpenConnection();
				  ContentValues initialValues = new ContentValues();
				   initialValues.put("TransId", transId); 
			       initialValues.put("Series",series);
			       initialValues.put("Number",number);
			       MDB.insert("LastVchNoTable", null,
			                           initialValues);
			       CloseConnection();
		    }
		    
		    /**
		     * Sets Number on every row with this TransId, whatever its Series.
		     */
		    public void updateLastVchNo(int number,int transId)
		    {
		    	OpenConnection();
		    	 ContentValues updatedValues = new ContentValues();
		         updatedValues.put("Number", number);
		         MDB.update("LastVchNoTable", updatedValues, "TransId="+transId,null);
				 CloseConnection();
		    }
		    
		    
		    /**
		     * Returns items priced in the list that this customer has not ordered before. Any item
		     * id found in the customer's existing order lines is excluded. An optional category
		     * filter is placed into IN(...) as in fetchItemByNameOrder.
		     */
		    public Cursor SelectItemDetails(int PriceListId,String ItemCategoryFilter,int CustomerId) throws SQLException {
		    	
		        	Cursor mCursor;
		        	OpenConnection();
		        	
		        	
		    		if(ItemCategoryFilter!=null && ItemCategoryFilter.length()!=0)
		    		{
		    			mCursor = MDB.rawQuery("select Item._id,Item.Name,Item.Mrp,Item.Stock,PriceList.Rate As Price,Item.ItemCheck,Item.TaxPercent as TaxPercent from ItemTable Item " +
				        		" inner join PriceListTable PriceList on  Item._id=PriceList.ItemId where PriceList.PriceListName =? and  Item.CategoryId in("+ItemCategoryFilter+")"+
				        		" and Item._id not in (select distinct(Child.ItemId) as ItemId from OrderMasterTable Master inner join OrderChildTable Child on Master.Id=Child.OrderId where Master.CustomerId=?)",new String[]{String.valueOf(PriceListId),String.valueOf(CustomerId)});

		    		}
		        	
		    		else
		    		{
		        		mCursor = MDB.rawQuery("select Item._id,Item.Name,Item.Mrp,Item.Stock,PriceList.Rate As Price,Item.ItemCheck,Item.TaxPercent as TaxPercent from ItemTable Item " +
		        		" inner join PriceListTable PriceList on  Item._id=PriceList.ItemId where PriceList.PriceListName =? and"+
		        		" Item._id not in (select distinct(Child.ItemId) as ItemId from OrderMasterTable Master inner join OrderChildTable Child on Master.Id=Child.OrderId where Master.CustomerId=?)",new  String[]{String.valueOf(PriceListId),String.valueOf(CustomerId)});
		    			
		    			
		    		}
		        	if (mCursor != null) {
		        		
		            
		            	mCursor.moveToFirst();
		            
		        	}
		        	CloseConnection();
		        	return mCursor;

		    	}
		    
		    
		    /**
		     * Returns every item priced in the list, with no order exclusion, no category filter
		     * and no TaxPercent column.
		     */
		    public Cursor SelectReturnItemDetails(int PriceListId) throws SQLException {
		    	
		        	Cursor mCursor;
		        	OpenConnection();
		        	mCursor = MDB.rawQuery("select Item._id,Item.Name,Item.Mrp,Item.Stock,PriceList.Rate As Price,Item.ItemCheck from ItemTable Item " +
		        		" inner join PriceListTable PriceList on  Item._id=PriceList.ItemId where  PriceList.PriceListName =? ",new String[]{String.valueOf(PriceListId)});
		    		
		        	
		        	if (mCursor != null) {
		        		
		            
		            	mCursor.moveToFirst();
		            
		        	}
		        	CloseConnection();
		        	return mCursor;

		    	}
		    
		    
		    /**
		     * Returns the distinct item ids already ordered by the customer. This is the same
		     * subquery SelectItemDetails uses for its exclusion.
		     */
		    public Cursor checkitemselecton(int CustomerId) throws SQLException {
		    	
		        	Cursor mCursor;
		        	OpenConnection();
		        	mCursor = MDB.rawQuery("select distinct(Child.ItemId) as ItemId from OrderMasterTable Master inner join OrderChildTable Child on Master.Id=Child.OrderId where Master.CustomerId=?",new String[]{String.valueOf(CustomerId)});

		        	if (mCursor != null) {
		        		
		            
		            	mCursor.moveToFirst();
		            
		        	}
		        	CloseConnection();
		        	return mCursor;

		    	}
		    
		    
		    /**
		     * The join has no price list condition, so an item priced in several lists yields one
		     * row per list, with the cursor on the first.
		     */
		    public Cursor SelectItemcal(String ItemId) throws SQLException {
		    	
		        	Cursor mCursor;
		        	OpenConnection();
		        	mCursor = MDB.rawQuery("select Item.Stock as Stock,Item.TaxPercent as TaxPercent,Price.Rate as Rate from ItemTable Item inner join PriceListTable Price on Item._id=Price.ItemId where Item._id=? ",new String[]{ItemId});
		        	if (mCursor != null) {
		        		
		            
		            	mCursor.moveToFirst();
		            
		        	}
		        	CloseConnection();
		        	return mCursor;

		    	}
		    
		    /**
		     * Returns the Stock column of one item, or no row if the id is absent.
		     */
		    public Cursor SelectStock(int ItemId) throws SQLException {
		    	
	        	Cursor mCursor;
	        	OpenConnection();
	        	mCursor = MDB.rawQuery("select Stock from ItemTable where _id=? ",new String[]{String.valueOf(ItemId)});
	        	if (mCursor != null) {
	        		
	            
	            	mCursor.moveToFirst();
	            
	        	}
	        	CloseConnection();
	        	return mCursor;

		       }
		    
		    
		    /**
		     * Returns open bills for a customer, skipping rows whose Balance is exactly 0. The
		     * constant columns match the row shape of SelectOutstandingForEdit. For example, a
		     * bill with Balance 250 comes back with Pending 250, AdjustedAmount 0, IsCheck 0 and
		     * an empty _id.
		     */
		    public Cursor SelectOutstanding(int CustomerId) throws SQLException {
		    	
	        	Cursor mCursor;
	        	OpenConnection();
	        	mCursor = MDB.rawQuery("select Id as RcptId,CustomerId,Series,Vno,BillAmount,Balance,'' As _id,0 as IsCheck," +
	        			"0 as AdjustedAmount,Trn,ReferenceId,BillDate,Balance as Pending from Outstanding where Balance<>0 and CustomerId=? ",new String[]{String.valueOf(CustomerId)});
	        	if (mCursor != null) {
	        		
	            
	            	mCursor.moveToFirst();
	            
	        	}
	        	CloseConnection();
	        	return mCursor;

		       }
		    
		    /**
		     * Takes the amount as a String and stores it as given in the customer's Outstanding
		     * column.
		     */
		    public void updateCustomeroutstand(String amnt,int custid)
		    {
		    	OpenConnection();
		    	 ContentValues updatedValues = new ContentValues();
		         updatedValues.put("Outstanding", amnt);
		         MDB.update("CustomerTable", updatedValues, "_id="+custid,null);
		         CloseConnection();
		    }
		   
		    /**
		     * Merges orders, returns and receipts into one history list of number, Id, type label,
		     * amount and an empty _id, with the highest Id first. Returns always show '0.0' as the
		     * amount. UNION also removes rows that are identical in every column. Ids from the
		     * three tables are interleaved purely by value.
		     */
		    public Cursor fetchlastorderdetail(String CustId) throws SQLException {
		    	
		   	 
	        	
	        	Cursor mCursor;
	        	OpenConnection();
	        	
	        	
	        	mCursor = MDB.rawQuery("select OrderNo,Id,'Sales Order' As Name,Round(Total,2) As Amount,'' As _id From OrderMasterTable where  CustomerId=? " +
	        			"union select SRNo,Id,'Sales Return' As Name,'0.0' As Amount,'' As _id from SalesReturnMasterTable where CustomerId=? " +
	        			"union select RCPTNo,Id,'Reciept' As Name,Round(Amount,2) As Amount,'' As _id from RecieptMasterTable  where CutomerId=? order by Id desc", 
	        		new String[]{CustId,CustId,CustId });
	        	


	        	if (mCursor != null) {
	        		
	            
	            	mCursor.moveToFirst();
	            
	        	}
	        	CloseConnection();
	        	return mCursor;

		   }
		    
		    /**
		     * Returns the Outstanding column of one customer.
		     */
		    public Cursor selectcustomerOutstand(int CustId) throws SQLException {
		    	
		   	 
	        	
	        	Cursor mCursor;
	        	OpenConnection();
	        	
	        	
	        	mCursor = MDB.rawQuery("select Outstanding from CustomerTable where _id =?", 
	        		new String[]{String.valueOf(CustId) });
	        	


	        	if (mCursor != null) {
	        		
	            
	            	mCursor.moveToFirst();
	            
	        	}
	        	CloseConnection();
	        	return mCursor;

		   }
		    
		    
		    /**
		     * Returns one row per DeviceInfoTable row: the order series and the last used order
		     * number for TransId 1. ifnull turns a missing counter into 0, so before the first
		     * order it returns Number 0.
		     */
		    public Cursor selectOrderSeries() throws SQLException{
		    	String strSql;
		    	strSql  ="SELECT DeviceInfoTable.orderSeries,";
		    	strSql +="ifnull((SELECT LastVchNoTable.Number FROM LastVchNoTable WHERE lastVchNoTable.transId=1),0) ";
		    	strSql +="AS Number FROM DeviceInfoTable";
		    	
		    	Cursor mCursor;
		    	OpenConnection();
		    	mCursor = MDB.rawQuery(strSql,null);
		    	if (mCursor != null) {
		    		
		    	    
		        	mCursor.moveToFirst();
		        
		    	}
		    	CloseConnection();
		    	return mCursor;
		    }
		    
 /**
  * Same shape as selectOrderSeries, for the return series and TransId 2.
  */
 public Cursor selectSRSeries() throws SQLException{
		    	String strSql;
		    	strSql  ="SELECT DeviceInfoTable.SalesReturnSeries,";
		    	strSql +="ifnull((SELECT LastVchNoTable.Number FROM LastVchNoTable WHERE lastVchNoTable.transId=2),0) ";
		    	strSql +="AS Number FROM DeviceInfoTable";
		    	
		    	Cursor mCursor;
		    	OpenConnection();
		    	mCursor = MDB.rawQuery(strSql,null);
		    	if (mCursor != null) {
		    		
		    	    
		        	mCursor.moveToFirst();
		        
		    	}
		    	CloseConnection();
		    	return mCursor;
		    }

/**
 * Same shape as selectOrderSeries, for the receipt series and TransId 3.
 */
public Cursor selectRcptSeries() throws SQLException{
	   	String strSql;
	   	strSql  ="SELECT DeviceInfoTable.ReceiptSeries,";
	   	strSql +="ifnull((SELECT LastVchNoTable.Number FROM LastVchNoTable WHERE lastVchNoTable.transId=3),0) ";
	   	strSql +="AS Number FROM DeviceInfoTable";
	   	
	   	Cursor mCursor;
	   	OpenConnection();
	   	mCursor = MDB.rawQuery(strSql,null);
	   	if (mCursor != null) {
	   		
	   	    
	       	mCursor.moveToFirst();
	       
	   	}
	   	CloseConnection();
	   	return mCursor;
	   }
/**
 * Lists a customer's bills for editing a receipt. A bill settled by a receipt shows that receipt's
 * adjusted, balance and pending amounts with IsCheck 1. A bill with no receipt child shows its
 * current Balance as both Balance and Pending, with IsCheck 0 and RcptId 0. The filter keeps rows
 * linked to the given receipt or to none. Example: editing receipt 9, a bill adjusted by receipt 9
 * appears checked, and an untouched bill appears unchecked.
 */
public Cursor SelectOutstandingForEdit(int customerId,int receiptId) throws Exception
{
	try{
	OpenConnection();
	Cursor mCursor;
	mCursor=MDB.rawQuery("SELECT outstanding.Vno,outstanding.Series,outstanding.customerId,outstanding.billAmount,outstanding.Trn,outstanding.ReferenceId,outstanding.BillDate,"+
	"IFNULL(RecieptChildTable.AdjustedAmount,0) As AdjustedAmount,IFNULL(RecieptChildTable.balanceAmount,Outstanding.Balance) As Balance,"+
	"IFNULL(RecieptChildTable.PendingAmound,Outstanding.Balance) as Pending, case when RecieptChildTable.AdjustedAmount is null then 0 else 1 end As IsCheck,"+
	"IFNULL(RecieptMasterTable.Id,0) As RcptId "+
	"FROM outstanding "+
	"LEFT OUTER JOIN RecieptChildTable ON outstanding.Vno = RecieptChildTable.Vno "+
	"LEFT OUTER JOIN RecieptMasterTable ON RecieptChildTable.recieptId = recieptMasterTable.Id "+
	"Where Outstanding.CustomerId =? And (RcptId="+receiptId+" OR RcptId=0 )",new String[]{String.valueOf(customerId)});
	

	
	if (mCursor != null) {
		
    
    	mCursor.moveToFirst();
    
	}
	CloseConnection();
	return mCursor;
	}
	catch (Exception e)
	{
		throw e;
	}
	
}

/**
 * Returns the child rows of one receipt for one voucher number, with their series and adjusted
 * amount.
 */
public Cursor FetchReceiptChildEdit(int receiptId,int vno) throws Exception
{
	try{
	String strSql;
	strSql="Select Vno,Series,AdjustedAmount from RecieptChildTable where RecieptId="+ receiptId+" and Vno=?";
	OpenConnection();
	Cursor mCursor;
	mCursor = MDB.rawQuery(strSql,new String[] {String.valueOf(vno)});
	if (mCursor != null) {
		
    
    	mCursor.moveToFirst();
    
	}
	CloseConnection();
	return mCursor;
	}
	catch (Exception e)
	{
		throw e;
	}
	
}

/**
 * Applies the same update as UpdateOutstanding, taking a boxed Double balance: every Outstanding
 * row with this Vno gets it.
 */
public void UpdateVouchNoOutstanding(int vno,Double newBalance)
{
	OpenConnection();
	 ContentValues updatedValues = new ContentValues();
     updatedValues.put("Balance", newBalance);
     MDB.update("Outstanding", updatedValues, "Vno='"+vno+"'",null);
     CloseConnection();
	
}

/**
 * Reads the current Balance for a voucher number, aliased as lower-case balance.
 */
public Cursor FetchBalaceOutstanding(int vno) throws Exception
{
	try{
	String strSql;
	strSql="Select Balance as balance from Outstanding where Vno=?";
	OpenConnection();
	Cursor mCursor;
	mCursor = MDB.rawQuery(strSql,new String[] {String.valueOf(vno)});
	if (mCursor != null) {
		
    
    	mCursor.moveToFirst();
    
	}
	CloseConnection();
	return mCursor;
	}
	catch (Exception e)
	{
		throw e;
	}
	
}

/**
 * Applies the same reset as UpdateItemOrderedFlagUncheck: ItemCheck becomes 0 on every item.
 */
public void UpdateItemreturnedFlagUncheck(){
	
	String  strSql = "UPDATE ItemTable Set ItemCHeck = 0 ";
	OpenConnection();
	MDB.execSQL(strSql);
   	CloseConnection();
}

/**
 * Sets ItemCheck to 1 on every item that appears in any sales return of this customer.
 */
public void UpdateItemreturnedFlag(int customerId){
	
	String  strSql = "UPDATE ItemTable Set ItemCHeck = 1 WHERE ItemTable._id IN ";
	strSql+="(SELECT ItemId FROM SalesReturnChildTable INNER JOIN SalesReturnMasterTable ON SalesReturnChildTable.ReturnId =SalesReturnMasterTable.Id WHERE SalesReturnMasterTable.CustomerId=?)";
	OpenConnection();
	MDB.execSQL(strSql,new String[] {String.valueOf(customerId)});
   	CloseConnection();
}


/**
 * Returns every category with its CategoryCheck. The value is 1 for ids stored in
 * ItemCategoryFilterTable by UpdateCategoryFilter, and null for the rest because of the left join.
 * DISTINCT collapses the duplicates a repeated filter id would produce.
 */
public Cursor FetchItemCategory() 
{


	OpenConnection();
	
	String strSql ="select Distinct _id,CatName,CategoryCheck from ItemCategoryTable catogory left outer join ItemCategoryFilterTable filtertable on catogory._id=filtertable.CategoryId order by CatName";


	Cursor mCursor;
	mCursor = MDB.rawQuery(strSql,null);
	if (mCursor != null) {

	mCursor.moveToFirst();

	}
	CloseConnection();
	return mCursor;



}


/**
 * Replaces the filter. It clears the filter table, copies the string into every customer's
 * ItemCatFilter, then inserts one row per comma-separated id with CategoryCheck 1. For example,
 * "2,5" inserts rows for 2 and 5. An empty string splits into one empty element, so one row with
 * an empty CategoryId is inserted. A null string throws at split after the first two steps have
 * already run.
 */
public void UpdateCategoryFilter(String itemCategoryFilter)
{
	this.RemoveFilterTableData();
	this.UpdateCustomerFilter(itemCategoryFilter);
	String[] FilterIds;
	FilterIds= itemCategoryFilter.split(",");
	// One connection serves all the inserts; the two helpers above have already opened and closed
	// their own.
	this.OpenConnection();
	for(int i=0;i<FilterIds.length;i++)
	{
		ContentValues initialValues = new ContentValues();
         initialValues.put("CategoryId", FilterIds[i]);
         initialValues.put("CategoryCheck", 1);
         MDB.insert("ItemCategoryFilterTable", null,
                          initialValues);
             
	   	
	}

	this.CloseConnection();
	
}


/**
 * The null where clause writes the same filter string to every customer row.
 */
public void UpdateCustomerFilter(String itemCategoryFilter) 
{


	OpenConnection();

	ContentValues updatedValues = new ContentValues();

    updatedValues.put("ItemCatFilter", itemCategoryFilter);
    MDB.update("CustomerTable", updatedValues,null,null);
    CloseConnection();

}

/**
 * Deletes all filter rows. itemCategoryFilterTable resolves to ItemCategoryFilterTable because
 * SQLite ignores case in table names.
 */
public void RemoveFilterTableData()
{


	
	String strSql ="delete from itemCategoryFilterTable";


	OpenConnection();
	MDB.execSQL(strSql);
	CloseConnection();


}

/**
 * Return-side counterpart of fetchItemByNameOrder, with no category filter and no TaxPercent
 * column. With search text, the price list id is quoted into the SQL and only the LIKE pattern is
 * bound.
 */
public Cursor fetchItemByNameReturn(String inputText, int PriceListId) 
{

String StrSql;
	


		StrSql="select Item._id,Item.Name,Item.Mrp,Item.Stock,PriceList.Rate  As Price,Item.ItemCheck from ItemTable Item " +
		" inner join PriceListTable PriceList on  Item._id=PriceList.ItemId where PriceList.PriceListName ='"+String.valueOf(PriceListId)+"' and "+
		" Item.ListName Like ?";
	

	Cursor mCursor;
	OpenConnection();

	if (inputText == null || inputText.length () == 0)
	{
		mCursor = MDB.rawQuery("select Item._id,Item.Name,Item.Mrp,Item.Stock,PriceList.Rate  As Price,Item.ItemCheck from ItemTable Item " +
	" inner join PriceListTable PriceList on  Item._id=PriceList.ItemId where  PriceList.PriceListName =?",
	                		new String [] {String.valueOf(PriceListId)});
	}
	else
	{
		mCursor = MDB.rawQuery(StrSql,new String [] {"%"+inputText+"%"});
		
		
	}

	if (mCursor != null) {


    	mCursor.moveToFirst();

	}
	
	CloseConnection();
	return mCursor;



}

/**
 * Sets ItemCatFilter to an empty string on all customers. When that value is passed back, the item
 * queries treat it as no category filter.
 */
public void RemoveCustomerFilterData()
{


	OpenConnection();

	ContentValues updatedValues = new ContentValues();

    updatedValues.put("ItemCatFilter", "");
    MDB.update("CustomerTable", updatedValues,null,null);
    CloseConnection();

}

/**
 * Writes three named settings in turn. Each name must already exist as a ParameterTable row,
 * because UpdateparameterValues only updates.
 */
public void SaveParameters( boolean MinusStockChecking, boolean SendSms, boolean EnablePaymentmode)
{
	
	this.UpdateparameterValues("Minus Stock Checking",MinusStockChecking);
	this.UpdateparameterValues("Send SMS",SendSms);
	this.UpdateparameterValues("Enable Payment Mode",EnablePaymentmode);
	

}

/**
 * Matches by ParameterName and rewrites both name and value, with the boolean stored as 1 or 0. A
 * missing name changes zero rows and raises no error.
 */
public void UpdateparameterValues(String ParameterName,boolean Parametervalue) 
{


	OpenConnection();
	ContentValues updatedValues = new ContentValues();
    updatedValues.put("ParameterName", ParameterName);
    updatedValues.put("ParameterValue", Parametervalue);
    MDB.update("ParameterTable", updatedValues, "ParameterName=?",new String[] {ParameterName});
    CloseConnection();

}

/**
 * Returns every ParameterTable row and column.
 */
public Cursor FetchParametrs() 
{


	OpenConnection();
	
	String strSql ="select * from ParameterTable";


	Cursor mCursor;
	mCursor = MDB.rawQuery(strSql,null);
	if (mCursor != null) {

	mCursor.moveToFirst();

	}
	CloseConnection();
	return mCursor;



}


/**
 * For each item, sums Orderquantity across all order lines beside current Stock. Items never
 * ordered show 0 because of the left join and IFNULL. Grouping by Name and Stock merges items that
 * share both values into one row. Example: an item with lines of 3 and 4 shows OrderQty 7.
 */
public Cursor Select_StockReport()
{
	OpenConnection();
	
	String strSql ="SELECT '' As _id,Name,IFNULL(SUM(Orderquantity) ,0)As OrderQty,Stock FROM ItemTable LEFT OUTER JOIN OrderChildTable ON ItemTable._id = OrderChildTable.ItemId GROUP BY Name,Stock";


	Cursor mCursor;
	mCursor = MDB.rawQuery(strSql,null);
	if (mCursor != null) {

	mCursor.moveToFirst();

	}
	CloseConnection();
	return mCursor;
	
	
}


/**
 * Produces one row per order, not per customer, so a customer with two orders appears twice.
 */
public Cursor Select_OrderSummaryReport()
{
	OpenConnection();
	
	String strSql ="SELECT '' As _id,CustomerTable.Name as Name,OrderMasterTable.Total as Amount FROM CustomerTable INNER JOIN OrderMasterTable ON CustomerTable._id = OrderMasterTable.CustomerId";


	Cursor mCursor;
	mCursor = MDB.rawQuery(strSql,null);
	if (mCursor != null) {

	mCursor.moveToFirst();

	}
	CloseConnection();
	return mCursor;
	
	
}


/**
 * Produces one row per receipt, joined to the customer through CutomerId. Receipts whose customer
 * is missing are left out.
 */
public Cursor Select_ReceiptSummaryReport()
{
	OpenConnection();
	
	String strSql ="SELECT '' As _id,CustomerTable.Name as Name,RecieptMasterTable.Amount as Amount FROM CustomerTable INNER JOIN RecieptMasterTable ON CustomerTable._id = RecieptMasterTable.CutomerId";

	
	Cursor mCursor;
	mCursor = MDB.rawQuery(strSql,null);
	if (mCursor != null) {

	mCursor.moveToFirst();

	}
	CloseConnection();
	return mCursor;
	
	
}

		    
}
