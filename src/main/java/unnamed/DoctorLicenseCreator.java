/*
 * Parcelable creator that rebuilds a DoctorLicense through its Parcel constructor and gives typed
 * DoctorLicense arrays for unparcelling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import vn.elvefen.gongyi_member.object.DoctorLicense;

public final class DoctorLicenseCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		return new DoctorLicense(source);
	}

	@Override
	public final Object[] newArray(int size) {
		return new DoctorLicense[size];
	}

}
