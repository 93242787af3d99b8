/*
 * Handles the doctor-list API reply for a keyword search. It replaces the activity's full doctor
 * list with the parsed response, rebuilds the filtered list from doctors matching the keyword,
 * then has the list adapter redraw; errors go to ErrorHandler.showError with their code and
 * message.
 */
package unnamed;

import java.util.Iterator;

import vn.elvefen.gongyi_member.activity.ListDoctorActivity2;
import vn.elvefen.gongyi_member.object.Doctor;

public final class DoctorFilterCallback implements ApiCallback {
    public DoctorFilterCallback(ListDoctorActivity2 paramListDoctorActivity2, String paramString) {
        this.activity = paramListDoctorActivity2;
        this.keyword = paramString;
    }

    public final void onError(int paramInt, String paramString) {
        ErrorHandler.showError(activity, paramInt, paramString);
    }

    /**
     * The full list is stored first because the loop below reads it back through getDoctors;
     * clearing the filtered list before refilling drops matches left from an earlier search.
     */
    public final void onSuccess(String paramString) {
        ListDoctorActivity2.setDoctors(activity, ParserUtility.parseDoctorList(paramString));
        ListDoctorActivity2.getFilteredDoctors(activity).clear();
        Iterator localIterator = ListDoctorActivity2.getDoctors(activity).iterator();
        while (localIterator.hasNext()) {
            Doctor localDoctor = (Doctor) localIterator.next();
            // Each field is stripped of spaces and lower-cased before matching, while the keyword
            // is used as given: "An Nguyen" becomes "annguyen" and matches "nguyen". An empty
            // keyword matches every doctor.
            if ((localDoctor.getFullName().replace(" ", "").toLowerCase().contains(keyword))
                    || (localDoctor.education.replace(" ", "").toLowerCase().contains(keyword))
                    || (localDoctor.experience.replace(" ", "").toLowerCase().contains(keyword))
                    || (localDoctor.aboutMe.replace(" ", "").toLowerCase().contains(keyword))) {
                ListDoctorActivity2.getFilteredDoctors(activity).add(localDoctor);
            }
        }
        ListDoctorActivity2.getAdapter(activity).notifyDataSetChanged();
    }

    final ListDoctorActivity2 activity;
    final String keyword;
}
