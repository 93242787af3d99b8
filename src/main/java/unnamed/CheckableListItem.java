/*
 * A list row with title, subtitle and a checked flag.
 */
package unnamed;

public class CheckableListItem {
	public String title;
	public String subtitle;
	public boolean checked;
}
