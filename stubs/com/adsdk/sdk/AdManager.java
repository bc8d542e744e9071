// Stand-in for the MobFox ad SDK: there is no ad network here.
// Requests and shown ads are counted; no ad arrives by itself, and only a test sets adLoaded.
package com.adsdk.sdk;

import android.content.Context;

public class AdManager {
	public static int requests, shown;
	public boolean adLoaded = false;
	public AdListener listener;

	public AdManager(Context context, String requestUrl, String publisherId, boolean includeLocation) {
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	public void requestAd() {
		requests++;
	}

	public boolean isAdLoaded() {
		return adLoaded;
	}

	public void showAd() {
		shown++;
	}
}
