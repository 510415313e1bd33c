// Stand-in for AndEngine's (GLES1) TextureRegion, which no registry serves: the part of an atlas that a
// sprite shows.
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {
	private final int mWidth;
	private final int mHeight;

	/**
	 * Size only: no atlas position or texture, unlike AndEngine's region.
	 */
	public TextureRegion(final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}
