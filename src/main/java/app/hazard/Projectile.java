package app.hazard;

import java.util.ArrayList;

import app.scene.GameScene;
import app.sprite.TimedEffect;
import game.effect.Weapon;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Base of every projectile, the player's and the enemies'. weapon supplies each one's tuning values.
 */
public class Projectile extends TimedEffect {
    public Projectile(GameScene pContext,
                  float pX, float pY, float pWidth, float pHeight,
                  ITextureRegion pTextureRegion, Weapon reference) {
        super(pContext, pX, pY, pWidth, pHeight, pTextureRegion);
        this.weapon = reference;
    }

    @Override
    public void update(float dt) {
        super.update(dt);
        // Collision runs every frame after the timed update. Subclasses without their own collide
        // never react to contact.
        collide(dt, context.getEnemies());
    }

    /**
     * Run projectile collision check
     */
    public void collide(float dt, ArrayList colliders) {
    }
}
