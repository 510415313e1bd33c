/*
 * Binds the four list settings from R.xml.flowersettings to the wallpaper service's named
 * preference file, so each choice lands where the running engine reads it.
 */
package com.quarano.livewallpaper.flowershd;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.quarano.wallpaper.livewallpaperhd.R;

/**
 * The settings screen that the wallpaper picker opens: its choices are stored in the file the
 * wallpaper's engine listens to.
 */
public class LiveWallpaperSettings extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before addPreferencesFromResource, which reads each list's saved value from
		// the manager's file while it inflates.
		getPreferenceManager().setSharedPreferencesName(LiveWallpaperService.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.flowersettings);
	}
}
