/*
 * Small builders for the string maps ApiRequests sends, each returning a new HashMap with fixed
 * key names. Values are stored as given, so a null argument becomes a key mapped to null. Several
 * builders give identical shapes: memberIdParams and memberIdListParams both put one value under
 * ApiConfig.dataKey, and tokenEmailParams and memberEmailParams both put token and email.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ParameterFactory {
    private static String TAG = "ParameterFactory";

    /**
     * Single email key; forgotPassword and checkEmailExists send it.
     */
    public static Map<String, String> emailParams(String value) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("email", value);
        return params;
    }

    public static Map<String, String> tokenPagingParams(String token, String paging) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("paging", paging);
        return params;
    }

    /**
     * examId goes under the key id, next to token and paging.
     */
    public static Map<String, String> tokenPagingIdParams(String token, String paging, String examId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("paging", paging);
        params.put("id", examId);
        return params;
    }

    /**
     * Used by logout, checkToken, getHealthFile and getListSuggestion.
     */
    public static Map<String, String> tokenParams(String token) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        return params;
    }

    public static Map<String, String> tokenDoctorParams(String token, String doctorId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("doctor_id", doctorId);
        return params;
    }

    /**
     * The value goes under ApiConfig.dataKey, not a member id key; statusLifeCare posts it.
     */
    public static Map<String, String> memberIdParams(String value) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(ApiConfig.dataKey, value);
        return params;
    }

    /**
     * The paging value goes under sharelist, so the server sees sharelist rather than paging for
     * this list.
     */
    public static Map<String, String> shareListParams(String token, String paging) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("sharelist", paging);
        return params;
    }

    public static Map<String, String> memberIdListParams(String value) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(ApiConfig.dataKey, value);
        return params;
    }

    /**
     * Same shape as shareListParams, but with the key carelist.
     */
    public static Map<String, String> careListParams(String token, String paging) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("carelist", paging);
        return params;
    }

    public static Map<String, String> tokenEmailParams(String token, String value) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("email", value);
        return params;
    }

    public static Map<String, String> memberEmailParams(String token, String email) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("email", email);
        return params;
    }
}
