/*
 * On every touch, including the first down event, closes the gallery folder popup and resets the
 * folder label's icon. It then returns false so the touch still reaches the view's normal
 * handling.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.MotionEvent;
import android.view.View;

import vn.elvefen.gongyi_member.fragments.GalleryFragment;

public final class GalleryTouchDismissListener implements View.OnTouchListener {
    final GalleryFragment fragment;

    public GalleryTouchDismissListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        GalleryFragment.getFolderPopup(this.fragment).dismiss();
        GalleryFragment.getFolderLabel(this.fragment).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_gallery_dismiss_folder_label, 0);
        return false;
    }
}
