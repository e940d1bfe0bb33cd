/*
 * Pooled sprite with no physics and no per-frame behavior. Activating it places it at the given
 * point, re-enables updates and makes it visible, and the angle is ignored. Deactivation is left
 * entirely to the base class.
 */
package app.sprite;

import app.scene.GameScene;

import org.andengine.opengl.texture.region.ITextureRegion;

public class SimpleSprite extends PooledSprite{

    public SimpleSprite(GameScene scene, float x, float y, float w, float h, ITextureRegion textureRegion) {
        super(scene, x, y, w, h, textureRegion);
    }

    @Override
    public void update(float seconds) {
        //no per-frame update

    }

    @Override
    protected void activate(float x, float y, float angle) {
        setX(x);
        setY(y);
        setIgnoreUpdate(false);
        setVisible(true);
    }

    @Override
    protected void deactivate() {
        super.deactivate();
    }
}
