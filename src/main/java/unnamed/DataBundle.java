/*
 * Mutable data holder; ids and codes start as empty lists, while items stays null until assigned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DataBundle {

    public List<GalleryImage> items;
    public int count;
    public List<Long> ids = new ArrayList<Long>();
    public List<Integer> codes = new ArrayList<Integer>();
    public String title;
    public boolean selected = false;
    public long timestamp;
}
