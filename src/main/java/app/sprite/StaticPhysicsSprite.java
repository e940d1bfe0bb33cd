/*
 * Immovable physics sprite. The constructor builds a static box body matching the sprite's center
 * and size with the scene's wall fixture, links sprite and body through a physics connector, and
 * tags the body with this sprite as user data. moveBody repositions the body directly from a
 * top-left coordinate.
 */
package app.sprite;

import app.scene.GameScene;

import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

public class StaticPhysicsSprite extends PhysicsSprite{

    public StaticPhysicsSprite(GameScene scene, float x, float y, float width, float height, ITextureRegion textureRegion) {
        // Uses the scene's wallFixture as the fixture definition.
        super(scene, x, y, width, height, textureRegion, scene.wallFixture);


        body = PhysicsFactory.createBoxBody(context.getPhysicsWorld(), getCenterX(), getCenterY(), getWidth(), getHeight(), BodyDef.BodyType.StaticBody, fixtureDef);

        context.getPhysicsWorld().registerPhysicsConnector(new PhysicsConnector(this,body,true,true));

        setColor(0,0,0);


        body.setUserData(this);
        setZIndex(100);
        body.setAwake(true);
    }

    public void moveBody(float x, float y){
        // Converts the top-left point to the body's center and divides by 32; for example, x 0
        // with width 64 gives 1.
        float xPos = (x+getWidth()/2)/32;
        float yPos = (y+getHeight()/2)/32;
        body.setTransform(xPos,yPos,0);
    }


    @Override
    public void update(float seconds) {
        //no updates
    }
}
