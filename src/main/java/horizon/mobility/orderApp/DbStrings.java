/*
 * Defines the table names, column names and CREATE TABLE statements for the app's local database,
 * in SQLite syntax. Each CREATE_TABLE_ string is built from the name constants declared just above
 * it. A renamed constant therefore changes both the schema and every query that uses the same
 * constant. Every statement uses "if not exists", so running it against a database that already
 * has the table leaves that table and its columns unchanged. No statement declares a foreign key,
 * so the statements can be run in any order.
 */
package horizon.mobility.orderApp;

/**
 * Holds only static final String constants, grouped per table: first the table name, then its
 * column names, then the statement that creates the table from those names.
 */
public class DbStrings {
	public static final String PARAMETER_TABLE = "ParameterTable";
	public static final String PARAMETER_NAME = "ParameterName";
	public static final String PARAMETER_VALUE = "ParameterValue";
	/**
	 * ParameterName has no key or UNIQUE constraint, so the schema does not stop two rows from
	 * sharing a name. ParameterValue gets 0 when an insert leaves it out, and its Boolean type
	 * gives it numeric affinity, so a text "1" is stored as the number 1.
	 */
	public static final String CREATE_TABLE_PARAMETERTABLE = "CREATE TABLE if not exists "
		       + PARAMETER_TABLE + " ("
		       + PARAMETER_NAME + ","
		       + PARAMETER_VALUE + "  Boolean DEFAULT 0 );";
	
	public static final String LOGIN_TABLE = "LoginTable";
	/**
	 * This table, and the route, customer, item and item-category tables, name their row id "_id",
	 * while the other tables use "Id". Queries must take the id column from each table's own
	 * constant.
	 */
	public static final String LOGIN_KEY_ROWID = "_id";
	public static final String LOGIN_KEY_USERNAME = "Username";
	public static final String LOGIN_KEY_PASSWORD = "Password";

	/**
	 * With AUTOINCREMENT, row ids keep rising and are not handed out again after a row is deleted.
	 * Username and Password have no declared type, so each value is kept in the form it was
	 * written.
	 */
	public static final String CREATE_TABLE_LOGIN = "CREATE TABLE if not exists "
	       + LOGIN_TABLE + " ("
	       + LOGIN_KEY_ROWID + " integer PRIMARY KEY autoincrement,"
	       + LOGIN_KEY_USERNAME + ","
	       + LOGIN_KEY_PASSWORD + ", UNIQUE (" + LOGIN_KEY_ROWID + "));";
	
	public static final String ROUTE_TABLE = "RouteTable";
	public static final String ROUTE_KEY_ROWID = "_id";
	public static final String ROUTE_KEY_NAME = "Name";
	public static final String ROUTE_KEY_LISTNAME = "ListName";
	/**
	 * Same layout as the login table: an autoincrement id plus two untyped text-holding columns,
	 * Name and ListName.
	 */
	public static final String CREATE_TABLE_ROUTE= "CREATE TABLE if not exists "
			       + ROUTE_TABLE + " ("
			       + ROUTE_KEY_ROWID + " integer PRIMARY KEY autoincrement,"
			       + ROUTE_KEY_NAME + ","
			       + ROUTE_KEY_LISTNAME + ", UNIQUE (" + ROUTE_KEY_ROWID + "));";

