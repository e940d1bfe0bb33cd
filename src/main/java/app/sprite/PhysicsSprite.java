/*
 * Sprite backed by a physics body. activate places and shows the sprite and enables updates, then
 * turns the body on and moves it to the sprite's center. deactivate runs the base deactivation
 * before turning the body off. A subclass must set body before either method is called.
 */
package app.sprite;

import app.scene.GameScene;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.opengl.texture.region.ITextureRegion;

public class PhysicsSprite extends PooledSprite {

    public PhysicsSprite(GameScene scene, float x, float y, float w, float h, ITextureRegion textureRegion, FixtureDef f) {
        super(scene, x, y, w, h, textureRegion);
        fixtureDef = f;
    }

    public FixtureDef fixtureDef;
    protected Body body;

    @Override
    protected void activate(float x, float y, float angle) {
        setX(x);
        setY(y);
        setIgnoreUpdate(false);
        setVisible(true);
        body.setActive(true);
        // angle is given in degrees, the body expects radians
        body.setTransform(getCenterX()/32,getCenterY()/32,angle*0.017453292f);
    }

    @Override
    protected void deactivate() {
        super.deactivate();
        body.setActive(false);
    }


}
