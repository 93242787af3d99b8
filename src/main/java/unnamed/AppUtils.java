/*
 * Static helpers the app's screens call directly: sampled bitmap decoding, time ranges shifted
 * into the device's zone, JSON-backed lists of member settings, keyboard and view-tree cleanup, a
 * connectivity check that shows a retry dialog, and logout. Settings are stored per member:
 * getSettingKey puts the member id read through MemberPrefs in front of each list name.
 * loadSettings and saveSettings therefore meet only when given the same type number. Logout state
 * is shared through HealthyApplication fields, and logoutOnce uses one of them to run logout a
 * single time.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.quarovex.freeppsdk.FreeppSDK;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import vn.elvefen.gongyi_member.HealthyApplication;
import vn.elvefen.gongyi_member.activity.LoginActivity2;
import vn.elvefen.gongyi_member.activity.MainActivity;
import vn.elvefen.gongyi_member.object.SettingObject;

public final class AppUtils {
	private static final String TAG = AppUtils.class.getSimpleName();
	/**
	 * Fixed path to one picture in the shared Pictures directory, worked out once when the class
	 * loads.
	 */
	public static final String beautyPhotoPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "BEAUTY.jpg";

	/**
	 * Doubles the sample size while the halved picture still keeps both sides above the request.
	 * Example: 4000x3000 asked down to 1000x1000 gives halves of 2000x1500. At size 1 both exceed
	 * the request, so the size becomes 2; at size 2 the height gives 750, which is not above 1000,
	 * so 2 is returned and the picture decodes at 2000x1500. The result is always a power of two,
	 * and 1 when the picture already fits.
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			int halfHeight = height / 2;
			int halfWidth = width / 2;

			// Calculate the largest inSampleSize value that is a power of 2 and keeps both
			// height and width larger than the requested height and width.
			while ((halfHeight / inSampleSize) > reqHeight
					&& (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}


	/**
	 * Two passes over the same file: the first reads only the bounds, the second decodes at the
	 * computed sample size. The result of the second decodeFile is returned, which is null when
	 * the file cannot be decoded.
	 */
	public static Bitmap decodeSampledBitmap(String path,
			int reqWidth, int reqHeight) {

		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * The same for a picture behind a content URI, which is opened twice: once for the bounds,
	 * once to decode. Returns null when the picture cannot be decoded.
	 */
	public static Bitmap decodeSampledBitmap(ContentResolver resolver, Uri uri,
			int reqWidth, int reqHeight) throws IOException {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// Each stream is closed by try-with-resources; the bounds pass has already consumed the
		// first stream, so the real decode needs a freshly opened one.
		try (InputStream in = resolver.openInputStream(uri)) {
			BitmapFactory.decodeStream(in, null, options);
		}
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		try (InputStream in = resolver.openInputStream(uri)) {
			return BitmapFactory.decodeStream(in, null, options);
		}
	}

	/**
	 * Formats a fixed 180000 ms: 0 hours, then 3 minutes after the whole hours are taken away,
	 * then 0 seconds after the whole minutes are taken away. The result is always "00:03:00".
	 */
	public static String formatHhMmSs() {
		long diff = 180000;
		String x = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(diff), TimeUnit.MILLISECONDS.toMinutes(diff)
				- TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff)), TimeUnit.MILLISECONDS.toSeconds(diff)
				- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(diff)));
		return x;
	}

	/**
	 * Builds a preference key from the member id and a list name. Types 0 to 3 and 5 to 11 have
	 * names; any other type, 4 included, yields null.
	 */
	private static String getSettingKey(int type) {
		String key = null;
		switch (type) {
		case 0:
			key = MemberPrefs.getMemberString(AppContextHolder.context, MemberPrefs.idKey, "") + "_Languages" ;
			break;
		case 1:

			key = MemberPrefs.getMemberString(AppContextHolder.context, MemberPrefs.idKey, "") + "_Zones";
			break;
		case 2:
			key =  MemberPrefs.getMemberString(AppContextHolder.context, MemberPrefs.idKey, "") +"_Divisions";
			break;
		case 3:
			key =  MemberPrefs.getMemberString(AppContextHolder.context, MemberPrefs.idKey, "") +"_Countries";
			break;
		case 5:
			key = MemberPrefs.getMemberString(AppContextHolder.context, MemberPrefs.idKey, "") +"_Habits";
			break;
		case 6:
			key = MemberPrefs.getMemberString(AppContextHolder.context,  MemberPrefs.idKey,"") + "_Bowel_habits";
			break;
		case 7:
			key = MemberPrefs.getMemberString(AppContextHolder.context, MemberPrefs.idKey,"") + "_Education";
			break;
		case 8:
			key = MemberPrefs.getMemberString(AppContextHolder.context,  MemberPrefs.idKey,"") + "_Occupation";
			break;
		case 9:
			key = MemberPrefs.getMemberString(AppContextHolder.context, MemberPrefs.idKey,"") + "_Annual_income";
			break;
		case 10:
			key = MemberPrefs.getMemberString(AppContextHolder.context, MemberPrefs.idKey,"") + "_doctor_status";
			break;
		case 11:
			key = MemberPrefs.getMemberString(AppContextHolder.context, MemberPrefs.idKey,"") + "_healthy_report";
			break;

		default:
			break;
		}
		return key;
	}


	/**
	 * Finds the file-system path of a media item by reading the DATA column of the query's first
	 * row. managedQuery ties the cursor to the activity's lifecycle.
	 */
	public static String getRealPathFromUri(Activity userContext, Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor =  userContext.managedQuery(contentUri, proj, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);

	}

	/**
	 * Takes "H:mm" text and adds the device zone's raw offset, which leaves daylight saving out,
	 * in whole hours. It wraps the hour into 0 to 23 and pads hour and minute to two digits.
	 * Example: "23:30" at +7 gives 30, wrapped to 6, so "06:30"; "01:15" at -5 gives -4, wrapped
	 * to 20, so "20:15".
	 */
	private static String shiftTimeToLocalZone(String inputTime) {
		final String min = inputTime.split(":")[1].trim();
		final String hour = inputTime.split(":")[0].trim();

		int inputHour = Integer.parseInt(hour.trim());
		int inputMin = Integer.parseInt(min.trim());
		TimeZone tz = TimeZone.getDefault();
		// The TimeUnit conversion truncates, so an offset with a minutes part adds only its whole
		// hours.
		int n =  Integer.parseInt(String.valueOf(TimeUnit.HOURS.convert(tz.getRawOffset(), TimeUnit.MILLISECONDS)));
		inputHour += n;
		if (inputHour < 0) {
			inputHour += 24;
		}

		if (inputHour >= 24) {
			inputHour -= 24;
		}
		if (inputHour < 10)
		{
			if (inputMin < 10)
			{
				return "0" + inputHour + ":0" + inputMin;
			}
			else
			{
				return "0" + inputHour + ":" + inputMin;
			}
		}
		else
		{
			if (inputMin < 10)
			{
				return  inputHour + ":0" + inputMin;
			}
			else
			{
				return  inputHour + ":" + inputMin;
			}
		}
	}

	/**
	 * Expects "start-end" such as "01:00-02:00". Each side is shifted into the local zone, then
	 * the two are joined around the app_utils_text string. The 24-hour form is used as is; when
	 * the device uses 12-hour time, both sides go through convert24To12. At +8 the example becomes
	 * "09:00", the joining word, "10:00". Null or empty input returns an empty result.
	 */
	public static String formatTimeRange(String time, Activity userContext) {
		if(time == null || TextUtils.isEmpty(time)){
			return  "";
		}
		// The text must contain a dash: with none, parts has one element and parts[1] throws.
		String[] parts = time.split("-");
		String startTime = parts[0];
		String endTime = parts[1];

		startTime = shiftTimeToLocalZone(startTime);
		endTime = shiftTimeToLocalZone(endTime);

		boolean is24HourFormat = DateFormat.is24HourFormat(userContext);

		if(is24HourFormat){
			return startTime + " " + userContext.getString(R.string.app_utils_text) + " " + endTime;
		} else {
			return convert24To12(startTime) + " " + userContext.getString(R.string.app_utils_text) + " " + convert24To12(endTime);
		}
	}

	/**
	 * Reads the JSON array that saveSettings stored for the same type in "user.pref". Returns null
	 * when the key is absent or the JSON parses to null.
	 */
	public static ArrayList loadSettings(Context userContext,int type) {
		SharedPreferences prefs = userContext.getSharedPreferences("user.pref",
				Context.MODE_PRIVATE);
		ArrayList result = null;
		String key = getSettingKey(type);
		if (prefs.contains(key)) {

			String json = prefs.getString(key, null);

			SettingObject[] settings = new Gson().fromJson(json,
					SettingObject[].class);

			if (settings != null) {

				List settingsList = Arrays.asList(settings);

				// Arrays.asList gives a fixed-size view over the array; copying it into an
				// ArrayList lets callers add and remove entries.
				result = new ArrayList(settingsList);
			}
		}
		return result;
	}

	/**
	 * Hides the soft keyboard through the focused view's window token. When nothing has focus, a
	 * fresh View is created so there is a view to ask for a token.
	 */
	public static void hideKeyboard(Activity myActivity) {
		InputMethodManager imm =  (InputMethodManager)myActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		//Find the currently focused view, so we can grab the correct window token from it.
		View view = myActivity.getCurrentFocus();
		//If no view currently has focus, create a new one, just so we can grab a window token from it
		if(view == null) {
			view = new View(myActivity);
		}
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}


	/**
	 * Blanks the member's tokens and lifecare values and drops the in-memory token and both doctor
	 * lists. It then clears and closes the account session, signs out of FreeppSDK, and finally
	 * opens the login screen.
	 */
	public static void logout(Context context) {
		MemberPrefs.putMemberString(context, MemberPrefs.tokenKey, "");
		MemberPrefs.putMemberString(context, MemberPrefs.facebookTokenKey, "");
		// The lifecare camera (FragmentLifecare) is the member's, not the device's.
		MemberPrefs.putMemberString(context, "numberKey", "");
		MemberPrefs.putMemberString(context, "pincodeKey", "");
		MemberPrefs.putMemberBoolean(context, "shareKey", false);
		HealthyApplication.currentToken = null;
		DoctorRegistry.clearList(0);
		DoctorRegistry.clearList(1);
		// Failures while clearing the session or signing out of the SDK are swallowed, so the
		// login screen is still shown.
		try {
			AccountSession.clear();
			AccountSession.close();
		} catch(Exception ignore) {}
		try {
			FreeppSDK.getInstance().logoutAppAccount();
		} catch (Exception ignore) {}
		final Intent intent = new Intent(context, LoginActivity2.class);
		// NEW_TASK lets a context that is not an activity start the screen; CLEAR_TASK with
		// CLEAR_TOP removes the signed-out member's screens from the back stack.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
	}

	/**
	 * Stores the list as JSON under the member-specific key for type. commit writes before
	 * returning, so a following loadSettings with the same type sees it.
	 */
	public static void saveSettings(Context context, ArrayList<SettingObject> settingList, int type) {

		SharedPreferences prefs = context.getSharedPreferences("user.pref", Context.MODE_PRIVATE);

		String json = new Gson().toJson(settingList);
		String key = getSettingKey(type);

		prefs.edit().putString(key, json).commit();
	}

	/**
	 * Walks the view tree depth-first and detaches each background drawable's callback so it no
	 * longer points at its view. Each ViewGroup is emptied after its children are handled.
	 * AdapterView is skipped because its removeAllViews throws UnsupportedOperationException.
	 */
	static public void releaseViewTree(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {

			int i = 0;
			for (i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				releaseViewTree(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}

	/**
	 * Returns true when the active network is connected and available. Otherwise it shows a
	 * non-cancelable MessageDialog and returns false, so callers should stop on false. The network
	 * state comes from the context in AppContextHolder, while the dialog is built on userContext.
	 * The button label depends on whether a callback is given; clicking it runs onRetry when one
	 * exists, then dismisses the dialog.
	 */
	public static boolean checkNetwork(Context userContext, final RetryAction callback) {

		boolean result = true;

		ConnectivityManager conMgr = (ConnectivityManager) AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = conMgr.getActiveNetworkInfo();
		boolean isConnected = info != null && info.isConnected() && info.isAvailable();


		if (!isConnected) {
			final MessageDialog messageDialog = new MessageDialog(userContext, 1);
			messageDialog.setTitle(userContext.getResources().getString(R.string.app_utils_title));
			messageDialog.setMessage(userContext.getResources().getString(R.string.app_utils_dialog_message));
			messageDialog.setCancelable(false);

			if(callback!=null){
				messageDialog.setCancelText(userContext.getString(R.string.app_utils_dialog_button_cancel_2));
			} else {
				messageDialog.setCancelText(userContext.getString(R.string.app_utils_dialog_button_cancel));
			}
			messageDialog.cancelButton.setOnClickListener(new ConfirmClickListener(callback, messageDialog));
			messageDialog.show();
			result = false;
		}
		return result;
	}

	public static final int getColorCompat(Context context, int resId) {
		return ContextCompat.getColor(context, resId);
	}

	/**
	 * Parses "HH:mm" and formats it as "hh:mm a", so "13:05" becomes "01:05 PM" in an English
	 * locale. Returns null when parsing fails.
	 */
	private static String convert24To12(String parts) {
		String _12HourTime = null;
		try {
			SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm");
			SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm a");
			Date _24HourDt = _24HourSDF.parse(parts);
			_12HourTime = _12HourSDF.format(_24HourDt);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return _12HourTime;
	}

	/**
	 * Asks the VM for a collection and then runs pending finalizers; both are requests the VM is
	 * free to act on or not.
	 */
	public static void forceGarbageCollect() {
		Runtime.getRuntime();
		System.gc();
		System.runFinalization();
	}

	/**
	 * The flag is set before logout runs, so while HealthyApplication.logoutDone stays true any
	 * further call, including one made during logout, does nothing.
	 */
	public static void logoutOnce(Context context){
		if(!HealthyApplication.logoutDone){
			HealthyApplication.logoutDone = true;
			AppUtils.logout(context);
		}
	}

	/**
	 * Loads only the type 1 list and marks every entry selected before returning it; returns null
	 * when nothing is stored under that key.
	 */
	public static ArrayList loadSelectedSettings(Context userContext) {
		SharedPreferences prefs = userContext.getSharedPreferences("user.pref",
				Context.MODE_PRIVATE);
		ArrayList result = null;
		String key = getSettingKey(1);
		if (prefs.contains(key)) {

			String json = prefs.getString(key, null);

			SettingObject[] settings = new Gson().fromJson(json, SettingObject[].class);

			List<SettingObject> settingsList = Arrays.asList(settings);

			for(SettingObject setting : settingsList){
				setting.setSelected(true);
			}

			result = new ArrayList(settingsList);
		}
		return result;
	}

	/**
	 * Opens MainActivity on a fresh task with the back stack cleared, using the same flags as
	 * logout.
	 */
	public static void openMainActivity(Context context){
		final Intent intent = new Intent(context, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
	}
}
