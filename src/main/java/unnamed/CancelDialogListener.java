package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;

import vn.elvefen.gongyi_member.activity.EditProfileActivity2;
import vn.elvefen.gongyi_member.fragments.AskDoctorFragment;

/**
 * "From library" button of the avatar dialog: closes the dialog and picks an image from the
 * gallery. The host's onActivityResult takes the pick as request 9.
 */
public final class CancelDialogListener implements View.OnClickListener {
    public CancelDialogListener(EditProfileActivity2 activity, MessageDialog dialog) {
        this.activity = activity;
        this.fragment = null;
        this.dialog = dialog;
    }

    public CancelDialogListener(AskDoctorFragment fragment, MessageDialog dialog) {
        this.activity = null;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (fragment != null) {
            fragment.startActivityForResult(pick, 9);
        } else {
            activity.startActivityForResult(pick, 9);
        }
    }

    final Activity activity;
    final Fragment fragment;
    final MessageDialog dialog;
}
