/*
 * Fixed English strings for dialog button labels and dialog titles.
 */
package com.game.engine.constants;

public class GMMessages {

	public static final String TXT_OK="OK";
	public static final String TXT_RETRY="Retry";
	public static final String TXT_CANCEL="Cancel";
	public static final String TXT_YES="Yes";
	public static final String TXT_NO="No";
	
	/**
	 * Titles, kept apart from the button labels above.
	 */
	public static final String TITLE_MSG="Message";
	public static final String TITLE_ERROR="Error!";
	public static final String TITLE_LOADING="Loading...";
}
