package unnamed;

/**
 * The signed-in member's session as the app keeps it in AppConfig. Logout clears and closes it,
 * so the next member's profile is loaded afresh.
 */
public final class AccountSession {

    public static void clear() {
        AppConfig.freeppSession = null;
    }

    public static void close() {
        AppConfig.loggedIn = false;
    }
}
