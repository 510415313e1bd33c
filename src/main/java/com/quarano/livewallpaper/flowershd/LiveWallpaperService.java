/*
 * Runs a live wallpaper on AndEngine: it loads eight texture atlases and a repeating background
 * from assets, builds a scene of a sun, two clouds, a windmill, a fan, four leaves and twelve
 * flowers, and then reshapes that scene from four string settings. onLoadEngine, onLoadResources
 * and onLoadScene must run in that order, because the settings methods read the sprite fields and
 * changeBackground also needs mScene. The inner wallpaper engine draws the AndEngine engine
 * through GL and passes taps and drops to the service. It hands home-screen offsets to
 * offsetsChanged so flowers and leaves shift, and pauses or resumes the animated sprites with the
 * wallpaper.
 */
package com.quarano.livewallpaper.flowershd;

import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;

import javax.microedition.khronos.opengles.GL10;

import net.rbgrn.opengl.GLWallpaperService;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;
import org.anddev.andengine.opengl.view.GLSurfaceView;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;

public class LiveWallpaperService extends BaseLiveWallpaperService implements IOffsetsChanged{
	
	
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 800;
	/**
	 * Scene units the camera shows, 800 wide by 1240 high; every sprite position below is in these
	 * units, so a sprite placed beyond x 800, such as Cloud2 at 1500, starts outside the view.
	 */
	private static final int CAMERA_HEIGHT = 1240;
	/**
	 * Name of the private preferences file the wallpaper engine reads on creation and listens to;
	 * its keys flowers_key, background_key, windmill_key and clouds_key each hold a number stored
	 * as a string.
	 */
	public static final String SHARED_PREFS_NAME = "flowers_settings";

	// ===========================================================
	// Fields
	// ===========================================================


	private BitmapTextureAtlas mFlower1Texture;
	private BitmapTextureAtlas mFlower2Texture;
	private BitmapTextureAtlas mFlower3Texture;
	private BitmapTextureAtlas mCloudTexture;
	private BitmapTextureAtlas mSunTexture;
	private BitmapTextureAtlas mLeavesTexture;
	private BitmapTextureAtlas mWindmillTexture;
	private BitmapTextureAtlas mFanTexture;
	
	/**
	 * Regions cut from the atlases above; the tiled ones split their image into equal frames, and
	 * the current tile index is kept on the region, so every sprite built from one region shows
	 * the same frame.
	 */
	private TextureRegion mWindmill;
	private TextureRegion mFan;
	private TextureRegion mCloud;
	private TiledTextureRegion mSun1;
	private TiledTextureRegion mFlower1;	
	private TiledTextureRegion mFlower2;
	private TiledTextureRegion mFlower3;
	private TextureRegion mLeaves;
	
	private EngineOptions.ScreenOrientation mScreenOrientation;
	private Camera mCamera;
	private Scene mScene;


	/**
	 * Flower11 to Flower14, Flower1 to Flower4 and Flower6 to Flower9 form three groups that
	 * offsetsChanged moves with moveFlower2, moveFlower1 and moveFlower respectively; the last two
	 * groups, plus Flower13, are repositioned by the windmill setting, and only those last two
	 * groups are paused and resumed by the engine.
	 */
	private Sprite Windmill1;	
	private Sun Sun1;
	private Fan Fan1;
	private Clouds Cloud1, Cloud2;
	private Flower Flower1, Flower2, Flower3, Flower4, Flower11, Flower12, Flower13, Flower14,
	Flower6, Flower7, Flower8, Flower9;
	private Leaves Leaves1, Leaves2, Leaves3, Leaves4;
	
	private RepeatingSpriteBackground mBlueBackground;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public org.anddev.andengine.engine.Engine onLoadEngine() {
		// FillResolutionPolicy stretches this 800 by 1240 area over the whole surface, so the
		// aspect ratio is not kept.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		
		// true requests full screen; the camera passed here is the same one kept in mCamera.
		return new org.anddev.andengine.engine.Engine(new EngineOptions(true, this.mScreenOrientation, new FillResolutionPolicy(), this.mCamera));
	}

