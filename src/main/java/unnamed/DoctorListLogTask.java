/*
 * Runnable posted by DoctorListSortTask through the fragment's handler after a 100 ms delay; its
 * body only reads the fragment's tag.
 */
package unnamed;

import vn.elvefen.gongyi_member.fragments.AskDoctorFragment;

final class DoctorListLogTask implements Runnable {
    final DoctorListSortTask sortTask;

    DoctorListLogTask(DoctorListSortTask sortTask) {
        this.sortTask = sortTask;
    }

    @Override
    public final void run() {
        String tag = AskDoctorFragment.fragmentName;
    }
}
