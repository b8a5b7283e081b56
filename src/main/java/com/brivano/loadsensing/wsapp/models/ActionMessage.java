package com.brivano.loadsensing.wsapp.models;

import sensorlist.FragmentBaseAdministratorBinding;

/**
 * Mutable pair of a text and an action. Equality is by identity only.
 */
public final class ActionMessage {

	public String message;

	public FragmentBaseAdministratorBinding action;

	public ActionMessage(String message,
                         FragmentBaseAdministratorBinding action) {

		this.message = message;
		this.action = action;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public FragmentBaseAdministratorBinding getAction() {
		return action;
	}

	public void setAction(FragmentBaseAdministratorBinding action) {
		this.action = action;
	}
}
