package com.game.engine.dto;

import com.game.engine.GameEngineMainActivity;
import com.game.engine.constants.Direction;
import com.game.engine.util.ILevelObjectDefination;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sprite marking a wind zone: it builds a region-limited Force of power 200 from its own bounds
 * and hands it to the kite in objectDefination.
 */
public class Wind extends AnimatedSprite implements ILevelObjectDefination{
	GameEngineMainActivity mMain;
	float power = 200;
	Force force;
	
	public Wind(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertexBufferObjectManager,GameEngineMainActivity pMain,Direction dir){
		super(pX, pY,pWidth,pHeight, pTiledTextureRegion, vertexBufferObjectManager);
		
		// Rotation changes only drawing; the force region below uses the unrotated bounds.
		setRotation(-90);
		
		// The region spans pX to pX+width and pY to pY+height, and isForceApplicable uses only the
		// near edge on the push axis.
		force = new Force(dir,power,pX,pX+mWidth,pY,pY+mHeight);
		
		mMain=pMain;
	}
	
	@Override
	public void objectDefination(){
		// Requires the kite to be set first, so Kite.objectDefination must run before this.
		mMain.getKite().registerForce(getForce());	
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	public Force getForce()
	{
		return force;
	}
	
}
