/*
 * Extends the uninstall list so that tapping an app row copies that app's installed APK into an
 * AppBackup folder on external storage, and tapping a row below the apps hands a saved APK to the
 * package installer. show() first lets the superclass rebuild rows from apps and then appends one
 * row per backup file, so row positions split at apps.size().
 */
package com.tallatro.cleanmaster.mobile;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.*;

import java.io.*;

public class BackupRestoreActivity extends UninstallActivity {

	private File folder = new File(Environment.getExternalStorageDirectory(), "AppBackup");
	private File[] backups;

	@Override
	protected void show() {
		super.show();
		folder.mkdirs();
		backups = folder.listFiles();
		for (File f : backups)
			rows.add("Restore " + f.getName());
		if (backups.length == 0)
			rows.add("No backup to restore");
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Positions below apps.size() are app rows. For example, with 3 apps, position 4 gives i =
		// 1, which is the second backup file.
		int i = position - apps.size();
		if (i < 0) {
			String pName = apps.get(position).getpName();
			try {
				InputStream in = new FileInputStream(getPackageManager().getApplicationInfo(
						pName, 0).publicSourceDir);
				OutputStream out = new FileOutputStream(new File(folder, pName + ".apk"));
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;)
					out.write(buf, 0, n);
				in.close();
				out.close();
				show();
			} catch (Exception e) {
				Toast.makeText(this, "Backup failed", Toast.LENGTH_SHORT).show();
			}
		} else if (i < backups.length) {
			startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(backups[i]),
					"application/vnd.android.package-archive"));
		}
	}

}
