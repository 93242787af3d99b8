package unnamed;

/**
 * One line of the points history: what the points were used for, a detail (a count) and the
 * points.
 */
public class PointsEntry {
    public String title;
    public String detail;
    public String value;

    public PointsEntry(String title, String detail, String value) {
        this.title = title;
        this.detail = detail;
        this.value = value;
    }
}
