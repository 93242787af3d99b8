/*
 * onCreate sets the defaults, loads the symptom list and schedules the voice note's duration task.
 * Each choice label opens a two-button dialog whose buttons carry the two values, and the select
 * methods store a value and redraw its label as "title: value". The static methods take the
 * activity as a parameter, and listeners built over the activity are given its fields and methods.
 * onPause stops the shared player.
 */
package vn.elvefen.gongyi_member.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.ApiRequests;
import unnamed.AppUtils;
import unnamed.AudioDownloadTask;
import unnamed.AudioPlayerDialog;
import unnamed.ConfirmDialogClickListener;
import unnamed.DialogCancelListener;
import unnamed.DialogChoiceAltListener;
import unnamed.DialogChoiceListener;
import unnamed.DialogOptionClickListener;
import unnamed.EnableButtonCallback;
import unnamed.EnquirySendCallback;
import unnamed.IndexCallback;
import unnamed.MemberPrefs;
import unnamed.MessageDialog;
import unnamed.OnEnquiryCallback;
import unnamed.SettingsDialog;
import unnamed.StringUtil;
import unnamed.VoiceMessagePlayer;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.object.SettingObject;

/**
 * Writes a new enquiry to a doctor: type (1 or 2), level (3 or 4), option (6 or 7), a text and a
 * voice note. The header send icon asks for the symptoms, and their confirm sends the type, level,
 * option and text to the member API (send_enquiry.json); its answer confirms and closes the screen.
 */
public class NewEnquiryActivity extends BaseActivityAbs {
    private static final String audioUrl = "http://media-server.example/media/audio/uploads/music.mp3";

