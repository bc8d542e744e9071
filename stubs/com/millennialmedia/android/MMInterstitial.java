// Stand-in for the Millennial Media ad SDK: there is no ad network here.
// Fetches are counted; no ad arrives by itself.
package com.millennialmedia.android;

import android.content.Context;

public class MMInterstitial {
	public static int fetches;
	public RequestListener listener;

	public MMInterstitial(Context context) {
	}

	public void setApid(String apid) {
	}

	public void setListener(RequestListener requestListener) {
		listener = requestListener;
	}

	public void fetch() {
		fetches++;
	}

	public void display() {
	}
}
