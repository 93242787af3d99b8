package unnamed;

import android.content.Context;

public final class AppContextHolder2 {
    private static AppContextHolder2 instance = null;
    public Context context = null;

    private AppContextHolder2(Context context) {
        this.context = context;
    }

    /**
     * The first context passed is kept. Contexts passed on later calls are ignored.
     */
    public static AppContextHolder2 getInstance(Context context) {
        if (instance == null) {
            instance = new AppContextHolder2(context);
        }
        return instance;
    }
}
