/*
 * Lets a member view and edit their health file. onCreate reads the saved token and the
 * health-file string from the intent and parses that string into a MemberHealthFile. It then binds
 * the views, and setupViews loads the option lists and wires adapters, filters and listeners. Only
 * after that does fillForm copy the stored values into the inputs and spinners, because it looks
 * up spinner positions in the lists setupViews loaded. Tapping the done button turns the form into
 * a JSON body and sends it with ApiRequests.updateHealth, with a ToastErrorCallback as the
 * callback. The static accessors hand the private views to code outside the class.
 */
package vn.elvefen.gongyi_member.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.ApiRequests;
import unnamed.DecimalInputFilter;
import unnamed.HealthFileDialogDismissListener;
import unnamed.FocusClearTouchListener;
import unnamed.HeightTextWatcher;
import unnamed.MemberPrefs;
import unnamed.MemberHealthFile;
import unnamed.MessageDialog;
import unnamed.ParserUtility;
import unnamed.SettingSpinnerAdapter;
import unnamed.ToastErrorCallback;
import unnamed.WeightTextWatcher;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.object.SettingObject;

public class HealthFileActivity2
        extends BaseActivity
        implements View.OnClickListener, View.OnTouchListener {
    public static String TAG;
    private EditText allergiesInput;
    private EditText bmiView;
    private EditText chiefComplaintsInput;
    private EditText familyHistoryInput;
    private EditText heightInput;
    private EditText medicalHistoryInput;
    private EditText weightInput;
    private ImageView backButton;
    private RelativeLayout betelRow;
    private Spinner betelSpinner;
    /**
     * Options for the bowel spinner, loaded in setupViews; a spinner position is also an index
     * into this list.
     */
    private ArrayList<SettingObject> bowelOptions;
    private RelativeLayout bowelRow;
    private Spinner bowelSpinner;
    private Spinner drinkingSpinner;
    private RelativeLayout drinkingRow;
    private Spinner exerciseSpinner;
    private RelativeLayout exerciseRow;
    private Spinner smokingSpinner;
    private RelativeLayout smokingRow;
    String fileId;
    /**
     * One option list shared by the drinking, smoking, exercise and betel nut spinners, so a
     * position in any of them indexes into this list.
     */
    private ArrayList<SettingObject> habitOptions;
    /**
     * Parsed in onCreate from the intent extra and read only by fillForm to pre-fill the form.
     */
    private MemberHealthFile healthFile;
    private boolean loading = false;
    ScrollView scrollView;
    public float bmi;
    public float weightKg;
    public float heightCm;
    private Button submitButton;
    private TextView titleView;
    private String token;

    static {
        TAG = "HealthFileActivity2";
    }

    public HealthFileActivity2() {
    }

    /**
     * Divides weight by the square of height converted from centimetres to metres, e.g. w = 70 and
     * h = 175 give 70 / (1.75 * 1.75) = 70 / 3.0625 ≈ 22.86. When both arguments are zero it
     * returns 0 without dividing.
     */
    public static float calculateBmi(float w, float h) {
        if ((w != 0.0F) || (h != 0.0F))
            return w / (h / 100.0F * (h / 100.0F));
        else
            return 0.0F;
    }

    /**
     * Created as a field initializer with the activity, and the same filter instance is applied to
     * both the height and weight inputs in setupViews.
     */
    InputFilter decimalFilter = new DecimalInputFilter(this);

    /**
     * Must run after onCreate has bound the views, since every line here uses a field that
     * findViewById assigned.
     */
    private void setupViews() {
        String title = getResources().getString(R.string.profile_title);
        titleView.setText(title);
        heightInput.setFilters(new InputFilter[] { decimalFilter });
        weightInput.setFilters(new InputFilter[] { decimalFilter });

        habitOptions = new ArrayList<SettingObject>();
        bowelOptions = new ArrayList<SettingObject>();

        // The loaded lists replace the empty ones created just above, and they must be ready
        // before fillForm and onClick index into them.
        habitOptions = AppUtils.loadSettings(this, 5);
        bowelOptions = AppUtils.loadSettings(this, 6);
        for (SettingObject setting : habitOptions) {
            new StringBuilder("settingObject ID: ").append(setting.getId());
        }
        // Building both adapters from the field lists keeps spinner positions and list indexes in
        // step, which fillForm and onClick both rely on.
        SettingSpinnerAdapter habitAdapter = new SettingSpinnerAdapter(this, habitOptions);
        SettingSpinnerAdapter bowelAdapter = new SettingSpinnerAdapter(this, bowelOptions);

        drinkingSpinner.setAdapter(habitAdapter);
        smokingSpinner.setAdapter(habitAdapter);
        exerciseSpinner.setAdapter(habitAdapter);
        betelSpinner.setAdapter(habitAdapter);
        bowelSpinner.setAdapter(bowelAdapter);

        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // These four multi-line fields get the activity's onTouch, which stops the enclosing
        // scroll container from taking their touch events while a finger is down.
        chiefComplaintsInput.setOnTouchListener(this);
        medicalHistoryInput.setOnTouchListener(this);
        familyHistoryInput.setOnTouchListener(this);
        allergiesInput.setOnTouchListener(this);

        weightInput.addTextChangedListener(new WeightTextWatcher(this));
        heightInput.addTextChangedListener(new HeightTextWatcher(this));
    }

    /**
     * Static helper that builds a success dialog for the given activity, with the dialog and the
     * activity both passed to the listener on its cancel button.
     */
    public static void showMessageDialog(HealthFileActivity2 obj, String message) {

        MessageDialog dialog = new MessageDialog(obj, 1);
        dialog.setTitle(obj.getString(R.string.dialog_title_success));
        dialog.setMessage(message);
        dialog.cancelButton.setOnClickListener(
                new HealthFileDialogDismissListener(obj, dialog));
        dialog.show();
    }

    /**
     * Copies healthFile into the form and must run after setupViews, because the spinner lookups
     * below read habitOptions and bowelOptions.
     */
    private void fillForm() {

        // A stored height of "0" is shown as an empty field, the same as a missing one. This
        // matches onClick, which sends "0" when both height and weight are left blank, so a blank
        // form reloads as blank.
        if (TextUtils.isEmpty(healthFile.height)) {
            heightInput.setText("");
        } else {
            if (healthFile.height.equals("0")) {
                heightInput.setText("");
            } else {
                heightInput.setText(healthFile.height);
            }
        }


        if (TextUtils.isEmpty(healthFile.weight)) {
            weightInput.setText("");
        } else {
            if (healthFile.weight.equals("0")) {
                weightInput.setText("");
            } else {
                weightInput.setText(healthFile.weight);
            }
        }

        // An empty or null text field value clears the input so that nothing from the layout stays
        // in it.
        if (TextUtils.isEmpty(healthFile.chiefComplaints)) {
            chiefComplaintsInput.setText("");
        } else {
            chiefComplaintsInput.setText(healthFile.chiefComplaints);
        }

        if (TextUtils.isEmpty(healthFile.medicalHistory)) {
            medicalHistoryInput.setText("");
        } else {
            medicalHistoryInput.setText(healthFile.medicalHistory);
        }

        if (TextUtils.isEmpty(healthFile.familyHistory)) {
            familyHistoryInput.setText("");
        } else {
            familyHistoryInput.setText(healthFile.familyHistory);
        }

        if (TextUtils.isEmpty(healthFile.allergies)) {
            allergiesInput.setText("");
        } else {
            allergiesInput.setText(healthFile.allergies);
        }

        // The stored habit is an option id, not a position. The loop finds the option with that id
        // and selects its index, e.g. a stored "3" with option ids 1, 2, 3 selects position 2. If
        // no id matches, index stays 0 and the first option is shown. The stored value and every
        // option id must be numeric strings for Integer.valueOf.
        if (TextUtils.isEmpty(healthFile.bowelHabit)) {
            bowelSpinner.setSelection(0);
        } else {
            int id = Integer.valueOf(healthFile.bowelHabit);
            int index = 0;

            for (SettingObject featureObject : bowelOptions) {
                int loopID = Integer.valueOf(featureObject.getId());

                if (id == loopID) {
                    index = bowelOptions.indexOf(featureObject);
                    break;
                }
            }

            bowelSpinner.setSelection(index);
        }

        // Drinking, smoking, exercise and betel nut use the same id-to-position lookup as bowel,
        // but search the shared habitOptions list.
        if (TextUtils.isEmpty(healthFile.drinkingHabit)) {
            drinkingSpinner.setSelection(0);
        } else {
            int id = Integer.valueOf(healthFile.drinkingHabit);
            int index = 0;

            for (SettingObject featureObject : habitOptions) {
                int loopID = Integer.valueOf(featureObject.getId());

                if (id == loopID) {
                    index = habitOptions.indexOf(featureObject);
                    break;
                }
            }

            drinkingSpinner.setSelection(index);
        }

        if (TextUtils.isEmpty(healthFile.smokingHabit)) {
            smokingSpinner.setSelection(0);
        } else {
            int id = Integer.valueOf(healthFile.smokingHabit);
            int index = 0;

            for (SettingObject featureObject : habitOptions) {
                int loopID = Integer.valueOf(featureObject.getId());

                if (id == loopID) {
                    index = habitOptions.indexOf(featureObject);
                    break;
                }
            }

            smokingSpinner.setSelection(index);
        }

        if (TextUtils.isEmpty(healthFile.exerciseHabit)) {
            exerciseSpinner.setSelection(0);
        } else {
            int id = Integer.valueOf(healthFile.exerciseHabit);
            int index = 0;

            for (SettingObject featureObject : habitOptions) {
                int loopID = Integer.valueOf(featureObject.getId());

                if (id == loopID) {
                    index = habitOptions.indexOf(featureObject);
                    break;
                }
            }

            exerciseSpinner.setSelection(index);
        }

        if (TextUtils.isEmpty(healthFile.betelNutsHabit)) {
            betelSpinner.setSelection(0);
        } else {
            int id = Integer.valueOf(healthFile.betelNutsHabit);
            int index = 0;

            for (SettingObject featureObject : habitOptions) {
                int loopID = Integer.valueOf(featureObject.getId());

                if (id == loopID) {
                    index = habitOptions.indexOf(featureObject);
                    break;
                }
            }

            betelSpinner.setSelection(index);
        }

    }

    /**
     * Static accessors return the private inputs. onClick reads the four free-text fields through
     * these rather than through the fields directly.
     */
    public static EditText getChiefComplaintsInput(HealthFileActivity2 param) {

        return param.chiefComplaintsInput;
    }

    public static EditText getMedicalHistoryInput(HealthFileActivity2 param) {

        return param.medicalHistoryInput;
    }

    public static EditText getFamilyHistoryInput(HealthFileActivity2 param) {

        return param.familyHistoryInput;
    }

    public static EditText getAllergiesInput(HealthFileActivity2 param) {

        return param.allergiesInput;
    }

    public static EditText getHeightInput(HealthFileActivity2 param) {


        return param.heightInput;
    }

    public static EditText getBmiInput(HealthFileActivity2 param) {


        return param.bmiView;
    }

    public static EditText getWeightInput(HealthFileActivity2 param) {


        return param.weightInput;
    }

    /**
     * Only the done button and the back image are registered with this listener in setupViews; any
     * other view id returns at once through the default case.
     */
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            default:
                return;

            case R.id.btn_done:
                String weight = weightInput.getText().toString().trim();
                String height = heightInput.getText().toString().trim();

                // Weight and height must be filled in together. If exactly one is filled, a toast
                // names the blank one and no request is sent.
                if(weightInput.getText().toString().equals("") && !heightInput.getText().toString().equals("")){
                    Toast.makeText(this,getString(R.string.weight_blank),Toast.LENGTH_SHORT).show();
                }else if(!weightInput.getText().toString().equals("") && heightInput.getText().toString().equals("")){
                    Toast.makeText(this,getString(R.string.height_blank),Toast.LENGTH_SHORT).show();
                }else if (weightInput.getText().toString().equals("")&&heightInput.getText().toString().equals("")) {
                    // With both fields blank, "0" is sent for weight and height; fillForm later
                    // turns that "0" back into an empty field.
                    JSONObject inputs = new JSONObject();
                    try {
                        inputs.put("token", token);
                        inputs.put("weight", "0");
                        inputs.put("height", "0");
                        inputs.put("chief_complaints", HealthFileActivity2.getChiefComplaintsInput(this).getText());


                        inputs.put("medical_history", HealthFileActivity2.getMedicalHistoryInput(this).getText());
                        inputs.put("family_history", HealthFileActivity2.getFamilyHistoryInput(this).getText());
                        inputs.put("allergies", HealthFileActivity2.getAllergiesInput(this).getText());

                        // Each spinner position is used to pick from the same list its adapter was
                        // built from, and the option's id, not its label, goes into the body.
                        int smokingPosition = smokingSpinner.getSelectedItemPosition();
                        SettingObject smokingItem = habitOptions.get(smokingPosition);
                        inputs.put("smoking_habit", smokingItem.getId());

                        int drinkingPosition = drinkingSpinner.getSelectedItemPosition();
                        SettingObject drinkingItem = habitOptions.get(drinkingPosition);
                        inputs.put("drinking_habit", drinkingItem.getId());

                        int betelPosition = betelSpinner.getSelectedItemPosition();
                        SettingObject betelItem = habitOptions.get(betelPosition);
                        inputs.put("betel_nuts_habit", betelItem.getId());

                        int exercisePosition = exerciseSpinner.getSelectedItemPosition();
                        SettingObject exerciseItem = habitOptions.get(exercisePosition);
                        inputs.put("eercise_habit", exerciseItem.getId());

                        int bowelPosition = bowelSpinner.getSelectedItemPosition();
                        SettingObject bowelItem = bowelOptions.get(bowelPosition);
                        inputs.put("bowel_habit", bowelItem.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // The body is sent as a JSON string together with the member token, and any
                    // error goes through ToastErrorCallback.
                    ApiRequests.updateHealth(this, inputs.toString(), new ToastErrorCallback(this));

                }else  if((!weightInput.getText().toString().equals("") && !heightInput.getText().toString().equals(""))) {
                    String weightString = weightInput.getText().toString().trim();
                    String heightString = heightInput.getText().toString().trim();
                    JSONObject inputs = new JSONObject();
                    try {
                        inputs.put("token", token);
                        inputs.put("weight", weightString);
                        inputs.put("height", heightString);
                        inputs.put("chief_complaints", HealthFileActivity2.getChiefComplaintsInput(this).getText());


                        inputs.put("medical_history", HealthFileActivity2.getMedicalHistoryInput(this).getText());
                        inputs.put("family_history", HealthFileActivity2.getFamilyHistoryInput(this).getText());
                        inputs.put("allergies", HealthFileActivity2.getAllergiesInput(this).getText());

                        int smokingPosition = smokingSpinner.getSelectedItemPosition();
                        SettingObject smokingItem = habitOptions.get(smokingPosition);
                        inputs.put("smoking_habit", smokingItem.getId());

                        int drinkingPosition = drinkingSpinner.getSelectedItemPosition();
                        SettingObject drinkingItem = habitOptions.get(drinkingPosition);
                        inputs.put("drinking_habit", drinkingItem.getId());

                        int betelPosition = betelSpinner.getSelectedItemPosition();
                        SettingObject betelItem = habitOptions.get(betelPosition);
                        inputs.put("betel_nuts_habit", betelItem.getId());

                        int exercisePosition = exerciseSpinner.getSelectedItemPosition();
                        SettingObject exerciseItem = habitOptions.get(exercisePosition);
                        inputs.put("eercise_habit", exerciseItem.getId());

                        int bowelPosition = bowelSpinner.getSelectedItemPosition();
                        SettingObject bowelItem = bowelOptions.get(bowelPosition);
                        inputs.put("bowel_habit", bowelItem.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    ApiRequests.updateHealth(this, inputs.toString(), new ToastErrorCallback(this));

                }
                // The two toast branches also end here, so nothing is sent when only one of weight
                // or height is filled.
                return;

            // A click on a spinner view opens its drop-down through performClick.
            case R.id.spinner_smoking:
                smokingSpinner.performClick();
                return;
            case R.id.spinner_drinking:
                drinkingSpinner.performClick();
                return;
            case R.id.spinner_betel_nut:
                betelSpinner.performClick();
                return;
            case R.id.spinner_exercise:
                exerciseSpinner.performClick();
                return;

            // The back image closes the activity without saving.
            case R.id.img_back:
                finish();
                return;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_file2);

        // The token falls back to an empty string when none is stored, and it is sent with every
        // update.
        token = MemberPrefs.getMemberString(this, MemberPrefs.tokenKey, "");
        // The extra holds the health file as a string, which ParserUtility turns into the
        // MemberHealthFile that fillForm reads.
        fileId = getIntent().getStringExtra(AppConfig.healthObjectKey);
        healthFile = ParserUtility.parseMemberHealth(fileId);
        new StringBuilder("Error: ").append(healthFile.height);
        backButton = (ImageView) findViewById(R.id.img_back);
        submitButton = (Button) findViewById(R.id.btn_done);
        titleView = (TextView) findViewById(R.id.txt_title);

        getSystemService(INPUT_METHOD_SERVICE);
        scrollView = (ScrollView) findViewById(R.id.load_scroll);
        // Touches on the scroll container go to FocusClearTouchListener, which is given the
        // activity.
        scrollView.setOnTouchListener(new FocusClearTouchListener(this));

        // text input setUp
        heightInput = (EditText) findViewById(R.id.edittext_height);
        weightInput = (EditText) findViewById(R.id.edittext_weight);
        bmiView = (EditText) findViewById(R.id.text_bmi);
        chiefComplaintsInput = (EditText) findViewById(R.id.edittext_complaint);
        medicalHistoryInput = (EditText) findViewById(R.id.text_input_medical_history);
        familyHistoryInput = (EditText) findViewById(R.id.text_input_family_history);
        allergiesInput = (EditText) findViewById(R.id.text_input_allergies);

        bowelSpinner = (Spinner) findViewById(R.id.spinner_bowel);
        drinkingSpinner = (Spinner) findViewById(R.id.spinner_drinking);
        smokingSpinner = (Spinner) findViewById(R.id.spinner_smoking);
        betelSpinner = (Spinner) findViewById(R.id.spinner_betel_nut);
        exerciseSpinner = (Spinner) findViewById(R.id.spinner_exercise);

        smokingRow = (RelativeLayout) findViewById(R.id.layout_smoking);
        drinkingRow = (RelativeLayout) findViewById(R.id.layout_drinking);
        exerciseRow = (RelativeLayout) findViewById(R.id.layout_exercise);
        betelRow = (RelativeLayout) findViewById(R.id.layout_betel_nut);
        bowelRow = (RelativeLayout) findViewById(R.id.layout_bowel);

        smokingRow = (RelativeLayout) findViewById(R.id.layout_smoking);
        drinkingRow = (RelativeLayout) findViewById(R.id.layout_drinking);
        exerciseRow = (RelativeLayout) findViewById(R.id.layout_exercise);
        betelRow = (RelativeLayout) findViewById(R.id.layout_betel_nut);
        bowelRow = (RelativeLayout) findViewById(R.id.layout_bowel);

        // setupViews must come first: it loads the option lists and adapters that fillForm uses to
        // pick spinner positions.
        setupViews();
        fillForm();
    }


    /**
     * For the four free-text fields, every touch event asks the parent chain not to intercept, so
     * the scroll container does not take the gesture. On ACTION_UP, which is action code 1 after
     * masking with 0xFF, interception is allowed again. It returns false, so the EditText still
     * handles the touch itself.
     */
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
        switch (paramView.getId()) {
            case R.id.edittext_complaint:
            case R.id.text_input_medical_history:
            case R.id.text_input_family_history:
            case R.id.text_input_allergies:

            paramView.getParent()
                    .requestDisallowInterceptTouchEvent(true);
            switch (paramMotionEvent.getAction() & 0xFF) {
                case 1:
                paramView.getParent()
                        .requestDisallowInterceptTouchEvent(false);
            default:
                break;
            }
            break;
        }
        return (false);
    }
}
