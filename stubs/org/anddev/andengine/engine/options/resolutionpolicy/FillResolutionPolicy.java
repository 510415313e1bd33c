// Stand-in for AndEngine's (GLES1) FillResolutionPolicy, which no registry serves: stretches the camera
// over the whole surface, which only a renderer would do.
package org.anddev.andengine.engine.options.resolutionpolicy;

/**
 * Has no onMeasure, unlike AndEngine's policy, which sizes the view to the whole space it is
 * given.
 */
public class FillResolutionPolicy {
}
