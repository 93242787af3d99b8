package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

import vn.elvefen.gongyi_member.activity.EditProfileActivity2;
import vn.elvefen.gongyi_member.dialog.DatePickerFragment;

/**
 * Click event listener for displaying a date picker for date of birth selection.
 *
 */
public final class BirthDateClickListener implements View.OnClickListener {

    /**
     * Parent activity reference.
     */
    final EditProfileActivity2 activity;

    /**
     * Constructs a new click event listener that shows a date picker for date of birth selection.
     *
     * @param act the activity instance
     */
    public BirthDateClickListener(final EditProfileActivity2 act) {
        this.activity = act;
    }

    @Override
    public final void onClick(final View v) {

        // A non-blank birthday opens the picker on the stored date. Otherwise the picker uses its
        // own default.
        if (EditProfileActivity2.getBirthdayText(activity).getText().toString().trim().length() > 0) {

            // The picker is seeded from getBirthdate, while the check above reads the displayed
            // text.
            Date origin = DatePickerFragment.parseDate(EditProfileActivity2.getBirthdate(activity));
            new StringBuilder("NEW DATEPICKER input date: ")
                    .append(EditProfileActivity2.getBirthdayText(activity).getText().toString())
                    .append("-----").append(origin.toString());

            //init with origin date
            final Calendar cal = Calendar.getInstance();
            cal.setTime(origin);

            // Calendar.MONTH is zero-based, e.g. March gives 2, and it is passed to the picker
            // unchanged.
            DatePickerFragment newFragment = DatePickerFragment.newInstanceWithDate(R.id.profile_birthdate_text, cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            newFragment.dateListener = activity;
            // Both branches use the same tag and report the chosen date to the activity.
            newFragment.show(activity.getSupportFragmentManager(), "birthPicker");
        } else {
            DatePickerFragment newFragment = DatePickerFragment.newInstance(R.id.profile_birthdate_text);
            newFragment.dateListener = activity;
            newFragment.show(activity.getSupportFragmentManager(), "birthPicker");
        }
    }

}
