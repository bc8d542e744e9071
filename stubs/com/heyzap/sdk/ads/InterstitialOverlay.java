// Stand-in for the Heyzap ad SDK: there is no ad network here.
// Fetches are counted; no ad arrives by itself.
package com.heyzap.sdk.ads;

import android.content.Context;

public class InterstitialOverlay {
	public static int fetches;
	public static OnAdDisplayListener listener;

	public static void setDisplayListener(OnAdDisplayListener displayListener) {
		listener = displayListener;
	}

	public static void fetch() {
		fetches++;
	}

	public static void display(Context context) {
	}
}
