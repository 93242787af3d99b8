/*
 * Holds a doctor's profile, contact details, weekly schedule texts and conversation state, and
 * passes it between Android components as a Parcelable. An instance is built empty, from the long
 * positional constructor, or from a Parcel by the Parcel constructor, whose reads mirror
 * writeToParcel one field at a time. The two methods share a single stream order. Any field added,
 * removed or moved must change in both at the same position, or every later value lands in the
 * wrong field. getFullName hands the two name parts to LocaleUtil, and toString renders the fields
 * as text.
 */
package vn.elvefen.gongyi_member.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.DoctorCreator;
import unnamed.LocaleUtil;

/**
 * Most fields are public and callers set them directly. The private ones (type, specialty, clinic,
 * clinicLocation, current, licenseNumber, lock) are reached in this class only through the
 * constructors, the parcel round trip and toString.
 */
public class Doctor implements Parcelable {

    /** The public static final creator. */
    public static final Parcelable.Creator<Doctor> CREATOR = new DoctorCreator();
    /** The doctorname. */
    public String doctorName;
    /** The type. */
    private boolean type;
    /** The first name. */
    public String firstName;
    /** The last name. */
    public String lastName;
    /** The address. */
    public String address;
    /** The avatar. */
    public String avatar;
    /** The birthdate. */
    public String birthdate;
    /** The phone. */
    public String phone;
    /** The mobile. */
    public String mobile;
    /** The education. */
    public String education;
    /** The specialty. */
    private String specialty;
    /** The id. */
    public String id;
    /** The experience. */
    public String experience;
    /** The clinic. */
    private String clinic;
    /** The clinic location. */
    private String clinicLocation;
    /** The current. */
    private String current;
    /**
     * Set by the long constructor and carried through the parcel right after current.
     */
    public String freeppId;
    /** The license number. */
    private String licenseNumber;
    /**
     * Written with writeTypedList and read back with DoctorLicense.CREATOR, so each element must
     * itself be Parcelable.
     */
    public List<DoctorLicense> licenseList;
    /** The professional. */
    public String professional = "";
    /** The division. */
    public String division;
    /**
     * language and zone are plain text copied from the long constructor and carried through the
     * parcel; nothing here validates them.
     */
    public String language;
    public String zone;
    /** The enabled doctor. */
    public boolean enabled;
    /** conversation's properties. */
    public int unreadMsg;
    /**
     * favourite, authorize, requestAuthorize and stopMessage come from the long constructor, while
     * lock stays false there. Every boolean travels through the parcel as the int 1 or 0.
     */
    public boolean favourite;
    private boolean lock;
    public boolean authorize;
    public boolean requestAuthorize;
    public String currentTitle;
    public boolean stopMessage;
    /**
     * Written with writeLong; it stays 0 unless a caller sets it or it is read from a parcel.
     */
    public long lastMsgTime;

    /**
     * Neither non-parcel constructor sets this, so it is false until a caller or a parcel sets it.
     */
    public boolean isMissCall;

    /**
     * The weekday texts, aboutMe and the URL fields start as empty strings, so a freshly built
     * object has no null here. The Parcel constructor can replace them with null if null was
     * written.
     */
    public String monday = "";
    public String tuesday = "";
    public String sunday = "";
    public String saturday = "";
    public String wednesday = "";
    public String thursday = "";
    public String friday = "";
    public String aboutMe = "";
    public String urlVideo = "";
    public String urlAudio = "";
    public String urlBackgroundCover = "";
    /**
     * point and status are ints copied through the parcel; the long constructor leaves both at 0.
     */
    public int point = 0;
    public int status;

    /**
     * Instantiates a new doctor.
     */
    public Doctor() {
    }

