/*
 * Static, mutable settings shared by API calls; the two base URLs are built once from the web URL
 * when the class loads.
 */
package unnamed;

public final class ApiConfig {
    public static int timeoutMillis = 15000;
    public static int retryCount = 1;
    public static String invalidTokenMessage = "AccessToken invalid";
    public static String expiredTokenMessage = "AccessToken expired";
    public static String apiBaseUrl;
    public static String membersApiUrl;
    public static String dataKey = "data";

    static {
        // Both URLs end in a slash, so callers append a relative path.
        apiBaseUrl = AppConfig.getWebUrl() + "/api/";
        membersApiUrl = AppConfig.getWebUrl() + "/api/members/";
    }
}
