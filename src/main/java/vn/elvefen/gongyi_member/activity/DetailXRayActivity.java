/*
 * Shows and edits one X-ray record of an examination. onCreate reads the record and its exam's id,
 * center name and date from the intent, fills both a read-only summary and an edit form, and
 * starts in the summary state. Save sends the date, the description and an image flag through
 * XRaySaveTask. A gallery pick fills xrayBitmap, and delete and image removal each go through a
 * MessageDialog whose buttons run listener objects bound to this activity. Back returns to the
 * summary while editing and otherwise reopens ExamReportActivity2.
 */
package vn.elvefen.gongyi_member.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.AppUtils;
import com.bumptech.glide.Glide;
import unnamed.MessageDialog;
import unnamed.XRayCancelClickListener;
import unnamed.XRayConfirmClickListener;
import unnamed.XRayDismissClickListener;
import unnamed.XRayHideClickListener;
import unnamed.XRayImageLoadCallback;
import unnamed.XRayResultCallback;
import unnamed.XRayRetryAction;
import unnamed.XRaySaveTask;
import unnamed.XRayShowAction;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.dialog.DatePickerFragment;

public class DetailXRayActivity extends BaseActivityAbs
{
    public static String tag = DetailXRayActivity.class.getName();

    /**
     * Static, so code outside the class reads them without an instance; each launch overwrites
     * them, with null when an extra is missing.
     */
    private static String healthCenterName;
    private static String takenDate = "";
    private static String examinationDate;
    private static String xrayDescription = "";
    /**
     * Public and static. A null or empty value means the record has no stored image, which sets
     * the save flag and hides the thumbnail.
     */
    public static String imagePath = "";


    private EditText takenDateEdit;
    private EditText descriptionEdit;
    private Button saveButton;
    private Button backButton;
    private Button deleteButton;

    /**
     * Keys and values pair by position in toJson.
     */
    private String[] fieldKeys;
    /**
     * Starts empty in onCreate and can be reached through getFieldValues. It must hold at least
     * one value per key before toJson runs, or get(i) throws.
     */
    private List<String> fieldValues;

    private String examId = "";

    public LinearLayout contentLayout;
    private TextView takenDateView;
    private TextView descriptionView;
    private ImageView thumbnailView;

    public ImageView xrayImageView;
    public ScrollView scrollView;
    private ImageView pickImageView;
    private ImageView removeImageView;

    /**
     * Image picked from the gallery on this screen; null means there is no new image.
     */
    private Bitmap xrayBitmap;
    /**
     * Set together with xrayBitmap to doctor- followed by the pick time in milliseconds and .jpg,
     * so each pick gets its own name.
     */
    private String imageFileName = "";

    /**
     * currentState equal to defaultState means the summary is showing; handleBack uses this to
     * choose between leaving the screen and returning to the summary.
     */
    private int defaultState = 0;
    public int currentState = 0;
    public int viewState = 1;


    @Override
    protected final int getLayoutId()
    {
        return R.layout.activity_xray_detail;
    }


    public final void loadImage(String imageUrl, ImageView imageView)
    {
        // asBitmap makes Glide deliver a decoded Bitmap to XRayImageLoadCallback, which is given
        // the target view; Glide.with(this) ties the load to this activity's lifecycle.
        Glide.with(this).load(imageUrl).asBitmap().into(new XRayImageLoadCallback(this, imageView));
    }


    public final void submitXray(String takenDate, String description, String state)
    {
        // A new XRaySaveTask is built for each save with the form values and the state flag, and
        // it reports to an XRayResultCallback bound to this activity.
        new XRaySaveTask(this, new XRayResultCallback(this), takenDate, description, state).execute();
    }


