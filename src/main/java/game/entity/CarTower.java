/*
 * A Tower drawn with the car tower texture region, turning about an off-centre pivot.
 */
package game.entity;

import app.scene.GameScene;
import app.sprite.PhysicsBody;
import app.sprite.Tower;

public class CarTower extends Tower {
    public CarTower(GameScene gameScene, float x, float y, float width, float height, PhysicsBody physicsBody) {
        super(gameScene, x, y, width, height, gameScene.activity.textures.carTowerRegion, physicsBody);
        // At 161 by 131 the pivot is (45, 63).
        setRotationCenter(getWidth() * 45.0f / 161.0f, getHeight() * 63.0f / 131.0f);
    }
}
