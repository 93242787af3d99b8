package unnamed;

/**
 * Constants of the doctor chat.
 */
public final class ChatConstants {
    /**
     * Sender id (src_id) stored with the messages this member sends; a doctor's messages carry
     * the doctor's FreePP id there instead.
     */
    public static String defaultContent = "self";
}
