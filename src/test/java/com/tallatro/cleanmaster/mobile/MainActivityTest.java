/*
 * Robolectric tests that drive the app through MainActivity's pages: memory and storage on page 0,
 * processes on page 1, and the tool grid on page 2. The helpers chain together. page builds a
 * fresh activity and returns one fragment; view takes that fragment's first child; tap clicks a
 * tile by id; dialog and open follow a tap to the resulting dialog or started activity; text reads
 * that activity's TextView.
 */
package com.tallatro.cleanmaster.mobile;

import static android.provider.Settings.System.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.bluetooth.BluetoothAdapter;
import android.content.*;
import android.content.pm.*;
import android.graphics.*;
import android.media.AudioManager;
import android.os.*;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;

import com.tallatro.cleanmaster.mobile.model.ToolsColumn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	Application app = RuntimeEnvironment.getApplication();
	ContentResolver cr = app.getContentResolver();
	AudioManager audio = (AudioManager) app.getSystemService("audio");
	File sd = Environment.getExternalStorageDirectory();

	static Fragment page(int index) {
		// Every call sets up a new MainActivity. Idling the main looper then runs the pending
		// fragment transactions so the page has its view.
		ViewPager pager = (ViewPager) Robolectric.setupActivity(MainActivity.class).findViewById(
				R.id.pager);
		pager.setCurrentItem(index, false);
		shadowOf(Looper.getMainLooper()).idle();
		return (Fragment) pager.getAdapter().instantiateItem(pager, index);
	}

	static Object view(int index) {
		// The fragment's root is cast to a group and its first child is taken, so the fragment's
		// own view sits one level inside.
		return ((ViewGroup) page(index).getView()).getChildAt(0);
	}

	static void tap(GridView tools, int id) {
		// Builds a fresh tile view for position id - 1 and clicks it, which matches
		// ToolsFragment's 1-based ids.
		tools.getAdapter().getView(id - 1, null, tools).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static AlertDialog dialog(int id) {
		tap((GridView) view(2), id);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	Activity open(int id) throws Exception {
		tap((GridView) view(2), id);
		Intent started = shadowOf(app).getNextStartedActivity();
		// Rebuilds the activity named by the started intent, passing that same intent.
		return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
				.asSubclass(Activity.class), started).setup().get();
	}

	String text(int id) throws Exception {
		return ((TextView) shadowOf(open(id)).getContentView()).getText().toString();
	}

	static File file(File dir, String name) throws IOException {
		dir.mkdirs();
		File f = new File(dir, name);
		// Each test file holds 1000 bytes, which Formatter shows as 1.00 kB.
		new FileOutputStream(f).write(new byte[1000]);
		return f;
	}

	@Test
	public void pagesShowMemoryAndStorageAndEndProcesses() {
		// With 100 blocks and 20 available, the asserted text implies 4096-byte blocks: 20 × 4096
		// = 81920 shows as 81.92 kB, and 100 × 4096 = 409600 shows as 410 kB.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 30, 20);
		assertEquals("Memory: 0 B available of 0 B\nStorage: 81.92 kB free of 410 kB",
				((TextView) view(0)).getText());
		ActivityManager am = (ActivityManager) app.getSystemService("activity");
		shadowOf(am).setProcesses(java.util.Arrays.asList(new ActivityManager.RunningAppProcessInfo(
				"g:x", 1, null)));
		ListView list = ((ListFragment) page(1)).getListView();
		shadowOf(list).performItemClick(0);
		assertEquals("g", shadowOf(am).getBackgroundPackage());
		assertEquals(0, list.getCount());
	}

	@Test
	public void switchTilesChangeTheDevice() {
		GridView tools = (GridView) view(2);
		assertEquals(18, tools.getCount());
		// Ids 1 to 8 are the switch tiles, each tapped once. The checks below are the states the
		// test expects afterwards, and it expects the GPS tap to open location settings.
		for (int id = 1; id <= 8; id++)
			tap(tools, id);
		assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled()
				&& ContentResolver.getMasterSyncAutomatically());
		assertFalse(((android.net.wifi.WifiManager) app.getSystemService("wifi")).isWifiEnabled());
		assertEquals("111", "" + getInt(cr, ACCELEROMETER_ROTATION, 0)
				+ getInt(cr, HAPTIC_FEEDBACK_ENABLED, 0) + getInt(cr, AIRPLANE_MODE_ON, 0));
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(app)
				.getNextStartedActivity().getAction());
		ToolsColumn data = (ToolsColumn) tools.getItemAtPosition(2);
		// Position 2 is the Mobile data tile, which the test expects to be active with its on
		// icon.
		assertTrue(data.isActive() && data.getIcon() == R.drawable.network_norm_ac);
	}

	@Test
	public void dialogsOpenOnThePresentValueAndSetTheNewOne() {
		((SeekBar) shadowOf(dialog(9)).getView()).setProgress(200);
		// The brightness slider writes the setting as it moves, so 200 can be read back straight
		// away.
		assertEquals(200, getInt(cr, SCREEN_BRIGHTNESS, 0));
		putInt(cr, SCREEN_OFF_TIMEOUT, 60000);
		AlertDialog sleep = dialog(10);
		// 60000 ms is TIMEOUTS[2], so row 2 starts checked. Clicking row 4 writes 300000.
		assertEquals(2, sleep.getListView().getCheckedItemPosition());
		shadowOf(sleep).clickOnItem(4);
		assertEquals(300000, getInt(cr, SCREEN_OFF_TIMEOUT, 0));
		((SeekBar) ((ViewGroup) shadowOf(dialog(11)).getView()).getChildAt(1)).setProgress(5);
		// Child 1 of the volume dialog is the music slider, following the order of STREAMS.
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		shadowOf(dialog(12)).clickOnItem(0);
		assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
	}

	@Test
	public void uninstallListsUserAppsAndAsksToRemoveOne() throws Exception {
		PackageInfo system = new PackageInfo();
		system.packageName = "s";
		system.applicationInfo = new ApplicationInfo();
		system.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
		// A system-flagged package is installed so the test can show it is left out. The one
		// remaining row is the test's own package.
		shadowOf(app.getPackageManager()).installPackage(system);
		UninstallActivity screen = (UninstallActivity) open(13);
		assertEquals(1, screen.getListAdapter().getCount());
		shadowOf(screen.getListView()).performItemClick(0);
		assertEquals("package:" + app.getPackageName(), shadowOf(app).getNextStartedActivity()
				.getDataString());
	}

	@Test
	public void backupCopiesApkAndRestoreHandsItToTheInstaller() throws Exception {
		ListView list = ((BackupRestoreActivity) open(14)).getListView();
		// Row 0 backs up the only app. show() then adds that backup, which sits at row 1 after the
		// single app row.
		shadowOf(list).performItemClick(0);
		shadowOf(list).performItemClick(1);
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The installer receives the backup file, whose length must equal that of the installed
		// APK.
		assertEquals(new File(app.getPackageCodePath()).length(), new File(install.getData()
				.getPath()).length());
	}

	@Test
	public void batteryShowsTheBroadcastsFigures() throws Exception {
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 9)
				.putExtra("scale", 10).putExtra("status", 2).putExtra("temperature", 312));
		// Level 9 of scale 10 gives 90%. Health and voltage are not set, so they show their
		// defaults of 1 and 0.
		assertEquals("Level: 90%\nStatus: 2\nHealth: 1\nPlugged: 0\nTemperature: 31.2 \u00b0C\n"
				+ "Voltage: 0 mV", text(15));
	}

	@Test
	public void cleaningDeletesCachesAndJunkAndShowsTheBytesFreed() throws Exception {
		file(new File(sd, "Android/data/m/cache/x"), "b");
		File data = file(new File(sd, "Android/data/m/files"), "c");
		file(new File(sd, "DCIM/.thumbnails"), "t");
		file(sd, "a.tmp");
		file(sd, "b.log");
		// Clearing the cache frees only Android/data/m/cache (1000 bytes). System clean then
		// removes the thumbnails folder, a.tmp and b.log (3000 bytes) and leaves files/c in place.
		assertEquals("1.00 kB freed", text(16));
		assertEquals("3.00 kB freed", text(17));
		assertTrue(data.exists());
	}

	@Test
	public void systemInfoShowsTheDevice() throws Exception {
		assertTrue(text(18).contains("\nAndroid 15 (API 35)\n"));
	}

	// the start: a screenshot of each page in target/
	@RunWith(RobolectricTestRunner.class)
	public static class Launcher {

		@Test
		public void start() throws IOException {
			for (int i = 0; i < 3; i++) {
				View screen = page(i).getView().getRootView();
				screen.setDrawingCacheEnabled(true);
				String name = "target/page" + i + ".png";
				screen.getDrawingCache().compress(Bitmap.CompressFormat.PNG, 100,
						new FileOutputStream(name));
				System.out.println(name);
			}
		}

	}

}
