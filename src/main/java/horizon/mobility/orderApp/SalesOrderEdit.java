/*
 * Shows the lines of a SalesOrderData taken from a sticky EventBus event, lets the user edit or
 * delete a tapped line or open the item picker to add more, and on back offers to save with an
 * optional Cash/Credit choice. A line edited in SalesOrdr comes back as a sticky SalesOrderItems
 * event that onActivityResult swaps into the order. The list is rebuilt on every onResume, so
 * changes made on other screens show on return.
 */
package horizon.mobility.orderApp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SalesOrderEdit extends Activity {

	private SalesOrderData OrderData;

	/**
	 * The line last tapped in the list or returned from the edit screen; the Edit/Delete dialog
	 * and onActivityResult both read it.
	 */
	private SalesOrderItems OrderItems;

	public double OrderQty;

	private DBAdapter dbHelper;

	Button btnSave;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.salesorder_main);

		// A fresh DBAdapter is made each time the activity is created.
		dbHelper = new DBAdapter(this);

		btnSave = (Button) findViewById(R.id.btnSave);
		// The order is taken from the sticky event, so another screen must post it before this
		// one starts, or OrderData stays null. It stays on the bus for a recreated screen.
		OrderData = EventBus.getDefault().getStickyEvent(
				SalesOrderData.class);

		btnSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getBaseContext(), ItemActivity.class);
				// Re-posts the same order object as sticky so ItemActivity works on it; that
				// screen is started without a result, and anything it adds shows when onResume
				// rebuilds the list.
				EventBus.getDefault().postSticky(OrderData);
				// Refresh the ordered flags for this customer before adding items
				dbHelper.UpdateItemOrderedFlag(OrderData.getCustomerId());
				startActivity(intent);
			}
		});

	}

	@Override
	public void onResume() {
		super.onResume();

		// Rebuilding here, not in onCreate, is what makes lines added or edited on other screens
		// appear on return.
		displayListView();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 0 is the one used when the Edit button opens SalesOrdr.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			// removeStickyEvent returns the line and clears it from the bus, so a later return
			// cannot reuse a stale line.
			OrderItems = EventBus.getDefault().removeStickyEvent(
					SalesOrderItems.class);

			// The old line is removed by item id, and the returned line is added back only if one
			// of its three quantities is positive; a line set to all zeros is dropped, while order
			// 0, free 0, replacement 2 is kept.
			OrderData.RemoveItem(OrderItems);
			if (OrderItems.getorderqty() > 0
					|| OrderItems.getfreeqty() > 0
					|| OrderItems.getReplacemntqty() > 0)
				OrderData.AddItem(OrderItems);

		}

	}

	/**
	 * Override the Default back button handler
	 */
	@Override
	public void onBackPressed() {
		backButtonHandler();
	}


	/**
	 * Show option on backbutton press
	 */
	private void backButtonHandler() {

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(
				this);
		alertDialog.setTitle("Save Sales Order?");
		alertDialog.setMessage("   Do you want to Save ?");
		alertDialog.setIcon(R.drawable.ic_launcherwarning);

		// Every save branch sets IsCash before SaveOrder, then closes the screen.
		alertDialog.setPositiveButton("Save",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Ask for the payment mode only when it is enabled, otherwise save as cash
						if (OrderData.GetPaymentModeFlag()) {
							AlertDialog.Builder alert = new AlertDialog.Builder(
									SalesOrderEdit.this);
							alert.setTitle("Payment Mode");
							alert.setMessage("Select your Payment Mode");
							alert.setIcon(R.drawable.ic_launcherwarning);
							alert.setPositiveButton("Cash",new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int which) {
													OrderData.setIsCash(true);
													OrderData.SaveOrder();
													finish();
												}

											});
							alert.setNegativeButton("Credit",new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int which) {
													OrderData.setIsCash(false);
													OrderData.SaveOrder();
													finish();
												}

											});
							alert.show();
						} else {
							OrderData.setIsCash(true);
							OrderData.SaveOrder();
							finish();
						}

					}
					});

		// Cancel closes the screen without calling SaveOrder.
		alertDialog.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						finish();
					}
				});

		alertDialog.show();
	}
	/*
	* Display the listview
	* */
	private OrderItemsAdapter dataAdapter = null;

	private void displayListView() {

		// The adapter wraps the order's live line list, and the click listener is set again on
		// each rebuild.
		dataAdapter = new OrderItemsAdapter(this, OrderData.getOrderItems());
		ListView listView = (ListView) findViewById(R.id.listView1);
		listView.setAdapter(dataAdapter);
		dataAdapter.notifyDataSetChanged();

		// OnItemClick Listener
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> listView, View view,
									int position, long id) {
				// getItemAtPosition returns the SalesOrderItems given by the adapter's getItem.
				OrderItems = (SalesOrderItems) listView
						.getItemAtPosition(position);
				confirmremove();
			}
		});
	}

	int ChildCount = 0;


	/**
	 * Method to display option for removing an item
	 *
	 */

	private  void confirmremove() {
		try {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle("Sales Order Details");
			alertDialog.setMessage("Delete or Edit ?");
			alertDialog.setIcon(R.drawable.ic_trash);
			alertDialog.setPositiveButton("Edit",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							// Both the line and the order are posted sticky so SalesOrdr can read
							// them; the result comes back through onActivityResult with request
							// code 0.
							EventBus.getDefault().postSticky(
									OrderItems);
							EventBus.getDefault().postSticky(
									OrderData);
							Intent myIntent = new Intent(SalesOrderEdit.this, SalesOrdr.class);
							startActivityForResult(myIntent, 0);
						}
					});

			alertDialog.setNegativeButton("Delete",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Set the Stock now
							dbHelper.UpdateStock(OrderItems.getCurentStock()
									+ OrderItems.getorderqty() + OrderItems.getfreeqty(), OrderItems.getItemId());
							OrderData.RemoveItem(OrderItems);
							// Rebuilds the adapter so the removed line disappears at once.
							displayListView();
							dialog.dismiss();
						}
					});
			alertDialog.show();
		} catch (Exception e) {
			// Failures while building the dialog are only logged, and the screen stays as it was.
			Log.e("Error in salesorderedit", e.getMessage().toString());
		}
	}

	/**
	 * Adapter class to show list of items of order
	 *
	 *
	 */

	private class OrderItemsAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private ArrayList<SalesOrderItems> mData;

		public OrderItemsAdapter(Context context, ArrayList<SalesOrderItems> data) {

			mInflater = LayoutInflater.from(context);
			mData = data;
		}

		@Override
		public int getCount() {

			// A null list shows as zero rows.
			return mData == null ? 0 : mData.size();
		}

		@Override
		public Object getItem(int position) {

			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {

			// The row position serves as the id; lines carry their own item id separately.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ItemHolder holder;
			// A new row view is inflated only when there is none to recycle; the holder caches its
			// three text views in the view's tag.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.salesorder_info, null);
				holder = new ItemHolder();

				holder.nameTxt = ((TextView) convertView.findViewById(R.id.Name));

				holder.qtyTxt = ((TextView) convertView.findViewById(R.id.Mrp));

				holder.totalTxt = ((TextView) convertView.findViewById(R.id.Price));

				convertView.setTag(holder);
			} else
				holder = (ItemHolder) convertView.getTag();
			SalesOrderItems item = mData.get(position);
			holder.nameTxt.setText(item.getItemName());

			// The row shows the order quantity and the rounded gross line value (rate × quantity),
			// not the net total.
			holder.qtyTxt.setText(String.valueOf(item.getorderqty()));

			holder.totalTxt.setText(String.valueOf(item.getItemTotal()));

			return convertView;
		}

		private class ItemHolder {
			TextView nameTxt;
			TextView qtyTxt;
			TextView totalTxt;
		}
	}
}
