/*
 * Live filter for the doctor list. On every text change it reads the search box, removes spaces
 * and lower-cases the text, and updates the activity's filtered list in place against the full
 * list. It then has the adapter redraw. The other two TextWatcher callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Iterator;

import vn.elvefen.gongyi_member.activity.ListDoctorActivity2;
import vn.elvefen.gongyi_member.object.Doctor;

public final class DoctorSearchWatcher implements TextWatcher {
    public DoctorSearchWatcher(ListDoctorActivity2 paramListDoctorActivity2) {
        this.activity = paramListDoctorActivity2;
    }

    public final void afterTextChanged(Editable paramEditable) {
    }

    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
        // The text is read from the activity's search field, not from the CharSequence argument;
        // "Dr An" becomes "dran".
        String str = ListDoctorActivity2.getSearchInput(activity).getText().toString().replace(" ", "").toLowerCase();
        Iterator localIterator;
        // With non-empty text, each doctor is added or removed one at a time. Doctors already
        // shown keep their positions, new matches are appended at the end, and the contains checks
        // prevent duplicates.
        if (!str.equals("")) {
            localIterator = ListDoctorActivity2.getDoctors(activity).iterator();
            while (localIterator.hasNext()) {
                Doctor localDoctor = (Doctor) localIterator.next();
                // A doctor is dropped only when none of the four fields, each stripped of spaces
                // and lower-cased, contains the text; a match in any one field keeps or adds it.
                if ((!localDoctor.getFullName().replace(" ", "").toLowerCase().contains(str)) && (!localDoctor.education.replace(" ", "").toLowerCase().contains(str)) && (!localDoctor.experience.replace(" ", "").toLowerCase().contains(str)) && (!localDoctor.aboutMe.replace(" ", "").toLowerCase().contains(str))) {
                    if (ListDoctorActivity2.getFilteredDoctors(activity).contains(localDoctor)) {
                        ListDoctorActivity2.getFilteredDoctors(activity).remove(localDoctor);
                    }
                } else if (!ListDoctorActivity2.getFilteredDoctors(activity).contains(localDoctor)) {
                    ListDoctorActivity2.getFilteredDoctors(activity).add(localDoctor);
                }
            }
        } else {
            // Empty text resets the filter: the filtered list is cleared and then refilled with
            // every doctor in full-list order.
            ListDoctorActivity2.getFilteredDoctors(activity).clear();
            Iterator localIterator1 = ListDoctorActivity2.getDoctors(activity).iterator();
            while (localIterator1.hasNext()) {
                Doctor localDoctor1 = (Doctor) localIterator1.next();
                ListDoctorActivity2.getFilteredDoctors(activity).add(localDoctor1);
            }
        }
        ListDoctorActivity2.getAdapter(activity).notifyDataSetChanged();
    }

    final ListDoctorActivity2 activity;
}
