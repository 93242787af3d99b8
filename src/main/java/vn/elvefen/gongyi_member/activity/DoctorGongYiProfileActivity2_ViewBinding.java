package vn.elvefen.gongyi_member.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import unnamed.ViewBindingUtils;

import vn.elvefen.gongyi_member.R;

/**
 * Assigns the annotated views of DoctorGongYiProfileActivity2 by id from the given root view. Each
 * lookup names its field in the description string.
 */
public class DoctorGongYiProfileActivity2_ViewBinding<T extends DoctorGongYiProfileActivity2>
        implements Unbinder
{
    /**
     * Kept so the binding can later clear the same activity's fields.
     */
    protected T target;


    /**
     * view must be the root that holds all of these ids, each of the type given in its call.
     */
    public DoctorGongYiProfileActivity2_ViewBinding(T target, View view)
    {
        this.target = target;

        // The quoted field name has to match the assigned field so that lookup messages point at
        // the right member.
        target.mRlTopContent = ViewBindingUtils
                .findViewAsType(view, R.id.rlTopContent, "field 'mRlTopContent'", RelativeLayout.class);
        target.mTvFirstName = ViewBindingUtils.findViewAsType(view, R.id.tvFirstName, "field 'mTvFirstName'", TextView.class);
        target.mTvLastName = ViewBindingUtils.findViewAsType(view, R.id.tvLastName, "field 'mTvLastName'", TextView.class);
        target.mTvCitizenAndPassport = ViewBindingUtils
                .findViewAsType(view, R.id.tvCitizenAndPassport, "field 'mTvCitizenAndPassport'", TextView.class);
        target.mTvBirthday = ViewBindingUtils.findViewAsType(view, R.id.tvBirthday, "field 'mTvBirthday'", TextView.class);
        target.mTvPhoneNumber = ViewBindingUtils
                .findViewAsType(view, R.id.tvPhoneNumber, "field 'mTvPhoneNumber'", TextView.class);
        target.mTvDoctorMobile = ViewBindingUtils
                .findViewAsType(view, R.id.tvDoctorMobile, "field 'mTvDoctorMobile'", TextView.class);
        target.mTvDoctorAddress = ViewBindingUtils
                .findViewAsType(view, R.id.tvDoctorAddress, "field 'mTvDoctorAddress'", TextView.class);
        target.mTvDoctorCountry = ViewBindingUtils
                .findViewAsType(view, R.id.tvDoctorCountry, "field 'mTvDoctorCountry'", TextView.class);
        target.mTvDoctorCurrentTitle = ViewBindingUtils
                .findViewAsType(view, R.id.tvDoctorCurrentTitle, "field 'mTvDoctorCurrentTitle'", TextView.class);
        target.mTvDoctorExperiences = ViewBindingUtils
                .findViewAsType(view, R.id.tvDoctorExperiences, "field 'mTvDoctorExperiences'", TextView.class);
        target.mTvDoctorEducation = ViewBindingUtils
                .findViewAsType(view, R.id.tvDoctorEducation, "field 'mTvDoctorEducation'", TextView.class);
        target.mTvDoctorProfessional = ViewBindingUtils
                .findViewAsType(view, R.id.tvDoctorProfessional, "field 'mTvDoctorProfessional'", TextView.class);
        // These three containers are toggled between VISIBLE and GONE by the activity, so they
        // must be bound before onCreate fills them.
        target.llDoctorExperiences = ViewBindingUtils
                .findViewAsType(view, R.id.llDoctorExperiences, "field 'llDoctorExperiences'", LinearLayout.class);
        target.mLlDoctorEducation = ViewBindingUtils
                .findViewAsType(view, R.id.llDoctorEducation, "field 'mLlDoctorEducation'", LinearLayout.class);
        target.mLlDoctorProfessional = ViewBindingUtils
                .findViewAsType(view, R.id.llDoctorProfessional, "field 'mLlDoctorProfessional'", LinearLayout.class);
    }
}
