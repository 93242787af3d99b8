/*
 * Each test runs the account screens as a user would, tapping real activities under Robolectric.
 * It checks what the user sees (toasts, texts, started intents) and the member record the member
 * API server holds. setUp starts a clean process and signs a member in. The app's requests finish
 * asynchronously, so tests block on Jobs.waitFor with a condition before they assert. Screens a
 * tap would start are not launched by Robolectric; helpers read the started intent, check its
 * target class and open it through Jobs.open.
 */
package vn.elvefen.gongyi_member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.elvefen.gongyi_member.Jobs.click;
import static vn.elvefen.gongyi_member.Jobs.nextStarted;
import static vn.elvefen.gongyi_member.Jobs.type;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import com.quarovex.freeppsdk.FreeppSDK;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.MemberApiServer;
import unnamed.AppUtils;
import unnamed.AudioModeDialog;
import unnamed.MemberInfo;
import unnamed.MemberPrefs;
import unnamed.MessageDialog;
import vn.elvefen.gongyi_member.activity.AboutActivity2;
import vn.elvefen.gongyi_member.activity.AccountInfoActivity;
import vn.elvefen.gongyi_member.activity.ChangeEmailActivity2;
import vn.elvefen.gongyi_member.activity.ChangePasswordActivity2;
import vn.elvefen.gongyi_member.activity.CreditOfMonthActivity;
import vn.elvefen.gongyi_member.activity.DetailPointsUsedActivity;
import vn.elvefen.gongyi_member.activity.EditProfileActivity2;
import vn.elvefen.gongyi_member.activity.LoginActivity2;
import vn.elvefen.gongyi_member.activity.MainActivity;
import vn.elvefen.gongyi_member.activity.MemberTypeActivity;
import vn.elvefen.gongyi_member.activity.PointsUsedActivity;
import vn.elvefen.gongyi_member.activity.UpgradeActivity;
import vn.elvefen.gongyi_member.fragments.AskDoctorFragment;