	public static final String CUSTOMER_TABLE = "CustomerTable";
	public static final String CUSTOMER_KEY_ROWID = "_id";
	public static final String CUSTOMER_KEY_NAME = "Name";
	/**
	 * The Integer type gives this column integer affinity, so a route id written as the text "3"
	 * is stored as the integer 3 and compares equal to 3 in a WHERE clause.
	 */
	public static final String CUSTOMER_KEY_ROUTEID = "RouteId";
	public static final String CUSTOMER_KEY_ADDRESS = "Address";
	/**
	 * Declared without a type in the statement below, so an outstanding figure is kept exactly as
	 * written. The Balance column of the bill table, by contrast, is declared Real.
	 */
	public static final String CUSTOMER_KEY_OUTSTANDING = "Outstanding";
	public static final String CUSTOMER_KEY_LASTBILLDATE = "LastBillDate";
	public static final String CUSTOMER_KEY_PRICELISTID = "PriceListId";
	public static final String CUSTOMER_KEY_SALESORDER = "IsSalesOrder";
	public static final String CUSTOMER_KEY_RECEIPT = "IsReceipt";
	public static final String CUSTOMER_KEY_RETURN = "IsReturn";
	public static final String CUSTOMER_KEY_ISNEW= "IsNew";
	public static final String CUSTOMER_KEY_LISTNAME= "ListName";
	public static final String CUSTOMER_KEY_MOBILENUMBER= "MobileNo";
	public static final String CUSTOMER_KEY_LANDNUMBER= "LandNo";
	public static final String CUSTOMER_KEY_TINNO= "TinNo";
	public static final String CUSTOMER_KEY_FOODLISCENCENO= "FoodLiscenceNo";
	public static final String CUSTOMER_KEY_ITEMCAT= "ItemCatFilter";
	public static final String CUSTOMER_KEY_SOURCEID= "SourceId";
	



	/**
	 * Of the customer columns, RouteId, PriceListId and SourceId are Integer. The four flags
	 * IsSalesOrder, IsReceipt, IsReturn and IsNew default to 0 when an insert omits them. Every
	 * other column is untyped.
	 */
	public static final String CREATE_TABLE_CUSTOMER= "CREATE TABLE if not exists "
			+ CUSTOMER_TABLE + " ("
			+ CUSTOMER_KEY_ROWID + " integer PRIMARY KEY autoincrement,"
			+ CUSTOMER_KEY_NAME + ","
			+ CUSTOMER_KEY_ROUTEID + " Integer ,"
			+ CUSTOMER_KEY_ADDRESS + ","
			+ CUSTOMER_KEY_OUTSTANDING + ","
			+ CUSTOMER_KEY_LASTBILLDATE + ","
			+ CUSTOMER_KEY_PRICELISTID + " Integer ,"
			+ CUSTOMER_KEY_SALESORDER + " Boolean DEFAULT 0,"
			+ CUSTOMER_KEY_RECEIPT + " Boolean DEFAULT 0,"
			+ CUSTOMER_KEY_RETURN+ " Boolean DEFAULT 0,"
			+ CUSTOMER_KEY_ISNEW+ " Boolean DEFAULT 0,"
			+ CUSTOMER_KEY_LISTNAME+ ","
			+ CUSTOMER_KEY_MOBILENUMBER+ ","
			+ CUSTOMER_KEY_LANDNUMBER+ ","
			+ CUSTOMER_KEY_TINNO+ ","
			+ CUSTOMER_KEY_FOODLISCENCENO+ ","
			+ CUSTOMER_KEY_ITEMCAT+ ","
			+ CUSTOMER_KEY_SOURCEID + " Integer, UNIQUE (" + CUSTOMER_KEY_ROWID + "));";
	
	/**
	 * The table name is the same string as CUSTOMER_KEY_OUTSTANDING. One is a table here and the
	 * other is a column of CustomerTable, so each constant must be used only in its own role.
	 */
	public static final String BILL_TABLE = "Outstanding";
	public static final String BILL_KEY_ROWID = "Id";
	public static final String BILL_KEY_CUSTOMERID = "CustomerId";
	public static final String BILL_KEY_TRN = "Trn";
	public static final String BILL_KEY_REFERENCEID = "ReferenceId";
	public static final String BILL_KEY_SERIES = "Series";
	public static final String BILL_KEY_VNO = "Vno";
	public static final String BILL_KEY_BILLAMOUNT= "BillAmount";
	public static final String BILL_KEY_BILLDATE= "BillDate";
	public static final String BILL_KEY_NOOFDAYS= "NoofDays";
	public static final String BILL_KEY_BALANCE= "Balance";

