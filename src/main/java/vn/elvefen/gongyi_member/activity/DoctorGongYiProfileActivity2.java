/*
 * Shows a doctor's profile passed in the doctor parcelable extra and lets the member apply to that
 * doctor. onCreate sets the layout, binds the annotated fields with ButterKnife, finds the header
 * views and fills text from the Doctor. It loads the avatar and cover images through Glide targets
 * bound to this activity and picks a status label from stored settings. A global layout listener
 * and a scroll listener are given this activity; its private views, location arrays and offsets
 * are exposed through static accessors. Without a doctor extra the screen shows a failure toast
 * and closes.
 */
package vn.elvefen.gongyi_member.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import unnamed.ApiRequests;
import unnamed.AppUtils;
import unnamed.DoctorPrimaryImageTarget;
import unnamed.DoctorProfileLayoutListener;
import unnamed.DoctorProfileScrollListener;
import unnamed.DoctorSecondaryImageTarget;
import unnamed.GongYiProfileCallback;
import com.bumptech.glide.Glide;
import unnamed.MemberPrefs;

import vn.elvefen.gongyi_member.HealthyApplication;
import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.dialog.DatePickerFragment;
import vn.elvefen.gongyi_member.object.Doctor;
import vn.elvefen.gongyi_member.object.SettingObject;
import vn.elvefen.gongyi_member.view.ProfileScrollView;
import vn.elvefen.gongyi_member.view.RoundedImageView;

public class DoctorGongYiProfileActivity2 extends BaseActivity implements View.OnClickListener
{
    /**
     * ButterKnife.bind fills these fields in onCreate. They must not be private, because the
     * binding class in this package assigns them directly.
     */
    @BindView(R.id.llDoctorExperiences)
    LinearLayout llDoctorExperiences;
    @BindView(R.id.llDoctorEducation)
    LinearLayout mLlDoctorEducation;
    @BindView(R.id.llDoctorProfessional)
    LinearLayout mLlDoctorProfessional;
    @BindView(R.id.rlTopContent)
    public RelativeLayout mRlTopContent;
    @BindView(R.id.tvFirstName)
    TextView mTvFirstName;
    @BindView(R.id.tvLastName)
    TextView mTvLastName;
    @BindView(R.id.tvCitizenAndPassport)
    TextView mTvCitizenAndPassport;
    @BindView(R.id.tvBirthday)
    TextView mTvBirthday;
    @BindView(R.id.tvPhoneNumber)
    TextView mTvPhoneNumber;
    @BindView(R.id.tvDoctorMobile)
    TextView mTvDoctorMobile;
    @BindView(R.id.tvDoctorAddress)
    TextView mTvDoctorAddress;
    @BindView(R.id.tvDoctorCountry)
    TextView mTvDoctorCountry;
    @BindView(R.id.tvDoctorCurrentTitle)
    TextView mTvDoctorCurrentTitle;
    @BindView(R.id.tvDoctorExperiences)
    TextView mTvDoctorExperiences;
    @BindView(R.id.tvDoctorEducation)
    TextView mTvDoctorEducation;
    @BindView(R.id.tvDoctorProfessional)
    TextView mTvDoctorProfessional;
    private RoundedImageView avatarView;
    /**
     * Not null once onCreate gets past the extra check, because a missing extra ends onCreate
     * early.
     */
    private Doctor doctor;
    private TextView nameView;
    private TextView titleView;
    private TextView statusView;
    private TextView nameTitleView;
    private ImageView signatureView;
    private ImageView statusIcon;

    private RelativeLayout rootLayout;
    private RelativeLayout headerLayout;
    private ProfileScrollView profileScroll;
    /**
     * Both start at 0 and change only through the static setters.
     */
    private int headerOffset;
    private int scrollOffset;
    /**
     * Two-int arrays created in onCreate before the listeners are registered, and exposed through
     * the static getters.
     */
    private int[] topLocation;
    private int[] contentLocation;

    /**
     * Set to this in onCreate, so the Activity cast for the apply request holds.
     */
    private Context context;


    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
        case R.id.btnBack:
            onBackPressed();
            break;

