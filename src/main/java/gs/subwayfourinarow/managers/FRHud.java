/*
 * Game HUD built on GMHud that overrides setBg with an empty body.
 */
package gs.subwayfourinarow.managers;

import com.game.engine.GameEngineMainActivity;
import com.game.engine.managers.GMHud;

public class FRHud extends GMHud
{

	public FRHud(GameEngineMainActivity pMain)
	{
		super(pMain);
		
	}
	@Override
	public void setBg() {

	}
	
	
}
