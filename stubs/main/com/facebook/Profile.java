// Stand-in for the Facebook Android SDK's Profile (sign-in service; the SDK is not on the class path).
package com.facebook;

public final class Profile {
}
