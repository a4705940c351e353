/*
 * Hosts the three tab pages in a ViewPager filled by TabAdapter.
 */
package com.tallatro.cleanmaster.mobile;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.tallatro.cleanmaster.mobile.adapter.TabAdapter;

public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewPager pager = new ViewPager(this);
		// The tests look the pager up by this id.
		pager.setId(R.id.pager);
		pager.setAdapter(new TabAdapter(getSupportFragmentManager()));
		setContentView(pager);
	}

}
