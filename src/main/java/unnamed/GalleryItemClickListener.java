/*
 * Switches the gallery to the album tapped in the folder list. The label takes that album's title
 * and the dismissed-state icon, the current selection is cleared before the album opens, and the
 * folder popup closes.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.View;
import android.widget.AdapterView;

import vn.elvefen.gongyi_member.fragments.GalleryFragment;

public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    final GalleryFragment fragment;

    public GalleryItemClickListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        GalleryFragment.getFolderLabel(this.fragment).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_gallery_dismiss_folder_label, 0);
        // position indexes the fragment's album list directly, so the list adapter must show
        // albums in the same order.
        GalleryFragment.getFolderLabel(this.fragment).setText(((DataBundle) GalleryFragment.getAlbums(this.fragment).get(position)).title);
        this.fragment.clearSelection();
        GalleryFragment.openAlbum(this.fragment, position);
        GalleryFragment.getFolderPopup(this.fragment).dismiss();
    }
}
