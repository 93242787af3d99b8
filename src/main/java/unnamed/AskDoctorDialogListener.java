/*
 * Finishes the hosting activity, not just the dialog, when a dialog button routed to this listener
 * is pressed, whichever button it is.
 */
package unnamed;

import android.content.DialogInterface;

import vn.elvefen.gongyi_member.fragments.AskDoctorFragment;

public final class AskDoctorDialogListener implements DialogInterface.OnClickListener {
    final AskDoctorFragment fragment;

    public AskDoctorDialogListener(AskDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.getActivity().finish();
    }
}
