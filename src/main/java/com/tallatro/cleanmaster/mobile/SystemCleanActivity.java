/*
 * Reuses the cache screen but walks all of external storage, deleting any .thumbnails entry and
 * any name ending in .tmp or .log.
 */
package com.tallatro.cleanmaster.mobile;

import android.os.Environment;

import java.io.File;

public class SystemCleanActivity extends CacheClearActivity {

	@Override
	protected long clean() {
		return clean(Environment.getExternalStorageDirectory());
	}

	private long clean(File dir) {
		long freed = 0;
		File[] files = dir.listFiles();
		if (files != null)
			for (File f : files)
				if (f.getName().matches("\\.thumbnails|.*\\.tmp|.*\\.log"))
					freed += delete(f);
				else
					freed += clean(f);
		return freed;
	}

}
