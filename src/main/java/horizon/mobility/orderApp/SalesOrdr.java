/*
 * Edits one order line: onCreate takes the line and its order header from the EventBus sticky
 * events, and onResume fills seven fields from the line. Submit, or Save in the back-key dialog,
 * runs save(), which checks the quantities and, when the header's flag asks for it, the stock.
 * Save then calls SetStockValues, which copies the fields into the same line object, flags the
 * item, recalculates, posts the line back and closes with RESULT_OK. Cancel closes with
 * RESULT_CANCELED and leaves the line as it was.
 */
package horizon.mobility.orderApp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

/**
 * Screen for editing the quantities, discounts and scheme values of one order line. The line and
 * its order header arrive as sticky events and stay on the bus; a saved line is posted back.
 */
public class SalesOrdr extends Activity implements View.OnClickListener {

    /**
     * The line being edited; it changes in place only in SetStockValues and is then posted back to
     * the bus.
     */
    public SalesOrderItems OrderdItems;
    public SalesOrderData OrderData;

    Button btnSubmit, btnCancel;
    private DBAdapter dbHelper;

    private EditText orderQuantityEdt, freeQuantityEdt, replaceQuantityEdt,
            discountPercentEdt, discountAmountEdt, schemeAmountEdt,
            schemePercentageEdt;

    public double BalanceStock = 0, Stock = 0;

    public double OrderQty = 0;

