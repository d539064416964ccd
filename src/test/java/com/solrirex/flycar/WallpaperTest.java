/*
 * Checks that the wallpaper engine rebuilds its background bitmap at each new surface size and
 * keeps a 45 ms redraw loop on the main looper only while it is visible and not destroyed.
 */
package com.solrirex.flycar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	@Test
	public void drawsScaledAndRedrawsWhileVisible() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		Wallpaper.WallpaperEngine e = (Wallpaper.WallpaperEngine) Robolectric.setupService(Wallpaper.class).onCreateEngine();
		e.onSurfaceChanged(e.getSurfaceHolder(), 0, 64, 48);
		Bitmap background = ReflectionHelpers.getField(e, "mBitmapBackground");
		assertEquals(64, background.getWidth());
		assertEquals(48, background.getHeight());
		// Swapping width and height shows the bitmap is rebuilt on each change instead of being
		// kept from the first size.
		e.onSurfaceChanged(e.getSurfaceHolder(), 0, 48, 64);
		background = ReflectionHelpers.getField(e, "mBitmapBackground");
		assertEquals(48, background.getWidth());
		assertEquals(64, background.getHeight());
		// Duration.ZERO means nothing is queued, so there is no drawing before the engine becomes
		// visible.
		assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
		long now = SystemClock.uptimeMillis();
		e.onVisibilityChanged(true);
		// Example: with uptime 1000 the first draw is due at 1045; idling 45 ms runs it, and it
		// queues the next draw for 1090.
		assertEquals(now + 45, looper.getNextScheduledTaskTime().toMillis());
		looper.idleFor(Duration.ofMillis(45));
		assertEquals(now + 90, looper.getNextScheduledTaskTime().toMillis());
		e.onVisibilityChanged(false);
		assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
		e.onVisibilityChanged(true);
		// The engine is made visible again just before destroy, so the empty queue shows that
		// onDestroy itself cancels the pending redraw.
		e.onDestroy();
		assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
	}
}
