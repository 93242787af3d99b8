/*
 * Validates each change to the weight field and keeps the BMI field in step with it. It shares
 * weightKg, heightCm and bmi on HealthFileActivity2 with HeightTextWatcher, so each watcher
 * combines its own new value with the other's last accepted one. A blank or unparseable entry only
 * empties BMI, while an out-of-range value also brings up a message and clears the weight field.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormat;

import vn.elvefen.gongyi_member.activity.HealthFileActivity2;

/**
 * Recomputes BMI whenever the weight text changes, keeping weight in weightKg and height in heightCm.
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
                // If parsing fails, weightKg keeps its previous value, so a later height change
                // still uses the last good weight.
                activity.weightKg = Float.valueOf(HealthFileActivity2.getWeightInput(activity).getText().toString().trim());
            } catch (NumberFormatException e) {
                HealthFileActivity2.getBmiInput(activity).setText("");
                return;
            }
            // Weight must be in (0, 500]; otherwise weightKg is reset to 0, a message is shown, and
            // weight and BMI are cleared.
            if(activity.weightKg <=0 || activity.weightKg > 500){
                activity.weightKg = 0;
                HealthFileActivity2.showMessageDialog(activity,
                        activity.getString(R.string.weight_text_watcher_show_message_dialog));
                HealthFileActivity2.getBmiInput(activity).setText("");
                // Clearing the weight fires this watcher again with blank text, which empties BMI
                // again. weightKg stays 0 until a valid weight is typed.
                HealthFileActivity2.getWeightInput(activity).setText("");
            } else {
                // bmi holds the computed BMI, and a result of 0 leaves the BMI field blank.
                activity.bmi = HealthFileActivity2.calculateBmi(activity.weightKg, activity.heightCm);
                if (activity.bmi != 0) {
                    DecimalFormat myFormatter = new DecimalFormat("#.##");
                    try {
                        // The bmi value is rounded to one decimal: 24.68 becomes round(246.8) =
                        // 247, and 247 / 10 gives 24.7.
                        activity.bmi = Math.round(activity.bmi * 10.0f) / 10.0f;
                        HealthFileActivity2.getBmiInput(activity).setText(""+activity.bmi );
                    } catch (NumberFormatException e) {
                        activity.bmi = 0;
                        HealthFileActivity2.getBmiInput(activity).setText(""+activity.bmi );
                    }
                } else {
                    HealthFileActivity2.getBmiInput(activity).setText("");
                }
            }
        }
        
        // This check runs after every branch, so an empty height field always leaves BMI blank,
        // even when a value was just computed with an older heightCm.
        if (HealthFileActivity2.getHeightInput(activity).getText().toString().trim()
                .equals("")) {
            HealthFileActivity2.getBmiInput(activity).setText("");
        }
    }
    
}
