// Stand-in for the Leadbolt ad SDK: there is no ad network here.
// Loads are counted; no ad arrives by itself.
package com.upjbmedckcpsimw;

import android.app.Activity;

public class AdController {
	public static int loads, audioLoads;

	public AdController(Activity activity, String sectionId) {
	}

	public AdController(Activity activity, String sectionId, AdListener listener) {
	}

	public void loadAd() {
		loads++;
	}

	public void loadAudioAd() {
		audioLoads++;
	}
}
