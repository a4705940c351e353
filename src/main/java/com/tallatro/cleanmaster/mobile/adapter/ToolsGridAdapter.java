/*
 * Backs a grid of tool tiles built from a list of ToolsColumn models and handles the tiles' clicks
 * itself. getView binds each tile's icon and title and stores the tile's list position as its view
 * id; onClick reads that position back and switches on the model's own id. Ids 1 to 8 toggle a
 * device setting or open a settings screen, update the model's icon, and call notifyDataSetChanged
 * so the grid redraws. Ids 9 to 12 show dialogs through the supplied FragmentManager, and ids 13
 * to 18 start activities.
 */
package com.tallatro.cleanmaster.mobile.adapter;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallatro.cleanmaster.mobile.BackupRestoreActivity;
import com.tallatro.cleanmaster.mobile.BatteryUsageActivity;
import com.tallatro.cleanmaster.mobile.CacheClearActivity;
import com.tallatro.cleanmaster.mobile.R;
import com.tallatro.cleanmaster.mobile.SystemCleanActivity;
import com.tallatro.cleanmaster.mobile.SystemInfoActivity;
import com.tallatro.cleanmaster.mobile.UninstallActivity;
import com.tallatro.cleanmaster.mobile.dialog.BrightnessDialog;
import com.tallatro.cleanmaster.mobile.dialog.RingerDialog;
import com.tallatro.cleanmaster.mobile.dialog.SleepDialog;
import com.tallatro.cleanmaster.mobile.dialog.VolumeDialog;
import com.tallatro.cleanmaster.mobile.model.ToolsColumn;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class ToolsGridAdapter extends BaseAdapter implements View.OnClickListener {

	private Context context;
	/**
	 * The caller's list itself is held, not a copy; onClick changes its items in place, so the
	 * caller sees the new icons and flags.
	 */
	private ArrayList<ToolsColumn> tools;
	/**
	 * Fetched once at construction; case 1 reads its live state, not the model's active flag.
	 */
	private BluetoothAdapter bAdapter;
	private WifiManager wifiManager;

	/**
	 * Used only to show the dialogs for ids 9 to 12.
	 */
	private FragmentManager fm;

	public ToolsGridAdapter(Context c, ArrayList<ToolsColumn> al,
			FragmentManager fm) {

		this.context = c;
		this.tools = al;
		this.fm = fm;
		bAdapter = BluetoothAdapter.getDefaultAdapter();
		wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);

	}

	@Override
	public int getCount() {

		return tools.size();
	}

	@Override
	public ToolsColumn getItem(int pos) {

		return tools.get(pos);
	}

	@Override
	public long getItemId(int pos) {

		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup root) {

		ViewHolder holder;

		// Only a fresh row is inflated and given a ViewHolder; a recycled row reuses the holder
		// stored in its tag, which avoids repeating the findViewById lookups.
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(R.layout.tools_grid_row,
					root, false);

			holder = new ViewHolder();

			holder.img = (ImageView) convertView.findViewById(R.id.imgTools);
			holder.txt = (TextView) convertView.findViewById(R.id.txtToolsTitle);

			convertView.setTag(holder);

		} else {

			holder = (ViewHolder) convertView.getTag();

		}

		ToolsColumn cl = tools.get(position);
		holder.img.setImageResource(cl.getIcon());
		holder.txt.setText(cl.getTitle());
		// the view id carries the position for onClick
		convertView.setId(position);

		// The adapter is the listener for every tile, so this one onClick serves the whole grid.
		convertView.setOnClickListener(this);

		return convertView;
	}

	private class ViewHolder {

		ImageView img;
		TextView txt;

	}

	@Override
	public void onClick(View v) {

		// The position only locates the model; the model's id chooses the action, so moving a tool
		// to another slot keeps its behaviour.
		int pos = v.getId();
		ToolsColumn ccl = tools.get(pos);

		switch (ccl.getId()) {

		// Bluetooth and Wi-Fi decide from the radio's current state, so these two cases change
		// only the icon and leave the model's active flag untouched.
		case 1:

			// blutooth
			if (bAdapter.isEnabled()) {

				bAdapter.disable();
				tools.get(pos).setIcon(R.drawable.bluetooth_norm);

			} else {

				bAdapter.enable();
				tools.get(pos).setIcon(R.drawable.bluetooth_active);
			}

			// The redraw makes getView apply the icon just set on the model.
			notifyDataSetChanged();
			break;

		case 2:
			// WiFi
			if (wifiManager.isWifiEnabled()) {

				wifiManager.setWifiEnabled(false);
				tools.get(pos).setIcon(R.drawable.wifi_norm);

			} else {

				wifiManager.setWifiEnabled(true);
				tools.get(pos).setIcon(R.drawable.wifi_active);

			}

			notifyDataSetChanged();

			break;

		// Here the model's active flag stands for the current state; flag and icon change only
		// when setMobileDataEnabled returns true, and on false the break also skips the redraw.
		case 3:
			// mobile data
			if (tools.get(pos).isActive()) {

				if (!setMobileDataEnabled(context, false))
					break;
				tools.get(pos).setActive(false);
				tools.get(pos).setIcon(R.drawable.network_norm);

			} else {

				if (!setMobileDataEnabled(context, true))
					break;
				tools.get(pos).setActive(true);
				tools.get(pos).setIcon(R.drawable.network_norm_ac);

			}

			notifyDataSetChanged();

			break;

		// The new master sync value follows the model flag, not a read of the current setting, and
		// applies to all accounts.
		case 4:
			// Sync

			if (tools.get(pos).isActive()) {
				ContentResolver.setMasterSyncAutomatically(false);

				tools.get(pos).setActive(false);
				tools.get(pos).setIcon(R.drawable.sync_norm);
			} else {
				ContentResolver.setMasterSyncAutomatically(true);
				tools.get(pos).setActive(true);
				tools.get(pos).setIcon(R.drawable.sync_active);
			}

			notifyDataSetChanged();

			break;

		// Both branches only open the system location settings screen; the flag and icon flip at
		// once, whatever the user then does on that screen.
		case 5:
			// GPS

			if (tools.get(pos).isActive()) {

				ShowDisableAlert();
				tools.get(pos).setActive(false);
				tools.get(pos).setIcon(R.drawable.gps_norm);

			} else {

				ShowGPSAlert();
				tools.get(pos).setActive(true);
				tools.get(pos).setIcon(R.drawable.gps_active);
			}

			notifyDataSetChanged();

			break;

		// Auto-rotate is written as 1 for on and 0 for off, chosen from the model flag.
		case 6:
			// rotate
			if (tools.get(pos).isActive()) {

				Settings.System
						.putInt(context.getContentResolver(),
								Settings.System.ACCELEROMETER_ROTATION, 0);

				tools.get(pos).setActive(false);
				tools.get(pos).setIcon(R.drawable.rotate_normal);
			} else {

				Settings.System
						.putInt(context.getContentResolver(),
								Settings.System.ACCELEROMETER_ROTATION, 1);
				tools.get(pos).setActive(true);
				tools.get(pos).setIcon(R.drawable.rotate_active);

			}

			notifyDataSetChanged();

			break;

		// HAPTIC_FEEDBACK_ENABLED controls vibration on touch, written as 1 or 0 from the model
		// flag.
		case 7:
			// vibration

			if (tools.get(pos).isActive()) {
				Settings.System
						.putInt(context.getContentResolver(),
								Settings.System.HAPTIC_FEEDBACK_ENABLED, 0);

				tools.get(pos).setActive(false);
				tools.get(pos).setIcon(R.drawable.vibrate_norm);

			} else {

				Settings.System
						.putInt(context.getContentResolver(),
								Settings.System.HAPTIC_FEEDBACK_ENABLED, 1);

				tools.get(pos).setActive(true);
				tools.get(pos).setIcon(R.drawable.vibrate_active);

			}

			notifyDataSetChanged();

			break;

		// Flag and icon change right after the helper returns, including when the helper fell back
		// to opening the settings screen.
		case 8:
			// airplain mode

			if (tools.get(pos).isActive()) {

				DisableAirplaneMode();
				tools.get(pos).setActive(false);
				tools.get(pos).setIcon(R.drawable.airmode_norm);

			} else {

				EnableAirplaneMode();
				tools.get(pos).setActive(true);
				tools.get(pos).setIcon(R.drawable.airmode_active);

			}

			notifyDataSetChanged();

			break;

		// Dialog and activity cases change no model, so they skip notifyDataSetChanged; the string
		// is the tag the dialog is added under in the FragmentManager.
		case 9:
			// brightness DIalog

			BrightnessDialog bDialog = new BrightnessDialog();
			bDialog.show(fm, "brt");

			break;

		case 10:
			// Screen Sleep

			SleepDialog slDialog = new SleepDialog();
			slDialog.show(fm, "sleep");

			break;

		case 11:
			// volume Dialog
			VolumeDialog vDialog = new VolumeDialog();
			vDialog.show(fm, "volume");

			break;

		case 12:
			// Ringer DIalog

			RingerDialog rDialog = new RingerDialog();
			rDialog.show(fm, "ringer");

			break;

		// Activities are started directly from the adapter's context.
		case 13:
			// Uninstal
			Intent unis = new Intent(context, UninstallActivity.class);
			context.startActivity(unis);
			break;

		case 14:
			// backup
			Intent backup = new Intent(context, BackupRestoreActivity.class);
			context.startActivity(backup);

			break;

		case 15:
			// battery

			Intent battery = new Intent(context, BatteryUsageActivity.class);
			context.startActivity(battery);

			break;

		case 16:
			// cache

			Intent cache = new Intent(context, CacheClearActivity.class);
			context.startActivity(cache);

			break;

		case 17:
			// sys clean

			Intent sysClean = new Intent(context, SystemCleanActivity.class);
			context.startActivity(sysClean);

			break;

		case 18:
			// sys info

			Intent sys = new Intent(context, SystemInfoActivity.class);
			context.startActivity(sys);

			break;

		}

	}

	/**
	 * Writes AIRPLANE_MODE_ON as 1 and broadcasts ACTION_AIRPLANE_MODE_CHANGED with state true so
	 * receivers learn of the change; if either step throws, the stack trace is printed and the
	 * airplane mode settings screen is opened instead.
	 */
	@SuppressWarnings("deprecation")
	private void EnableAirplaneMode() {

		try {
			Settings.System.putInt(context
					.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 1);

			Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
			intent.putExtra("state", true);
			context.sendBroadcast(intent);

		} catch (Exception e) {
			e.printStackTrace();

			Intent intent = new Intent(android.provider.Settings.ACTION_AIRPLANE_MODE_SETTINGS);
			context.startActivity(intent);

		}

	}

	@SuppressWarnings("deprecation")
	private void DisableAirplaneMode() {

		// Mirror of EnableAirplaneMode with 0 and false, and the same settings screen fallback.
		try {
			Settings.System.putInt(context
					.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);

			Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
			intent.putExtra("state", false);
			context.sendBroadcast(intent);

		} catch (Exception e) {

			e.printStackTrace();

			Intent intent = new Intent(android.provider.Settings.ACTION_AIRPLANE_MODE_SETTINGS);
			context.startActivity(intent);
		}

	}

	/**
	 * Opens the location source settings screen; ShowDisableAlert sends the very same intent, so
	 * turning location on and off leads to one screen.
	 */
	private void ShowGPSAlert() {

		Intent gps = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		context.startActivity(gps);
	}

	@SuppressWarnings("deprecation")
	private void ShowDisableAlert() {

		Intent gps = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		context.startActivity(gps);
	}

	/**
	 * Every failure (missing method, denied access, error inside the call) is logged and
	 * returns false, so case 3 keeps its flag.
	 */
	private boolean setMobileDataEnabled(Context context, boolean enabled) {
		try {
			// The reflective Method is looked up on the ConnectivityManager class and then invoked
			// on this live instance.
			final ConnectivityManager conman = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// hidden API, reached through reflection
			final Method setMobileDataEnabledMethod = ConnectivityManager.class
					.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
			// Lets invoke reach the method even when it is not public.
			setMobileDataEnabledMethod.setAccessible(true);

			// Make the method call
			setMobileDataEnabledMethod.invoke(conman, enabled);
			// Reached only when invoke returned without throwing; the resulting data state is not
			// read back.
			return true;
		} catch (Exception e) {
			// String.valueOf turns a null exception message into the text "null", since Log.d
			// rejects a null message.
			Log.d("NTT", String.valueOf(e.getMessage()));
			e.printStackTrace();
			return false;
		}
	}

}
