/*
 * Holds three on/off settings in memory: allowing minus stock, sending SMS and enabling payment
 * mode. The DBAdapter constructor reads them once from the parameter rows the adapter returns, the
 * setters change only the in-memory values, and SaveSettings writes all three back through the
 * same adapter. The class is Parcelable, so the adapter and the flags can be passed in a Parcel;
 * the Parcel constructor and writeToParcel must keep the same field order.
 */
package horizon.mobility.orderApp;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class SettingsData implements Parcelable {

    private DBAdapter dbHelper ;
    private boolean _AllowMinusStock = false;
    private boolean _SendSms = false;
    private boolean _EnablePaymentMode = false;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing one of the two
     * without the other misaligns every later field.
     */
    protected SettingsData(Parcel in) {
        dbHelper = (DBAdapter) in.readValue(DBAdapter.class.getClassLoader());
        _AllowMinusStock = in.readByte() != 0;
        _SendSms = in.readByte() != 0;
        _EnablePaymentMode = in.readByte() != 0;
    }

    public SettingsData(DBAdapter source)
    {
        dbHelper = source ;
        LoadSettings();
    }

    public boolean GetAllowMinusStock() {
        return _AllowMinusStock;
    }
    public boolean GetSendSms() {
        return _SendSms;
    }
    public boolean GetEnablePaymentMode() {
        return _EnablePaymentMode;
    }
    public void SetAllowMinusStock(boolean Value) {
        this._AllowMinusStock = Value;
    }
    public void SetSendSms(boolean Value) {
        this._SendSms = Value;
    }
    public void SetEnablePaymentMode(boolean Value) {
        this._EnablePaymentMode = Value ;
    }

    /**
     * Writes all three current flags, including ones never changed since loading.
     */
    public void SaveSettings() {
        //region Save the parameter to db.
        dbHelper.SaveParameters(_AllowMinusStock,_SendSms,_EnablePaymentMode);
        //endregion Save the parameter to db.
    }

    /**
     * A flag is only ever set to true here, so a row with value 0 or an unknown name changes
     * nothing. For example, rows ("Send SMS",1) and ("Minus Stock Checking",0) give SendSms true
     * and AllowMinusStock false. If a name appears twice, one nonzero row is enough to set its
     * flag.
     */
    private void LoadSettings() {
        Cursor DataCursor = FetchParameters();
        // With a null cursor or no rows, every flag keeps its default of false.
        if (DataCursor != null) {
            if (DataCursor.moveToFirst()) {

                do {
                    String ParameterName = String.valueOf(DataCursor.getString(DataCursor.getColumnIndex("ParameterName")));
                    boolean ParameterValue ;
                    if(DataCursor.getInt(DataCursor.getColumnIndex("ParameterValue")) == 0){
                        ParameterValue = false ;
                    } else {
                        ParameterValue = true ;
                    }

                    if( ParameterValue == true) {
                        if (ParameterName.equals("Minus Stock Checking")) {
                            _AllowMinusStock = true;
                        } else if (ParameterName.equals("Send SMS")) {
                            _SendSms = true;
                        } else if (ParameterName.equals("Enable Payment Mode")) {
                            _EnablePaymentMode = true ;
                        }
                    }

                } while (DataCursor.moveToNext());

            }
            DataCursor.close();
        }
    }

    private Cursor FetchParameters() {

        return dbHelper.FetchParametrs();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(dbHelper);
        // Each boolean becomes one byte, 1 or 0, which the Parcel constructor reads back as true
        // for any nonzero value.
        dest.writeByte((byte) (_AllowMinusStock ? 1 : 0));
        dest.writeByte((byte) (_SendSms ? 1 : 0));
        dest.writeByte((byte) (_EnablePaymentMode ? 1 : 0));
    }

    public static final Parcelable.Creator<SettingsData> CREATOR = new Parcelable.Creator<SettingsData>() {
        @Override
        public SettingsData createFromParcel(Parcel in) {
            return new SettingsData(in);
        }

        @Override
        public SettingsData[] newArray(int size) {
            return new SettingsData[size];
        }
    };
}
