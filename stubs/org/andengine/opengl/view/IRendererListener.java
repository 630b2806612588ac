// Stand-in for AndEngine's IRendererListener: the type BaseGameActivity is given to RenderSurfaceView as; there is no renderer, so no callbacks.
package org.andengine.opengl.view;

public interface IRendererListener {
}
