/*
 * Lets the member change the password. onCreate binds the three fields and reads the saved token;
 * a tap on btnChangePassword checks, in order, that no field is empty, that each value has at
 * least eight characters, and that the new password matches its confirmation. Only when all three
 * checks pass does it post the token and both passwords as JSON through
 * ApiRequests.changePassword.
 */
package vn.elvefen.gongyi_member.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONObject;

import unnamed.ChangePasswordFinishCallback;
import unnamed.ChangePasswordResultCallback;
import unnamed.ApiRequests;
import unnamed.MemberPrefs;

import vn.elvefen.gongyi_member.R;

public class ChangePasswordActivity2 extends BaseActivityAbs {

    EditText editOldPassword, editNewPassword, editConfirmPassword;
    Button btnSubmit;
    private String TAG = ChangePasswordActivity2.class.getName();
    /**
     * The minimum length applies to the old password as well as the new one and its confirmation.
     */
    private final int minPasswordLength = 8;
    private String token = "";

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_changepwd2;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnChangePassword:
                String oldValue = editOldPassword.getText().toString();
                String newValue = editNewPassword.getText().toString();
                String confirm = editConfirmPassword.getText().toString();
                // Only the first failing check shows a toast. For example, an old value of eight
                // characters and a new value "short" get password_length_invalid even if the
                // confirmation also differs.
                if (TextUtils.isEmpty(oldValue) || TextUtils.isEmpty(newValue) || TextUtils.isEmpty(confirm)) {
                    Toast.makeText(ChangePasswordActivity2.this, getResources().getString(R.string.info_not_empty), Toast.LENGTH_SHORT).show();
                }
                else if (oldValue.length() < minPasswordLength || newValue.length() < minPasswordLength || confirm.length() < minPasswordLength) {
                    Toast.makeText(ChangePasswordActivity2.this, getResources().getString(R.string.password_length_invalid), Toast.LENGTH_SHORT).show();
                }
                else if (!newValue.equals(confirm)) {
                    Toast.makeText(ChangePasswordActivity2.this, getResources().getString(R.string.password_invalid), Toast.LENGTH_SHORT).show();
                }
                else {
                    // Each value goes through JSONObject.quote, so quotes or backslashes inside a
                    // password are escaped in the JSON body.
                    String data = "{\"token\":" + JSONObject.quote(token) + ",\"old_password\":" + JSONObject.quote(oldValue)
                            + ",\"new_password\":" + JSONObject.quote(newValue) + "}";
                    new StringBuilder().append(TAG).append("-- data = ").append(data);
                    ApiRequests.changePassword(ChangePasswordActivity2.this, data, new ChangePasswordResultCallback(ChangePasswordActivity2.this));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getString(R.string.changepwd_title));
        backAction = new ChangePasswordFinishCallback(this);
        editOldPassword = (EditText) findViewById(R.id.editOldPassword);
        editNewPassword = (EditText) findViewById(R.id.editNewPassword);
        editConfirmPassword = (EditText) findViewById(R.id.editConfirmPassword);
        btnSubmit = (Button) findViewById(R.id.btnChangePassword);
        btnSubmit.setOnClickListener(this);

        // The token is read after the views are bound; it is only needed when the button is
        // tapped.
        token = MemberPrefs.getMemberString(ChangePasswordActivity2.this, MemberPrefs.tokenKey, "");
    }
}
