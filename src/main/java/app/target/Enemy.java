package app.target;

import com.badlogic.gdx.math.Vector2;

import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.texture.region.ITextureRegion;

import app.scene.GameScene;
import app.sprite.PhysicsBody;
import app.sprite.Tower;
import app.turret.PlayerTank;
import app.util.ColorParser;
import game.effect.EnemyWeaponSet;

/**
 * Base of every enemy. It sits on the scene's enemy fixture, which meets the player and other
 * enemies but not the walls, so enemies spawned outside the arena can drive in. baseCost is the
 * kind's base cost, which is also the difficulty at which the kind is shown as reached; power is
 * baseCost times the lane it was spawned in, and the field's total power caps spawning. type is the
 * kind's index in EnemyStats.
 */
public class Enemy extends PhysicsBody {
    public float power;
    public float baseCost;
    protected int type;
    protected int bodyType;
    protected float baseMaxSpeed;
    protected float range;
    protected float baseRange;
    protected float acceleration;
    protected float rotationSpeed;
    protected float targetSpeed;
    protected float currentSpeed;
    protected float aimAngle;
    protected float shapeWidth;
    protected float shapeHeight;
    protected float outlineWidth;
    protected float outlineHeight;
    protected float reloadTime;
    /**
     * The part that turns toward the player; its marker is where shots leave. Null for a kind
     * without one, which fires from its own centre.
     */
    protected Tower tower;
    private int side = 1;

    public Enemy(GameScene scene, float x, float y, float width, float height, ITextureRegion textureRegion) {
        super(scene, x, y, width, height, textureRegion, scene.enemyFixture);
        // Car's values: it drives at 90 px per second and circles the player from 300 px.
        this.maxSpeed = this.baseMaxSpeed = 90.0f;
        this.range = this.baseRange = 300.0f;
        this.acceleration = 2.0f;
        this.rotationSpeed = 80.0f;
        this.weapons = new EnemyWeaponSet(scene);
    }

    /**
     * Sets the kind's base cost, which also gives the power of a kind that is never spawned
     * (the enemies screen shows it), and health of 100 per unit of cost.
     */
    protected void setKind(int type, float baseCost) {
        this.type = type;
        this.baseCost = this.power = baseCost;
        this.health = this.maxHealth = baseCost * 100.0f;
    }

    /**
     * Adds the tower at the body's scale (each part's art is drawn at the body art's scale),
     * centred on the body and drawn above it.
     */
    protected void addTower(ITextureRegion towerRegion, ITextureRegion bodyRegion) {
        float scale = getWidth() / bodyRegion.getWidth();
        float w = towerRegion.getWidth() * scale;
        float h = towerRegion.getHeight() * scale;
        this.tower = new Tower(this.context, (getWidth() - w) / 2.0f, (getHeight() - h) / 2.0f, w, h, towerRegion, this);
        this.tower.setZIndex(3);
        attachChild(this.tower);
        sortChildren();
    }

    /**
     * Lane 1 to 5: the power is the base cost times the lane, and every weapon takes the lane as
     * its level.
     */
    public void setLevel(int lane) {
        this.power = this.baseCost * lane;
        ((EnemyWeaponSet) this.weapons).setLevelAll(lane);
    }

    public float getPower() {
        return this.power;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Dies once, on the hit that takes the last of its health.
     */
    public void damage(float amount) {
        if (isAlive()) {
            reduceHealth(amount);

            if (!isAlive()) {
                die();
            }
        }
    }

    public void slow(float factor) {
        this.currentSpeed *= factor;
    }

    public void die() {
    }

    /**
     * A pooled enemy comes back at full health and at rest, and picks a side to circle on.
     */
    @Override
    protected void activate(float x, float y, float angle) {
        super.activate(x, y, angle);
        this.health = this.maxHealth;
        this.currentSpeed = 0.0f;
        this.targetSpeed = 1.0f;
        this.side = (ColorParser.randomInt(2) * 2) - 1;
    }

    /**
     * Drives as Car does: toward the player, and around it once within range, with the tower
     * on the player; then attacks.
     */
    @Override
    public void update(float dt) {
        if (this.targetSpeed > this.currentSpeed) {
            this.currentSpeed = Math.min(this.targetSpeed, this.currentSpeed + this.acceleration * dt);
        } else if (this.targetSpeed < this.currentSpeed) {
            this.currentSpeed = Math.max(this.targetSpeed, this.currentSpeed - this.acceleration * dt);
        }

        PlayerTank player = this.context.getPlayer();
        float dx = player.getCenterX() - getCenterX();
        float dy = player.getCenterY() - getCenterY();
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float angleToPlayer = (float) Math.atan2(dy, dx) * 57.295776f;
        this.aimAngle = angleToPlayer;

        if (distance <= this.range) {
            this.aimAngle = ColorParser.normalizeAngle(angleToPlayer + this.side * 90);
        }

        float heading = ColorParser.approachAngle(this.body.getAngle() * 57.295776f, this.aimAngle, dt * this.rotationSpeed);
        Vector2 velocity = Vector2Pool.obtain((float) (Math.cos(heading * 0.017453292f) * this.currentSpeed * this.maxSpeed / 32.0), (float) (Math.sin(heading * 0.017453292f) * this.currentSpeed * this.maxSpeed / 32.0));
        this.body.setLinearVelocity(velocity);
        Vector2Pool.recycle(velocity);
        this.body.setAngularVelocity(0.0f);

        if (this.currentSpeed > 0.0f) {
            this.body.setTransform(this.body.getPosition().x, this.body.getPosition().y, heading * 0.017453292f);
        }

        if (this.tower != null) {
            this.tower.setRotation(angleToPlayer - getRotation());
        }

        attack(dt, distance, angleToPlayer);
        super.update(dt);
    }

    /**
     * Fires the weapon at the player while within range.
     */
    protected void attack(float dt, float distance, float angleToPlayer) {
        if (distance <= this.range) {
            this.weapons.tryFire(0, (this.tower != null ? this.tower.getMarker() : this).getSceneCenterCoordinates(), angleToPlayer);
        }
    }
}
