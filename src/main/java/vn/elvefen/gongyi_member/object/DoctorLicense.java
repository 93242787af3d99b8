package vn.elvefen.gongyi_member.object;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.DoctorLicenseCreator;

/**
 * A license or certificate on a doctor's profile: its type ("1" for the main licenses), name and
 * image.
 */
public class DoctorLicense implements Parcelable {

    public static final Parcelable.Creator<DoctorLicense> CREATOR = new DoctorLicenseCreator();

    public int id;
    public String type;
    public String doctorId;
    public String name;
    public String imageUrl;

    public DoctorLicense(int id, String type, String doctorId, String name, String imageUrl) {
        this.id = id;
        this.type = type;
        this.doctorId = doctorId;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    /**
     * Reads the values in the order writeToParcel writes them.
     */
    public DoctorLicense(Parcel in) {
        this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeString(doctorId);
        dest.writeString(name);
        dest.writeString(imageUrl);
    }
}
