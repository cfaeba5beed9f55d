package com.zennomex.cleanmaster;

public class NotificationInfo {
	public String title;
	public String message;
	public String actionUrl;
	public int type = 0;
	/**
	 * The fields are stored as passed. type is 0 unless a type is given.
	 */
	public NotificationInfo(int notificationType, String titleStr, String msgStr, String uri) {
		type = notificationType;
		title = titleStr;
		message = msgStr;
		actionUrl = uri;
	}
}
