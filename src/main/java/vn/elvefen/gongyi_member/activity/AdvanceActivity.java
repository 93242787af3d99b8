/*
 * Settings screen with three lists of SettingObject, loaded by AppUtils.loadSettings under indexes
 * 0, 1 and 2. For each list it shows a comma-separated summary of the selected names. Each arrow
 * opens a SettingsDialog on one list, and a listener class handles the dialog's confirm button.
 * The save button and the back key both write all three lists back under the same indexes and
 * finish the activity. The static saveAndFinish and updateSummary give code outside the class a
 * way into the private doSave and refreshSummary.
 */
package vn.elvefen.gongyi_member.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.ActivityHelper;
import unnamed.AppUtils;
import unnamed.FirstSettingListener;
import unnamed.SecondSettingListener;
import unnamed.SettingsDialog;
import unnamed.ThirdSettingListener;

import vn.elvefen.gongyi_member.HealthyApplication;
import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.object.SettingObject;

public class AdvanceActivity extends BaseActivityAbs {
    private Button saveButton;
    private Activity activity;
    private TextView firstSummary;
    private TextView secondSummary;
    private TextView thirdSummary;
    private ImageView firstArrow;
    private ImageView secondArrow;
    private ImageView thirdArrow;
    private ArrayList<SettingObject> thirdSettings;
    private ArrayList<SettingObject> secondSettings;
    private ArrayList<SettingObject> firstSettings;

    /**
     * Writes all three lists and finishes the activity.
     */
    public static void saveAndFinish(AdvanceActivity activity) {
        activity.doSave();
    }

    /**
     * whichOne is 0, 1 or 2 for the first, second or third list; any other value changes nothing.
     */
    public static void updateSummary(AdvanceActivity activity, int whichOne) {
        activity.refreshSummary(whichOne);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as the context for saving and for the dialogs.
        activity = this;

        // set default locale variables
        new StringBuilder("LOCALE: ").append(Locale.getDefault());
        // Copies the current default locale into the application; onConfigurationChanged replaces
        // it later.
        HealthyApplication.getInstance().locale = Locale.getDefault();
        saveButton = (Button) findViewById(R.id.save_action);

        firstSummary = (TextView) findViewById(R.id.first_summary);
        secondSummary = (TextView) findViewById(R.id.second_summary);
        thirdSummary = (TextView) findViewById(R.id.third_summary);

        firstArrow = (ImageView) findViewById(R.id.first_arrow_image);
        secondArrow = (ImageView) findViewById(R.id.second_arrow_image);
        thirdArrow = (ImageView) findViewById(R.id.third_arrow_image);

        setTitle(getString(R.string.title_activity_advance2));
        // The base class runs backAction when the header's left image is clicked.
        backAction = new ActivityHelper(this);

        //Init
        saveButton.setOnClickListener(this);

        firstArrow.setOnClickListener(this);
        secondArrow.setOnClickListener(this);
        thirdArrow.setOnClickListener(this);


        // The indexes 0, 1 and 2 must match the ones in doSave and in the refreshSummary cases, or
        // a list would be saved under another's key.
        firstSettings = AppUtils.loadSettings(this, 0);
        secondSettings = AppUtils.loadSettings(this, 1);
        thirdSettings = AppUtils.loadSettings(this, 2);

        refreshSummary(1); // Second
        refreshSummary(0); // First
        refreshSummary(2); // Third


        // fromWhere = 1 only hides the second section; its list is still loaded and saved.
        if (getIntent().getIntExtra("fromWhere", 0) == 1) {
            findViewById(R.id.second).setVisibility(View.GONE);
        } else {
            findViewById(R.id.second).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advance;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        new StringBuilder("newConfig LOCALE: ").append(newConfig.locale);
        // Takes the new configuration's locale and rebuilds all three summaries.
        HealthyApplication.getInstance().locale = newConfig.locale;

        refreshSummary(1); // Second
        refreshSummary(0); // First
        refreshSummary(2); // Third
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Saves before the default back handling runs.
        doSave();
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Each list goes back under the index it was loaded with; the write order (0, 2, 1) does not
     * change which key each uses.
     */
    private void doSave() {
        AppUtils.saveSettings(activity, firstSettings, 0);
        AppUtils.saveSettings(activity, this.thirdSettings, 2);
        AppUtils.saveSettings(activity, this.secondSettings, 1);

        finish();
    }

    /**
     * Joins the selected names with ", " and cuts the tail. For A and B the builder holds "A, B, "
     * (6 chars), the trimmed text "A, B," has 5 chars, and substring(0, 4) gives "A, B". With
     * nothing selected the summary is empty.
     */
    private void refreshSummary(int whichOne) {
        switch (whichOne) {
            case 0: {
                StringBuilder builder = new StringBuilder();
                for (SettingObject objectx : this.firstSettings) {
                    if (objectx.hasSelected()) {
                        builder.append(objectx.getName() + ", ");
                    }
                }

                if (builder.length() > 0) {
                    firstSummary.setText(builder.substring(0, builder.toString().trim().length() - 1));
                } else {
                    firstSummary.setText("");
                }
                break;
            }
            case 1:
            {
                StringBuilder builder = new StringBuilder();
                for (SettingObject objectx : this.secondSettings) {
                    if (objectx.hasSelected()) {
                        builder.append(objectx.getName() + ", ");
                    }
                }

                if (builder.length() > 0) {
                    secondSummary.setText(builder.substring(0, builder.toString().trim().length() - 1));
                } else {
                    secondSummary.setText("");
                }
                break;
            }
            case 2: {
                StringBuilder builder = new StringBuilder();
                for (SettingObject objectx : this.thirdSettings) {
                    if (objectx.hasSelected()) {
                        builder.append(objectx.getName() + ", ");
                    }
                }

                if (builder.length() > 0) {
                    thirdSummary.setText(builder.substring(0, builder.toString().trim().length() - 1));
                } else {
                    thirdSummary.setText("");
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the header icons first; the ids below are this screen's own.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.save_action:
                doSave();
                break;

            case R.id.first_arrow_image: {
                // The dialog gets the first list and index 0. FirstSettingListener receives this
                // activity and the dialog for the confirm button.
                SettingsDialog dialog1 = new SettingsDialog(activity, firstSettings, 0);
                dialog1.setTitle(getString(R.string.check_symptoms));
                dialog1.confirmButton.setOnClickListener(new FirstSettingListener(this, dialog1));
                break;
            }
            case R.id.second_arrow_image: {
                // Same pattern for the second list, index 1, with SecondSettingListener.
                SettingsDialog dialog1 = new SettingsDialog(activity, secondSettings, 1);
                dialog1.setTitle(getString(R.string.create_test));
                dialog1.confirmButton.setOnClickListener(new SecondSettingListener(this, dialog1));
                break;
            }
            case R.id.third_arrow_image: {
                // Same pattern for the third list, index 2, with ThirdSettingListener.
                SettingsDialog dialog1 = new SettingsDialog(activity, thirdSettings, 2);
                dialog1.setTitle(getString(R.string.advance_third_title));
                dialog1.confirmButton.setOnClickListener(new ThirdSettingListener(this, dialog1));
                break;
            }

            default:
                break;
        }
    }
}
