// Stand-in for the office's sync program, which fills the master tables on a device: it loads the
// sample master data of stubs/master_data.sql into the app's database.
package horizon.mobility.orderApp;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class OfficeSync {
	public static void Load(Context context) throws IOException {
		DBAdapter adapter = new DBAdapter(context);
		// Opening the database once makes DatabaseHelper create its tables and seed rows.
		adapter.FetchParametrs().close();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(adapter.file.getPath() + "/STOCKMGMT", null,
				SQLiteDatabase.OPEN_READWRITE);
		for (String statement : new String(Files.readAllBytes(Paths.get("stubs/master_data.sql"))).split(";\n"))
			if (!statement.isBlank())
				db.execSQL(statement);
		db.close();
	}
}
