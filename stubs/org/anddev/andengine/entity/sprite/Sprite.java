// Stand-in for AndEngine's (GLES1) Sprite, which no registry serves: an entity showing a texture region.
package org.anddev.andengine.entity.sprite;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Entity {
	private final TextureRegion mTextureRegion;

	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		super(pX, pY);
		this.mTextureRegion = pTextureRegion;
	}

	public TextureRegion getTextureRegion() {
		return this.mTextureRegion;
	}

	/**
	 * Empty here; AndEngine's Sprite enables texturing in it, so a super call does nothing.
	 */
	protected void onInitDraw(final GL10 pGL) {
	}
}
