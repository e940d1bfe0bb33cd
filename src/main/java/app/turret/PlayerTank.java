/*
 * Controls the player's tank body. Each update eases the speed toward a target, steers toward a
 * target heading when in mode 3 and writes the result to the Box2D body, then turns the tower
 * toward the aim. It also drags a hidden muzzle on a swing arm, pushed out by the charged power
 * and any impulse, fires through the scene's player weapons and drops track marks by distance
 * travelled. Several PhysicsBody fields are reused: startX is the target heading, startY the
 * target speed, targetX the acceleration, targetY the turn rate, friction the distance accumulator
 * and density the mark spacing. breakDown, revive and explode switch between smoke, invulnerable
 * glow and removal.
 */
package app.turret;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.MassData;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.texture.region.ITextureRegion;

import app.effects.SmokePuffParticle;
import app.scene.GameScene;
import app.sprite.PhysicsBody;
import app.sprite.PooledSprite;
import app.effects.TrackMarkParticle;
import app.util.ColorParser;
import game.effect.PlayerWeaponSet;

/**
 * Tank-like body that drives along its heading, aims a rotating tower, drags a muzzle on a
 * swing arm and leaves track marks.
 */
public class PlayerTank extends PhysicsBody {
	/**
	 * Only mode 3 lets the body turn toward startX. explode and breakDown reset it to 0.
	 */
	private int mode = 0;
	/**
	 * Fire state passed to tryFire. With 1 or 3 the aim turns, 3 also charges power, 0 drains it,
	 * and any other value holds power where it is.
	 */
	private int state = 0;
	private float aimSpeed = 200f; // Degrees per second
	private float targetAngle;
	private float aimAngle;
	private float armLength = 50f; // Length of swing arm (pixels)
	private float pivotX = 0f;
	private float pivotY = 0f;

	private float swingRate = 20f; // Swing speed in pixels per second
	private float maxPower = 100f; // Max shot power
	private float power = 0f;
	private float chargeRate = 500f; // Power gain per second
	private float shotAngle = 0f;
	/**
	 * addImpulse keeps only the strongest impulse. It then loses impulseDecay per second, so a
	 * strength of 10 is gone after 0.5 s.
	 */
	private float impulse = 0f;
	private float impulseX = 0f;
	private float impulseY = 0f;
	private float impulseDecay = 20f;
	private float impulseAngle = 0f;

	private boolean emitting = false;
	private float emitInterval = 0.2f;
	private float emitTimer = 0f;

	private boolean flashing = false;
	private float flashTimer = 5f;

	private PlayerTower tower;
	private PlayerTrack track;
	public PooledSprite muzzle;
	private PooledSprite crackSprite;

	float fadeDuration = 0.5f;
	float fadeLow = 0.1f;
	float fadeHigh = 0.2f;

	PooledSprite glowSprite;

	AlphaModifier glowFadeIn;
	AlphaModifier glowFadeOut;

