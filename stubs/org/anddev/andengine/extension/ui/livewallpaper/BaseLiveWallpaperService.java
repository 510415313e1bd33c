// Stand-in for AndEngine's live-wallpaper extension (GLES1), which no registry serves: onCreate loads the
// engine, the resources and the scene through the service's hooks, as on a phone, without GL.
package org.anddev.andengine.extension.ui.livewallpaper;

import net.rbgrn.opengl.GLWallpaperService;

import org.anddev.andengine.entity.scene.Scene;

public abstract class BaseLiveWallpaperService extends GLWallpaperService {
	protected org.anddev.andengine.engine.Engine mEngine;

	/**
	 * Leaves the engine stopped, unlike AndEngine's onCreate, which starts it after
	 * onLoadComplete; here isRunning turns true only through onResume.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		this.mEngine = this.onLoadEngine();
		this.onLoadResources();
		this.mEngine.setScene(this.onLoadScene());
		this.onLoadComplete();
	}

	public org.anddev.andengine.engine.Engine getEngine() {
		return this.mEngine;
	}

	public abstract org.anddev.andengine.engine.Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	public abstract void onUnloadResources();

	public abstract void onPauseGame();

	public abstract void onResumeGame();

	protected void onTap(final int pX, final int pY) {
	}

	protected void onDrop(final int pX, final int pY) {
	}

	public void onPause() {
		this.mEngine.onPause();
	}

	public void onResume() {
		this.mEngine.onResume();
	}
}