    public String InputOrderQuantity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sales_order);

        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnCancel = (Button) findViewById(R.id.btnCancel);

        orderQuantityEdt = (EditText) findViewById(R.id.txtOrderQty);
        freeQuantityEdt = (EditText) findViewById(R.id.txtFreeQty);
        replaceQuantityEdt = (EditText) findViewById(R.id.txtReplacementQty);
        discountPercentEdt = (EditText) findViewById(R.id.txtDiscountPercent);
        discountAmountEdt = (EditText) findViewById(R.id.txtDiscountAmt);
        schemeAmountEdt = (EditText) findViewById(R.id.txtSchemeAmt);
        schemePercentageEdt = (EditText) findViewById(R.id.txtSchemePercent);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        dbHelper = new DBAdapter(this);

        // Whoever opens this screen must post both first; they stay on the bus, so a recreated
        // screen finds them again. Display() in onResume reads OrderdItems without a null check.
        OrderdItems = EventBus.getDefault().getStickyEvent(SalesOrderItems.class);
        OrderData = EventBus.getDefault().getStickyEvent(SalesOrderData.class);

        // hasFocus is not read, so this runs whenever focus is gained or lost; posting to the
        // view's queue shows the keyboard after the focus change has been handled.
        orderQuantityEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                orderQuantityEdt.post(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.showSoftInput(orderQuantityEdt,
                                InputMethodManager.SHOW_IMPLICIT);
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
                // Nothing is copied into OrderdItems and nothing is posted, so the caller's line
                // keeps its earlier values.
                setResult(RESULT_CANCELED);
                finish();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the back key only closes the screen through one
        // of the dialog buttons.
        backButtonHandler();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so edits typed but not saved are replaced by the line's stored
        // values after the screen comes back from the background.
        Display();

    }

    public void Display() {
        // A double such as 5 shows as "5.0", which save() reads back with Double.parseDouble.
        orderQuantityEdt.setText(String.valueOf(OrderdItems.getorderqty()));
        freeQuantityEdt.setText(String.valueOf(OrderdItems.getfreeqty()));
        replaceQuantityEdt.setText(String.valueOf(OrderdItems.getReplacemntqty()));
        discountPercentEdt.setText(String.valueOf(OrderdItems.getDiscPer()));
        discountAmountEdt.setText(String.valueOf(OrderdItems.getDiscAmnt()));
        schemePercentageEdt.setText(String.valueOf(OrderdItems.getSchemePer()));
        schemeAmountEdt.setText(String.valueOf(OrderdItems.getSchemeAmnt()));

    }

    /**
     * The back key asks whether to save instead of closing at once.
     */
    private void backButtonHandler() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                SalesOrdr.this);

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
                        setResult(RESULT_CANCELED);
                        finish();

                    }
                });

        // Showing Alert Message
        alertDialog.show();

    }

    public void save() {
        try {


            // An empty or non-numeric quantity field makes parseDouble throw here, and the catch
            // below only logs it. The sum must be nonzero: 0, 0, 1 passes, while 0, 0, 0 or -1, 1,
            // 0 shows Enter Quantity and keeps the screen open.
            if ((Double.parseDouble(orderQuantityEdt.getText().toString()) +
                    Double.parseDouble(freeQuantityEdt.getText().toString()) +
                    Double.parseDouble(replaceQuantityEdt.getText().toString())
            ) == 0) {
                Toast.makeText(SalesOrdr.this, "Enter Quantity", Toast.LENGTH_SHORT).show();

            } else {
                // When this flag is true, stock is checked. Only the order quantity plus the
                // free quantity typed is compared with stock; replacement quantity is not counted.
                // Example: stock 10, free 2, order 8 passes; order 9 gives Out of Stock.
                boolean Allowminusstock = OrderData.GetMinuStockFlag();

                if (Allowminusstock) {
                    if (OrderdItems.getStock() >=
                            Double.parseDouble(freeQuantityEdt.getText().toString()) + Double.parseDouble(orderQuantityEdt.getText().toString())) {
                        SetStockValues();
                    } else {
                        Toast.makeText(this, "Out of Stock", Toast.LENGTH_SHORT).show();

                    }

                } else {
                    SetStockValues();
                }


            }

        } catch (Exception e) {
            // Any failure here or in SetStockValues is only logged, with no result set and the
            // screen left open.
            Log.e("Error in salesorder", e.getMessage().toString());
        }

    }

    /**
     * Discount and scheme fields are not checked in save(), so a non-numeric value throws partway
     * through. Order quantity is already written to OrderdItems at that point, the line is left
     * partly updated, and save() logs the error. Empty fields are stored as 0.
     */
    public void SetStockValues() {

        // Tax percent, rate and, further down, stock are each passed back to their own setter with
        // their current value, so those values stay the same.
        OrderdItems.setTaxPer(OrderdItems.getTaxPer());

        OrderdItems.setItemRate(OrderdItems.getItemRate());
        OrderdItems.setorderqty(Double
                .parseDouble(orderQuantityEdt.getText().toString()
                        .equals("") ? "0.00" : orderQuantityEdt.getText()
                        .toString()));

        OrderdItems
                .setDiscPer(Double.parseDouble(discountPercentEdt.getText()
                        .toString().equals("") ? "0.00" : discountPercentEdt
                        .getText().toString()));

        OrderdItems
                .setDiscAmnt(Double.parseDouble(discountAmountEdt.getText()
                        .toString().equals("") ? "0.00" : discountAmountEdt
                        .getText().toString()));

        OrderdItems.setSchemeAmnt(Double.parseDouble(schemeAmountEdt.getText()
                .toString().equals("") ? "0.00" : schemeAmountEdt.getText()
                .toString()));

        OrderdItems.setSchemePer(Double.parseDouble(schemePercentageEdt
                .getText().toString().equals("") ? "0.00"
                : schemePercentageEdt.getText().toString()));

        OrderdItems.setfreeqty(Double.parseDouble(freeQuantityEdt.getText()
                .toString().equals("") ? "0.00" : freeQuantityEdt.getText()
                .toString()));
        OrderdItems.setReplacemntqty(Double
                .parseDouble(replaceQuantityEdt.getText().toString()
                        .equals("") ? "0.00" : replaceQuantityEdt.getText()
                        .toString()));
        OrderdItems.setStock(OrderdItems.getStock());


        // FlagItem gets the item id and the database helper; CalculateValues then runs after every
        // field has been set, so it works from the values just typed.
        OrderdItems.FlagItem(OrderdItems.getItemId(), dbHelper);
        OrderdItems.CalculateValues();

        // The result is set before finish so the caller receives RESULT_OK together with the
        // posted line.
        setResult(RESULT_OK);
        // This line becomes the current sticky SalesOrderItems and is delivered to registered
        // subscribers, which is how the caller gets the edited values.
        EventBus.getDefault().postSticky(OrderdItems);

        finish();

    }

}
