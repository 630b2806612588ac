// Stand-in for AndEngine's Font: measures text at the font's size with a fixed per-character width; renders no glyphs.
package org.andengine.opengl.font;

public class Font {
	private final FontManager mFontManager;
	private final float mSize;

	public Font(final FontManager pFontManager, final float pSize) {
		this.mFontManager = pFontManager;
		this.mSize = pSize;
	}

	/** Width of one line of text: 0.6 of the size per character. */
	public float getStringWidth(final String pLine) {
		return 0.6f * this.mSize * pLine.length();
	}

	public float getLineHeight() {
		return 1.2f * this.mSize;
	}

	public void load() {
		this.mFontManager.loadFont(this);
	}
}
