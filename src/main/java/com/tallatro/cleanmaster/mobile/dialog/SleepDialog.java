/*
 * Single-choice dialog for the screen-off timeout. NAMES and TIMEOUTS are parallel arrays, so one
 * row index selects both the label and the milliseconds written.
 */
package com.tallatro.cleanmaster.mobile.dialog;

import android.app.*;
import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;

import java.util.Arrays;

public class SleepDialog extends DialogFragment implements DialogInterface.OnClickListener {

	private static final String[] NAMES = { "15 s", "30 s", "1 min", "2 min", "5 min", "10 min" };
	/**
	 * Declared as Integer rather than int so that Arrays.asList yields a list of values that
	 * indexOf can search.
	 */
	private static final Integer[] TIMEOUTS = { 15000, 30000, 60000, 120000, 300000, 600000 };

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		int timeout = Settings.System.getInt(getActivity().getContentResolver(),
				Settings.System.SCREEN_OFF_TIMEOUT, 0);
		// A stored value of 60000 checks row 2. A value not in the table gives -1, so no row is
		// checked.
		return new AlertDialog.Builder(getActivity()).setSingleChoiceItems(NAMES,
				Arrays.asList(TIMEOUTS).indexOf(timeout), this).create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Settings.System.putInt(getActivity().getContentResolver(),
				Settings.System.SCREEN_OFF_TIMEOUT, TIMEOUTS[which]);
		dismiss();
	}

}
