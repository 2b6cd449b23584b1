/*
 * Lets the user pick one report from a radio group and opens the matching report screen. The
 * report is chosen by the checked button's displayed text. Back press asks for confirmation before
 * closing this screen.
 */
package horizon.mobility.orderApp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

public class ReportsSelection  extends Activity
{
	private RadioGroup RdgroupReportSelection;
	private RadioButton Rdreport,rdStockReport,rdOrderSummary,rdReceiptSummary;
	private Button btnReportsView;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reportsselection);
		RdgroupReportSelection	= (RadioGroup)findViewById(R.id.reportsselection);
		rdStockReport	= (RadioButton) findViewById(R.id.rdstock);
		rdOrderSummary			= (RadioButton) findViewById(R.id.rdordersummary);
		rdReceiptSummary   =(RadioButton) findViewById(R.id.rdreceiptsummary);
		btnReportsView				= (Button) findViewById(R.id.btnReportView);
		btnReportsView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				// getCheckedRadioButtonId returns -1 when no button in the group is checked, so
				// that case falls to the final else and shows the "Select Report" prompt.
				int CSelectId = RdgroupReportSelection.getCheckedRadioButtonId();
				if(CSelectId!=-1)
				{
					Rdreport =(RadioButton) findViewById(CSelectId);
					// The choice goes by the button's visible label, so the strings below must
					// match the layout text exactly; any other label reaches the last else and
					// shows the prompt instead of opening a screen.
					String ReportSelected = Rdreport.getText().toString();
					if (ReportSelected.equals(null))
					{
						Toast.makeText(ReportsSelection.this, "Select Report", Toast.LENGTH_SHORT).show();
					}
					else if (ReportSelected.equals("Stock Report"))
					{
						// Each report screen is started with no extras, so it must find its own
						// data.
						Intent InRpt = new Intent(ReportsSelection.this, ActStockReportView.class);
						startActivity(InRpt);
					}
					else if (ReportSelected.equals("Order Summary")) 
					{
						Intent InRpt = new Intent(ReportsSelection.this, ActOrderSummaryView.class);
						startActivity(InRpt);
					}
					else if (ReportSelected.equals("Receipt Summary")) {
						Intent InRpt = new Intent(ReportsSelection.this, ActReceiptSummaryView.class);
						startActivity(InRpt);
					}
					else
					{
						Toast.makeText(ReportsSelection.this, "Select Report", Toast.LENGTH_SHORT).show();
					}
				}
				else
				{
					Toast.makeText(ReportsSelection.this, "Select Report", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
	}
	/*
	 *overrided defaut BackButtonHandler method 
	 */
	@Override
	public void onBackPressed() {
		// Back never closes the screen directly; it always goes through the Exit/Cancel dialog.
		backButtonHandler();
	}
	/**
	 *method defining for back button alert box of cancel and exit
	 */
	private void backButtonHandler() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle("Horizon Mobility");
		alertDialog.setMessage("   Do you want to exit ?");
		alertDialog.setIcon(R.drawable.ic_launcherwarning);

		alertDialog.setPositiveButton("Exit",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int which) 
			{
				// finish closes only this activity and returns to whatever screen started it.
				finish();
			}
		});
		alertDialog.setNegativeButton("Cancel",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int which) 
			{
				// Cancel only dismisses the dialog and leaves the selection screen open.
				dialog.dismiss();
			}
		});
		alertDialog.show();
	}
}
