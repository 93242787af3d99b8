package unnamed;

import android.app.Activity;
import android.content.Intent;

import vn.elvefen.gongyi_member.activity.EditProfileActivity2;

/**
 * Callback implementation for processing profile update status.
 *
 */
public final class ProfileSaveCallback implements ApiCallback {

    /**
     * The parent activity reference.
     */
    final EditProfileActivity2 activity;

    /**
     * The member's birth date.
     */
    final String birthDate;

    /**
     * The member's country.
     */
    final String country;

    /**
     * The member's annual value.
     */
    final String annual;

    /**
     * The member's education.
     */
    final String education;

    /**
     * The member's occupation.
     */
    final String occupation;

    /**
     * Constructs a new callback.
     *
     * @param act the activity instance
     * @param birthDate the birth date
     * @param country the country
     * @param annual the annual value
     * @param education the education
     * @param occupation the occupation
     */
    public ProfileSaveCallback(final EditProfileActivity2 act, final String birthDate, final String country,
                               final String annual, final String education, final String occupation) {
        this.activity = act;
        this.birthDate = birthDate;
        this.country = country;
        this.annual = annual;
        this.education = education;
        this.occupation = occupation;
    }

    /**
     * Runs once the server accepts the update. It copies the edited values into the profile, hands
     * it back as the result and closes the screen.
     */
    @Override
    public final void onSuccess(final String data) {

        //if no error, continue
        final MemberInfo profile = EditProfileActivity2.getProfile(activity);

        profile.avatar = EditProfileActivity2.getProfile(activity).avatar;
        // Only the email is trimmed. Names, phones and address are stored exactly as typed.
        profile.email = EditProfileActivity2.getEmailText(activity).getText().toString().trim();
        profile.firstName = EditProfileActivity2.getFirstNameEdit(activity).getText().toString();
        profile.lastName = EditProfileActivity2.getLastNameEdit(activity).getText().toString();
        profile.birthDate = birthDate;
        // Gender "0" becomes "false" and any other value becomes "true". A null gender throws
        // here.
        if (activity.gender.equalsIgnoreCase("0")) {
            profile.gender = "false";
        } else {
            profile.gender = "true";
        }

        profile.phone = EditProfileActivity2.getPhoneEdit(activity).getText().toString();
        profile.mobilePhone = EditProfileActivity2.getMobileEdit(activity).getText().toString();
        profile.address = EditProfileActivity2.getAddressEdit(activity).getText().toString();
        profile.country = country;
        profile.married = activity.maritalStatus;
        profile.annual = annual;
        profile.education = education;
        profile.occupation = occupation;

        profile.type = EditProfileActivity2.getProfile(activity).type;
        profile.memberType = EditProfileActivity2.getProfile(activity).memberType;

        EditProfileActivity2.getProfile(activity).firstName = EditProfileActivity2.getFirstNameEdit(activity).getText().toString();
        EditProfileActivity2.getProfile(activity).lastName = EditProfileActivity2.getLastNameEdit(activity).getText().toString();

        final Intent intent = activity.getIntent();
        // The caller reads the result under "profile_object". putExtra only takes a Serializable
        // or Parcelable here, so MemberInfo must be one of them.
        intent.putExtra("profile_object", profile);
        activity.setResult(Activity.RESULT_OK, intent);

        //finish activity
        activity.finish();
    }

    @Override
    public final void onError(final int code, final String errorMessage) {
        // On failure the screen stays open and the profile is left untouched.
        ErrorHandler.showError(activity, code, errorMessage);
    }

}
