/*
 * Lists running process names. On a tap, it asks the system to end background processes of that
 * package and drops the row.
 */
package com.tallatro.cleanmaster.mobile.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.*;

public class ProcessFragment extends ListFragment {

	private ActivityManager am;
	private ArrayAdapter<String> names;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		am = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
		names = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
		for (ActivityManager.RunningAppProcessInfo p : am.getRunningAppProcesses())
			names.add(p.processName);
		setListAdapter(names);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		String name = names.getItem(position);
		// A process name may carry a :suffix after its package name. For example, g:x ends package
		// g, since only the part before the colon is passed.
		am.killBackgroundProcesses(name.split(":")[0]);
		// The row is removed whether or not the process actually ends.
		names.remove(name);
	}

}
