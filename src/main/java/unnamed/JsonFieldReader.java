package unnamed;

import org.json.JSONObject;

/**
 * Reads a field of a server answer. A missing or null field reads as "" (or false), so parsers
 * can go on with the other fields.
 */
public final class JsonFieldReader {

    /**
     * A nested object or array comes back as its JSON text.
     */
    public static String getString(JSONObject obj, String key) {
        return obj.isNull(key) ? "" : obj.optString(key);
    }

    public static boolean getBoolean(JSONObject obj, String key) {
        return obj.optBoolean(key);
    }
}
