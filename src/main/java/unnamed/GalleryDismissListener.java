/*
 * When the popup this listener is registered on is dismissed, the gallery folder label gets the
 * dismissed-state icon as its right-hand drawable, and its other three sides are cleared.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.widget.PopupWindow;

import vn.elvefen.gongyi_member.fragments.GalleryFragment;

public final class GalleryDismissListener implements PopupWindow.OnDismissListener {
    final GalleryFragment fragment;

    public GalleryDismissListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        GalleryFragment.getFolderLabel(this.fragment).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_gallery_dismiss_folder_label, 0);
    }
}
