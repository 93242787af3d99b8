package vn.elvefen.gongyi_member.object;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ExamReportObjectCreator;

/**
 * One row of an exam report: an examination item, or a section header when itemId is -1. The
 * report's own data (exam id, centre, dates, x-ray) is repeated on each of its rows.
 */
public class ExamReportObject implements Parcelable {

    public static final Parcelable.Creator<ExamReportObject> CREATOR = new ExamReportObjectCreator();

    public int itemId;
    public String name;
    public String unit;
    public String value;
    /** The reference range, shown as the row's detail. */
    public String detail;
    public boolean isLast;
    public String field;
    /** "true" when the value is out of range. */
    public String alert;
    public boolean abnormal;
    public String examId;
    public String healthCenterName;
    public String examinationDate;
    public String created;
    public String xrayTaken;
    public String xrayDescription;
    public String xrayImage;

    public ExamReportObject(int itemId, String name, String unit, String value, String detail, boolean isLast,
            String field, String alert, String examId, String healthCenterName, String examinationDate,
            String created, String xrayTaken, String xrayDescription, String xrayImage) {
        this.itemId = itemId;
        this.name = name;
        this.unit = unit;
        this.value = value;
        this.detail = detail;
        this.isLast = isLast;
        this.field = field;
        this.alert = alert;
        this.abnormal = "true".equals(alert);
        this.examId = examId;
        this.healthCenterName = healthCenterName;
        this.examinationDate = examinationDate;
        this.created = created;
        this.xrayTaken = xrayTaken;
        this.xrayDescription = xrayDescription;
        this.xrayImage = xrayImage;
    }

    /**
     * Reads the values in the order writeToParcel writes them.
     */
    public ExamReportObject(Parcel in) {
        this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() == 1,
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemId);
        dest.writeString(name);
        dest.writeString(unit);
        dest.writeString(value);
        dest.writeString(detail);
        dest.writeInt(isLast ? 1 : 0);
        dest.writeString(field);
        dest.writeString(alert);
        dest.writeString(examId);
        dest.writeString(healthCenterName);
        dest.writeString(examinationDate);
        dest.writeString(created);
        dest.writeString(xrayTaken);
        dest.writeString(xrayDescription);
        dest.writeString(xrayImage);
    }
}
