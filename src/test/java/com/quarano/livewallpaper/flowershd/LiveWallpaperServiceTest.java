package com.quarano.livewallpaper.flowershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.service.wallpaper.WallpaperService;

import net.rbgrn.opengl.GLWallpaperService;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {
	private LiveWallpaperService service;

	@Before
	public void setUp() {
		service = Robolectric.setupService(LiveWallpaperService.class);
	}

	private Entity child(int index) {
		return service.getEngine().getScene().getChild(index);
	}

	private int tile(int index) {
		return ((TiledSprite) child(index)).getCurrentTileIndex();
	}

	private static void assertSize(int width, int height, Entity sprite) {
		TextureRegion region = ((Sprite) sprite).getTextureRegion();
		assertEquals(width, region.getWidth());
		assertEquals(height, region.getHeight());
	}

	@Test
	public void startLoadsTheGardenWithEverySettingAtOne() {
		WallpaperService.Engine engine = service.onCreateEngine();

		assertTrue(engine instanceof GLWallpaperService.GLEngine);
		assertEquals(800, service.getEngine().getCamera().getWidth(), 0);
		assertEquals(1240, service.getEngine().getCamera().getHeight(), 0);
		Scene scene = service.getEngine().getScene();
		assertEquals(21, scene.getChildCount());
		Class<?>[] order = { Sun.class, Clouds.class, Clouds.class, Sprite.class, Fan.class, Leaves.class,
				Leaves.class, Leaves.class, Leaves.class };
		for (int i = 0; i < 21; i++) {
			assertTrue("child " + i, (i < order.length ? order[i] : Flower.class).isInstance(child(i)));
		}
		assertEquals(Sprite.class, child(3).getClass());
		assertSize(128, 64, child(0));
		assertSize(128, 64, child(1));
		assertSize(32, 96, child(3));
		assertSize(96, 96, child(4));
		assertSize(64, 32, child(5));
		assertSize(256, 64, child(9));
		assertEquals(64, ((TiledSprite) child(9)).getTextureRegion().getTileWidth());

		assertTrue(scene.getBackground() instanceof RepeatingSpriteBackground);
		assertEquals(0, tile(0));
		assertFalse(child(3).isVisible());
		assertFalse(child(4).isVisible());
		assertFalse(child(1).isVisible());
		assertFalse(child(2).isVisible());
		assertEquals(0, tile(9));
		assertEquals(0, tile(10));
		assertEquals(0, tile(11));
	}
}