    /**
     * Instantiates a new doctor.
     *
     * @param doctorName
     *            the doctorname
     * @param firstName
     *            the first name
     * @param lastName
     *            the last name
     * @param birthdate
     *            the birthdate
     * @param address
     *            the address
     * @param phone
     *            the phone
     * @param mobile
     *            the mobile
     * @param education
     *            the education
     * @param specialty
     *            the specialty
     * @param id
     *            the id
     * @param experience
     *            the experience
     * @param clinic
     *            the clinic
     * @param clinicLocation
     *            the clinic location
     * @param current
     *            the current
     * @param freeppId
     *            the freepp id
     * @param licenseNumber
     *            the license number
     * @param division
     *            the division
     * @param language
     *            the language
     */
    public Doctor(String doctorName, String firstName, String lastName, String birthdate, String address,
                  String avatar, String phone, String mobile, String education, String specialty, String id,
                  String experience, String clinic, String clinicLocation, String current, String freeppId,
                  String licenseNumber, String language, String zone, String division, List<DoctorLicense> licenseList,
                  String currentTitle,
                  boolean authorize, boolean favourite, boolean stopMessage, boolean requestAuthorize) {

        // Leaves professional, enabled, unreadMsg, lock, lastMsgTime, isMissCall, the weekday,
        // aboutMe and URL strings, point and status at their field defaults. Parameters are
        // positional and mostly String, so swapping two of them, such as birthdate and address,
        // still compiles.
        super();
        this.doctorName = doctorName;
        // type is always false from this constructor; in this class only a parcel can make it
        // true.
        type = false;
        this.firstName = firstName;
        this.lastName = lastName;
        this.address = address;
        this.avatar = avatar;
        this.birthdate = birthdate;
        this.phone = phone;
        this.mobile = mobile;
        this.education = education;
        this.specialty = specialty;
        this.id = id;
        this.experience = experience;
        this.clinic = clinic;
        this.clinicLocation = clinicLocation;
        this.current = current;
        this.freeppId = freeppId;
        this.licenseNumber = licenseNumber;
        this.language = language;
        this.zone = zone;
        this.division = division;
        this.licenseList = licenseList;
        this.currentTitle = currentTitle;
        this.authorize = authorize;
        this.stopMessage = stopMessage;
        this.favourite = favourite;
        this.requestAuthorize = requestAuthorize;
    }

    /**
     * Each read takes the next value in the stream, so one missing or extra read shifts every
     * later field. A boolean arrives as an int and is true only when that int is exactly 1.
     */
    public Doctor(Parcel in) {
        doctorName = in.readString();
        type = in.readInt() == 1;
        firstName = in.readString();
        lastName = in.readString();
        birthdate = in.readString();
        address = in.readString();
        phone = in.readString();
        mobile = in.readString();
        education = in.readString();
        specialty = in.readString();
        id = in.readString();
        experience = in.readString();
        clinic = in.readString();
        clinicLocation = in.readString();
        current = in.readString();
        freeppId = in.readString();
        // avatar sits after freeppId in the stream, not where the long constructor takes it; the
        // write at the matching point must keep the same position.
        avatar = in.readString();
        licenseNumber = in.readString();
        professional = in.readString();
        division = in.readString();
        language = in.readString();
        zone = in.readString();
        unreadMsg = in.readInt();
        favourite = in.readInt() == 1;
        lock = in.readInt() == 1;
        stopMessage = in.readInt() == 1;
        authorize = in.readInt() == 1;
        requestAuthorize = in.readInt() == 1;
        lastMsgTime = in.readLong();
        currentTitle = in.readString();
        isMissCall = in.readInt() == 1;
        // Weekdays run sunday to saturday here and in writeToParcel, which differs from the order
        // of the field declarations.
        sunday = in.readString();
        monday = in.readString();
        tuesday = in.readString();
        wednesday = in.readString();
        thursday = in.readString();
        friday = in.readString();
        saturday = in.readString();
        aboutMe = in.readString();
        urlVideo = in.readString();
        urlAudio = in.readString();
        urlBackgroundCover = in.readString();
        point = in.readInt();
        status = in.readInt();
        // The list comes after status and before enabled. createTypedArrayList returns null when a
        // null list was written.
        licenseList = in.createTypedArrayList(DoctorLicense.CREATOR);
        enabled = in.readInt() == 1;
    }

    /**
     * Builds the display name from the first and last name.
     * 
     * @return the formatted full name.
     */
    public final String getFullName() {
        // Both parts go to LocaleUtil.formatName, either of them possibly null; how they are
        // joined is decided there.
        return LocaleUtil.formatName(firstName, lastName);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor or other object that needs a content
        // flag.
        return 0;
    }

