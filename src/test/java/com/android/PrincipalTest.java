/*
 * Drives the game with taps on a 320x470 screen and checks the level shown, the saved level file,
 * the wallpaper and the interstitials asked for. Each test relaunches through Host.
 */
package com.android;

import static org.junit.Assert.*;

import com.heyzap.sdk.ads.InterstitialOverlay;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrincipalTest {
	Host host;
	File data = new File(RuntimeEnvironment.getApplication().getFilesDir(), GlobalInfo.fileNameData);

	@After
	public void destroy() throws Exception {
		host.destroy();
	}

	void launch() throws Exception {
		host = new Host();
		host.frames(3);
	}

	boolean shows(String picture) {
		return host.drawn().stream().anyMatch(drawn -> drawn.startsWith(picture + " "));
	}

	@Test
	public void nextShowsTheNextLevelSavedWithAnAdAndARestartOpensThere() throws Exception {
		launch();
		assertTrue(shows("nivel1.png") && shows("siguiente") && shows("fondo"));
		// (60, 30) lies on the next button at the top left.
		host.tap(60, 30);
		assertTrue(shows("nivel2.png"));
		assertEquals("2", Files.readString(data.toPath()));
		// The level change asks InterstitialOverlay once, because AdManager was already asked at
		// launch.
		assertEquals(1, InterstitialOverlay.fetches);
		host.destroy();
		launch();
		assertTrue(shows("nivel2.png"));
	}

	@Test
	public void afterTheLastLevelComesTheFirst() throws Exception {
		// A saved level of 18 becomes 1 on next, and 1 is saved.
		Files.writeString(data.toPath(), "18");
		launch();
		host.tap(60, 30);
		assertTrue(shows("nivel1.png"));
		assertEquals("1", Files.readString(data.toPath()));
	}

	@Test
	public void fondoSetsTheWallpaperAtScreenSizeAndATapBesideChangesNothing() throws Exception {
		launch();
		// (160, 30) lies between the two buttons: nothing is saved, no wallpaper is set and no ad
		// is asked for.
		host.tap(160, 30);
		assertTrue(shows("nivel1.png"));
		assertFalse(data.exists());
		assertNull(host.wallpaper());
		assertEquals(0, InterstitialOverlay.fetches);
		host.tap(260, 30);
		// The wallpaper takes the screen's size, 320x470.
		assertEquals(320, host.wallpaper().getWidth());
		assertEquals(470, host.wallpaper().getHeight());
	}
}
