/*
 * Holds one tracked friend's id, name, last known online state and the time that state was last
 * set.
 */
package com.dratelio.fbonline_notification;

import com.facebook.model.GraphUser;

import java.util.Date;

public class WatchUser
{
	private String uid;
	private String name;
	private boolean online;
	private Date changeTime;

	public WatchUser(String id, String name, boolean online, Date changeTime)
	{
		super();
		this.uid = id;
		this.name = name;		
		this.online = online;
		this.changeTime = changeTime;
	}
	
	/**
	 * A user built from the graph starts offline, with a null change time until the first update.
	 */
	public WatchUser(GraphUser guser)
	{
		super();
		this.uid = guser.getId();
		this.name = guser.getName();
		this.online = false;
		this.changeTime = null;
	}

	public String getName()
	{
		return name;
	}
	
	public String getUID()
	{
		return uid;
	}

	public void setCurrentOnline(boolean newOnline)
	{
		// The time is stamped on every call, even when the online state is unchanged.
		this.changeTime = new Date();
		this.online = newOnline;
	}
	
	public Date getChangeTime() {
		return changeTime;
	}
	
	public boolean getLastOnline() {
		return online;
	}
	
	@Override
	public String toString()
	{
		// String conversion yields the id, not the name.
		return getUID();
	}
}
