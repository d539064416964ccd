/*
 * Supplies an OpenGL surface view whose renderer keeps the viewport equal to the surface size and
 * clears the colour buffer on every frame, drawing nothing else.
 */
package com.feamber.util;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameView extends GLSurfaceView {
	public GameView(Context context, Activity activity) {
		super(context);
		setRenderer(new Renderer() {
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			}

			public void onSurfaceChanged(GL10 gl, int width, int height) {
				// Called after creation and again on every resize, so the viewport follows
				// rotations instead of keeping the first size.
				gl.glViewport(0, 0, width, height);
			}

			// The native game draws here; its stand-in shows one plain colour.
			public void onDrawFrame(GL10 gl) {
				gl.glClearColor(0.1f, 0.3f, 0.6f, 1f);
				gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			}
		});
	}
}
