// Stand-in for AndEngine's ITextureRegion: only the size of a region and a copy of it; no texture coordinates.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();

	ITextureRegion deepCopy();
}
