package unnamed;

/**
 * Process-wide mutable settings and intent extra keys. Every field is static and shared.
 */
public final class AppConfig {
    public static MemberInfo freeppSession;
    /**
     * Id of the chat on screen; empty or null while no chat is shown.
     */
    public static String currentChatId;
    public static boolean loggedIn = false;
    public static String token = "";
    public static String examReportIdKey = "EXAM_REPORT_ID";
    public static String examReportNameKey = "EXAM_REPORT_NAME";
    public static String examReportDateKey = "EXAM_REPORT_DATE";
    public static String editHealthReportAction = "EDIT_HEALTH_REPORT";
    public static String healthObjectKey = "health_object";
    public static String comparisonJsonKey = "comparison_json";
    public static String fieldKey = "field";
    /**
     * pendingUrl starts null and stays null until other code assigns it.
     */
    public static String pendingUrl = null;
    public static String extraUrlKey = "extra_url";

    public static String getServerHost() {
        return "server.example";
    }

    public static String getAppKey() {
        return "YOUR_APP_KEY";
    }

    /**
     * ApiConfig reads this once, when ApiConfig is loaded, to build its API URLs. The system
     * property member.api.url points the app at another server (the stand-in on this machine).
     */
    public static String getWebUrl() {
        return System.getProperty("member.api.url", "http://company.example");
    }

    /**
     * The deployment's AES key and IV (16 bytes each), shared with the member API, which encrypts a shared
     * camera's PIN with them. The system properties member.api.aes.key and member.api.aes.iv set them.
     */
    public static String getAesKey() {
        return System.getProperty("member.api.aes.key", "YOUR_AES_KEY");
    }

    public static String getAesIv() {
        return System.getProperty("member.api.aes.iv", "YOUR_AES_IV");
    }
}
