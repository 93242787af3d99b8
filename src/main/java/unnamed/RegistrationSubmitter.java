/*
 * Runs the second step of sign-up. When the preceding API call succeeds, it builds a JSON account
 * body from the stored fields and sends it with ApiRequests.createAccount, whose reply goes to
 * RegistrationResultCallback. If the first call fails, the error goes to ErrorHandler.showError
 * and no account request is sent.
 */
package unnamed;

import org.json.JSONObject;

import vn.elvefen.gongyi_member.activity.LoginActivity2;

public final class RegistrationSubmitter implements ApiCallback {
    public RegistrationSubmitter(LoginActivity2 paramLoginActivity2, String email, String firstName, String lastName, String password, String gender, String birthdate) {
        this.activity = paramLoginActivity2;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.password = password;
        this.gender = gender;
        this.birthdate = birthdate;
    }

    public final void onError(int errorCode, String result) {
        ErrorHandler.showError(activity, errorCode, result);
    }

    public final void onSuccess(String result) {
        // String fields pass through JSONObject.quote, which adds the quotes and escapes special
        // characters. Gender is inserted as given, so it must already be a valid JSON value: "1"
        // yields "gender":1.
        String json = "{\"email\":" + JSONObject.quote(email) + ",\"first_name\":" + JSONObject.quote(firstName) + ",\"last_name\":" + JSONObject.quote(lastName) + ",\"password\":" + JSONObject.quote(password) + ",\"gender\":" + gender + ",\"birthdate\":" + JSONObject.quote(birthdate) + "}";
        ApiRequests.createAccount(activity, json, new RegistrationResultCallback(this));
    }

    final String birthdate;
    final LoginActivity2 activity;
    final String email;
    final String firstName;
    final String gender;
    final String lastName;
    final String password;
}
