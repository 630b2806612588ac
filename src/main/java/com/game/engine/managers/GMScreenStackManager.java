/*
 * Tracks a single top screen rather than a real stack. pushTopScreen disables the current top and
 * replaces it. popTopScreen replaces the top with the given screen and enables it. setTopScreen
 * replaces the top without calling either method.
 */
package com.game.engine.managers;

import com.game.engine.GameEngineMainActivity;
import com.game.engine.util.IScreen;

public class GMScreenStackManager  {
	 IScreen topScreen;
	GameEngineMainActivity mMain;
	

	public GMScreenStackManager(GameEngineMainActivity mMain) {
		this.mMain = mMain;
	}
	public void pushTopScreen(IScreen pTopScreen)
	{
		if(topScreen != null)
		{
			topScreen.disableScreen();
		}
		topScreen = pTopScreen;
	}
	public void popTopScreen(IScreen pTopScreen)
	{
		topScreen = pTopScreen;
		
		if(topScreen != null)
		{
			topScreen.enableScreen();
		}
	}
	
	public IScreen getTopScreen() {
		return topScreen;
	}
	public IScreen setTopScreen(IScreen ptopScreen) {
		this.topScreen = ptopScreen;
		return ptopScreen;
	}
	public GameEngineMainActivity getMain() {
		return mMain;
	}
	public void setMain(GameEngineMainActivity mMain) {
		this.mMain = mMain;
	}

	

}