	public PlayerTank(GameScene context, float x, float y, ITextureRegion texture) {
		super(context, x, y, 121, 100, texture, context.playerFixture);
		weapons = new PlayerWeaponSet(context);

		// maxSpeed holds the speed scale and multiplies velocity, track scroll and track distance
		// below.
		this.maxSpeed = this.context.activity.progress.getSpeedValue();

		// targetX is speed gained per second, so going from 0 to 1 takes 0.5 s. targetY turns the
		// body at 120 degrees per second.
		this.targetX = 2;
		this.targetY = 120;
		this.health = this.maxHealth = this.context.activity.progress.getHealthCapacity();

		MassData massData = new MassData();
		massData.mass = 200;
		body.setMassData(massData);

		tower = new PlayerTower(context, this.getWidth() * 59f / 250f, this.getHeight() * 0.2936893f, this.getWidth() * 133f / 250f, this.getHeight() * 83f / 206f, this);
		this.attachChild(tower);
		tower.setZIndex(3);

		track = new PlayerTrack(context, 0, 0, this.getWidth(), this.getHeight(), this.context.activity.textures.playerTrackRegion);
		this.attachChild(track);
		track.setZIndex(1);

		// The muzzle is added to the scene, not to the tank, so update must place it in scene
		// coordinates each frame. The −2 centres its 4-pixel width.
		muzzle = new PooledSprite(context, this.getX() + (this.getWidth() / 2) - 2, this.getY() + (this.getHeight() / 2), 4, 4, this.context.activity.textures.rectangleRegion);
		this.context.addSprite(muzzle);
		muzzle.setVisible(false);
		pivotX = muzzle.getX() + muzzle.getWidth() / 2;
		pivotY = muzzle.getY() + muzzle.getHeight() / 2;

		// Replaces the default swing speed of 20 with the speed scale, so the pivot eases faster
		// on a faster tank.
		this.swingRate = this.maxSpeed;
		// Track mark sizes from the 121×100 body: width about 4.96, length 20 and an inward inset
		// of 7.
		this.restitution = this.getWidth() * 0.041f;
		this.spawnDelay = this.getHeight() * 0.2f;
		this.damage = this.getHeight() * 0.07f;

		crackSprite = new PooledSprite(context, 0, 0, this.getWidth(), this.getHeight(), this.context.activity.textures.playerBodyCrackRegion);
		this.attachChild(crackSprite);
		crackSprite.setZIndex(4);
		crackSprite.setAlpha(0.5f);
		crackSprite.setVisible(false);
		// Hidden and not updated until breakDown shows it.
		crackSprite.setIgnoreUpdate(true);

		glowSprite = new PooledSprite(context, 0, 0, this.getWidth(), this.getHeight(), this.context.activity.textures.flashlightRegion);
		this.attachChild(glowSprite);
		glowSprite.setColor(ColorParser.parse("ffea00"));
		glowSprite.setZIndex(4);
		glowSprite.setAlpha(0.5f);
		glowSprite.setVisible(false);
		// Not updated while hidden, so the glow modifiers only run between revive and the
		// end of the flash.
		glowSprite.setIgnoreUpdate(true);

		glowSprite.setScaleY(0.9f);

		glowFadeIn = new FadeLoopModifier(this, 0, 0, 0);
		glowFadeIn.reset(fadeDuration, fadeLow, fadeHigh);

		glowSprite.registerEntityModifier(glowFadeIn);

		glowFadeOut = new FadeResetModifier(this, 0, 0, 0);

		// Sorting applies the z-indices: track at 1, tower at 3, crack and glow at 4.
		this.setZIndex(3);
		this.sortChildren();
	}

	public void setFireState(int state) {
		this.state = state;
	}

	public void setAim(float targetAngle) {
		this.targetAngle = targetAngle;
	}

	public void setDirection(float offsetX) {
		this.startX = offsetX;
	}

	public void setSpeed(float offsetY) {
		this.startY = offsetY;
	}

	/**
	 * A weaker or equal push is ignored while a stronger one is still decaying.
	 */
	public void addImpulse(float strength, float angle) {
		if (strength > impulse) {
			impulse = strength;
			impulseAngle = angle;
		}
	}

