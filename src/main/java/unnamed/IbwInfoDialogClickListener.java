/*
 * Builds and shows a title-less info dialog from the dialog_ibw_info layout on each click. It
 * hands the dialog's seven text views to the activity through setters. It then reads them back
 * through the matching getters to fill them from string resources, hide the note view and color
 * the upper view.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import vn.elvefen.gongyi_member.activity.CalculatorIBWActivity;

public final class IbwInfoDialogClickListener implements View.OnClickListener {
    final CalculatorIBWActivity activity;

    public IbwInfoDialogClickListener(CalculatorIBWActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A new Dialog is made on every click, so each click replaces the view references held by
        // the activity with those of the newest dialog.
        final Dialog dialog = new Dialog(activity);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the layout's own drawing shows around its
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_ibw_info);

        // Each id must exist in the layout; otherwise findViewById gives null and the later calls
        // on that view throw.
        CalculatorIBWActivity.setIbwView(activity, (TextView) dialog.findViewById(R.id.ibw_view));
        CalculatorIBWActivity.setLowerView(activity, (TextView) dialog.findViewById(R.id.lower_view));
        CalculatorIBWActivity.setUpperView(activity, (TextView) dialog.findViewById(R.id.ibw_info_upper_view));
        CalculatorIBWActivity.setAdjustedView(activity, (TextView) dialog.findViewById(R.id.adjusted_view));
        CalculatorIBWActivity.setRangeView(activity, (TextView) dialog.findViewById(R.id.range_view));
        CalculatorIBWActivity.setNoteView(activity, (TextView) dialog.findViewById(R.id.ibw_info_note_view));
        CalculatorIBWActivity.setExtraView(activity, (TextView) dialog.findViewById(R.id.extra_view));

        CalculatorIBWActivity.getNoteView(activity).setVisibility(View.GONE);
        CalculatorIBWActivity.getIbwView(activity).setText(activity.getResources().getString(R.string.ibw_info_ibw_view));
        CalculatorIBWActivity.getLowerView(activity).setText(activity.getResources().getString(R.string.ibw_info_lower_view));
        CalculatorIBWActivity.getUpperView(activity).setText(activity.getResources().getString(R.string.ibw_info_upper_view));
        CalculatorIBWActivity.getAdjustedView(activity).setText(activity.getResources().getString(R.string.ibw_info_adjusted_view));
        CalculatorIBWActivity.getRangeView(activity).setText(activity.getResources().getString(R.string.ibw_info_range_view));
        CalculatorIBWActivity.getExtraView(activity).setText(activity.getResources().getString(R.string.ibw_info_extra_view));
        CalculatorIBWActivity.getUpperView(activity).setTextColor(activity.getResources().getColor(R.color.ibw_info_upper_view));
        dialog.show();
    }
}
