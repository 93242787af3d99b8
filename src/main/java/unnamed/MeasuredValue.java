/*
 * A named measurement with a unit; hasValue tells a real reading apart from the 0 placeholder.
 */
package unnamed;

public final class MeasuredValue {

	public String name;
	public boolean hasValue;
	public int value;
	public String unit;

	/**
	 * Leaves every field at its default: hasValue false, value 0, name and unit null.
	 */
	public MeasuredValue() {
	}

	public MeasuredValue(String name, int value, String unit) {
		this.name = name;
		hasValue = true;
		this.value = value;
		this.unit = unit;
	}

	/**
	 * Creates a MeasuredValue without any value
	 */
	public MeasuredValue(String name) {
		this.name = name;
		hasValue = false;
		value = 0;
	}
}
