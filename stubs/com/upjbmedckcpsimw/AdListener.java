// Stand-in for the Leadbolt ad SDK: there is no ad network here.
package com.upjbmedckcpsimw;

public interface AdListener {
	void onAdResumed();

	void onAdProgress();

	void onAdPaused();

	void onAdLoaded();

	void onAdFailed();

	void onAdCompleted();

	void onAdClicked();

	void onAdAlreadyCompleted();

	void onAdClosed();
}
