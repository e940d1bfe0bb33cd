/*
 * Holds the position, size, scales, rotation, color and texture of a sprite, and keeps a derived
 * scaled size and top-left corner in step. The setters for x, y, size, uniform scale and rotation
 * center recompute that transform, so the scaled and transformed getters reflect scaling around
 * the rotation center. setScale and setRotation only store their values.
 */
package app.sprite;

import app.scene.GameScene;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.color.Color;

public class ScaledSprite{
    protected int zIndex = 0;
    protected float scale;
    /**
     * These initializers run before the constructor body, while scale, width and height are still
     * 0; the constructor then assigns the real values.
     */
    protected float scaleX = scale;
    protected float scaleY = scale;
    protected float rotation;

    protected GameScene scene;

    protected float x,y,width,height;
    protected float scaledWidth = width;
    protected float scaledHeight = height;
    protected ITextureRegion textureRegion;
    protected Color color;
    protected float transformedX;
    protected float transformedY;
    protected float rotationCenterX;
    protected float rotationCenterY;

    public ScaledSprite(GameScene scene, float x, float y, float w, float h,  ITextureRegion textureRegion) {
        this.scene = scene;
        this.x = x;
        this.y = y;
        this.width = w;
        this.height = h;
        this.textureRegion = textureRegion;
        scale = 1;
        scaleX = scale;
        scaleY = scale;
        scaledWidth = width;
        scaledHeight = height;
        color = new Color(1,1,1,1);
        transformedX = x;
        transformedY = y;
        // The rotation center defaults to the middle of the sprite, so uniform scaling grows it
        // evenly on both sides.
        rotationCenterX = width/2;
        rotationCenterY = height/2;
        // A zero width or height is raised to 0.001 so that updateTransform, which divides by
        // them, does not produce NaN.
        if(width ==0){
            width = 0.001f;
        }
        if(height ==0){
            height = 0.001f;
        }
    }

    public void onUpdate(float seconds){
        //nothing
    }

    /**
     * Scales about the rotation center: the point at ratio rotationCenterX/width across the sprite
     * stays fixed while the rest grows or shrinks. Example: x 10, width 100, center 50 and scaleX
     * 2 give scaledWidth 200 and transformedX 0.5*100 + 10 - 0.5*200 = -40.
     */
    private void updateTransform(){
        scaledWidth = width*scaleX;
        float widthRatio = rotationCenterX/width;
        transformedX = (widthRatio*width) + x - (widthRatio*scaledWidth);

        scaledHeight = height*scaleY;
        float heightRatio = rotationCenterY/height;
        transformedY = (heightRatio*height) + y - (heightRatio*scaledHeight);
    }

    public void setY( float y){
        this.y = y;
        this.updateTransform();
    }

    public void setZIndex(int z){
        zIndex = z;
    }

    public float getScale(){
        return scale;
    }

    public float getBlue(){
        return color.getBlue();
    }

    public float getGreen(){
        return color.getGreen();
    }

    public float getHeight(){
        return height;
    }

    public float getRed(){
        return color.getRed();
    }

    public float getRotation(){
        return rotation;
    }

    public float getScaledHeight(){
        return scaledHeight;
    }
    public float getScaledWidth(){
        return scaledWidth;
    }

    public float getTransformedX(){
        return transformedX;
    }

    public float getTransformedY(){
        return transformedY;
    }

    public ITextureRegion getTextureRegion(){
        return textureRegion;
    }

    public float getWidth(){
        return width;
    }

    public float getX(){
        return x;
    }

    public float getY(){
        return y;
    }

    public int getZIndex(){
        return zIndex;
    }

    /**
     * SpritePool calls this when it hands out a type 0 item, to place it at the spawn point.
     */
    protected void setPositionInitial(float x, float y, float rotation){
        this.x = x;
        this.updateTransform();
        this.y = y;
        this.updateTransform();

    }

    /**
     * Parks a recycled sprite at -100000 on both axes instead of discarding it, so the pool can
     * hand it out again.
     */
    protected void moveOffscreen() {
        x = -100000;
        this.updateTransform();
        y = -100000;
        this.updateTransform();

    }

    /**
     * Unlike setUniformScale, this leaves scaleX, scaleY and the transform unchanged.
     */
    public void setScale(float s){
        this.scale = s;
    }

    protected void setRGB(float r,float g,float b){
        color.set(r,g,b);
    }

    protected void setColor(Color col){
        color.set(col);
    }

    public void setRotation(float r){
        this.rotation = r;
    }

    public void setUniformScale(float s){
        this.scaleX = s;
        this.scaleY = s;        this.updateTransform();
    }

    public void setRotationCenter(float x, float y){
        rotationCenterX = x;
        rotationCenterY = y;        this.updateTransform();
    }

    public void setSize(float sizeX, float sizeY){
        width = sizeX;
        height = sizeY;
    this.updateTransform();}

    public void setX(float x){
        this.x = x;
        this.updateTransform();
    }
}
