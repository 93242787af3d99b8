/*
 * Serializable holder that compares two named, dated entries with their detail values; toString
 * labels it ObjectCompareTue and throws NullPointerException when detailValues is null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ComparisonRecord implements Serializable {
	public String name1;
	public String name2;
	public String date1;
	public String date2;
	public ArrayList<HealthInfoItem> detailValues;

	@Override
	public final String toString() {
		return "ObjectCompareTue [name1=" + name1 + ", name2=" + name2 + ", date1=" + date1 + ", date2=" + date2
				+ ", detailValues=" + detailValues.toString() + "]";
	}

}
