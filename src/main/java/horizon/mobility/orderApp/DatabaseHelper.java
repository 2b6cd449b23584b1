/*
 * Creates and seeds the app's local SQLite database for customers, items, orders, returns,
 * receipts and device settings. The constructor records the context and the device's Android ID.
 * SQLiteOpenHelper later calls onCreate on the first open of a missing database file, or onUpgrade
 * when the stored version is lower than DATABASE_VERSION. onCreate builds every table, inserts the
 * default login, parameter and device rows, and then asks the media scanner to index the database
 * file.
 */
package horizon.mobility.orderApp;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.Settings.Secure;

import java.io.File;

public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Kept so onCreate, which runs long after construction, can send the media-scan broadcast.
	 */
	private Context Cntxt;

	/**
	 * Raising this number makes the next open run onUpgrade, which wipes every table and reseeds
	 * it.
	 */
	private static final int DATABASE_VERSION = 1;

	/**
	 * Read once in the constructor and written as DeviceID in the seeded device row, so it must be
	 * set before the first open.
	 */
	private String android_id;
	
	DatabaseHelper(Context context, String DATABASE_NAME) {
		// No file is opened here; the database is created or upgraded only when a readable or
		// writable database is first requested.
		super(context,  DATABASE_NAME, null, DATABASE_VERSION);
		Cntxt = context;
		
		android_id = Secure.getString(context.getContentResolver(),
                Secure.ANDROID_ID);
	}

	/**
	 * Converts the path to a file Uri and broadcasts a scan request for it, so tools that browse
	 * media storage can see the database file.
	 */
	private void scanMedia(Context context, String path) {
		File file = new File(path);
		Uri uri = Uri.fromFile(file);
		Intent scanFileIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
		context.sendBroadcast(scanFileIntent);
	}

	// Method is called during creation of the database
	@Override
	public void onCreate(SQLiteDatabase db) {
		// The helper runs onCreate inside one transaction, so a failing statement rolls back all
		// tables and seed rows. Columns declared without a type accept values of any storage
		// class.
		db.execSQL("CREATE TABLE if not exists LoginTable (_id integer PRIMARY KEY autoincrement,"
				+ "Username,Password, UNIQUE (_id));");
		
		db.execSQL("CREATE TABLE if not exists RouteTable (_id integer PRIMARY KEY autoincrement,"
				+ "Name,ListName, UNIQUE (_id));");
		
		// This table has no key, so nothing stops duplicate ParameterName rows; the only rows it
		// gets are the three seeded here.
		db.execSQL("CREATE TABLE if not exists ParameterTable (ParameterName,ParameterValue  Boolean DEFAULT 0 );");
		
		db.execSQL("CREATE TABLE if not exists CustomerTable (_id integer PRIMARY KEY autoincrement,"
				+ "Name,RouteId Integer ,Address,Outstanding,LastBillDate,PriceListId Integer ,IsSalesOrder Boolean DEFAULT 0,IsReceipt Boolean DEFAULT 0,IsReturn Boolean DEFAULT 0,IsNew Boolean DEFAULT 0,ListName,MobileNo,LandNo,TinNo,FoodLiscenceNo,ItemCatFilter,SourceId Integer, UNIQUE (_id));");
		
		db.execSQL("CREATE TABLE if not exists ItemCategoryTable (_id integer PRIMARY KEY autoincrement,"
				+ "CatName, UNIQUE (_id));");
		
		db.execSQL("CREATE TABLE if not exists ItemTable (_id integer PRIMARY KEY autoincrement,"
				+ "Name,Code,Mrp,Stock Real,TaxPercent,Unit,CategoryId Integer,GroupName,ListName,SourceId Integer,ItemCheck BOOLEAN DEFAULT 0, UNIQUE (_id));");
		
		// This table has no key and no seed rows, so it starts empty.
		db.execSQL("CREATE TABLE if not exists ItemCategoryFilterTable (CategoryId integer,CategoryCheck Boolean DEFAULT 0);");
		
		db.execSQL("CREATE TABLE if not exists OrderMasterTable (Id integer PRIMARY KEY autoincrement,"
				+ "OrderSeries,OrderNo,CustomerId Integer ,OrderDate,Total,IsCash Boolean DEFAULT 0, UNIQUE (Id));");
		
		db.execSQL("CREATE TABLE if not exists OrderChildTable (Id integer PRIMARY KEY autoincrement,OrderId integer,"
				+ "ItemId Integer ,ItemRate Real ,Orderquantity Real ,FreeQuantity Real ,Repalcementquantity Real ,DiscountPercent Real ,DiscountAmount Real ,"
				+ "DiscountTotal Real ,SchemePercent Real ,SchemeAmout Real ,SchemeTotal Real ,TotalAmount Real , UNIQUE (Id));");
		
		db.execSQL("CREATE TABLE if not exists SalesReturnMasterTable (Id integer PRIMARY KEY autoincrement,"
				+ "SRSeries,SRNo,CustomerId Integer,ReturnDate,ReturnAmount Real, UNIQUE (Id));");
		
		db.execSQL("CREATE TABLE if not exists SalesReturnChildTable (Id integer PRIMARY KEY autoincrement,ReturnId Integer,"
				+ "ItemId Integer,ItemMrp Real ,IsDamage BOOLEAN DEFAULT 0,ReturnQuantity Real, UNIQUE (Id));");
		
		db.execSQL("CREATE TABLE if not exists RecieptMasterTable (Id integer PRIMARY KEY autoincrement,RCPTSeries,RCPTNo Integer,"
				+ "RCPTDate ,CutomerId Integer,IsMannual Boolean,IsCheque Boolean,ChequeDate,ChequeNo Integer,Amount Real, UNIQUE (Id));");
		
		db.execSQL("CREATE TABLE if not exists RecieptChildTable (Id integer PRIMARY KEY autoincrement,"
				+ "RecieptId integer,Series, Vno integer,Trn integer,ReferenceId integer,PendingAmound Real,AdjustedAmount Real,BalanceAmount Real ,TranDate, UNIQUE (Id));");
		
		db.execSQL("CREATE TABLE if not exists PriceListTable (Id integer PRIMARY KEY autoincrement,"
				+ "ItemId,PriceListName,Mrp,Rate,DiscountPercent,DiscountAmount,ListName, UNIQUE (Id));");
		
		db.execSQL("CREATE TABLE if not exists ReportTable (Id integer PRIMARY KEY autoincrement,ItemId,CustomerId,"
				+ "LastOrderQty,LastBillQty,LastSuplyQty, UNIQUE (Id));");
		
		db.execSQL("CREATE TABLE if not exists Outstanding (Id integer PRIMARY KEY autoincrement,CustomerId Integer,Trn integer,ReferenceId integer,Series,Vno integer,"
				+ "BillAmount Real,BillDate,NoofDays Integer,Balance Real, UNIQUE (Id));");
		
		db.execSQL("CREATE TABLE if not exists PricelistMaster (Id integer PRIMARY KEY autoincrement,Name,ListName, UNIQUE (Id));");
		
		db.execSQL("CREATE TABLE if not exists DeviceInfoTable (Id integer PRIMARY KEY autoincrement,DeviceID,DeviceName,DeviceKey,"
				+ "SalesManName,OrderSeries,ReceiptSeries,SalesReturnSeries, UNIQUE (Id));");

		db.execSQL("CREATE TABLE if not exists LastVchNoTable (Id integer PRIMARY KEY autoincrement,TransId,Series,Number, UNIQUE (Id));");
		
		// The seed calls must follow the CREATE statements because they insert into those tables.
		insertSomeLogin(db);
		insertParameterTableVAlues(db);
		insertDeviceInfo(db);
		// This runs last, after the file holds the full schema and seed rows.
		scanMedia(Cntxt, db.getPath());
	}

	/**
	 * Each flag starts as false; through the ContentValues boolean it is stored as 0, which is
	 * also the column default.
	 */
	private void insertParameterTableVAlues(SQLiteDatabase db)
	{
		createParameterValues("Minus Stock Checking",false,db);
		createParameterValues("Send SMS",false,db);
		createParameterValues("Enable Payment Mode",false,db);
		
	}
	
	/**
	 * Returns the new row id, or -1 if the insert fails.
	 */
	private long createParameterValues(String ParameterName,boolean ParameterValue,SQLiteDatabase db)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put("ParameterName", ParameterName);
		initialValues.put("ParameterValue", ParameterValue);
		return db.insert("ParameterTable", null, initialValues);
	}
	
	/**
	 * Inserts a single device row whose three series columns are all set to DEF. DeviceKey is left
	 * null.
	 */
	private void insertDeviceInfo(SQLiteDatabase db) {
		createDeviceInfo("Device 1", "Sales Man 1","DEF", "DEF", "DEF",db);
	}

	/**
	 * Inserts two login rows, an upper-case admin name and a short lower-case one, each with a
	 * numeric password string.
	 */
	private void insertSomeLogin(SQLiteDatabase db) {
		createLogin("ADMIN", "123456",db);
		createLogin("abc", "123",db);
		
	}


	/**
	 * The order of the series parameters differs from the column order in the table, but each
	 * value is put under its column by name.
	 */
	private long createDeviceInfo(String deviceName,String salesManName,String orderSeries,String salesreturnSeris, String salesReceiptseries,SQLiteDatabase db) {
		ContentValues initialValues = new ContentValues();
		// The DeviceID comes from the ID read in the constructor rather than from a parameter.
		initialValues.put("DeviceID", android_id);
		initialValues.put("DeviceName", deviceName);
		initialValues.put("SalesManName", salesManName);
		initialValues.put("OrderSeries", orderSeries);
		initialValues.put("SalesReturnSeries", salesreturnSeris);
		initialValues.put("ReceiptSeries", salesReceiptseries);
		return db.insert("DeviceInfoTable", null, initialValues);
	}
	
	
	/**
	 * Returns the new _id, or -1 if the insert fails. The username is not unique, so calling this
	 * again with the same name adds another row.
	 */
	private long createLogin(String username, String password, SQLiteDatabase db) {
		ContentValues initialValues = new ContentValues();
		initialValues.put("Username", username);
		initialValues.put("Password", password);
		return db.insert("LoginTable", null, initialValues);
	}


	// Method is called during an upgrade of the database, e.g. if you increase
	// the database version
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops each of the nineteen tables that onCreate creates, so all stored orders, customers
		// and settings are lost on any version change.
		db.execSQL("DROP TABLE IF EXISTS LoginTable");
		db.execSQL("DROP TABLE IF EXISTS RouteTable");
		db.execSQL("DROP TABLE IF EXISTS CustomerTable");
		db.execSQL("DROP TABLE IF EXISTS OrderMasterTable");
		db.execSQL("DROP TABLE IF EXISTS OrderChildTable");
		db.execSQL("DROP TABLE IF EXISTS SalesReturnMasterTable");
		db.execSQL("DROP TABLE IF EXISTS SalesReturnChildTable");
		db.execSQL("DROP TABLE IF EXISTS RecieptMasterTable");
		db.execSQL("DROP TABLE IF EXISTS RecieptChildTable");
		db.execSQL("DROP TABLE IF EXISTS PriceListTable");
		db.execSQL("DROP TABLE IF EXISTS ReportTable");
		db.execSQL("DROP TABLE IF EXISTS Outstanding");
		db.execSQL("DROP TABLE IF EXISTS PricelistMaster");
		db.execSQL("DROP TABLE IF EXISTS ParameterTable");
		db.execSQL("DROP TABLE IF EXISTS ItemCategoryTable");
		db.execSQL("DROP TABLE IF EXISTS ItemTable");
		db.execSQL("DROP TABLE IF EXISTS ItemCategoryFilterTable");
		db.execSQL("DROP TABLE IF EXISTS DeviceInfoTable");
		db.execSQL("DROP TABLE IF EXISTS LastVchNoTable");
		// Recreating the tables brings back only the seeded logins, parameters and device row.
		// Because onCreate is reused, the media scan also runs again.
		onCreate(db);
	}
}
