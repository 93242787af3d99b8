/*
 * Parcelable creator for ScrollableLayout's saved state. It rebuilds a state object through the
 * state's Parcel constructor and allocates typed arrays for array unparceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import vn.elvefen.gongyi_member.view.header_viewpager_utils.ScrollableLayout;

public final class ScrollableLayoutSavedStateCreator implements Parcelable.Creator {
    @Override
    public ScrollableLayout.ScrollableLayoutSavedState createFromParcel(Parcel in) {
        return new ScrollableLayout.ScrollableLayoutSavedState(in);
    }

    @Override
    public ScrollableLayout.ScrollableLayoutSavedState[] newArray(int size) {
        return new ScrollableLayout.ScrollableLayoutSavedState[size];
    }
}
