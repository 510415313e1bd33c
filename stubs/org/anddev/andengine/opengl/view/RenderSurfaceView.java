// Stand-in for AndEngine's (GLES1) RenderSurfaceView, which no registry serves: its renderer would draw the
// engine's scene each frame; there is no GL here.
package org.anddev.andengine.opengl.view;

import org.anddev.andengine.engine.Engine;

public class RenderSurfaceView {
	public static class Renderer implements GLSurfaceView.Renderer {
		public Renderer(final Engine pEngine) {
		}
	}
}
