/*
 * Runs PrincipalAndroid under Robolectric through Host and checks the device side. That covers the
 * banner's size by screen width, full screen, which ad classes are asked and in what order, the
 * back key and the wallpaper. The stub SDKs only count calls, so the checks read those counters,
 * which each new Host resets.
 */
package com.android;

import static org.junit.Assert.*;

import android.view.WindowManager;

import com.adsdk.sdk.AdManager;
import com.heyzap.sdk.ads.InterstitialOverlay;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMInterstitial;
import com.upjbmedckcpsimw.AdController;

import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PrincipalAndroidTest {
	Host host;

	@After
	public void destroy() throws Exception {
		if (host != null)
			host.destroy();
	}

	/**
	 * The counts run AdManager requests, InterstitialOverlay fetches, MMInterstitial fetches, then
	 * AdController loads.
	 */
	static int[] asked() {
		return new int[] { AdManager.requests, InterstitialOverlay.fetches, MMInterstitial.fetches, AdController.loads };
	}

	@Test
	public void launchesFullScreenWithBannerAndAdsAndDestroyStopsTheBannerTimer() throws Exception {
		host = new Host();
		host.frames(10);
		assertEquals(320, host.activity.adView.getLayoutParams().width);
		assertEquals(50, host.activity.adView.getLayoutParams().height);
		assertNotEquals(0, host.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Once at once, once from the timer's first run on the UI thread.
		assertEquals(2, MMAdView.requests);
		assertEquals(1, AdController.audioLoads);
		// At launch only AdManager has been asked, once.
		assertArrayEquals(new int[] { 1, 0, 0, 0 }, asked());
		Timer timer = ReflectionHelpers.getField(host.activity, "tiempoBanner");
		host.destroy();
		host = null;
		// A cancelled java.util.Timer throws IllegalStateException on schedule, which shows that
		// destroy cancelled the banner timer.
		assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
			public void run() {
			}
		}, 0));
	}

	@Test
	public void wideScreenGetsTheLeaderboard() {
		// An 800 dp wide screen gets a 728x90 banner in place of 320x50.
		RuntimeEnvironment.setQualifiers("w800dp-h1280dp");
		host = new Host();
		assertEquals(728, host.activity.adView.getLayoutParams().width);
		assertEquals(90, host.activity.adView.getLayoutParams().height);
	}

	@Test
	public void interstitialsRotateAndFailuresAskTheNextNetwork() {
		host = new Host();
		PrincipalAndroid activity = host.activity;
		// Each call asks the next of the four in turn, and the fourth call goes back to AdManager.
		activity.mostrarPublicidad();
		assertArrayEquals(new int[] { 1, 1, 0, 0 }, asked());
		activity.mostrarPublicidad();
		assertArrayEquals(new int[] { 1, 1, 1, 0 }, asked());
		activity.mostrarPublicidad();
		assertArrayEquals(new int[] { 1, 1, 1, 1 }, asked());
		activity.mostrarPublicidad();
		assertArrayEquals(new int[] { 2, 1, 1, 1 }, asked());

		// Each failure callback asks another network: AdManager's noAdFound goes to
		// InterstitialOverlay, its fetch failure to MMInterstitial, that one's failure to
		// AdController, and InterstitialOverlay's show failure back to AdManager.
		activity.noAdFound();
		assertArrayEquals(new int[] { 2, 2, 1, 1 }, asked());
		InterstitialOverlay.listener.onFailedToFetch("");
		assertArrayEquals(new int[] { 2, 2, 2, 1 }, asked());
		((MMInterstitial) ReflectionHelpers.getField(activity, "mminterstitial")).listener.requestFailed(null, null);
		assertArrayEquals(new int[] { 2, 2, 2, 2 }, asked());
		InterstitialOverlay.listener.onFailedToShow("");
		assertArrayEquals(new int[] { 3, 2, 2, 2 }, asked());

		// A load callback shows the ad only once the manager reports it loaded.
		activity.adLoadSucceeded(null);
		assertEquals(0, AdManager.shown);
		((AdManager) ReflectionHelpers.getField(activity, "mManager")).adLoaded = true;
		activity.adLoadSucceeded(null);
		assertEquals(1, AdManager.shown);
	}

	@Test
	public void onlyTheFirstBackPressReachesTheGameWhichFinishes() {
		host = new Host();
		// A repeated press (repeat count 1) is not passed on, so the activity keeps running.
		host.back(1);
		assertFalse(host.activity.isFinishing());
		assertTrue(host.back(0));
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void wallpaperIsTheScaledPictureAndAMissingOneLeavesNone() {
		host = new Host();
		host.activity.SetWallPaper("data/ninguno.png", 100, 50);
		assertNull(host.wallpaper());
		// The arguments are height then width, so the bitmap comes out 50 wide and 100 tall.
		host.activity.SetWallPaper("data/nivel3.png", 100, 50);
		assertEquals(50, host.wallpaper().getWidth());
		assertEquals(100, host.wallpaper().getHeight());
	}
}
