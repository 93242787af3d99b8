/*
 * Wires the ask-doctor fragment's views to its fields and click handlers, and undoes that wiring.
 * The constructor looks up each view by id in the inflated source, stores the address, phone and
 * profile views in the target's fields, and sets click listeners that get both this binding and
 * the target. unbind must come after construction and only once: it clears the fields, detaches
 * both listeners and nulls the target.
 */
package vn.elvefen.gongyi_member.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import unnamed.ProfileButtonClickListener;
import unnamed.ChatButtonClickListener;

import vn.elvefen.gongyi_member.R;

public class AskDoctorFragment_ViewBinding<T extends AskDoctorFragment> implements Unbinder {
    protected T target;

    private View profileButtonView;

    private View chatButtonView;

    public AskDoctorFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvDoctorAddress = Utils.findRequiredViewAsType(source, R.id.tv_doctor_address, "field 'mTvDoctorAddress'", TextView.class);
        target.mTvDoctorPhone = Utils.findRequiredViewAsType(source, R.id.tv_doctor_phone, "field 'mTvDoctorPhone'", TextView.class);
        // The profile view is both a field and a click target, so it is looked up once and then
        // cast, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.ll_main_doctor_profile, "field 'mLlMainDoctorProfile' and method 'onClickDoctorProfileButton'");
        target.mLlMainDoctorProfile = Utils.castView(view, R.id.ll_main_doctor_profile, "field 'mLlMainDoctorProfile'", LinearLayout.class);
        // Kept so unbind can remove the listener later; the chat button has no field on the
        // target, only this reference.
        this.profileButtonView = view;
        view.setOnClickListener(new ProfileButtonClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.button_chat, "method 'onClickChatButton'");
        this.chatButtonView = view;
        view.setOnClickListener(new ChatButtonClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of unbind, so a second call fails here instead of
        // touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvDoctorAddress = null;
        target.mTvDoctorPhone = null;
        target.mLlMainDoctorProfile = null;

        profileButtonView.setOnClickListener(null);
        profileButtonView = null;
        chatButtonView.setOnClickListener(null);
        chatButtonView = null;

        this.target = null;
    }
}
