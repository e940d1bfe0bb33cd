// Stands in for AndEngine (GLES2): org.andengine.entity.shape.RectangularShape, a shape with a width and height from its top-left corner.
package org.andengine.entity.shape;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class RectangularShape extends Shape {
    protected float mWidth;
    protected float mHeight;

    public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pVertexBufferObjectManager);
        this.mWidth = pWidth;
        this.mHeight = pHeight;
        this.setRotationCenter(pWidth / 2, pHeight / 2);
        this.setScaleCenter(pWidth / 2, pHeight / 2);
        this.setSkewCenter(pWidth / 2, pHeight / 2);
    }

    public float getWidth() {
        return this.mWidth;
    }

    public float getHeight() {
        return this.mHeight;
    }

    public float getWidthScaled() {
        return this.mWidth * this.mScaleX;
    }

    public float getHeightScaled() {
        return this.mHeight * this.mScaleY;
    }

    /** The centres keep where they were set. */
    public void setSize(final float pWidth, final float pHeight) {
        // With no vertex buffer here, this only changes the bounds used by contains and
        // collidesWith, whereas AndEngine also updates the drawn vertices.
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    @Override
    public float[] getSceneCenterCoordinates() {
        return this.convertLocalToSceneCoordinates(this.mWidth / 2, this.mHeight / 2);
    }

    @Override
    public boolean contains(final float pX, final float pY) {
        final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] <= this.mWidth && local[1] >= 0 && local[1] <= this.mHeight;
    }

    /** Whether the two rectangles overlap in the scene, each with its scale, skew and rotation. */
    public boolean collidesWith(final RectangularShape pOtherShape) {
        final float[] corners = this.getSceneCorners();
        final float[] otherCorners = pOtherShape.getSceneCorners();
        return !RectangularShape.hasSeparatingAxis(corners, corners, otherCorners) && !RectangularShape.hasSeparatingAxis(otherCorners, corners, otherCorners);
    }

    private float[] getSceneCorners() {
        final float[] corners = new float[8];
        final float[][] local = { { 0, 0 }, { this.mWidth, 0 }, { this.mWidth, this.mHeight }, { 0, this.mHeight } };
        for (int i = 0; i < 4; i++) {
            final float[] scene = this.convertLocalToSceneCoordinates(local[i][0], local[i][1]);
            corners[2 * i] = scene[0];
            corners[2 * i + 1] = scene[1];
        }
        return corners;
    }

    /** Tests the normals of pEdges' sides as separating axes between the quads pA and pB. */
    private static boolean hasSeparatingAxis(final float[] pEdges, final float[] pA, final float[] pB) {
        for (int i = 0; i < 4; i++) {
            final int j = (i + 1) % 4;
            final float axisX = -(pEdges[2 * j + 1] - pEdges[2 * i + 1]);
            final float axisY = pEdges[2 * j] - pEdges[2 * i];
            float minA = Float.POSITIVE_INFINITY, maxA = Float.NEGATIVE_INFINITY, minB = Float.POSITIVE_INFINITY, maxB = Float.NEGATIVE_INFINITY;
            for (int k = 0; k < 4; k++) {
                final float projectionA = pA[2 * k] * axisX + pA[2 * k + 1] * axisY;
                final float projectionB = pB[2 * k] * axisX + pB[2 * k + 1] * axisY;
                minA = Math.min(minA, projectionA);
                maxA = Math.max(maxA, projectionA);
                minB = Math.min(minB, projectionB);
                maxB = Math.max(maxB, projectionB);
            }
            if (maxA < minB || maxB < minA) {
                return true;
            }
        }
        return false;
    }
}
