// Stand-in for the Millennial Media ad SDK: there is no ad network here.
// The banner: an empty view; its requests are counted.
package com.millennialmedia.android;

import android.content.Context;
import android.view.View;

public class MMAdView extends View {
	public static int requests;

	public MMAdView(Context context) {
		super(context);
	}

	public void setApid(String apid) {
	}

	public void setWidth(int width) {
	}

	public void setHeight(int height) {
	}

	public void getAd() {
		requests++;
	}
}
