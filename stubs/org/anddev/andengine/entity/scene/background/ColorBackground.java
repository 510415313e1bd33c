// Stand-in for AndEngine's (GLES1) ColorBackground, which no registry serves: a plain colour behind the
// scene.
package org.anddev.andengine.entity.scene.background;

public class ColorBackground {
	/**
	 * Drops the colour, which AndEngine's version keeps and clears the screen with.
	 */
	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
	}
}
