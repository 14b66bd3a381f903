package com.velratix.presentation;

/**
 * One talk: its title and the link to its slides ("NoPresentation" when there are none).
 */
public class PresentationDetail {
	private String title;
	private String link;

	/**
	 * Callers must check link for "NoPresentation" before opening it as an address.
	 */
	public PresentationDetail(String title, String link) {
		this.title = title;
		this.link = link;
	}

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}
}