	/**
	 * The Real affinity on BillAmount and Balance turns an integer 250 into 250.0 on storage. Trn,
	 * ReferenceId, Vno and NoofDays take integer affinity. Series and BillDate are untyped, so a
	 * date is kept in whatever form the caller writes it.
	 */
	public static final String CREATE_TABLE_BILL= "CREATE TABLE if not exists "
			+ BILL_TABLE + " ("
			+ BILL_KEY_ROWID + " integer PRIMARY KEY autoincrement,"
			+ BILL_KEY_CUSTOMERID + " Integer,"
			+ BILL_KEY_TRN + " integer,"
			+ BILL_KEY_REFERENCEID + " integer,"
			+ BILL_KEY_SERIES + ","
			+ BILL_KEY_VNO + " integer,"
			+ BILL_KEY_BILLAMOUNT + " Real,"
			+ BILL_KEY_BILLDATE+ ","
			+ BILL_KEY_NOOFDAYS+ " Integer,"
			+ BILL_KEY_BALANCE + " Real, UNIQUE (" + BILL_KEY_ROWID + "));";

	public static final String ITEM_TABLE = "ItemTable";
	public static final String ITEM_KEY_ROWID = "_id";
	public static final String ITEM_KEY_NAME = "Name";
	public static final String ITEM_KEY_CODE = "Code";
	public static final String ITEM_KEY_MRP = "Mrp";
	public static final String ITEM_KEY_STOCK = "Stock";
	public static final String ITEM_KEY_TAXPERCENT = "TaxPercent";
	public static final String ITEM_KEY_UNIT = "Unit";
	public static final String ITEM_KEY_CATEGORYID = "CategoryId";
	public static final String ITEM_KEY_GROUPNAME = "GroupName";
	public static final String ITEM_KEY_LISTNAME = "ListName";
	public static final String ITEM_KEY_SOURCEID = "SourceId";
	public static final String ITEM_KEY_ISCHECK = "ItemCheck";

	
	/**
	 * Stock is Real and CategoryId and SourceId are Integer, while Mrp and TaxPercent have no type
	 * and keep values as written. ItemCheck starts at 0 for any insert that leaves it out.
	 */
	public static final String CREATE_TABLE_ITEM= "CREATE TABLE if not exists "
			+ ITEM_TABLE + " ("
			+ ITEM_KEY_ROWID + " integer PRIMARY KEY autoincrement,"
			+ ITEM_KEY_NAME + ","
			+ ITEM_KEY_CODE + ","
			+ ITEM_KEY_MRP + ","
			+ ITEM_KEY_STOCK + " Real,"
			+ ITEM_KEY_TAXPERCENT + ","
			+ ITEM_KEY_UNIT + ","
			+ ITEM_KEY_CATEGORYID + " Integer,"
			+ ITEM_KEY_GROUPNAME + ","
			+ ITEM_KEY_LISTNAME+ ","
			+ ITEM_KEY_SOURCEID+ " Integer,"
			+ ITEM_KEY_ISCHECK + " BOOLEAN DEFAULT 0, UNIQUE (" + ITEM_KEY_ROWID + "));";

	public static final String ITEM_CATEGORY_TABLE = "ItemCategoryTable";
	public static final String ITEM_CATEGORY_ROWID = "_id";
	public static final String ITEM_CATEGORY_NAME= "CatName";

	/**
	 * Holds one name per category under an autoincrement id. ItemTable.CategoryId and the filter
	 * table's CategoryId hold these ids by value only, since no reference constraint is declared.
	 */
	public static final String CREATE_TABLE_ITEMCATEGORY= "CREATE TABLE if not exists "
			+ ITEM_CATEGORY_TABLE + " ("
			+ ITEM_CATEGORY_ROWID + " integer PRIMARY KEY autoincrement,"
			+ ITEM_CATEGORY_NAME + ", UNIQUE (" + ITEM_CATEGORY_ROWID + "));";
	
