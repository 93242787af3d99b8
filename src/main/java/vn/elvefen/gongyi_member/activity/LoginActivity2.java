package vn.elvefen.gongyi_member.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AccessTokenChangeListener;
import unnamed.ApiRequests;
import unnamed.AppSettingsCallback;
import unnamed.AppUtils;
import unnamed.DialogDismissListener;
import unnamed.JsonFieldReader;
import unnamed.LoginCompleteHandler;
import unnamed.LoginResponseCallback;
import unnamed.LoginSuccessCallback;
import unnamed.MemberPrefs;
import unnamed.MessageDialog;
import unnamed.RegistrationSubmitter;
import unnamed.StringUtil;

import vn.elvefen.gongyi_member.HealthyApplication;
import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.object.SettingObject;

/**
 * The sign-in screen: log in with e-mail and password, register an account, or open the
 * forgotten-password screen. A successful login stores the member's token, id and FreePP account,
 * downloads the setting lists and opens the main screen.
 */
public class LoginActivity2 extends Activity implements View.OnClickListener {

    /**
     * The names of the setting lists in the get_multi_language_setting answer, by the type
     * AppUtils.saveSettings stores them under (type 4 is not used).
     */
    private static final String[] settingNames = { "Languages", "Zones", "Divisions", "Countries", null, "Habits",
            "Bowel_habits", "Education", "Occupation", "Annual_income", "doctor_status", "healthy_report" };

