/*
 * Checks the settings screen end to end. With the service created and its engine alive, each of
 * the activity's four ListPreferences must offer the labels and values of its paired string
 * arrays. Choosing background 2 on the screen must be stored in the service's named file and must
 * move scene child 0 to tile 1 at once.
 */
package com.quarano.livewallpaper.flowershd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;
import android.preference.ListPreference;
import android.service.wallpaper.WallpaperService;

import com.quarano.wallpaper.livewallpaperhd.R;

import org.anddev.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperSettingsTest {
	/** SharedPreferences holds its listeners weakly: the test keeps the engine. */
	private WallpaperService.Engine engine;

	@Test
	public void theScreenListsTheFourChoicesAndAChoiceReachesTheRunningWallpaper() {
		LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
		engine = service.onCreateEngine();
		// setup runs onCreate, so the preferences are inflated and bound to the service's file
		// before findPreference is called.
		LiveWallpaperSettings settings = Robolectric.buildActivity(LiveWallpaperSettings.class).setup().get();
		Resources resources = settings.getResources();

		String[] keys = { "flowers_key", "background_key", "windmill_key", "clouds_key" };
		int[] entries = { R.array.flowers_types, R.array.background_types, R.array.windmill_types, R.array.clouds_types };
		int[] values = { R.array.flowers_typesrefix, R.array.background_typesrefix, R.array.windmill_typesrefix,
				R.array.clouds_typesrefix };
		// Each key must be a ListPreference whose shown labels and stored values equal the paired
		// arrays; a wrong type fails the cast.
		for (int i = 0; i < keys.length; i++) {
			ListPreference preference = (ListPreference) settings.findPreference(keys[i]);
			assertArrayEquals(resources.getStringArray(entries[i]), preference.getEntries());
			assertArrayEquals(resources.getStringArray(values[i]), preference.getEntryValues());
		}

		((ListPreference) settings.findPreference("background_key")).setValue("2");
		assertEquals("2", service.getSharedPreferences(LiveWallpaperService.SHARED_PREFS_NAME, Context.MODE_PRIVATE)
				.getString("background_key", null));
		assertEquals(1, ((TiledSprite) service.getEngine().getScene().getChild(0)).getCurrentTileIndex());
	}
}
