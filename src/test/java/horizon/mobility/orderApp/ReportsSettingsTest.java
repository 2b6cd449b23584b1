/*
 * Checks the three reports against rows saved through the order and receipt screens. It then
 * checks that two ticked options on the settings screen persist across a restart and change how
 * orders behave: quantities beyond stock are refused, and saving asks for a payment mode. A last
 * test runs the database upgrade on an existing database and counts the seeded rows.
 */
package horizon.mobility.orderApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ReportsSettingsTest extends AppTest {

	/**
	 * Joins the name, order quantity and stock texts of one report row with "|". Calling getView
	 * with no recycled view builds a fresh row from the adapter, so the row need not be on screen.
	 */
	private String row(Activity report, int position) {
		ListView list = (ListView) report.findViewById(R.id.listview);
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.id.Name)).getText() + "|" + ((TextView) row.findViewById(R.id.OrderQty)).getText()
				+ "|" + ((TextView) row.findViewById(R.id.Stock)).getText();
	}

	/**
	 * Picks a report by its radio button, presses view and returns the report screen that opened.
	 */
	private Activity report(ReportsSelection reports, int radio, Class<? extends Activity> screen) {
		click(reports, radio);
		click(reports, R.id.btnReportView);
		return next(reports, screen);
	}

	@Test
	public void reportsShowTheSavedRows() {
		Mainselection customer = customer("2");
		click(customer, R.id.btnSalesOrder);
		SalesOrderEdit order = next(customer, SalesOrderEdit.class);
		addLine(order, 0, "4");
		save(order);
		click(customer, R.id.btnReciept);
		ReceiptSubmit receipt = next(customer, ReceiptSubmit.class);
		type(receipt, R.id.edtReceived, "300");
		click(receipt, R.id.btnSubmit);

		ReportsSelection reports = start(ReportsSelection.class, null);
		click(reports, R.id.btnReportView);
		assertEquals("Select Report", ShadowToast.getTextOfLatestToast());

		Activity stock = report(reports, R.id.rdstock, ActStockReportView.class);
		assertEquals(5, ((ListView) stock.findViewById(R.id.listview)).getCount());
		// The tea row shows the 4 ordered and the stock left after them.
		assertEquals("Tea 250g|4|46", row(stock, 4));
		Activity orders = report(reports, R.id.rdordersummary, ActOrderSummaryView.class);
		// 4 at 100 plus 5% tax is 420; summary rows leave the stock column empty.
		assertEquals("Bharat Traders|420|", row(orders, 1));
		Activity receipts = report(reports, R.id.rdreceiptsummary, ActReceiptSummaryView.class);
		assertEquals("Bharat Traders|300|", row(receipts, 1));
	}

	@Test
	public void settingsAreKeptAndRuleOrders() {
		Settings settings = start(Settings.class, null);
		((CheckBox) settings.findViewById(R.id.chkstock)).setChecked(true);
		((CheckBox) settings.findViewById(R.id.chkpaymode)).setChecked(true);
		click(settings, R.id.btnsave);
		dialogButton(AlertDialog.BUTTON_POSITIVE);
		next(settings, MainTabSelection.class);

		settings = start(Settings.class, null);
		assertTrue(((CheckBox) settings.findViewById(R.id.chkstock)).isChecked());
		assertFalse(((CheckBox) settings.findViewById(R.id.chksms)).isChecked());
		assertTrue(((CheckBox) settings.findViewById(R.id.chkpaymode)).isChecked());

		// Minus Stock Checking: 6 chips of a stock of 5 are refused
		Mainselection customer = customer("2");
		click(customer, R.id.btnSalesOrder);
		SalesOrderEdit order = next(customer, SalesOrderEdit.class);
		click(order, R.id.btnSave);
		ItemActivity items = next(order, ItemActivity.class);
		tap(items, R.id.listView1, 3);
		SalesOrdr line = next(items, SalesOrdr.class);
		type(line, R.id.txtOrderQty, "6");
		click(line, R.id.btnSubmit);
		assertEquals("Out of Stock", ShadowToast.getTextOfLatestToast());
		assertFalse(line.isFinishing());
		// the free quantity typed counts too
		type(line, R.id.txtOrderQty, "4");
		type(line, R.id.txtFreeQty, "2");
		// Resets the toast record, since the first refusal already left "Out of Stock" as the
		// latest toast and the next assertion would otherwise pass without a new one.
		ShadowToast.reset();
		click(line, R.id.btnSubmit);
		assertEquals("Out of Stock", ShadowToast.getTextOfLatestToast());
		assertFalse(line.isFinishing());
		type(line, R.id.txtFreeQty, "0");
		type(line, R.id.txtOrderQty, "5");
		click(line, R.id.btnSubmit);
		// Hands the accepted line back to the item list, then closes the list and resumes the
		// order screen, as returning from the item list would.
		result(items, line);
		items.finish();
		resume(order);

		// Enable Payment Mode: Save asks Cash or Credit
		save(order);
		assertEquals("Payment Mode", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		dialogButton(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("0", value("select IsCash from OrderMasterTable"));
		// The 5 chips ordered take the stock of 5 down to 0.
		assertEquals("0", value("select Stock from ItemTable where _id=4"));
	}

	@Test
	public void upgradeSeedsTheSettingsAndDeviceOnce() {
		DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication(), databasePath());
		// getWritableDatabase creates and seeds the tables first, so onUpgrade runs over existing
		// rows; the counts show it adds no duplicates.
		helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
		helper.close();
		assertEquals("3", value("select count(*) from ParameterTable"));
		assertEquals("1", value("select count(*) from DeviceInfoTable"));
	}
}
