/*
 * Click listener built by AskDoctorFragment's view binding that sends taps on the doctor profile
 * button to onClickDoctorProfileButton. The Butter Knife debouncing base class drops repeat clicks
 * that arrive in quick succession.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.elvefen.gongyi_member.fragments.AskDoctorFragment;
import vn.elvefen.gongyi_member.fragments.AskDoctorFragment_ViewBinding;

public final class ProfileButtonClickListener extends DebouncingOnClickListener {
    final AskDoctorFragment_ViewBinding binding;
    final AskDoctorFragment target;

    public ProfileButtonClickListener(AskDoctorFragment_ViewBinding binding, AskDoctorFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public final void doClick(View v) {
        this.target.onClickDoctorProfileButton();
    }
}
