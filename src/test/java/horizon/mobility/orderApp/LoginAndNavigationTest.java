package horizon.mobility.orderApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginAndNavigationTest extends AppTest {

	@Test
	public void loginOpensMainScreenOnlyWithTheRightPassword() {
		MainActivity login = start(MainActivity.class, null);
		type(login, R.id.txtUname, "abc");
		type(login, R.id.txtPwd, "999");
		click(login, R.id.btnLogin);
		assertEquals("Invalid Username or Password", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());

		type(login, R.id.txtPwd, "123");
		click(login, R.id.btnLogin);
		next(login, MainTabSelection.class);

		DBAdapter db = new DBAdapter(login);
		assertTrue(db.deleteAllLogin());
		assertFalse(db.Login("abc", "123"));
	}

	@Test
	public void mainScreenOpensRoutesReportsAndSettings() {
		MainTabSelection main = start(MainTabSelection.class, null);
		click(main, R.id.transtab);
		next(main, RouteActivity.class);
		click(main, R.id.reportstab);
		next(main, ReportsSelection.class);
		click(main, R.id.settingsstab);
		next(main, Settings.class);
	}

	@Test
	public void routeListFiltersByNameAndOpensItsCustomers() {
		RouteActivity routes = start(RouteActivity.class, null);
		ListView list = (ListView) routes.findViewById(R.id.listView1);
		assertEquals(2, list.getCount());
		type(routes, R.id.myFilter, "South");
		assertEquals(1, list.getCount());
		tap(routes, R.id.listView1, 0);
		Intent customers = shadowOf(routes).getNextStartedActivity();
		assertEquals(CustomerActivity.class.getName(), customers.getComponent().getClassName());
		assertEquals("2", customers.getStringExtra("RouteId"));

		DBAdapter db = new DBAdapter(routes);
		assertTrue(db.deleteAllRoute());
		assertEquals(0, db.fetchRouteByName("").getCount());
	}

	@Test
	public void customersOfARouteAreFilteredAndOpenTheCustomerScreen() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerActivity.class);
		intent.putExtra("RouteId", "1");
		CustomerActivity customers = start(CustomerActivity.class, intent);
		ListView list = (ListView) customers.findViewById(R.id.listView1);
		assertEquals(2, list.getCount());
		type(customers, R.id.myFilter, "Bharat");
		assertEquals(1, list.getCount());
		assertEquals("Bharat Traders", ((Cursor) list.getItemAtPosition(0)).getString(1));

		tap(customers, R.id.listView1, 0);
		Mainselection customer = next(customers, Mainselection.class);
		assertEquals("Bharat Traders", ((TextView) customer.findViewById(R.id.Customer)).getText().toString());
		assertEquals("Station Road", ((TextView) customer.findViewById(R.id.AddressLabel)).getText().toString());
	}
}
