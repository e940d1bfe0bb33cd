// Stands in for AndEngine's Box2D extension: org.andengine.extension.physics.box2d.util.Vector2Pool, reusing Vector2 objects.
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public final class Vector2Pool {
    private static final ArrayList<Vector2> AVAILABLE = new ArrayList<Vector2>();

    private Vector2Pool() {
    }

    public static synchronized Vector2 obtain(final float pX, final float pY) {
        final int count = AVAILABLE.size();
        return ((count > 0) ? AVAILABLE.remove(count - 1) : new Vector2()).set(pX, pY);
    }

    public static synchronized void recycle(final Vector2 pVector2) {
        AVAILABLE.add(pVector2);
    }
}
