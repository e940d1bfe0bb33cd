package app.barrel;

import org.andengine.opengl.texture.region.ITextureRegion;

import app.scene.GameScene;
import app.sprite.Barrel;
import app.sprite.PhysicsBody;

/**
 * A barrel part that kicks back on each shot and eases back to its anchor. The variants that hold
 * several barrels step their count on each shot: 3 (blaster) alternates two, 4 (rocket) cycles
 * four tubes and 5 (cluster gun) alternates two; PlayerTower moves the muzzle marker by it.
 */
public class RecoilBarrel extends Barrel {
    private final int variant;

    public RecoilBarrel(GameScene context, float x, float y, float width, float height, ITextureRegion sheet, PhysicsBody owner, int variant) {
        super(context, x, y, width, height, sheet, owner);
        this.variant = variant;
    }

    @Override
    public void onActivated() {
        if (this.variant == 3 || this.variant == 5) {
            this.count = (this.count + 1) % 2;
        } else if (this.variant == 4) {
            this.count = (this.count + 1) % 4;
        }

        this.setX(this.anchorX - this.getWidth() * 0.1f);
    }

    @Override
    public void update(float dt) {
        // Back to the anchor in a tenth of a second.
        this.setX(Math.min(this.anchorX, this.getX() + this.getWidth() * dt));
    }
}
