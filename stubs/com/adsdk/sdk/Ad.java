// Stand-in for the MobFox ad SDK: there is no ad network here.
package com.adsdk.sdk;

public interface Ad {
}
