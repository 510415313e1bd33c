// Stand-in for AndEngine's (GLES1) TiledTextureRegion, which no registry serves: a region cut into
// columns by rows of equal tiles, one of which is current.
package org.anddev.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {
	private final int mTileColumns;
	private int mCurrentTileIndex;

	/**
	 * pTileRows is dropped, so there is no tile height or tile count, which AndEngine's region
	 * keeps.
	 */
	public TiledTextureRegion(final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
		super(pWidth, pHeight);
		this.mTileColumns = pTileColumns;
	}

	public int getTileWidth() {
		return this.getWidth() / this.mTileColumns;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.mCurrentTileIndex = pTileIndex;
	}
}
