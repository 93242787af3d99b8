// Stand-in for the Facebook Android SDK's login.LoginResult (sign-in service; the SDK is not on the class path).
package com.facebook.login;

public final class LoginResult {
}
