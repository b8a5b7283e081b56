/*
 * Mutable pairing of a message string with a TopNotificationAction. Both fields are public,
 * reachable through getters and setters, and never checked for null.
 */
package com.brivano.loadsensing.wsapp.models;

import menus.TopNotificationAction;

public final class ActionMessage {

	public String message;

	public TopNotificationAction action;

	public ActionMessage(String message,
                         TopNotificationAction action) {

		this.message = message;
		this.action = action;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public TopNotificationAction getAction() {
		return action;
	}

	public void setAction(TopNotificationAction action) {
		this.action = action;
	}
}
