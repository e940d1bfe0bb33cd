/*
 * Draws a skewed dark bar holding a grey track and a green fill, both inset by 2 pixels.
 * updateFill scales the fill by the player's current health over the maximum read at construction.
 */
package app.widgets;

import app.scene.GameScene;
import app.util.ColorParser;

import org.andengine.entity.sprite.Sprite;

public class HealthBar extends Sprite {
    protected GameScene game;

    /**
     * Read once from the player in the constructor, so a later change to max health does not
     * rescale the bar.
     */
    final float maxValue;
    Sprite track, fill;

    public HealthBar(GameScene gameScene, float pX, float pY, float width, float height) {
        super(pX, pY, width, height, gameScene.activity.textures.uiRectangleRegion,
                gameScene.activity.textures.vertexBufferObjectManager);
        game = gameScene;
        setScaleCenter(getWidth() / 2, getHeight() / 2);
        setSkewCenter(getWidth() / 2,getHeight() / 2);
        this.setColor(ColorParser.parse("3a3a3a"));

        this.setSkewX(20);
        this.attachChild(track = new Sprite(2,2,width - 4, height - 4, game.activity.textures.uiRectangleRegion, game.activity.textures.vertexBufferObjectManager));
        track.setScaleCenter(0,track.getHeight()/2);
        track.setZIndex(3);
        this.track.setColor(ColorParser.parse("909090"));
        this.attachChild(fill = new Sprite(2,2,width - 4, height - 4, game.activity.textures.uiRectangleRegion, game.activity.textures.vertexBufferObjectManager));
        // With the scale centre on the left edge, the fill shrinks toward the left. For example,
        // 25 health of 100 gives scaleX 0.25, covering the left quarter of the track.
        fill.setScaleCenter(0, fill.getHeight()/2);
        fill.setZIndex(4);
        fill.setColor(ColorParser.parse("61b753"));
        this.maxValue = game.getPlayer().getMaxHealth();
        setIgnoreUpdate(true);
        sortChildren();
    }

    public void updateFill() {
        fill.setScaleX(game.getPlayer().getHealth() / maxValue);
    }

}
