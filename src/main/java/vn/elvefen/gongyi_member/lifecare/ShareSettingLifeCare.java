/*
 * Form that saves a number and PIN code for life-care sharing. The fields are prefilled from the
 * intent extras "numberKey" and "pincodeKey". On submit, both trimmed values must be non-empty;
 * they are then posted as JSON with the token, and the response goes to a
 * ShareSettingSaveCallback. That callback can read number and pinCode and mark the form submitted
 * through the static accessors. Back returns to MainActivity in a fresh task with comeFrom 2.
 */
package vn.elvefen.gongyi_member.lifecare;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ApiRequests;
import unnamed.MemberPrefs;
import unnamed.ShareSettingFinishAction;
import unnamed.ShareSettingSaveCallback;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.BaseActivityAbs;
import vn.elvefen.gongyi_member.activity.MainActivity;

public class ShareSettingLifeCare extends BaseActivityAbs {
    private EditText numberInput;
    private EditText pinInput;
    private TextView titleView;
    private ImageView backButton;
    private String token = "";
    private ImageView numberErrorIcon;
    private ImageView pinErrorIcon;
    private Button submitButton;
    private String number;
    private String pinCode;
    /**
     * Changed only by markSubmitted; nothing in this class reads it.
     */
    private boolean submitted = false;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_lifecare;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        token = MemberPrefs.getMemberString(this, MemberPrefs.tokenKey, "");
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and the field then starts empty.
        number = intent.getStringExtra("numberKey");
        pinCode = intent.getStringExtra("pincodeKey");
        numberErrorIcon = (ImageView) findViewById(R.id.alc_warningPhone);
        pinErrorIcon = (ImageView) findViewById(R.id.alc_warningPass);
        numberInput = (EditText) findViewById(R.id.alc_numberTel);
        numberInput.setText(number);
        pinInput = (EditText) findViewById(R.id.alc_passCode);
        pinInput.setText(pinCode);
        titleView = (TextView) findViewById(R.id.htb_title);
        backButton = (ImageView) findViewById(R.id.img_left);
        submitButton = (Button) findViewById(R.id.alc_btnSubmit);
        submitButton.setOnClickListener(this);
        setTitle(getString(R.string.share_setting_title));
        leftAction = new ShareSettingFinishAction(this);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then MainActivity is started; NEW_TASK with
        // CLEAR_TASK clears the existing task before MainActivity starts.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("comeFrom", 2);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.alc_btnSubmit:
                // Reads the current field text over the intent values, trimmed, and stores it for
                // getNumber and getPinCode.
                number = numberInput.getText().toString().trim();
                pinCode = pinInput.getText().toString().trim();
                // If either field is empty, both warning icons are shown, not just the one for the
                // empty field, and no request is sent.
                if (TextUtils.isEmpty(number) || TextUtils.isEmpty(pinCode)) {
                    numberErrorIcon.setVisibility(View.VISIBLE);
                    pinErrorIcon.setVisibility(View.VISIBLE);
                } else {
                    numberErrorIcon.setVisibility(View.INVISIBLE);
                    pinErrorIcon.setVisibility(View.INVISIBLE);
                    // Number "123" and PIN "45" give
                    // {"token":"<token>","number":"123","pin_code":"45"}; the values are
                    // concatenated without escaping.
                    String jsonString = "{\"token\":\"" + token
                            + "\",\"number\":\"" + number
                            + "\",\"pin_code\":\"" + pinCode + "\"}";
                    ApiRequests.shareSettingLifeCare(this, jsonString, new ShareSettingSaveCallback(this));
                }
                break;

            default:
                break;
        }
    }

    // Accessors used by ShareSettingSaveCallback.
    public static void markSubmitted(ShareSettingLifeCare context) {
        context.submitted = true;
    }

    public static String getNumber(ShareSettingLifeCare context) {
        return context.number;
    }

    public static String getPinCode(ShareSettingLifeCare context) {
        return context.pinCode;
    }
}
