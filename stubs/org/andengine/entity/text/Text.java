// Stand-in for AndEngine's org.andengine.entity.text.Text: text of at most a fixed number of characters (line breaks not
// counted), sized by its font: the widest line by the number of lines. No glyphs are drawn, so the alignment changes nothing.
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

public class Text extends Shape {
	private final Font mFont;
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pCharactersMaximum, null, pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.mCharactersMaximum = pCharactersMaximum;
		this.setText(pText);
	}

	public CharSequence getText() {
		return this.mText;
	}

	/** Throws a RuntimeException when the text has more characters (line breaks not counted) than the capacity. */
	public void setText(final CharSequence pText) {
		final String[] lines = pText.toString().split("\n", -1);
		int characters = 0;
		float width = 0;
		for (final String line : lines) {
			characters += line.length();
			width = Math.max(width, this.mFont.getStringWidth(line));
		}
		if (characters > this.mCharactersMaximum) {
			throw new RuntimeException("Text has " + characters + " characters, more than its capacity of " + this.mCharactersMaximum);
		}
		this.mText = pText;
		this.setSize(width, lines.length * this.mFont.getLineHeight());
	}

	public void setHorizontalAlign(final HorizontalAlign pHorizontalAlign) {
	}
}
