package horizon.mobility.orderApp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Main screen: transactions start at the route list, beside the reports and the settings.
 */
public class MainTabSelection extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maintabselection);
		findViewById(R.id.transtab).setOnClickListener(this);
		findViewById(R.id.reportstab).setOnClickListener(this);
		findViewById(R.id.settingsstab).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.transtab:
			startActivity(new Intent(this, RouteActivity.class));
			break;
		case R.id.reportstab:
			startActivity(new Intent(this, ReportsSelection.class));
			break;
		case R.id.settingsstab:
			startActivity(new Intent(this, Settings.class));
			break;
		}
	}
}
