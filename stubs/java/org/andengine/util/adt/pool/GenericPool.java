// Stands in for AndEngine (GLES2): org.andengine.util.adt.pool.GenericPool, allocating a new item when none is available.
package org.andengine.util.adt.pool;

import java.util.ArrayList;

public abstract class GenericPool<T> {
    private final ArrayList<T> mAvailableItems = new ArrayList<T>();

    protected abstract T onAllocatePoolItem();

    protected void onHandleObtainItem(final T pItem) {
    }

    protected void onHandleRecycleItem(final T pItem) {
    }

    public synchronized T obtainPoolItem() {
        final int count = this.mAvailableItems.size();
        final T item = (count > 0) ? this.mAvailableItems.remove(count - 1) : this.onAllocatePoolItem();
        this.onHandleObtainItem(item);
        return item;
    }

    /**
     * Accepts null here; AndEngine's GenericPool throws IllegalArgumentException on a null item.
     */
    public synchronized void recyclePoolItem(final T pItem) {
        this.onHandleRecycleItem(pItem);
        this.mAvailableItems.add(pItem);
    }
}
