// Stand-in for AndEngine's (GLES1) TextureManager, which no registry serves: it would upload the atlases to
// GL; there is no GL here.
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
	public void loadTextures(final BitmapTextureAtlas... pTextures) {
	}
}
