package unnamed;

import vn.elvefen.gongyi_member.R;
import android.annotation.SuppressLint;
import android.content.res.Resources;

import vn.elvefen.gongyi_member.activity.EditProfileActivity2;

/**
 * This class will listen to user scroll event, as a result, the top panel will be sifted along the way accordingly.
 *
 */
public final class ProfileScrollListener implements ValueChangeListener {

    /**
     * The parent activity reference.
     */
    final EditProfileActivity2 activity;

    /**
     * Constructs a new profile screen value change listener.
     *
     * @param act the parent activity
     */
    public ProfileScrollListener(final EditProfileActivity2 act) {
        this.activity = act;
    }

    /**
     * Moves the header against the scroll, clamped between fully hidden (minus its height) and its
     * rest position 0.
     */
    @SuppressLint("NewApi")
    @Override
    public final void onValueChanged(final int newValue, final int previousValue) {
        //scroll delta
        final int movement = newValue - previousValue;
        final Resources res = activity.getResources();

        // The threshold dimension is converted to pixels and truncated. Downward movement is
        // ignored until newValue reaches it.
        final int threshHold = (int) res.getDimension(R.dimen.profile_scroll_thresh_hold);

        //moving down while still below the threshold leaves the header as it is
        if (movement > 0 && newValue < threshHold) {
            return;
        }

        //get expected translation position
        float current = EditProfileActivity2.getHeaderLayout(activity).getTranslationY();
        // Example with header height 200 at 0: a scroll from 300 to 420 gives -120. A move to 520
        // gives -220, clamped to -200. Scrolling back up by 50 gives -150.
        current -= movement;

        if (current < -EditProfileActivity2.getHeaderLayout(activity).getHeight()) {
            current = -EditProfileActivity2.getHeaderLayout(activity).getHeight();
        } else if (current > 0) {
            current = 0;
        }
        EditProfileActivity2.getHeaderLayout(activity).setTranslationY(current);
    }

}
