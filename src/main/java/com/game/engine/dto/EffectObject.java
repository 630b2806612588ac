package com.game.engine.dto;

import android.annotation.SuppressLint;

import com.game.engine.GameEngineMainActivity;
import com.game.engine.constants.Direction;
import com.game.engine.util.ILevelObjectDefination;

import java.util.LinkedList;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sprite moved by its own PhysicsHandler; its velocity is rebuilt every frame from drag, gravity
 * and the registered forces.
 */
public class EffectObject extends AnimatedSprite implements ILevelObjectDefination
{
	private final float rotationalVelocity = 50;
	
	private final float gravity = 20; //gravitational constant
	
	/** determines the drag for the object in air (higher the density of air over it higher is the drag. at this point it is as per the rate of the pixels per meter) **/
	private final float windDrag = 0.4f;
	
	/** terminal velocity in X direction**/
	private final float terminalVelocityX = 100f;

	/** terminal velocity in Y direction**/
	private final float terminalVelocityY = 140f;
	
	private float xDir;
	private float yDir;
	
	private float velocityX = 0;
	private float velocityY = 0;
	
	private float trajactoryX;
	private float trajactoryY;
	
	private PhysicsHandler phyHandler;
	
	LinkedList<Force> forceList ;
	GameEngineMainActivity mMain;
	
	public EffectObject(float pX, float pY,ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertexBufferObjectManager, GameEngineMainActivity pMain) {
		super(pX, pY, pTiledTextureRegion, vertexBufferObjectManager);
		phyHandler = new PhysicsHandler(this);
		registerUpdateHandler(phyHandler);
		forceList = new LinkedList<Force>();
		mMain=pMain;
	}
	
	@Override
	public void objectDefination(){
		
		
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Velocity is set before super.onManagedUpdate, which runs the physics handler, so this
		// frame moves with the new values.
		velocityManagment1(pSecondsElapsed);
		
		//Remove the object once it is more than two screen heights above or below the kite.
		if(mMain.getKite()!=null && 
				(mY > mMain.getKite().getY()+(2*mMain.getEngineManager().getAbsoluteHeight()) || mY < mMain.getKite().getY()-(2*mMain.getEngineManager().getAbsoluteHeight())))
		{
			// Removal is handed to the scene manager rather than detaching during this entity's
			// own update.
			mMain.getSceneManager().removeEntityOnUpdateThread(this);
		}
		
		super.onManagedUpdate(pSecondsElapsed);
	}

	/* Applies drag, gravity and the registered forces to the velocity. */
	@SuppressLint({ "FloatMath", "FloatMath" })
	public void velocityManagment1(float pSecondsElapsed)
	{
		// Rotation is in degrees; these locals hide the fields of the same name.
		float angleRadian=(float)Math.toRadians(getRotation());
		float xDir=(float)Math.cos(angleRadian); // Cos : depend on angle relative to X-Axis
		float yDir=(float)Math.sin(angleRadian); // Sin : depend on angle relative to Y-Axis

		//For X direction
		float dragX = velocityX * (windDrag * pSecondsElapsed);
		// Drag scales with frame time: at 0.4 and a 0.5 s frame, velocity drops by 20%; a frame
		// over 2.5 s flips its sign.
		velocityX -= dragX;
		trajactoryX = velocityX * xDir;
		
		//For Y Direction
		float dragY = velocityY * (windDrag * pSecondsElapsed);
		velocityY -= dragY;
			
		// Extra decay only while the sine is negative, i.e. the sprite points up the screen.
		if(yDir<0)
			velocityY-=(velocityY*gravity*pSecondsElapsed)*0.25;
		
		
		//If angle is same as X-Axis then drag only nO force from yDir(sin) will be applicatble so.
		if(yDir==0)
			trajactoryY = gravity;
		else
			trajactoryY = velocityY * yDir+gravity;
		
		// Each force is tested at the sprite's centre; horizontal forces add to X, vertical ones
		// to Y, with the sign from Force.getPower.
		for(int i=0; i < forceList.size(); i++)
		{
			Force f = forceList.get(i);
			float checkX = (mX+mWidth*0.5f);
			float checkY = (mY+mHeight*0.5f);
			if(f.isForceApplicable(checkX,checkY) == true)
			{
				if(f.getDirection() == Direction.LEFT || f.getDirection() == Direction.RIGHT)
					trajactoryX+= f.getPower();
				else
					trajactoryY+= f.getPower();
			}
		}
		
		// velocityX/Y start at 0 and only decay, so with no applicable force this sets (0, 20).
		phyHandler.setVelocity(trajactoryX,trajactoryY);
		
	}
	
	/* Applies drag and gravity, limited by the terminal velocities. */
	public void velocityManagment2(float pSecondsElapsed)
	{
		//For X direction
		float dragX = velocityX * (windDrag * pSecondsElapsed);
		velocityX -= dragX;
		// Clamps only from above; negative velocities are not limited.
		if(velocityX>terminalVelocityX)
			velocityX = terminalVelocityX;
		
		trajactoryX = velocityX * xDir;
		
		//For Y Direction
		float dragY = velocityY * (windDrag * pSecondsElapsed);
		velocityY -= dragY;
		
		if(yDir<0)
			velocityY-=(velocityY*gravity*pSecondsElapsed)*0.15;

		
		if(velocityY>terminalVelocityY)
			velocityY = terminalVelocityY;
		if(yDir==0)
			trajactoryY = gravity;
		else
			trajactoryY = yDir*velocityY+gravity;
		
		phyHandler.setVelocity(trajactoryX, trajactoryY);
	}
	/**
	 * Forces accumulate; registering the same Force twice applies it twice per frame.
	 */
	public void registerForce(Force f)
	{
		forceList.add(f);
	}
	
	/**
	 * Copies the references into this object's own list; the argument list is not kept.
	 */
	public void registerForces(LinkedList<Force> pForceList)
	{
		for(int i=0; i < pForceList.size(); i++)
		{
			registerForce(pForceList.get(i));
		}
	}
	
}