	@Override
	public void update(float delta) {
		// Steps toward startY by targetX × delta and clamps so it never overshoots. From 0 toward
		// 1 at delta 0.016, one step gives 0.032.
		if (this.startY > this.speed) {
			this.speed += this.targetX * delta;

			if (this.speed > this.startY) {
				this.speed = this.startY;
			}
		} else if (this.startY < this.speed) {
			this.speed -= this.targetX * delta;

			if (this.speed < this.startY) {
				this.speed = this.startY;
			}
		}

		// Turn toward the target heading and drive the body along it
		float angle = this.body.getAngle() * 57.295776f;

		if (mode == 3) {
			// At delta 0.016 the heading moves at most 120 × 0.016 = 1.92 degrees toward startX.
			angle = ColorParser.approachAngle(angle, this.startX, this.targetY * delta);
		}

		float angleR = angle * 0.017453292f;

		Vector2 velocity = Vector2Pool.obtain((float) (Math.cos(angleR) * this.speed * this.maxSpeed / 32), (float) (Math.sin(angleR) * this.speed * this.maxSpeed / 32));
		this.body.setLinearVelocity(velocity);
		Vector2Pool.recycle(velocity);
		// The angle is written back to the body, so it changes only through the approach step
		// above.
		this.body.setTransform(this.body.getPosition().x, this.body.getPosition().y, angleR);
		super.update(delta);

		if (state == 3 || state == 1) {
			aimAngle = ColorParser.approachAngle(aimAngle, targetAngle, aimSpeed * delta);
		}

		// Sync tower rotation
		tower.setRotation(aimAngle - this.getRotation());
		tower.update(delta);

		// Wrap track
		track.wrapPosition(delta, this.speed * this.maxSpeed);

		// Swing logic
		float dist = (float) Math.sqrt(Math.pow(this.getCenterX() - pivotX, 2) + Math.pow(this.getCenterY() - pivotY, 2));
		// Points from the pivot to the tank centre, in radians.
		float angleToTarget = (float) Math.atan2(this.getCenterY() - pivotY, this.getCenterX() - pivotX);

		// Beyond arm length the pivot is pulled along, otherwise it eases toward the center
		if (dist > armLength + 0.001f) {
			// Beyond the arm the pivot snaps to exactly armLength behind the centre. At a distance
			// of 60 it is pulled in to 50.
			pivotX = (float) (this.getCenterX() - armLength * Math.cos(angleToTarget));
			pivotY = (float) (this.getCenterY() - armLength * Math.sin(angleToTarget));
		} else {
			// Inside the arm the pivot drifts toward the centre at a rate scaled by
			// dist/armLength, so at 25 it moves at half swingRate.
			pivotX += (float) (dist / armLength * Math.cos(angleToTarget)) * swingRate * delta;
			pivotY += (float) (dist / armLength * Math.sin(angleToTarget)) * swingRate * delta;
		}

		if (state == 3) { // Build up power and turn the shot angle toward the aim angle
			// Gain shrinks as power nears maxPower: from 0 at delta 0.016 it gains 8, and from 8
			// it gains 7.36. The clamp matters only when delta exceeds 0.2.
			power += (maxPower - power) / maxPower * chargeRate * delta;

			if (power > maxPower) {
				power = maxPower;
			}

			shotAngle = ColorParser.approachAngle(shotAngle, aimAngle, aimSpeed * delta);
		} else if (state == 0) {
			// Drain is proportional to the current power. It overshoots below zero only when delta
			// exceeds 0.2, which the clamp catches.
			power -= power / maxPower * chargeRate * delta;

			if (power < 0) {
				power = 0;
			}
		}

		// The impulse shifts the muzzle in scene space along impulseAngle, on top of the power
		// offset.
		impulseX = (float) (impulse * Math.cos(impulseAngle * 0.017453292f));
		impulseY = (float) (impulse * Math.sin(impulseAngle * 0.017453292f));

		// Position the muzzle sprite
		muzzle.setPosition(
			(float) (pivotX - muzzle.getWidth() / 2 + power * Math.cos(shotAngle * 0.017453292f)) + impulseX,
			(float) (pivotY - muzzle.getHeight() / 2 + power * Math.sin(shotAngle * 0.017453292f)) + impulseY
		);

		impulse -= delta * impulseDecay;

		if (impulse < 0) {
			impulse = 0;
		}

		// Shots leave from the tower marker at the aim angle, and a successful shot kicks the
		// barrel of the active weapon.
		if (context.getPlayerWeapons().tryFire(this.state, tower.getMarker().getSceneCenterCoordinates(), aimAngle)) {
			tower.kickBarrel(context.getPlayerWeapons().getActiveIndex());
		}

		// Accumulates the distance travelled, speed × speed scale per second.
		this.friction += this.speed * maxSpeed * delta;

		// Leave a pair of marks each time the travelled distance passes the interval
		if (this.friction > this.density) {
			// Subtracting keeps the leftover distance, so marks stay evenly spaced, but at most
			// one pair is laid per frame.
			this.friction -= this.density;

			float centerX = this.getCenterX();
			float centerY = this.getCenterY();

			// The mark centre is offset along the heading by restitution − width/2 (about −55.5,
			// the rear) and across it by spawnDelay − height/2 − damage (−37). Half the mark size
			// is then taken off to give the corner.
			TrackMarkParticle upperMark = this.context.getSpawner().spawnTrackMark((float) (Math.cos(angleR) * (this.restitution - this.getWidth() / 2) + centerX - Math.sin(angleR) * (this.spawnDelay - this.getHeight() / 2 - this.damage)) - this.restitution / 2, (float) (Math.cos(angleR) * (this.spawnDelay - this.getHeight() / 2 - this.damage) + (Math.sin(angleR) * (this.restitution - this.getWidth() / 2) + centerY)) - this.spawnDelay / 2, this.getRotation());
			upperMark.setSize(this.restitution, this.spawnDelay);
			upperMark.setRotation(this.getRotation());

			// Mirror of the upper mark: the cross offset is height/2 − spawnDelay + damage, that
			// is +37.
			TrackMarkParticle lowerMark = this.context.getSpawner().spawnTrackMark((float) (Math.cos(angleR) * (this.restitution - this.getWidth() / 2) + centerX - Math.sin(angleR) * (this.getHeight() / 2 - this.spawnDelay + this.damage)) - this.restitution / 2, (float) (Math.cos(angleR) * (this.getHeight() / 2 - this.spawnDelay + this.damage) + (Math.sin(angleR) * (this.restitution - this.getWidth() / 2) + centerY)) - this.spawnDelay / 2, this.getRotation());
			lowerMark.setSize(this.restitution, this.spawnDelay);
			lowerMark.setRotation(this.getRotation());
		}

		if (emitting) {
			emitTimer -= delta;

			if (emitTimer <= 0f) {
				// A smoke puff spawns once per emitInterval, a spark streak every frame.
				emitTimer = emitInterval;

				SmokePuffParticle particle = this.context.getSpawner().spawnPuff(this.getCenterX(), this.getCenterY(), 0f);
				// Puffs from a broken-down tank last 5.25 s with no jitter.
				particle.setLifespan(5.25f);
				particle.setJitter(0f);
			}

			this.context.getSpawner().spawnSparkStreak(this.getCenterX(), this.getCenterY(), ColorParser.randomFloat(360f));
		}

		if (flashing) {
			flashTimer -= delta;

			// Five seconds after revive the glow is hidden and stops updating, and damage is taken
			// again.
			if (flashTimer <= 0f) {
				flashing = false;
				glowSprite.setVisible(false);
				glowSprite.setIgnoreUpdate(true);
			}
		}
	}

