// Stand-in for the Facebook Android SDK's AccessToken (sign-in service; the SDK is not on the class path).
package com.facebook;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
