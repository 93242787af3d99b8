/*
 * Shows an information dialog listing the bands used by WhrCalculateClickListener: three lines for
 * each threshold set, each built from a result text resource and a range. Each click builds a new
 * Dialog and stores its six TextViews on the activity through the setters, then fills them through
 * the matching getters. After a click, those activity fields refer to the newest dialog.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import vn.elvefen.gongyi_member.activity.CalculatorWHRActivity;

public final class WhrInfoClickListener
        implements View.OnClickListener
{

    final CalculatorWHRActivity activity;

    public WhrInfoClickListener(CalculatorWHRActivity calculatorwhractivity)
    {
        activity = calculatorwhractivity;
    }

    @Override
    public void onClick(View view)
    {
        Dialog dialog = new Dialog(activity);
        // Feature 1 is Window.FEATURE_NO_TITLE and has to be requested before setContentView;
        // ColorDrawable(0) gives a fully transparent window background.
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_whr_info);
        // Each id is paired with one setter here, and the lines below reach the views only through
        // these pairs, so changing a pairing moves a line into another view.
        CalculatorWHRActivity.setRatingView(activity, (TextView)dialog.findViewById(R.id.ibw_view));
        CalculatorWHRActivity.setAdviceView(activity, (TextView)dialog.findViewById(R.id.lower_view));
        CalculatorWHRActivity.setWaistValueView(activity, (TextView)dialog.findViewById(R.id.ibw_info_upper_view));
        CalculatorWHRActivity.setHipValueView(activity, (TextView)dialog.findViewById(R.id.adjusted_view));
        CalculatorWHRActivity.setWaistLabel(activity, (TextView)dialog.findViewById(R.id.range_view));
        CalculatorWHRActivity.setHipLabel(activity, (TextView)dialog.findViewById(R.id.ibw_info_note_view));
        CalculatorWHRActivity.getRatingView(activity).setText((new StringBuilder()).append(activity.getResources().getString(R.string.whr_calculate_ratio_view_2)).append(" : ").append("\u2266 0.95").toString());
        // The printed ranges are rounded to two decimals while the calculator compares unrounded
        // values; for example 0.955 falls in the middle band even though this text starts at 0.96.
        CalculatorWHRActivity.getAdviceView(activity).setText((new StringBuilder()).append(activity.getResources().getString(R.string.whr_calculate_ratio_view_3)).append(" : ").append("0.96 ~ 1.0").toString());
        CalculatorWHRActivity.getWaistValueView(activity).setText((new StringBuilder()).append(activity.getResources().getString(R.string.whr_calculate_ratio_view)).append(" : ").append("> 1.0").toString());
        CalculatorWHRActivity.getHipValueView(activity).setText((new StringBuilder()).append(activity.getResources().getString(R.string.whr_calculate_ratio_view_2)).append(" : ").append("\u2266 0.80").toString());
        CalculatorWHRActivity.getWaistLabel(activity).setText((new StringBuilder()).append(activity.getResources().getString(R.string.whr_calculate_ratio_view_3)).append(" : ").append("0.81 ~ 0.85").toString());
        CalculatorWHRActivity.getHipLabel(activity).setText((new StringBuilder()).append(activity.getResources().getString(R.string.whr_calculate_ratio_view)).append(" : ").append("> 0.85").toString());
        dialog.show();
    }
}
