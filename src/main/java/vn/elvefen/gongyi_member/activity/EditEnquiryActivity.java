package vn.elvefen.gongyi_member.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.AudioUploadTask;
import unnamed.EditEnquiryActionCallback;
import unnamed.EditEnquiryEnableCallback;
import unnamed.EnquiryChoiceClickListener;
import unnamed.EnquiryChoiceClickListenerB;
import unnamed.EnquiryChoiceClickListenerC;
import unnamed.EnquiryConfirmListener;
import unnamed.EnquiryDialogDismissListener;
import unnamed.IndexCallback;
import unnamed.MessageDialog;
import unnamed.SettingsDialog;
import unnamed.StringUtil;

import vn.elvefen.gongyi_member.R;

/**
 * Edits the enquiry of the consultation detail screen, which opens it with no extras: type (1 or
 * 2), mode (3 or 4), option (6 or 7), the text (the detail's sample symptoms) and a voice note. It
 * is the new-enquiry form with its own helpers. The header icon asks for the symptoms, and their
 * confirm saves. The project has no enquiry endpoint, so saving only confirms and closes the screen.
 */
public class EditEnquiryActivity extends NewEnquiryActivity {
    private static final String audioUrl = "http://media-api.example/media/audio/uploads/music.mp3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.enquiry_title_edit));
        rightAction = new EditEnquiryActionCallback(this);
        contentText.setText(getString(R.string.symptom_symbolic));
    }

    @Override
    Runnable durationTask() {
        return new AudioUploadTask(this);
    }

    @Override
    String audioUrl() {
        return audioUrl;
    }

    @Override
    IndexCallback playerClosed() {
        return new EditEnquiryEnableCallback(this);
    }

    @Override
    View.OnClickListener choiceListener(int value, MessageDialog dialog) {
        if (value < 3) {
            return new EnquiryChoiceClickListenerB(this, value, dialog);
        }
        return value < 6 ? new EnquiryChoiceClickListenerC(this, value, dialog) : new EnquiryChoiceClickListener(this, value, dialog);
    }

    public static void onTypeSelected(EditEnquiryActivity activity, int type) {
        NewEnquiryActivity.showValue(activity.typeText, R.string.enquiry_type, type == 1 ? R.string.enquiry_type_1 : R.string.enquiry_type_2);
    }

    public static void onModeSelected(EditEnquiryActivity activity, int mode) {
        NewEnquiryActivity.showValue(activity.levelText, R.string.enquiry_level, mode == 3 ? R.string.enquiry_level_3 : R.string.enquiry_level_4);
    }

    public static void onOptionSelected(EditEnquiryActivity activity, int option) {
        NewEnquiryActivity.showValue(activity.optionText, R.string.enquiry_option, option == 6 ? R.string.enquiry_option_6 : R.string.enquiry_option_7);
    }

    /**
     * An empty text gets a message; otherwise the symptoms dialog opens, and its confirm saves.
     */
    public static void handleAction(EditEnquiryActivity activity) {
        if (StringUtil.isEmpty(activity.contentText.getText().toString().trim())) {
            MessageDialog dialog = NewEnquiryActivity.emptyTextDialog(activity);
            dialog.cancelButton.setOnClickListener(new EnquiryDialogDismissListener(activity, dialog));
            dialog.show();
            return;
        }
        SettingsDialog dialog = new SettingsDialog(activity, activity.symptoms, 0);
        dialog.setTitle(activity.getString(R.string.check_symptoms));
        dialog.confirmButton.setOnClickListener(new EnquiryConfirmListener(activity, dialog));
    }

    public static void openSettings(EditEnquiryActivity activity) {
        Toast.makeText(activity, R.string.enquiry_saved, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    public static TextView getAudioView(EditEnquiryActivity activity) {
        return activity.submitButton;
    }
}
