/*
 * Collectible sprite that bobs 10 units down and back in an endless loop and detaches itself once
 * it overlaps the kite.
 */
package com.game.engine.dto;

import com.game.engine.GameEngineMainActivity;
import com.game.engine.util.ILevelObjectDefination;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Star extends AnimatedSprite implements ILevelObjectDefination{

	
	GameEngineMainActivity mMain;
	public Star(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertexBufferObjectManager,GameEngineMainActivity pMain) {
		super(pX, pY,pWidth,pHeight, pTiledTextureRegion, vertexBufferObjectManager);
		
		mMain=pMain;
	}

	@Override
	public void objectDefination() {
		// Each leg lasts one second and captures the position at call time, so this must run after
		// the star is placed; with no loop count the sequence repeats indefinitely.
		LoopEntityModifier modi = new LoopEntityModifier(new SequenceEntityModifier(new MoveModifier(1f, getX(), getX(), getY(), getY()+10), new MoveModifier(1f, getX(), getX(), getY()+10, getY())));
		registerEntityModifier(modi);
		modi.setAutoUnregisterWhenFinished(true);
		
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Assumes the kite has already been set by Kite.objectDefination.
		if(collidesWith(mMain.getKite())){
			// Detaching is posted to the update thread rather than done inside this update, so the
			// check may fire again on later frames until it runs.
			mMain.runOnUpdateThread(new Runnable() {
				
				@Override
				public void run() {
					detachSelf();
				}
			});
			
		}
	}
	
}
