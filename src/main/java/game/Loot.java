package game;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

import app.scene.GameScene;
import app.sprite.SimpleSprite;
import app.turret.PlayerTank;

/**
 * A pickup that a destroyed enemy may drop; the HUD's repair panel shows three as icons. Its type
 * runs from -1 to 7 like textures.lootRegions: -1 repairs a fifth of the tank, 0 two fifths, and 1
 * to 7 refill that weapon's ammunition by one step. The player tank takes it by driving over it.
 */
public class Loot extends SimpleSprite {
    public static int currentType;
    private final Sprite[] icons = new Sprite[9];
    private int type;

    public Loot(GameScene scene, float x, float y) {
        super(scene, x, y, 40.0f, 40.0f, scene.activity.textures.roundedRectangleRegion);
        setZIndex(2);

        for (int i = 0; i < this.icons.length; i++) {
            this.icons[i] = new Sprite(0.0f, 0.0f, 40.0f, 40.0f, (ITextureRegion) scene.activity.textures.lootRegions.get(i - 1), scene.activity.textures.vertexBufferObjectManager);
            attachChild(this.icons[i]);
        }
    }

    /**
     * Shows only the icon of the given type.
     */
    public void setBonusType(int type) {
        this.type = type;

        for (int i = 0; i < this.icons.length; i++) {
            this.icons[i].setVisible(i == type + 1);
        }
    }

    @Override
    public void update(float seconds) {
        PlayerTank player = this.context.getPlayer();

        if (player.isAlive() && collidesWith(player)) {
            if (this.type == -1) {
                player.repairSmall();
                this.context.activity.sounds.playRepair();
            } else if (this.type == 0) {
                player.repairLarge();
                this.context.activity.sounds.playRepair();
            } else {
                this.context.getPlayerWeapons().getWeapon(this.type).addAmmo();
                this.context.activity.sounds.playCollectItem();
            }

            this.context.getSpawner().releaseLoot(this);
        }
    }
}
