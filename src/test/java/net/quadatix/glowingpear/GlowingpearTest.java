/*
 * Robolectric tests that drive the Glowingpear activity and read back the ShadowLightbulb stub's
 * static holder and fields, or the latest alert dialog. Each test sets Build.BOARD to choose a
 * supported board or leaves it unset.
 */
package net.quadatix.glowingpear;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GlowingpearTest {
	@Before
	public void freeCamera() {
		// holder is static and outlives each test, so it must be cleared here. A leftover opener
		// would make open return false and show the busy-camera dialog in later tests.
		ShadowLightbulb.holder = null;
	}

	private void assertOops(String message) {
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Oops!", dialog.getTitle());
		assertEquals(message, dialog.getMessage());
	}

	@Test
	public void unsupportedBoardShowsOops() {
		// Build.BOARD is left unset here, so the board is expected to be rejected.
		Robolectric.setupActivity(Glowingpear.class);
		assertOops("Sorry, your device is currently not supported.");
	}

	@Test
	public void tapFlashesAndPauseReleasesCamera() {
		ReflectionHelpers.setStaticField(Build.class, "BOARD", "GT-I7500");
		var app = Robolectric.buildActivity(Glowingpear.class).setup();
		ShadowLightbulb bulb = ShadowLightbulb.holder;
		assertEquals("/dev/msm_camera0", bulb.devname);
		assertTrue(bulb.started);
		app.get().findViewById(R.id.imgLightbulb).performClick();
		assertEquals(100000, bulb.flashed);
		app.pause();
		assertFalse(bulb.started);
		// Pausing must both stop and close the bulb, because only close clears holder.
		assertNull(ShadowLightbulb.holder);
	}

	@Test
	public void busyCameraShowsOops() {
		ReflectionHelpers.setStaticField(Build.class, "BOARD", "GT-I7500");
		Robolectric.setupActivity(Glowingpear.class);
		// The first activity is never paused, so it keeps holder. The second open then returns
		// false, which the activity reports as a busy camera.
		Robolectric.setupActivity(Glowingpear.class);
		assertOops("Sorry, can't open camera device.");
	}
}
