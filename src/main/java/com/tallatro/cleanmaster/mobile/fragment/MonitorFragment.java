/*
 * Builds a text page that shows available versus total memory from ActivityManager, and free
 * versus total space on the data partition.
 */
package com.tallatro.cleanmaster.mobile.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.os.*;
import android.support.v4.app.Fragment;
import android.text.format.Formatter;
import android.view.*;
import android.widget.TextView;

public class MonitorFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Context c = getActivity();
		ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
		((ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(mem);
		// StatFs reads the filesystem that holds the data directory. getAvailableBytes counts only
		// the space apps can use, which can be less than the free block total.
		StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
		TextView txt = new TextView(c);
		txt.setText("Memory: " + Formatter.formatFileSize(c, mem.availMem) + " available of "
				+ Formatter.formatFileSize(c, mem.totalMem) + "\nStorage: "
				+ Formatter.formatFileSize(c, fs.getAvailableBytes()) + " free of "
				+ Formatter.formatFileSize(c, fs.getTotalBytes()));
		return txt;
	}

}
