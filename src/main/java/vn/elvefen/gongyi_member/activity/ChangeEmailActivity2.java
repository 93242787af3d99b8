/*
 * Lets the member change the account email. onCreate reads the saved token and binds the form;
 * tapping submit first checks the email, then the password, and only if both pass it posts a JSON
 * body with the token, email and password through ApiRequests.changeEmail. The response goes to
 * ChangeEmailResultCallback.
 */
package vn.elvefen.gongyi_member.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONObject;

import unnamed.ChangeEmailFinishCallback;
import unnamed.ChangeEmailResultCallback;
import unnamed.ApiRequests;
import unnamed.MemberPrefs;
import unnamed.StringUtil;

import vn.elvefen.gongyi_member.R;

public class ChangeEmailActivity2 extends BaseActivityAbs {

    EditText editEmail, editPassword;
    Button btnSubmit;

    /**
     * Replaced in onCreate with the saved token, or with "" when no token is stored; it is only
     * read on submit.
     */
    private String token = "";

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_changeemail2;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnSubmit:
                String strEmail = editEmail.getText().toString();
                String strPassword = editPassword.getText().toString();
                // Failing the email check and leaving it empty both show email_invalid. Because
                // the email is checked before the password, each tap shows at most one toast.
                if (!(StringUtil.isValidEmail(strEmail)) || TextUtils.isEmpty(strEmail)) {
                    Toast.makeText(ChangeEmailActivity2.this, getResources().getString(R.string.email_invalid), Toast.LENGTH_SHORT)
                            .show();
                }
                else if (TextUtils.isEmpty(strPassword)) {
                    Toast.makeText(ChangeEmailActivity2.this, getResources().getString(R.string.password_invalid), Toast.LENGTH_SHORT)
                            .show();
                }
                else {
                    // JSONObject.quote wraps each value in quotes and escapes quotes and
                    // backslashes, so input such as a"b becomes "a\"b" and cannot break the JSON.
                    ApiRequests.changeEmail(ChangeEmailActivity2.this, 
                            "{\"token\":" + JSONObject.quote(token) + ",\"email\":" + JSONObject.quote(strEmail)
                                    + ",\"password\":" + JSONObject.quote(strPassword) + "}",
                            new ChangeEmailResultCallback(ChangeEmailActivity2.this));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        token = MemberPrefs.getMemberString(ChangeEmailActivity2.this, MemberPrefs.tokenKey, "");
        setTitle(getString(R.string.changeemail_title));
        backAction = new ChangeEmailFinishCallback(this);
        editEmail = (EditText) findViewById(R.id.editEmail);
        editPassword = (EditText) findViewById(R.id.editPassword);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
    }
}
