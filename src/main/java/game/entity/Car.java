/*
 * Enemy car that drives toward the player and, once in range, circles it while its turret aims at
 * and fires on the player. The constructor sets its stats, a turret child, a window sprite and one
 * enemy gun. activate resets speed and picks the circling side, and update does all driving,
 * aiming and firing itself each frame. die plays its effects, notifies the scene and hands the car
 * back to the spawner; setLevel scales range and speed.
 */
package game.entity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.MassData;

import org.andengine.extension.physics.box2d.util.Vector2Pool;

import app.scene.GameScene;
import app.shape.EnemyGun;
import app.sprite.PooledSprite;
import app.target.Enemy;
import game.effect.EnemyWeaponSet;
import app.util.ColorParser;

public class Car extends Enemy {
    public CarTower barrel;
    private PooledSprite base;
    /**
     * Sign of the 90-degree offset added to the aim angle when in range; chosen again on each
     * activate.
     */
    private int direction = 1;

    public Car(GameScene gameScene, float x, float y) {
        super(gameScene, x, y, 90.0f, 45.0f, gameScene.activity.textures.carBodyRegion);
        // Kind 1, the car: base cost 2.
        setKind(1, 2.0f);
        this.bodyType = 1;
        this.density = 2.0f;
        this.friction = 2.0f;
        this.maxHealth = 200.0f;
        this.health = 200.0f;
        this.maxSpeed = 90.0f;
        this.baseMaxSpeed = 90.0f;
        this.range = 300.0f;
        this.baseRange = 300.0f;
        this.acceleration = 2.0f;
        this.rotationSpeed = 80.0f;
        CarTower newBarrel = new CarTower(gameScene, 13.254157f, 8.785714f, 34.2f, 27.000002f, this);
        this.barrel = newBarrel;
        attachChild(newBarrel);
        this.barrel.setZIndex(3);
        this.weapons = new EnemyWeaponSet(this.context);
        this.weapons.addWeapon(new EnemyGun(gameScene, 0));
        // With the 90 by 45 body these are 27, 4.5, 0.675 and 9.
        this.shapeWidth = getWidth() * 0.3f;
        this.shapeHeight = getHeight() * 0.1f;
        this.outlineHeight = getHeight() * 0.015f;
        this.outlineWidth = getWidth() * 0.1f;
        this.reloadTime = 25.0f;
        this.base = new PooledSprite(gameScene, 0.0f, 0.0f, 90.0f, 45.0f, gameScene.activity.textures.carWindowRegion);
        this.base.setZIndex(1);
        attachChild(this.base);
        // Only mass is set; the other fields keep the zero values of a new MassData.
        MassData massData = new MassData();
        massData.mass = 35.0f;
        this.body.setMassData(massData);
        // Applies the z-indexes so the window (1) draws under the barrel (3).
        sortChildren();
    }

    @Override
    protected void activate(float x, float y, float angle) {
        super.activate(x, y, angle);
        // targetSpeed is a fraction of maxSpeed; update ramps currentSpeed up to it.
        this.targetSpeed = 1.0f;
        // Randomly -1 or 1: which way to circle the player
        this.direction = (ColorParser.randomInt(2) * 2) - 1;
    }

    @Override
    public void die() {
        // Effects and the scene notice run before releaseCar hands the car back to the spawner.
        this.context.getSpawner().burstSmallEnemy(getCenterX(), getCenterY(), this);
        this.context.activity.sounds.playTankExplosion();
        this.context.onEnemyUpdate(this);
        this.context.getSpawner().releaseCar(this);
    }

    @Override
    public void update(float secondsElapsed) {
        float target = this.targetSpeed;
        float current = this.currentSpeed;
        // Ramps currentSpeed toward targetSpeed at acceleration per second, clamped so it never
        // overshoots. From 0 to 1 at 2 per second takes 0.5 s.
        if (target > current) {
            this.currentSpeed = current + (this.acceleration * secondsElapsed);
            if (this.currentSpeed > target) {
                this.currentSpeed = target;
            }
        } else if (target < current) {
            this.currentSpeed = current - (this.acceleration * secondsElapsed);
            if (this.currentSpeed < target) {
                this.currentSpeed = target;
            }
        }
        // The body angle is in radians; this converts to degrees to match the atan2 result below.
        float angle = this.body.getAngle() * 57.295776f;
        float dx = this.context.getPlayer().getCenterX() - getCenterX();
        float dy = this.context.getPlayer().getCenterY() - getCenterY();
        // Range is inclusive: dx 300 and dy 0 give 300, which counts as in range.
        float distance = (float) Math.sqrt(Math.pow(dx, 2.0d) + Math.pow(dy, 2.0d));
        float angleToPlayer = ((float) Math.atan2(this.context.getPlayer().getCenterY() - getCenterY(), this.context.getPlayer().getCenterX() - getCenterX())) * 57.295776f;
        this.aimAngle = angleToPlayer;
        if (distance <= this.range) {
            // Within range, circle the player instead of heading straight at it
            this.aimAngle = ColorParser.normalizeAngle(angleToPlayer + (this.direction * 90));
        }
        // Turns at most rotationSpeed times seconds toward the aim: 80 degrees per second over
        // 1/60 s is about 1.33 degrees.
        float heading = ColorParser.approachAngle(angle, this.aimAngle, secondsElapsed * this.rotationSpeed);
        // Velocity in physics units (32 pixels per meter)
        Vector2 velocity = Vector2Pool.obtain((float) (Math.cos(heading * 0.017453292f) * this.currentSpeed * this.maxSpeed / 32.0), (float) (Math.sin(heading * 0.017453292f) * this.currentSpeed * this.maxSpeed / 32.0));
        // At full speed, 1 * 90 / 32 gives about 2.81 metres per second.
        this.body.setLinearVelocity(velocity);
        Vector2Pool.recycle(velocity);
        // Heading comes only from setTransform, so no physics spin is kept.
        this.body.setAngularVelocity(0.0f);
        // A stopped car keeps its facing because the heading is not written.
        if (this.currentSpeed > 0.0f) {
            this.body.setTransform(this.body.getPosition().x, this.body.getPosition().y, heading * 0.017453292f);
        }
        // CarTower rotation is relative to the car, so the car's own rotation is subtracted to
        // point the barrel at the player.
        this.barrel.setRotation(angleToPlayer - getRotation());
        if (distance <= this.range) {
            // EnemyWeaponSet ignores the state 0; shots leave from the marker's scene position.
            this.weapons.tryFire(0, this.barrel.getMarker().getSceneCenterCoordinates(), angleToPlayer);
        }
        // Enemy.update would drive and aim a second time; only the weapon's timers tick here.
        this.weapons.tickCooldowns(secondsElapsed);
    }

    @Override
    public void setLevel(int level) {
        super.setLevel(level);
        // Level 2 gives range 380 and maxSpeed 100.
        this.range = this.baseRange + (level * 40.0f);
        this.maxSpeed = this.baseMaxSpeed + (level * 5.0f);
    }
}
