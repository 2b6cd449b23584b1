/*
 * Drives the receipt screen from a customer's menu and checks the rows it leaves in the database.
 * A cash receipt and a cheque receipt each lower the customer's outstanding, and a manual receipt
 * is split across bills the user ticks in a grid. An empty amount, or a cheque without details, is
 * refused with a toast and writes nothing. Each saved receipt advances the receipt number kept in
 * LastVchNoTable.
 */
package horizon.mobility.orderApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ReceiptTest extends AppTest {

	@Test
	public void cashAndChequeReceiptsLowerTheOutstanding() {
		Mainselection customer = customer("1");
		click(customer, R.id.btnReciept);
		ReceiptSubmit receipt = rotate(next(customer, ReceiptSubmit.class));
		type(receipt, R.id.edtReceived, "");
		click(receipt, R.id.btnSubmit);
		assertEquals("Enter Received Amount", ShadowToast.getTextOfLatestToast());
		type(receipt, R.id.edtReceived, "1000");
		click(receipt, R.id.btnSubmit);
		assertEquals("1000", value("select Amount from RecieptMasterTable where IsCheque=0"));
		assertEquals("4000", value("select Outstanding from CustomerTable where _id=1"));
		assertEquals("1", value("select IsReceipt from CustomerTable where _id=1"));

		click(customer, R.id.btnReciept);
		receipt = next(customer, ReceiptSubmit.class);
		type(receipt, R.id.edtReceived, "500");
		click(receipt, R.id.bank);
		click(receipt, R.id.btnSubmit);
		assertEquals("Enter Cheque Details", ShadowToast.getTextOfLatestToast());
		assertFalse(receipt.isFinishing());
		// The refused cheque submit left only the earlier cash receipt in the table, so a cheque
		// without a number and date writes no row.
		assertEquals("1", value("select count(*) from RecieptMasterTable"));

		type(receipt, R.id.edtChequeNo, "4711");
		type(receipt, R.id.txtchequedate, "15/12/2026");
		click(receipt, R.id.btnSubmit);
		// The cheque takes number 2 in series RC, right after the cash receipt, and the last used
		// number is stored under TransId 3.
		assertEquals("2", value("select RCPTNo from RecieptMasterTable where IsCheque=1 and RCPTSeries='RC'"));
		assertEquals("4711", value("select ChequeNo from RecieptMasterTable where IsCheque=1"));
		assertEquals("2", value("select Number from LastVchNoTable where TransId=3"));
		// Taking 500 more off the 4000 left by the cash receipt gives 3500.
		assertEquals("3500", value("select Outstanding from CustomerTable where _id=1"));
	}

	@Test
	public void manualReceiptIsSpreadOverTheTickedBills() {
		Mainselection customer = customer("1");
		click(customer, R.id.btnReciept);
		ReceiptSubmit receipt = next(customer, ReceiptSubmit.class);
		type(receipt, R.id.edtReceived, "2500");
		click(receipt, R.id.mannual);
		click(receipt, R.id.btnSubmit);
		OutstandMannual bills = rotate(next(receipt, OutstandMannual.class));
		GridView grid = (GridView) bills.findViewById(R.id.gridView1);
		assertEquals(3, grid.getCount());

		tap(bills, R.id.gridView1, 0); // 2000 of bill 11
		tap(bills, R.id.gridView1, 1); // the other 500 to bill 12
		tap(bills, R.id.gridView1, 0); // untick bill 11: its 2000 are free again
		tap(bills, R.id.gridView1, 2); // 1200 of bill 13
		// Resuming the screen checks that the tick on bill 13 survives a pause.
		resume(bills);
		assertTrue(((OutstandMannual.Item) grid.getItemAtPosition(2)).chk);
		click(bills, R.id.btnSubmit);

		assertEquals("1", value("select IsMannual from RecieptMasterTable where Amount=2500"));
		assertEquals("2", value("select count(*) from RecieptChildTable"));
		assertEquals("500", value("select AdjustedAmount from RecieptChildTable where Vno=12"));
		// Unticking bill 11 gave back its 2000 but did not move bill 12's 500, so only 1700 of the
		// 2500 reaches bills: 1800 less 500 leaves 1300 on bill 12, and 1200 less 1200 clears bill
		// 13.
		assertEquals("2000", value("select Balance from Outstanding where Vno=11"));
		assertEquals("1300", value("select Balance from Outstanding where Vno=12"));
		assertEquals("0", value("select Balance from Outstanding where Vno=13"));
		assertEquals("2500", value("select Outstanding from CustomerTable where _id=1"));
	}
}
