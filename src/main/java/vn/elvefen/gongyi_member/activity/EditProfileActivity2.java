/*
 * Shows a member's profile for editing and sends the changes to the server. onCreate reads the
 * saved token, loads the setting lists behind four spinners, takes the MemberInfo passed as the
 * intent extra "profile", binds the views and last calls populateProfile. populateProfile fills
 * the form and stores gender, marital status, birthdate and mail promotion in fields. The save
 * click reads those fields, the edit texts and the spinner positions back into the JSON sent
 * through ApiRequests.editProfile. A new avatar arrives in onActivityResult, is decoded down to
 * the profile picture size and is uploaded with the token.
 */
package vn.elvefen.gongyi_member.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionListener;
import unnamed.AppUtils;
import unnamed.ApiRequests;
import unnamed.AvatarImageTarget;
import unnamed.AvatarUploadCallback;
import unnamed.BirthDateClickListener;
import unnamed.CancelDialogListener;
import unnamed.ConfirmDialogListener;
import unnamed.ErrorHandler;
import unnamed.GenderFemaleClickListener;
import unnamed.GenderMaleClickListener;
import com.bumptech.glide.Glide;
import unnamed.LogoutCallback;
import unnamed.MemberInfo;
import unnamed.MemberPrefs;
import unnamed.MessageDialog;
import unnamed.ProfileBackCallback;
import unnamed.ProfileNoOpClickListener;
import unnamed.ProfileSaveCallback;
import unnamed.ProfileScrollListener;
import unnamed.RangeSelectlistener;
import unnamed.SettingSpinnerAdapter;
import unnamed.ToggleOffClickListener;
import unnamed.ToggleOnClickListener;

import vn.elvefen.gongyi_member.HealthyApplication;
import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.dialog.DatePickerFragment;
import vn.elvefen.gongyi_member.object.SettingObject;
import vn.elvefen.gongyi_member.view.ProfileScrollView;
import vn.elvefen.gongyi_member.view.RoundedImageView;

/**
 * Handles its own clicks (save, log off, mail toggle, avatar edit, member type), touches on the
 * address field, and date picks that come back through RangeSelectlistener.onSelected.
 */
