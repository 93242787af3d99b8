/*
 * Runs a waist-to-hip ratio screen whose own code only builds the view and wires it up: onCreate
 * inflates the layout, keeps the soft keyboard hidden, looks up the buttons, inputs and labels,
 * and attaches five listener objects that each receive this activity. The listeners reach the
 * activity's private state through the static getter and setter pairs below, which take the
 * activity instance as their first argument. Several view fields and whrValue are never looked up
 * in onCreate, so they hold null until a listener stores a value through a setter.
 */
package vn.elvefen.gongyi_member.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.WhrCalculateClickListener;
import unnamed.WhrCloseClickListener;
import unnamed.WhrGenderFemaleClickListener;
import unnamed.WhrGenderMaleClickListener;
import unnamed.WhrInfoClickListener;

import vn.elvefen.gongyi_member.R;

public class CalculatorWHRActivity extends Activity {

    /**
     * Both buttons are used only in onCreate, to attach their listeners; nothing else here reads
     * them.
     */
    private Button clearButton, calculateButton;
    private EditText waistInput, hipInput;
    /**
     * Boxed Float, so it stays null until setWhrValue runs; a caller that unboxes getWhrValue's
     * result before then gets a NullPointerException.
     */
    private Float whrValue;
    private TextView infoLink, resultLabel;
    /**
     * Starts true and changes only through setValid.
     */
    private boolean valid = true;
    /**
     * Only ratioView is looked up in onCreate; ratingView, waistLabel and hipLabel stay null until
     * their setters are called.
     */
    private TextView ratioView, ratingView, waistLabel, hipLabel;
    /**
     * None of these three is looked up in onCreate, so their getters return null until the
     * matching setter has run.
     */
    private TextView waistValueView, hipValueView, adviceView;
    private Button waistButton, hipButton;

    /**
     * Android creates activities through a public no-argument constructor, so all setup happens in
     * onCreate instead.
     */
    public CalculatorWHRActivity() {

    }

    // Accessors used by the listener classes; setters return the value passed in.
    public static TextView getAdviceView(CalculatorWHRActivity context) {
        return context.adviceView;
    }

    public static Button getHipButton(CalculatorWHRActivity context) {
        return context.hipButton;
    }

    public static EditText getHipInput(CalculatorWHRActivity context) {
        return context.hipInput;
    }

    public static TextView getHipLabel(CalculatorWHRActivity context) {
        return context.hipLabel;
    }

    public static TextView getHipValueView(CalculatorWHRActivity context) {
        return context.hipValueView;
    }

    public static TextView getRatingView(CalculatorWHRActivity context) {
        return context.ratingView;
    }

    public static TextView getRatioView(CalculatorWHRActivity context) {
        return context.ratioView;
    }

    public static TextView getResultLabel(CalculatorWHRActivity context) {
        return context.resultLabel;
    }

    public static Button getWaistButton(CalculatorWHRActivity context) {
        return context.waistButton;
    }

    public static EditText getWaistInput(CalculatorWHRActivity context) {
        return context.waistInput;
    }

    public static TextView getWaistLabel(CalculatorWHRActivity context) {
        return context.waistLabel;
    }

    public static TextView getWaistValueView(CalculatorWHRActivity context) {
        return context.waistValueView;
    }

    /**
     * Returns null if no ratio has been stored yet.
     */
    public static Float getWhrValue(CalculatorWHRActivity context) {
        return context.whrValue;
    }

    public static boolean isValid(CalculatorWHRActivity context) {
        return context.valid;
    }

    public static TextView setAdviceView(CalculatorWHRActivity context, TextView adviceView) {
        context.adviceView = adviceView;
        return adviceView;
    }

    public static TextView setHipLabel(CalculatorWHRActivity context, TextView hipLabel) {
        context.hipLabel = hipLabel;
        return hipLabel;
    }

    public static TextView setHipValueView(CalculatorWHRActivity context, TextView hipValueView) {
        context.hipValueView = hipValueView;
        return hipValueView;
    }

    public static TextView setRatingView(CalculatorWHRActivity context, TextView ratingView) {
        context.ratingView = ratingView;
        return ratingView;
    }

    public static boolean setValid(CalculatorWHRActivity context, boolean valid) {
        context.valid = valid;
        return valid;
    }

    public static TextView setWaistLabel(CalculatorWHRActivity context, TextView waistLabel) {
        context.waistLabel = waistLabel;
        return waistLabel;
    }

    public static TextView setWaistValueView(CalculatorWHRActivity context, TextView waistValueView) {
        context.waistValueView = waistValueView;
        return waistValueView;
    }

    public static Float setWhrValue(CalculatorWHRActivity context, Float whrValue) {
        context.whrValue = whrValue;
        return whrValue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or every lookup would
        // return null.
        setContentView(R.layout.layout_calculator_whr);
        // Keeps the soft keyboard hidden when the window gains focus, even though the screen has
        // two text inputs.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        clearButton = (Button) findViewById(R.id.calculator_whr_clear_button);
        calculateButton = (Button) findViewById(R.id.calculator_whr_calculate_button);
        ratioView = (TextView) findViewById(R.id.calculator_whr_result_ratio);
        waistButton = (Button) findViewById(R.id.calculator_whr_waist_button);
        hipButton = (Button) findViewById(R.id.calculator_whr_hip_button);

        // The listeners are built before waistInput and hipInput are assigned, so a listener must
        // read those fields at click time, not in its constructor. The waist button gets the
        // female listener, the hip button the male one, calculate the info one and clear the close
        // one.
        waistButton.setOnClickListener(new WhrGenderFemaleClickListener(this));
        hipButton.setOnClickListener(new WhrGenderMaleClickListener(this));
        calculateButton.setOnClickListener(new WhrInfoClickListener(this));
        clearButton.setOnClickListener(new WhrCloseClickListener(this));

        waistInput = (EditText) findViewById(R.id.calculator_whr_waist_input);
        hipInput = (EditText) findViewById(R.id.calculator_whr_hip_input);

        infoLink = (TextView) findViewById(R.id.calculator_whr_info_link);
        resultLabel = (TextView) findViewById(R.id.calculator_whr_result_label);

        // The info link, not the calculate button, is the view wired to WhrCalculateClickListener.
        infoLink.setOnClickListener(new WhrCalculateClickListener(this));

    }

}
