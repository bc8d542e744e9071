// Stand-in for the Heyzap ad SDK: there is no ad network here.
package com.heyzap.sdk.ads;

import android.content.Context;

public class HeyzapAds {
	public static void start(Context context, int flags) {
	}
}
