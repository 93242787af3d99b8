package unnamed;

/**
 * One past result of an exam item: its number in the history, the health centre, the exam date,
 * the value ("-1000" when missing) and whether it was flagged out of range.
 */
public class CommentItem {
    public String heading;
    public String name;
    public String date;
    public String value;
    public String flagged;
    public String created;

    public CommentItem(String heading, String name, String date, String value, String flagged, String created) {
        this.heading = heading;
        this.name = name;
        this.date = date;
        this.value = value;
        this.flagged = flagged;
        this.created = created;
    }
}
