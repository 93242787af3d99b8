/*
 * Holds the state of the TDCN calculator screen, which combines weight, height, age, a gender
 * choice and an activity factor. onCreate binds the inputs, two gender buttons, three preset
 * buttons and the result views, then passes this activity to eight click listeners. Those
 * listeners share the factor, the tdee value and several result views with the activity only
 * through the static accessors.
 */
package vn.elvefen.gongyi_member.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.TdcnGenderFemaleClickListener;
import unnamed.TdcnGenderMaleClickListener;
import unnamed.TdcnActivityFactor13ClickListener;
import unnamed.TdcnActivityFactor14ClickListener;
import unnamed.TdcnActivityFactor12ClickListener;
import unnamed.TdcnInfoDialogClickListener;
import unnamed.TdcnCloseClickListener;
import unnamed.TdcnCalculateClickListener;

import vn.elvefen.gongyi_member.R;

public class CalculatorTDCNActivity extends Activity {

	private Button confirmButton;
	private Button clearButton;
	private Button plusButton;
	private Button minusButton;
	/**
	 * Three preset buttons, each wired below to a listener named for a factor.
	 */
	private Button presetButtonA;
	private Button presetButtonB;
	private Button presetButtonC;

	private TextView calculateView;
	private TextView resultView;
	/**
	 * Bound in onCreate to the view with id tdcn_view, which is a separate field from tdcnView.
	 */
	private TextView lowerView;
	/**
	 * Bound to R.id.upper_view. It has a getter but no setter, so it keeps the view found in
	 * onCreate.
	 */
	private TextView upperView;
	private TextView tdcnView;
	/**
	 * Only resultView, lowerView and upperView are looked up in onCreate. tdcnView and noteView
	 * stay null until the info dialog assigns them through their setters.
	 */
	private TextView noteView;

	private EditText weightInput;
	private EditText heightInput;
	private EditText ageInput;

	private boolean isMale = true;
	/**
	 * 0.0 until setTdee stores a computed value.
	 */
	private double tdee;
	/**
	 * Starts at 1.2, so a calculation run before any preset is tapped uses 1.2.
	 */
	private double activityFactor = 1.2;

	public static EditText getHeightInput (CalculatorTDCNActivity context) {
		return context.heightInput;
	}

	public static TextView setNoteView (CalculatorTDCNActivity context, TextView noteView) {
		context.noteView = noteView;
		return noteView;
	}

	public static double setActivityFactor (CalculatorTDCNActivity context, double activityFactor) {
		context.activityFactor = activityFactor;
		return activityFactor;
	}

	public static EditText getWeightInput (CalculatorTDCNActivity context) {
		return context.weightInput;
	}

	public static EditText getAgeInput (CalculatorTDCNActivity context) {
		return context.ageInput;
	}

	public static TextView getResultView (CalculatorTDCNActivity context) {
		return context.resultView;
	}

	public static Button getPlusButton (CalculatorTDCNActivity context) {
		return context.plusButton;
	}

	public static Button getMinusButton (CalculatorTDCNActivity context) {
		return context.minusButton;
	}

	public static Button getPresetButtonA (CalculatorTDCNActivity context) {
		return context.presetButtonA;
	}

	public static Button getPresetButtonB (CalculatorTDCNActivity context) {
		return context.presetButtonB;
	}

	public static Button getPresetButtonC (CalculatorTDCNActivity context) {
		return context.presetButtonC;
	}

	public static boolean setMale (CalculatorTDCNActivity context, boolean male) {
		context.isMale = male;
		return male;
	}

	public static boolean isMaleSelected (CalculatorTDCNActivity context) {
		return context.isMale;
	}

	public static double setTdee (CalculatorTDCNActivity context, double tdee) {
		context.tdee = tdee;
		return tdee;
	}

	public static double getTdee (CalculatorTDCNActivity context) {
		return context.tdee;
	}

	public static double getActivityFactor (CalculatorTDCNActivity context) {
		return context.activityFactor;
	}

	public static TextView getLowerView (CalculatorTDCNActivity context) {
		return context.lowerView;
	}

	public static TextView getUpperView (CalculatorTDCNActivity context) {
		return context.upperView;
	}

	public static TextView getNoteView (CalculatorTDCNActivity context) {
		return context.noteView;
	}

	public static TextView getTdcnView (CalculatorTDCNActivity context) {
		return context.tdcnView;
	}
	/**
	 * Only this setter assigns tdcnView; onCreate never looks it up.
	 */
	public static TextView setTdcnView (CalculatorTDCNActivity context, TextView tdcnView) {
		context.tdcnView = tdcnView;
		return tdcnView;
	}
	/**
	 * Replaces the view that onCreate bound from R.id.tdcn_view.
	 */
	public static TextView setLowerView (CalculatorTDCNActivity context, TextView lowerView) {
		context.lowerView = lowerView;
		return lowerView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_calculator_tdcn);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		confirmButton = (Button) findViewById(R.id.confirm_button);
		clearButton = (Button) findViewById(R.id.clear_button);
		plusButton = (Button) findViewById(R.id.gender_male);
		minusButton = (Button) findViewById(R.id.gender_female);
		presetButtonA = (Button) findViewById(R.id.preset_button_a);
		presetButtonB = (Button) findViewById(R.id.preset_button_b);
		presetButtonC = (Button) findViewById(R.id.preset_button_c);

		// The gender_male button gets TdcnGenderFemaleClickListener and the gender_female button
		// gets TdcnGenderMaleClickListener.
		plusButton.setOnClickListener(new TdcnGenderFemaleClickListener(this));
		minusButton.setOnClickListener(new TdcnGenderMaleClickListener(this));
		// Preset B gets TdcnActivityFactor13ClickListener, A gets the 14 listener and C the 12
		// listener, so button letters do not follow the listener names.
		presetButtonB.setOnClickListener(new TdcnActivityFactor13ClickListener(this));
		presetButtonA.setOnClickListener(new TdcnActivityFactor14ClickListener(this));
		presetButtonC.setOnClickListener(new TdcnActivityFactor12ClickListener(this));
		// Clear is wired to TdcnInfoDialogClickListener and confirm to TdcnCloseClickListener.
		clearButton.setOnClickListener(new TdcnInfoDialogClickListener(this));
		confirmButton.setOnClickListener(new TdcnCloseClickListener(this));

		weightInput = (EditText) findViewById(R.id.weight_input);
		heightInput = (EditText) findViewById(R.id.height_input);
		ageInput = (EditText) findViewById(R.id.age_input);

		calculateView = (TextView) findViewById(R.id.result_view);
		// resultView is bound to calculator_tdcn_result_view, while calculateView, under
		// R.id.result_view, is only the tap target.
		resultView = (TextView) findViewById(R.id.calculator_tdcn_result_view);
		lowerView = (TextView) findViewById(R.id.tdcn_view);
		upperView = (TextView) findViewById(R.id.upper_view);

		// Tapping calculateView triggers TdcnCalculateClickListener.
		calculateView.setOnClickListener(new TdcnCalculateClickListener(this));
	}
}
