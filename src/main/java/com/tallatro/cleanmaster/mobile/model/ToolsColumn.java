/*
 * Data for one tool tile: a fixed id and title, plus an icon resource and an active flag that can
 * still be changed after construction.
 */
package com.tallatro.cleanmaster.mobile.model;

public class ToolsColumn {

	private int id;
	private String title;
	private int icon;
	private boolean active;

	/**
	 * ToolsFragment assigns ids 1 to 18 in tile order.
	 */
	public ToolsColumn(int id, String title, int icon, boolean active) {
		this.id = id;
		this.title = title;
		this.icon = icon;
		this.active = active;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

}