        case R.id.btnApply:
            // Uses the application-wide current doctor id when no doctor is held.
            String doctorId;
            if (doctor == null)
            {
                doctorId = HealthyApplication.currentDoctorId;
            }
            else
            {
                doctorId = doctor.id;
            }

            // Sends the stored member token, or an empty string if none is stored, along with the
            // doctor id; the reply goes to a GongYiProfileCallback bound to this activity.
            ApiRequests.applyDoctor((Activity) context,
                                    MemberPrefs.getMemberString(DoctorGongYiProfileActivity2.this,
                                                                MemberPrefs.tokenKey, ""), doctorId,
                                    new GongYiProfileCallback(this));
            break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and every findViewById, since they look
        // up views in it.
        setContentView(R.layout.activity_gongyi_profile2);
        SplashActivity2.disableStrictMode();
        ButterKnife.bind(this);
        context = this;

        statusView = (TextView) findViewById(R.id.gongyi_profile_label);
        statusIcon = (ImageView) findViewById(R.id.gongyi_profile_icon);

        profileScroll = (ProfileScrollView) findViewById(R.id.profile_scroll);
        rootLayout = (RelativeLayout) findViewById(R.id.gongyi_profile);
        headerLayout = (RelativeLayout) findViewById(R.id.profile_header);
        avatarView = (RoundedImageView) findViewById(R.id.avatar);
        nameView = (TextView) findViewById(R.id.header_name);
        titleView = (TextView) findViewById(R.id.header_title);
        nameTitleView = (TextView) findViewById(R.id.name_title);
        signatureView = (ImageView) findViewById(R.id.signature);

        // getParcelableExtra returns null when the extra is missing.
        doctor = getIntent().getParcelableExtra("doctor");
        if (doctor == null)
        {
            Toast.makeText(context, getString(R.string.failed), Toast.LENGTH_SHORT).show();
            // finish does not stop onCreate, so the return keeps the code below from running with
            // a null doctor.
            finish();
            return;
        }

