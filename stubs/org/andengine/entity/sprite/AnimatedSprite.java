// Stand-in for AndEngine's org.andengine.entity.sprite.AnimatedSprite: a sprite whose frame (the current tile of its tiled
// region) changes over time while animated; animations loop.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final ITiledTextureRegion mTiledTextureRegion;
	private long[] mFrameDurations;
	private int[] mFrames;
	private boolean mAnimationRunning;
	/** Milliseconds since the animation started. */
	private float mAnimationProgress;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTiledTextureRegion.getWidth(), pTiledTextureRegion.getHeight(), pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getCurrentTileIndex() {
		// The tile index is kept in the region here, so sprites made from one region show the same
		// frame, while AndEngine's TiledSprite keeps its own index per sprite.
		return this.mTiledTextureRegion.getCurrentTileIndex();
	}

	/** Shows every tile in turn, each for pFrameDurationEach milliseconds. */
	public void animate(final long pFrameDurationEach) {
		final int count = this.mTiledTextureRegion.getTileCount();
		final long[] durations = new long[count];
		final int[] frames = new int[count];
		for (int i = 0; i < count; i++) {
			durations[i] = pFrameDurationEach;
			frames[i] = i;
		}
		this.animate(durations, frames);
	}

	/** Shows pFrames[i] for pFrameDurations[i] milliseconds, in a loop. */
	public void animate(final long[] pFrameDurations, final int[] pFrames) {
		this.mFrameDurations = pFrameDurations;
		this.mFrames = pFrames;
		this.mAnimationProgress = 0;
		this.mAnimationRunning = true;
		this.mTiledTextureRegion.setCurrentTileIndex(pFrames[0]);
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	public void stopAnimation(final int pTileIndex) {
		this.mAnimationRunning = false;
		this.mTiledTextureRegion.setCurrentTileIndex(pTileIndex);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mAnimationRunning) {
			long total = 0;
			for (final long duration : this.mFrameDurations) {
				total += duration;
			}
			this.mAnimationProgress = (this.mAnimationProgress + pSecondsElapsed * 1000) % total;
			float time = this.mAnimationProgress;
			int i = 0;
			while (time >= this.mFrameDurations[i]) {
				time -= this.mFrameDurations[i++];
			}
			this.mTiledTextureRegion.setCurrentTileIndex(this.mFrames[i]);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
