package game.effect;

import java.util.HashMap;
import java.util.Map;

import app.scene.GameScene;

public class WeaponSet {
    protected int activeIndex;
    /**
     * Keys must stay consecutive from 0; addChild, getChild and tickAll depend on that.
     */
    protected Map children;
    protected GameScene engine;

    public WeaponSet(final GameScene engine) {
        this.activeIndex = 0;
        this.children = new HashMap();
        this.engine = engine;
    }

    public void addChild(final Weapon effect) {
        // The key is the current size, so a gap in keys would overwrite an existing child.
        this.children.put(this.children.size(), effect);
    }

    public int getChildCount() {
        return this.children.size();
    }

    public int getActiveIndex() {
        return this.activeIndex;
    }

    public void reset() {
    }

    /**
     * Clamps the index into range; an empty group looks up key -1 and returns null.
     */
    public Weapon getChild(int index) {
        final int size = this.children.size();
        if (index < 0) {
            index = 0;
        }
        else if (index >= size) {
            index = size - 1;
        }
        return (Weapon) this.children.get(index);
    }

    public boolean update(final int n, final float[] array, final float n2) {
        // Throws NullPointerException; subclasses must override.
        throw null;
    }

    public Map getChildren() {
        return this.children;
    }

    public void tickAll(final float n) {
        for (int i = 0; i < this.children.size(); ++i) {
            ((Weapon) this.children.get(i)).tick(n);
        }
    }
}
