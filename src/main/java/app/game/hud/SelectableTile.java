package app.game.hud;

import app.scene.GameScene;
import app.widgets.GaugeBar;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

class SelectableTile extends GaugeBar {
    private final GameHud host;

    SelectableTile(GameHud host, GameScene owner, float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, int indx) {
        super(owner, pX, pY, pWidth, pHeight, pTextureRegion, indx);
        this.host = host;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        if (pSceneTouchEvent.isActionDown()) {
            // Only while tilesExpanded is set does a touch-down apply the power-up at this tile's
            // index and select the tile. Otherwise it only calls expandTiles().
            if (host.tilesExpanded) {
                owner.applyPowerUp(getIndex());
                host.selectTile(this);
            }
            else {
                host.expandTiles();
            }
        }
        return true;
    }
}
