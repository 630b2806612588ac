package com.game.engine.util;

import java.util.ArrayList;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

/**
 * A background of layers that move in two directions: each layer's shape is moved by its factors
 * times the parallax value, wrapped by the shape's size so the layer keeps covering the camera.
 */
public class ParallaxBackground2d extends Background {

	private final ArrayList<ParallaxBackground2dEntity> mParallaxEntities = new ArrayList<ParallaxBackground2dEntity>();

	public ParallaxBackground2d(float pRed, float pGreen, float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(ParallaxBackground2dEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}

	/**
	 * Moves every layer for the value, e.g. the kite's position.
	 */
	public void setParallaxValue(float pParallaxValueX, float pParallaxValueY) {
		for (ParallaxBackground2dEntity entity : mParallaxEntities) {
			entity.applyParallax(pParallaxValueX, pParallaxValueY);
		}
	}

	/**
	 * One layer: a shape and how far it moves per unit of the parallax value on each axis.
	 */
	public static class ParallaxBackground2dEntity {

		private final float mFactorX, mFactorY;
		private final Sprite mShape;

		public ParallaxBackground2dEntity(float pFactorX, float pFactorY, Sprite pShape) {
			mFactorX = pFactorX;
			mFactorY = pFactorY;
			mShape = pShape;
		}

		/* The offset is wrapped into (-size, 0], so the shape always starts at or left of / above the camera's edge. */
		private void applyParallax(float pParallaxValueX, float pParallaxValueY) {
			mShape.setPosition(wrap(mFactorX * pParallaxValueX, mShape.getWidthScaled()), wrap(mFactorY * pParallaxValueY, mShape.getHeightScaled()));
		}

		private static float wrap(float pOffset, float pSize) {
			float offset = pOffset % pSize;
			return offset > 0 ? offset - pSize : offset;
		}
	}
}
