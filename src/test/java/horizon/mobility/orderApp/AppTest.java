package horizon.mobility.orderApp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Loads the office's sample master data and drives the screens as the app joins them: a screen
 * that another one starts is built from the intent that screen sent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

	@Before
	public void loadMasterData() throws Exception {
		EventBus.getDefault().removeAllStickyEvents();
		OfficeSync.Load(RuntimeEnvironment.getApplication());
	}

	@After
	public void clearEvents() {
		EventBus.getDefault().removeAllStickyEvents();
	}

	<T extends Activity> T start(Class<T> screen, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		controllers.put(controller.get(), controller);
		return controller.get();
	}

	/** The screen that {@code from} started last, asserted to be {@code screen}. */
	<T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return start(screen, intent);
	}

	/** Hands {@code child}'s result to {@code parent}, which then comes back to the front. */
	void result(Activity parent, Activity child) {
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		resume(parent);
	}

	/** The screen as it is built again after a rotation. */
	@SuppressWarnings("unchecked")
	<T extends Activity> T rotate(T screen) {
		ActivityController<?> controller = controllers.remove(screen);
		controller.recreate();
		controllers.put(controller.get(), controller);
		return (T) controller.get();
	}

	void resume(Activity screen) {
		controllers.get(screen).pause().resume();
	}

	void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		idle();
	}

	void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	void tap(Activity screen, int listId, int position) {
		AbsListView list = (AbsListView) screen.findViewById(listId);
		list.performItemClick(null, position, list.getItemIdAtPosition(position));
		idle();
	}

	void dialogButton(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		idle();
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The app's database file, where DBAdapter keeps it. */
	String databasePath() {
		return new DBAdapter(RuntimeEnvironment.getApplication()).file.getPath() + "/STOCKMGMT";
	}

	/** The first column of the first row, as text. */
	String value(String sql) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(databasePath(), null, SQLiteDatabase.OPEN_READONLY);
		Cursor cursor = db.rawQuery(sql, null);
		String value = cursor.moveToFirst() ? cursor.getString(0) : null;
		cursor.close();
		db.close();
		return value;
	}

	Mainselection customer(String custId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Mainselection.class);
		intent.putExtra("CustId", custId);
		intent.putExtra("PriceList", 1);
		return start(Mainselection.class, intent);
	}

	/** Adds the item at {@code position} of the item list to the order with the given quantity. */
	void addLine(SalesOrderEdit order, int position, String quantity) {
		click(order, R.id.btnSave);
		ItemActivity items = next(order, ItemActivity.class);
		tap(items, R.id.listView1, position);
		SalesOrdr line = next(items, SalesOrdr.class);
		type(line, R.id.txtOrderQty, quantity);
		click(line, R.id.btnSubmit);
		result(items, line);
		items.finish();
		resume(order);
	}

	/** Adds the item at {@code position} of the item list to the return. */
	void addReturnLine(SalesReturnEdit salesReturn, int position, String quantity, boolean damaged) {
		click(salesReturn, R.id.btnSave);
		ItemActivity items = next(salesReturn, ItemActivity.class);
		tap(items, R.id.listView1, position);
		SalesReturnSubmit line = next(items, SalesReturnSubmit.class);
		type(line, R.id.returnQtyEdt, quantity);
		((CheckBox) line.findViewById(R.id.chkdamage)).setChecked(damaged);
		click(line, R.id.btnSubmit);
		result(items, line);
		items.finish();
		resume(salesReturn);
	}

	/** Back on an order or a return asks to save it: Save. */
	void save(Activity screen) {
		screen.onBackPressed();
		dialogButton(AlertDialog.BUTTON_POSITIVE);
	}
}
