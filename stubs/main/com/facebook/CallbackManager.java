// Stand-in for the Facebook Android SDK's CallbackManager (sign-in service; the SDK is not on the class path).
// The stand-in's sign-in answers at once, so no activity result is ever its to handle.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