    @Override
    public String toString() {
        // Labels are fixed text with their own spelling, for example first_name for firstName, so
        // renaming a field does not change this output. licenseList prints through the list's own
        // toString.
        return "Doctor{" + "doctername='" + doctorName + '\'' + ", type=" + type + ", first_name='" + firstName
                + '\'' + ", last_name='" + lastName + '\'' + ", birthdate='" + birthdate + '\'' + ", address='"
                + address + '\'' + ", phone='" + phone + '\'' + ", mobile='" + mobile + '\'' + ", education='"
                + education + '\'' + ", specialty='" + specialty + '\'' + ", id='" + id + '\'' + ", experience='"
                + experience + '\'' + ", clinic='" + clinic + '\'' + ", clinic_location='" + clinicLocation + '\''
                + ", current='" + current + '\'' + ", freepp_id='" + freeppId + '\'' + ", avatar='" + avatar + '\''
                + ", license_number='" + licenseNumber + '\'' + ", professional='" + professional + '\''
                + ", division='" + division + '\'' + ", language='" + language + '\'' + ", zone='" + zone + '\''
                + ", unreadMsg=" + unreadMsg + ", favourite=" + favourite + ", lock=" + lock
                + ", stopMessage=" + stopMessage + ", authorize=" + authorize + ", request_authorize="
                + requestAuthorize + ", lastMsgTime=" + lastMsgTime + ", currentTitle='" + currentTitle
                + '\'' + ", isMissCall=" + isMissCall + ", sunday='" + sunday + '\'' + ", monday='"
                + monday + '\'' + ", tuesday='" + tuesday + '\'' + ", wednesday='" + wednesday + '\''
                + ", thursday='" + thursday + '\'' + ", friday='" + friday + '\'' + ", saturday='"
                + saturday + '\'' + ", aboutMe='" + aboutMe + '\'' + ", urlVideo='" + urlVideo + '\''
                + ", urlAudio='" + urlAudio + '\'' + ", urlBackgroundCover='" + urlBackgroundCover + '\''
                + ", point=" + point +
                ", licenseList=" + licenseList +
                ", status=" + status +
                '}';
    }

    /*
     * (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(doctorName);
        // Booleans are written as 1 or 0 so that the reader's == 1 test restores them.
        dest.writeInt(type ? 1 : 0);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(birthdate);
        dest.writeString(address);
        dest.writeString(phone);
        dest.writeString(mobile);
        dest.writeString(education);
        dest.writeString(specialty);
        dest.writeString(id);
        dest.writeString(experience);
        dest.writeString(clinic);
        dest.writeString(clinicLocation);
        dest.writeString(current);
        dest.writeString(freeppId);
        dest.writeString(avatar);
        dest.writeString(licenseNumber);
        dest.writeString(professional);
        dest.writeString(division);
        dest.writeString(language);
        dest.writeString(zone);
        dest.writeInt(unreadMsg);
        dest.writeInt(favourite ? 1 : 0);
        dest.writeInt(lock ? 1 : 0);
        dest.writeInt(stopMessage ? 1 : 0);
        dest.writeInt(authorize ? 1 : 0);
        dest.writeInt(requestAuthorize ? 1 : 0);
        dest.writeLong(lastMsgTime);
        dest.writeString(currentTitle);
        dest.writeInt(isMissCall ? 1 : 0);
        dest.writeString(sunday);
        dest.writeString(monday);
        dest.writeString(tuesday);
        dest.writeString(wednesday);
        dest.writeString(thursday);
        dest.writeString(friday);
        dest.writeString(saturday);
        dest.writeString(aboutMe);
        dest.writeString(urlVideo);
        dest.writeString(urlAudio);
        dest.writeString(urlBackgroundCover);
        dest.writeInt(point);
        dest.writeInt(status);
        // writeTypedList writes a count and then each element through its own writeToParcel, or -1
        // for a null list.
        dest.writeTypedList(licenseList);
        // enabled is the last value in the stream, after the license list.
        dest.writeInt(enabled ? 1 : 0);
    }
}
