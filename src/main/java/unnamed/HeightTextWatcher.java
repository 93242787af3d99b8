/*
 * Validates the height field on each change and keeps the BMI field in step with it. It shares
 * heightCm, weightKg and bmi on HealthFileActivity2 with WeightTextWatcher. Text that parses as a
 * float is stored in heightCm, and a blank height or weight field empties BMI, because both values
 * are needed.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormat;

import vn.elvefen.gongyi_member.activity.HealthFileActivity2;

/**
 * Mirror of the weight watcher: recomputes BMI when the height changes, keeping height in heightCm.
 */
public final class HeightTextWatcher implements TextWatcher{

    final HealthFileActivity2 activity;

    public HeightTextWatcher(HealthFileActivity2 activity) {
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
        if (s.equals("") || HealthFileActivity2.getHeightInput(activity).getText().toString().trim()
                    .equals("")) {
            HealthFileActivity2.getBmiInput(activity).setText("");
        
        } else {
            try {
                // Text that does not parse, such as a lone ".", clears BMI and returns early.
                // heightCm then keeps its previous value, because the assignment never happens.
                activity.heightCm = Float.valueOf(HealthFileActivity2.getHeightInput(activity).getText().toString().trim());
            } catch (NumberFormatException e) {
                HealthFileActivity2.getBmiInput(activity).setText("");
                return;
            }
            
            // Height must be in (0, 500]; otherwise heightCm is reset to 0, a message is shown, and
            // height and BMI are cleared.
            if(activity.heightCm <=0 || activity.heightCm > 500){
                activity.heightCm = 0;
                HealthFileActivity2.showMessageDialog(activity,
                        activity.getString(R.string.height_text_watcher_show_message_dialog));
                HealthFileActivity2.getBmiInput(activity).setText("");
                // Emptying the height text fires this watcher again, which takes the blank branch
                // and clears BMI once more.
                HealthFileActivity2.getHeightInput(activity).setText("");
            } else {
                // Uses the last accepted weight in weightKg together with the new height.
                activity.bmi = HealthFileActivity2.calculateBmi(activity.weightKg, activity.heightCm);
                // A result such as 22.857 is rounded to one decimal: round(228.57) is 229, and 229
                // / 10 gives 22.9, which is shown. A result of 0 leaves the field blank.
                if (activity.bmi != 0) {
                    DecimalFormat myFormatter = new DecimalFormat("#.##");
                    activity.bmi = Math.round(activity.bmi * 10.0f) / 10.0f;
                    HealthFileActivity2.getBmiInput(activity).setText(""+activity.bmi );
                } else {
                    HealthFileActivity2.getBmiInput(activity).setText("");
                }
            }
        }
        
        // This check runs after every branch, so a blank weight field always ends with an empty
        // BMI, even when a value was just computed from an older weightKg.
        if (HealthFileActivity2.getWeightInput(activity).getText().toString().trim()
                .equals("")) {
            HealthFileActivity2.getBmiInput(activity).setText("");
        }
    }
}
