/*
 * Label, value and date holder that rewrites each dash in date as a slash and starts unselected.
 */
package unnamed;

public final class DateEntry {
    public String label;
    public String value;
    public String date;
    public boolean selected;

    public DateEntry(String label, String value, String date) {
        this.label = label;
        this.value = value;
        this.date = date.replace("-", "/");
        this.selected = false;
    }
}
