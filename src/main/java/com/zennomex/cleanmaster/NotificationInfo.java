/*
 * Plain holder for a notification's type, title, message and action URL, all public and set by the
 * constructor.
 */
package com.zennomex.cleanmaster;

public class NotificationInfo {
	public String title;
	public String message;
	public String actionUrl;
	public int type = 0;
	public NotificationInfo(int type, String title, String message, String actionUrl) {
		this.type = type;
		this.title = title;
		this.message = message;
		this.actionUrl = actionUrl;
	}
}
