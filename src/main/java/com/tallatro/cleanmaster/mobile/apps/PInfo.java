/*
 * Plain holder for one installed app's label, package name, version, icon and size, all filled by
 * setters. Only the name, package and size have getters.
 */
package com.tallatro.cleanmaster.mobile.apps;

import android.graphics.drawable.Drawable;

public class PInfo {

	private String appName;
	private String pName;
	private String versionName;
	private int versionCode;
	private Drawable icon;
	/**
	 * Passed to Formatter.formatFileSize when shown, so it is read as a byte count.
	 */
	private long mem;

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getpName() {
		return pName;
	}

	public void setpName(String pName) {
		this.pName = pName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public long getMem() {
		return mem;
	}

	public void setMem(long mem) {
		this.mem = mem;
	}

}
