package unnamed;

/**
 * One credit of the month: its date, time and amount, shown by ScheduleAdapter as date, title and
 * detail.
 */
public class CreditEntry {
    public String date;
    public String title;
    public String detail;

    public CreditEntry(String date, String title, String detail) {
        this.date = date;
        this.title = title;
        this.detail = detail;
    }
}
