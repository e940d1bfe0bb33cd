// Stands in for AndEngine (GLES2): org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy (the surface fills its parent).
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