	public static final String ITEM_CATEGORYFILTER_TABLE = "ItemCategoryFilterTable";
	public static final String ITEM_CATEGORYFILTER_CATID = "CategoryId";
	public static final String ITEM_CATEGORYFILTER_CATEGORYCHECK = "CategoryCheck";
	/**
	 * Declares no key at all, so the same CategoryId can appear in more than one row.
	 * CategoryCheck defaults to 0 when an insert omits it.
	 */
	public static final String CREATE_TABLE_ITEMCATEGORYFILTER= "CREATE TABLE if not exists "
			+ ITEM_CATEGORYFILTER_TABLE + " ("
			+ ITEM_CATEGORYFILTER_CATID + " integer,"
			+ ITEM_CATEGORYFILTER_CATEGORYCHECK + " Boolean DEFAULT 0);";
	
	public static final String PRICELIST_TABLE = "PriceListTable";
	public static final String PRICELIST_KEY_ROWID = "Id";
	public static final String PRICELIST_KEY_ITEMID = "ItemId";
	public static final String PRICELIST_KEY_PRICELISTNAME = "PriceListName";
	public static final String PRICELIST_KEY_MRP = "Mrp";
	public static final String PRICELIST_KEY_RATE = "Rate";
	public static final String PRICELIST_KEY_DISCOUNTPERCENT = "DiscountPercent";
	public static final String PRICELIST_KEY_DISCOUNTAMOUNT = "DiscountAmount";
	public static final String PRICELIST_KEY_LISTNAME = "ListName";
	
	/**
	 * Every column except the id is untyped, including ItemId, Mrp, Rate and the discount values.
	 * Numbers are kept in the form they were inserted, whether text or numeric.
	 */
	public static final String CREATE_TABLE_PRICELIST= "CREATE TABLE if not exists "
			+ PRICELIST_TABLE + " ("
			+ PRICELIST_KEY_ROWID + " integer PRIMARY KEY autoincrement,"
			+ PRICELIST_KEY_ITEMID + ","
			+ PRICELIST_KEY_PRICELISTNAME + ","
			+ PRICELIST_KEY_MRP + ","
			+ PRICELIST_KEY_RATE+ ","
			+ PRICELIST_KEY_DISCOUNTPERCENT+ ","
			+ PRICELIST_KEY_DISCOUNTAMOUNT+ ","
			+ PRICELIST_KEY_LISTNAME + ", UNIQUE (" + PRICELIST_KEY_ROWID + "));";
	
	public static final String PRICELISTMASTER_TABLE = "PricelistMaster";
	public static final String PRICELISTMASTER_KEY_ROWID = "Id";
	public static final String PRICELISTMASTER_KEY_NAME = "Name";
	public static final String PRICELISTMASTER_KEY_LISTNAME = "ListName";
	/**
	 * Only Id, Name and ListName. Name is untyped, like PriceListTable.PriceListName.
	 */
	public static final String CREATE_TABLE_PRICELISTMASTER= "CREATE TABLE if not exists "
			+ PRICELISTMASTER_TABLE + " ("
			+ PRICELISTMASTER_KEY_ROWID + " integer PRIMARY KEY autoincrement,"
			+ PRICELISTMASTER_KEY_NAME + ","
			+ PRICELISTMASTER_KEY_LISTNAME + ", UNIQUE (" + PRICELISTMASTER_KEY_ROWID + "));";
	
	public static final String ORDERMASTER_TABLE = "OrderMasterTable";
	public static final String ORDERMASTER_KEY_ROWID = "Id";
	public static final String ORDERMASTER_KEY_ORDERSERIES = "OrderSeries";
	public static final String ORDERMASTER_KEY_ORDERNO = "OrderNo";
	public static final String ORDERMASTER_KEY_CUSTOMERID = "CustomerId";
	public static final String ORDERMASTER_KEY_ORDERDATE = "OrderDate";
	public static final String ORDERMASTER_KEY_TOTAL = "Total";
	public static final String ORDERMASTER_KEY_ISCASH = "IsCash";
	/**
	 * CustomerId is Integer and IsCash defaults to 0. OrderSeries, OrderNo, OrderDate and Total
	 * are untyped, so Total keeps whatever numeric or text form the caller writes.
	 */
	public static final String CREATE_TABLE_ORDERMASTER= "CREATE TABLE if not exists "
			+ ORDERMASTER_TABLE + " ("
			+ ORDERMASTER_KEY_ROWID + " integer PRIMARY KEY autoincrement,"
			+ ORDERMASTER_KEY_ORDERSERIES + ","
			+ ORDERMASTER_KEY_ORDERNO + ","
			+ ORDERMASTER_KEY_CUSTOMERID + " Integer ,"
			+ ORDERMASTER_KEY_ORDERDATE + ","
			+ ORDERMASTER_KEY_TOTAL+ ","
			+ ORDERMASTER_KEY_ISCASH + " Boolean DEFAULT 0, UNIQUE (" + ORDERMASTER_KEY_ROWID + "));";
	
