// Stands in for AndEngine (GLES2): org.andengine.engine.camera.hud.HUD, a scene laid over the camera in camera coordinates.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
