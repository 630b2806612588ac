// Stand-in for AndEngine's TextureRegion: the size of one image placed in an atlas; nothing is uploaded or drawn.
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
	private final float mWidth;
	private final float mHeight;
	private final String mSource;

	public TextureRegion(final String pSource, final float pWidth, final float pHeight) {
		this.mSource = pSource;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	@Override
	public TextureRegion deepCopy() {
		return new TextureRegion(this.mSource, this.mWidth, this.mHeight);
	}

	/** The image it was made from, as the launcher shows it. */
	@Override
	public String toString() {
		return this.mSource;
	}
}
