/*
 * Holds the state of the ideal-body-weight calculator. onCreate binds the buttons, a single input
 * and the tap target, and passes this activity to five click listeners. Those listeners read and
 * write isMale, ibw and a set of result views only through the static accessors. ibwView,
 * lowerView, upperView, adjustedView, rangeView, noteView and extraView are not looked up here;
 * they stay null until a listener supplies them through their setters.
 */
package vn.elvefen.gongyi_member.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.IbwGenderFemaleClickListener;
import unnamed.IbwGenderMaleClickListener;
import unnamed.IbwInfoDialogClickListener;
import unnamed.IbwCloseClickListener;
import unnamed.IbwCalculateClickListener;

import vn.elvefen.gongyi_member.R;

public class CalculatorIBWActivity extends Activity {

	private Button confirmButton;
	private Button clearButton;
	private Button plusButton;
	private Button minusButton;

	private TextView calculateView;
	private TextView titleView;
	private TextView ibwView;
	private TextView lowerView;
	private TextView upperView;
	private TextView adjustedView;
	private TextView rangeView;
	private TextView unitView;
	private TextView noteView;
	private TextView extraView;
	
	private EditText heightInput;

	/**
	 * Male is selected by default.
	 */
	private boolean isMale = true;
	/**
	 * Null until setIbw stores a computed value.
	 */
	private Float ibw;

	public static EditText getHeightInput (CalculatorIBWActivity context) {
		return context.heightInput;
	}

	public static Button getPlusButton (CalculatorIBWActivity context) {
		return context.plusButton;
	}

	public static Button getMinusButton (CalculatorIBWActivity context) {
		return context.minusButton;
	}

	public static boolean setMale (CalculatorIBWActivity context, boolean male) {
		context.isMale = male;
		return male;
	}

	public static boolean isMaleSelected (CalculatorIBWActivity context) {
		return context.isMale;
	}

	public static Float setIbw (CalculatorIBWActivity context, Float ibw) {
		context.ibw = ibw;
		return ibw;
	}

	public static Float getIbw (CalculatorIBWActivity context) {
		return context.ibw;
	}

	public static TextView getIbwView (CalculatorIBWActivity context) {
		return context.ibwView;
	}

	public static TextView setIbwView (CalculatorIBWActivity context, TextView ibwView) {
		context.ibwView = ibwView;
		return ibwView;
	}

	public static TextView setLowerView (CalculatorIBWActivity context, TextView lowerView) {
		context.lowerView = lowerView;
		return lowerView;
	}

	public static TextView setUpperView (CalculatorIBWActivity context, TextView upperView) {
		context.upperView = upperView;
		return upperView;
	}

	public static TextView getLowerView (CalculatorIBWActivity context) {
		return context.lowerView;
	}

	public static TextView getUpperView (CalculatorIBWActivity context) {
		return context.upperView;
	}

	public static TextView setAdjustedView (CalculatorIBWActivity context, TextView adjustedView) {
		context.adjustedView = adjustedView;
		return adjustedView;
	}

	public static TextView getRangeView (CalculatorIBWActivity context) {
		return context.rangeView;
	}

	public static TextView getAdjustedView (CalculatorIBWActivity context) {
		return context.adjustedView;
	}

	public static TextView setRangeView (CalculatorIBWActivity context, TextView rangeView) {
		context.rangeView = rangeView;
		return rangeView;
	}

	/**
	 * Returns unitView, the view found under R.id.unit_view; titleView itself has no accessor.
	 */
	public static TextView getTitleView (CalculatorIBWActivity context) {
		return context.unitView;
	}

	public static TextView setNoteView (CalculatorIBWActivity context, TextView noteView) {
		context.noteView = noteView;
		return noteView;
	}

	public static TextView setExtraView (CalculatorIBWActivity context, TextView extraView) {
		context.extraView = extraView;
		return extraView;
	}

	public static TextView getNoteView (CalculatorIBWActivity context) {
		return context.noteView;
	}

	public static TextView getExtraView (CalculatorIBWActivity context) {
		return context.extraView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_calculator_ibw);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		confirmButton = (Button) findViewById(R.id.confirm_button);
		clearButton = (Button) findViewById(R.id.clear_button);
		titleView = (TextView) findViewById(R.id.gender_title);
		plusButton = (Button) findViewById(R.id.gender_male);
		minusButton = (Button) findViewById(R.id.gender_female);

		// The button under R.id.gender_male gets IbwGenderFemaleClickListener and the one under
		// R.id.gender_female gets IbwGenderMaleClickListener; each listener's own code decides
		// what setMale receives.
		plusButton.setOnClickListener(new IbwGenderFemaleClickListener(this));
		minusButton.setOnClickListener(new IbwGenderMaleClickListener(this));
		// The clear button is wired to IbwInfoDialogClickListener and the confirm button to
		// IbwCloseClickListener.
		clearButton.setOnClickListener(new IbwInfoDialogClickListener(this));
		confirmButton.setOnClickListener(new IbwCloseClickListener(this));

		// heightInput is bound to the view with id weight_input, the only input this class looks
		// up.
		heightInput = (EditText) findViewById(R.id.weight_input);
		calculateView = (TextView) findViewById(R.id.result_view);
		unitView = (TextView) findViewById(R.id.unit_view);

		// Tapping calculateView triggers IbwCalculateClickListener.
		calculateView.setOnClickListener(new IbwCalculateClickListener(this));

	}
}
