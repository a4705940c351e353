/*
 * Shows the device maker, model, Android release and API level, CPU ABI and core count, total RAM
 * and screen size in pixels in a single text view.
 */
package com.tallatro.cleanmaster.mobile;

import android.app.*;
import android.os.*;
import android.text.format.Formatter;
import android.widget.TextView;

public class SystemInfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getMemoryInfo fills the passed object in place, and only its totalMem is shown here.
		ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
		((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(mem);
		TextView txt = new TextView(this);
		txt.setText("Maker: " + Build.MANUFACTURER + "\nModel: " + Build.MODEL + "\nAndroid "
				+ Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")\nCPU: "
				+ Build.CPU_ABI + ", " + Runtime.getRuntime().availableProcessors()
				+ " cores\nRAM: " + Formatter.formatFileSize(this, mem.totalMem) + "\nScreen: "
				+ getResources().getDisplayMetrics().widthPixels + " x "
				+ getResources().getDisplayMetrics().heightPixels);
		setContentView(txt);
	}

}
