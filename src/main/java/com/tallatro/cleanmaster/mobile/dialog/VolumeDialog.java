/*
 * Stacks one slider per stream (ring, music, alarm), and moving a slider changes that stream's
 * volume. Each slider carries its stream id in its tag, so a single listener serves all three.
 */
package com.tallatro.cleanmaster.mobile.dialog;

import android.app.*;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.*;

public class VolumeDialog extends DialogFragment implements SeekBar.OnSeekBarChangeListener {

	private static final int[] STREAMS = { AudioManager.STREAM_RING, AudioManager.STREAM_MUSIC,
			AudioManager.STREAM_ALARM };
	private AudioManager am;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
		LinearLayout sliders = new LinearLayout(getActivity());
		sliders.setOrientation(LinearLayout.VERTICAL);
		for (int stream : STREAMS) {
			SeekBar bar = new SeekBar(getActivity());
			bar.setTag(stream);
			// Each slider's range is that stream's own maximum, so progress is a volume step
			// rather than a percentage.
			bar.setMax(am.getStreamMaxVolume(stream));
			bar.setProgress(am.getStreamVolume(stream));
			bar.setOnSeekBarChangeListener(this);
			sliders.addView(bar);
		}
		return new AlertDialog.Builder(getActivity()).setView(sliders).create();
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		// A flags value of 0 changes the volume without showing the system volume panel or playing
		// a sound.
		am.setStreamVolume((Integer) bar.getTag(), progress, 0);
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
	}

}
