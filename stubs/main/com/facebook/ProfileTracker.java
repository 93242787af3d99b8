// Stand-in for the Facebook Android SDK's ProfileTracker (sign-in service; the SDK is not on the class path).
// It tracks from its creation, as the SDK's does, and hears each change of the current profile.
package com.facebook;

public abstract class ProfileTracker {
    protected ProfileTracker() {
        Profile.trackers.add(this);
    }

    public void stopTracking() {
        Profile.trackers.remove(this);
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);
}
