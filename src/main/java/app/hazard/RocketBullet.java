package app.hazard;

import java.util.ArrayList;

import app.scene.GameScene;
import app.target.Enemy;
import app.util.ColorParser;

public class RocketBullet extends Projectile {
    private boolean hasTarget = false;
    private float blastForce;
    private float blastScaleX;
    private float blastScaleY;
    private float elapsed = 0;
    private float retargetDelay = 0.2f;
    private float emitTimer = 0;
    private float emitInterval = 0.05f;
    private Enemy target;

    public RocketBullet(GameScene ctx) {
        super(ctx, 0, 0, 17.0f, 5.27f, ctx.activity.textures.rocketBulletRegion, ctx.getPlayerWeapons().getWeapon(5));

        this.blastForce = 50.0f;
        this.blastScaleX = this.blastForce / 17.0f;
        this.blastScaleY = this.blastForce / 5.27f;

        speed = this.weapon.getShotSpeed();

        setZIndex(3);
        this.damage = this.weapon.getDamage();
        this.damagePerSecond = this.weapon.getDamagePerSecond();
        // turnRate is scaled by dt below; 400 at dt 0.016 passes 6.4
        // degrees.
        this.turnRate = 400.0f;
    }

    @Override
    protected void activate(float x, float y, float rot) {
        setVisible(true);
        this.speedFactor = 1.0f;
        this.timeLeft = this.weapon.getShotLifetime();
        this.timeLeft += ColorParser.randomSpread(this.weapon.getShotLifetime() * 0.05f);
        this.heading = rot;
        setRotation(rot);
        this.hasTarget = false;
        this.elapsed = 0.0f;
        // The first search waits 0.2 s plus up to about 0.2 s more at random, so rockets fired
        // together pick targets at different moments.
        this.retargetDelay = (((float) ColorParser.randomInt(200)) / 1000.0f) + 0.2f;
        super.activate(x - getWidth() / 2.0f, y - getHeight() / 2.0f, rot);
    }

    @Override
    public void onExpire() {
        context.getSpawner().releaseRocketBullet(this);
    }

    @Override
    public void update(float dt) {
        super.update(dt);
        // Unlike the other projectiles, movement follows the current rotation, so steering bends
        // the path.
        setX((float) ((this.speedFactor * this.speed) * Math.cos(getRotation() * 0.017453292f) * dt + getX()));
        setY((float) ((this.speedFactor * this.speed) * Math.sin(getRotation() * 0.017453292f) * dt + getY()));

        // There are three states: chasing a live target, dropping a dead one, or searching.
        if (this.hasTarget && this.target.isAlive()) {
            this.heading = (float) Math.atan2(this.target.getCenterY() - getCenterY(), this.target.getCenterX() - getCenterX()) * 57.295776f;
            setRotation(ColorParser.approachAngle(getRotation(), this.heading, this.turnRate * dt));
        } else if (this.hasTarget && !this.target.isAlive()) {
            this.hasTarget = false;
            // Resetting elapsed makes the rocket wait the retarget delay again before picking a
            // new target.
            this.elapsed = 0;
        } else {
            this.hasTarget = false;
            if (this.elapsed >= this.retargetDelay) {
                ArrayList colliders = context.getEnemies();
                // Enemies farther than 1,000,000 units are never chosen. An empty list leaves
                // hasTarget false, and the search repeats every frame.
                float closest = 10.0E5f;
                int count = colliders.size() - 1;
                while (count >= 0) {
                    Enemy enemy = (Enemy) colliders.get(count);
                    float distance = (float) Math.sqrt(Math.pow((double) (enemy.getCenterX() - getCenterX()), 2.0d) + Math.pow((double) (enemy.getCenterY() - getCenterY()), 2.0d));
                    if (distance < closest) {
                        closest = distance;
                        this.hasTarget = true;
                        this.target = enemy;
                    }
                    count--;
                }
                if (this.hasTarget) {
                    // Only the aim is set here. Rotation starts turning toward it on the next
                    // frame.
                    this.heading = (float) Math.atan2(this.target.getCenterY() - getCenterY(), this.target.getCenterX() - getCenterX()) * 57.295776f;
                }
            }
        }
        this.elapsed += dt;
        this.emitTimer += dt;
        if (this.emitTimer >= this.emitInterval) {
            // The timer resets to zero, so at most one exhaust puff is spawned per frame.
            this.emitTimer = 0.0f;
            context.getSpawner().spawnRocketExhaust(getCenterX(), getCenterY(), 0);
        }
    }

    @Override
    public void collide(float dt, ArrayList colliders) {
        int count = colliders.size() - 1;
        while (true) {
            if (count < 0) {
                break;
            } else if (collidesWith((Enemy) colliders.get(count))) {
                // First contact detonates. 50/17 and 50/5.27 enlarge the hidden sprite to 50x50,
                // and every overlapping enemy, including the one hit, is damaged.
                setVisible(false);
                setScale(this.blastScaleX, this.blastScaleY);
                int i = colliders.size();
                while (true) {
                    i--;
                    if (i < 0) {
                        break;
                    }
                    Enemy collider = (Enemy) colliders.get(i);
                    if (collidesWith(collider)) {
                        collider.damage(this.damage);
                    }
                }
                // The scale is restored before release, so the pooled rocket is reused at normal
                // size.
                setScale(1.0f);
                context.getSpawner().burstRocketBullet(getCenterX(), getCenterY(), this.blastForce);
                context.activity.sounds.playRocketExplosion();
                context.getSpawner().releaseRocketBullet(this);
                break;
            } else {
                count--;
            }
        }
    }
}
