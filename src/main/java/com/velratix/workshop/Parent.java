package com.velratix.workshop;

import java.util.ArrayList;

/**
 * One workshop of the expandable list: its title and its children, the pages shown under it.
 */
public class Parent {
	private String title;
	/**
	 * Null until setArrayChildren is called. WorkshopAdapter calls size() on it for every group,
	 * so set it, even to an empty list, first.
	 */
	private ArrayList<String> arrayChildren;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public ArrayList<String> getArrayChildren() {
		return arrayChildren;
	}

	public void setArrayChildren(ArrayList<String> arrayChildren) {
		this.arrayChildren = arrayChildren;
	}
}
