// Stand-in for AndEngine's (GLES1) RepeatingSpriteBackground, which no registry serves: an image tiled over
// the given area. Its source has read the image's size, so a missing asset fails here.
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;

public class RepeatingSpriteBackground extends ColorBackground {
	/**
	 * Keeps neither the area nor the source and loads no texture, unlike AndEngine's, which builds
	 * a tiled sprite from them.
	 */
	public RepeatingSpriteBackground(final float pCameraWidth, final float pCameraHeight,
			final TextureManager pTextureManager, final AssetBitmapTextureAtlasSource pTextureAtlasSource) {
		super(0, 0, 0);
	}
}
