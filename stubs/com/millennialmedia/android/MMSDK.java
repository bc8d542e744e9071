// Stand-in for the Millennial Media ad SDK: there is no ad network here.
package com.millennialmedia.android;

public class MMSDK {
	public static int getDefaultAdId() {
		return 1897808289;
	}
}
