// Stand-in for the Millennial Media ad SDK: there is no ad network here.
package com.millennialmedia.android;

public interface RequestListener {
	void requestCompleted(MMAd mmAd);

	void requestFailed(MMAd mmAd, MMException exception);

	public static class RequestListenerImpl implements RequestListener {
		public void requestCompleted(MMAd mmAd) {
		}

		public void requestFailed(MMAd mmAd, MMException exception) {
		}
	}
}
