// Stand-in for the Facebook Android SDK's AccessTokenTracker (sign-in service; the SDK is not on the class path).
// It tracks from its creation, as the SDK's does, and hears each change of the current token.
package com.facebook;

public abstract class AccessTokenTracker {
    protected AccessTokenTracker() {
        AccessToken.trackers.add(this);
    }

    public void stopTracking() {
        AccessToken.trackers.remove(this);
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);
}
