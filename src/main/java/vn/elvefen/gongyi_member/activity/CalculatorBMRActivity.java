/*
 * Holds the state of the BMR calculator screen. onCreate binds the weight, height and age inputs,
 * the two gender buttons and the result views, and passes this activity to each click listener.
 * The listeners read the inputs and write isMale and result back only through the static
 * accessors, each of which takes the activity as its first argument.
 */
package vn.elvefen.gongyi_member.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.CalculatorBMRPlusListener;
import unnamed.CalculatorBMRMinusListener;
import unnamed.CalculatorBMRClearListener;
import unnamed.CalculatorBMRConfirmListener;
import unnamed.BmrCalculateClickListener;

import vn.elvefen.gongyi_member.R;

public class CalculatorBMRActivity extends Activity {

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
	 * Male is selected until a gender listener calls setMale(false).
	 */
	private boolean isMale = true;
	/**
	 * 0.0 until setResult stores a computed value.
	 */
	private double result;

	public static double setResult (CalculatorBMRActivity context, double result) {
		context.result = result;
		return result;
	}

	public static double getResult (CalculatorBMRActivity context) {
		return context.result;
	}

	public static EditText getWeightInput (CalculatorBMRActivity context) {
		return context.weightInput;
	}

	public static EditText getAgeInput (CalculatorBMRActivity context) {
		return context.ageInput;
	}

	public static EditText getHeightInput (CalculatorBMRActivity context) {
		return context.heightInput;
	}

	/**
	 * Returns the view found under R.id.unit_view, not R.id.result_view; the result_view view is
	 * the tap target calculateView.
	 */
	public static TextView getResultView (CalculatorBMRActivity context) {
		return context.resultView;
	}

	public static Button getPlusButton (CalculatorBMRActivity context) {
		return context.plusButton;
	}

	public static Button getMinusButton (CalculatorBMRActivity context) {
		return context.minusButton;
	}

	public static boolean setMale (CalculatorBMRActivity context, boolean male) {
		context.isMale = male;
		return male;
	}

	public static boolean isMaleSelected (CalculatorBMRActivity context) {
		return context.isMale;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_calculator_bmr);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		confirmButton = (Button) findViewById(R.id.confirm_button);
		clearButton = (Button) findViewById(R.id.clear_button);

		titleView = (TextView) findViewById(R.id.gender_title);

		// plusButton is the male button and minusButton the female one; each gets its own listener
		// below.
		plusButton = (Button) findViewById(R.id.gender_male);
		minusButton = (Button) findViewById(R.id.gender_female);

		plusButton.setOnClickListener(new CalculatorBMRPlusListener(this));
		minusButton.setOnClickListener(new CalculatorBMRMinusListener(this));
		clearButton.setOnClickListener(new CalculatorBMRClearListener(this));
		confirmButton.setOnClickListener(new CalculatorBMRConfirmListener(this));

		weightInput = (EditText) findViewById(R.id.weight_input);
		heightInput = (EditText) findViewById(R.id.height_input);
		ageInput = (EditText) findViewById(R.id.age_input);

		calculateView = (TextView) findViewById(R.id.result_view);
		resultView = (TextView) findViewById(R.id.unit_view);

		// Tapping calculateView triggers BmrCalculateClickListener; confirm and clear have
		// separate listeners.
		calculateView.setOnClickListener(new BmrCalculateClickListener(this));

	}
}