	@Override
	public void reduceHealth(float damage) {
		// Damage is ignored during the flash after a revive.
		if (!flashing) {
			super.reduceHealth(damage);
		}
	}

	public void repairLarge() {
		// Restores 40% of max health, capped; repairSmall restores 20%.
		this.health += this.maxHealth / 2.5f;

		// The cap keeps health at maxHealth when the repair would overflow it.
		if (this.health > this.maxHealth) {
			this.health = this.maxHealth;
		}
	}

	public void repairSmall() {
		this.health += this.maxHealth / 5f;

		if (this.health > this.maxHealth) {
			this.health = this.maxHealth;
		}
	}

	/**
	 * Stops driving and firing, then moves the body 10000 units from the origin at a random
	 * whole-degree angle, deactivates it and hides the tank.
	 */
	public void explode() {
		this.startY = 0f;
		this.mode = 0;
		this.state = 0;
		this.context.getSpawner().burstPlayerDestroyed(this.getCenterX(), this.getCenterY());
		this.context.activity.sounds.playPlayerExplosion2();

		float angle = ColorParser.randomInt(360) * 0.017453292f;
		float radiusR = 10000;
		float angleX = (float) (radiusR * Math.cos(angle));
		float angleY = (float) (radiusR * Math.sin(angle));

		this.body.setTransform(angleX, angleY, 0);
		this.body.setActive(false);
		this.setVisible(false);
	}

	/**
	 * Stops driving and firing but leaves the tank in place, showing the crack and starting the
	 * smoke and spark emission.
	 */
	public void breakDown() {
		this.startY = 0f;
		this.mode = 0;
		this.state = 0;
		this.context.getSpawner().burstPlayerWrecked(this.getCenterX(), this.getCenterY());
		this.context.activity.sounds.playPlayerExplosion1();

		crackSprite.setVisible(true);
		emitting = true;

		MassData massData = new MassData();
		// Mass is raised a hundredfold while broken down; revive restores 200.
		massData.mass = 20000;
		body.setMassData(massData);
	}

	public PlayerTower getTower() {
		return tower;
	}

	/**
	 * Restores full health, stops the smoke, hides the crack and starts a 5-second invulnerable
	 * glow.
	 */
	public void revive() {
		this.health = this.maxHealth;
		emitting = false;
		crackSprite.setVisible(false);
		flashTimer = 5f;
		flashing = true;
		glowSprite.setVisible(true);
		glowSprite.setIgnoreUpdate(false);

		MassData massData = new MassData();
		massData.mass = 200;
		body.setMassData(massData);
	}

	/**
	 * Mode 3 enables steering toward the heading set by setDirection.
	 */
	public void setMoveState(int mode) {
		this.mode = mode;
	}

	public void setBarrelIndex(int index) {
		tower.selectBarrel(index);
	}
}
