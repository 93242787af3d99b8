/*
 * Robolectric tests of the local stores and the SDK mapping that the chat screens depend on:
 * MessageDao pages SyncRecord history per peer and owner, UserDao looks up ChatContact rows by
 * FreePP id and owner, and FreeppStreamSDKImpl turns native call-state JSON into listener events.
 */
package vn.elvefen.gongyi_member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import com.quarovex.freeppsdk.EventListener;
import com.quarovex.freeppstreamsdk.impl.FreeppStreamSDKImpl;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ChatContact;
import unnamed.MessageDao;
import unnamed.SyncRecord;
import unnamed.UserDao;

/** The rules the chat jobs rest on: the message history's paging, the contact rows, and the SDK's call-event decoding. */
@RunWith(RobolectricTestRunner.class)
public class StorageRulesTest {
    /**
     * JUnit creates a new instance for each test method, so this reads the application of that
     * test's Robolectric environment.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Stores a text/plain message to peer for owner 7 and returns the id the DAO assigned.
     */
    private int insert(String peer, String text) {
        SyncRecord record = new SyncRecord();
        record.destId = peer;
        record.label = text;
        record.kind = "text/plain";
        record.ownerId = 7;
        return MessageDao.insertMessage(context, record);
    }

    @Test
    public void historyPagesFifteenOldestFirstPerPeer() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            ids.add(insert("doctor-1", "m" + i));
        }
        insert("doctor-2", "other");
        // -1 asks for the newest page; with m0..m19 stored, the 15 newest are m5..m19, returned
        // oldest first.
        List<SyncRecord> newest = MessageDao.getMessages(context, "doctor-1", 7, -1);
        assertEquals(15, newest.size());
        assertEquals("m5", newest.get(0).label);
        assertEquals("m19", newest.get(14).label);
        // Passing the id of m5, the oldest row shown, gives the rows before it: m0..m4, again
        // oldest first.
        List<SyncRecord> older = MessageDao.getMessages(context, "doctor-1", 7, newest.get(0).id);
        assertEquals(5, older.size());
        assertEquals("m0", older.get(0).label);
        // An owner with no rows gets null, not an empty list.
        assertNull(MessageDao.getMessages(context, "doctor-1", 8, -1));
    }

    @Test
    public void contactRowsAreFoundByFreeppIdAndOwner() {
        // findByOwner also gives null, not an empty list, when the owner has no rows.
        assertNull(UserDao.findByOwner(context, 7));
        ChatContact contact = new ChatContact();
        // The apostrophe checks that a quote inside the id does not break the lookup.
        contact.freeppId = "o'neil";
        contact.ownerId = 7;
        contact.unreadCount = 2;
        UserDao.insert(context, contact);
        ChatContact found = UserDao.findByFreeppId(context, "o'neil", 7);
        assertEquals(2, found.unreadCount);
        // The same FreePP id under another owner is not found.
        assertNull(UserDao.findByFreeppId(context, "o'neil", 8));
        found.unreadCount = 0;
        UserDao.update(context, found);
        assertEquals(0, UserDao.findByOwner(context, 7).get(0).unreadCount);
    }

    @Test
    public void endedCallReasonsAreMappedForTheListener() {
        List<Integer> reasons = new ArrayList<>();
        EventListener listener = (EventListener) Proxy.newProxyInstance(EventListener.class.getClassLoader(),
                new Class<?>[] {EventListener.class}, (proxy, method, args) -> {
                    // Only onCallStateEvent is recorded; its third argument is the reason passed
                    // to the listener.
                    if (method.getName().equals("onCallStateEvent")) reasons.add((Integer) args[2]);
                    return null;
                });
        FreeppStreamSDKImpl sdk = FreeppStreamSDKImpl.getInstanceInternalUse();
        sdk.initialize(context, "key", listener);
        // All five events use state 4: native reasons 8 and 12 both become 10, 9 becomes 0, 11
        // becomes 9, and 5 stays 5.
        for (int nativeReason : new int[] {8, 12, 9, 11, 5}) {
            sdk.onCallStateEvent("{\"callID\":\"c1\",\"state\":4,\"reason\":" + nativeReason + "}");
        }
        // The same reason 11 with state 2 reaches the listener as 11, so the mapping applies to
        // state 4 only.
        sdk.onCallStateEvent("{\"callID\":\"c1\",\"state\":2,\"reason\":11}");
        assertEquals(List.of(10, 10, 0, 9, 5, 11), reasons);
    }
}