public class EditProfileActivity2 extends BaseFragmentActivity implements
        View.OnClickListener, View.OnTouchListener, RangeSelectlistener {
    private final String tag = "EditProfileActivity2";
    /**
     * populateProfile sets this from profile.married: "0" for "false", "1" for any other value;
     * save sends it as marital_status.
     */
    public String maritalStatus = "0";
    /**
     * populateProfile sets this from profile.gender: "0" for "false", "1" for any other value;
     * save sends it as gender.
     */
    public String gender = "0";
    public TextView maleView;
    public TextView femaleView;
    public TextView maritalYesView;
    public TextView maritalNoView;
    private Button saveButton;
    private RoundedImageView avatarImage;
    private TextView mailPromotionToggle;
    private ImageView avatarEditButton;
    private EditText membershipText;
    private EditText displayNameEdit;
    private EditText firstNameEdit;
    private EditText lastNameEdit;
    private EditText phoneEdit;
    private EditText mobileEdit;
    private EditText addressEdit;
    private RelativeLayout headerLayout;
    private Spinner countrySpinner;
    private Spinner occupationSpinner;
    private TextView birthdayText;
    /**
     * Taken from profile.avatar; a length of 5 or less counts as no avatar, and the gender's
     * default picture is shown instead.
     */
    String avatarUrl;
    private Spinner educationSpinner;
    private Spinner annualIncomeSpinner;
    private ImageView infoIcon;
    private RelativeLayout memberTypeLayout;
    /**
     * Each list is the one handed to its spinner's adapter in onCreate, so a spinner position i is
     * item i of the list, which is how save turns a selection into an id.
     */
    private ArrayList<SettingObject> occupations;
    private ArrayList<SettingObject> educations;
    private ArrayList<SettingObject> annualIncomes;
    private MemberInfo profile;
    /**
     * Kept as year-month-day with a one-based month and no zero padding, e.g. month index 2 and
     * day 7 are stored as "-3-7"; save pads it before sending.
     */
    private String birthdate = "";
    private TextView emailText;
    /**
     * Overwritten from the profile in populateProfile, flipped by the toggle click, and sent as
     * "1" or "0" on save.
     */
    private boolean mailPromotion = true;
    /**
     * Read from MemberPrefs in onCreate, empty when none is stored; the upload, logout and save
     * requests all carry it.
     */
    private String token = "";
    private ArrayList<SettingObject> countries;
    private ProfileScrollView scrollView;

    /**
     * Static getters like this one hand a private field of the given activity to code outside the
     * class.
     */
    public static RelativeLayout getHeaderLayout(EditProfileActivity2 activity) {
        return activity.headerLayout;
    }

    /**
     * Accepts a date only if it is not after today, testing the year, then the zero-based month,
     * then the day. An accepted date goes into birthdate and is shown formatted. A later date
     * clears the text and shows a toast. For example, with today at month index 4, day 10, a pick
     * in the same year at month 4, day 11 reaches the day test, fails 11 <= 10 and is refused.
     */
    private void updateBirthday(int year, int monthOfYear, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        int curDay = 0, curMonth = 0, curYear = 0;
        curDay = c.get(Calendar.DAY_OF_MONTH);

        // Calendar.MONTH is zero-based, like monthOfYear from the picker, so the two months are
        // compared without shifting.
        curMonth = c.get(Calendar.MONTH);
        curYear = c.get(Calendar.YEAR);
        // Until a date is accepted below, birthdate holds today, one-based like an accepted date,
        // so a refused date leaves today to be saved.
        birthdate = curYear + "-" + (curMonth + 1) + "-" + curDay;
        new StringBuilder("CURRENT DATE:").append(birthdate);
        if (year < curYear) {
            // The +1 stores the month one-based, which is the form populateProfile splits and
            // shifts back by one.
            birthdate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            birthdayText.setText(DatePickerFragment.formatDate(
                    getApplicationContext(), birthdate));
        } else if (year == curYear) {
            if (monthOfYear < curMonth) {
                birthdate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                birthdayText.setText(DatePickerFragment.formatDate(
                        getApplicationContext(), birthdate));
            } else if (monthOfYear == curMonth) {
                if (dayOfMonth <= curDay) {
                    birthdate = year + "-" + (monthOfYear + 1) + "-"
                            + dayOfMonth;
                    birthdayText.setText(DatePickerFragment.formatDate(
                            getApplicationContext(), birthdate));
                } else {
                    birthdayText.setText("");
                    Toast.makeText(
                            this,
                            getString(R.string.s_too_long_date_to_set_birth_date),
                            Toast.LENGTH_LONG).show();
                }
            } else {
                birthdayText.setText("");
                Toast.makeText(this,
                        getString(R.string.s_too_long_date_to_set_birth_date),
                        Toast.LENGTH_LONG).show();
            }
        } else {
            birthdayText.setText("");
            Toast.makeText(this,
                    getString(R.string.s_too_long_date_to_set_birth_date),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the request JSON by concatenating the token into a string. The reply goes to an
     * AvatarUploadCallback, which receives the bitmap as well as the activity.
     */
    private void uploadAvatar(Bitmap photo, final String fileName) {
        ApiRequests.uploadAvatar(
                this,
                "{\"token\":\"" + token + "\"}",
                photo,
                fileName,
                new AvatarUploadCallback(this,
                        photo));
    }

    public static TextView getBirthdayText(EditProfileActivity2 activity) {
        return activity.birthdayText;
    }

    /**
     * Fills the form from profile and sets the gender, maritalStatus, birthdate and mailPromotion
     * fields that save reads. It depends on onCreate having bound the views, loaded the four
     * setting lists and read profile. The tick and birthdate click listeners are attached only
     * after the initial values are set.
     */
    private void populateProfile() {
        setTitle(getString(R.string.s_edit_info));
        super.setLeftAction(new ProfileBackCallback(this));

        if (profile != null) {
            // Gender comes as a string: "false" ticks maleView and means "0", and any other value
            // ticks femaleView and means "1".
            if (profile.gender.equals("false")) {
                maleView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_tick_on, 0, 0, 0);
                gender = "0";
            } else {
                femaleView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_tick_on, 0, 0, 0);
                gender = "1";
            }
            avatarUrl = profile.avatar.toString();
            // A bitmap already held in HealthyApplication.avatarBitmap takes precedence over
            // loading from the URL.
            if (HealthyApplication.avatarBitmap == null) {
                if (avatarUrl.length() > 5) {
                    // Glide loads the URL as a bitmap off the main thread and delivers it to
                    // AvatarImageTarget later.
                    Glide.with(this).load(avatarUrl).asBitmap()
                            .into(new AvatarImageTarget(this));
                } else {
                    if (profile.gender.equals("false")) {
                        avatarImage.setImageResource(R.drawable.male_ava);
                    } else {
                        avatarImage.setImageResource(R.drawable.female_ava);
                    }
                }
            } else {
                avatarImage.setImageBitmap(HealthyApplication.avatarBitmap);
            }
        }

        if (profile.married.equals("false")) {
            maritalNoView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_tick_on, 0, 0, 0);
            maritalStatus = "0";
        } else {
            maritalYesView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_tick_on, 0, 0, 0);
            maritalStatus = "1";
        }
        // Type "H1" shows a level from memberType: "1" is basic with no icon, "2" is standard, and
        // any other value is Premium. Any other type is shown as FaceBook.
        if (profile.type.equals("H1")) {
            if ((profile.memberType.equals("1"))) {
                membershipText.setText(getResources().getString(
                        R.string.s_basic_member));
                membershipText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
                        0);
            } else if ((profile.memberType.equals("2"))) {
                membershipText.setText(getResources().getString(
                        R.string.s_standard_member));
                membershipText
                        .setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.profile_member_type_standard, 0, 0,
                                0);
            } else {
                membershipText.setText("Premium");
                membershipText
                        .setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.profile_member_type_premium, 0, 0, 0);
            }
        } else {
            membershipText.setText("FaceBook");
            membershipText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // A stored year-month-day string is split, and its month is shifted to zero-based so that
        // updateBirthday re-checks it against today. For example, "-3-7" becomes month index 2,
        // day 7.
        if (!TextUtils.isEmpty(profile.birthDate.toString())) {
            birthdate = profile.birthDate.toString();
            String[] cal = profile.birthDate.toString().split("-");
            // If there are fewer than three parts or a part is not numeric, the exception is
            // swallowed before updateBirthday runs. birthdate then keeps the stored string and the
            // text view is not set.
            try {
                updateBirthday(Integer.valueOf(cal[0]),
                        Integer.valueOf(cal[1]) - 1, Integer.valueOf(cal[2]));
            } catch (Exception e) {
                new StringBuilder(tag + "Invalid birthday ")
                        .append(profile.birthDate.toString());
            }
        } else {
            // With no stored birthdate the text stays blank, but birthdate holds today's date, so
            // a save without a picked date sends today.
            birthdayText.setText("");
            Calendar c = Calendar.getInstance();
            int curDay = 0, curMonth = 0, curYear = 0;
            curDay = c.get(Calendar.DAY_OF_MONTH);

            curMonth = c.get(Calendar.MONTH);
            curYear = c.get(Calendar.YEAR);
            birthdate = curYear + "-" + (curMonth + 1) + "-" + curDay;
        }
        addressEdit.setText(profile.address);
        displayNameEdit.setText(profile.memberId);

        if (TextUtils.isEmpty(profile.phone))
            phoneEdit.setText("");
        else
            phoneEdit.setText(profile.phone);

        if (TextUtils.isEmpty(profile.mobilePhone))
            mobileEdit.setText("");
        else
            mobileEdit.setText(profile.mobilePhone);

        emailText.setText(profile.email);
        firstNameEdit.setText(profile.firstName);
        lastNameEdit.setText(profile.lastName);
        // Selects the item whose id, as a string, equals the profile's value. When nothing
        // matches, the spinner keeps its current selection. The next three loops do the same for
        // their spinners.
        for (int i = 0; i < countries.size(); i++) {
            if ((profile.country.equals((String.valueOf(countries.get(i).getId()))))) {
                countrySpinner.setSelection(i);
                break;
            }
        }
        for (int i = 0; i < occupations.size(); i++) {
            if ((profile.occupation.equals((String.valueOf(occupations.get(i).getId()))))) {
                occupationSpinner.setSelection(i);
                break;
            }
        }
        for (int i = 0; i < educations.size(); i++) {
            if ((profile.education.equals((String.valueOf(educations.get(i).getId()))))) {
                educationSpinner.setSelection(i);
                break;
            }
        }
        for (int i = 0; i < annualIncomes.size(); i++) {
            if ((profile.annual.equals((String.valueOf(annualIncomes.get(i).getId()))))) {
                annualIncomeSpinner.setSelection(i);
                break;
            }
        }

        // onCreate binds maritalYesView and maritalNoView to the gender_male_view and
        // gender_female_view ids, and maleView and femaleView to toggle_off_view and
        // toggle_on_view. Follow those bindings when changing these listeners.
        maritalYesView.setOnClickListener(new GenderMaleClickListener(this));
        maritalNoView.setOnClickListener(new GenderFemaleClickListener(this));
        maleView.setOnClickListener(new ToggleOffClickListener(this));
        femaleView.setOnClickListener(new ToggleOnClickListener(this));
        infoIcon.setOnClickListener(new BirthDateClickListener(this));
        // The toggle background is set from the stored value so that the switch starts in the
        // saved position.
        mailPromotion = profile.mailPromotion;
        if (mailPromotion)
            mailPromotionToggle.setBackgroundResource(R.drawable.switch_on);
        else
            mailPromotionToggle.setBackgroundResource(R.drawable.switch_off);
    }

    public static String getBirthdate(EditProfileActivity2 activity) {
        return activity.birthdate;
    }

    public static MemberInfo getProfile(EditProfileActivity2 activity) {
        return activity.profile;
    }

    public static RoundedImageView getAvatarImage(EditProfileActivity2 activity) {
        return activity.avatarImage;
    }

    public static TextView getEmailText(EditProfileActivity2 activity) {
        return activity.emailText;
    }

    public static EditText getFirstNameEdit(EditProfileActivity2 activity) {
        return activity.firstNameEdit;
    }

    public static EditText getLastNameEdit(EditProfileActivity2 activity) {
        return activity.lastNameEdit;
    }

    public static EditText getPhoneEdit(EditProfileActivity2 activity) {
        return activity.phoneEdit;
    }

    public static EditText getMobileEdit(EditProfileActivity2 activity) {
        return activity.mobileEdit;
    }

    public static EditText getAddressEdit(EditProfileActivity2 activity) {
        return activity.addressEdit;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.update_profile_activity;
    }

    /**
     * A date pick reports the id of the view it was opened for. Only the birthdate text is
     * handled; other ids are ignored.
     */
    @Override
    public final void onSelected(int id, int year, int month, int day) {
        switch (id) {
            case R.id.profile_birthdate_text:
                updateBirthday(year, month, day);
                break;
            default:
                break;
        }
    }

    @Override
    public final void setLeftAction(ActionListener listener) {
        super.setLeftAction(listener);
    }

    /**
     * Request code 9 carries a content URI as the returned intent's data. Request code 8 reads the
     * image at AppUtils.beautyPhotoPath. Both images are decoded down to
     * R.dimen.profile_picture_size in each dimension and passed to uploadAvatar.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        new StringBuilder("{\"token\":\"").append(token).append("\"}");
        if (requestCode == 9) {
            if (resultCode == RESULT_OK) {
                Uri selectedImageUri;
                if (returnedIntent != null) {
                    selectedImageUri = returnedIntent.getData();

                    // A result with no data URI ends here, without a message.
                    if (selectedImageUri == null) {
                        return;
                    }

                    Bitmap bitmap;
                    try {
                        int size = getResources().getDimensionPixelSize(
                                R.dimen.profile_picture_size);
                        // Sampled down toward size, as the camera path's decode is.
                        bitmap = AppUtils.decodeSampledBitmap(getContentResolver(),
                                selectedImageUri, size, size);
                        // The current milliseconds go into the file name, so uploads made at
                        // different moments get different names, e.g. doctor-<millis>.jpg.
                        uploadAvatar(bitmap, "doctor-"
                                + System.currentTimeMillis() + ".jpg");
                    } catch (IOException e) {
                        // A decoding failure is only printed; nothing is uploaded and no message
                        // is shown.
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(
                            getApplicationContext(),
                            getResources().getString(
                                    R.string.s_pulled_no_photo),
                            Toast.LENGTH_SHORT).show();
                }
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(),
                        getResources().getString(R.string.s_pulled_no_photo),
                        Toast.LENGTH_SHORT).show();
            }
        }
        // This is checked independently of the code 9 branch above. The upload uses the file's own
        // name.
        if ((requestCode == 8) && (resultCode == RESULT_OK)) {
            File file = new File(AppUtils.beautyPhotoPath);
            int size = getResources().getDimensionPixelSize(
                    R.dimen.profile_picture_size);
            Bitmap bitmap1 = AppUtils.decodeSampledBitmap(
                    file.getAbsolutePath(), size, size);
            uploadAvatar(bitmap1, file.getName());
        }
        // Applies to any request code that comes back cancelled.
        if (resultCode == RESULT_CANCELED) {
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.s_pulled_no_photo),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Leaving is blocked while the profile object's first or last name is blank after trimming.
     * The edit fields are not read here, so names that were typed but not saved do not count.
     * Otherwise the email text and profile.avatar are returned under result code -101 before the
     * base class handles back.
     */
    @Override
    public void onBackPressed() {
        boolean noEmpty = true;
        if (profile != null) {
            if ((TextUtils.isEmpty(profile.firstName.trim())) || (TextUtils.isEmpty(profile.lastName.trim()))) {
                noEmpty = false;
            }
        }
        if (!noEmpty) {
            ErrorHandler.showError(this, getResources().getString(R.string.s_please_fill_your_info));
            firstNameEdit.requestFocus(0);
        } else {
            Intent result = new Intent(this, MainActivity.class);
            result.putExtra("new_email", emailText.getText().toString().trim());
            result.putExtra("new_avatar", profile.avatar);
            setResult(-101, result);
            super.onBackPressed();
        }
    }

    /**
     * The base class sees every click first; the switch then handles this activity's own ids.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        String birthdateValue = "";
        switch (view.getId()) {
            case R.id.profile_logoff_button:
                ApiRequests.logout(this, token,
                        new LogoutCallback(this));
                break;
            case R.id.profile_mail_promotion_toggle:
                if (mailPromotion) {
                    mailPromotion = false;
                    mailPromotionToggle.setBackgroundResource(R.drawable.switch_off);
                } else {
                    mailPromotion = true;
                    mailPromotionToggle.setBackgroundResource(R.drawable.switch_on);
                }
                break;
            // Checks the first name and then the last name, and stops at the first blank one with
            // an error and focus on that field. Only when both are filled does it build and send
            // the request.
            case R.id.save_button:
                String firstnameStr = firstNameEdit.getText().toString().trim();
                String lastnameStr = lastNameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(firstnameStr)) {
                    ErrorHandler.showError(
                            this,
                            getResources().getString(
                                    R.string.s_required_field,
                                    getResources().getString(
                                            R.string.s_firstname_name)));
                    firstNameEdit.requestFocus(0);
                } else if (TextUtils.isEmpty(lastnameStr)) {
                    ErrorHandler.showError(
                            this,
                            getResources().getString(
                                    R.string.s_required_field,
                                    getResources().getString(
                                            R.string.s_lastname_name)));
                    lastNameEdit.requestFocus(0);
                } else {
                    // Each id is read from the list item at the spinner's selected position, which
                    // depends on the lists matching the adapters built in onCreate.
                    String annualId = String.valueOf(annualIncomes
                            .get(annualIncomeSpinner.getSelectedItemPosition())
                            .getId());
                    String educationId = String.valueOf(educations.get(
                            educationSpinner.getSelectedItemPosition())
                            .getId());
                    String countryId = "";
                    // An empty country list sends country id "1".
                    if (countries.size() > 0) {
                        countryId = String.valueOf(countries.get(
                                countrySpinner.getSelectedItemPosition())
                                .getId());
                    } else {
                        countryId = "1";
                    }
                    String occupationId = String.valueOf(occupations.get(
                            occupationSpinner.getSelectedItemPosition())
                            .getId());
                    birthdateValue = birthdate;

                    // Parses birthdate and rebuilds it as year-MM-dd with a two-digit month and
                    // day; for example, month 3 and day 7 become "03" and "07". An empty birthdate
                    // is sent as it is.
                    if (birthdate.length() > 0) {
                        Date date = DatePickerFragment.parseDate(birthdate);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(date);
                        String s;
                        s = String.valueOf(cal.get(Calendar.MONTH) + 1);
                        if (s.length() == 1)
                            s = "0" + s;
                        String t;
                        t = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
                        if (t.length() == 1)
                            t = "0" + t;
                        birthdateValue = cal.get(Calendar.YEAR) + "-" + s
                                + "-" + t;

                    }

                    // A JSONException is only printed, and the request still goes out with the
                    // keys added before the failure.
                    JSONObject data = new JSONObject();
                    try {
                        data.put("token", token);
                        data.put("first_name", firstnameStr);
                        data.put("last_name", lastnameStr);
                        data.put("gender", gender);
                        data.put("phone", phoneEdit.getText().toString());
                        data.put("mobile", mobileEdit.getText().toString());
                        data.put("address", addressEdit.getText().toString());
                        data.put("country_id", countryId);
                        data.put("marital_status", maritalStatus);
                        data.put("annual_income", annualId);
                        data.put("education", educationId);
                        data.put("occupation", occupationId);
                        data.put("mail_promotion", mailPromotion ? "1" : "0");
                        if (birthdateValue != null) {
                            data.put("birthdate", birthdateValue);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    new StringBuilder("SAVE PROFILE ").append(data.toString());
                    // Besides the request, ProfileSaveCallback receives the padded birthdate and
                    // the chosen ids.
                    ApiRequests.editProfile(
                            this,
                            data.toString(),
                            new ProfileSaveCallback(this,
                                    birthdateValue, countryId, annualId, educationId, occupationId));
                }
                break;
            case R.id.profile_avatar_edit_button:
                // Editing the avatar first asks for confirmation. The two buttons go to
                // CancelDialogListener and ConfirmDialogListener, and each receives the dialog.
                MessageDialog dialog = new MessageDialog(this, 0);
                dialog.setTitle(R.string.s_caution);
                dialog.setMessage(getString(R.string.s_capture_new_image_have_to_post));
                dialog.setCancelable(true);
                dialog.setTitleVisibility(View.GONE);
                dialog.setCancelText(getString(R.string.s_no));
                dialog.setConfirmText(getString(R.string.s_yes));
                dialog.cancelButton
                        .setOnClickListener(new CancelDialogListener(this, dialog));
                dialog.confirmButton.setOnClickListener(new ConfirmDialogListener(
                        this, dialog));
                dialog.show();
                break;
            case R.id.member_type_layout:
                startActivity(new Intent(this, MemberTypeActivity.class));

                break;
            default:
                break;
        }
    }

    /**
     * Order matters here: the setting lists and profile must be loaded and the views bound before
     * populateProfile runs at the end, because it reads all of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard stays hidden when the screen opens.
        getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        SplashActivity2.disableStrictMode();
        token = MemberPrefs.getMemberString(this, MemberPrefs.tokenKey, "");

        // Setting lists are loaded by kind number: 8 for occupations, 9 for annual incomes, 7 for
        // educations, and 3 for countries further down.
        occupations = AppUtils.loadSettings(this, 8);
        annualIncomes = AppUtils.loadSettings(this, 9);
        educations = AppUtils.loadSettings(this, 7);
        profile = (MemberInfo) getIntent().getSerializableExtra("profile");
        new StringBuilder("Profile: ").append(profile.toString());
        headerLayout = (RelativeLayout) findViewById(R.id.profile_header);
        scrollView = (ProfileScrollView) findViewById(R.id.editprofile_previewer);
        mailPromotionToggle = (TextView) findViewById(R.id.profile_mail_promotion_toggle);
        firstNameEdit = (EditText) findViewById(R.id.firstname_edittext);
        maritalYesView = (TextView) findViewById(R.id.gender_male_view);
        maritalNoView = (TextView) findViewById(R.id.gender_female_view);
        infoIcon = (ImageView) findViewById(R.id.profile_birthdate_calendar);
        maleView = (TextView) findViewById(R.id.toggle_off_view);
        femaleView = (TextView) findViewById(R.id.toggle_on_view);
        countrySpinner = (Spinner) findViewById(R.id.profile_country);
        occupationSpinner = (Spinner) findViewById(R.id.profile_occupation);
        educationSpinner = (Spinner) findViewById(R.id.profile_education);
        annualIncomeSpinner = (Spinner) findViewById(R.id.profile_annual);
        birthdayText = (TextView) findViewById(R.id.profile_birthdate_text);
        emailText = (TextView) findViewById(R.id.email_text);
        addressEdit = (EditText) findViewById(R.id.address_edittext);
        addressEdit.setOnTouchListener(this);
        lastNameEdit = (EditText) findViewById(R.id.lastname_edittext);
        phoneEdit = (EditText) findViewById(R.id.phone_edittext);
        mobileEdit = (EditText) findViewById(R.id.mobile_edittext);
        membershipText = (EditText) findViewById(R.id.membership_type);
        displayNameEdit = (EditText) findViewById(R.id.display_name_text);

        saveButton = (Button) findViewById(R.id.save_button);
        memberTypeLayout = (RelativeLayout) findViewById(R.id.member_type_layout);
        memberTypeLayout.setOnClickListener(this);

        saveButton.setOnClickListener(this);

        mailPromotionToggle.setOnClickListener(this);

        avatarImage = (RoundedImageView) findViewById(R.id.avatar_image);
        avatarImage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        avatarEditButton = (ImageView) findViewById(R.id.profile_avatar_edit_button);
        avatarEditButton.setOnClickListener(this);
        SettingSpinnerAdapter experienceAdapter = new SettingSpinnerAdapter(this,
                annualIncomes);
        annualIncomeSpinner.setAdapter(experienceAdapter);
        SettingSpinnerAdapter diplomaAdapter = new SettingSpinnerAdapter(this,
                educations);
        educationSpinner.setAdapter(diplomaAdapter);
        SettingSpinnerAdapter occupationAdapter = new SettingSpinnerAdapter(this,
                occupations);
        occupationSpinner.setAdapter(occupationAdapter);
        countries = AppUtils.loadSettings(this, 3);
        SettingSpinnerAdapter countryAdapter = new SettingSpinnerAdapter(this,
                countries);
        countrySpinner.setAdapter(countryAdapter);
        emailText.setEnabled(true);
        emailText.setOnClickListener(new ProfileNoOpClickListener(this));
        scrollView.setOnScrollChangeListener(new ProfileScrollListener(this));
        populateProfile();
    }

    /**
     * After the base teardown, the layout's view tree is released and a garbage collection is
     * requested.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.releaseViewTree(findViewById(R.id.root_profile_layout));
        AppUtils.forceGarbageCollect();
    }

    /**
     * Always returns false, so the touched view still handles the event itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.requestFocus();
        // Let the address field scroll inside the scroll view while touched.
        switch (v.getId()) {
            case R.id.address_edittext:
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Masking keeps only the action code and drops the pointer index bits. On
                // ACTION_UP the parent is allowed to intercept again.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
        }

        return false;
    }
}
