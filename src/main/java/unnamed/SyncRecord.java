/*
 * Plain mutable record for one stored entry. getId returns key rather than the numeric id, and
 * MessageHelper builds that key as the name followed by the receive time.
 */
package unnamed;

public final class SyncRecord implements Identifiable {
    public int id = 0;
    
    public String key = "";
    
    public String label = "";
    
    public boolean read = false;
    
    public String extra = "";
    
    public long time = 0;
    
    public String sourceId = "";
    
    public String destId = "";
    
    public String kind = "";
    
    public int state = -100;
    
    public int enabled = 0;
    
    public int ownerId = 0;
    
    public long timestamp = 0;

    @Override
    public final String getId() {
        return key;
    }
}
