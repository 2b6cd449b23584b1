/*
 * Enters a sales return of two items, one marked damaged, after checking that an empty return
 * quantity is refused and keeps the line screen open. The saved return takes number 1 in series
 * SR, stores its last number under TransId 2 and flags the customer as having a return.
 */
package horizon.mobility.orderApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SalesReturnTest extends AppTest {

	@Test
	public void returnOfTwoItemsIsSavedWithItsDamage() {
		Mainselection customer = customer("1");
		click(customer, R.id.btnSalesReturn);
		SalesReturnEdit salesReturn = rotate(next(customer, SalesReturnEdit.class));

		click(salesReturn, R.id.btnSave);
		ItemActivity items = rotate(next(salesReturn, ItemActivity.class));
		tap(items, R.id.listView1, 0);
		SalesReturnSubmit line = rotate(next(items, SalesReturnSubmit.class));
		type(line, R.id.returnQtyEdt, "");
		click(line, R.id.btnSubmit);
		assertEquals("Enter Return Quantity", ShadowToast.getTextOfLatestToast());
		assertFalse(line.isFinishing());

		// The item at position 3 is entered with true and is the one saved with IsDamage 1.
		addReturnLine(salesReturn, 0, "2", false);
		addReturnLine(salesReturn, 3, "1", true);
		assertEquals(2, ((ListView) salesReturn.findViewById(R.id.listView1)).getCount());
		save(salesReturn);

		assertEquals("1", value("select count(*) from SalesReturnMasterTable"));
		assertEquals("1", value("select SRNo from SalesReturnMasterTable where SRSeries='SR'"));
		assertEquals("1", value("select Number from LastVchNoTable where TransId=2"));
		// The cast drops any fraction in the stored amount before comparing with 250.
		assertEquals("250", value("select cast(ReturnAmount as int) from SalesReturnMasterTable"));
		assertEquals("2", value("select count(*) from SalesReturnChildTable"));
		assertEquals("2", value("select ReturnQuantity from SalesReturnChildTable where ItemId=1"));
		assertEquals("1", value("select IsDamage from SalesReturnChildTable where ItemId=4"));
		assertEquals("0", value("select IsDamage from SalesReturnChildTable where ItemId=1"));
		assertEquals("1", value("select IsReturn from CustomerTable where _id=1"));
	}
}
