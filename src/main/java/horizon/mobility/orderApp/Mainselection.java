package horizon.mobility.orderApp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

/**
 * Customer screen: the customer from the CustId extra, a new sales order, sales return or receipt
 * for that customer, and the customer's saved documents, each of which can be edited or deleted.
 */
public class Mainselection extends Activity implements View.OnClickListener {
	private DBAdapter dbHelper;
	private String CustId;
	private int PriceList;
	private SimpleCursorAdapter gridAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.itemorder_sample);
		dbHelper = new DBAdapter(this);
		CustId = getIntent().getStringExtra("CustId");
		PriceList = getIntent().getIntExtra("PriceList", 0);

		Cursor customer = dbHelper.fetchCustomerById(CustId);
		if (customer.moveToFirst()) {
			((TextView) findViewById(R.id.Customer)).setText(customer.getString(customer.getColumnIndexOrThrow("Name")));
			((TextView) findViewById(R.id.AddressLabel)).setText(customer.getString(customer.getColumnIndexOrThrow("Address")));
		}
		customer.close();

		findViewById(R.id.btnSalesOrder).setOnClickListener(this);
		findViewById(R.id.btnSalesReturn).setOnClickListener(this);
		findViewById(R.id.btnReciept).setOnClickListener(this);

		gridAdapter = new SimpleCursorAdapter(this, R.layout.gridview, null,
				new String[] { "Name", "OrderNo", "Amount" },
				new int[] { R.id.textView2, R.id.textView3, R.id.textView5 }, 0);
		GridView grid = (GridView) findViewById(R.id.gridView1);
		grid.setAdapter(gridAdapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> grid, View view, int position, long id) {
				Cursor cursor = (Cursor) grid.getItemAtPosition(position);
				confirmEdit(cursor.getString(cursor.getColumnIndexOrThrow("Name")),
						cursor.getInt(cursor.getColumnIndexOrThrow("Id")));
			}
		});
	}

	/**
	 * The documents are read again on resume, so what was saved or deleted on another screen shows.
	 */
	@Override
	public void onResume() {
		super.onResume();
		displayGrid();
	}

	private void displayGrid() {
		gridAdapter.changeCursor(dbHelper.fetchlastorderdetail(CustId));
	}

	@Override
	public void onClick(View v) {
		int CustomerId = Integer.parseInt(CustId);
		switch (v.getId()) {
		case R.id.btnSalesOrder:
			EventBus.getDefault().postSticky(new SalesOrderData(CustomerId, PriceList, dbHelper, new SettingsData(dbHelper)));
			startActivity(new Intent(this, SalesOrderEdit.class));
			break;
		case R.id.btnSalesReturn:
			EventBus.getDefault().postSticky(new SalesReturnData(CustomerId, PriceList, dbHelper));
			startActivity(new Intent(this, SalesReturnEdit.class));
			break;
		case R.id.btnReciept:
			EventBus.getDefault().postSticky(new ReceiptData(CustomerId, dbHelper, CustomerOutstanding(), new SettingsData(dbHelper)));
			startActivity(new Intent(this, ReceiptSubmit.class));
			break;
		}
	}

	private Double CustomerOutstanding() {
		Cursor cursor = dbHelper.selectcustomerOutstand(Integer.parseInt(CustId));
		Double Outstanding = cursor.moveToFirst() ? cursor.getDouble(0) : 0.0;
		cursor.close();
		return Outstanding;
	}

	private void confirmEdit(final String Name, final int Id) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle(Name);
		alertDialog.setMessage("Delete or Edit ?");
		alertDialog.setIcon(R.drawable.ic_trash);
		alertDialog.setPositiveButton("Edit", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				OpenDocument(Name, Id, false);
			}
		});
		alertDialog.setNegativeButton("Delete", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				OpenDocument(Name, Id, true);
			}
		});
		alertDialog.show();
	}

	/**
	 * Loads a saved document by the name fetchlastorderdetail gives it, then deletes it, or hands it
	 * to its own screen through a sticky event.
	 */
	private void OpenDocument(String Name, int Id, boolean Delete) {
		Object Document;
		Class<?> Screen;
		if (Name.equals("Sales Order")) {
			SalesOrderData Order = new SalesOrderData(Id, dbHelper, new SettingsData(dbHelper));
			if (Delete)
				Order.DeleteOrder();
			Document = Order;
			Screen = SalesOrderEdit.class;
		} else if (Name.equals("Sales Return")) {
			SalesReturnData Return = new SalesReturnData(Id, dbHelper);
			if (Delete)
				Return.DeleteReturn();
			Document = Return;
			Screen = SalesReturnEdit.class;
		} else {
			ReceiptData Receipt = new ReceiptData(Id, Integer.parseInt(CustId), dbHelper, CustomerOutstanding(),
					new SettingsData(dbHelper));
			if (Delete)
				Receipt.DeleteReceipt();
			Document = Receipt;
			Screen = ReceiptSubmit.class;
		}
		if (Delete) {
			displayGrid();
		} else {
			EventBus.getDefault().postSticky(Document);
			startActivity(new Intent(this, Screen));
		}
	}
}
