// Stand-in for AndEngine's (GLES1) BitmapTextureAtlasTextureRegionFactory, which no registry serves: places
// an asset image on an atlas and gives a region of the image's size.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static AssetBitmapTextureAtlasSource place(final BitmapTextureAtlas pAtlas, final Context pContext,
			final String pAssetPath, final int pX, final int pY) {
		// Uses the path as given, whereas AndEngine's factory prefixes the base path set with
		// setAssetBasePath.
		final AssetBitmapTextureAtlasSource source = new AssetBitmapTextureAtlasSource(pContext, pAssetPath);
		pAtlas.addTextureAtlasSource(source, pX, pY);
		return source;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext,
			final String pAssetPath, final int pX, final int pY) {
		final AssetBitmapTextureAtlasSource source = place(pAtlas, pContext, pAssetPath, pX, pY);
		// The region keeps only the image's size, not its place on the atlas, which AndEngine's
		// region holds.
		return new TextureRegion(source.getWidth(), source.getHeight());
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext,
			final String pAssetPath, final int pX, final int pY, final int pTileColumns, final int pTileRows) {
		final AssetBitmapTextureAtlasSource source = place(pAtlas, pContext, pAssetPath, pX, pY);
		return new TiledTextureRegion(source.getWidth(), source.getHeight(), pTileColumns, pTileRows);
	}
}
