/*
 * An immutable value holding one notification's post date and message exactly as given, with
 * read-only getters.
 */
package com.velratix.notifications;

/**
 * One notification from the conference server.
 */
public class Notification {
	private String postDate;
	private String message;

	public Notification(String postDate, String message) {
		this.postDate = postDate;
		this.message = message;
	}

	public String getPostDate() {
		return postDate;
	}

	public String getMessage() {
		return message;
	}
}
