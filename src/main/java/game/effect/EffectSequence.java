package game.effect;

import java.util.HashMap;
import java.util.Map;

import org.andengine.util.color.Color;

import app.emitter.BeamEffect;
import app.emitter.DropEffect;
import app.emitter.SmokeEffect;
import app.emitter.SparkEffect;
import app.emitter.SwarmEffect;
import app.scene.GameScene;
import app.util.ColorParser;

/**
 * Holds eight fixed children under keys 0 to 7, with one color per key; spawner modes and HUD
 * selection use the same indexes.
 */
public class EffectSequence extends EffectGroup {
    public static final Color levelColor0 = ColorParser.parse("dec2c2");
    public static final Color levelColor1 = ColorParser.parse("ded1c2");
    public static final Color levelColor2 = ColorParser.parse("c2c3de");
    public static final Color levelColor3 = ColorParser.parse("dedbc2");
    public static final Color levelColor4 = ColorParser.parse("c2dede");
    public static final Color levelColor5 = ColorParser.parse("c8dec2");
    public static final Color levelColor6 = ColorParser.parse("d2c2de");
    public static final Color levelColor7 = ColorParser.parse("dec2d2");
    protected Map<Integer, Color> colorsByIndex;

    public EffectSequence(final GameScene gameScene) {
        super(gameScene);
        this.colorsByIndex = new HashMap();
        // Keys must stay 0 to 7 and match colorsByIndex, reset and the beam lookup in update.
        this.children.put(0, new SparkEffect(gameScene));
        this.children.put(1, new SwarmEffect(gameScene));
        this.children.put(2, new DropEffect(gameScene));
        this.children.put(3, new SmokeEffect(gameScene, 1));
        this.children.put(4, new SmokeEffect(gameScene, 0));
        this.children.put(5, new SmokeEffect(gameScene, 3));
        this.children.put(6, new SmokeEffect(gameScene, 2));
        this.children.put(7, new BeamEffect(gameScene));
        final int size = this.children.size();
        this.colorsByIndex.put(0, EffectSequence.levelColor0);
        this.colorsByIndex.put(1, EffectSequence.levelColor1);
        this.colorsByIndex.put(2, EffectSequence.levelColor2);
        this.colorsByIndex.put(3, EffectSequence.levelColor3);
        this.colorsByIndex.put(4, EffectSequence.levelColor4);
        this.colorsByIndex.put(5, EffectSequence.levelColor5);
        this.colorsByIndex.put(6, EffectSequence.levelColor6);
        this.colorsByIndex.put(7, EffectSequence.levelColor7);
    }

    /**
     * Copies each child's mode from the spawner by the same index; a negative mode makes
     * rewindToActive skip that child.
     */
    @Override
    public void reset() {
        ((Effect) this.children.get(0)).setMode(this.engine.activity.progress.getLevel(0));
        ((Effect) this.children.get(1)).setMode(this.engine.activity.progress.getLevel(1));
        ((Effect) this.children.get(2)).setMode(this.engine.activity.progress.getLevel(2));
        ((Effect) this.children.get(3)).setMode(this.engine.activity.progress.getLevel(3));
        ((Effect) this.children.get(4)).setMode(this.engine.activity.progress.getLevel(4));
        ((Effect) this.children.get(5)).setMode(this.engine.activity.progress.getLevel(5));
        ((Effect) this.children.get(6)).setMode(this.engine.activity.progress.getLevel(6));
        ((Effect) this.children.get(7)).setMode(this.engine.activity.progress.getLevel(7));
    }

    @Override
    public boolean update(final int n, final float[] array, final float n2) {
        // Any exception, such as a missing child for activeIndex, ends in a false return.
        try {
            // Any n other than 3 activates the beam child with n and returns false.
            switch (n) {
                default: {
                    ((BeamEffect)this.children.get(7)).onActivate(n);
                    break;
                }
                case 3: {
                    final Effect effect = (Effect) this.children.get(this.activeIndex);
                    // An exhausted active child is activated, then the active index steps back to
                    // an earlier usable child.
                    if (effect.duration <= 0) {
                        effect.onActivate(0);
                        this.rewindToActive();
                    }
                    // effect still refers to the child read before the rewind.
                    if (effect.remaining <= 0.0f && effect.duration > 0) {
                        effect.apply(array, n2);
                        return true;
                    }
                    break;
                }
            }
        }
        catch (Exception ex) {}
        return false;
    }

    public Map<Integer, Color> getColors() {
        return this.colorsByIndex;
    }

    /**
     * No range check; an index outside 0 to 7 finds no child and throws.
     */
    public void setCurrentIndex(final int activeIndex) {
        this.activeIndex = activeIndex;
        ((Effect) this.children.get(activeIndex)).onActivate(0);
    }

    public void rewindToActive() {
        // Step back to the nearest earlier child that is enabled and not exhausted
        Effect child;
        do {
            // Stops at index 0 even when child 0 is disabled or exhausted.
            if (this.activeIndex <= 0) {
                break;
            }
            --this.activeIndex;
            child = (Effect) this.children.get(this.activeIndex);
        } while (child.mode < 0 || child.duration <= 0);
        // Applies and highlights whichever index the loop stopped on, possibly the unchanged one.
        this.engine.applyPowerUp(this.activeIndex);
        this.engine.getHud().selectById(this.activeIndex);
    }
}
