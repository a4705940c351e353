/*
 * Supplies the three pages of a tab pager: index 0 builds a MonitorFragment, 1 a ProcessFragment
 * and 2 a ToolsFragment, each created new whenever the FragmentStatePagerAdapter asks for a page.
 */
package com.tallatro.cleanmaster.mobile.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.tallatro.cleanmaster.mobile.fragment.MonitorFragment;
import com.tallatro.cleanmaster.mobile.fragment.ProcessFragment;
import com.tallatro.cleanmaster.mobile.fragment.ToolsFragment;

public class TabAdapter extends FragmentStatePagerAdapter {

	public TabAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		
		Fragment frag = null;
		
		if(index==0)
		frag = new MonitorFragment();
		
		if(index==1)
			frag = new ProcessFragment();
		
		if(index==2)
			frag = new ToolsFragment();

		return frag;
		
	}

	@Override
	public int getCount() {
		// getItem handles only indexes 0 to 2, so this count must match its branches.
		return 3;
	}

}
