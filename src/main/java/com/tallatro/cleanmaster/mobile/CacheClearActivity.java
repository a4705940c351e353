/*
 * Deletes the app's own cache directory and every cache folder under Android/data on external
 * storage, then shows the total bytes freed. Subclasses override clean() to change what gets
 * deleted.
 */
package com.tallatro.cleanmaster.mobile;

import android.app.Activity;
import android.os.*;
import android.text.format.Formatter;
import android.widget.TextView;

import java.io.File;

public class CacheClearActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView txt = new TextView(this);
		txt.setText(Formatter.formatFileSize(this, clean()) + " freed");
		setContentView(txt);
	}

	protected long clean() {
		long freed = delete(getCacheDir());
		File[] apps = new File(Environment.getExternalStorageDirectory(), "Android/data")
				.listFiles();
		if (apps != null)
			for (File app : apps)
				freed += delete(new File(app, "cache"));
		return freed;
	}

	static long delete(File f) {
		File[] files = f.listFiles();
		long freed = files == null ? f.length() : 0;
		if (files != null)
			for (File child : files)
				freed += delete(child);
		// Only plain files add their own length. A directory adds its children's totals, and these
		// still count if the directory itself can't be removed. A file that fails to delete counts
		// as 0.
		return f.delete() || files != null ? freed : 0;
	}

}
