// Stand-in for AndEngine's org.andengine.engine.camera.hud.HUD: a Scene fixed to the camera (the Engine offers it touches first).
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
