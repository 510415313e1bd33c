// Stand-in for GLWallpaperService, which no registry serves: a wallpaper service whose engine would draw
// with a GL thread. There is no GL here: the engine only turns the host's visibility calls into
// onResume / onPause.
package net.rbgrn.opengl;

import android.service.wallpaper.WallpaperService;

import org.anddev.andengine.opengl.view.GLSurfaceView;

public abstract class GLWallpaperService extends WallpaperService {
	public class GLEngine extends Engine {
		public void setEGLConfigChooser(final boolean pNeedDepth) {
		}

		public void setRenderer(final GLSurfaceView.Renderer pRenderer) {
		}

		public void setRenderMode(final int pRenderMode) {
		}

		/**
		 * Empty here, whereas the library's GLEngine resumes its GL thread; only a subclass
		 * override gives a visibility change any effect.
		 */
		public void onResume() {
		}

		public void onPause() {
		}

		@Override
		public void onVisibilityChanged(final boolean pVisible) {
			if (pVisible) {
				this.onResume();
			} else {
				this.onPause();
			}
			super.onVisibilityChanged(pVisible);
		}
	}
}