    /** The login form and its social sign-in buttons; hidden while the registration form shows. */
    public View socialPanel;
    private View registerPanel;
    private EditText emailEdit, passwordEdit;
    private CheckBox internationalCheck;
    private EditText regEmailEdit, regFirstNameEdit, regLastNameEdit, regPasswordEdit, regBirthdateEdit;
    private RadioButton regMaleRadio;
    private MessageDialog forceLogoutDialog;
    private AccessTokenChangeListener accessTokenTracker;
    private LoginCompleteHandler profileTracker;
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        socialPanel = findViewById(R.id.login_social_panel);
        registerPanel = findViewById(R.id.login_register_panel);
        emailEdit = (EditText) findViewById(R.id.login_email);
        passwordEdit = (EditText) findViewById(R.id.login_password);
        internationalCheck = (CheckBox) findViewById(R.id.login_international);
        regEmailEdit = (EditText) findViewById(R.id.register_email);
        regFirstNameEdit = (EditText) findViewById(R.id.register_first_name);
        regLastNameEdit = (EditText) findViewById(R.id.register_last_name);
        regPasswordEdit = (EditText) findViewById(R.id.register_password);
        regBirthdateEdit = (EditText) findViewById(R.id.register_birthdate);
        regMaleRadio = (RadioButton) findViewById(R.id.register_male);
        int[] buttons = { R.id.login_button, R.id.login_facebook, R.id.login_register, R.id.login_forgot_password,
                R.id.register_submit, R.id.register_cancel };
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
        accessTokenTracker = new AccessTokenChangeListener(this);
        profileTracker = new LoginCompleteHandler(this);
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new LoginSuccessCallback(this));

        // A logout the app forced (an invalid token) is told once the login screen shows.
        if (HealthyApplication.logoutDone) {
            forceLogoutDialog = new MessageDialog(this, 1);
            forceLogoutDialog.setTitleVisibility(View.GONE);
            forceLogoutDialog.setMessage(getString(R.string.login_force_logout));
            forceLogoutDialog.cancelButton.setOnClickListener(new DialogDismissListener(this));
            forceLogoutDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_button:
                login();
                break;
            case R.id.login_facebook:
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
                break;
            case R.id.login_register:
                socialPanel.setVisibility(View.GONE);
                registerPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.register_cancel:
                registerPanel.setVisibility(View.GONE);
                socialPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.login_forgot_password:
                startActivity(new Intent(this, ForgotPasswordActivity2.class));
                break;
            case R.id.register_submit:
                register();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        accessTokenTracker.stopTracking();
        profileTracker.stopTracking();
    }

    private void login() {
        String email = emailEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        if (!StringUtil.isValidEmail(email) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, getString(R.string.login_invalid_input), Toast.LENGTH_SHORT).show();
            return;
        }
        String data = "{\"email\":" + JSONObject.quote(email) + ",\"password\":" + JSONObject.quote(password) + "}";
        ApiRequests.login(this, data, internationalCheck.isChecked(), new LoginResponseCallback(this));
    }

    /**
     * The e-mail is checked first; RegistrationSubmitter creates the account when it is free.
     */
    private void register() {
        String email = regEmailEdit.getText().toString().trim();
        String password = regPasswordEdit.getText().toString();
        if (!StringUtil.isValidEmail(email) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, getString(R.string.login_invalid_input), Toast.LENGTH_SHORT).show();
            return;
        }
        // The minimum change-password asks (ChangePasswordActivity2), so the password can be changed later.
        if (password.length() < 8) {
            Toast.makeText(this, getString(R.string.password_length_invalid), Toast.LENGTH_SHORT).show();
            return;
        }
        // "0" is male, as the profile editor sends it.
        String gender = regMaleRadio.isChecked() ? "0" : "1";
        ApiRequests.checkEmailExists(this, email, new RegistrationSubmitter(this, email,
                regFirstNameEdit.getText().toString().trim(), regLastNameEdit.getText().toString().trim(), password,
                gender, regBirthdateEdit.getText().toString().trim()));
    }

    public void clearInputFields() {
        EditText[] fields = { regEmailEdit, regFirstNameEdit, regLastNameEdit, regPasswordEdit, regBirthdateEdit };
        for (EditText field : fields) {
            field.setText("");
        }
        registerPanel.setVisibility(View.GONE);
    }

    /**
     * Stores the signed-in member (token, id, FreePP account), then downloads the setting lists.
     */
    public static void handleLoginResponse(LoginActivity2 activity, String json) {
        try {
            JSONObject data = new JSONObject(json);
            MemberPrefs.putMemberString(activity, MemberPrefs.tokenKey, JsonFieldReader.getString(data, "token"));
            MemberPrefs.putMemberString(activity, MemberPrefs.idKey, JsonFieldReader.getString(data, "id"));
            MemberPrefs.putMemberString(activity, MemberPrefs.freeppAccountKey,
                    JsonFieldReader.getString(data, "freepp_account"));
        } catch (JSONException e) {
            Toast.makeText(activity, activity.getString(R.string.warn_message_default_error), Toast.LENGTH_SHORT).show();
            return;
        }
        HealthyApplication.loggedIn = true;
        HealthyApplication.logoutDone = false; // a later ended session logs out again
        fetchAccountData(activity);
    }

    /**
     * A Facebook sign-in finished: its token is kept and sent to the member API like a login.
     */
    public static void handlePendingAction(LoginActivity2 activity) {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            MemberPrefs.putMemberString(activity, MemberPrefs.facebookTokenKey, accessToken.getToken());
            String data = "{\"facebook_token\":" + JSONObject.quote(accessToken.getToken()) + "}";
            ApiRequests.login(activity, data, true, new LoginResponseCallback(activity));
        }
    }

    /**
     * Downloads the setting lists of the signed-in member; AppSettingsCallback saves them and
     * opens the main screen.
     */
    public static void fetchAccountData(Activity activity) {
        String token = MemberPrefs.getMemberString(activity, MemberPrefs.tokenKey, "");
        ApiRequests.getAppSetting(activity, token, new AppSettingsCallback(activity));
    }

    /**
     * Opens the main screen for a signed-in member. A Facebook sign-in is one only once the member API
     * has answered (handleLoginResponse), so its early success callback opens nothing.
     */
    public static void openMainActivity(Activity activity) {
        if (TextUtils.isEmpty(MemberPrefs.getMemberString(activity, MemberPrefs.tokenKey, ""))) {
            return;
        }
        AppUtils.openMainActivity(activity);
        activity.finish();
    }

    /**
     * Saves each setting list of the answer under its type. Returns false when the answer holds
     * no list or cannot be read.
     */
    public static boolean saveAppSettings(Activity activity, String json) {
        boolean saved = false;
        try {
            JSONObject data = new JSONObject(json);
            for (int type = 0; type < settingNames.length; type++) {
                JSONArray list = settingNames[type] == null ? null : data.optJSONArray(settingNames[type]);
                if (list != null) {
                    SettingObject[] settings = new Gson().fromJson(list.toString(), SettingObject[].class);
                    AppUtils.saveSettings(activity, new ArrayList<SettingObject>(Arrays.asList(settings)), type);
                    saved = true;
                }
            }
        } catch (JSONException e) {
            return false;
        }
        return saved;
    }

    public static Dialog getForceLogoutDialog(LoginActivity2 activity) {
        return activity.forceLogoutDialog;
    }
}
