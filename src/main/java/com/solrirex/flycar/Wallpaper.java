/*
 * Live wallpaper service whose engine draws one drawable resource, scaled to the surface size. A
 * surface change rebuilds the cached bitmap when the size differs and draws a frame. While the
 * wallpaper is visible, drawFrame reposts itself through the shared Handler every 45 ms. Hiding
 * the wallpaper, destroying the surface or destroying the engine removes the pending redraw.
 */
package com.solrirex.flycar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class Wallpaper extends WallpaperService {
	/**
	 * Created with the service, so its redraws run on the thread that created the service, and
	 * every engine posts to it.
	 */
	private final Handler mHandler = new Handler();

	@Override
	public void onCreate() {
		super.onCreate();

	}

	@Override
	public Engine onCreateEngine() {

		return new WallpaperEngine();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	class WallpaperEngine extends Engine {
		/**
		 * One instance is kept so that removeCallbacks can find and cancel the frame already
		 * queued.
		 */
		private final Runnable mDrawFrame = new Runnable() {
			public void run() {
				drawFrame();
			}
		};

		private final Paint mPaint = new Paint();
		private int mScreenSizeX;
		private int mScreenSizeY;
		private boolean mVisible;
		private Bitmap mBitmapBackground = null;

		WallpaperEngine() {
		}

		void drawBackground(Canvas c) {
			c.save();
			if (mBitmapBackground != null) c.drawBitmap(mBitmapBackground, 0, 0, mPaint);
			c.restore();
		}

		/**
		 * lockCanvas may return null; the finally block posts the canvas only when it was locked,
		 * even if drawing throws.
		 */
		void drawFrame() {
			final SurfaceHolder holder = getSurfaceHolder();

			Canvas c = null;
			try {
				c = holder.lockCanvas();

				if (c != null) {
					drawBackground(c);

					c.save();
				}
			} finally {
				if (c != null) holder.unlockCanvasAndPost(c);
			}

			// Reschedule the next redraw
			mHandler.removeCallbacks(mDrawFrame);
			if (mVisible) {
				// 45 ms between frames is about 22 frames per second.
				mHandler.postDelayed(mDrawFrame, 45);
			}
		}

		public void loadBackgroundImage() {
			// The bitmap is rebuilt only when the surface size differs; rotating from 1080x1920 to
			// 1920x1080 creates a new bitmap, while an unchanged size reuses the old one.
			if (mBitmapBackground == null || mBitmapBackground.getWidth() != mScreenSizeX || mBitmapBackground.getHeight() != mScreenSizeY) {
				Drawable background = getResources().getDrawable(R.drawable.wallpaper);
				mBitmapBackground = Bitmap.createBitmap(mScreenSizeX, mScreenSizeY, Bitmap.Config.ARGB_8888);

				Canvas canvas = new Canvas(mBitmapBackground);
				background.setBounds(0, 0, mScreenSizeX, mScreenSizeY);
				background.draw(canvas);
			}
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);

		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			mHandler.removeCallbacks(mDrawFrame);

		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);

			mScreenSizeX = width;
			mScreenSizeY = height;

			loadBackgroundImage();

			drawFrame();
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);

		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// With mVisible false, a drawFrame call that is already running will not queue another
			// frame.
			mVisible = false;
			mHandler.removeCallbacks(mDrawFrame);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			mVisible = visible;
			if (!visible) {
				mHandler.removeCallbacks(mDrawFrame);
			} else {
				drawFrame();
			}
		}
	}
}
