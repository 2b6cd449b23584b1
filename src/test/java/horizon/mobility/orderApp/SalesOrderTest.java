/*
 * Builds sales orders through the order, item and line screens, then checks totals, numbering and
 * stock in the database. Each saved line lowers its item's stock, deleting an unsaved line gives
 * the stock back, and the item list for an order leaves out items the customer already ordered.
 * Saved orders also show on later screens: the customer's document grid, and the route's customer
 * list, which marks who has an order. A category filter chosen from the item list's menu narrows
 * the list and stays ticked until cleared.
 */
package horizon.mobility.orderApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SalesOrderTest extends AppTest {

	@Test
	public void newOrdersAreSavedNumberedAndLowerTheStock() {
		Mainselection customer = customer("1");
		click(customer, R.id.btnSalesOrder);
		SalesOrderEdit order = next(customer, SalesOrderEdit.class);
		addLine(order, 0, "4");
		addLine(order, 2, "10");
		assertEquals(2, ((ListView) order.findViewById(R.id.listView1)).getCount());
		save(order);
		assertTrue(order.isFinishing());

		// 4 x 100 + 5% tax and 10 x 16 + 12% tax
		assertEquals("599.2", value("select Total from OrderMasterTable"));
		assertEquals("2", value("select count(*) from OrderChildTable"));
		// Each item's stock falls by the quantity ordered: the 10 biscuits take item 3 from 100 to
		// 90.
		assertEquals("46", value("select Stock from ItemTable where _id=1"));
		assertEquals("90", value("select Stock from ItemTable where _id=3"));
		assertEquals("1", value("select IsSalesOrder from CustomerTable where _id=1"));
		// the items that the customer has ordered are left out
		assertEquals(2, new DBAdapter(order).SelectItemDetails(1, "", 1).getCount());

		click(customer, R.id.btnSalesOrder);
		order = next(customer, SalesOrderEdit.class);
		addLine(order, 1, "1");
		save(order);
		// The second order gets number 2 in series SO, and TransId 1 keeps the last number used.
		assertEquals("2", value("select max(OrderNo) from OrderMasterTable where OrderSeries='SO'"));
		assertEquals("2", value("select Number from LastVchNoTable where TransId=1"));

		resume(customer);
		GridView documents = (GridView) customer.findViewById(R.id.gridView1);
		assertEquals(2, documents.getCount());
		assertEquals("Sales Order", ((Cursor) documents.getItemAtPosition(0)).getString(2));

		Intent route = new Intent(RuntimeEnvironment.getApplication(), CustomerActivity.class);
		route.putExtra("RouteId", "1");
		ListView customers = (ListView) start(CustomerActivity.class, route).findViewById(R.id.listView1);
		View row = customers.getAdapter().getView(0, null, customers);
		// The route list marks the customer with "O" for the saved order and leaves the receipt
		// label empty, since no receipt was taken.
		assertEquals("O", ((TextView) row.findViewById(R.id.lblOrder)).getText().toString());
		assertEquals("", ((TextView) row.findViewById(R.id.lblReceipt)).getText().toString());
	}

	@Test
	public void orderLinesAreEditedAndDeleted() {
		Mainselection customer = customer("1");
		click(customer, R.id.btnSalesOrder);
		SalesOrderEdit order = rotate(next(customer, SalesOrderEdit.class));
		addLine(order, 0, "4");
		addLine(order, 2, "10");

		tap(order, R.id.listView1, 0);
		// The positive button of the line's dialog opens the line for editing; the negative
		// button, used below, deletes it.
		dialogButton(AlertDialog.BUTTON_POSITIVE);
		SalesOrdr line = rotate(next(order, SalesOrdr.class));
		type(line, R.id.txtOrderQty, "6");
		type(line, R.id.txtDiscountPercent, "10");
		type(line, R.id.txtSchemePercent, "2");
		type(line, R.id.txtSchemeAmt, "5");
		click(line, R.id.btnSubmit);
		result(order, line);

		// the edited tea line went to the end of the list: 2 biscuits free, then delete them
		tap(order, R.id.listView1, 0);
		dialogButton(AlertDialog.BUTTON_POSITIVE);
		line = next(order, SalesOrdr.class);
		type(line, R.id.txtFreeQty, "2");
		click(line, R.id.btnSubmit);
		result(order, line);
		tap(order, R.id.listView1, 1);
		dialogButton(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(1, ((ListView) order.findViewById(R.id.listView1)).getCount());
		// Deleting the biscuit line put its 10 back, returning item 3 to 100.
		assertEquals("100", value("select Stock from ItemTable where _id=3"));

		save(order);
		// 600 less 10% discount, plus 5% tax on 540, less a 2% scheme on 540 and 5
		assertEquals("551.2", value("select Total from OrderMasterTable"));
		assertEquals("6", value("select Orderquantity from OrderChildTable where ItemId=1"));
		assertEquals("1", value("select count(*) from OrderChildTable"));
		// The edit replaced the 4 with 6, so tea stock stands at 44 rather than lower.
		assertEquals("44", value("select Stock from ItemTable where _id=1"));
	}

	@Test
	public void categoryFilterLimitsTheItemList() {
		Mainselection customer = customer("1");
		click(customer, R.id.btnSalesOrder);
		SalesOrderEdit order = next(customer, SalesOrderEdit.class);
		click(order, R.id.btnSave);
		ItemActivity items = next(order, ItemActivity.class);
		ListView list = (ListView) items.findViewById(R.id.listView1);
		assertEquals(4, list.getCount());

		shadowOf(items).clickMenuItem(R.id.catsearch);
		ItemCategoryList categories = next(items, ItemCategoryList.class);
		// Ticks the category at position 1; the filtered list then holds only its two items,
		// Biscuits and Chips.
		tap(categories, R.id.itemCategoryList, 1);
		click(categories, R.id.Btnselect);
		result(items, categories);
		assertEquals(2, list.getCount());
		assertEquals("Biscuits", ((Cursor) list.getItemAtPosition(0)).getString(0));
		assertEquals("Chips", ((Cursor) list.getItemAtPosition(1)).getString(0));

		shadowOf(items).clickMenuItem(R.id.catsearch);
		categories = next(items, ItemCategoryList.class);
		ListView ticks = (ListView) categories.findViewById(R.id.itemCategoryList);
		// Reopening the picker keeps the earlier choice ticked.
		assertTrue(ticks.isItemChecked(1) && !ticks.isItemChecked(0));
		click(categories, R.id.BtnClear);
		result(items, categories);
		assertEquals(4, list.getCount());
	}
}
