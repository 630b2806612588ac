// Stand-in for AndEngine's ITiledTextureRegion: a region cut into equal tiles with a current tile; sizes are one tile's.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();

	int getCurrentTileIndex();

	void setCurrentTileIndex(int pCurrentTileIndex);

	@Override
	ITiledTextureRegion deepCopy();
}
