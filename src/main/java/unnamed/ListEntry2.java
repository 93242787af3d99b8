package unnamed;

/**
 * List row data with a title, a subtitle and a checked flag.
 */
public class ListEntry2 {
	public String title;
	public String subtitle;
	public boolean checked;
}
