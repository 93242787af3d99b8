// Stand-in for the Facebook Android SDK's ProfileTracker (sign-in service; the SDK is not on the class path).
// No sign-in service runs here, so the current profile never changes and the callback is not made.
package com.facebook;

public abstract class ProfileTracker {
    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);
}
