package horizon.mobility.orderApp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The lines of the sales return posted before this screen starts; its button adds items through
 * ItemActivity, and Back asks to save the return.
 */
public class SalesReturnEdit extends Activity {

	private SalesReturnData ReturnData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.salesreturn_main);
		ReturnData = EventBus.getDefault().getStickyEvent(SalesReturnData.class);

		findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventBus.getDefault().postSticky(ReturnData);
				startActivity(new Intent(SalesReturnEdit.this, ItemActivity.class).putExtra("Return", true));
			}
		});
	}

	/**
	 * The list is rebuilt on each resume so lines added in ItemActivity appear on return.
	 */
	@Override
	public void onResume() {
		super.onResume();
		ArrayList<HashMap<String, String>> Rows = new ArrayList<HashMap<String, String>>();
		for (SalesReturnItems Item : ReturnData.getReturnItems()) {
			HashMap<String, String> Row = new HashMap<String, String>();
			Row.put("Name", Item.getItemName());
			Row.put("Qty", String.valueOf(Item.getreturnqty()));
			Row.put("Mrp", String.valueOf(Item.getItemMrp()));
			Rows.add(Row);
		}
		((ListView) findViewById(R.id.listView1)).setAdapter(new SimpleAdapter(this, Rows, R.layout.salesreturn_info,
				new String[] { "Name", "Qty", "Mrp" }, new int[] { R.id.Name, R.id.OrderQty, R.id.Mrp }));
	}

	@Override
	public void onBackPressed() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle("Save Sales Return?");
		alertDialog.setMessage("   Do you want to Save ?");
		alertDialog.setIcon(R.drawable.ic_launcherwarning);
		alertDialog.setPositiveButton("Save", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ReturnData.SaveReturn();
				finish();
			}
		});
		alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		alertDialog.show();
	}
}
