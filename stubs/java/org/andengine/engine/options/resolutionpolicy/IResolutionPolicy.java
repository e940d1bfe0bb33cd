// Stands in for AndEngine (GLES2): org.andengine.engine.options.resolutionpolicy.IResolutionPolicy.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
