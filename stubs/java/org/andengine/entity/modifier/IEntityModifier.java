// Stands in for AndEngine (GLES2): org.andengine.entity.modifier.IEntityModifier, a change an entity runs over time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
    void onUpdate(float pSecondsElapsed, IEntity pItem);

    boolean isFinished();

    void reset();
}
