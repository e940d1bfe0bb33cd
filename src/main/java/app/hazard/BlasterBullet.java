package app.hazard;

import java.util.ArrayList;

import app.scene.GameScene;
import app.sprite.PooledSprite;
import app.target.Enemy;
import app.util.ColorParser;

public class BlasterBullet extends Projectile {

    private PooledSprite halo;

    public BlasterBullet(GameScene ctx) {
        super(ctx, 0, 0, 22.68f, 6.0f, ctx.activity.textures.blasterBulletRegion, ctx.getPlayerWeapons().getWeapon(4));
        speed = this.weapon.getShotSpeed();
        setZIndex(3);
        this.damage = this.weapon.getDamage();
        this.damagePerSecond = this.weapon.getDamagePerSecond();

        // Offsets of minus 25 centre the 50x50 halo on the bolt; with width 22.68 the halo's x is
        // 11.34 - 25 = -13.66.
        halo = new PooledSprite(ctx, (getWidth() / 2) - 25, (getHeight() / 2) - 25, 50.0f, 50.0f, ctx.activity.textures.flashlightRegion);
        this.halo.setColor(ColorParser.parse("78edf5"));
        this.halo.setAlpha(0.2f);
        // A negative z index makes AndEngine draw this child before the bolt itself, so the halo
        // sits behind it.
        this.halo.setZIndex(-1);
        attachChild(this.halo);
    }

    @Override
    protected void activate(float x, float y, float rot) {
        this.speedFactor = 1.0f;
        this.timeLeft = this.weapon.getShotLifetime();
        this.heading = rot;
        setRotation(rot);
        super.activate(x - getWidth() / 2.0f, y - getHeight() / 2.0f, rot);
    }

    @Override
    public void onExpire() {
        context.getSpawner().releaseBlasterBullet(this);
    }

    @Override
    public void update(float dt) {
        super.update(dt);
        // Moves speedFactor * speed units per second along the heading, converted from
        // degrees to radians.
        setX((float) ((speedFactor * speed) * Math.cos(heading * 0.017453292f) * dt + getX()));
        setY((float) ((speedFactor * speed) * Math.sin(heading * 0.017453292f) * dt + getY()));
    }

    @Override
    public void collide(float dt, ArrayList colliders) {
        int count = colliders.size();
        while (--count >= 0) {
            Enemy collider = (Enemy) colliders.get(count);
            if (collidesWith(collider)) {
                // Damage is scaled by dt, and the bolt is not released on contact, so it keeps
                // hurting every overlapping enemy each frame.
                collider.damage(this.damagePerSecond * dt);
                context.getSpawner().spawnSpark(getCenterX(), getCenterY(), 0);
            }
        }
    }
}
