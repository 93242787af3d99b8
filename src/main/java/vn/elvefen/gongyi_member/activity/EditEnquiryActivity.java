package vn.elvefen.gongyi_member.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.AudioPlayerDialog;
import unnamed.AudioUploadTask;
import unnamed.EditEnquiryActionCallback;
import unnamed.EditEnquiryEnableCallback;
import unnamed.EnquiryChoiceClickListener;
import unnamed.EnquiryChoiceClickListenerB;
import unnamed.EnquiryChoiceClickListenerC;
import unnamed.EnquiryConfirmListener;
import unnamed.EnquiryDialogDismissListener;
import unnamed.MessageDialog;
import unnamed.SettingsDialog;
import unnamed.StringUtil;
import unnamed.VoicePlayer2;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.object.SettingObject;

/**
 * Edits the enquiry of the consultation detail screen, which opens it with no extras: type (1 or
 * 2), mode (3 or 4), option (6 or 7), the text (the detail's sample symptoms) and a voice note. The
 * header icon asks for the symptoms, and their confirm saves. The project has no enquiry endpoint,
 * so saving only confirms and closes the screen.
 */
public class EditEnquiryActivity extends BaseActivityAbs {
    private static final String audioUrl = "http://media-api.example/media/audio/uploads/music.mp3";

    /** The voice note: shows its duration, and a tap plays it. */
    private TextView audioView;
    private TextView typeText, levelText, optionText;
    private EditText contentText;
    private VoicePlayer2 mediaPlayer;
    private ArrayList<SettingObject> symptoms;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_enquiry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.enquiry_title_edit));
        typeText = (TextView) findViewById(R.id.enquiry_type);
        levelText = (TextView) findViewById(R.id.enquiry_level);
        optionText = (TextView) findViewById(R.id.enquiry_option);
        contentText = (EditText) findViewById(R.id.enquiry_content);
        audioView = (TextView) findViewById(R.id.btnListen);
        typeText.setOnClickListener(this);
        levelText.setOnClickListener(this);
        optionText.setOnClickListener(this);
        audioView.setOnClickListener(this);

        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(R.drawable.ic_chat_doctor_send_button);
        rightAction = new EditEnquiryActionCallback(this);

        contentText.setText(getString(R.string.symptom_symbolic));
        onTypeSelected(this, 1);
        onModeSelected(this, 3);
        onOptionSelected(this, 6);
        symptoms = AppUtils.loadSettings(this, 0);
        if (symptoms == null) {
            symptoms = new ArrayList<SettingObject>();
        }
        mediaPlayer = new VoicePlayer2();
        new Handler().postDelayed(new AudioUploadTask(this), 300);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mediaPlayer.stop();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        MessageDialog dialog;
        switch (v.getId()) {
            case R.id.headerLeftImage:
                finish();
                break;
            case R.id.enquiry_type:
                dialog = NewEnquiryActivity.choiceDialog(this, R.string.enquiry_type, R.string.enquiry_type_1, R.string.enquiry_type_2);
                dialog.cancelButton.setOnClickListener(new EnquiryChoiceClickListenerB(this, 1, dialog));
                dialog.confirmButton.setOnClickListener(new EnquiryChoiceClickListenerB(this, 2, dialog));
                dialog.show();
                break;
            case R.id.enquiry_level:
                dialog = NewEnquiryActivity.choiceDialog(this, R.string.enquiry_level, R.string.enquiry_level_3, R.string.enquiry_level_4);
                dialog.cancelButton.setOnClickListener(new EnquiryChoiceClickListenerC(this, 3, dialog));
                dialog.confirmButton.setOnClickListener(new EnquiryChoiceClickListenerC(this, 4, dialog));
                dialog.show();
                break;
            case R.id.enquiry_option:
                dialog = NewEnquiryActivity.choiceDialog(this, R.string.enquiry_option, R.string.enquiry_option_6, R.string.enquiry_option_7);
                dialog.cancelButton.setOnClickListener(new EnquiryChoiceClickListener(this, 6, dialog));
                dialog.confirmButton.setOnClickListener(new EnquiryChoiceClickListener(this, 7, dialog));
                dialog.show();
                break;
            case R.id.btnListen:
                // Disabled until the player dialog closes, so a second tap cannot open another one.
                audioView.setEnabled(false);
                new AudioPlayerDialog(this, audioUrl, mediaPlayer, new EditEnquiryEnableCallback(this)).show();
                break;
            default:
                break;
        }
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
        return activity.audioView;
    }
}
