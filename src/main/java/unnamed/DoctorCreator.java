/*
 * Parcelable creator that rebuilds a Doctor through its Parcel constructor and gives typed Doctor
 * arrays for unparcelling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import vn.elvefen.gongyi_member.object.Doctor;

public final class DoctorCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		return new Doctor(source);
	}

	@Override
	public final Object[] newArray(int size) {
		return new Doctor[size];
	}

}
