package unnamed;

import android.content.Context;

/**
 * Holds the application context for helpers that have no context of their own. The application
 * sets it first thing in onCreate.
 */
public final class AppContextHolder {
    public static Context context = null;

    /**
     * The first context passed is kept. Contexts passed on later calls are ignored.
     */
    public static void init(Context context) {
        if (AppContextHolder.context == null) {
            AppContextHolder.context = context;
        }
    }
}
