package com.game.engine.util;

/**
 * Screen lifecycle: enable, disable and close, plus a pending-load check.
 */
public interface IScreen {

	/**
	 * Enable Screen
	 */
	public void enableScreen();

	/**
	 * Disable Screen
	 */
	public void disableScreen();

	/**
	 * Close Screen
	 */
	public void closeScreen();

	/**
	 * 
	 * @return True if Loading is on Process
	 */
	public boolean loadingInProcess();

}
