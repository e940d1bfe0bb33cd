/*
 * A dark round bullet tied to weapon slot 2, squashed to an oval, that flies straight along its
 * heading each frame. It lives for the weapon's shot lifetime with up to 5% random spread, then
 * returns to the pool. On the first overlapping enemy it deals damage, spawns a hit flash and
 * returns to the pool at once.
 */
package app.hazard;

import java.util.ArrayList;

import app.scene.GameScene;
import app.target.Enemy;
import app.util.ColorParser;

public class MinigunBullet extends Projectile {
    public MinigunBullet(GameScene ctx) {
        super(ctx, 0, 0, 7.0f, 7.0f, ctx.activity.textures.circleRegion, ctx.getPlayerWeapons().getWeapon(2));

        speed = this.weapon.getShotSpeed();

        setColor(0.15f, 0.15f, 0.15f);
        setZIndex(3);
        this.damage = this.weapon.getDamage();
        this.damagePerSecond = this.weapon.getDamagePerSecond();
        // The pivot y of width/2 (3.5 for this 7×7 sprite) is the vertical centre, so the squash
        // shrinks the sprite evenly about its middle.
        setScaleCenterY(getWidth() / 2.0f);
        setScaleY(0.55f);
    }

    @Override
    protected void activate(float x, float y, float rot) {
        this.speedFactor = 1.0f;
        this.timeLeft = this.weapon.getShotLifetime();
        this.timeLeft += ColorParser.randomSpread(this.weapon.getShotLifetime() * 0.05f);
        this.heading = rot;
        // Because of the squash, rotation matters here: it lines the long axis up with the
        // heading.
        setRotation(rot);
        // Half the size is subtracted so that x and y mark the bullet's centre, not its corner.
        super.activate(x - getWidth() / 2.0f, y - getHeight() / 2.0f, rot);
    }

    @Override
    public void onExpire() {
        context.getSpawner().releaseMinigunBullet(this);
    }

    @Override
    public void update(float dt) {
        super.update(dt);
        // 0.017453292 turns degrees into radians; distance per frame is speed × dt.
        setX((float) ((this.speedFactor * this.speed) * Math.cos(this.heading * 0.017453292f) * dt + getX()));
        setY((float) ((this.speedFactor * this.speed) * Math.sin(this.heading * 0.017453292f) * dt + getY()));
    }

    @Override
    public void collide(float dt, ArrayList colliders) {
        // Enemies are scanned from the last one to the first, so the enemy nearest the end of the
        // list wins when several overlap.
        int count = colliders.size();
        while (true) {
            count--;
            if (count >= 0) {
                Enemy collider = (Enemy) colliders.get(count);
                if (collidesWith(collider)) {
                    // A hit deals damage once.
                    collider.damage(this.damage);
                    context.getSpawner().spawnHitFlash(getCenterX(), getCenterY(), 0);
                    context.getSpawner().releaseMinigunBullet(this);
                    return;
                }
            } else {
                return;
            }
        }
    }
}
