// Stand-in for the MobFox ad SDK: there is no ad network here.
package com.adsdk.sdk;

public interface AdListener {
	void adClicked();

	void adClosed(Ad ad, boolean completed);

	void adLoadSucceeded(Ad ad);

	void adShown(Ad ad, boolean completed);

	void noAdFound();
}
