/*
 * A directional push of fixed strength, optionally limited to a region; Kite and EffectObject add
 * getPower to one velocity axis whenever isForceApplicable accepts the sprite's centre.
 */
package com.game.engine.dto;

import android.util.Log;

import com.game.engine.constants.Direction;

public class Force
{
	private Direction dir;
	private float power;
	private boolean isLimited;
	private float xMin, xMax, yMin, yMax;
	
	public Force(Direction d, float p)
	{
		dir = d;
		power = p;
		isLimited = false;
	}
	
	public Force(Direction d, float p, float xmin, float xmax, float ymin, float ymax )
	{
		dir = d;
		power = p;
		isLimited = true;
		
		xMin = xmin;
		xMax = xmax;
		yMin = ymin;
		yMax = ymax;
	}
	
	public Direction getDirection()
	{
		return dir;
	}
	
	public float getPower()
	{
		// RIGHT and DOWN keep the stored sign while LEFT and UP negate it, so power 200 with UP
		// yields -200.
		return (dir == Direction.RIGHT || dir == Direction.DOWN)?power:-power;
	}
	
	public boolean isForceApplicable(float x, float y)
	{
		boolean isApplicable = true;
		Log.i("X, MX", x + ", " + xMin);
		Log.i("Y, MY", y + ", " + yMin);

		// Unlimited forces apply everywhere. Limited ones need the point inside the cross-axis
		// band and past xMin or yMin on the push axis, e.g. RIGHT with xMin 50 accepts x 60 but
		// rejects 40.
		if(isLimited == true)
		{
     		if(dir == Direction.LEFT)
     		{
     			isApplicable = (y >= yMin && y <= yMax && x < xMin)?true:false;
     		}
     		else if(dir == Direction.RIGHT)
     		{
     			isApplicable = (y >= yMin && y <= yMax && x > xMin)?true:false;
     		}
     		else if(dir == Direction.UP)
     		{
     			isApplicable = (x >= xMin && x <= xMax && y < yMin)?true:false;
     		}
     		else
     		{
     			isApplicable = (x >= xMin && x <= xMax && y > yMin)?true:false;
     		}

		}
		
							
		return isApplicable;
	}
}
