/*
 * Pool whose obtain and recycle hooks depend on type. obtainSprite and obtainPooledSprite store
 * the spawn point in fields that onHandleObtainItem reads during the same call, so those fields
 * are shared state between the two steps. Type 0 treats items as ScaledSprite particles added to
 * and removed from the scene. Any other type activates or deactivates PooledSprite items and
 * tracks them in the scene's boundaries.
 */
package app.sprite;

import app.scene.GameScene;

import org.andengine.util.adt.pool.GenericPool;

public class SpritePool extends GenericPool {

    public final int type; //0=scaled, 1 = pooled
    private float spawnX;
    private float spawnY;
    private float spawnRotation;

    GameScene scene;

    public SpritePool(GameScene scene, int type) {
        super();
        this.type = type;
        this.scene = scene;
    }

    public PooledSprite obtainSprite(float x, float y, float rotation){
        spawnX = x;
        spawnY = y;
        spawnRotation = rotation;
        // obtainPoolItem runs onHandleObtainItem, which reads the spawn fields set just above.
        return (PooledSprite) obtainPoolItem();
    }

    /**
     * This cast fits pools of type 0, whose items are ScaledSprite; obtainSprite's PooledSprite
     * cast fits the other types.
     */
    public ScaledSprite obtainPooledSprite(float x, float y, float rotation){
        spawnX = x;
        spawnY = y;
        spawnRotation = rotation;
        return (ScaledSprite) obtainPoolItem();
    }


    @Override
    protected void onHandleObtainItem(Object item) {
        switch(type){
            case(0):
                ScaledSprite sprite = (ScaledSprite) item;
                sprite.setPositionInitial(spawnX,spawnY,spawnRotation);
                scene.addParticle(sprite);
                break;
            default:
                PooledSprite pooledSprite = (PooledSprite) item;
                pooledSprite.activate(spawnX,spawnY,spawnRotation);
                scene.getBoundaries().add(pooledSprite);
        }
    }

    @Override
    protected void onHandleRecycleItem(Object item) {
        switch(type){
            case(0):
                ScaledSprite sprite = (ScaledSprite) item;
                sprite.moveOffscreen();
                scene.removeParticle(sprite);
                break;

            default:
                PooledSprite pooledSprite = (PooledSprite) item;
                pooledSprite.deactivate();
                scene.getBoundaries().remove(pooledSprite);
        }
    }

    /**
     * An empty pool therefore throws on obtain, so an item must be recycled into the pool before
     * it can be obtained.
     */
    @Override
    protected Object onAllocatePoolItem() {
        //doesn't need to return anything, but must be overriden
        throw new AbstractMethodError();
    }



}