    public final String toJson()
    {
        // Builds the object text by hand. Keys are written without escaping, which works while
        // they are the fixed names set in onCreate. With no keys the result is {}.
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        for (int i = 0; i < fieldKeys.length; i++)
        {
            // Only the last pair has no trailing comma. For example, keys a and b with values " x"
            // and "y" give {"a":"x","b":"y"}. Values are quoted and escaped, so user text keeps the
            // JSON valid.
            if (i == fieldKeys.length - 1)
            {
                // trim runs before quoting, so a null value throws here.
                builder.append("\"" + fieldKeys[i] + "\":" + JSONObject.quote(fieldValues.get(i).trim()));
            }
            else
            {
                builder.append("\"" + fieldKeys[i] + "\":" + JSONObject.quote(fieldValues.get(i).trim()) + ",");
            }
        }
        builder.append("}");
        return builder.toString();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent)
    {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // 1 is the request code that the imvPick click uses to start the gallery pick.
        if (requestCode == 1)
        {
            if (resultCode == RESULT_OK)
            {
                if (imageReturnedIntent != null)
                {
                    try
                    {
                        Uri uri = imageReturnedIntent.getData();
                        // A result without a data URI changes nothing and shows no message.
                        if (uri != null)
                        {
                            // One size in pixels is used as both the target width and the target
                            // height.
                            int size = getResources().getDimensionPixelSize(R.dimen.avatar_pick_size);

                            // Sampled down toward size, as the camera path's decode is. It returns
                            // null for data it cannot decode. xrayBitmap then stays null and the
                            // save button treats it as no new image.
                            xrayBitmap = AppUtils.decodeSampledBitmap(getContentResolver(), uri, size, size);

                            imageFileName = "doctor-" + System.currentTimeMillis() + ".jpg";
                            // A null bitmap clears the view, but the view is still made visible.
                            xrayImageView.setImageBitmap(xrayBitmap);
                            xrayImageView.setVisibility(View.VISIBLE);
                        }
                    }
                    catch (IOException e)
                    {
                        // On a read error the earlier bitmap, file name and preview are kept, and
                        // no message is shown.
                        e.printStackTrace();
                    }
                }
                else
                {
                    // RESULT_OK with no intent counts as a failed pick; result codes other than OK
                    // and CANCELED show nothing.
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.pick_image_failed),
                                   Toast.LENGTH_SHORT).show();
                }

            }
            else if (resultCode == RESULT_CANCELED)
            {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.pick_image_failed),
                               Toast.LENGTH_SHORT).show();
            }
        }
    }


    private void resetToDefault()
    {
        //reset state to default
        currentState = defaultState;
        // Hides the edit form and shows the summary and the right icon; onCreate calls this so the
        // screen opens in the summary state.
        scrollView.setVisibility(View.GONE);
        setRightIconVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
    }


    private void handleBack()
    {
        //check state
        if (currentState == defaultState)
        {
            // Uses the same three extras this screen received, so the report screen reopens the
            // same exam.
            Intent intentBack = new Intent(this, ExamReportActivity2.class);
            intentBack.putExtra(AppConfig.examReportIdKey, examId);
            intentBack.putExtra(AppConfig.examReportNameKey, healthCenterName);
            intentBack.putExtra(AppConfig.examReportDateKey, examinationDate);
            startActivity(intentBack);
            // finish takes this screen off the back stack.
            finish();
        }
        else
        {
            resetToDefault();
        }
    }


    @Override
    public void onBackPressed()
    {
        // super is not called, so back always goes through handleBack instead of just closing the
        // screen.
        handleBack();
    }


    @Override
    public void onClick(View view)
    {
        // The base class click handler runs for every click before this switch.
        super.onClick(view);
        switch (view.getId())
        {
            case R.id.btnSaveXray:
                // The flag is "0" when there is neither a new image nor a stored path, and "1"
                // otherwise. For example, no pick with imagePath empty gives "0"; no pick with a
                // stored path, or any new pick, gives "1".
                if (xrayBitmap == null && TextUtils.isEmpty(imagePath))
                {
                    submitXray(takenDateEdit.getText().toString(), descriptionEdit.getText().toString(),
                               "0");

                }
                else if (xrayBitmap == null && !TextUtils.isEmpty(imagePath))
                {
                    submitXray(takenDateEdit.getText().toString(), descriptionEdit.getText().toString(),
                               "1");
                }

                else
                {

                    submitXray(takenDateEdit.getText().toString(), descriptionEdit.getText().toString(),
                               "1");
                }

                break;

            case R.id.btnBackXray:
                handleBack();
                break;

            case R.id.btnDeleteXray:
                //confirm delete dialog
                MessageDialog confirmDialog = new MessageDialog(this, 0);
                confirmDialog.setMessage(getResources().getString(R.string.delete_confirm));
                confirmDialog.setCancelText(getString(R.string.text_cancel));
                confirmDialog.setConfirmText(getString(R.string.text_ok));
                confirmDialog.setCancelable(false);
                confirmDialog.cancelButton.setOnClickListener(new XRayCancelClickListener(this, confirmDialog));
                confirmDialog.confirmButton.setOnClickListener(new XRayConfirmClickListener(this, confirmDialog));
                confirmDialog.show();

                break;

            case R.id.imvPick:
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                                                      MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(photoPickerIntent, 1);

                break;

            case R.id.imvRemove:
                // In this dialog the cancel button shows the OK text and runs the hide listener,
                // and the confirm button shows the cancel text and runs the dismiss listener; a
                // label and its listener must be changed together.
                MessageDialog confirmDeleteXrayImage = new MessageDialog(this, 8);
                String title = getString(R.string.delete_title_xray_image);
                String message = getString(R.string.delete_confirm_xray_image);
                confirmDeleteXrayImage.setTitle(title);
                confirmDeleteXrayImage.setMessage(message);
                confirmDeleteXrayImage.setCancelable(true);
                confirmDeleteXrayImage.setCancelText(getString(R.string.text_ok));
                confirmDeleteXrayImage.setConfirmText(getString(R.string.text_cancel));
                confirmDeleteXrayImage.cancelButton
                        .setOnClickListener(new XRayHideClickListener(this, confirmDeleteXrayImage));
                confirmDeleteXrayImage.confirmButton
                        .setOnClickListener(new XRayDismissClickListener(this, confirmDeleteXrayImage));
                confirmDeleteXrayImage.show();
                break;

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // getStringExtra gives null for a missing key, and the isEmpty checks below treat null
        // like empty.
        if (getIntent() != null)
        {
            examId = getIntent().getStringExtra(AppConfig.examReportIdKey);
            healthCenterName = getIntent().getStringExtra(AppConfig.examReportNameKey);
            examinationDate = getIntent().getStringExtra(AppConfig.examReportDateKey);
            takenDate = getIntent().getStringExtra("XRAY_TAKEN");
            xrayDescription = getIntent().getStringExtra("XRAY_DES");
            imagePath = getIntent().getStringExtra("XRAY_IMAGE");
        }

        contentLayout = (LinearLayout) findViewById(R.id.layoutXraySummary);
        descriptionView = (TextView) findViewById(R.id.textXrayDescription);
        takenDateView = (TextView) findViewById(R.id.textXrayTakenDate);
        thumbnailView = (ImageView) findViewById(R.id.imvXraySummary);
        scrollView = (ScrollView) findViewById(R.id.scrollViewXrayDetail);
        takenDateEdit = (EditText) findViewById(R.id.editXrayTakenDate);
        descriptionEdit = (EditText) findViewById(R.id.editXrayDescription);
        xrayImageView = (ImageView) findViewById(R.id.imvShowImageXray);
        pickImageView = (ImageView) findViewById(R.id.imvPick);
        removeImageView = (ImageView) findViewById(R.id.imvRemove);
        saveButton = (Button) findViewById(R.id.btnSaveXray);
        backButton = (Button) findViewById(R.id.btnBackXray);
        deleteButton = (Button) findViewById(R.id.btnDeleteXray);

        setTitle(healthCenterName);
        setRightText(DatePickerFragment.formatDate(getApplicationContext(), examinationDate));
        showRightText();
        leftIcon.setImageResource(R.drawable.ico_back);

        rightAction = new XRayShowAction(this);
        leftAction = new XRayRetryAction(this);

        //override setup default on layout
        if (!TextUtils.isEmpty(takenDate))
        {
            // The form and the summary get the same values, so they start in sync.
            takenDateEdit.setText(takenDate);
            takenDateView.setText(takenDate);
        }

        if (!TextUtils.isEmpty(xrayDescription))
        {
            descriptionEdit.setText(xrayDescription);
            descriptionView.setText(xrayDescription);
        }

        // Without a stored path the thumbnail is hidden rather than left empty.
        if (!TextUtils.isEmpty(imagePath))
        {
            loadImage(imagePath, thumbnailView);
        }
        else
        {
            thumbnailView.setVisibility(View.GONE);
        }

        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        pickImageView.setOnClickListener(this);
        removeImageView.setOnClickListener(this);

        // Runs after the views are found, because it changes scrollView and contentLayout.
        resetToDefault();

        // Seven keys, in the order toJson writes them; fieldValues must follow the same order.
        fieldKeys = new String[]
        {
            "token", "health_center_name", "examination_date", "id", "xray_title", "xray_description",
                "xray_image"
        };
        fieldValues = new ArrayList<>();
    }


    /**
     * These static accessors take the instance as a parameter, so code outside the class can read
     * and change this activity's private state.
     */
    public static List<String> getFieldValues(DetailXRayActivity instance)
    {
        return instance.fieldValues;
    }


    public static String getHealthCenterName()
    {
        return healthCenterName;
    }


    public static String getExaminationDate()
    {
        return examinationDate;
    }


    public static String getExamId(DetailXRayActivity instance)
    {
        return instance.examId;
    }


    public static Bitmap getXrayBitmap(DetailXRayActivity instance)
    {
        return instance.xrayBitmap;
    }


    public static String getImageFileName(DetailXRayActivity instance)
    {
        return instance.imageFileName;
    }


    /**
     * After this, the next save counts as having no new image.
     */
    public static void clearXrayBitmap(DetailXRayActivity instance)
    {
        instance.xrayBitmap = null;
    }


    public static ImageView getXrayImageView(DetailXRayActivity instance)
    {
        return instance.xrayImageView;
    }


    /**
     * Any value other than defaultState makes back return to the summary instead of leaving.
     */
    public static void setCurrentState(DetailXRayActivity instance, int state)
    {
        instance.currentState = state;
    }


    public static int getDefaultState(DetailXRayActivity instance)
    {
        return instance.defaultState;
    }


    public static void runHandleBack(DetailXRayActivity instance)
    {
        instance.handleBack();
    }
}
