/*
 * Tiled sprite that also stores the x coordinate it was constructed with in _x.
 */
package com.quarano.livewallpaper.flowershd;

import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

class Sun extends TiledSprite {
	float _x;

	public Sun(float pX, float pY, TiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		_x = pX;
	}
}
