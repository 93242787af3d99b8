package unnamed;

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
        // A new dialog is built on every click, and its views replace any references the activity
        // held from an earlier one.
        final Dialog dialog = new Dialog(activity);
        // The title feature must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own background visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(2130903247);

        // These lookups need the content view set above; an id that is not in that layout yields
        // null.
        CalculatorIBWActivity.setIbwView(activity, (TextView) dialog.findViewById(2131428424));
        CalculatorIBWActivity.setLowerView(activity, (TextView) dialog.findViewById(2131428425));
        CalculatorIBWActivity.setUpperView(activity, (TextView) dialog.findViewById(2131428426));
        CalculatorIBWActivity.setAdjustedView(activity, (TextView) dialog.findViewById(2131428427));
        CalculatorIBWActivity.setRangeView(activity, (TextView) dialog.findViewById(2131428428));
        CalculatorIBWActivity.setNoteView(activity, (TextView) dialog.findViewById(2131428429));
        CalculatorIBWActivity.setExtraView(activity, (TextView) dialog.findViewById(2131428423));

        // The note line stays hidden in this dialog, and only the upper line gets its own text
        // color.
        CalculatorIBWActivity.getNoteView(activity).setVisibility(View.GONE);
        CalculatorIBWActivity.getIbwView(activity).setText(activity.getResources().getString(2131100282));
        CalculatorIBWActivity.getLowerView(activity).setText(activity.getResources().getString(2131100281));
        CalculatorIBWActivity.getUpperView(activity).setText(activity.getResources().getString(2131100278));
        CalculatorIBWActivity.getAdjustedView(activity).setText(activity.getResources().getString(2131100280));
        CalculatorIBWActivity.getRangeView(activity).setText(activity.getResources().getString(2131100279));
        CalculatorIBWActivity.getExtraView(activity).setText(activity.getResources().getString(2131099757));
        CalculatorIBWActivity.getUpperView(activity).setTextColor(activity.getResources().getColor(2131361947));
        dialog.show();
    }
}
