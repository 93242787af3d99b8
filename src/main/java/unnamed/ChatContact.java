package unnamed;

/**
 * One row of the user table: a chat peer of the member ownerId, with the conversation state
 * (last message, unread count, missed call, authorization). Of the doctor fields only doctorId is
 * stored (in the uid column); the others are kept in memory only.
 */
public class ChatContact {
    public int id;
    public String freeppId;
    public String uid;
    public String name;
    public String firstName;
    public String lastName;
    public long lastMsgTime;
    public String lastMsg;
    public int unreadCount;
    public int ownerId;
    public boolean authorized;
    public boolean missCallStatus;
    public boolean hasHided;
    public String doctorId;
    public String doctorName;
    public String doctorAvatar;
    public String voiceDuration;
    public boolean requestAuthorize;
    public boolean enabled;
    public boolean inChat;

    /**
     * The peer's FreePP id, which UserDao stores in the name column.
     */
    public String getId() {
        return freeppId;
    }

    /** The first and last name; a contact saved without them shows the name it has. */
    public String getDisplayName() {
        if (android.text.TextUtils.isEmpty(firstName) && android.text.TextUtils.isEmpty(lastName)) {
            return name;
        }
        return LocaleUtil.formatName(firstName, lastName);
    }

    public String getVoiceDuration() {
        return voiceDuration;
    }

    public void incrementUnread() {
        unreadCount++;
    }

    /** What FreePPService calls for each received message but an authorize one: it counts as unread. */
    public void resetAuthorized() {
        unreadCount++;
    }
}
