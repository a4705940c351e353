/*
 * Single-choice dialog that checks the current ringer mode and sets the one the user picks.
 */
package com.tallatro.cleanmaster.mobile.dialog;

import android.app.*;
import android.content.*;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class RingerDialog extends DialogFragment implements DialogInterface.OnClickListener {

	// indexed by ringer mode
	private static final String[] MODES = { "Silent", "Vibrate", "Normal" };
	private AudioManager am;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
		// The ringer mode serves as the checked row, and the clicked row serves as the new mode:
		// row 0 is Silent, which is mode 0.
		return new AlertDialog.Builder(getActivity()).setSingleChoiceItems(MODES,
				am.getRingerMode(), this).create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		am.setRingerMode(which);
		// Dismissing on the first click makes the list act as a one-tap picker.
		dismiss();
	}

}
