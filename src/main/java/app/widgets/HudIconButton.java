/*
 * A dark square HUD button whose face is drawn as two batch sprites: a grey backdrop and the given
 * icon region on top. The two constructors build the same thing and differ only in the scale
 * factors. The longer one takes zoom for the backdrop and regionZoom for the icon, while the
 * shorter one fixes them at 0.85 and 0.75. A touch-down plays the UI sound, and every touch is
 * reported as handled.
 */
package app.widgets;

import app.scene.GameScene;
import app.util.ColorParser;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class HudIconButton extends Sprite {
    /**
     * Holds only the two draws made in the constructor, although its capacity is 10.
     */
    private SpriteBatch batch;
    protected GameScene game;

    public HudIconButton(GameScene gameScene, float pX, float pY, float width, float height, ITextureRegion region, float alpha, float zoom, float regionZoom) {
        super(pX, pY, width, height, gameScene.activity.textures.uiRectangleRegion,
                gameScene.activity.textures.vertexBufferObjectManager);
        game = gameScene;
        setScaleCenter(getWidth() / 2, getHeight() / 2);
        setSkewCenter(getWidth() / 2,getHeight() / 2);
        this.setColor(ColorParser.parse("3a3a3a"));
        // Skew and scale are centred so that transforming the button keeps it in place around its
        // middle.
        batch = new SpriteBatch(game.activity.textures.uiAtlas, 10, game.activity.textures.vertexBufferObjectManager);
        attachChild(batch);
        batch.setIgnoreUpdate(true);
        batch.setZIndex(1);
        // In this draw overload, the two values after the 0 rotation are x and y scale factors. A
        // zoom below 1 therefore shrinks the backdrop inside the dark square, leaving a border of
        // that colour.
        batch.draw(game.activity.textures.uiRectangleRegion,0,0, width, height, 0, zoom,zoom,
                0.75f, 0.75f, 0.75f, alpha);
        batch.draw(region,0,0, width, height, 0, regionZoom,regionZoom,
                1, 1, 1, alpha);
        batch.submit();
        // The alpha given here affects this sprite, while the batch drawings carry the same alpha
        // in their own vertex colours above.
        setAlpha(alpha);

        setIgnoreUpdate(true);
        sortChildren();
    }

    public HudIconButton(GameScene gameScene, float pX, float pY, float width, float height, ITextureRegion region, float alpha) {
        super(pX, pY, width, height, gameScene.activity.textures.uiRectangleRegion,
                gameScene.activity.textures.vertexBufferObjectManager);
        game = gameScene;
        setScaleCenter(getWidth() / 2, getHeight() / 2);
        setSkewCenter(getWidth() / 2,getHeight() / 2);
        this.setColor(ColorParser.parse("3a3a3a"));
        batch = new SpriteBatch(game.activity.textures.uiAtlas, 10, game.activity.textures.vertexBufferObjectManager);
        attachChild(batch);
        batch.setIgnoreUpdate(true);
        batch.setZIndex(1);
        // These are the defaults used when no zoom is given: the backdrop at 85% and the icon at
        // 75%.
        batch.draw(game.activity.textures.uiRectangleRegion,0,0, width, height, 0, 0.85f,0.85f,
                0.75f, 0.75f, 0.75f, alpha);
        batch.draw(region,0,0, width, height, 0, 0.75f,0.75f,
                1, 1, 1, alpha);
        batch.submit();
        setAlpha(alpha);

        setIgnoreUpdate(true);
        sortChildren();
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                 final float pTouchAreaLocalY)
    {
        // The sound plays only on the down event, yet move and up events are also consumed by
        // returning true.
        if (pSceneTouchEvent.isActionDown()) {
            game.activity.sounds.playUiSound();
        }
        return true;
    }

}
