// Stand-in for AndEngine's (GLES1) TextureOptions, which no registry serves: how GL would filter a texture.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	/**
	 * Carries no filter settings, unlike AndEngine's BILINEAR, which holds linear GL filters.
	 */
	public static final TextureOptions BILINEAR = new TextureOptions();
}