	public static final String RECIEPTMASTER_TABLE = "RecieptMasterTable";
	public static final String RECIEPTMASTER_KEY_ROWID = "Id";
	public static final String RECIEPTMASTER_KEY_RCPTSERIES = "RCPTSeries";
	public static final String RECIEPTMASTER_KEY_RCPTNO = "RCPTNo";
	public static final String RECIEPTMASTER_KEY_RCPTDATE = "RCPTDate";
	/**
	 * The stored column name is exactly this constant's value, which differs from the CustomerId
	 * columns of the other tables. Any query on receipts by customer must use this constant rather
	 * than one from another table.
	 */
	public static final String RECIEPTMASTER_KEY_CUSTOMERID = "CutomerId";
	public static final String RECIEPTMASTER_KEY_ISMANNUAL = "IsMannual";
	public static final String RECIEPTMASTER_KEY_ISCHEQUE = "IsCheque";
	public static final String RECIEPTMASTER_KEY_CHEQUEDATE = "ChequeDate";
	public static final String RECIEPTMASTER_KEY_CHEQUENO = "ChequeNo";
	public static final String RECIEPTMASTER_KEY_AMOUNT = "Amount";
	/**
	 * IsMannual and IsCheque declare no DEFAULT. An insert that omits them therefore leaves NULL,
	 * not 0 as in the other flag columns, and a test such as "= 0" does not match those rows.
	 * RCPTNo and ChequeNo are Integer and Amount is Real.
	 */
	public static final String CREATE_TABLE_RECIEPTMASTER= "CREATE TABLE if not exists "
			+ RECIEPTMASTER_TABLE + " ("
			+ RECIEPTMASTER_KEY_ROWID + " integer PRIMARY KEY autoincrement,"
			+ RECIEPTMASTER_KEY_RCPTSERIES + ","
			+ RECIEPTMASTER_KEY_RCPTNO + " Integer,"
			+ RECIEPTMASTER_KEY_RCPTDATE + " ,"
			+ RECIEPTMASTER_KEY_CUSTOMERID + " Integer,"
			+ RECIEPTMASTER_KEY_ISMANNUAL + " Boolean,"
			+ RECIEPTMASTER_KEY_ISCHEQUE + " Boolean,"
			+ RECIEPTMASTER_KEY_CHEQUEDATE + ","
			+ RECIEPTMASTER_KEY_CHEQUENO + " Integer,"
			+ RECIEPTMASTER_KEY_AMOUNT + " Real, UNIQUE (" + RECIEPTMASTER_KEY_ROWID + "));";
	
