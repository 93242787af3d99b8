/*
 * A touch listener that, on any touch event, takes focus away from whichever of the seven
 * health-record inputs of HealthFileActivity2 holds it, then hides the soft keyboard. The seven
 * inputs are chief complaints, medical history, family history, allergies, height, BMI and weight.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import vn.elvefen.gongyi_member.activity.HealthFileActivity2;

public final class FocusClearTouchListener implements View.OnTouchListener {

    final HealthFileActivity2 activity;

    public FocusClearTouchListener(HealthFileActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (HealthFileActivity2.getChiefComplaintsInput(activity).hasFocus()) {
            HealthFileActivity2.getChiefComplaintsInput(activity).clearFocus();
        }
        if (HealthFileActivity2.getMedicalHistoryInput(activity).hasFocus()) {
            HealthFileActivity2.getMedicalHistoryInput(activity).clearFocus();
        }
        if (HealthFileActivity2.getFamilyHistoryInput(activity).hasFocus()) {
            HealthFileActivity2.getFamilyHistoryInput(activity).clearFocus();
        }
        if (HealthFileActivity2.getAllergiesInput(activity).hasFocus()) {
            HealthFileActivity2.getAllergiesInput(activity).clearFocus();
        }
        if (HealthFileActivity2.getHeightInput(activity).hasFocus()) {
            HealthFileActivity2.getHeightInput(activity).clearFocus();
        }
        if (HealthFileActivity2.getBmiInput(activity).hasFocus()) {
            HealthFileActivity2.getBmiInput(activity).clearFocus();
        }
        if (HealthFileActivity2.getWeightInput(activity).hasFocus()) {
            HealthFileActivity2.getWeightInput(activity).clearFocus();
        }

        AppUtils.hideKeyboard(activity);
        // Returning false leaves the event unconsumed, so the touched view still handles it as
        // usual; a tap on a button, for example, still reaches its click handling.
        return false;
    }
}
