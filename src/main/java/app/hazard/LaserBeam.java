package app.hazard;

import java.util.ArrayList;

import app.emitter.Laser;
import app.scene.GameScene;
import app.target.Enemy;
import app.util.ColorParser;

public class LaserBeam extends Projectile {
    public static final int NONE = 0;
    private Laser laserWeapon;
    private float charge = 0;
    private float scaleGain;
    private float scaleStep;

    public LaserBeam(GameScene ctx) {
        super(ctx, 0, 0, 500.0f, 100.0f, ctx.activity.textures.laserBulletRegion, ctx.getPlayerWeapons().getWeapon(7));

        this.scaleStep = 0.1f;
        this.scaleGain = 0.3f;

        speed = this.weapon.getShotSpeed();

        setZIndex(3);
        this.damage = this.weapon.getDamage();
        this.damagePerSecond = this.weapon.getDamagePerSecond();
        // Scaling and rotating about the left edge's midpoint keeps the beam anchored at the
        // emitter while it pivots and thickens.
        setScaleCenter(0.0f, getHeight() / 2.0f);
        setRotationCenter(0.0f, getHeight() / 2.0f);

        // getChild(7) must return a Laser, or this cast throws.
        this.laserWeapon = (Laser) this.weapon;
    }

    @Override
    protected void activate(float x, float y, float rot) {
        this.speedFactor = 1.0f;
        this.timeLeft = this.weapon.getShotLifetime();
        this.heading = rot;
        setRotation(rot);
        setScaleY(this.scaleStep);
        this.charge = 0;
        // Only y is centred. x stays at the emitter because the beam grows from its left edge.
        // super.activate is not called, so updating and visibility are switched on here.
        y -= getHeight() / 2.0f;
        setX(x);
        setY(y);
        setIgnoreUpdate(false);
        setVisible(true);
    }

    @Override
    public void onExpire() {
        context.getSpawner().releaseLaserBeam(this);
    }

    @Override
    public void update(float dt) {
        // This update does not chain to Projectile.update, so collision is run here directly.
        collide(dt, context.getEnemies());
        this.charge += dt;
        if (this.charge > 5.0f) {
            this.charge = 5.0f;
        }
        // Charge is capped at 5, so thickness runs from 0.1 to 0.4 before the random flicker. At
        // 2.5 it is 0.25.
        float scaleDelta = this.scaleStep + ((this.charge / 5.0f) * this.scaleGain);
        setScaleY(ColorParser.randomSpread(scaleDelta * 0.3f) + scaleDelta);

        // The beam drains the laser's ammunition: with dt 0.016 at full charge, 1 + 8 = 9 a frame.
        this.laserWeapon.useAmmo((int) (1.0f + (((float) 100) * dt * this.charge)));

        float rot = getRotation() * 0.017453292f;
        // One spark streak spawns at the start and three at full charge. Each starts 15 units along
        // the beam from its pivot, on the centre line.
        int count = (int) ((this.charge / 2.0f) + 1.0f);
        for (int i = 0; i < count; i++) {
            context.getSpawner().spawnSparkStreak((float) (((double) getX()) + Math.cos((double) rot) * 15.0d), (float) (((double) (getHeight() / 2.0f)) + (((double) getY()) + Math.sin((double) rot) * 15.0d)), getRotation()).setGrowth(this.charge);
        }
    }

    @Override
    public void collide(float dt, ArrayList colliders) {
        int count = colliders.size();
        float rot = getRotation();
        while (true) {
            count--;
            if (count >= 0) {
                Enemy collider = (Enemy) colliders.get(count);
                if (collidesWith(collider)) {
                    // Damage per second rises with charge, up to six times damagePerSecond at full
                    // charge.
                    collider.damage(this.damagePerSecond * dt * (this.charge + 1.0f));
                    context.getSpawner().spawnLaserSmoke(collider.getCenterX() + ColorParser.randomSpread(15.0f), collider.getCenterY() + ColorParser.randomSpread(15.0f), 0);
                }
            } else {
                return;
            }
        }
    }

    public float getCharge() {
        return this.charge;
    }
}
