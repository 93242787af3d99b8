/*
 * Synchronises the doctors in DoctorRegistry list 0 with the stored chat contacts for the
 * fragment's owner id. With no contacts in memory, every doctor becomes a new contact and the
 * whole list is inserted through UserDao. Otherwise each doctor is matched by freepp id, ignoring
 * case, against HealthyApplication.chatContacts. Matches take the doctor's authorisation and
 * enabled flags and are updated, unmatched doctors are inserted as new contacts, and chatContacts
 * is then reloaded from the database.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import vn.elvefen.gongyi_member.HealthyApplication;
import vn.elvefen.gongyi_member.fragments.AskDoctorFragment;
import vn.elvefen.gongyi_member.object.Doctor;

public final class DoctorMergeTask implements Runnable {
    final AskDoctorFragment fragment;

    public DoctorMergeTask(AskDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Null and empty are treated alike; in this branch chatContacts becomes the freshly built
        // list and, unlike the merge branch, is not reloaded from UserDao afterwards.
        if ((HealthyApplication.chatContacts == null) || (HealthyApplication.chatContacts.size() == 0)) {
            HealthyApplication.chatContacts = new ArrayList();
            Iterator doctorIterator = DoctorRegistry.getList(0).iterator();
            while (doctorIterator.hasNext()) {
                Doctor doctor = (Doctor) doctorIterator.next();
                // New contacts copy identity and name fields from the doctor; requestAuthorize and
                // enabled are not set here, unlike matched contacts.
                ChatContact contact = new ChatContact();
                contact.freeppId = doctor.freeppId;
                contact.ownerId = AskDoctorFragment.getHealthyId(this.fragment);
                contact.doctorName = doctor.getFullName();
                contact.firstName = doctor.firstName;
                contact.lastName = doctor.lastName;
                contact.doctorId = doctor.id;
                HealthyApplication.chatContacts.add(contact);
            }
            String tag = AskDoctorFragment.fragmentName;
            new StringBuilder("insert size: ").append(HealthyApplication.chatContacts.size());
            UserDao.insertAll(AskDoctorFragment.getFragmentContext(this.fragment), HealthyApplication.chatContacts);
            String doneTag = AskDoctorFragment.fragmentName;
            return;
        }
        ArrayList newContacts = new ArrayList();
        ArrayList existingContacts = new ArrayList();
        Iterator doctorIterator = DoctorRegistry.getList(0).iterator();
        while (doctorIterator.hasNext()) {
            Doctor doctor = (Doctor) doctorIterator.next();
            boolean found = false;
            // the first stored contact with the doctor's freepp id is updated; without one a new contact is made
            Iterator contactIterator = HealthyApplication.chatContacts.iterator();
            while (contactIterator.hasNext()) {
                ChatContact contact = (ChatContact) contactIterator.next();
                // doctor.freeppId is dereferenced, so a doctor with a null freepp id throws here,
                // while a contact with a null id simply never matches.
                if (doctor.freeppId.equalsIgnoreCase(contact.freeppId)) {
                    contact.requestAuthorize = doctor.requestAuthorize;
                    contact.enabled = doctor.enabled;
                    existingContacts.add(contact);
                    found = true;
                    break;
                }
            }
            if (!found) {
                ChatContact contact = new ChatContact();
                contact.freeppId = doctor.freeppId;
                contact.ownerId = AskDoctorFragment.getHealthyId(this.fragment);
                contact.doctorName = doctor.getFullName();
                contact.firstName = doctor.firstName;
                contact.lastName = doctor.lastName;
                contact.doctorId = doctor.id;
                newContacts.add(contact);
            }
        }
        String newTag = AskDoctorFragment.fragmentName;
        new StringBuilder("insert new size: ").append(newContacts.size());
        // Insert and update are each skipped when their list is empty. Example: registry doctors
        // A, B and C, with stored contacts for A and C, give one insert (B) and an update of two
        // (A and C).
        if (newContacts.size() > 0) {
            UserDao.insertAll(AskDoctorFragment.getFragmentContext(this.fragment), newContacts);
            String insertedTag = AskDoctorFragment.fragmentName;
        }
        String existTag = AskDoctorFragment.fragmentName;
        new StringBuilder("insert exist size: ").append(existingContacts.size());
        if (existingContacts.size() > 0) {
            UserDao.updateAll(AskDoctorFragment.getFragmentContext(this.fragment), existingContacts);
            String updatedTag = AskDoctorFragment.fragmentName;
        }
        // Reloading picks up the inserted rows and the updated flags, so chatContacts reflects the
        // database rather than the two working lists; stored contacts with no matching doctor stay
        // as they were.
        HealthyApplication.chatContacts = UserDao.findByOwner(this.fragment.getActivity(), AskDoctorFragment.getHealthyId(this.fragment));
    }
}
