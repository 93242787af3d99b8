/*
 * On each click it hides the keyboard, reads weight and height from the activity's inputs, stores
 * the index with setBmi for the info dialog and writes it to the status view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import vn.elvefen.gongyi_member.activity.BodyMassActivity;

/**
 * Computes the body mass index, weight in kg over the square of height in m, and shows it with one
 * decimal in the status view.
 */
public final class BodyMassResultListener implements View.OnClickListener {
    final BodyMassActivity activity;

    public BodyMassResultListener(BodyMassActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden even when the inputs below are then rejected.
        imm.hideSoftInputFromWindow(BodyMassActivity.getWeightInput(activity).getWindowToken(), 0);

        String weight = BodyMassActivity.getWeightInput(activity).getText().toString();
        String height = BodyMassActivity.getHeightInput(activity).getText().toString();
        // Empty or literal "0" inputs leave the stored index and the status text unchanged.
        if (weight.equals("") || height.equals("") || weight.equals("0") || height.equals("0")) {
            return;
        }

        // Example: 70 kg and 175 cm give 70 / (1.75 * 1.75) = 22.9.
        float meters;
        float kg;
        try {
            // Height is entered in cm and converted to m here; text such as "abc" throws, and the
            // click is ignored.
            meters = Float.valueOf(height) / 100f;
            kg = Float.valueOf(weight);
        } catch (NumberFormatException e) {
            return;
        }
        // Inputs like "0.0" or "00" pass the text check but parse to zero; this stops a division
        // by zero, which would store Infinity.
        if (meters == 0f) {
            return;
        }
        BodyMassActivity.setBmi(activity, kg / (meters * meters));

        // Formatting follows the default locale, so a decimal comma is replaced: 22,9 becomes
        // 22.9.
        String tmp = String.format("%.1f", BodyMassActivity.getBmi(activity)).replace(",", ".");
        BodyMassActivity.getStatusView(activity).setText(tmp);
    }
}