	public static final String SALESRETURNMASTER_TABLE  = "SalesReturnMasterTable";
	public static final String SALESRETURNMASTER_KEY_ROWID = "Id";
	public static final String SALESRETURNMASTER_KEY_SRSERIES = "SRSeries";
	public static final String SALESRETURNMASTER_KEY_SRNO = "SRNo";
	public static final String SALESRETURNMASTER_KEY_CUSTOMERID = "CustomerId";
	public static final String SALESRETURNMASTER_KEY_RETURNDATE = "ReturnDate";
	public static final String SALESRETURNMASTER_KEY_AMOUNT = "ReturnAmount";
	/**
	 * CustomerId is Integer and ReturnAmount is Real, while SRSeries, SRNo and ReturnDate are
	 * untyped.
	 */
	public static final String CREATE_TABLE_SALESRETURNMASTER  = "CREATE TABLE if not exists "
			+ SALESRETURNMASTER_TABLE + " ("
			+ SALESRETURNMASTER_KEY_ROWID + " integer PRIMARY KEY autoincrement,"
			+ SALESRETURNMASTER_KEY_SRSERIES + ","
			+ SALESRETURNMASTER_KEY_SRNO + ","
			+ SALESRETURNMASTER_KEY_CUSTOMERID + " Integer,"
			+ SALESRETURNMASTER_KEY_RETURNDATE + ","
			+ SALESRETURNMASTER_KEY_AMOUNT + " Real, UNIQUE (" + SALESRETURNMASTER_KEY_ROWID + "));";
	
	
	public static final String ORDERCHILD_TABLE = "OrderChildTable";
	public static final String ORDERCHILD_KEY_ROWID = "Id";
	public static final String ORDERCHILD_KEY_ORDERID = "OrderId";
	public static final String ORDERCHILD_KEY_ITEMID = "ItemId";
	public static final String ORDERCHILD_KEY_ITEMRATE = "ItemRate";
	public static final String ORDERCHILD_KEY_ORDERQUANTITY = "Orderquantity";
	public static final String ORDERCHILD_KEY_FREEQUANTITY = "FreeQuantity";
	public static final String ORDERCHILD_KEY_REPLACEMENTQUANTITY = "Repalcementquantity";
	public static final String ORDERCHILD_KEY_DISCOUNTPERCENT = "DiscountPercent";
	public static final String ORDERCHILD_KEY_DISCOUNTAMOUNT= "DiscountAmount";
	public static final String ORDERCHILD_KEY_DISCOUNTTOTAL = "DiscountTotal";
	public static final String ORDERCHILD_KEY_SCHEMEPERCENT = "SchemePercent";
	/**
	 * The stored column name is exactly this string, so queries and inserts must use the constant
	 * rather than retyping the name.
	 */
	public static final String ORDERCHILD_KEY_SCHEMEAMOUNT= "SchemeAmout";
	public static final String ORDERCHILD_KEY_SCHEMETOTAL = "SchemeTotal";
	public static final String ORDERCHILD_KEY_TOTALAMOUNT = "TotalAmount";
	
	/**
	 * Every column after OrderId and ItemId is Real, including quantities and percentages. A rate
	 * of 12 is stored as 12.0, and an order quantity of 3 is stored as 3.0.
	 */
	public static final String CREATE_TABLE_ORDERCHILD= "CREATE TABLE if not exists "
			+ ORDERCHILD_TABLE + " ("
			+ ORDERCHILD_KEY_ROWID + " integer PRIMARY KEY autoincrement,"
			+ ORDERCHILD_KEY_ORDERID + " integer,"
			+ ORDERCHILD_KEY_ITEMID + " Integer ,"
			+ ORDERCHILD_KEY_ITEMRATE + " Real ,"
			+ ORDERCHILD_KEY_ORDERQUANTITY + " Real ,"
			+ ORDERCHILD_KEY_FREEQUANTITY + " Real ,"
			+ ORDERCHILD_KEY_REPLACEMENTQUANTITY + " Real ,"
			+ ORDERCHILD_KEY_DISCOUNTPERCENT + " Real ,"
			+ ORDERCHILD_KEY_DISCOUNTAMOUNT + " Real ,"
			+ ORDERCHILD_KEY_DISCOUNTTOTAL + " Real ,"
			+ ORDERCHILD_KEY_SCHEMEPERCENT + " Real ,"
			+ ORDERCHILD_KEY_SCHEMEAMOUNT + " Real ,"
			+ ORDERCHILD_KEY_SCHEMETOTAL + " Real ,"
			+ ORDERCHILD_KEY_TOTALAMOUNT+ " Real , UNIQUE (" + ORDERCHILD_KEY_ROWID + "));";
	
