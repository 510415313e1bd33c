// Stand-in for AndEngine's (GLES1) Engine, which no registry serves: holds the options, the texture
// manager, the scene and a running flag; no update thread, no sensors.
package org.anddev.andengine.engine;

import android.content.Context;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private Scene mScene;
	private boolean mRunning;

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public Camera getCamera() {
		return this.mEngineOptions.getCamera();
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public void disableOrientationSensor(final Context pContext) {
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public boolean isRunning() {
		return this.mRunning;
	}

	/**
	 * Only sets the flag; with no update thread, resuming does not advance the scene, which
	 * AndEngine's engine would update each tick.
	 */
	public void onResume() {
		this.mRunning = true;
	}

	public void onPause() {
		this.mRunning = false;
	}
}