/** The member's account and settings, reached from the main screen, against the member API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private Context context;
    /**
     * The server's own record for the signed-in member. The assertEquals against the server's map
     * only passes because this is the same object, since JSONObject keeps Object's identity
     * equals. Changes the app sends therefore show up here without a fetch.
     */
    private JSONObject account;

    @Before
    public void setUp() throws Exception {
        // A new process comes first. Then the static avatar cache is cleared, so an avatar left by
        // an earlier test cannot satisfy a waitFor on it, and only then is the member signed in.
        Jobs.newProcess();
        HealthyApplication.avatarBitmap = null;
        context = RuntimeEnvironment.getApplication();
        account = Jobs.signIn();
    }

    /** The main screen with its "more" tab shown. */
    private MainActivity moreTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The account rows used by several tests live on the "more" tab, so it is selected before
        // any row is clicked.
        click(main, R.id.main_tab_more);
        return main;
    }

    /** Opens the screen a row of the "more" tab starts, as Android would. */
    private <T extends Activity> T fromMoreTab(int row, Class<T> cls) {
        MainActivity main = moreTab();
        click(main, row);
        // The started intent is checked against the expected class first, so a row wired to the
        // wrong screen fails here, not with a confusing error later.
        Intent next = nextStarted(main);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Jobs.open(cls, next);
    }

    private static String latestToast() {
        // Null until a toast is shown after the last ShadowToast.reset, which is what the waitFor
        // loops rely on.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void changePasswordStoresNewPasswordAndLogsOut() throws Exception {
        ChangePasswordActivity2 screen = fromMoreTab(R.id.llMBChangePass, ChangePasswordActivity2.class);
        type(screen, R.id.editOldPassword, "secret12");
        type(screen, R.id.editNewPassword, "better123");
        type(screen, R.id.editConfirmPassword, "better123");
        click(screen, R.id.btnChangePassword);
        // The request completes asynchronously, so the test waits on the server's record, not on
        // the UI.
        Jobs.waitFor(() -> "better123".equals(account.optString("password")));
        // On success the screen sends the member to login and empties the stored token, which logs
        // the member out.
        assertEquals(LoginActivity2.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertEquals("", MemberPrefs.getMemberString(context, MemberPrefs.tokenKey, ""));
    }

    @Test
    public void changeEmailMovesTheAccountToTheNewAddress() throws Exception {
        ChangeEmailActivity2 screen = fromMoreTab(R.id.llMbChangeEmail, ChangeEmailActivity2.class);
        type(screen, R.id.editEmail, "ann.lee@example.com");
        type(screen, R.id.editPassword, "secret12");
        click(screen, R.id.btnSubmit);
        Jobs.waitFor(screen::isFinishing);
        assertTrue(ShadowToast.showedToast(context.getString(R.string.change_email_result_toast)));
        // The same record object is now stored under the new address and nothing under the old
        // one, so the account was moved, not copied.
        assertEquals(account, MemberApiServer.accounts.get("ann.lee@example.com"));
        assertNull(MemberApiServer.accounts.get("ann@example.com"));
    }
    @Test
    public void aboutShowsTheAppVersion() throws Exception {
        AboutActivity2 about = fromMoreTab(R.id.llMbAbout, AboutActivity2.class);
        // The expected text is the app_version string, one space, then the package's versionName
        // from the package manager.
        String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        assertEquals(context.getString(R.string.app_version) + " " + version,
                ((TextView) about.findViewById(R.id.aboutVersion)).getText().toString());
    }

    @Test
    public void audioModeChoiceIsAppliedSavedAndPreselected() throws Exception {
        MainActivity main = moreTab();
        click(main, R.id.llMbAudioMode);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing speaker mode closes the dialog, stores "1" under the audio-mode preference and
        // sets the same value on the SDK parameter.
        dialog.findViewById(R.id.speakerMode).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(ShadowToast.showedToast(context.getString(R.string.audio_mode_check_toast)));
        assertEquals("1", MemberPrefs.getMemberString(context, "_Audio_mode", ""));
        assertEquals("1", FreeppSDK.getInstance().getParameter("key.audio.mode"));
        // A newly built dialog reads the saved preference back, so speaker mode starts checked.
        RadioGroup group = (RadioGroup) new AudioModeDialog(main).findViewById(R.id.modeGroup);
        assertEquals(R.id.speakerMode, group.getCheckedRadioButtonId());
    }
    @Test
    public void accountShowsPointsUsedWithDetailsAndCreditOfMonth() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The account info screen is opened from its main-screen link, not from the "more" tab.
        click(main, R.id.textView_account_info);
        AccountInfoActivity info = Jobs.open(AccountInfoActivity.class, nextStarted(main));
        click(info, R.id.pointArrow);
        PointsUsedActivity points = Jobs.open(PointsUsedActivity.class, nextStarted(info));
        // The month header shows the month of the server's points data, written as month name,
        // comma, year.
        assertEquals("November, 2015", ((TextView) points.findViewById(R.id.headerTitle)).getText().toString());
        click(points, R.id.btn_detail);
        DetailPointsUsedActivity detail = Jobs.open(DetailPointsUsedActivity.class, nextStarted(points));
        ListView pointsList = (ListView) detail.findViewById(R.id.amazing_point_listview);
        // A detail list with child views means rows were loaded and laid out.
        assertTrue(pointsList.getChildCount() > 0);
        // The info activity is still live, so the credit screen can be opened from it after the
        // points chain.
        click(info, R.id.arrow_image);
        CreditOfMonthActivity credit = Jobs.open(CreditOfMonthActivity.class, nextStarted(info));
        ListView credits = (ListView) credit.findViewById(R.id.listCredits);
        assertEquals(6, credits.getAdapter().getCount());
        // The first credit row's content text comes from the server's credit data.
        assertEquals("456", ((TextView) credits.getChildAt(0).findViewById(R.id.lcs_noi_dung)).getText().toString());
    }
    /** A member whose profile has no first name: the main screen opens the profile editor with the loaded profile. */
    private EditProfileActivity2 profileEditor() throws Exception {
        // An empty first name makes the main screen start the profile editor by itself as it
        // opens, which is the intent read just below.
        account.put("first_name", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = nextStarted(main);
        assertEquals(EditProfileActivity2.class.getName(), next.getComponent().getClassName());
        return Jobs.open(EditProfileActivity2.class, next);
    }

    @Test
    public void editProfileSavesTheFieldsAndHandsTheProfileBack() throws Exception {
        EditProfileActivity2 editor = profileEditor();
        type(editor, R.id.firstname_edittext, "Anna");
        type(editor, R.id.phone_edittext, "0123");
        click(editor, R.id.toggle_on_view); // female
        ((Spinner) editor.findViewById(R.id.profile_country)).setSelection(1);
        ((Spinner) editor.findViewById(R.id.profile_education)).setSelection(2);
        click(editor, R.id.profile_birthdate_calendar);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 0 here is January, and the server receives
        // "1990-01-05".
        picker.updateDate(1990, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(editor, R.id.profile_mail_promotion_toggle);
        click(editor, R.id.save_button);
        Jobs.waitFor(editor::isFinishing);
        assertEquals("Anna", account.getString("first_name"));
        assertEquals("0123", account.getString("phone"));
        assertEquals("1990-01-05", account.getString("birthdate"));
        // The spinner positions 1 and 2 go out as ids "2" and "3", one above the position.
        assertEquals("2", account.getString("country_id"));
        assertEquals("3", account.getString("education"));
        // Female is sent to the server as gender "1", while the MemberInfo handed back holds the
        // string "true".
        assertEquals("1", account.getString("gender"));
        assertTrue(account.getBoolean("mail_promotion"));
        // The editor returns the saved profile to its caller as the serializable extra
        // "profile_object".
        MemberInfo saved = (MemberInfo) shadowOf(editor).getResultIntent().getSerializableExtra("profile_object");
        assertEquals("Anna", saved.firstName);
        assertEquals("true", saved.gender);
        // The Record tab shows the gender saved.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_record);
        TextView gender = (TextView) main.findViewById(R.id.tv_gender);
        // The Record tab loads the profile asynchronously, so the test waits until the gender text
        // matches the saved value.
        Jobs.waitFor(() -> context.getString(R.string.analysis_item_setting_object_12).equals(gender.getText().toString()));
    }

    @Test
    public void drawerOpensTheProfileEditorOfANamedMan() throws Exception {
        // "0" is male; the editor should show that choice as ticked.
        account.put("gender", "0"); // male, as registration and the editor send it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AskDoctorFragment home = (AskDoctorFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The drawer is used only after the home fragment has loaded the profile, so the editor it
        // starts gets that loaded profile.
        Jobs.waitFor(() -> AskDoctorFragment.getProfile(home) != null);
        ListView drawer = (ListView) main.findViewById(R.id.main_drawer_list);
        // The profile entry is the last row of the drawer.
        assertEquals(context.getString(R.string.main_drawer_profile), drawer.getItemAtPosition(drawer.getCount() - 1));
        drawer.performItemClick(null, drawer.getCount() - 1, 0);
        EditProfileActivity2 editor = Jobs.open(EditProfileActivity2.class, nextStarted(main));
        assertEquals("Ann", ((TextView) editor.findViewById(R.id.firstname_edittext)).getText().toString());
        // toggle_off_view carries the tick, and toggle_on_view is the female toggle, so the male
        // choice is the one shown as selected.
        assertEquals(R.drawable.ic_tick_on, shadowOf(((TextView) editor.findViewById(R.id.toggle_off_view))
                .getCompoundDrawables()[0]).getCreatedFromResId());
    }
    @Test
    public void membershipTypeIsShownAndLeadsToTheUpgradePrompt() throws Exception {
        EditProfileActivity2 editor = profileEditor();
        // A newly signed-in member is shown as a basic member.
        assertEquals(context.getString(R.string.s_basic_member),
                ((TextView) editor.findViewById(R.id.membership_type)).getText().toString());
        click(editor, R.id.member_type_layout);
        MemberTypeActivity type = Jobs.open(MemberTypeActivity.class, nextStarted(editor));
        click(type, R.id.member_type_upgrade);
        UpgradeActivity upgrade = Jobs.open(UpgradeActivity.class, nextStarted(type));
        // "Later" leaves the upgrade screen open, while the left text closes it.
        click(upgrade, R.id.update_next_later);
        assertFalse(upgrade.isFinishing());
        click(upgrade, R.id.update_left_text);
        assertTrue(upgrade.isFinishing());
        click(type, R.id.member_type_back);
        assertTrue(type.isFinishing());
    }
    @Test
    public void cameraPhotoBecomesTheAvatarServedAtItsUrl() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AskDoctorFragment home = (AskDoctorFragment) main.getSupportFragmentManager().getFragments().get(0);
        Jobs.waitFor(() -> AskDoctorFragment.getProfile(home) != null);
        click(main, R.id.imageView_options);
        Jobs.mediaStore();
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        File photo = new File(AppUtils.beautyPhotoPath); // the camera app writes the photo
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data, so the app must read the photo from the path the camera was
        // told to write to.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
        // Decoding and uploading happen asynchronously; the cached avatar bitmap is set once they
        // are done.
        Jobs.waitFor(() -> HealthyApplication.avatarBitmap != null);
        String url = AskDoctorFragment.getProfile(home).avatar;
        assertEquals(account.getString("avatar"), url);
        assertEquals(HealthyApplication.avatarBitmap,
                ((BitmapDrawable) AskDoctorFragment.getAvatarView(home).getDrawable()).getBitmap());
        // The avatar URL is fetched over HTTP, checking that the server answers 200 with an image
        // that decodes.
        HttpURLConnection served = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, served.getResponseCode());
        assertNotNull(BitmapFactory.decodeStream(served.getInputStream()));
    }
    /** Fills the password form and submits it; returns the toast shown once the check or the server answered. */
    private String submitPasswords(ChangePasswordActivity2 screen, String old, String fresh, String confirm) {
        // Reset first, or a toast left by an earlier submission would end the wait below at once.
        ShadowToast.reset();
        type(screen, R.id.editOldPassword, old);
        type(screen, R.id.editNewPassword, fresh);
        type(screen, R.id.editConfirmPassword, confirm);
        click(screen, R.id.btnChangePassword);
        Jobs.waitFor(() -> latestToast() != null);
        return latestToast();
    }

    @Test
    public void changePasswordRefusesEmptyShortOrMismatchedFieldsAndAWrongOldPassword() throws Exception {
        // Opened directly with an empty intent; no "more" tab is needed for the checks.
        ChangePasswordActivity2 screen = Jobs.open(ChangePasswordActivity2.class, new Intent());
        // The cases run in the order the screen checks them: empty field, then length, then
        // mismatch, then the server's check of the old password. Each case passes the checks
        // before it.
        assertEquals(context.getString(R.string.info_not_empty), submitPasswords(screen, "", "better123", "better123"));
        assertEquals(context.getString(R.string.password_length_invalid), submitPasswords(screen, "secret12", "short", "short"));
        assertEquals(context.getString(R.string.password_invalid), submitPasswords(screen, "secret12", "better123", "better124"));
        assertEquals("Old password is incorrect", submitPasswords(screen, "wrongpass", "better123", "better123"));
        assertEquals("secret12", account.getString("password"));
        assertFalse(screen.isFinishing());
        // The session still exists on the server, so a refused change does not log the member out.
        assertTrue(MemberApiServer.tokens.containsValue("ann@example.com"));
    }

    @Test
    public void changeEmailRefusesAnInvalidAddressAWrongPasswordOrATakenAddress() throws Exception {
        // A second account owns the address used in the last case, so that change hits the
        // server's duplicate check.
        MemberApiServer.addAccount("bob@example.com", "secret34", "Bob", "Tran");
        ChangeEmailActivity2 screen = Jobs.open(ChangeEmailActivity2.class, new Intent());
        // Each row holds the email typed, the password typed and the toast expected; the first two
        // rows are refused before any request is sent.
        String[][] cases = { { "not-an-email", "secret12", context.getString(R.string.email_invalid) },
                { "ann2@example.com", "", context.getString(R.string.password_invalid) },
                { "ann2@example.com", "wrongpass", "Password is incorrect" },
                { "bob@example.com", "secret12", "Email already exists" } };
        for (String[] c : cases) {
            ShadowToast.reset();
            type(screen, R.id.editEmail, c[0]);
            type(screen, R.id.editPassword, c[1]);
            click(screen, R.id.btnSubmit);
            Jobs.waitFor(() -> latestToast() != null);
            assertEquals(c[2], latestToast());
        }
        assertFalse(screen.isFinishing());
        // After all four refusals the member's address is unchanged.
        assertEquals("ann@example.com", account.getString("email"));
    }

    /** A profile saved with no birth date picked sends today's date. */
    @Test
    public void profileWithoutABirthDateSavesToday() throws Exception {
        EditProfileActivity2 editor = profileEditor(); // the account has no birth date
        // The expected date is formatted with the same yyyy-MM-dd pattern, from the test machine's
        // current date.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), namedAndSaved(editor));
    }

    /** Names the member and saves; returns the birth date the member API got. */
    private String namedAndSaved(EditProfileActivity2 editor) throws Exception {
        type(editor, R.id.firstname_edittext, "Anna");
        click(editor, R.id.save_button);
        Jobs.waitFor(editor::isFinishing);
        // Read after the editor finishes, so it is what the server stored for this save.
        return account.getString("birthdate");
    }

    @Test
    public void profileEditorRefusesAnEmptyNameAFutureBirthDateAndBackWhileUnnamed() throws Exception {
        EditProfileActivity2 editor = profileEditor();
        // A birth date next year is refused with a toast, and the date field stays empty.
        editor.onSelected(R.id.profile_birthdate_text, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1, 0, 1);
        assertTrue(ShadowToast.showedToast(context.getString(R.string.s_too_long_date_to_set_birth_date)));
        assertEquals("", ((TextView) editor.findViewById(R.id.profile_birthdate_text)).getText().toString());
        click(editor, R.id.save_button);
        // Saving with an empty first name shows the required-field toast, built from the
        // first-name label.
        assertTrue(ShadowToast.showedToast(context.getString(R.string.s_required_field, context.getString(R.string.s_firstname_name))));
        // While the member has no name, back is refused as well, and the editor stays open.
        editor.onBackPressed();
        assertTrue(ShadowToast.showedToast(context.getString(R.string.s_please_fill_your_info)));
        assertFalse(editor.isFinishing());
        assertEquals("", account.getString("first_name"));
        // named, it saves; the refused date left today as the birth date
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), namedAndSaved(editor));
    }

    @Test
    public void galleryAvatarIsDecodedAtTheAvatarSize() throws Exception {
        EditProfileActivity2 editor = profileEditor();
        click(editor, R.id.profile_avatar_edit_button);
        // The gallery picture is uploaded 100 px wide, both from the profile editor and from the
        // main screen's avatar options.
        assertEquals(100, pickedAvatarWidth(editor));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.imageView_options);
        assertEquals(100, pickedAvatarWidth(main));
    }

    /** Picks the gallery photo in the avatar dialog; returns the width of the picture the member API got. */
    private int pickedAvatarWidth(Activity screen) throws Exception {
        // The current value is kept so the wait below ends only when a new avatar URL arrives.
        String before = account.optString("avatar");
        ((MessageDialog) ShadowDialog.getLatestDialog()).cancelButton.performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Jobs.galleryPhoto()));
        Jobs.waitFor(() -> !account.optString("avatar").equals(before));
        String url = account.getString("avatar");
        // The upload is looked up by the last path segment of the avatar URL, which is the key the
        // server's upload map uses.
        byte[] upload = MemberApiServer.uploads.get(url.substring(url.lastIndexOf('/') + 1));
        return BitmapFactory.decodeByteArray(upload, 0, upload.length).getWidth();
    }

    @Test
    public void galleryAvatarRefusedByTheServerKeepsTheOldAvatar() throws Exception {
        EditProfileActivity2 editor = profileEditor();
        click(editor, R.id.profile_avatar_edit_button);
        ((MessageDialog) ShadowDialog.getLatestDialog()).cancelButton.performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Clearing every token makes the upload request unauthorised on the server side.
        MemberApiServer.tokens.clear(); // the session ended on the server meanwhile: no avatar_url in the answer
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Jobs.galleryPhoto()));
        Jobs.waitFor(() -> ShadowToast.showedToast(context.getString(R.string.avatar_load_toast)));
        // After the refusal the profile's avatar is still empty, no bitmap is cached and the
        // server record has no avatar field.
        assertEquals("", EditProfileActivity2.getProfile(editor).avatar);
        assertNull(HealthyApplication.avatarBitmap);
        assertFalse(account.has("avatar"));
    }
}
