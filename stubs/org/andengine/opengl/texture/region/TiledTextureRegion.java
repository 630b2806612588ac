// Stand-in for AndEngine's TiledTextureRegion: tile size, tile count and the current tile index; nothing is drawn.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final float mTileWidth;
	private final float mTileHeight;
	private final int mTileCount;
	private int mCurrentTileIndex;
	private final String mSource;

	public TiledTextureRegion(final String pSource, final float pTileWidth, final float pTileHeight, final int pTileCount) {
		this.mSource = pSource;
		this.mTileWidth = pTileWidth;
		this.mTileHeight = pTileHeight;
		this.mTileCount = pTileCount;
	}

	@Override
	public float getWidth() {
		return this.mTileWidth;
	}

	@Override
	public float getHeight() {
		return this.mTileHeight;
	}

	@Override
	public int getTileCount() {
		return this.mTileCount;
	}

	@Override
	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	@Override
	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		this.mCurrentTileIndex = pCurrentTileIndex;
	}

	/** The copy starts at this region's current tile and then keeps its own index. */
	@Override
	public TiledTextureRegion deepCopy() {
		final TiledTextureRegion copy = new TiledTextureRegion(this.mSource, this.mTileWidth, this.mTileHeight, this.mTileCount);
		copy.mCurrentTileIndex = this.mCurrentTileIndex;
		return copy;
	}

	/** The image it was made from, as the launcher shows it. */
	@Override
	public String toString() {
		return this.mSource;
	}
}
