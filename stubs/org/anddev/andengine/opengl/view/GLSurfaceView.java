// Stand-in for AndEngine's (GLES1) GLSurfaceView, which no registry serves: only its renderer type and
// render mode.
package org.anddev.andengine.opengl.view;

public class GLSurfaceView {
	public static final int RENDERMODE_CONTINUOUSLY = 1;

	/**
	 * Empty, unlike the real Renderer with its surface and draw-frame callbacks.
	 */
	public interface Renderer {
	}
}
