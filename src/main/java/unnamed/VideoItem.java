package unnamed;

import java.io.Serializable;

/**
 * One Healthy Tube video: its title, YouTube video id and thumbnail image.
 */
public class VideoItem implements Serializable {
    public String title;
    public String videoId;
    public String thumbnailUrl;
}
