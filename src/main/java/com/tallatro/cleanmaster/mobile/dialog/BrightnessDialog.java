/*
 * Dialog with a single slider that reads and writes the system screen brightness setting directly,
 * so every step of a drag applies at once.
 */
package com.tallatro.cleanmaster.mobile.dialog;

import android.app.*;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.widget.SeekBar;

public class BrightnessDialog extends DialogFragment implements SeekBar.OnSeekBarChangeListener {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		SeekBar bar = new SeekBar(getActivity());
		// 255 is the top of the brightness setting's range. The slider starts at the stored value,
		// or 0 if none is set.
		bar.setMax(255);
		bar.setProgress(Settings.System.getInt(getActivity().getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, 0));
		bar.setOnSeekBarChangeListener(this);
		return new AlertDialog.Builder(getActivity()).setView(bar).create();
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		// Writing this setting needs the app to hold permission to change system settings.
		Settings.System.putInt(getActivity().getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
	}

}
