/*
 * A Sprite subclass that passes position, texture region and vertex buffer manager to Sprite and
 * adds no behavior.
 */
package com.game.engine.managers;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GMSprite extends Sprite{
	public GMSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
	
}
