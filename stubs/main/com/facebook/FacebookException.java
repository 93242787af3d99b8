// Stand-in for the Facebook Android SDK's FacebookException (sign-in service; the SDK is not on the class path).
package com.facebook;

public class FacebookException extends RuntimeException {
}
