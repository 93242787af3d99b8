// Stand-in for the Facebook Android SDK's login.LoginManager (sign-in service; the SDK is not on the class path).
// No Facebook sign-in can be had here: a log-in signs in at once as a new Facebook user, with a token of its own.
// As with the SDK, the token becomes current, the callback hears the success, then the user's profile becomes current.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.Collection;
import java.util.UUID;

public final class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        AccessToken token = new AccessToken("facebook-" + UUID.randomUUID());
        AccessToken.setCurrentAccessToken(token);
        callback.onSuccess(new LoginResult(token));
        Profile.setCurrentProfile(new Profile(token.getToken()));
    }
}
