// Stand-in for the Facebook Android SDK's AccessTokenTracker (sign-in service; the SDK is not on the class path).
// No sign-in service runs here, so the current token never changes and the callback is not made.
package com.facebook;

public abstract class AccessTokenTracker {
    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);
}
