// Stand-in for AndEngine's RenderSurfaceView: a plain View that draws nothing and turns touches into scene TouchEvents.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine, final IRendererListener pRendererListener) {
		this.mEngine = pEngine;
	}

	/**
	 * Maps the view's pixels onto the camera. The camera's HUD gets the touch first, in camera
	 * coordinates (it stays on screen); if it does not consume it, the scene gets it in scene
	 * coordinates (offset by the camera's position).
	 */
	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		final Camera camera = this.mEngine.getCamera();
		final float x = pMotionEvent.getX() * camera.getWidth() / this.getWidth();
		final float y = pMotionEvent.getY() * camera.getHeight() / this.getHeight();
		final int action = pMotionEvent.getAction();
		if (camera.getHUD() == null || !camera.getHUD().onSceneTouchEvent(TouchEvent.obtain(x, y, action))) {
			if (this.mEngine.getScene() != null) {
				this.mEngine.getScene().onSceneTouchEvent(TouchEvent.obtain(x + camera.getXMin(), y + camera.getYMin(), action));
			}
		}
		return true;
	}
}
