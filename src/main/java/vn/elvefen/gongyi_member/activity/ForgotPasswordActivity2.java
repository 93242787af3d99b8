package vn.elvefen.gongyi_member.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import unnamed.ForgotPasswordCloseAction;
import unnamed.ForgotPasswordCallback;
import unnamed.ApiRequests;
import unnamed.StringUtil;

import vn.elvefen.gongyi_member.R;

/**
 * This activity is used to allow retrieve
 * the password from the server.
 */
public class ForgotPasswordActivity2 extends BaseActivityAbs {

	private EditText emailField;				// The email address of the member
	private Button submitButton;				// The button to submit request
	
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_forgot_password;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle(getString(R.string.forgot_password_header_title));
		// The header action is attached to this activity.
		backAction = new ForgotPasswordCloseAction(this);
		
		emailField = (EditText) findViewById(R.id.forgot_password_email);
		submitButton = (Button) findViewById(R.id.forgot_password_send);
		
		// Register click event to send request
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		switch(v.getId()) {
			case R.id.forgot_password_send:
				// The text is used exactly as typed, so surrounding spaces reach the validator.
				String email = emailField.getText().toString();
				// Any non-empty address reaches the inner branch; only empty
				// input falls through to the "please input" toast.
				if (!TextUtils.isEmpty(email)) {
					if(!StringUtil.isValidEmail(email)) {
						String wrongFormat = getResources().getString(R.string.forgot_password_wrong_format);
						Toast.makeText(ForgotPasswordActivity2.this, wrongFormat, Toast.LENGTH_SHORT).show();
					} else {
						/*
						 * Send API request to server and register callback.
						 */
						ApiRequests.forgotPassword(this, email, new ForgotPasswordCallback(this));
					}
				} else {
					String pleaseInputEmail = getResources().getString(R.string.forgot_password_please_input_email);
					Toast.makeText(ForgotPasswordActivity2.this, pleaseInputEmail, Toast.LENGTH_SHORT).show();
				}
				break;
		}	
	}
}
