/*
 * Editor action listener for the doctor search box. It hides the keyboard on any action and
 * returns true, marking the action as consumed so the default handling does not run.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import vn.elvefen.gongyi_member.activity.ListDoctorActivity2;

public final class SearchSubmitListener implements TextView.OnEditorActionListener {
    public SearchSubmitListener(ListDoctorActivity2 paramListDoctorActivity2) {
        this.activity = paramListDoctorActivity2;
    }

    public final boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent) {
        AppUtils.hideKeyboard(activity);
        return true;
    }

    final ListDoctorActivity2 activity;
}
