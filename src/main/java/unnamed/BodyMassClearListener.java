/*
 * On each click a new dialog is built from dialog_bmi_info. Its six text views are stored in the
 * activity through static setters, and the value view is then read back from the activity to be
 * filled.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.BodyMassActivity;

/**
 * Info button of the body mass screen: shows the BMI info dialog, whose value line holds the last
 * computed index. Its other lines keep the layout's texts.
 */
public final class BodyMassClearListener implements View.OnClickListener {
    final BodyMassActivity activity;

    public BodyMassClearListener(BodyMassActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the layout draw its own background instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The content view must be set before the findViewById calls below, or they find nothing
        // and store null.
        dialog.setContentView(R.layout.dialog_bmi_info);

        // Each setter overwrites the activity's reference, so the getters afterwards return this
        // dialog's views.
        BodyMassActivity.setValueView(activity, (TextView) dialog.findViewById(R.id.ibw_view));
        BodyMassActivity.setCategoryView(activity, (TextView) dialog.findViewById(R.id.lower_view));
        BodyMassActivity.setRangeView(activity, (TextView) dialog.findViewById(R.id.ibw_info_upper_view));
        BodyMassActivity.setIdealWeightView(activity, (TextView) dialog.findViewById(R.id.adjusted_view));
        BodyMassActivity.setNoteView(activity, (TextView) dialog.findViewById(R.id.range_view));
        BodyMassActivity.setAdviceView(activity, (TextView) dialog.findViewById(R.id.ibw_info_note_view));

        // getBmi is null until BodyMassResultListener has computed an index; then, for example,
        // 22.857 shows as 22.9, and a locale's decimal comma becomes a dot.
        if (BodyMassActivity.getBmi(activity) != null) {
            BodyMassActivity.getValueView(activity).setText(String.format("%.1f", BodyMassActivity.getBmi(activity)).replace(",", "."));
        }
        dialog.show();
    }
}
