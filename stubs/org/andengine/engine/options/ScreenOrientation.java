// Stand-in for AndEngine's ScreenOrientation: the one orientation the project asks for.
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
