/*
 * Touch listener that, for one specific action code, closes the gallery folder popup, restores the
 * folder label's icon and consumes the event; every other touch is passed on by returning false.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.MotionEvent;
import android.view.View;

import vn.elvefen.gongyi_member.fragments.GalleryFragment;

public final class GalleryTouchActionListener implements View.OnTouchListener {
    final GalleryFragment fragment;

    public GalleryTouchActionListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == 4) {
            GalleryFragment.getFolderPopup(this.fragment).dismiss();
            GalleryFragment.getFolderLabel(this.fragment).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_gallery_dismiss_folder_label, 0);
            return true;
        }
        return false;
    }
}
