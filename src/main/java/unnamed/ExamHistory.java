/*
 * Holds one exam item's name, reference, unit and its detail entries; toString prints a null
 * details list as null.
 */
package unnamed;

import java.util.ArrayList;

public final class ExamHistory {
	public String name;
	public String reference;
	public String unit;
	public ArrayList<CommentItem> details;

	@Override
	public final String toString() {
		return "ObjectHistoryExam [name=" + name + ", reference=" + reference + ", unit=" + unit
				+ ", arrHistoryExamDetails=" + details + "]";
	}
}
