/*
 * Static entry points for the app's member API calls, each of which fixes an endpoint path under
 * ApiConfig.membersApiUrl or ApiConfig.apiBaseUrl, fills a string map and hands off to
 * sendRequest. sendRequest gates on AppUtils.checkNetwork, optionally shows a FullscreenDialog,
 * and enqueues a JsonApiRequest whose ApiSuccessListener and ApiErrorListener share that dialog
 * and the caller's ApiCallback. Requests, including the avatar upload, go through the one Volley
 * queue held by HealthyApplication, created lazily on first use. The two image uploads bypass
 * sendRequest: uploadAvatar uses a Volley multipart request and uploadExamImage an AsyncTask, each
 * with its own retry action.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import vn.elvefen.gongyi_member.HealthyApplication;

public final class ApiRequests {
    static String TAG = "ModelManager";


    /**
     * Shared sender behind most calls here. method follows Volley's Request.Method numbering, so
     * the 0 and 1 passed by callers are GET and POST. The dialog is created on every attempt but
     * only shown when showProgress is true; the listeners dismiss it only when it is showing, so a
     * hidden one is left alone. When checkNetwork returns false, nothing is sent from this call
     * and this call does not invoke the callback.
     */
    static void sendRequest(Context context, int method, String url, final Map<String, String> params,
                                   final String requestName, final ApiCallback callback, boolean showProgress) {
        new StringBuilder().append(requestName).append(", url: ").append(url);

        // A RetryRequest built from exactly these arguments is handed to checkNetwork, so invoking
        // its onRetry re-enters this method with the same url, params map, name and flags.
        if (AppUtils.checkNetwork(context, new RetryRequest(context, method, url, params, requestName, callback, showProgress))) {
            FullscreenDialog dialog = new FullscreenDialog(context);
            // The user cannot cancel it; closing it is left to the success and error listeners.
            dialog.setCancelable(false);
            if (showProgress) {
                // A failing show is printed and does not stop the request from being sent.
                try {
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Both listeners receive the same dialog, name and callback, so whichever one Volley
            // calls closes the progress dialog before reporting to the callback.
            JsonApiRequest request = new JsonApiRequest(method, url, params,
                    new ApiSuccessListener(dialog, requestName, context, callback),
                    new ApiErrorListener(dialog, requestName, context, callback));

            HealthyApplication application = HealthyApplication.getInstance();
            // The tag lets queued requests be cancelled by name through Volley's cancelAll; a null
            // or empty requestName falls back to HealthyApplication.TAG.
            request.setTag(TextUtils.isEmpty(requestName) ? HealthyApplication.TAG : requestName);
            // The queue is created lazily from the application context rather than the caller's
            // context, so it does not keep an Activity alive; later calls reuse the same queue.
            if (application.requestQueue == null) {
                application.requestQueue = Volley.newRequestQueue(application.getApplicationContext());
            }
            application.requestQueue.add(request);
        }
    }

    /**
     * international selects login.json, otherwise gongyi_login.json; value is posted under
     * ApiConfig.dataKey with the dialog shown.
     */
    public static void login(Activity activity, String value, boolean international, ApiCallback callback) {
        String url;
        if (international) {
            url = ApiConfig.membersApiUrl + "login.json";
        } else {
            url = ApiConfig.membersApiUrl + "gongyi_login.json";
        }
        final Map<String, String> params = new HashMap<String, String>();
        params.put(ApiConfig.dataKey, value);
        sendRequest(activity, 1, url, params, "login", callback, true);
    }

    /**
     * GET carrying only the token, with the dialog shown.
     */
    public static void logout(Activity activity, String token, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "logout.json";
        Map<String, String> params = ParameterFactory.tokenParams(token);
        sendRequest(activity, 0, url, params, "logout", callback, true);
    }

    /**
     * Like the other payload calls, the caller builds the whole payload string; it is posted under
     * ApiConfig.dataKey with the dialog shown.
     */
    public static void createAccount(Activity activity, String value, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "create_account.json";
        final Map<String, String> params = new HashMap<String, String>();
        params.put(ApiConfig.dataKey, value);
        sendRequest(activity, 1, url, params, "rigister", callback, true);
    }

    /**
     * GET with only the email key; checkEmailExists builds the same map for a different endpoint.
     */
    public static void forgotPassword(Activity activity, String email, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "forgot_password.json";
        Map<String, String> params = ParameterFactory.emailParams(email);
        sendRequest(activity, 0, url, params, "forgotpass", callback, true);
    }

    public static void checkEmailExists(Activity activity, String email, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "check_email_exist.json";
        Map<String, String> params = ParameterFactory.emailParams(email);
        sendRequest(activity, 0, url, params, "checkemail", callback, true);
    }

    /**
     * Uses ApiConfig.apiBaseUrl rather than membersApiUrl, takes a plain Context and never shows
     * the dialog.
     */
    public static void checkToken(Context context, String token, ApiCallback callback) {
        String url = ApiConfig.apiBaseUrl + "check_token.json";
        Map<String, String> params = ParameterFactory.tokenParams(token);
        sendRequest(context, 0, url, params, "checkToken", callback, false);
    }

    /**
     * showProgress is passed through, so callers decide whether the dialog appears.
     */
    public static void getMemberProfile(Context context, String token, ApiCallback callback, boolean showProgress) {
        String url = ApiConfig.membersApiUrl + "profile.json";
        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        sendRequest(context, 0, url, params, "getMemberProfile", callback, showProgress);
    }

    /**
     * Same token-only GET as getMemberProfile, against gongyi_health_profile.json and always with
     * the dialog.
     */
    public static void getMemberProfileGongYi(Context context, String token, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "gongyi_health_profile.json";
        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        sendRequest(context, 0, url, params, "getMemberProfileGongYi", callback, true);
    }

    public static void updateHealth(Activity activity, String value, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "update_health.json";
        final Map<String, String> params = new HashMap<String, String>();
        params.put(ApiConfig.dataKey, value);
        sendRequest(activity, 1, url, params, "edithealthfile", callback, true);
    }

    public static void editProfile(Activity activity, String value, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "update_profile.json";
        final Map<String, String> params = new HashMap<String, String>();
        params.put(ApiConfig.dataKey, value);
        sendRequest(activity, 1, url, params, "editprofile", callback, true);
    }

    /**
     * token and doctor_id come from tokenDoctorParams and are sent as a GET.
     */
    public static void applyDoctor(Activity activity, String token, String doctorId, ApiCallback callback) {
        sendRequest(activity, 0, ApiConfig.membersApiUrl + "apply_doctor.json",
                ParameterFactory.tokenDoctorParams(token, doctorId), "applydoctor", callback, true);
    }

    /**
     * changePassword and changeEmail post a caller-built payload under ApiConfig.dataKey, like
     * editProfile.
     */
    public static void changePassword(Activity activity, String value, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "change_password.json";
        final Map<String, String> params = new HashMap<String, String>();
        params.put(ApiConfig.dataKey, value);
        sendRequest(activity, 1, url, params, "changepass", callback, true);
    }

    public static void changeEmail(Activity activity, String value, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "update_email.json";
        final Map<String, String> params = new HashMap<String, String>();
        params.put(ApiConfig.dataKey, value);
        sendRequest(activity, 1, url, params, "changeEmail", callback, true);
    }

    /**
     * Token-only GET whose dialog is controlled by showProgress.
     */
    public static void getListContactedDoctor(Context context, String token, ApiCallback callback, boolean showProgress) {
        String url = ApiConfig.membersApiUrl + "get_contacted.json";
        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        sendRequest(context, 0, url, params, "getListContactedDoctor", callback, showProgress);
    }

    public static void getActiveDoctor(Context context, String token, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "associated_doctor.json";
        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        sendRequest(context, 0, url, params, "getActiveDoctor", callback, true);
    }

    /**
     * Shares search_doctor.json with getListChatDoctorByFreePPIds but filters by division, zone
     * and language; a null filter is still stored in the map as a key with a null value.
     */
    public static void getListDoctorByAdvance(Context context, String token, String paging, String language,
                                              String division, String zone, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "search_doctor.json";
        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("paging", paging);
        params.put("division", division);
        params.put("zone", zone);
        params.put("language", language);
        sendRequest(context, 0, url, params, "getListDoctorByAdvance", callback, true);
    }

    /**
     * Same endpoint as getListDoctorByAdvance, filtered by freepp_id instead of the advanced
     * fields.
     */
    public static void getListChatDoctorByFreePPIds(Context context, String token, String paging, String freppid, ApiCallback callback, boolean showProgress) {
        String url = ApiConfig.membersApiUrl + "search_doctor.json";
        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("paging", paging);
        params.put("freepp_id", freppid);
        sendRequest(context, 0, url, params, "getListChatDoctorByFreePPIds", callback, showProgress);
    }

    /**
     * A -1 in any int flag leaves its key out of the request, and password is only sent together
     * with authorize. For example isFavorite 1, isAuthorize -1 and isStopRating 0 give token,
     * doctor_id, favorite "1" and stop_message "0", with no password key.
     */
    public static void initContactedChatList(Activity activity, String token, String gongyiId, int isFavorite, int isAuthorize,
                                             int isStopRating, String password, ApiCallback callback, boolean showProgress) {
        String url = ApiConfig.membersApiUrl + "initial_chat.json";
        final Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("doctor_id", gongyiId);

        if (isFavorite != -1) {
            params.put("favorite", String.valueOf(isFavorite));
        }
        if (isAuthorize != -1) {
            params.put("authorize", String.valueOf(isAuthorize));
            params.put("password", password);
        }
        if (isStopRating != -1) {
            params.put("stop_message", String.valueOf(isStopRating));
        }

        sendRequest(activity, 0, url, params, "initContactedChatList", callback, showProgress);
    }

    /**
     * Posts the caller's payload under ApiConfig.dataKey to delete_examination.json.
     */
    public static void deleteExamination(Activity activity, String value, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "delete_examination.json";
        final Map<String, String> params = new HashMap<String, String>();
        params.put(ApiConfig.dataKey, value);
        sendRequest(activity, 1, url, params, "deleteExam", callback, true);
    }

    /**
     * Unlike sendRequest, this always shows the dialog.
     * RetryAvatarUpload repeats the same token, bitmap and file name.
     */
    public static void uploadAvatar(Activity activity, String token, Bitmap avatar,
                                    String fileName, ApiCallback callback) {
        // Same network gate as sendRequest, with a RetryAvatarUpload holding these arguments as
        // the retry action.
        if (AppUtils.checkNetwork(activity, new RetryAvatarUpload(activity, token, avatar, fileName, callback))) {
            String url = ApiConfig.membersApiUrl + "update_avatar.json";
            FullscreenDialog progressDialog = new FullscreenDialog(activity);
            progressDialog.setCancelable(false);
            // A failed show is ignored and the upload continues.
            try {
                progressDialog.show();
            } catch (Exception ignored) {
            }
            // Success and error go to the avatar listeners, which pass the raw body straight
            // through and report every failure as onError(0, null), without the JSON status
            // handling of ApiSuccessListener.
            AvatarUploadRequest mr = new AvatarUploadRequest(url,
                    new AvatarSuccessListener(progressDialog, callback),
                    new AvatarErrorListener(progressDialog, callback), token, avatar, fileName);
            // The upload goes through the shared application queue, created on first use.
            HealthyApplication application = HealthyApplication.getInstance();
            if (application.requestQueue == null) {
                application.requestQueue = Volley.newRequestQueue(application.getApplicationContext());
            }
            application.requestQueue.add(mr);
        }
    }

    /**
     * Runs through ExamUploadTask instead of Volley; the dialog is only created here and is shown
     * by the task's onPreExecute. The result arrives on an IndexCallback rather than an
     * ApiCallback.
     */
    public static void uploadExamImage(Activity activity, String token, Bitmap image, String fileName, IndexCallback callback) {
        if (AppUtils.checkNetwork(activity, new RetryAvatarUploadWithCallback(activity, token, image, fileName, callback))) {
            FullscreenDialog progressDialog = new FullscreenDialog(activity);
            progressDialog.setCancelable(false);
            // The token fills the task's jsonValue field and becomes the data part of the
            // multipart post.
            new ExamUploadTask(progressDialog, token, image, fileName, activity, callback).execute();
        }
    }

    /**
     * Uses apiBaseUrl like checkToken, but shows the dialog.
     */
    public static void getAppSetting(Activity activity, String token, ApiCallback callback) {
        String url = ApiConfig.apiBaseUrl + "get_multi_language_setting.json";
        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        sendRequest(activity, 0, url, params, "getAppSetting", callback, true);
    }

    /* ------- Phạm vi chia sẻ ------------- */

    public static void shareSettingLifeCare(final Activity activity, final String value, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "lifecare_change_setting.json";
        final Map<String, String> params = new HashMap<String, String>();
        params.put(ApiConfig.dataKey, value);
        sendRequest(activity, 1, url, params, "shareSettingLifeCare", callback, true);
    }

    /**
     * POST without a dialog; memberIdParams puts value under ApiConfig.dataKey.
     */
    public static void statusLifeCare(final Activity activity, String value, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "lifecare_setting.json";
        Map<String, String> params = ParameterFactory.memberIdParams(value);
        sendRequest(activity, 1, url, params, "statusLifeCare", callback, false);
    }

    /**
     * The paging argument travels under the key sharelist, not paging.
     */
    public static void getShareList(Activity activity, String token, String paging, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "lifecare_share_list.json";
        Map<String, String> params = ParameterFactory.shareListParams(token, paging);
        sendRequest(activity, 0, url, params, "getListShareList", callback, true);
    }

    /**
     * memberIdListParams puts value under ApiConfig.dataKey, so this posts the caller's payload.
     */
    public static void addMember(final Activity activity, final String value, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "lifecare_share.json";
        Map<String, String> params = ParameterFactory.memberIdListParams(value);
        sendRequest(activity, 1, url, params, "addMember", callback, true);
    }

    /**
     * GET with token and email; removeMemberShareList sends the same two keys to
     * lifecare_remove_share.json.
     */
    public static void searchMember(Activity activity, String token, String value, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "lifecare_search_member.json";
        Map<String, String> params = ParameterFactory.memberEmailParams(token, value);
        sendRequest(activity, 0, url, params, "searchMember", callback, true);
    }

    /**
     * The paging argument travels under the key carelist.
     */
    public static void getCareList(Activity activity, String token, String paging, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "lifecare_care_list.json";
        Map<String, String> params = ParameterFactory.careListParams(token, paging);
        sendRequest(activity, 0, url, params, "getListCare", callback, true);
    }

    public static void removeMemberShareList(Activity activity, String token, String value, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "lifecare_remove_share.json";
        Map<String, String> params = ParameterFactory.tokenEmailParams(token, value);
        sendRequest(activity, 0, url, params, "removeMemberShareList", callback, true);
    }

    /**
     * The gongyiId argument is sent under member_id.
     */
    public static void getMemberSoftCamInfo(Context context, String token, String gongyiId, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "lifecare_care_get_setting.json";
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("member_id", gongyiId);
        sendRequest(context, 0, url, params, "getMemberSoftCamInfo", callback, true);
    }

    /**
     * Always sends setting "0" and shows no dialog.
     */
    public static void finishUpdateSetting(Activity activity, String token, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "update_setting.json";
        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("setting", "0");
        sendRequest(activity, 0, url, params, "finishUpdateSetting", callback, false);
    }

    public static void getHealthFile(Activity activity, String token, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "health.json";
        Map<String, String> params = ParameterFactory.tokenParams(token);
        sendRequest(activity, 0, url, params, "healthfile", callback, true);
    }

    /**
     * The date argument is sent under the key field.
     */
    public static void getHistoryExam(Activity activity, String token, String date, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "history_examination.json";
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("field", date);
        sendRequest(activity, 0, url, params, "getHistoryExam", callback, true);
    }

    /**
     * Paged list of examinations; getExaminationReport hits the same endpoint with an id added.
     */
    public static void getListExamination(Activity activity, String token, String paging, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "list_examination.json";
        Map<String, String> params = ParameterFactory.tokenPagingParams(token, paging);
        sendRequest(activity, 0, url, params, "getListExamination", callback, true);
    }

    public static void getListSuggestion(Activity activity, String token, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "list_suggestion.json";
        Map<String, String> params = ParameterFactory.tokenParams(token);
        sendRequest(activity, 0, url, params, "getListSuggestion", callback, true);
    }

    public static void sendEnquiry(Activity activity, String value, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "send_enquiry.json";
        final Map<String, String> params = new HashMap<String, String>();
        params.put(ApiConfig.dataKey, value);
        sendRequest(activity, 1, url, params, "sendEnquiry", callback, true);
    }

    /**
     * Both examination ids are sent, as id1 and id2.
     */
    public static void getExamCompare(Activity activity, String token, String id1, String id2, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "compare_examination.json";
        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("id1", id1);
        params.put("id2", id2);

        sendRequest(activity, 0, url, params, "getExamCompare", callback, true);
    }

    /**
     * Same endpoint as getListExamination, with the examination id added under id.
     */
    public static void getExaminationReport(Activity activity, String token, String id, String paging, ApiCallback callback) {
        String url = ApiConfig.membersApiUrl + "list_examination.json";
        Map<String, String> params = ParameterFactory.tokenPagingIdParams(token, paging, id);
        sendRequest(activity, 0, url, params, "getExaminationReport", callback, true);
    }
}
