// Stand-in for AndEngine's org.andengine.entity.text.TextOptions: only the alignment, which changes nothing here (no drawing).
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
	public TextOptions(final HorizontalAlign pHorizontalAlign) {
	}
}
