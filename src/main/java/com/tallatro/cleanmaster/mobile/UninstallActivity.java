/*
 * Lists installed apps with their getMem() size and, when a row is tapped, asks the system to
 * uninstall that app. apps is loaded once in onCreate. show() rebuilds rows from it and is the
 * hook that subclasses extend to append more rows.
 */
package com.tallatro.cleanmaster.mobile;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.*;

import com.tallatro.cleanmaster.mobile.apps.*;

import java.util.ArrayList;

public class UninstallActivity extends ListActivity {

	protected ArrayList<PInfo> apps;
	protected ArrayAdapter<String> rows;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		apps = new AppInfo(this).getInstalledApps(false);
		show();
	}

	protected void show() {
		rows = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		for (PInfo p : apps)
			rows.add(p.getAppName() + " (" + Formatter.formatFileSize(this, p.getMem()) + ")");
		setListAdapter(rows);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The row position indexes apps directly, which holds only for rows that come from apps.
		startActivity(new Intent(Intent.ACTION_DELETE,
				Uri.parse("package:" + apps.get(position).getpName())));
	}

}