	@Override
	public void onLoadResources() {
		// Turns off the engine's orientation sensor listening for this context before any
		// resources are created.
		this.getEngine().disableOrientationSensor(this);

		// Atlas sides are powers of two, 512 for the flower sheets and 256 for the rest; each
		// image is placed at 0,0, so its whole sheet has to fit inside its atlas.
		this.mFlower1Texture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR);
		this.mFlower2Texture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR);
		this.mFlower3Texture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR);
		this.mCloudTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR);
		this.mSunTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR);
		this.mLeavesTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR);
		this.mWindmillTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR);
		this.mFanTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR);
		
		// Each flower sheet is cut into 4 columns by 1 row, giving frames 0 to 3 that
		// flowersColors picks from.
		this.mFlower1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mFlower1Texture, this, "gfx/flower1.png", 0, 0, 4, 1);
		this.mFlower2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mFlower2Texture, this, "gfx/flower2.png", 0, 0, 4, 1);
		this.mFlower3 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mFlower3Texture, this, "gfx/flower3.png", 0, 0, 4, 1);
		// Leaves, cloud, windmill and fan use one-frame regions, so their look only changes
		// through colour, scale or visibility.
		this.mLeaves = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mLeavesTexture, this, "gfx/leaves.png", 0, 0);
		
		
		// The background takes the texture manager and builds its own atlas from bg1.png, tiling
		// it over the 800 by 1240 area, so it does not appear in the loadTextures call below.
		this.mBlueBackground = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, this.mEngine.getTextureManager(), new AssetBitmapTextureAtlasSource(this, "gfx/bg1.png"));
		this.mCloud = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mCloudTexture, this, "gfx/cloud.png", 0, 0);
		// Two frames: changeBackground shows frame 0 for setting 1 and frame 1 for setting 2.
		this.mSun1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mSunTexture, this, "gfx/sunmoon.png", 0, 0, 2, 1);
		this.mWindmill = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mWindmillTexture, this, "gfx/windmill.png", 0, 0);
		this.mFan = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mFanTexture, this, "gfx/fan.png", 0, 0);

		// Hands all eight atlases to the texture manager in one call; the sprites created next
		// draw from regions inside them.
		this.getEngine().getTextureManager().loadTextures(mFlower1Texture, mFlower2Texture, mFlower3Texture, mCloudTexture, mSunTexture, mLeavesTexture, mWindmillTexture, mFanTexture);
		
		// Positions are top-left corners in camera units. Regions are shared: mFlower1 backs
		// Flower11, Flower14, Flower1, Flower4 and Flower9, mFlower2 backs Flower12, Flower2 and
		// Flower7, and mFlower3 backs Flower13, Flower3, Flower6 and Flower8.
		this.Windmill1 = new Sprite(450, 880, mWindmill);
		this.Fan1 = new Fan(362, 640, mFan);
		this.Flower11 = new Flower(230, 1050, mFlower1);
		this.Flower12 = new Flower(420, 1000, mFlower2);
		this.Flower13 = new Flower(520, 950, mFlower3);
		this.Flower14 = new Flower(840, 1000, mFlower1);
		this.Flower1 = new Flower(210, 890, mFlower1);
		this.Flower2 = new Flower(490, 910, mFlower2);
		this.Flower3 = new Flower(730, 900, mFlower3);
		this.Flower4 = new Flower(1040, 900, mFlower1);
		this.Flower6 = new Flower(10, 890, mFlower3);	
		this.Flower7 = new Flower(340, 760, mFlower2);
		this.Flower8 = new Flower(640, 820, mFlower3);
		this.Flower9 = new Flower(940, 820, mFlower1);
		this.Leaves1 = new Leaves(150, 1190, mLeaves);
		this.Leaves2 = new Leaves(440, 1190, mLeaves);
		this.Leaves3 = new Leaves(630, 1190, mLeaves);
		this.Leaves4 = new Leaves(1090, 1190, mLeaves);
		this.Cloud1 = new Clouds(400, 350, this.mCloud);
		this.Cloud2 = new Clouds(1500, 300, this.mCloud);
		
		// Anonymous Sun subclass that, after the usual draw setup, enables GL dithering to reduce
		// colour banding on the sun.
		this.Sun1 = new Sun(200, 200, this.mSun1){
			@Override
			protected void onInitDraw(final GL10 pGL) {
				super.onInitDraw(pGL);
				GLHelper.enableDither(pGL);
			}
		};
	}
	
	@Override
	public Scene onLoadScene() {
		synchronized (this) {
			// The scene must exist before changeBackground runs, since that method sets the
			// background and colour on mScene; the four calls apply setting 1 of each option as
			// defaults.
			this.mScene = new Scene();
			this.changeBackground(1);
			this.flowersColors(1);
			this.displayWindmill(1);
			this.displayClouds(1);

			// Children draw in the order they are attached, so the sun is behind the clouds, the
			// windmill and fan come next, and the leaves and flowers are drawn on top.
			this.Sun1.setScale(3.5f);		
			this.mScene.attachChild(Sun1);
			this.Cloud1.setScale(3.3f);
			this.mScene.attachChild(this.Cloud1);
			this.Cloud2.setScale(2.2f);
			this.mScene.attachChild(this.Cloud2);
			this.Windmill1.setScale(5);	
			this.mScene.attachChild(Windmill1);
			this.Fan1.setScale(2.3f);	
			this.mScene.attachChild(Fan1);
			this.Leaves1.setScale(3.9f);
			this.mScene.attachChild(this.Leaves1);
			this.Leaves2.setScale(3.9f);
			this.mScene.attachChild(this.Leaves2);
			this.Leaves3.setScale(3.7f);
			this.mScene.attachChild(this.Leaves3);
			this.Leaves4.setScale(3.9f);
			this.mScene.attachChild(this.Leaves4);
			// Flower11 to Flower14 keep their unscaled size; no setting changes their scale.
			this.mScene.attachChild(this.Flower11);
			this.mScene.attachChild(this.Flower12);
			this.mScene.attachChild(this.Flower13);
			this.mScene.attachChild(this.Flower14);
			// These scales match the values displayWindmill restores for setting 1.
			this.Flower1.setScale(1.5f);
			this.mScene.attachChild(this.Flower1);
			this.Flower2.setScale(1.6f);
			this.mScene.attachChild(this.Flower2);
			this.Flower3.setScale(1.4f);
			this.mScene.attachChild(this.Flower3);
			this.Flower4.setScale(1.5f);
			this.mScene.attachChild(this.Flower4);
			this.Flower6.setScale(1.9f);
			this.mScene.attachChild(this.Flower6);
			this.Flower7.setScale(1.9f);
			this.mScene.attachChild(this.Flower7);
			this.Flower8.setScale(1.9f);
			this.mScene.attachChild(this.Flower8);
			this.Flower9.setScale(1.9f);
			this.mScene.attachChild(this.Flower9);
			return this.mScene;
		}
	}

	@Override
	public void onLoadComplete() {

	}
	
	@Override
	public WallpaperService.Engine onCreateEngine() {
		// The service passes itself as the offsets listener, so home-screen scrolling reaches
		// offsetsChanged.
		return new MyBaseWallpaperGLEngine(this);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void flowersColors(final int pColorsAttrChanged) {

		// Values 1 to 10 set the frame of each of the three flower regions; any other value leaves
		// frames unchanged. Because regions are shared, setting 5 gives mFlower1 frame 0, mFlower2
		// frame 1 and mFlower3 frame 0, so Flower2, Flower7 and Flower12 show frame 1 and the
		// other nine flowers show frame 0.
		switch(pColorsAttrChanged)
		{
			case 1:
					mFlower1.setCurrentTileIndex(0);
					mFlower2.setCurrentTileIndex(0);
					mFlower3.setCurrentTileIndex(0);
					break;
			case 2:
					mFlower1.setCurrentTileIndex(1);
					mFlower2.setCurrentTileIndex(1);
					mFlower3.setCurrentTileIndex(1);
					break;
			case 3:
					mFlower1.setCurrentTileIndex(2);
					mFlower2.setCurrentTileIndex(2);
					mFlower3.setCurrentTileIndex(2);
					break;
			case 4:
					mFlower1.setCurrentTileIndex(3);
					mFlower2.setCurrentTileIndex(3);
					mFlower3.setCurrentTileIndex(3);
					break;
			case 5:
					mFlower1.setCurrentTileIndex(0);
					mFlower2.setCurrentTileIndex(1);
					mFlower3.setCurrentTileIndex(0);
					break;
			case 6:
					mFlower1.setCurrentTileIndex(2);
					mFlower2.setCurrentTileIndex(0);
					mFlower3.setCurrentTileIndex(2);
					break;
			case 7:
					mFlower1.setCurrentTileIndex(0);
					mFlower2.setCurrentTileIndex(2);
					mFlower3.setCurrentTileIndex(1);
					break;
			case 8:
					mFlower1.setCurrentTileIndex(2);
					mFlower2.setCurrentTileIndex(1);
					mFlower3.setCurrentTileIndex(2);
					break;
			case 9:
					mFlower1.setCurrentTileIndex(1);
					mFlower2.setCurrentTileIndex(3);
					mFlower3.setCurrentTileIndex(1);
					break;
			case 10:
					mFlower1.setCurrentTileIndex(2);
					mFlower2.setCurrentTileIndex(3);
					mFlower3.setCurrentTileIndex(2);
					break;
		}
	}
	
	/**
	 * Setting 1 hides the windmill and fan, pauses the fan and puts the affected flowers back at
	 * the y values and scales they got in onLoadResources and onLoadScene; setting 2 shows both,
	 * resumes the fan, and moves those flowers down and shrinks them, e.g. Flower3 goes from y 900
	 * at scale 1.4 to y 1090 at scale 1.0. Only y changes here, never x; other values do nothing.
	 */
	public void displayWindmill(final int pWindmillAttrChanged) {
		switch(pWindmillAttrChanged)
		{
			case 1:
					this.Windmill1.setVisible(false);
					this.Fan1.setVisible(false);
					this.Fan1.myPause();
					this.Flower1.setY(890);
					this.Flower2.setY(910);
					this.Flower3.setY(900);
					this.Flower4.setY(900);
					this.Flower6.setY(890);
					this.Flower7.setY(760);
					this.Flower8.setY(820);
					this.Flower9.setY(820);
					this.Flower13.setY(950);
					this.Flower1.setScale(1.5f);
					this.Flower2.setScale(1.6f);
					this.Flower3.setScale(1.4f);
					this.Flower4.setScale(1.5f);
					this.Flower6.setScale(1.9f);
					this.Flower7.setScale(1.9f);
					this.Flower8.setScale(1.9f);
					this.Flower9.setScale(1.9f);
					this.Flower13.setVisible(true);
					this.Flower2.setVisible(true);
					this.Flower3.setVisible(true);
					this.Flower4.setVisible(true);
					this.Flower6.setVisible(true);
					this.Flower7.setVisible(true);
					this.Flower8.setVisible(true);
					this.Flower9.setVisible(true);
					break;
			case 2:
					this.Windmill1.setVisible(true);
					this.Fan1.myResume();
					this.Fan1.setVisible(true);
					this.Flower1.setY(890);
					this.Flower2.setY(980);
					this.Flower3.setY(1090);
					this.Flower4.setY(1050);
					this.Flower6.setY(900);
					this.Flower7.setY(990);
					this.Flower8.setY(950);
					this.Flower9.setY(925);
					this.Flower13.setY(990);
					this.Flower1.setScale(1.3f);
					this.Flower2.setScale(1.0f);
					this.Flower3.setScale(1.0f);
					this.Flower4.setScale(1.0f);
					this.Flower6.setScale(1.1f);
					this.Flower7.setScale(1.0f);
					this.Flower8.setScale(1.0f);
					this.Flower9.setScale(0.9f);
					break;
		}
	}

	/**
	 * Setting 1 hides and pauses both clouds, setting 2 shows and resumes them; other values do
	 * nothing.
	 */
	public void displayClouds(final int pCloudsAttrChanged) {
		switch(pCloudsAttrChanged)
		{
			case 1:
					this.Cloud1.setVisible(false);
					this.Cloud2.setVisible(false);
					this.Cloud1.myPause();
					this.Cloud2.myPause();
					break;
			case 2:
					this.Cloud1.setVisible(true);
					this.Cloud2.setVisible(true);
					this.Cloud1.myResume();
					this.Cloud2.myResume();
					break;
		}
	}
	
	/**
	 * Setting 1 uses the repeating background, sun frame 0 and white on every tinted sprite, which
	 * leaves their textures unchanged; setting 2 uses a black ColorBackground, sun frame 1, dims
	 * flowers and the windmill to 0.8 and clouds and fan to 0.6, with alpha 0.9 on all but the
	 * flowers. The scene colour is set only by setting 2, the leaves are never tinted, and mScene
	 * must be non-null.
	 */
	public void changeBackground(final int pBgAttrChanged) {
		switch(pBgAttrChanged)
		{
		case 1:
				this.mScene.setBackground(this.mBlueBackground);
				this.Sun1.setCurrentTileIndex(0);
				this.Flower11.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				this.Flower12.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				this.Flower13.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				this.Flower14.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				this.Flower1.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				this.Flower2.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				this.Flower3.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				this.Flower4.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				this.Flower6.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				this.Flower7.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				this.Flower8.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				this.Flower9.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				this.Cloud1.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				this.Cloud2.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				this.Windmill1.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				this.Fan1.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				break;
		case 2:
				this.mScene.setBackground(new ColorBackground(0.0f, 0.0f, 0.0f));
				this.mScene.setColor(0.0f, 0.0f, 0.0f, 0.5f);
				this.Sun1.setCurrentTileIndex(1);
				this.Flower11.setColor(0.8f, 0.8f, 0.8f, 1.0f);
				this.Flower12.setColor(0.8f, 0.8f, 0.8f, 1.0f);
				this.Flower13.setColor(0.8f, 0.8f, 0.8f, 1.0f);
				this.Flower14.setColor(0.8f, 0.8f, 0.8f, 1.0f);
				this.Flower1.setColor(0.8f, 0.8f, 0.8f, 1.0f);
				this.Flower2.setColor(0.8f, 0.8f, 0.8f, 1.0f);
				this.Flower3.setColor(0.8f, 0.8f, 0.8f, 1.0f);
				this.Flower4.setColor(0.8f, 0.8f, 0.8f, 1.0f);
				this.Flower6.setColor(0.8f, 0.8f, 0.8f, 1.0f);
				this.Flower7.setColor(0.8f, 0.8f, 0.8f, 1.0f);
				this.Flower8.setColor(0.8f, 0.8f, 0.8f, 1.0f);
				this.Flower9.setColor(0.8f, 0.8f, 0.8f, 1.0f);
				this.Cloud1.setColor(0.6f, 0.6f, 0.6f, 0.9f);
				this.Cloud2.setColor(0.6f, 0.6f, 0.6f, 0.9f);
				this.Windmill1.setColor(0.8f, 0.8f, 0.8f, 0.9f);
				this.Fan1.setColor(0.6f, 0.6f, 0.6f, 0.9f);
				break;
		}
		
	}
	
	/**
	 * Only xOffset, the launcher's horizontal scroll fraction, is used; each flower group and the
	 * leaves get their own move method, while the sun, clouds, windmill and fan do not follow
	 * scrolling.
	 */
	public void offsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
		this.Flower11.moveFlower2(xOffset);
		this.Flower12.moveFlower2(xOffset);
		this.Flower13.moveFlower2(xOffset);
		this.Flower14.moveFlower2(xOffset);
		this.Flower1.moveFlower1(xOffset);
		this.Flower2.moveFlower1(xOffset);
		this.Flower3.moveFlower1(xOffset);
		this.Flower4.moveFlower1(xOffset);
		this.Flower6.moveFlower(xOffset);
		this.Flower7.moveFlower(xOffset);
		this.Flower8.moveFlower(xOffset);
		this.Flower9.moveFlower(xOffset);
		this.Leaves1.moveLeaves(xOffset);
		this.Leaves2.moveLeaves(xOffset);
		this.Leaves3.moveLeaves(xOffset);
		this.Leaves4.moveLeaves(xOffset);
	}
	
	/**
	 * Empty; accelerometer data is not used.
	 */
	public void onAccelerometerChanged(final AccelerometerData pAccelerometerData) {

	}

	@Override
	public void onUnloadResources() {

	}

	@Override
	public void onPauseGame() {
		// Pauses the service and then the AndEngine engine; onResumeGame repeats the same sequence
		// with the resume calls.
		super.onPause();  
		this.getEngine().onPause();
		this.onPause();
	}

	@Override
	public void onResumeGame() {
		super.onResume();
		this.getEngine().onResume();
		this.onResume();
	}

	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        }
    }
	
	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================
	
	protected class MyBaseWallpaperGLEngine extends GLWallpaperService.GLEngine implements SharedPreferences.OnSharedPreferenceChangeListener {
	        /**
	         * Receiver for offset changes; set once in the constructor and checked for null before
	         * each forward.
	         */
	        private IOffsetsChanged mOffsetsChangedListener = null;

	        private GLSurfaceView.Renderer mRenderer;

	        public MyBaseWallpaperGLEngine(final IOffsetsChanged pOffsetsChangedListener) {
	                super();

	                // false asks for an EGL configuration without a depth buffer, which flat
	                // sprite drawing does not need.
	                this.setEGLConfigChooser(false);
	                // The renderer draws the service's AndEngine engine, so the scene from
	                // onLoadScene appears on the wallpaper surface.
	                this.mRenderer = new RenderSurfaceView.Renderer(LiveWallpaperService.this.mEngine);
	                this.setRenderer(this.mRenderer);
	                // Continuous mode redraws every frame, so animated sprites keep moving without
	                // explicit render requests.
	                this.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
	                
	                mOffsetsChangedListener = pOffsetsChangedListener;
	                
	                // Registering first and then calling the handler with a null key applies the
	                // stored settings at once and still catches later edits; the handler ignores
	                // the key.
	                SharedPreferences prefs = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
	        		prefs.registerOnSharedPreferenceChangeListener(this);	
	        		
	        		onSharedPreferenceChanged(prefs,null);
	        		
	        }

	        @Override
	        public Bundle onCommand(final String pAction, final int pX, final int pY, final int pZ, final Bundle pExtras, final boolean pResultRequested) {
	                // Taps and drops are passed to the service's handlers; every command still
	                // goes to the superclass, which supplies the returned Bundle.
	                if (pAction.equals(WallpaperManager.COMMAND_TAP)) {
	                        LiveWallpaperService.this.onTap(pX, pY);
	                } else if (pAction.equals(WallpaperManager.COMMAND_DROP)) {
	                        LiveWallpaperService.this.onDrop(pX, pY);
	                }
	                return super.onCommand(pAction, pX, pY, pZ, pExtras, pResultRequested);
	        }
	     
	        @Override
	        public void onResume() {
                // Resumes the GL surface, the AndEngine engine and the service, then the clouds,
                // eight of the flowers and the fan; Flower11 to Flower14 and the leaves are not
                // included.
                super.onResume();
                LiveWallpaperService.this.getEngine().onResume();
                LiveWallpaperService.this.onResume();
                
                LiveWallpaperService.this.Cloud1.myResume();
                LiveWallpaperService.this.Cloud2.myResume();
                LiveWallpaperService.this.Flower1.myResume();
                LiveWallpaperService.this.Flower2.myResume();
                LiveWallpaperService.this.Flower3.myResume();
                LiveWallpaperService.this.Flower4.myResume();
                LiveWallpaperService.this.Flower6.myResume();
                LiveWallpaperService.this.Flower7.myResume();
                LiveWallpaperService.this.Flower8.myResume();
                LiveWallpaperService.this.Flower9.myResume();
                LiveWallpaperService.this.Fan1.myResume();
        
	        }
	        
	        @Override
	        public void onPause() {
               // Pauses the GL surface and the same sprites that onResume resumes, then the
               // AndEngine engine and the service.
               super.onPause();
                LiveWallpaperService.this.Cloud1.myPause();
                LiveWallpaperService.this.Cloud2.myPause();
                LiveWallpaperService.this.Flower1.myPause();
                LiveWallpaperService.this.Flower2.myPause();
                LiveWallpaperService.this.Flower3.myPause();
                LiveWallpaperService.this.Flower4.myPause();
                LiveWallpaperService.this.Flower6.myPause();
                LiveWallpaperService.this.Flower7.myPause();
                LiveWallpaperService.this.Flower8.myPause();
                LiveWallpaperService.this.Flower9.myPause();
                LiveWallpaperService.this.Fan1.myPause();
                LiveWallpaperService.this.getEngine().onPause();
                LiveWallpaperService.this.onPause(); 
	        }

	        @Override
	        public void onDestroy() {
	                super.onDestroy();
	                // Drops the renderer, which holds the AndEngine engine, and stops following the
	                // settings.
	                this.mRenderer = null;
	                // Uses the same preferences name as the constructor, so the registration made
	                // there is the one removed.
	                getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(this);
	        }
	        
			@Override
			public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
				super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
				
				// The null check keeps offsets from being forwarded when no listener was supplied.
				if (mOffsetsChangedListener != null) {
	                mOffsetsChangedListener.offsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
	            }
			}

			
			@Override
			public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
				// All four settings are reapplied on every change, whatever the key, in the order
				// flowers, background, windmill, clouds. A missing key falls back to "1"; a stored
				// value that is not a whole number makes parseInt throw NumberFormatException.
				LiveWallpaperService.this.flowersColors
				(Integer.parseInt(sharedPreferences.getString("flowers_key", "1")));	
				LiveWallpaperService.this.changeBackground
				(Integer.parseInt(sharedPreferences.getString("background_key", "1")));	
				LiveWallpaperService.this.displayWindmill
				(Integer.parseInt(sharedPreferences.getString("windmill_key", "1")));
				LiveWallpaperService.this.displayClouds
				(Integer.parseInt(sharedPreferences.getString("clouds_key", "1")));
				
			}
	}
	
}
