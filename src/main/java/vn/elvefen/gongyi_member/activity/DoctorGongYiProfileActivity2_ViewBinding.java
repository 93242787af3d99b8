/*
 * Connects the annotated view fields of DoctorGongYiProfileActivity2 to views under a given root.
 * The constructor looks up each id with ButterKnife's Utils.findRequiredViewAsType and stores the
 * result on the target. That call fails with an exception naming the field when a view is missing
 * or has the wrong type. unbind sets each of those fields back to null and drops the target, so a
 * second call throws.
 */
package vn.elvefen.gongyi_member.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.elvefen.gongyi_member.R;

/**
 * T may be the activity or a subclass of it; the direct assignments only work because the fields
 * are visible from this package.
 */
public class DoctorGongYiProfileActivity2_ViewBinding<T extends DoctorGongYiProfileActivity2>
        implements Unbinder
{
    /**
     * Null after unbind, and that null is what makes a second unbind throw.
     */
    protected T target;


    public DoctorGongYiProfileActivity2_ViewBinding(T target, View view)
    {
        this.target = target;

        // Each statement pairs a layout id with its field. Adding a bound field means adding a
        // lookup here and a matching null assignment in unbind.
        target.mRlTopContent = Utils
                .findRequiredViewAsType(view, R.id.rlTopContent, "field 'mRlTopContent'", RelativeLayout.class);
        target.mTvFirstName = Utils.findRequiredViewAsType(view, R.id.tvFirstName, "field 'mTvFirstName'", TextView.class);
        target.mTvLastName = Utils.findRequiredViewAsType(view, R.id.tvLastName, "field 'mTvLastName'", TextView.class);
        target.mTvCitizenAndPassport = Utils
                .findRequiredViewAsType(view, R.id.tvCitizenAndPassport, "field 'mTvCitizenAndPassport'", TextView.class);
        target.mTvBirthday = Utils.findRequiredViewAsType(view, R.id.tvBirthday, "field 'mTvBirthday'", TextView.class);
        target.mTvPhoneNumber = Utils
                .findRequiredViewAsType(view, R.id.tvPhoneNumber, "field 'mTvPhoneNumber'", TextView.class);
        target.mTvDoctorMobile = Utils
                .findRequiredViewAsType(view, R.id.tvDoctorMobile, "field 'mTvDoctorMobile'", TextView.class);
        target.mTvDoctorAddress = Utils
                .findRequiredViewAsType(view, R.id.tvDoctorAddress, "field 'mTvDoctorAddress'", TextView.class);
        target.mTvDoctorCountry = Utils
                .findRequiredViewAsType(view, R.id.tvDoctorCountry, "field 'mTvDoctorCountry'", TextView.class);
        target.mTvDoctorCurrentTitle = Utils
                .findRequiredViewAsType(view, R.id.tvDoctorCurrentTitle, "field 'mTvDoctorCurrentTitle'", TextView.class);
        target.mTvDoctorExperiences = Utils
                .findRequiredViewAsType(view, R.id.tvDoctorExperiences, "field 'mTvDoctorExperiences'", TextView.class);
        target.mTvDoctorEducation = Utils
                .findRequiredViewAsType(view, R.id.tvDoctorEducation, "field 'mTvDoctorEducation'", TextView.class);
        target.mTvDoctorProfessional = Utils
                .findRequiredViewAsType(view, R.id.tvDoctorProfessional, "field 'mTvDoctorProfessional'", TextView.class);
        target.llDoctorExperiences = Utils
                .findRequiredViewAsType(view, R.id.llDoctorExperiences, "field 'llDoctorExperiences'", LinearLayout.class);
        target.mLlDoctorEducation = Utils
                .findRequiredViewAsType(view, R.id.llDoctorEducation, "field 'mLlDoctorEducation'", LinearLayout.class);
        target.mLlDoctorProfessional = Utils
                .findRequiredViewAsType(view, R.id.llDoctorProfessional, "field 'mLlDoctorProfessional'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears the same sixteen fields the constructor set, so the activity no longer holds the
        // views after unbinding.
        target.mRlTopContent = null;
        target.mTvFirstName = null;
        target.mTvLastName = null;
        target.mTvCitizenAndPassport = null;
        target.mTvBirthday = null;
        target.mTvPhoneNumber = null;
        target.mTvDoctorMobile = null;
        target.mTvDoctorAddress = null;
        target.mTvDoctorCountry = null;
        target.mTvDoctorCurrentTitle = null;
        target.mTvDoctorExperiences = null;
        target.mTvDoctorEducation = null;
        target.mTvDoctorProfessional = null;
        target.llDoctorExperiences = null;
        target.mLlDoctorEducation = null;
        target.mLlDoctorProfessional = null;

        // Cleared after the fields, so a later unbind call stops at the guard instead of clearing
        // again.
        this.target = null;
    }
}