        if (doctor != null)
        {
            String name = doctor.getFullName();
            nameView.setText(name);
            nameTitleView.setText(name);

            mTvDoctorCurrentTitle.setText(doctor.currentTitle);
            titleView.setText(doctor.currentTitle);

            String avatar = doctor.avatar;
            // Only null falls back to the default avatar; any other string, even an empty one,
            // goes to Glide.
            if (avatar != null)
            {
                Glide.with(this).load(avatar).asBitmap().into(new DoctorPrimaryImageTarget(this));

            }
            else
            {
                avatarView.setImageResource(R.drawable.bg_default_avatar);
            }
            String signature = doctor.urlBackgroundCover;
            // Unlike the avatar, an empty cover URL also falls back to the default cover.
            if (signature != null && !TextUtils.isEmpty(signature))
            {
                Glide.with(this).load(signature).asBitmap().into(new DoctorSecondaryImageTarget(this));

            }
            else
            {
                signatureView.setImageResource(R.drawable.medybridge_cover);
            }


            // Each optional section is shown only when its text is non-empty and is hidden
            // otherwise.
            if (doctor.experience != null && !TextUtils.isEmpty(doctor.experience))
            {
                llDoctorExperiences.setVisibility(View.VISIBLE);
                mTvDoctorExperiences.setText(doctor.experience);
            }
            else
            {
                llDoctorExperiences.setVisibility(View.GONE);
            }

            if (doctor.education != null && !TextUtils.isEmpty(doctor.education))
            {
                mLlDoctorEducation.setVisibility(View.VISIBLE);
                mTvDoctorEducation.setText(doctor.education);
            }
            else
            {
                mLlDoctorEducation.setVisibility(View.GONE);
            }

            if (doctor.professional != null && !TextUtils.isEmpty(doctor.professional))
            {
                mLlDoctorProfessional.setVisibility(View.VISIBLE);
                mTvDoctorProfessional.setText(doctor.professional);
            }
            else
            {
                mLlDoctorProfessional.setVisibility(View.GONE);
            }

            mTvFirstName.setText(doctor.firstName);
            mTvLastName.setText(doctor.lastName);
            mTvDoctorAddress.setText(doctor.address);
            // birthdate, phone and mobile are turned into strings with toString, so each must be
            // non-null here.
            mTvBirthday.setText(DatePickerFragment.formatDate(DoctorGongYiProfileActivity2.this,
                                                              doctor.birthdate.toString()));

            String phone = doctor.phone.toString();
            String mobilePhone = doctor.mobile.toString();
            // Dashes are removed; for example 090-123-4567 becomes 0901234567.
            phone = phone.replace("-", "");
            mobilePhone = mobilePhone.replace("-", "");

            mTvPhoneNumber.setText(phone);
            mTvDoctorMobile.setText(mobilePhone);

        }

        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.btnApply).setOnClickListener(this);

        topLocation = new int[2];
        contentLocation = new int[2];
        // Registered on the root layout, so it fires on layout passes of the whole screen.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new DoctorProfileLayoutListener(this));

        profileScroll.setOnScrollChangeListener(new DoctorProfileScrollListener(this));

        // The defaults come from string resources and are replaced by any matching setting; an
        // empty list keeps all three defaults.
        List<SettingObject> list = AppUtils.loadSettings(context, 10);
        String succeeded = getString(R.string.doctor_status);
        String failed = context.getString(R.string.doctor_status_failed);
        String processing = context.getString(R.string.doctor_waiting_for_approval);
        for (SettingObject setting : list)
        {
            // Id 1 sets the succeeded text, id 2 the failed text, and any other id the processing
            // text; when ids repeat, the last entry wins.
            if (setting.getId() == 1)
            {
                succeeded = setting.getName();
            }
            else if (setting.getId() == 2)
            {
                failed = setting.getName();
            }
            else
            {
                processing = setting.getName();

            }
        }

        // Status 1 shows the ok icon and the succeeded text, 0 shows the processing ones, and any
        // other value, such as -1 or 2, shows the failed ones.
        if (doctor.status == 1)
        {
            statusIcon.setImageResource(R.drawable.ico_status_ok);
            statusView.setText(succeeded);
        }
        else if (doctor.status == 0)
        {
            statusIcon.setImageResource(R.drawable.ico_status_processing);
            statusView.setText(processing);
        }
        else
        {

            statusIcon.setImageResource(R.drawable.ico_status_failed);
            statusView.setText(failed);
        }

    }


    @Override
    protected void onResume()
    {
        super.onResume();

    }


    @Override
    protected void onPause()
    {
        super.onPause();
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * These static getters and setters take the activity as a parameter, so code outside the class
     * can use its private views and layout state.
     */
    public static RoundedImageView getAvatarView(DoctorGongYiProfileActivity2 activity)
    {
        return activity.avatarView;
    }

    public static ImageView getSignatureView(DoctorGongYiProfileActivity2 activity)
    {
        return activity.signatureView;
    }

    public static TextView getTitleView(DoctorGongYiProfileActivity2 activity)
    {
        return activity.titleView;
    }

    public static TextView getNameView(DoctorGongYiProfileActivity2 activity)
    {
        return activity.nameView;
    }

    public static int[] getTopLocation(DoctorGongYiProfileActivity2 activity)
    {
        return activity.topLocation;
    }

    public static int[] getContentLocation(DoctorGongYiProfileActivity2 activity)
    {
        return activity.contentLocation;
    }

    public static RelativeLayout getHeaderLayout(DoctorGongYiProfileActivity2 activity)
    {
        return activity.headerLayout;
    }

    public static RelativeLayout getRootLayout(DoctorGongYiProfileActivity2 activity)
    {
        return activity.rootLayout;
    }

    public static Context getContext(DoctorGongYiProfileActivity2 activity)
    {
        return activity.context;
    }

    public static int getScrollOffset(DoctorGongYiProfileActivity2 activity)
    {
        return activity.scrollOffset;
    }

    public static int getHeaderOffset(DoctorGongYiProfileActivity2 activity)
    {
        return activity.headerOffset;
    }

    public static void setScrollOffset(DoctorGongYiProfileActivity2 activity, int value)
    {
        activity.scrollOffset = value;
    }

    public static void setHeaderOffset(DoctorGongYiProfileActivity2 activity, int value)
    {
        activity.headerOffset = value;
    }
}
