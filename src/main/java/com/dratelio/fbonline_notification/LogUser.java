/*
 * Holds one history entry: the time of a status change and whether the user was then online.
 */
package com.dratelio.fbonline_notification;

import java.util.Date;

public class LogUser {
	private Date time;
	private boolean online;

	public LogUser(Date aTime, boolean aOnline) {
		this.time = aTime;
		this.online = aOnline;
	}

	public Date getTime() {
		return time;
	}

	public boolean getOnline() {
		return online;
	}
}
