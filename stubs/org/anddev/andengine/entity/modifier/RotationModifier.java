// Stand-in for AndEngine's (GLES1) RotationModifier, which no registry serves: turns an entity from one
// angle to another over a duration, once an update loop (not here) runs it.
package org.anddev.andengine.entity.modifier;

public class RotationModifier {
	/**
	 * Ignores all three arguments and has no update step, unlike AndEngine's, which turns its
	 * entity.
	 */
	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
	}
}
