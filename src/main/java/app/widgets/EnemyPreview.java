/*
 * Builds a preview batch that holds one instance of each enemy type as children at fixed offsets,
 * then shows one of them at a time. The items list and the child order match, so a list index
 * picks both the entry and what is drawn. updateSelection hides every entry, shows the chosen one
 * and tints its whole subtree full-colour or dark, depending on whether its baseCost fits the
 * given level. showUpTo instead picks the most expensive entry that still fits.
 */
package app.widgets;

import com.privanex.tanksandrock.MainActivity;

import app.scene.GameScene;
import app.debris.LaserTank;
import app.shrapnel.Quad;
import app.river.RocketTank;
import app.gib.SawTank;
import app.splinter.Tank;
import game.entity.Car;
import app.target.Enemy;
import app.brick.ExplosiveTank;
import app.ice.HeavyTank;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.opengl.vbo.DrawType;

/**
 * Holds one instance of each item type as children; list order fixes the indices used by getItem
 * and updateSelection (0 Quad through 7 RocketTank).
 */
public class EnemyPreview extends SpriteBatch {
    /**
     * Each entry is also a child of this batch, so toggling an entry's visibility toggles it in
     * the preview.
     */
    ArrayList<Enemy> items = new ArrayList<Enemy>();
    /**
     * Grey value used for all three RGB channels of an entry whose baseCost exceeds the level.
     */
    float dimColor = 0.1f;
    public EnemyPreview (MainActivity activity,GameScene game, float x, float y ) {
        super(x,y,activity.textures.gameAtlas,2002,activity.textures.vertexBufferObjectManager, DrawType.STATIC);
        Quad quad = new Quad(game, -30.674849f,-25);
        attachChild(quad);
        items.add(quad);
        Car car = new Car(game, -45,-22.5f);
        attachChild(car);
        items.add(car);
        Tank tank = new Tank(game,-40.851063f,-40);
        attachChild(tank);
        items.add(tank);
        ExplosiveTank explosiveTank = new ExplosiveTank(game,-18.028168f,-20);
        attachChild(explosiveTank);
        items.add(explosiveTank);
        SawTank sawTank = new SawTank(game, -64.79532f, -40);
        attachChild(sawTank);
        items.add(sawTank);
        LaserTank laserTank = new LaserTank(game, -40.474308f,-40);
        attachChild(laserTank);
        items.add(laserTank);
        // Only the laser tank's beam is hidden; the tank itself stays attached and listed.
        laserTank.beam.setVisible(false);
        HeavyTank heavyTank = new HeavyTank(game, -55.92233f, -45);
        attachChild(heavyTank);
        items.add(heavyTank);
        RocketTank rocketTank = new RocketTank(game, -57.692307f, -40);
        attachChild(rocketTank);
        items.add(rocketTank);
    }

    /**
     * Depth-first pre-order walk that adds e itself before each descendant, so tinting the result
     * recolours the item and every part attached below it.
     */
    public void collectChildren(IEntity e, ArrayList<IEntity> result) {
        result.add(e);
        for (int i=0; i<e.getChildCount(); i++) {
            collectChildren(e.getChildByIndex(i), result);
        }
    }

    /**
     * Indices outside 0 to items.size()-1 throw, as ArrayList.get does.
     */
    public Enemy getItem(int i) {
        return items.get(i);
    }

    /**
     * Hands out the list itself rather than a copy, so changes made through it change what getItem
     * and updateSelection see.
     */
    public ArrayList<Enemy> getItems() { return items; }

    // Shows only item i; dims it when its level is above the given one.
    public boolean updateSelection(int i, float level) {
        boolean result = false;
        for (Enemy ch : items) {
            ch.setVisible(false);
        }
        Enemy el = items.get(i);
        el.setVisible(true);
        ArrayList<IEntity> children = new ArrayList<IEntity>();
        collectChildren(el, children);
        // The comparison is inclusive: with baseCost 30, level 30 gives full colour and true, and
        // level 29.5 gives dimColor and false.
        if (el.baseCost <= level) {
            for (IEntity child : children)
                child.setColor(1,1,1);
            result = true;
        }
        else {
            for (IEntity child : children) {
                child.setColor(dimColor,dimColor,dimColor);
            }
        }
        return result;
    }

    // Shows only the item with the highest level not above the given one.
    public void showUpTo(float level) {
        float max = 0f;
        for (Enemy i : items) {
            i.setVisible(false);
            // Ties go to the later entry because of >=. With costs 10, 20, 15 and level 18, entry
            // 10 is shown, then 20 is skipped, then 15 replaces it. If every cost is above the
            // level, nothing stays visible.
            if (i.baseCost >=max && i.baseCost <= level) {
                max = i.baseCost;
                i.setVisible(true);
                for (Enemy j : items)
                    if (j != i)
                        j.setVisible(false);
            }
        }

    }
}
