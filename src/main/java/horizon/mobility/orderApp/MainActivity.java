package horizon.mobility.orderApp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Login screen: a user name and password found in LoginTable open MainTabSelection.
 */
public class MainActivity extends Activity {

	private EditText txtUname, txtPwd;
	private DBAdapter dbHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		dbHelper = new DBAdapter(this);
		txtUname = (EditText) findViewById(R.id.txtUname);
		txtPwd = (EditText) findViewById(R.id.txtPwd);
		Button btnLogin = (Button) findViewById(R.id.btnLogin);
		btnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dbHelper.Login(txtUname.getText().toString().trim(), txtPwd.getText().toString())) {
					startActivity(new Intent(MainActivity.this, MainTabSelection.class));
				} else {
					Toast.makeText(MainActivity.this, "Invalid Username or Password", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