	/**
	 * Keyed by its own autoincrement Id. The ItemId and CustomerId values sit in untyped columns,
	 * so matching them against Integer ids elsewhere depends on the form in which they were
	 * written.
	 */
	public static final String REPORT_TABLE = "ReportTable";
	public static final String REPORT_KEY_ROWID = "Id";
	public static final String REPORT_KEY_ITEMID = "ItemId";
	public static final String REPORT_KEY_CUSTOMERID = "CustomerId";
	public static final String REPORT_KEY_LASTORDERQTY = "LastOrderQty";
	public static final String REPORT_KEY_LASTBILLQTY = "LastBillQty";
	public static final String REPORT_KEY_LASTSUPLYQUANTITY = "LastSuplyQty";
	
	/**
	 * All data columns are untyped.
	 */
	public static final String CREATE_TABLE_REPORT= "CREATE TABLE if not exists "
			+ REPORT_TABLE + " ("
			+ REPORT_KEY_ROWID + " integer PRIMARY KEY autoincrement,"
			+ REPORT_KEY_ITEMID + ","
			+ REPORT_KEY_CUSTOMERID + ","
			+ REPORT_KEY_LASTORDERQTY + ","
			+ REPORT_KEY_LASTBILLQTY + ","
			+ REPORT_KEY_LASTSUPLYQUANTITY + ", UNIQUE (" + REPORT_KEY_ROWID + "));";
	
	public static final String LASTVCHNUMBER_TABLE = "LastVchNoTable";
	public static final String LASTVCHNUMBER_KEY_ROWID = "Id";
	public static final String LASTVCHNUMBER_KEY_TRANSID = "TransId";
	public static final String LASTVCHNUMBER_KEY_SERIES = "Series";
	public static final String LASTVCHNUMBER_KEY_NUMBER = "Number";
	/**
	 * TransId, Series and Number are untyped, and nothing makes a TransId and Series pair unique.
	 * Two rows for the same pair can therefore coexist.
	 */
	public static final String CREATE_TABLE_LASTVCHNUMBER= "CREATE TABLE if not exists "
			+ LASTVCHNUMBER_TABLE + " ("
			+ LASTVCHNUMBER_KEY_ROWID + " integer PRIMARY KEY autoincrement,"
			+ LASTVCHNUMBER_KEY_TRANSID + ","
			+ LASTVCHNUMBER_KEY_SERIES + ","
			+ LASTVCHNUMBER_KEY_NUMBER +", UNIQUE (" + LASTVCHNUMBER_KEY_ROWID + "));";
	
	public static final String RECIEPTCHILD_TABLE = "RecieptChildTable";
	public static final String RECIEPTCHILD_KEY_ROWID = "Id";
	public static final String RECIEPTCHILD_KEY_RECIEPTID  = "RecieptId";
	public static final String RECIEPTCHILD_KEY_TRN = "Trn";
	public static final String RECIEPTCHILD_KEY_REFERENCEID = "ReferenceId";
	public static final String RECIEPTCHILD_KEY_SERIES = "Series";
	public static final String RECIEPTCHILD_KEY_VNO = "Vno";
	public static final String RECIEPTCHILD_KEY_PENDINGAMOUNT = "PendingAmound";
	public static final String RECIEPTCHILD_KEY_ADJUSTEDAMOUNT= "AdjustedAmount";
	public static final String RECIEPTCHILD_KEY_BALANCEAMOUNT  = "BalanceAmount";
	public static final String RECIEPTCHILD_KEY_TRANDATE= "TranDate";
	/**
	 * The columns are created in a different order from the constants above: Id, RecieptId,
	 * Series, Vno, Trn, ReferenceId, then the three Real amounts and TranDate. An insert without a
	 * column list, or code that reads a SELECT * cursor by position, follows this order.
	 */
	public static final String CREATE_TABLE_RECIEPTCHILD = "CREATE TABLE if not exists "
			+ RECIEPTCHILD_TABLE + " ("
			+ RECIEPTCHILD_KEY_ROWID + " integer PRIMARY KEY autoincrement,"
			+ RECIEPTCHILD_KEY_RECIEPTID + " integer,"
			+ RECIEPTCHILD_KEY_SERIES  + ", "
			+ RECIEPTCHILD_KEY_VNO  + " integer,"
			+ RECIEPTCHILD_KEY_TRN  + " integer,"
			+ RECIEPTCHILD_KEY_REFERENCEID  + " integer,"
			+ RECIEPTCHILD_KEY_PENDINGAMOUNT  + " Real,"
			+ RECIEPTCHILD_KEY_ADJUSTEDAMOUNT  + " Real,"
			+ RECIEPTCHILD_KEY_BALANCEAMOUNT  + " Real ,"
			+ RECIEPTCHILD_KEY_TRANDATE  + ", UNIQUE (" + RECIEPTCHILD_KEY_ROWID + "));";
	
