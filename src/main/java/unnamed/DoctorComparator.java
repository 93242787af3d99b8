/*
 * Orders Doctor objects so favourites come first, then by lastMsgTime with the newest first.
 */
package unnamed;

import java.util.Comparator;

import vn.elvefen.gongyi_member.object.Doctor;

public final class DoctorComparator implements Comparator {

	@Override
	public final int compare(Object lhs, Object rhs) {

		// Both arguments must be Doctor, or the cast throws ClassCastException.
		Doctor lhsMember = (Doctor) lhs;
		Doctor rhsMember = (Doctor) rhs;

		if (lhsMember.favourite && !rhsMember.favourite) {
			return -1;
		}

		if (!lhsMember.favourite && rhsMember.favourite) {
			return 1;
		}

		// Sort by timestamp
		if (lhsMember.lastMsgTime == rhsMember.lastMsgTime) {
			return 0;
		}
		// A larger time sorts earlier: lhs 200 against rhs 100 returns -1, so lhs comes first.
		return lhsMember.lastMsgTime < rhsMember.lastMsgTime ? 1 : -1;

	}

	@Override
	public final boolean equals(Object object) {
		return false;
	}

}
