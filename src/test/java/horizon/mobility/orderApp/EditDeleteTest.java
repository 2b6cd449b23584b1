package horizon.mobility.orderApp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.GridView;

import org.junit.Test;

/** Saved documents are opened again, or deleted, from the customer screen's grid. */
public class EditDeleteTest extends AppTest {

	private <T extends Activity> T edit(Mainselection customer, Class<T> screen) {
		resume(customer);
		tap(customer, R.id.gridView1, 0);
		dialogButton(AlertDialog.BUTTON_POSITIVE);
		return next(customer, screen);
	}

	private void delete(Mainselection customer) {
		resume(customer);
		tap(customer, R.id.gridView1, 0);
		dialogButton(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(0, ((GridView) customer.findViewById(R.id.gridView1)).getCount());
	}

	@Test
	public void savedOrderIsEditedAndDeleted() {
		Mainselection customer = customer("1");
		click(customer, R.id.btnSalesOrder);
		SalesOrderEdit order = next(customer, SalesOrderEdit.class);
		addLine(order, 0, "4");
		save(order);

		order = edit(customer, SalesOrderEdit.class);
		tap(order, R.id.listView1, 0);
		dialogButton(AlertDialog.BUTTON_POSITIVE);
		SalesOrdr line = next(order, SalesOrdr.class);
		type(line, R.id.txtOrderQty, "6");
		click(line, R.id.btnSubmit);
		result(order, line);
		save(order);
		assertEquals("1", value("select count(*) from OrderMasterTable where Id=1"));
		assertEquals("6", value("select Orderquantity from OrderChildTable where OrderId=1"));
		assertEquals("44", value("select Stock from ItemTable where _id=1"));

		delete(customer);
		assertEquals("0", value("select count(*) from OrderChildTable"));
	}

	@Test
	public void savedReturnIsEditedAndDeleted() {
		Mainselection customer = customer("1");
		click(customer, R.id.btnSalesReturn);
		SalesReturnEdit salesReturn = next(customer, SalesReturnEdit.class);
		addReturnLine(salesReturn, 0, "2", false);
		save(salesReturn);

		save(edit(customer, SalesReturnEdit.class));
		assertEquals("240", value("select cast(ReturnAmount as int) from SalesReturnMasterTable"));

		salesReturn = edit(customer, SalesReturnEdit.class);
		addReturnLine(salesReturn, 0, "5", true);
		save(salesReturn);
		assertEquals("1", value("select count(*) from SalesReturnMasterTable where Id=1"));
		assertEquals("5", value("select ReturnQuantity from SalesReturnChildTable where ReturnId=1"));
		assertEquals("600", value("select cast(ReturnAmount as int) from SalesReturnMasterTable"));
		assertEquals("1", value("select count(*) from SalesReturnChildTable"));

		delete(customer);
		assertEquals("0", value("select count(*) from SalesReturnChildTable"));
	}

	@Test
	public void savedReceiptIsEditedAndDeleted() {
		Mainselection customer = customer("1");
		click(customer, R.id.btnReciept);
		ReceiptSubmit receipt = next(customer, ReceiptSubmit.class);
		type(receipt, R.id.edtReceived, "1000");
		click(receipt, R.id.btnSubmit);

		receipt = edit(customer, ReceiptSubmit.class);
		type(receipt, R.id.edtReceived, "600");
		click(receipt, R.id.btnSubmit);
		assertEquals("1", value("select count(*) from RecieptMasterTable"));
		assertEquals("600", value("select Amount from RecieptMasterTable where Id=1"));
		assertEquals("4400", value("select Outstanding from CustomerTable where _id=1"));

		delete(customer);
		assertEquals("0", value("select count(*) from RecieptMasterTable"));
	}
}
