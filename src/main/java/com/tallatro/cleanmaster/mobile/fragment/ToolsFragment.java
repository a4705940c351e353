/*
 * Builds a three-column grid of 18 tool tiles. The first eight are switches whose on/off state is
 * read from the device when the view is created; the other ten have no state. Each tile gets a
 * 1-based id, a title, an icon chosen from that state, and its active flag. The tiles go to
 * ToolsGridAdapter together with the fragment manager.
 */
package com.tallatro.cleanmaster.mobile.fragment;

import static android.provider.Settings.System.*;

import android.bluetooth.BluetoothAdapter;
import android.content.*;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.GridView;

import com.tallatro.cleanmaster.mobile.R.drawable;
import com.tallatro.cleanmaster.mobile.adapter.ToolsGridAdapter;
import com.tallatro.cleanmaster.mobile.model.ToolsColumn;

import java.util.ArrayList;

public class ToolsFragment extends Fragment {

	/**
	 * Order matters here: TITLES and the on array below share positions, and each tile's id is its
	 * position plus one.
	 */
	private static final String[] TITLES = { "Bluetooth", "Wi-Fi", "Mobile data", "Sync", "GPS",
			"Rotate", "Vibration", "Airplane", "Brightness", "Sleep", "Volume", "Ringer",
			"Uninstall", "Backup", "Battery", "Cache", "System clean", "System info" };
	/**
	 * Each switch has two icons, off then on, at 2i and 2i+1, filling 16 entries. The ten other
	 * tiles follow with one icon each, starting at index 16.
	 */
	private static final int[] ICONS = { drawable.bluetooth_norm, drawable.bluetooth_active,
			drawable.wifi_norm, drawable.wifi_active, drawable.network_norm,
			drawable.network_norm_ac, drawable.sync_norm, drawable.sync_active, drawable.gps_norm,
			drawable.gps_active, drawable.rotate_normal, drawable.rotate_active,
			drawable.vibrate_norm, drawable.vibrate_active, drawable.airmode_norm,
			drawable.airmode_active, drawable.brightness, drawable.sleep, drawable.volume,
			drawable.ringer, drawable.uninstall, drawable.backup, drawable.battery, drawable.cache,
			drawable.system_clean, drawable.system_info };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Context c = getActivity();
		ContentResolver cr = c.getContentResolver();
		boolean[] on = { BluetoothAdapter.getDefaultAdapter().isEnabled(),
				((WifiManager) c.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled(),
				Settings.Global.getInt(cr, "mobile_data", 1) == 1,
				ContentResolver.getMasterSyncAutomatically(),
				((LocationManager) c.getSystemService(Context.LOCATION_SERVICE))
						.isProviderEnabled(LocationManager.GPS_PROVIDER),
				getInt(cr, ACCELEROMETER_ROTATION, 0) == 1,
				getInt(cr, HAPTIC_FEEDBACK_ENABLED, 0) == 1, getInt(cr, AIRPLANE_MODE_ON, 0) == 1 };
		ArrayList<ToolsColumn> tools = new ArrayList<ToolsColumn>();
		for (int i = 0; i < 18; i++) {
			// Only the first eight tiles can be active. For example, Mobile data (i = 2) takes
			// ICONS[5] (network_norm_ac) when on, and Brightness (i = 8) takes ICONS[16].
			boolean active = i < 8 && on[i];
			tools.add(new ToolsColumn(i + 1, TITLES[i], ICONS[i < 8 ? 2 * i + (active ? 1 : 0)
					: i + 8], active));
		}
		GridView grid = new GridView(c);
		grid.setNumColumns(3);
		grid.setAdapter(new ToolsGridAdapter(c, tools, getFragmentManager()));
		return grid;
	}

}
