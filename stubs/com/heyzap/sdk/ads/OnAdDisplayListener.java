// Stand-in for the Heyzap ad SDK: there is no ad network here.
package com.heyzap.sdk.ads;

public interface OnAdDisplayListener {
	void onShow(String tag);

	void onClick(String tag);

	void onHide(String tag);

	void onFailedToShow(String tag);

	void onAvailable(String tag);

	void onFailedToFetch(String tag);
}
