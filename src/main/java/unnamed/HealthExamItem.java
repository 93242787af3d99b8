package unnamed;

/**
 * One saved health exam of the member: health centre, exam date, creation time, the examination
 * data as returned by the server, and the exam's id.
 */
public class HealthExamItem {
    public String name;
    public String date;
    public String created;
    public String value;
    public String id;

    public HealthExamItem(String name, String date, String created, String value, String id) {
        this.name = name;
        this.date = date;
        this.created = created;
        this.value = value;
        this.id = id;
    }
}
