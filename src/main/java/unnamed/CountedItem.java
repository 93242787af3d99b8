/*
 * Plain mutable pair of a name and its count, both set by the constructor.
 */
package unnamed;

public final class CountedItem {
	public String name;
	public int count;

	public CountedItem(String name, int count) {
		this.name = name;
		this.count = count;
	}

}
