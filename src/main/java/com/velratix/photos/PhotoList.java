package com.velratix.photos;

/**
 * One row of the photo categories menu.
 */
public class PhotoList {
	private String name;

	/**
	 * The name is the only text a row shows.
	 */
	public PhotoList(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
