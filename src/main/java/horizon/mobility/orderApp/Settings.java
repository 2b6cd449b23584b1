/*
 * Shows three settings as checkboxes and saves them. SettingsData is built once from the database
 * helper, and onResume sets the boxes from it. Save copies the box states into SettingsData,
 * persists them, and after OK opens MainTabSelection. The back key asks before closing.
 */
package horizon.mobility.orderApp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

public class Settings extends Activity {

    Button BtnSave;

    CheckBox ChkMinus_Stock_Checking, ChkSendSms, ChkEnablePaymentMode;

    DBAdapter dbHelper;

    private SettingsData SettingDet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        ChkMinus_Stock_Checking = (CheckBox) findViewById(R.id.chkstock);

        ChkSendSms = (CheckBox) findViewById(R.id.chksms);

        ChkEnablePaymentMode = (CheckBox) findViewById(R.id.chkpaymode);

        BtnSave = (Button) findViewById(R.id.btnsave);

        dbHelper = new DBAdapter(Settings.this);

        // One instance serves both Display and the save button, so after saving, its values match
        // what was stored.
        SettingDet = new SettingsData(dbHelper);

        BtnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // All three values must be set before SaveSettings, which stores what SettingDet
                // holds at that moment.
                SettingDet.SetAllowMinusStock(ChkMinus_Stock_Checking.isChecked());

                SettingDet.SetSendSms(ChkSendSms.isChecked());

                SettingDet.SetEnablePaymentMode(ChkEnablePaymentMode.isChecked());

                SettingDet.SaveSettings();

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(Settings.this);

                // Setting Dialog Title
                alertDialog.setTitle("Settings");

                alertDialog.setMessage("Settings Updated");

                alertDialog.setIcon(R.drawable.ic_launcherwarning);

                alertDialog.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            // finish is not called, so this screen stays on the back stack under
                            // MainTabSelection.
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                Intent InSetting = new Intent(Settings.this, MainTabSelection.class);
                                startActivity(InSetting);
                            }
                        });

                alertDialog.show();


            }
        });
    }


    @Override
    protected void onResume() {

        super.onResume();

        // Runs on every resume, so boxes changed but not saved go back to the values held by
        // SettingDet.
        Display();
    }

    @Override
    public void onBackPressed() {
        backButtonHandler();
    }

    private void backButtonHandler() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                Settings.this);

        // Setting Dialog Title
        alertDialog.setTitle("Horizon Mobility");

        // Setting Dialog Message
        alertDialog.setMessage("   Do you want to exit ?");

        // Setting Icon to Dialog
        alertDialog.setIcon(R.drawable.ic_launcherwarning);

        // On pressing exit button
        alertDialog.setPositiveButton("Exit",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Only this screen closes, and nothing is saved.
                        finish();

                    }
                });

        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });

        // Showing Alert Message
        alertDialog.show();
    }
    public void Display() {
        ChkMinus_Stock_Checking.setChecked(SettingDet.GetAllowMinusStock());
        ChkSendSms.setChecked(SettingDet.GetSendSms());
        ChkEnablePaymentMode.setChecked(SettingDet.GetEnablePaymentMode());

    }

}
