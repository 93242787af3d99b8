package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.BodyMassActivity;

/**
 * Confirm button of the body mass screen: closes it, like the other calculators' confirm buttons.
 */
public final class BodyMassConfirmListener implements View.OnClickListener {
    final BodyMassActivity activity;

    public BodyMassConfirmListener(BodyMassActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
