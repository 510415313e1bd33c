/*
 * Drives LiveWallpaperService under Robolectric through the stub AndEngine classes. It checks the
 * 21-child scene that the service builds, and how the four string settings in its named preference
 * file change tiles, colours, visibility, positions and speeds. It also checks how scrolling and
 * visibility move and pause the sprites. setUp runs the service's onCreate, which builds the
 * scene; each test then calls onCreateEngine, which applies the stored settings and from then on
 * applies every committed change at once. Positions are compared within SWAY because each moving
 * sprite's own thread keeps shifting x while the test reads it.
 */
package com.quarano.livewallpaper.flowershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;

import net.rbgrn.opengl.GLWallpaperService;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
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
	/** SharedPreferences holds its listeners weakly: the test keeps the engine. */
	private WallpaperService.Engine engine;

	/**
	 * setupService runs the service's onCreate, which through the stub base class loads the
	 * engine, textures and scene; no wallpaper engine exists until a test calls onCreateEngine.
	 */
	@Before
	public void setUp() {
		service = Robolectric.setupService(LiveWallpaperService.class);
	}

	/** The sprite threads move x by up to 14 px at any time. */
	private static final float SWAY = 14.5f;

	/**
	 * Opens the same named file that the engine listens to, so a commit here reaches the scene.
	 */
	private SharedPreferences prefs() {
		return service.getSharedPreferences(LiveWallpaperService.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Indexes are in attach order: 0 Sun, 1 and 2 Clouds, 3 a plain Sprite, 4 Fan, 5 to 8 Leaves,
	 * 9 to 20 Flower, as the first test checks.
	 */
	private Entity child(int index) {
		return service.getEngine().getScene().getChild(index);
	}

	private int tile(int index) {
		return ((TiledSprite) child(index)).getCurrentTileIndex();
	}

	/**
	 * The stub regions take their width and height from the asset image's bounds, so these checks
	 * pin the sizes of the image files themselves.
	 */
	private static void assertSize(int width, int height, Entity sprite) {
		TextureRegion region = ((Sprite) sprite).getTextureRegion();
		assertEquals(width, region.getWidth());
		assertEquals(height, region.getHeight());
	}

	@Test
	public void startLoadsTheGardenWithEverySettingAtOne() {
		engine = service.onCreateEngine();

		assertTrue(engine instanceof GLWallpaperService.GLEngine);
		assertEquals(800, service.getEngine().getCamera().getWidth(), 0);
		assertEquals(1240, service.getEngine().getCamera().getHeight(), 0);
		Scene scene = service.getEngine().getScene();
		assertEquals(21, scene.getChildCount());
		Class<?>[] order = { Sun.class, Clouds.class, Clouds.class, Sprite.class, Fan.class, Leaves.class,
				Leaves.class, Leaves.class, Leaves.class };
		// Indexes past the end of order, 9 to 20, must be Flower instances.
		for (int i = 0; i < 21; i++) {
			assertTrue("child " + i, (i < order.length ? order[i] : Flower.class).isInstance(child(i)));
		}
		// isInstance accepts subclasses, so child 3 is also checked to be exactly Sprite.
		assertEquals(Sprite.class, child(3).getClass());
		assertSize(128, 64, child(0));
		assertSize(128, 64, child(1));
		assertSize(32, 96, child(3));
		assertSize(96, 96, child(4));
		assertSize(64, 32, child(5));
		assertSize(256, 64, child(9));
		// A strip 256 wide in tiles 64 wide has 256 / 64 = 4 columns.
		assertEquals(64, ((TiledSprite) child(9)).getTextureRegion().getTileWidth());

		assertTrue(scene.getBackground() instanceof RepeatingSpriteBackground);
		// With every setting at 1, child 0 shows tile 0, children 1 to 4 are hidden and flowers 9
		// to 11 show tile 0.
		assertEquals(0, tile(0));
		assertFalse(child(3).isVisible());
		assertFalse(child(4).isVisible());
		assertFalse(child(1).isVisible());
		assertFalse(child(2).isVisible());
		assertEquals(0, tile(9));
		assertEquals(0, tile(10));
		assertEquals(0, tile(11));
	}

	@Test
	public void storedSettingsAreAppliedWhenTheEngineIsCreated() {
		// All four settings are committed before onCreateEngine, so the engine must read them when
		// it is created, not only when they change.
		prefs().edit().putString("flowers_key", "7").putString("background_key", "2")
				.putString("windmill_key", "2").putString("clouds_key", "2").commit();
		engine = service.onCreateEngine();

		// Flowers 7 gives children 9, 10 and 11 the tiles 0, 2 and 1; because the stub keeps the
		// tile index on the region, these three cannot share one region.
		assertEquals(0, tile(9));
		assertEquals(2, tile(10));
		assertEquals(1, tile(11));
		assertEquals(ColorBackground.class, service.getEngine().getScene().getBackground().getClass());
		assertEquals(1, tile(0));
		for (int i = 9; i < 21; i++) {
			assertEquals(0.8f, child(i).getRed(), 0);
		}
		assertTrue(child(3).isVisible());
		assertTrue(child(4).isVisible());
		// Windmill 2 puts flower 15 at y 1090 at full scale; windmill 3 in the next test gives
		// 900.
		assertEquals(1090, child(15).getY(), 0);
		assertEquals(1.0f, child(15).getScaleX(), 0);
		assertTrue(child(1).isVisible());
		assertEquals(1, ((Clouds) child(2))._speed);
	}

	@Test
	public void aChangedSettingIsAppliedAtOnceAndAnUnknownValueChangesNothing() {
		engine = service.onCreateEngine();

		// One commit with two keys: the listener runs once for each changed key, so both
		// background and flowers are applied.
		prefs().edit().putString("background_key", "2").putString("flowers_key", "4").commit();
		assertEquals(1, tile(0));
		assertEquals(0.8f, child(13).getRed(), 0);
		assertEquals(3, tile(11));
		prefs().edit().putString("background_key", "1").commit();
		assertTrue(service.getEngine().getScene().getBackground() instanceof RepeatingSpriteBackground);
		assertEquals(0, tile(0));
		assertEquals(1.0f, child(13).getRed(), 0);

		// Flowers 11 is not a known value, so child 11 keeps tile 3 from flowers 4, while windmill
		// 3 in the same commit still applies.
		prefs().edit().putString("flowers_key", "11").putString("windmill_key", "3").commit();
		assertEquals(3, tile(11));
		assertFalse(child(3).isVisible());
		assertEquals(900, child(15).getY(), 0);

		// A non-number makes the engine's listener throw NumberFormatException, which reaches the
		// test through commit because the listener runs during the commit here.
		assertThrows(NumberFormatException.class, () -> prefs().edit().putString("clouds_key", "many").commit());
	}

	@Test
	public void scrollingShiftsEachFlowerGroupAndTheLeavesByTheirOwnDistance() {
		engine = service.onCreateEngine();
		// One distance per group of four children from index 5: leaves 5 to 8, then flowers 9 to
		// 12, 13 to 16 and 17 to 20; each child moves left by its distance times xOffset.
		float[] distance = { 133.33337f, 160f, 266.6667f, 400f };

		// At xOffset 0.5, child 17 in the 400 group should sit about 200 px left of its _x.
		engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, -240, 0);
		for (int i = 5; i < 21; i++) {
			float start = child(i) instanceof Flower ? ((Flower) child(i))._x : ((Leaves) child(i))._x;
			assertEquals("child " + i, start - distance[(i - 5) / 4] / 2, child(i).getX(), SWAY);
		}
		engine.onOffsetsChanged(0, 0, 0.25f, 0, 0, 0);
		assertEquals(((Flower) child(20))._x, child(20).getX(), SWAY);
		assertEquals(((Leaves) child(5))._x, child(5).getX(), SWAY);
	}

	@Test
	public void visibilityResumesAndPausesTheEngineAndTheSprites() {
		engine = service.onCreateEngine();

		// The stub GLEngine turns this into onResume; the asserts require that it resumes the
		// AndEngine engine and sets the sprites' speed to 1.
		engine.onVisibilityChanged(true);
		assertTrue(service.getEngine().isRunning());
		assertEquals(1, ((Clouds) child(1))._speed);
		assertEquals(1, ((Fan) child(4))._speed);
		assertEquals(1, ((Flower) child(20))._speed);

		engine.onVisibilityChanged(false);
		assertFalse(service.getEngine().isRunning());
		assertEquals(0, ((Clouds) child(1))._speed);
		assertEquals(0, ((Clouds) child(2))._speed);
		assertEquals(0, ((Fan) child(4))._speed);
		for (int i = 13; i < 21; i++) {
			assertEquals(0, ((Flower) child(i))._speed);
		}
	}

	@Test
	public void cloudsDriftAndWrapFlowersSwayAndTheFanTurns() throws InterruptedException {
		engine = service.onCreateEngine();
		Entity cloud = child(1);
		Flower flower = (Flower) child(13);
		// Before any visibility or setting change the cloud stands still, so x is unchanged after
		// 300 ms.
		float pausedX = cloud.getX();
		Thread.sleep(300);
		assertEquals(pausedX, cloud.getX(), 0);

		prefs().edit().putString("clouds_key", "2").putString("windmill_key", "2").commit();
		float runningX = cloud.getX();
		Fan fan = (Fan) child(4);
		int modifiers = fan.getEntityModifierCount();
		float min = flower.getX(), max = min;
		long start = System.currentTimeMillis();
		// Samples flower 13 every 20 ms until the fan has asked for a turn and 500 ms have passed,
		// giving up after 4 s so that a fan that never asks fails the count check instead of
		// hanging.
		while ((!fan._turn || System.currentTimeMillis() < start + 500) && System.currentTimeMillis() < start + 4000) {
			Thread.sleep(20);
			min = Math.min(min, flower.getX());
			max = Math.max(max, flower.getX());
		}
		// The fan's timer only asks for the turn; the engine's update thread registers it.
		assertEquals(modifiers, fan.getEntityModifierCount());
		// The stub Scene passes this tick to every child, so the fan adds exactly one modifier.
		service.getEngine().getScene().onUpdate(0.02f);
		assertEquals(modifiers + 1, fan.getEntityModifierCount());
		assertTrue(cloud.getX() < runningX - 2);
		assertTrue(max > min);
		assertTrue(min >= flower._x - SWAY && max <= flower._x + SWAY);

		// Built alone at x -800, one camera width left of the screen, its own thread must put it
		// at about 1600 within 200 ms, give or take 10.
		Clouds pastTheEdge = new Clouds(-800, 300, ((Sprite) cloud).getTextureRegion());
		Thread.sleep(200);
		assertEquals(1600, pastTheEdge.getX(), 10);
	}

	@Test
	public void anInterruptOrStopEndsEachSpriteThread() throws InterruptedException {
		engine = service.onCreateEngine();
		Clouds cloud = (Clouds) child(1);
		Fan fan = (Fan) child(4);
		Leaves leaves = (Leaves) child(5);
		Flower flower = (Flower) child(9);
		Thread[] runners = { cloud.runner, fan.runner, leaves.runner, flower.runner };

		// The cloud's thread is ended by interrupt and the others by stop; both ways must end the
		// thread.
		runners[0].interrupt();
		fan.stop();
		leaves.stop();
		flower.stop();
		for (Thread runner : runners) {
			// Waits at most 1 s, so a thread that keeps running fails the assertion instead of
			// blocking the run.
			runner.join(1000);
			assertFalse(runner.isAlive());
		}
	}
}
