/*
 * Handles the soft-cam info reply for a care list row. It reads the number and encrypted PIN from
 * the reply's "setting" object, decrypts the PIN, shortens the number, and starts a call through
 * FreeppSDK. If a call id comes back, it opens the call screen with that id and the PIN; otherwise
 * it clears the application in-call flag and shows a toast. An attempt is skipped while the
 * adapter's isCalling flag is set.
 */
package unnamed;

import android.text.TextUtils;
import android.content.Intent;
import android.widget.Toast;

import com.quarovex.freeppsdk.FreeppSDK;

import org.json.JSONObject;

import vn.elvefen.gongyi_member.HealthyApplication;
import vn.elvefen.gongyi_member.activity.CallSoftCamActivity;

final class SoftCamCallCallback implements ApiCallback {
    final LifecareListAdapter adapter;

    SoftCamCallCallback(LifecareListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onError(int code, String message) {
        // A failed info request sends the user back to the main activity and does not show the
        // error message.
        AppUtils.openMainActivity(this.adapter.context);
    }

    @Override
    public final void onSuccess(String response) {
        String number;
        String pinCode;
        try {
            JSONObject setting = (new JSONObject(response)).getJSONObject("setting");
            number = JsonFieldReader.getString(setting, "number");
            // The PIN is zero-filled to the AES block; trim() drops the fill.
            pinCode = ParserUtility.decryptAes(AppConfig.getAesKey(), AppConfig.getAesIv(), JsonFieldReader.getString(setting, "pin_code")).trim();
        } catch (Exception e) {
            // Any parse or decryption failure ends the attempt silently: there is no call, no
            // toast, and isCalling is left unchanged.
            return;
        }

        if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(pinCode)) {
            (new StringBuilder("openSoftCamCall number: ")).append(number).append(", pincode:").append(pinCode);
            // Skips the call when isCalling is already set or the network check fails; both
            // outcomes below clear the flag again.
            if (!this.adapter.isCalling && AppUtils.checkNetwork(this.adapter.context, null)) {
                this.adapter.isCalling = true;
                // Spaces are removed before the length check, so "0912 345 678" becomes
                // "0912345678" (10 chars) and then "12345678".
                number = number.trim().replace(" ", "");
                int length = number.length();
                // Only the last 8 digits of the number are dialled
                if (number.length() > 8) {
                    number = number.substring(length - 8, length);
                }

                String callId = FreeppSDK.getInstance().makeCall(number.trim(), 2);
                // A null or empty call id is treated as a failed call.
                if (callId != null && !callId.equals("")) {
                    Intent intent = new Intent(this.adapter.context, CallSoftCamActivity.class);
                    intent.putExtra("call_id", callId);
                    intent.putExtra("pin_code", pinCode);
                    this.adapter.context.startActivity(intent);
                    this.adapter.isCalling = false;
                } else {
                    // Clears the application-wide in-call flag, since no call screen will be
                    // opened.
                    HealthyApplication.inCall = false;
                    Toast.makeText(this.adapter.context, "呼叫失败", Toast.LENGTH_LONG).show();
                    this.adapter.isCalling = false;
                }
            }

        }
    }
}
