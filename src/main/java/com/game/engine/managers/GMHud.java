/*
 * HUD layer that covers the whole 480x320 camera with an invisible rectangle and turns touches on
 * it into kite string input. A touch down calls the kite's stringPullStarted and a touch up calls
 * stringPullEnded, while other actions, or any touch when no kite exists, are ignored. setBg must
 * be called for the rectangle to exist.
 */
package com.game.engine.managers;

import com.game.engine.GameEngineMainActivity;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;

public class GMHud extends HUD {

	 GameEngineMainActivity mMain;

	public GMHud(GameEngineMainActivity pMain) {
		super();
		this.mMain = pMain;
	}

	public void setBg() {

		Rectangle r = new Rectangle(0, 0, mMain.getEngineManager()
				.getAbsoluteWidth(), mMain.getEngineManager()
				.getAbsoluteHeight(), mMain
				.getVertexBufferObjectManager()){
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if(mMain.getKite()!=null){
						if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
						{
							mMain.getKite().stringPullStarted();
							}
						else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
						{
							mMain.getKite().stringPullEnded();
							}
					}
						// The base rectangle's result is returned, so this handler does not by
						// itself mark the touch as consumed.
						return super.onAreaTouched(pSceneTouchEvent,
								pTouchAreaLocalX, pTouchAreaLocalY);
					}
				};

		// Alpha 0 hides the rectangle, yet it still receives touches because it is registered as a
		// touch area as well as attached.
		r.setAlpha(0f);
		registerTouchArea(r);
		attachChild(r);
	}

}
