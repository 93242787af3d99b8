/*
 * Lets the user pick up to ten device images. It reads MediaStore images sorted newest-modified
 * first and groups them into albums by bucket id. An "All" album holding every image is placed at
 * index 0. A popup lists the albums, and the grid shows the album picked there. Confirming sends
 * the chosen image ids to listener.onData, while closing calls listener.onComplete; both paths
 * clear the selection and hide the fragment. The albums, selectedImages, selectedCount and
 * gridAdapter state is shared by the handlers. It relies on onAttach setting context and
 * onCreateView finding the views before onActivityCreated builds albums and shows one.
 */
package vn.elvefen.gongyi_member.fragments;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataBundle;
import unnamed.DataCallback;
import unnamed.GalleryDismissListener;
import unnamed.GalleryFolderAdapter;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryTouchActionListener;
import unnamed.GalleryTouchDismissListener;
import unnamed.ImageGridAdapter;
import unnamed.GalleryImage;

import vn.elvefen.gongyi_member.R;

public class GalleryFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final String TAG = GalleryFragment.class.getSimpleName();
    /**
     * Set in onAttach. It is used for the MediaStore query, toasts and adapters, and is cast to
     * FragmentActivity in hideFragment.
     */
    public Context context;

    private GridView gridView;
    private ImageView closeButton;
    private ImageView selectIcon;
    private TextView folderLabel;
    private RelativeLayout folderBar;
    private PopupWindow popupWindow;
    private ImageGridAdapter gridAdapter;
    /**
     * Public and assigned by outside code. It must be set before the close or confirm icons are
     * tapped, since both call it without a null check.
     */
    public DataCallback listener;
    private GalleryFolderAdapter albumAdapter;
    /**
     * Index 0 is the "All" album; each following entry holds one bucket's image ids and
     * orientations.
     */
    private ArrayList<DataBundle> albums;
    /**
     * Number of currently picked images. onItemClick keeps it at 10 or below, and clearSelection
     * resets it to 0.
     */
    public int selectedCount;
    /**
     * Picked images in the order they were tapped; this order becomes the order of the ids passed
     * to onData.
     */
    private ArrayList<GalleryImage> selectedImages;

    public GalleryFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // albums and albumIds grow together while rows are read, so a bucket id's position in
        // albumIds is its album's position in albums. albumIcons and albumOrientations collect
        // every row for the "All" album.
        albums = new ArrayList<>();
        List<Integer> albumIds = new ArrayList<>();
        List<GalleryImage> albumIcons = new ArrayList<>();
        List<Integer> albumOrientations = new ArrayList<>();

        // Get latest icons for folders
        Cursor iconCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.BUCKET_ID, MediaStore.Images.Media._ID, MediaStore.Images.Media.ORIENTATION},
                "1) GROUP BY 1,(2", null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");

        // A null cursor leaves only the empty "All" album.
        if (iconCursor != null) {
            int nameColumn = iconCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int folderColumn = iconCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
            int idColumn = iconCursor.getColumnIndex(MediaStore.Images.Media._ID);
            int orientationColumn = iconCursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);

            while (iconCursor.moveToNext()) {
                DataBundle album = new DataBundle();
                // The bucket id is read as an int and kept in album.count, which acts as the key
                // looked up in albumIds.
                long selectedId = iconCursor.getInt(folderColumn);
                album.count = (int) selectedId;

                // Every row goes into the "All" list, whatever its bucket, in newest-first order.
                albumIcons.add(new GalleryImage(getActivity(), iconCursor.getString(nameColumn), "1", true, iconCursor.getLong(idColumn), iconCursor.getInt(orientationColumn)));
                albumOrientations.add(iconCursor.getInt(orientationColumn));

                // Example with rows from buckets A, B, A: albumIds becomes [A, B], and the third
                // row's id and orientation are appended to albums[0].
                if (albumIds.contains(album.count)) {
                    DataBundle bundle = albums.get(albumIds.indexOf(album.count));
                    bundle.ids.add(iconCursor.getLong(idColumn));
                    bundle.codes.add(iconCursor.getInt(orientationColumn));
                } else {
                    // The first row seen for a bucket is its newest image, so its image id becomes
                    // the album's timestamp and first entry.
                    String bucketName = iconCursor.getString(nameColumn);
                    albumIds.add((int) selectedId);
                    album.title = bucketName;
                    album.timestamp = iconCursor.getLong(idColumn);
                    album.ids.add(album.timestamp);
                    album.codes.add(iconCursor.getInt(orientationColumn));
                    album.selected = false;
                    albums.add(album);
                }
            }

            iconCursor.close();
        }

        DataBundle allAlbum = new DataBundle();
        allAlbum.items = albumIcons;
        allAlbum.title = "All";
        // The timestamp stays unset when there are no images. Otherwise it takes imageId of the
        // first, newest, entry.
        if (albumIcons.size() > 0) {
            allAlbum.timestamp = albumIcons.get(0).imageId;
        }
        allAlbum.codes = albumOrientations;
        allAlbum.selected = false;
        // Inserting at 0 shifts every bucket album up by one, so albumIds no longer lines up with
        // albums; it is not read after this point.
        albums.add(0, allAlbum);

        // Starts at 1 because "All" already has its items. Every other album gets one GalleryImage
        // per stored id.
        for (int i = 1; i < albums.size(); i++) {
            albums.get(i).items = getAlbumImages(i);
        }
        // The popup is built after every album's items are filled, since setupFolderPopup drops
        // albums whose lists are empty. showAlbum(0) then opens "All".
        setupFolderPopup();
        showAlbum(0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tvTitle:
                // A tap on the title toggles the album popup.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    // Open popupwindow
                    popupWindow.setFocusable(true);
                    popupWindow.setOutsideTouchable(true);
                    // The touch interceptor and dismiss listener both receive this fragment to act
                    // on it.
                    popupWindow.setTouchInterceptor(new GalleryTouchActionListener(this));
                    popupWindow.setOnDismissListener(new GalleryDismissListener(this));
                    folderLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sel, 0);
                    popupWindow.showAsDropDown(view, 0, 0);
                }
                break;
            case R.id.ivClose:
                // Close discards any picks before telling the listener it finished and hiding the
                // fragment.
                clearSelection();
                listener.onComplete();
                hideFragment();
                break;
            case R.id.ivSelectIcon:
                // With no picks, this block is skipped and only the icon is reset to check_off.
                if (selectedImages.size() > 0) {
                    selectIcon.setImageResource(R.drawable.check_on);
                    if (selectedImages.size() == 0) {
                        clearSelection();
                        listener.onComplete();
                        hideFragment();
                    } else {
                        // Example: three selections give arrays of length 3, filled from imageId
                        // and orientation in selection order.
                        long[] imagesPath = new long[selectedImages.size()];
                        int[] code = new int[selectedImages.size()];

                        for (int i = 0; i < selectedImages.size(); i++) {
                            imagesPath[i] = selectedImages.get(i).imageId;
                            code[i] = selectedImages.get(i).orientation;
                        }

                        // The selection is cleared before onData, so the listener gets the array
                        // while the fragment's own lists are already empty.
                        selectedImages.clear();
                        clearSelection();
                        listener.onData(imagesPath);
                    }
                    // After delivering, the grid is reset again and the fragment hidden.
                    clearSelection();
                    hideFragment();

                }
                selectIcon.setImageResource(R.drawable.check_off);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);

        gridView = (GridView) view.findViewById(R.id.gvGridView);

        closeButton = (ImageView) view.findViewById(R.id.ivClose);
        selectIcon = (ImageView) view.findViewById(R.id.ivSelectIcon);
        folderLabel = (TextView) view.findViewById(R.id.tvTitle);
        folderBar = (RelativeLayout) view.findViewById(R.id.rlTitleLayout);
        selectIcon.setImageResource(R.drawable.check_off);
        folderLabel.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        selectIcon.setOnClickListener(this);
        folderBar.setOnClickListener(this);

        selectedImages = new ArrayList<>();

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // This local view is the tapped cell's tick mark; this.selectIcon is the confirm icon in
        // the title bar.
        ImageView selectIcon = (ImageView) view.findViewById(R.id.ivDone);

        // Max selection 10 imgs
        if (selectedCount <= 10) {

            // Check if img is selected or not
            if (!gridAdapter.items.get(i).selected) {
                // Img not selected yet
                gridAdapter.items.get(i).selected = true;
                // The item's selected flag lives in the shared GalleryImage, so it persists across
                // album switches until clearSelection.
                selectIcon.setVisibility(View.VISIBLE);
                selectedImages.add(gridAdapter.items.get(i));
                this.selectIcon.setImageResource(R.drawable.check_on);
                selectedCount++;

                // Example: with 10 already picked, tapping an 11th image adds it, raises the count
                // to 11, shows the limit toast, then undoes the add and returns to 10.
                if (selectedCount > 10) {
                    Toast.makeText(context, getString(R.string.gallery2_max_alert), Toast.LENGTH_SHORT).show();
                    gridAdapter.items.get(i).selected = false;
                    selectIcon.setVisibility(View.GONE);
                    selectedImages.remove(gridAdapter.items.get(i));
                    selectedCount--;
                    new String("Gallery2: " + selectedCount);
                    if (selectedImages.size() == 0) {
                        this.selectIcon.setImageResource(R.drawable.check_off);
                    }
                }
            } else { // Img already selected
                // Tapping a picked image unpicks it; the confirm icon turns off when none remain.
                gridAdapter.items.get(i).selected = false;
                selectIcon.setVisibility(View.GONE);
                selectedImages.remove(gridAdapter.items.get(i));
                selectedCount--;
                if (selectedImages.size() == 0) {
                    this.selectIcon.setImageResource(R.drawable.check_off);
                }
            }
        }
    }

    /**
     * These static accessors let helper listeners built with this fragment reach its title label,
     * popup, album list and showAlbum.
     */
    public static TextView getFolderLabel(GalleryFragment fragment) {
        return fragment.folderLabel;
    }

    public static void openAlbum(GalleryFragment fragment, int albumIndex) {
        fragment.showAlbum(albumIndex);
    }

    public static PopupWindow getFolderPopup(GalleryFragment fragment) {
        return fragment.popupWindow;
    }

    public static ArrayList getAlbums(GalleryFragment fragment) {
        return fragment.albums;
    }

    /**
     * Builds a full-width popup from popup_window with a transparent background. The folder
     * adapter wraps the same albums list, so removals here also change what it shows.
     */
    private void setupFolderPopup() {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_window, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ListView listView = (ListView) popupView.findViewById(R.id.lvListAlbum);
        LinearLayout transparentBody = (LinearLayout) popupView.findViewById(R.id.llbody);
        albumAdapter = new GalleryFolderAdapter(context, albums);

        for (int i = 0; i < albums.size(); i++) {
            // Albums with no items are dropped from the list.
            if (albums.get(i).items.size() <= 0) {
                albums.remove(i);
            }
        }

        // The adapter is attached only when at least one album remains.
        if (albums.size() > 0) {
            listView.setAdapter(albumAdapter);
        }
        // Click selected folder
        listView.setOnItemClickListener(new GalleryItemClickListener(this));
        // Touches on the see-through area of the popup go to a listener that can dismiss it.
        transparentBody.setOnTouchListener(new GalleryTouchDismissListener(this));
    }

    /**
     * Marks only albumIndex as selected and refreshes the popup list. It then puts a new grid
     * adapter over that album's items.
     */
    private void showAlbum(int albumIndex) {

        for (int i = 0; i < albums.size(); i++) {
            if (i == albumIndex) {
                albums.get(i).selected = true;
            } else {
                albums.get(i).selected = false;
            }
        }

        if (albumAdapter != null) {
            albumAdapter.notifyDataSetChanged();
        }

        // The grid is looked up again through getView(), so this needs the fragment's view to
        // exist.
        gridView = (GridView) getView().findViewById(R.id.gvGridView);
        if (albums.size() > 0) {
            // Each switch makes a new adapter, but the picked flags stay on the shared
            // GalleryImage objects.
            gridAdapter = new ImageGridAdapter(context, albums.get(albumIndex).items, gridView);
            gridView.setAdapter(gridAdapter);
            gridView.setOnItemClickListener(this);
        }
    }

    // Get images based-on album orders
    private List<GalleryImage> getAlbumImages(int albumIndex) {
        // ids and codes were appended together, so each index pairs an image id with its
        // orientation.
        List<GalleryImage> cursorOut = new ArrayList<>();
        DataBundle album = albums.get(albumIndex);
        List<Long> ids = album.ids;
        List<Integer> codes = album.codes;

        for (int i = 0; i < ids.size(); i++) {
            GalleryImage temp = new GalleryImage(getActivity(), "dev", "dev", false, ids.get(i), codes.get(i));
            cursorOut.add(temp);
        }
        return cursorOut;
    }

    /**
     * Items of every album are reset. The albums check matters because
     * gridAdapter exists only once an album has been shown.
     */
    public final void clearSelection() {
        // The guard keeps the reset from running when there are no albums.
        if (albums.size() > 0) {
            for (int a = 0; a < albums.size(); a++) {
                List<GalleryImage> items = albums.get(a).items;
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).selected) {
                        items.get(i).selected = false;
                    }
                }
            }
            // Resetting the list and the counter lets onItemClick count from zero again.
            selectedImages.clear();
            selectedCount = 0;
            this.selectIcon.setImageResource(R.drawable.check_off);
            // Redraws the current grid so that no tick marks stay visible.
            gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The fragment is hidden, not removed, so its albums and views are kept for the next show.
     * commitAllowingStateLoss still commits after the activity has saved state, and that hide can
     * be lost if the activity is restored.
     */
    public final void hideFragment() {
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        transaction.hide(this);
        transaction.commitAllowingStateLoss();
    }
}
