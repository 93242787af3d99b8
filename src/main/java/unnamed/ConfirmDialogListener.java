/*
 * Built with either an activity or a fragment, the other left null. On click it dismisses the
 * dialog, then asks a camera app to write the photo to a fixed path and starts it for result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;

import java.io.File;

import vn.elvefen.gongyi_member.activity.EditProfileActivity2;
import vn.elvefen.gongyi_member.fragments.AskDoctorFragment;

/**
 * "From camera" button of the avatar dialog: closes the dialog and takes a photo into
 * AppUtils.beautyPhotoPath. The host's onActivityResult reads that file as request 8.
 */
public final class ConfirmDialogListener implements View.OnClickListener {
    public ConfirmDialogListener(EditProfileActivity2 activity, MessageDialog dialog) {
        this.activity = activity;
        this.fragment = null;
        this.dialog = dialog;
    }

    public ConfirmDialogListener(AskDoctorFragment fragment, MessageDialog dialog) {
        this.activity = null;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera saves the full picture to that file and the returned intent
        // may carry no data, so the host reads the file.
        capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppUtils.beautyPhotoPath)));
        // Starting from the fragment sends the result to the fragment's own onActivityResult, not
        // only to its activity's.
        if (fragment != null) {
            fragment.startActivityForResult(capture, 8);
        } else {
            activity.startActivityForResult(capture, 8);
        }
    }

    final Activity activity;
    final Fragment fragment;
    final MessageDialog dialog;
}
