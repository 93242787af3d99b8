package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One Healthy Tube entry: title, description, header image, the doctor who presents it and its
 * videos. Serializable so that it travels as an Intent extra.
 */
public class DoctorItem implements Serializable {
    public String title;
    public String description;
    public String imageUrl;
    public Presenter doctor;
    public List<VideoItem> videos = new ArrayList<VideoItem>();

    /**
     * The presenting doctor's name, contact (an address) and profile text.
     */
    public static class Presenter implements Serializable {
        public String name;
        public String contact;
        public String profile;
    }
}
