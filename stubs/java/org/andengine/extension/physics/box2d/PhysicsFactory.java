// Stands in for AndEngine's Box2D extension: org.andengine.extension.physics.box2d.PhysicsFactory, fixture definitions and box bodies in pixels (32 a metre).
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.shape.RectangularShape;

public final class PhysicsFactory {
    private PhysicsFactory() {
    }

    public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor, final short pCategoryBits, final short pMaskBits, final short pGroupIndex) {
        final FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = pDensity;
        fixtureDef.restitution = pElasticity;
        fixtureDef.friction = pFriction;
        fixtureDef.isSensor = pSensor;
        fixtureDef.filter.categoryBits = pCategoryBits;
        fixtureDef.filter.maskBits = pMaskBits;
        fixtureDef.filter.groupIndex = pGroupIndex;
        return fixtureDef;
    }

    /** A box of the shape's scaled size at its scene centre, turned by its rotation. */
    public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final RectangularShape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
        final float[] center = pShape.getSceneCenterCoordinates();
        return PhysicsFactory.createBoxBody(pPhysicsWorld, center[0], center[1], pShape.getWidthScaled(), pShape.getHeightScaled(), (float) Math.toRadians(pShape.getRotation()), pBodyType, pFixtureDef);
    }

    /** A box of pWidth x pHeight pixels centred at (pCenterX, pCenterY) pixels. */
    public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final float pCenterX, final float pCenterY, final float pWidth, final float pHeight, final BodyType pBodyType, final FixtureDef pFixtureDef) {
        return PhysicsFactory.createBoxBody(pPhysicsWorld, pCenterX, pCenterY, pWidth, pHeight, 0, pBodyType, pFixtureDef);
    }

    private static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final float pCenterX, final float pCenterY, final float pWidth, final float pHeight, final float pAngle, final BodyType pBodyType, final FixtureDef pFixtureDef) {
        final BodyDef bodyDef = new BodyDef();
        bodyDef.type = pBodyType;
        // This stub always converts with the fixed ratio of 32 pixels to a metre; AndEngine's
        // PhysicsFactory also has overloads that take another ratio.
        bodyDef.position.set(pCenterX / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT, pCenterY / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT);
        bodyDef.angle = pAngle;
        final Body body = pPhysicsWorld.createBody(bodyDef);
        final PolygonShape boxShape = new PolygonShape();
        boxShape.setAsBox(pWidth / 2 / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT, pHeight / 2 / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT);
        pFixtureDef.shape = boxShape;
        body.createFixture(pFixtureDef);
        pFixtureDef.shape = null;
        boxShape.dispose();
        return body;
    }
}
