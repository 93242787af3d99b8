package unnamed;

import java.io.Serializable;

/**
 * One news article: its id, title and the web page that NewsActivity opens. Serializable so that
 * it travels as an Intent extra.
 */
public class NewsItem implements Serializable {
    public int id;
    public String title;
    public String linkUrl;

    public NewsItem(int id, String title, String linkUrl) {
        this.id = id;
        this.title = title;
        this.linkUrl = linkUrl;
    }
}
