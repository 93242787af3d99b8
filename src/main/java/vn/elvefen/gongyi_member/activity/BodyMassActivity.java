/*
 * Shows the body-mass screen. onCreate inflates the layout, keeps the soft keyboard hidden, looks
 * up the inputs and a few views, and hands this activity to three external click listeners. Those
 * listeners reach the private state only through the static accessors: they read the weight and
 * height inputs and store the computed bmi and the result views.
 */
package vn.elvefen.gongyi_member.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.BodyMassClearListener;
import unnamed.BodyMassConfirmListener;
import unnamed.BodyMassResultListener;

import vn.elvefen.gongyi_member.R;

public class BodyMassActivity extends Activity {

	private TextView resultView;
	private Button confirmButton;
	private Button clearButton;
	private TextView unitView;
	private TextView statusView;
	private TextView categoryView;
	private TextView valueView;
	private TextView adviceView;
	private TextView rangeView;
	private TextView idealWeightView;
	private TextView noteView;

	private EditText weightInput;
	private EditText heightInput;

	/**
	 * Null until a listener calls setBmi, so readers must handle the unset case.
	 */
	private Float bmi;

	public static TextView getUnitView (BodyMassActivity context) {
		return context.unitView;
	}

	public static EditText getWeightInput (BodyMassActivity context) {
		return context.weightInput;
	}

	public static EditText getHeightInput (BodyMassActivity context) {
		return context.heightInput;
	}

	/**
	 * Each setter stores the value and returns it, so a caller can assign and use it in one
	 * expression.
	 */
	public static Float setBmi (BodyMassActivity context, Float bmi) {
		context.bmi = bmi;
		return bmi;
	}

	public static Float getBmi (BodyMassActivity context) {
		return context.bmi;
	}

	public static TextView getValueView (BodyMassActivity context) {
		return context.valueView;
	}

	/**
	 * valueView, categoryView, rangeView, idealWeightView, noteView and adviceView are never
	 * looked up in onCreate. They stay null until these setters are called.
	 */
	public static TextView setValueView (BodyMassActivity context, TextView valueView) {
		context.valueView = valueView;
		return valueView;
	}

	public static TextView setCategoryView (BodyMassActivity context, TextView categoryView) {
		context.categoryView = categoryView;
		return categoryView;
	}

	public static TextView setRangeView (BodyMassActivity context, TextView rangeView) {
		context.rangeView = rangeView;
		return rangeView;
	}

	public static TextView setIdealWeightView (BodyMassActivity context, TextView iWV) {
		context.idealWeightView = iWV;
		return iWV;
	}

	public static TextView setNoteView (BodyMassActivity context, TextView noteView) {
		context.noteView = noteView;
		return noteView;
	}

	public static TextView setAdviceView (BodyMassActivity context, TextView adviceView) {
		context.adviceView = adviceView;
		return adviceView;
	}

	public static TextView getStatusView (BodyMassActivity context) {
		return context.statusView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_body_mass);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		confirmButton = (Button) findViewById(R.id.confirm_button);
		clearButton = (Button) findViewById(R.id.clear_button);
		// statusView is bound to the view with id gender_title.
		statusView = (TextView) findViewById(R.id.gender_title);

		clearButton.setOnClickListener(new BodyMassClearListener(this));
		confirmButton.setOnClickListener(new BodyMassConfirmListener(this));

		weightInput = (EditText) findViewById(R.id.weight_input);
		heightInput = (EditText) findViewById(R.id.height_input);

		resultView = (TextView) findViewById(R.id.result_view);
		unitView = (TextView) findViewById(R.id.unit_view);

		// BodyMassResultListener is attached to the result view, not to the confirm button.
		resultView.setOnClickListener(new BodyMassResultListener(this));
	}
}
