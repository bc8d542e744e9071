// Stand-in for the Millennial Media ad SDK: there is no ad network here.
package com.millennialmedia.android;

public interface MMAd {
}
