// Stand-in for AndEngine's (GLES1) BitmapTextureAtlas, which no registry serves: a texture of a fixed
// size that the images placed on it must fit into.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;

public class BitmapTextureAtlas {
	private final int mWidth;
	private final int mHeight;

	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	/**
	 * Checks the bounds but stores no source, unlike AndEngine's atlas, which keeps each source in
	 * order to upload it.
	 */
	void addTextureAtlasSource(final AssetBitmapTextureAtlasSource pSource, final int pX, final int pY) {
		if (pX + pSource.getWidth() > this.mWidth || pY + pSource.getHeight() > this.mHeight) {
			throw new IllegalArgumentException("Source exceeds the bounds of the texture atlas");
		}
	}
}
