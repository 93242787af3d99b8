/*
 * Holds the state of the REE calculator screen, which takes weight, height and age plus a gender
 * choice. onCreate binds those inputs, the gender buttons and the result views, then passes this
 * activity to five click listeners. The listeners use the static accessors to read the inputs and
 * to store isMale and result.
 */
package vn.elvefen.gongyi_member.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.ReeGenderFemaleClickListener;
import unnamed.ReeGenderMaleClickListener;
import unnamed.ReeInfoDialogClickListener;
import unnamed.ReeCloseClickListener;
import unnamed.ReeCalculateClickListener;

import vn.elvefen.gongyi_member.R;

public class CalculatorREEActivity extends Activity {

	private Button confirmButton;
	private Button clearButton;
	private Button plusButton;
	private Button minusButton;

	private TextView calculateView;
	private TextView resultView;
	private TextView titleView;

	private EditText weightInput;
	private EditText heightInput;
	private EditText ageInput;

	/**
	 * Male is selected by default.
	 */
	private boolean isMale = true;
	/**
	 * 0.0 until setResult stores a computed value.
	 */
	private double result;

	public static EditText getHeightInput (CalculatorREEActivity context) {
		return context.heightInput;
	}

	/**
	 * titleView is not looked up in onCreate, so it stays null until this setter supplies one.
	 */
	public static TextView setTitleView (CalculatorREEActivity context, TextView titleView) {
		context.titleView = titleView;
		return titleView;
	}

	public static TextView getTitleView (CalculatorREEActivity context) {
		return context.titleView;
	}

	public static EditText getWeightInput (CalculatorREEActivity context) {
		return context.weightInput;
	}

	public static EditText getAgeInput (CalculatorREEActivity context) {
		return context.ageInput;
	}

	/**
	 * Returns the view bound to R.id.unit_view.
	 */
	public static TextView getResultView (CalculatorREEActivity context) {
		return context.resultView;
	}

	public static Button getPlusButton (CalculatorREEActivity context) {
		return context.plusButton;
	}

	public static Button getMinusButton (CalculatorREEActivity context) {
		return context.minusButton;
	}

	public static boolean setMale (CalculatorREEActivity context, boolean male) {
		context.isMale = male;
		return male;
	}

	public static boolean isMaleSelected (CalculatorREEActivity context) {
		return context.isMale;
	}

	public static double setResult (CalculatorREEActivity context, double result) {
		context.result = result;
		return result;
	}

	public static double getResult (CalculatorREEActivity context) {
		return context.result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_calculator_ree);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		confirmButton = (Button) findViewById(R.id.confirm_button);
		clearButton = (Button) findViewById(R.id.clear_button);
		plusButton = (Button) findViewById(R.id.gender_male);
		minusButton = (Button) findViewById(R.id.gender_female);

		// The gender_male button gets ReeGenderFemaleClickListener and the gender_female button
		// gets ReeGenderMaleClickListener. Clear is wired to ReeInfoDialogClickListener and
		// confirm to ReeCloseClickListener.
		plusButton.setOnClickListener(new ReeGenderFemaleClickListener(this));
		minusButton.setOnClickListener(new ReeGenderMaleClickListener(this));
		clearButton.setOnClickListener(new ReeInfoDialogClickListener(this));
		confirmButton.setOnClickListener(new ReeCloseClickListener(this));

		weightInput = (EditText) findViewById(R.id.weight_input);
		heightInput = (EditText) findViewById(R.id.height_input);
		ageInput = (EditText) findViewById(R.id.age_input);

		calculateView = (TextView) findViewById(R.id.result_view);
		resultView = (TextView) findViewById(R.id.unit_view);

		// Tapping calculateView, bound to R.id.result_view, triggers ReeCalculateClickListener.
		calculateView.setOnClickListener(new ReeCalculateClickListener(this));
	}
}
