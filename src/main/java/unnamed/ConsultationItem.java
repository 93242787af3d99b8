package unnamed;

/**
 * One section of a consultation's detail: title, text, time line and icon.
 */
public class ConsultationItem {
    public String title;
    public String subtitle;
    public String time;
    public int iconResId;

    public ConsultationItem(String title, String subtitle, String time, int iconResId) {
        this.title = title;
        this.subtitle = subtitle;
        this.time = time;
        this.iconResId = iconResId;
    }
}
