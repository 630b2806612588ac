package com.game.engine.dto;

import android.annotation.SuppressLint;

import com.game.engine.GameEngineMainActivity;
import com.game.engine.constants.Direction;
import com.game.engine.managers.GMSharedPreferenceManager;
import com.game.engine.util.ILevelObjectDefination;

import java.util.LinkedList;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Player-controlled sprite chased by the camera; its velocity is rebuilt each frame from drag,
 * gravity and registered forces.
 */
public class Kite extends AnimatedSprite implements ILevelObjectDefination
{
	private final float rotationalVelocity = 50;
	
	private final float gravity = 20; //gravitational constant
	
	/** determines the drag for the object in air (higher the density of air over it higher is the drag. at this point it is as per the rate of the pixels per meter) **/
	private final float windDrag = 0.4f;
	
	/** terminal velocity of the kite in X direction**/
	private final float terminalVelocityX = 100f;

	/** terminal velocity of the kite in Y direction**/
	private final float terminalVelocityY = 140f;
	
	private boolean stringPulled = false;
	
	private float xDir;
	private float yDir;
	
	private float kiteVelocityX = 0;
	private float kiteVelocityY = 0;
	
	private float kiteTrajactoryX;
	private float kiteTrajactoryY;
	
	private PhysicsHandler mKitePhyHandler;
	
	/**
	 * Available kite colours.
	 */
	public enum KiteColor
	{
		RED,BLUE,BLACK,WHITE,GREEN
	}
	
	KiteColor color = KiteColor.BLUE;
	private int kiteType=0;
	LinkedList<Force> forceList ;
	
	GameEngineMainActivity mMain;
	

	public Kite(float pX, float pY, float pWidth, float pHeight,ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertexBufferObjectManager,GameEngineMainActivity pMain) {
		super(pX, pY,pWidth,pHeight, pTiledTextureRegion, vertexBufferObjectManager);
		mKitePhyHandler = new PhysicsHandler(this);
		registerUpdateHandler(mKitePhyHandler);
		forceList = new LinkedList<Force>();
		// Colour and type are read once here; later preference changes do not affect this kite.
		GMSharedPreferenceManager mPref = pMain.getSharedPreferenceManager();
		
		color= mPref.getKiteColor();
		kiteType = mPref.getKiteType();
		
		mMain=pMain;
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		
		// While the string is held, velocities reset to the terminal values every frame before
		// drag is applied.
		if(stringPulled==true)
			stringPulled();
		
		kiteVelocityManagment1(pSecondsElapsed);
		/**
		 * Update the parallax for the kite's position
		 */
		mMain.parllaxControl(mX, mY);
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	@Override
	public void objectDefination(){
		// Wind.objectDefination calls getKite().registerForce, so this must run before it.
		mMain.setKite(this);
		mMain.getEngine().getCamera().setChaseEntity(this);
	}

	/* Applies drag, gravity and the registered forces to the kite's velocity. */
	@SuppressLint({ "FloatMath", "FloatMath" })
	public void kiteVelocityManagment1(float pSecondsElapsed)
	{
		float angleRadian=(float)Math.toRadians(getRotation());
		float xDir=(float)Math.cos(angleRadian); // Cos : depend on angle relative to X-Axis
		float yDir=(float)Math.sin(angleRadian); // Sin : depend on angle relative to Y-Axis

		//For X direction
		float dragX = kiteVelocityX * (windDrag * pSecondsElapsed);
		kiteVelocityX -= dragX;
		
		kiteTrajactoryX = kiteVelocityX * xDir;
		
		//For Y Direction
		float dragY = kiteVelocityY * (windDrag * pSecondsElapsed);
		kiteVelocityY -= dragY;

		// Extra decay only while pointing up the screen; velocityManagment2 uses 0.15 instead of
		// 0.25.
		if(yDir<0)
			kiteVelocityY-=(kiteVelocityY*gravity*pSecondsElapsed)*0.25;
		
		//If angle is same as X-Axis then drag only nO force from yDir(sin) will be applicatble so.
		if(yDir==0)
			kiteTrajactoryY = gravity;
		else
			kiteTrajactoryY = kiteVelocityY * yDir+gravity;

		// Forces are tested at the kite's centre, as in EffectObject.
		for(int i=0; i < forceList.size(); i++)
		{
			Force f = forceList.get(i);
			float checkX = (mX+mWidth*0.5f);
			float checkY = (mY+mHeight*0.5f);
			if(f.isForceApplicable(checkX,checkY) == true)
			{
				if(f.getDirection() == Direction.LEFT || f.getDirection() == Direction.RIGHT)
					kiteTrajactoryX+= f.getPower();
				else
					kiteTrajactoryY+= f.getPower();
			}
		}
		
		
		// Example, string held, rotation -90, 0.05 s frame: Y 140 → 137.2 after drag → 102.9 after
		// decay, so Y velocity is -82.9 and X about 0.
		mKitePhyHandler.setVelocity(kiteTrajactoryX,kiteTrajactoryY);
	}
	
	/* Applies drag and gravity to the kite's velocity, limited by the terminal velocities. */
	public void kiteVelocityManagment2(float pSecondsElapsed)
	{
		float angleRadian=(float)Math.toRadians(getRotation());
		xDir=(float)Math.cos(angleRadian);
		yDir=(float)Math.sin(angleRadian);

		//For X direction
		float dragX = kiteVelocityX * (windDrag * pSecondsElapsed);
		kiteVelocityX -= dragX;
		if(kiteVelocityX>terminalVelocityX)
			kiteVelocityX = terminalVelocityX;
		
		kiteTrajactoryX = kiteVelocityX * xDir;
		
		//For Y Direction
		float dragY = kiteVelocityY * (windDrag * pSecondsElapsed);
		kiteVelocityY -= dragY;
		
		if(yDir<0)
			kiteVelocityY-=(kiteVelocityY*gravity*pSecondsElapsed)*0.15;

		
		// Clamp applies after decay and only from above.
		if(kiteVelocityY>terminalVelocityY)
			kiteVelocityY = terminalVelocityY;
		if(yDir==0)
			kiteTrajactoryY = gravity;
		else
			kiteTrajactoryY = yDir*kiteVelocityY+gravity;
		
		mKitePhyHandler.setVelocity(kiteTrajactoryX, kiteTrajactoryY);
	}
	
	/**
	 * Called every frame while stringPulled is true, overwriting any decayed velocity.
	 */
	public void stringPulled()
	{
		kiteVelocityX = terminalVelocityX;
		kiteVelocityY = terminalVelocityY;
	}
	
	public void stringPullStarted()
	{
		stringPulled = true;
	}
	
	public void stringPullEnded()
	{
		stringPulled =false;
	}
	
	/**
	 * Sets the kite's angular velocity from the accelerometer's X axis.
	 * @param pAccelerationData
	 */
	public void rotate(AccelerationData pAccelerationData){
		
		// Sets spin rate, not angle: an accelerometer X of 2 gives 100 degrees per second.
		mKitePhyHandler.setAngularVelocity(rotationalVelocity*pAccelerationData.getX());
	}	

	public void registerForce(Force f)
	{
		forceList.add(f);
	}
	
	/**
	 * Returns the live list; changes through it affect the kite's next update.
	 */
	public LinkedList<Force> getForceList(){
		return forceList;
	}
	

	
}