	public static final String SALESRETURNCHILD_TABLE = "SalesReturnChildTable";
	public static final String SALESRETURNCHILD_KEY_ROWID = "Id";
	public static final String SALESRETURNCHILD_KEY_RETURNID = "ReturnId";
	public static final String SALESRETURNCHILD_KEY_ITEMID = "ItemId";
	public static final String SALESRETURNCHILD_KEY_ITEMMRP = "ItemMrp";
	public static final String SALESRETURNCHILD_KEY_ISDAMAGE = "IsDamage";
	public static final String SALESRETURNCHILD_KEY_RETURNQUANTITY = "ReturnQuantity";
	/**
	 * ReturnId and ItemId are Integer, while ItemMrp and ReturnQuantity are Real. IsDamage is 0
	 * unless the insert sets it.
	 */
	public static final String CREATE_TABLE_SALESRETURNCHILD = "CREATE TABLE if not exists "
			+ SALESRETURNCHILD_TABLE+ " ("
			+ SALESRETURNCHILD_KEY_ROWID + " integer PRIMARY KEY autoincrement,"
			+ SALESRETURNCHILD_KEY_RETURNID  + " Integer,"
			+ SALESRETURNCHILD_KEY_ITEMID + " Integer,"
			+ SALESRETURNCHILD_KEY_ITEMMRP + " Real ,"
			+ SALESRETURNCHILD_KEY_ISDAMAGE + " BOOLEAN DEFAULT 0,"
			+ SALESRETURNCHILD_KEY_RETURNQUANTITY  + " Real, UNIQUE (" + SALESRETURNCHILD_KEY_ROWID + "));";
	
	
	public static final String DEVICE_TABLE = "DeviceInfoTable";
	public static final String DEVICE_KEY_ROWID = "Id";
	public static final String DEVICE_KEY_DEVICEID = "DeviceID";
	public static final String DEVICE_KEY_DEVICENAME = "DeviceName";
	public static final String DEVICE_KEY_DEVICEKEY = "DeviceKey";
	public static final String DEVICE_KEY_SALESMANNAME = "SalesManName";
	public static final String DEVICE_KEY_ORDERSERIES = "OrderSeries";
	public static final String DEVICE_KEY_RECEIPTSERIES = "ReceiptSeries";
	public static final String DEVICE_KEY_SALESRETURNSERIES = "SalesReturnSeries";
	
	
	/**
	 * Every column except the autoincrement Id is untyped, so values are kept as written. Nothing
	 * limits the table to a single row.
	 */
	public static final String CREATE_TABLE_DEVICE = "CREATE TABLE if not exists "
			+ DEVICE_TABLE + " ("
			+ DEVICE_KEY_ROWID + " integer PRIMARY KEY autoincrement,"
			+ DEVICE_KEY_DEVICEID + ","
			+ DEVICE_KEY_DEVICENAME + ","
			+ DEVICE_KEY_DEVICEKEY + ","
			+ DEVICE_KEY_SALESMANNAME + ","
			+ DEVICE_KEY_ORDERSERIES + ","
			+ DEVICE_KEY_RECEIPTSERIES + ","
			+ DEVICE_KEY_SALESRETURNSERIES + ", UNIQUE (" + DEVICE_KEY_ROWID + "));";
}
