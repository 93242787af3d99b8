package unnamed;

import vn.elvefen.gongyi_member.R;
import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormat;

import vn.elvefen.gongyi_member.activity.HealthFileActivity2;

/**
 * Recomputes BMI whenever the weight text changes, keeping weight in startX and height in startY.
 */
public final class WeightTextWatcher implements TextWatcher{

    final HealthFileActivity2 activity;

    public WeightTextWatcher(HealthFileActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.equals("") || HealthFileActivity2.getWeightInput(activity).getText().toString().trim()
                    .equals("")) {
            HealthFileActivity2.getBmiInput(activity).setText("");
        } else {
            try {
                activity.startX = Float.valueOf(HealthFileActivity2.getWeightInput(activity).getText().toString().trim());
            } catch (NumberFormatException e) {
                HealthFileActivity2.getBmiInput(activity).setText("");
                return;
            }
            // Weight must be in (0, 500]; otherwise startX is reset to 0, a message is shown, and
            // weight and BMI are cleared.
            if(activity.startX <=0 || activity.startX > 500){
                activity.startX = 0;
                HealthFileActivity2.showMessageDialog(activity,
                        activity.getString(R.string.weight_text_watcher_show_message_dialog));
                HealthFileActivity2.getBmiInput(activity).setText("");
                // Clearing the weight runs this watcher again, and that run takes the empty-text
                // branch.
                HealthFileActivity2.getWeightInput(activity).setText("");
            } else {
                // startTime holds the computed BMI, and a result of 0 leaves the BMI field blank.
                activity.startTime = HealthFileActivity2.calculateBmi(activity.startX, activity.startY);
                if (activity.startTime != 0) {
                    DecimalFormat myFormatter = new DecimalFormat("#.##");
                    try {
                        // Rounds to one decimal, e.g. 22.857 becomes 228.57, then 229, then 22.9.
                        activity.startTime = Math.round(activity.startTime * 10.0f) / 10.0f;
                        HealthFileActivity2.getBmiInput(activity).setText(""+activity.startTime );
                    } catch (NumberFormatException e) {
                        activity.startTime = 0;
                        HealthFileActivity2.getBmiInput(activity).setText(""+activity.startTime );
                    }
                } else {
                    HealthFileActivity2.getBmiInput(activity).setText("");
                }
            }
        }
        
        // This runs after the branch above, so an empty height blanks BMI even when the weight was
        // accepted.
        if (HealthFileActivity2.getHeightInput(activity).getText().toString().trim()
                .equals("")) {
            HealthFileActivity2.getBmiInput(activity).setText("");
        }
    }
    
}
