package unnamed;

/**
 * Plain record; every field is public and unchecked.
 */
public class DataRecord {
	public String title;
	public String value;
	public boolean flag;
	public String extra1;
	public String extra2;
}