    /** The voice note: shows its duration, and a tap plays it. */
    public TextView submitButton;
    TextView typeText, levelText, optionText;
    /**
     * These hold the current choices: 1, 3 and 6 from onCreate, changed only through selectType,
     * selectLevel and selectOption, which also redraw the matching label.
     */
    int type, level, option;
    EditText contentText;
    VoiceMessagePlayer mediaPlayer;
    /**
     * Never null after onCreate, so SettingsDialog always receives a list, though possibly an
     * empty one.
     */
    ArrayList<SettingObject> symptoms;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_enquiry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.enquiry_title_new));
        typeText = (TextView) findViewById(R.id.enquiry_type);
        levelText = (TextView) findViewById(R.id.enquiry_level);
        optionText = (TextView) findViewById(R.id.enquiry_option);
        contentText = (EditText) findViewById(R.id.enquiry_content);
        submitButton = (TextView) findViewById(R.id.btnListen);
        typeText.setOnClickListener(this);
        levelText.setOnClickListener(this);
        optionText.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // rightIcon and rightAction come from BaseActivityAbs; here the right icon is shown with
        // the send image and given OnEnquiryCallback over this activity.
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(R.drawable.ic_chat_doctor_send_button);
        rightAction = new OnEnquiryCallback(this);

        // The defaults go through the select methods rather than the fields, so the three labels
        // have text from the start.
        selectType(this, 1);
        selectLevel(this, 3);
        selectOption(this, 6);
        // Settings slot 0 may hold no list yet; a null result becomes an empty list.
        symptoms = AppUtils.loadSettings(this, 0);
        if (symptoms == null) {
            symptoms = new ArrayList<SettingObject>();
        }
        mediaPlayer = new VoiceMessagePlayer();
        // This Handler is created on the main thread, so the task runs there 300 ms after onCreate
        // returns.
        new Handler().postDelayed(durationTask(), 300);
    }

    /** Loads the voice note's duration into submitButton. EditEnquiryActivity has its own. */
    Runnable durationTask() {
        return new AudioDownloadTask(this);
    }

    String audioUrl() {
        return audioUrl;
    }

    /**
     * The callback handed to AudioPlayerDialog together with the URL and the shared player.
     */
    IndexCallback playerClosed() {
        return new EnableButtonCallback(this);
    }

    /** The listener of a choice button: type 1 or 2, level 3 or 4, option 6 or 7. */
    View.OnClickListener choiceListener(int value, MessageDialog dialog) {
        // The value range picks the listener: 1 or 2 gets DialogChoiceListener, 3 or 4
        // DialogChoiceAltListener, and 6 or above DialogOptionClickListener. For example, 4 fails
        // value < 3 and passes value < 6, so it gets the Alt listener.
        if (value < 3) {
            return new DialogChoiceListener(this, value, dialog);
        }
        return value < 6 ? new DialogChoiceAltListener(this, value, dialog) : new DialogOptionClickListener(this, value, dialog);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is shared across dialog openings, so stopping it here ends a note that is
        // still playing when the screen loses the foreground.
        mediaPlayer.stop();
    }

    @Override
    public void onClick(View v) {
        // The base class sees each click first; then the ids below are handled here.
        super.onClick(v);
        MessageDialog dialog;
        switch (v.getId()) {
            case R.id.headerLeftImage:
                finish();
                break;
            case R.id.enquiry_type:
                // The cancel button shows the first value and the confirm button the second;
                // tapping confirm here runs choiceListener(2, …) and so selects type 2.
                dialog = choiceDialog(this, R.string.enquiry_type, R.string.enquiry_type_1, R.string.enquiry_type_2);
                dialog.cancelButton.setOnClickListener(choiceListener(1, dialog));
                dialog.confirmButton.setOnClickListener(choiceListener(2, dialog));
                dialog.show();
                break;
            case R.id.enquiry_level:
                dialog = choiceDialog(this, R.string.enquiry_level, R.string.enquiry_level_3, R.string.enquiry_level_4);
                dialog.cancelButton.setOnClickListener(choiceListener(3, dialog));
                dialog.confirmButton.setOnClickListener(choiceListener(4, dialog));
                dialog.show();
                break;
            case R.id.enquiry_option:
                dialog = choiceDialog(this, R.string.enquiry_option, R.string.enquiry_option_6, R.string.enquiry_option_7);
                dialog.cancelButton.setOnClickListener(choiceListener(6, dialog));
                dialog.confirmButton.setOnClickListener(choiceListener(7, dialog));
                dialog.show();
                break;
            case R.id.btnListen:
                // Disabled until the player dialog closes, so a second tap cannot open another one.
                submitButton.setEnabled(false);
                // Each tap builds a new dialog over the same player.
                new AudioPlayerDialog(this, audioUrl(), mediaPlayer, playerClosed()).show();
                break;
            default:
                break;
        }
    }

    /**
     * A two-way choice: the cancel button holds the first value, the confirm button the second.
     * EditEnquiryActivity asks its choices the same way.
     */
    static MessageDialog choiceDialog(Activity activity, int title, int first, int second) {
        MessageDialog dialog = new MessageDialog(activity, 0);
        dialog.setTitle(activity.getString(title));
        dialog.setTitleVisibility(View.VISIBLE);
        dialog.setCancelText(activity.getString(first));
        dialog.setConfirmText(activity.getString(second));
        return dialog;
    }

    static void showValue(TextView view, int title, int value) {
        // Joins two resource strings. For example, a type title "Type" and a value "Normal" give
        // "Type: Normal".
        view.setText(view.getContext().getString(title) + ": " + view.getContext().getString(value));
    }

    /** The message for an enquiry with no text; its only button is the cancel button. */
    static MessageDialog emptyTextDialog(Activity activity) {
        MessageDialog dialog = new MessageDialog(activity, 0);
        dialog.setTitle(activity.getString(R.string.app_name));
        dialog.setTitleVisibility(View.VISIBLE);
        dialog.setMessage(activity.getString(R.string.enquiry_empty_message));
        dialog.setCancelText(activity.getString(R.string.error_confirm));
        // With confirm hidden, the cancel button, labelled with error_confirm, is the only way to
        // dismiss the dialog.
        dialog.confirmButton.setVisibility(View.GONE);
        return dialog;
    }

    public static void selectType(NewEnquiryActivity activity, int type) {
        activity.type = type;
        // Any type other than 1 shows type 2's label, while the field keeps the value that was
        // passed in; selectLevel and selectOption follow the same rule for 3 and 6.
        showValue(activity.typeText, R.string.enquiry_type, type == 1 ? R.string.enquiry_type_1 : R.string.enquiry_type_2);
    }

    public static void selectLevel(NewEnquiryActivity activity, int level) {
        activity.level = level;
        showValue(activity.levelText, R.string.enquiry_level, level == 3 ? R.string.enquiry_level_3 : R.string.enquiry_level_4);
    }

    public static void selectOption(NewEnquiryActivity activity, int option) {
        activity.option = option;
        showValue(activity.optionText, R.string.enquiry_option, option == 6 ? R.string.enquiry_option_6 : R.string.enquiry_option_7);
    }

    /**
     * An empty text gets a message; otherwise the symptoms dialog opens, and its confirm submits.
     */
    public static void sendEnquiry(NewEnquiryActivity activity) {
        // The text is trimmed before the test, so text made only of spaces counts as empty and
        // gets the message.
        if (StringUtil.isEmpty(activity.contentText.getText().toString().trim())) {
            MessageDialog dialog = emptyTextDialog(activity);
            dialog.cancelButton.setOnClickListener(new DialogCancelListener(activity, dialog));
            dialog.show();
            return;
        }
        // The dialog lists the symptoms loaded in onCreate, and its confirm button gets
        // ConfirmDialogClickListener over this activity.
        SettingsDialog dialog = new SettingsDialog(activity, activity.symptoms, 0);
        dialog.setTitle(activity.getString(R.string.check_symptoms));
        dialog.confirmButton.setOnClickListener(new ConfirmDialogClickListener(activity, dialog));
    }

    public static void submitForm(NewEnquiryActivity activity) {
        // The JSON is built by hand: type, level and option go in as bare numbers, and the content
        // goes through JSONObject.quote, which adds the surrounding quotes and escapes quotes,
        // backslashes and control characters. For example, type 2, level 3, option 6 and content
        // say "hi" give "type":2,"level":3,"option":6,"content":"say \"hi\"". The content is
        // trimmed here as well.
        String data = "{\"token\":\"" + MemberPrefs.getMemberString(activity, MemberPrefs.tokenKey, "")
                + "\",\"type\":" + activity.type + ",\"level\":" + activity.level + ",\"option\":" + activity.option
                + ",\"content\":" + JSONObject.quote(activity.contentText.getText().toString().trim()) + "}";
        // EnquirySendCallback over this activity receives the answer to the request.
        ApiRequests.sendEnquiry(activity, data, new EnquirySendCallback(activity));
    }
}
