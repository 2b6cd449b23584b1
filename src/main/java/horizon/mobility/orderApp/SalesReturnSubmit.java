/*
 * Edits one return line taken from the EventBus sticky event: onResume shows its quantity, MRP and
 * damage flag. save() requires a positive quantity and a row from SelectItemcal for the item. It
 * then copies the fields into the line, flags the item, posts the line back and closes with
 * RESULT_OK. Otherwise it shows a toast and stays open.
 */
package horizon.mobility.orderApp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

public class SalesReturnSubmit extends Activity implements View.OnClickListener {

	private Button btnSubmit, btnCancel;
	private DBAdapter dbHelper;
	private EditText returnQtyEdt,mrpEdt;
    private CheckBox chkDamage;

    public SalesReturnItems ReturnItems;

	public String rate = null;
	Intent Rtnintent;

    String TransId= "2";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sales_return);
        returnQtyEdt = (EditText) findViewById(R.id.returnQtyEdt);
        mrpEdt = (EditText) findViewById(R.id.mryEdt);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
		btnCancel = (Button) findViewById(R.id.btnCancel);
		chkDamage = (CheckBox) findViewById(R.id.chkdamage);

		btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
		dbHelper = new DBAdapter(this);

        // The line stays on the bus, so a recreated screen finds it again. Display() reads it
        // without a null check, so the caller must post it first.
        ReturnItems = EventBus.getDefault().getStickyEvent(SalesReturnItems.class);
        returnQtyEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                returnQtyEdt.post(new Runnable() {
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.showSoftInput(returnQtyEdt, InputMethodManager.SHOW_IMPLICIT);
                    }
                });

            }
        });


	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSubmit:
			save();
			break;

		case R.id.btnCancel:
			// Cancel returns RESULT_CANCELED and does not post the line back.
			setResult(RESULT_CANCELED, getIntent());
            finish();

		}
	}
    @Override
    public void onBackPressed() {
        backButtonHandler();

    }

	@Override
	public void onResume() {
		super.onResume();
		Display();

	}

	public void Display() {
        // Runs on every resume, so unsaved edits are replaced by the line's stored values.
        returnQtyEdt.setText(String.valueOf(ReturnItems.getreturnqty()));
        chkDamage.setChecked(ReturnItems.getIsDamage());
        mrpEdt.setText(String.valueOf(ReturnItems.getItemMrp()));

	}

    /**
     * Cancel here finishes without calling setResult, so the caller receives the default
     * RESULT_CANCELED and the line is not posted back.
     */
    private void backButtonHandler() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                SalesReturnSubmit.this);

        alertDialog.setTitle("Save Sales Order?");

        alertDialog.setMessage("   Do you want to Save ?");

        alertDialog.setIcon(R.drawable.ic_launcherwarning);

        // On pressing save button
        alertDialog.setPositiveButton("Save",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        save();
                    }
                });

        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();

                    }
                });

        // Showing Alert Message
        alertDialog.show();

    }

	public void save() {

        String returnQty = returnQtyEdt.getText().toString().trim();

		// The quantity must be non-empty and above 0: "0" or "-2" shows Enter Return Quantity.
		// Non-numeric text throws from parseDouble, since this method has no catch.
		if (!returnQty.equals("") && Double.parseDouble(returnQty) > 0) {

            // The quantity is not compared with the returned row. Any row lets the save go ahead,
            // and no row shows Out of Stock.
            Cursor cursor = dbHelper.SelectItemcal(String.valueOf(ReturnItems.getItemId()));

            if (cursor != null && cursor.moveToFirst()) {

                ReturnItems.setreturnqty(Double.parseDouble(returnQtyEdt.getText()
                        .toString().equals("") ? "0.00" : returnQtyEdt.getText()
                        .toString()));

                // An empty MRP field is saved as 0.0, which then adds nothing to the return total.
                ReturnItems.setItemMrp(Double.parseDouble(mrpEdt.getText()
                        .toString().equals("") ? "0.00" : mrpEdt.getText()
                        .toString()));

                ReturnItems.setIsDamage(chkDamage.isChecked());

                ReturnItems.FlagItem(ReturnItems.getItemId(),dbHelper);

                Rtnintent = new Intent();
                setResult(RESULT_OK, Rtnintent);

                // This line becomes the current sticky SalesReturnItems and is delivered to
                // registered subscribers, which is how the caller receives the edited line.
                EventBus.getDefault().postSticky(ReturnItems);

                finish();

            } else {
                Toast.makeText(getApplicationContext(), "Out of Stock",
                        Toast.LENGTH_SHORT).show();
            }
            // finish only schedules the close, so this still runs and closes the cursor on both
            // branches.
            if (cursor != null)
                cursor.close();
		} else {
			Toast.makeText(getApplicationContext(), "Enter Return Quantity",
					Toast.LENGTH_SHORT).show();

		}

	}
}
