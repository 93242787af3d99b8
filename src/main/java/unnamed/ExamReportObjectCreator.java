/*
 * Parcelable creator that rebuilds an ExamReportObject through its Parcel constructor and gives
 * typed ExamReportObject arrays for unparcelling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import vn.elvefen.gongyi_member.object.ExamReportObject;

public final class ExamReportObjectCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		return new ExamReportObject(source);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ExamReportObject[size];
	}

}
