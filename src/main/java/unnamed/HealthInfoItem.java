package unnamed;

/**
 * One exam item compared across two reports: its name, the two values, the unit, and whether
 * each value is out of range.
 */
public class HealthInfoItem implements java.io.Serializable {
    public String title;
    public String value1;
    public String value2;
    public String unit;
    public boolean value1Abnormal;
    public boolean value2Abnormal;

    public HealthInfoItem(String title, String value1, String value2, String unit, boolean value1Abnormal,
            boolean value2Abnormal) {
        this.title = title;
        this.value1 = value1;
        this.value2 = value2;
        this.unit = unit;
        this.value1Abnormal = value1Abnormal;
        this.value2Abnormal = value2Abnormal;
    }
}
