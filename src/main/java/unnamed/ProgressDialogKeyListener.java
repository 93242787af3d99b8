/*
 * Key listener for the progress dialog that consumes the back key, on both press and release, so
 * back does not dismiss the dialog; other keys go to default handling.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import vn.elvefen.gongyi_member.view.ProgressDialogFragment;

public final class ProgressDialogKeyListener implements DialogInterface.OnKeyListener{

    final ProgressDialogFragment fragment;

    public ProgressDialogKeyListener(ProgressDialogFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return i == KeyEvent.KEYCODE_BACK;
    }
}
