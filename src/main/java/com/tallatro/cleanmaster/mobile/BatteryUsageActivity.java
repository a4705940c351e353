/*
 * Reads the most recent battery-changed broadcast and shows its figures as plain text.
 */
package com.tallatro.cleanmaster.mobile;

import android.app.Activity;
import android.content.*;
import android.os.Bundle;
import android.widget.TextView;

public class BatteryUsageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering a null receiver only returns the last sticky Intent; it does not listen for
		// later updates.
		Intent b = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		TextView txt = new TextView(this);
		// Level is scaled to a percent with integer division, so level 9 of scale 10 gives 90.
		// Temperature is in tenths of a degree, so 312 shows as 31.2.
		txt.setText("Level: " + b.getIntExtra("level", 0) * 100 / b.getIntExtra("scale", 100)
				+ "%\nStatus: " + b.getIntExtra("status", 1) + "\nHealth: "
				+ b.getIntExtra("health", 1) + "\nPlugged: " + b.getIntExtra("plugged", 0)
				+ "\nTemperature: " + b.getIntExtra("temperature", 0) / 10f
				+ " \u00b0C\nVoltage: " + b.getIntExtra("voltage", 0) + " mV");
		setContentView(txt);
	}

}
