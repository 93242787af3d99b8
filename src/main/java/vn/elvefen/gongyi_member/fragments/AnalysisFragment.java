/*
 * Shows a member's health profile as read-only text. onCreateView inflates the layout, binds the
 * TextViews with ButterKnife, reads the stored login token and starts a profile request, handing
 * this fragment to the callback. The static fillViews copies each field of the fragment's
 * MemberHealthProfileObject into its TextView. It prints free-text fields as they are and turns
 * numeric codes into labels through static option lists, each pairing an id with a string
 * resource. Because fillViews, getProfile, setProfile and getFragmentContext are static and take
 * the fragment as an argument, code holding only a fragment reference can swap its profile and
 * redraw it, but only after onCreateView has set the views and the context field.
 */
package vn.elvefen.gongyi_member.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import unnamed.AnalysisProfileCallback;
import unnamed.ApiRequests;
import unnamed.MemberPrefs;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.object.MemberHealthProfileObject;
import vn.elvefen.gongyi_member.object.SettingObject;

/**
 * Holds the bound TextViews, the profile being displayed, and the option tables used to turn
 * stored codes into readable labels; all drawing goes through the static fillViews, never through
 * instance methods.
 */
public class AnalysisFragment extends Fragment{
    public static final String TAG = AnalysisFragment.class.getName();
    @BindView(R.id.fragment_analysis_tv_firstName)
    TextView mTvFirstName;
    @BindView(R.id.fragment_analysis_tv_lastName)
    TextView mTvLastName;
    @BindView(R.id.fragment_analysis_tv_gender)
    TextView mTvGender;
    @BindView(R.id.fragment_analysis_tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.fragment_analysis_tv_id)
    TextView mTvId;
    @BindView(R.id.fragment_analysis_tv_phone)
    TextView mTvPhoneNumber;
    @BindView(R.id.fragment_analysis_tv_company)
    TextView mTvCompany;
    @BindView(R.id.fragment_analysis_tv_contactName)
    TextView mTvContactName;
    @BindView(R.id.fragment_analysis_tv_contactPhoneNumber)
    TextView mTvContactPhoneNumber;
    @BindView(R.id.fragment_analysis_tv_residentType)
    TextView mTvResidentType;
    @BindView(R.id.fragment_analysis_tv_race)
    TextView mTvRace;
    @BindView(R.id.fragment_analysis_tv_address)
    TextView mTvAddress;
    @BindView(R.id.fragment_analysis_tv_bloodType)
    TextView mTvBloodType;
    @BindView(R.id.fragment_analysis_tv_rh)
    TextView mTvRH;
    @BindView(R.id.fragment_analysis_tv_education)
    TextView mTvEducation;
    @BindView(R.id.fragment_analysis_tv_occupation)
    TextView mTvOccupation;
    @BindView(R.id.fragment_analysis_tv_maritalStatus)
    TextView mTvMaritalStatus;
    @BindView(R.id.fragment_analysis_tv_medicalPaymentType)
    TextView mTvMedicalPaymentType;
    /**
     * The allergy, exposure, disability and disease views may receive several labels at once, one
     * per line, so their layouts need to allow multi-line text.
     */
    @BindView(R.id.fragment_analysis_tv_allergues)
    TextView mTvAllergues;
    @BindView(R.id.fragment_analysis_tv_exposureHistory)
    TextView mTvExposureHistory;
    @BindView(R.id.fragment_analysis_tv_genetic)
    TextView mTvGenetic;
    @BindView(R.id.fragment_analysis_tv_disability)
    TextView mTvDisability;
    @BindView(R.id.fragment_analysis_tv_disease)
    TextView mTvDisease;
    /**
     * Trauma, operation and transfusion each have a pair of views. fillViews only writes the first
     * of a pair, and hides the second, when the stored value is "1"; for any other value both keep
     * whatever the layout or an earlier call gave them.
     */
    @BindView(R.id.fragment_analysis_tv_trauma1)
    TextView mTvTrauma1;
    @BindView(R.id.fragment_analysis_tv_trauma2)
    TextView mTvTrauma2;
    @BindView(R.id.fragment_analysis_tv_operation1)
    TextView mTvOperation1;
    @BindView(R.id.fragment_analysis_tv_operation2)
    TextView mTvOperation2;
    @BindView(R.id.fragment_analysis_tv_transfusion1)
    TextView mTvTransfusion1;
    @BindView(R.id.fragment_analysis_tv_transfusion2)
    TextView mTvTransfusion2;
    /**
     * The four family-history views (father, mother, siblings, children) all take their labels
     * from getRelationOptions, so they share one id table and a change to that list affects all
     * four.
     */
    @BindView(R.id.fragment_analysis_tv_father)
    TextView mTvFather;
    @BindView(R.id.fragment_analysis_tv_mother)
    TextView mTvMother;
    @BindView(R.id.fragment_analysis_tv_brotherSister)
    TextView mTvBrotherSister;
    @BindView(R.id.fragment_analysis_tv_sonDaughter)
    TextView mTvSonDaughter;
    @BindView(R.id.fragment_analysis_tv_kitchenVentilation)
    TextView mTvKitchenVentilation;
    @BindView(R.id.fragment_analysis_tv_fuelType)
    TextView mTvFuelType;
    @BindView(R.id.fragment_analysis_tv_dringkingWater)
    TextView mTvDringkingWater;
    @BindView(R.id.fragment_analysis_tv_toilet)
    TextView mTvToilet;
    @BindView(R.id.fragment_analysis_tv_poultry)
    TextView mTvPoultry;
    @BindView(R.id.fragment_analysis_tv_responsibilityDoctor)
    TextView mTvResponsibility;
    @BindView(R.id.fragment_analysis_tv_filingOrganiztion)
    TextView mTvFilingOrganiztion;
    @BindView(R.id.fragment_analysis_tv_note)
    TextView mTvNote;

    /**
     * Read from the fragment arguments in onCreate. newInstance always stores 1, so the default of
     * 2 is seen only when a supplied Bundle lacks the key.
     */
    private int type;
    private String title;
    /**
     * Captured in onCreateView and read by fillViews whenever it builds an option list. It is null
     * until then, and any option-list builder called with it would throw a NullPointerException on
     * getResources.
     */
    private Context context;
    /**
     * Login token read from MemberPrefs in onCreateView, with "" when nothing is stored under
     * tokenKey; it is passed unchanged to the profile request.
     */
    private String token;

    /**
     * Allergy ids 1 to 5, matched against the numbers parsed from the profile's allergies string;
     * getAllergyOptions pairs each id with its label resource.
     */
    public static final int ANALYSIS_ALLERGY_NONE = 1;
    public static final int ANALYSIS_ALLERGY_DRUG = 2;
    public static final int ANALYSIS_ALLERGY_FOOD = 3;
    public static final int ANALYSIS_ALLERGY_EPIDERMIS = 4;
    public static final int ANALYSIS_ALLERGY_OTHER = 5;

    /**
     * Exposure ids 1 to 4, matched against the numbers parsed from exposure_history;
     * getExposureOptions builds the matching labels.
     */
    public static final int ANALYSIS_EXPOSURE_NONE = 1;
    public static final int ANALYSIS_EXPOSURE_GAS = 2;
    public static final int ANALYSIS_EXPOSURE_DURT = 3;
    public static final int ANALYSIS_EXPOSURE_NOISE = 4;

    /**
     * Disease ids 1 to 13. The stored disease string may separate several ids with "@" or ",", and
     * fillViews normalises "@" to "," before splitting.
     */
    public static final int ANALYSIS_DISEASE_TYPE1 = 1;
    public static final int ANALYSIS_DISEASE_TYPE2 = 2;
    public static final int ANALYSIS_DISEASE_TYPE3 = 3;
    public static final int ANALYSIS_DISEASE_TYPE4 = 4;
    public static final int ANALYSIS_DISEASE_TYPE5 = 5;
    public static final int ANALYSIS_DISEASE_TYPE6 = 6;
    public static final int ANALYSIS_DISEASE_TYPE7 = 7;
    public static final int ANALYSIS_DISEASE_TYPE8 = 8;
    public static final int ANALYSIS_DISEASE_TYPE9 = 9;
    public static final int ANALYSIS_DISEASE_TYPE10 = 10;
    public static final int ANALYSIS_DISEASE_TYPE11 = 11;
    public static final int ANALYSIS_DISEASE_TYPE12 = 12;
    public static final int ANALYSIS_DISEASE_TYPE13 = 13;

    /**
     * Ids for the list built by getRelationOptions. That list begins with a literal id 1 and runs
     * to 12, and the same table serves father, mother, siblings and children despite the FATHER
     * and MOTHER prefixes.
     */
    public static final int ANALYSIS_FATHER_ALIVE = 2;
    public static final int ANALYSIS_FATHER_ALREADY_DIED = 3;
    public static final int ANALYSIS_FATHER_NO_KNOW = 4;
    public static final int ANALYSIS_FATHER_ADOPTION = 5;
    public static final int ANALYSIS_FATHER_STEPFATHER = 6;
    public static final int ANALYSIS_FATHER_PEDIGREE_ANY = 7;
    public static final int ANALYSIS_FATHER_HEART_STROKE = 8;
    public static final int ANALYSIS_FATHER_HIGH_BLOOD_PRESSURE = 9;
    public static final int ANALYSIS_FATHER_CANCER = 10;
    public static final int ANALYSIS_FATHER_FLU = 11;
    public static final int ANALYSIS_MOTHER_DENGUE_FEVER = 12;

    /**
     * Disability ids 1 to 7. getDisabilityOptions adds an eighth entry with the literal id 8, so
     * valid stored values run from 1 to 8.
     */
    private static final int DISABILITY_PHYSICAL = 1;
    private static final int DISABILITY_VISUAL_IMPAIRMENT = 2;
    private static final int DISABILITY_HEARING_IMPAIRMENT = 3;
    private static final int DISABILITY_VOICE_FUNCTION_IMPAIREMENT = 4;
    private static final int DISABILITY_ASD = 5;
    private static final int DISABILITY_INTELLECTUAL_DISABILITY = 6;
    private static final int DISABILITY_MENTAL_PARTICIPANT = 7;


    /**
     * Starts as an empty object so the field is non-null from construction. setProfile replaces it
     * and fillViews reads it; fillViews would throw on its first getter call if setProfile were
     * given null.
     */
    private MemberHealthProfileObject profile = new MemberHealthProfileObject();

    /**
     * Each option builder returns a fresh ArrayList of SettingObject pairs, an id and a label read
     * from the given Context's string resources, so labels follow the current resource
     * configuration. Ids must stay unique within a list because fillViews takes the first match
     * and stops. This one holds allergy ids 1 to 5.
     */
    private static ArrayList<SettingObject> getAllergyOptions(Context mContext) {
        ArrayList<SettingObject> allergyOptions = new ArrayList<>();
        allergyOptions.add(new SettingObject(ANALYSIS_ALLERGY_NONE, mContext.getResources().getString(R.string.analysis_medicalHistory_allergy_1)));
        allergyOptions.add(new SettingObject(ANALYSIS_ALLERGY_DRUG, mContext.getResources().getString(R.string.analysis_medicalHistory_allergy_2)));
        allergyOptions.add(new SettingObject(ANALYSIS_ALLERGY_FOOD, mContext.getResources().getString(R.string.analysis_medicalHistory_allergy_3)));
        allergyOptions.add(new SettingObject(ANALYSIS_ALLERGY_EPIDERMIS, mContext.getResources().getString(R.string.analysis_medicalHistory_allergy_4)));
        allergyOptions.add(new SettingObject(ANALYSIS_ALLERGY_OTHER, mContext.getResources().getString(R.string.analysis_medicalHistory_allergy_5)));
        return allergyOptions;
    }
    /**
     * Eight disability entries: the seven named constants, then id 8 with the
     * analysis_item_setting_object_58 string.
     */
    private static ArrayList<SettingObject> getDisabilityOptions(Context mContext) {
        ArrayList<SettingObject> disabilityOptions = new ArrayList<>();
        disabilityOptions.add(new SettingObject(DISABILITY_PHYSICAL, mContext.getResources().getString(R.string.analysis_disability_physical)));
        disabilityOptions.add(new SettingObject(DISABILITY_VISUAL_IMPAIRMENT, mContext.getResources().getString(R.string.analysis_disability_visual_impairment)));
        disabilityOptions.add(new SettingObject(DISABILITY_HEARING_IMPAIRMENT, mContext.getResources().getString(R.string.analysis_disability_hearing_impairment)));
        disabilityOptions.add(new SettingObject(DISABILITY_VOICE_FUNCTION_IMPAIREMENT, mContext.getResources().getString(R.string.analysis_disability_voice_function_impairement)));
        disabilityOptions.add(new SettingObject(DISABILITY_ASD, mContext.getResources().getString(R.string.analysis_disability_autism)));
        disabilityOptions.add(new SettingObject(DISABILITY_INTELLECTUAL_DISABILITY, mContext.getResources().getString(R.string.analysis_disability_intellectual_disability)));
        disabilityOptions.add(new SettingObject(DISABILITY_MENTAL_PARTICIPANT, mContext.getResources().getString(R.string.analysis_disability_mental_participant)));
        disabilityOptions.add(new SettingObject(8, mContext.getResources().getString(R.string.analysis_item_setting_object_58)));
        return disabilityOptions;
    }
    /**
     * Four exposure entries with ids 1 to 4, used by both the single-value and the multi-value
     * branches for exposure_history.
     */
    private static ArrayList<SettingObject> getExposureOptions(Context mContext) {
        ArrayList<SettingObject> exposureOptions = new ArrayList<>();
        exposureOptions.add(new SettingObject(ANALYSIS_EXPOSURE_NONE, mContext.getResources().getString(R.string.analysis_medicalHistory_exposure_1)));
        exposureOptions.add(new SettingObject(ANALYSIS_EXPOSURE_GAS, mContext.getResources().getString(R.string.analysis_medicalHistory_exposure_2)));
        exposureOptions.add(new SettingObject(ANALYSIS_EXPOSURE_DURT, mContext.getResources().getString(R.string.analysis_medicalHistory_exposure_3)));
        exposureOptions.add(new SettingObject(ANALYSIS_EXPOSURE_NOISE, mContext.getResources().getString(R.string.analysis_medicalHistory_exposure_4)));
        return exposureOptions;
    }
    /**
     * Thirteen disease entries, ids 1 to 13, in the same order as the constants.
     */
    private static ArrayList<SettingObject> getDiseaseOptions(Context mContext) {
        ArrayList<SettingObject> diseaseOptions = new ArrayList<>();
        diseaseOptions.add(new SettingObject(ANALYSIS_DISEASE_TYPE1, mContext.getResources().getString(R.string.analysis_medicalHistory_disease_type1)));
        diseaseOptions.add(new SettingObject(ANALYSIS_DISEASE_TYPE2, mContext.getResources().getString(R.string.analysis_medicalHistory_disease_type2)));
        diseaseOptions.add(new SettingObject(ANALYSIS_DISEASE_TYPE3, mContext.getResources().getString(R.string.analysis_medicalHistory_disease_type3)));
        diseaseOptions.add(new SettingObject(ANALYSIS_DISEASE_TYPE4, mContext.getResources().getString(R.string.analysis_medicalHistory_disease_type4)));
        diseaseOptions.add(new SettingObject(ANALYSIS_DISEASE_TYPE5, mContext.getResources().getString(R.string.analysis_medicalHistory_disease_type5)));
        diseaseOptions.add(new SettingObject(ANALYSIS_DISEASE_TYPE6, mContext.getResources().getString(R.string.analysis_medicalHistory_disease_type6)));
        diseaseOptions.add(new SettingObject(ANALYSIS_DISEASE_TYPE7, mContext.getResources().getString(R.string.analysis_medicalHistory_disease_type7)));
        diseaseOptions.add(new SettingObject(ANALYSIS_DISEASE_TYPE8, mContext.getResources().getString(R.string.analysis_medicalHistory_disease_type8)));
        diseaseOptions.add(new SettingObject(ANALYSIS_DISEASE_TYPE9, mContext.getResources().getString(R.string.analysis_medicalHistory_disease_type9)));
        diseaseOptions.add(new SettingObject(ANALYSIS_DISEASE_TYPE10, mContext.getResources().getString(R.string.analysis_medicalHistory_disease_type10)));
        diseaseOptions.add(new SettingObject(ANALYSIS_DISEASE_TYPE11, mContext.getResources().getString(R.string.analysis_medicalHistory_disease_type11)));
        diseaseOptions.add(new SettingObject(ANALYSIS_DISEASE_TYPE12, mContext.getResources().getString(R.string.analysis_medicalHistory_disease_type12)));
        diseaseOptions.add(new SettingObject(ANALYSIS_DISEASE_TYPE13, mContext.getResources().getString(R.string.analysis_medicalHistory_disease_type13)));
        return diseaseOptions;
    }
    /**
     * Twelve family-history entries, ids 1 to 12; the first uses a literal 1 because no constant
     * is defined for it.
     */
    private static ArrayList<SettingObject> getRelationOptions(Context mContext) {
        ArrayList<SettingObject> relationOptions = new ArrayList<>();
        relationOptions.add(new SettingObject(1, mContext.getResources().getString(R.string.analysis_father_status1)));
        relationOptions.add(new SettingObject(ANALYSIS_FATHER_ALIVE, mContext.getResources().getString(R.string.analysis_father_status2)));
        relationOptions.add(new SettingObject(ANALYSIS_FATHER_ALREADY_DIED, mContext.getResources().getString(R.string.analysis_father_status3)));
        relationOptions.add(new SettingObject(ANALYSIS_FATHER_NO_KNOW, mContext.getResources().getString(R.string.analysis_father_status4)));
        relationOptions.add(new SettingObject(ANALYSIS_FATHER_ADOPTION, mContext.getResources().getString(R.string.analysis_father_status5)));
        relationOptions.add(new SettingObject(ANALYSIS_FATHER_STEPFATHER, mContext.getResources().getString(R.string.analysis_father_status6)));
        relationOptions.add(new SettingObject(ANALYSIS_FATHER_PEDIGREE_ANY, mContext.getResources().getString(R.string.analysis_father_status7)));
        relationOptions.add(new SettingObject(ANALYSIS_FATHER_HEART_STROKE, mContext.getResources().getString(R.string.analysis_father_status8)));
        relationOptions.add(new SettingObject(ANALYSIS_FATHER_HIGH_BLOOD_PRESSURE, mContext.getResources().getString(R.string.analysis_father_status9)));
        relationOptions.add(new SettingObject(ANALYSIS_FATHER_CANCER, mContext.getResources().getString(R.string.analysis_father_status10)));
        relationOptions.add(new SettingObject(ANALYSIS_FATHER_FLU, mContext.getResources().getString(R.string.analysis_father_status11)));
        relationOptions.add(new SettingObject(ANALYSIS_MOTHER_DENGUE_FEVER, mContext.getResources().getString(R.string.analysis_father_status12)));
        return relationOptions;
    }
    /**
     * Drinking-water labels with literal ids 1 to 6; a stored value outside that range shows as
     * blank.
     */
    private static ArrayList<SettingObject> getWaterOptions(Context mContext) {
        ArrayList<SettingObject> waterOptions = new ArrayList<>();
        waterOptions.add(new SettingObject(1, mContext.getResources().getString(R.string.analysis_waterDrinking1)));
        waterOptions.add(new SettingObject(2, mContext.getResources().getString(R.string.analysis_waterDrinking2)));
        waterOptions.add(new SettingObject(3, mContext.getResources().getString(R.string.analysis_waterDrinking3)));
        waterOptions.add(new SettingObject(4, mContext.getResources().getString(R.string.analysis_waterDrinking4)));
        waterOptions.add(new SettingObject(5, mContext.getResources().getString(R.string.analysis_waterDrinking5)));
        waterOptions.add(new SettingObject(6, mContext.getResources().getString(R.string.analysis_waterDrinking6)));
        return waterOptions;
    }
    /**
     * Toilet labels with literal ids 1 to 5.
     */
    private static ArrayList<SettingObject> getToiletOptions(Context mContext) {
        ArrayList<SettingObject> toiletOptions = new ArrayList<>();
        toiletOptions.add(new SettingObject(1, mContext.getResources().getString(R.string.analysis_toilet1)));
        toiletOptions.add(new SettingObject(2, mContext.getResources().getString(R.string.analysis_toilet2)));
        toiletOptions.add(new SettingObject(3, mContext.getResources().getString(R.string.analysis_toilet3)));
        toiletOptions.add(new SettingObject(4, mContext.getResources().getString(R.string.analysis_toilet4)));
        toiletOptions.add(new SettingObject(5, mContext.getResources().getString(R.string.analysis_toilet5)));
        return toiletOptions;
    }
    /**
     * Gender ids are 0, 1, 2 and 9, so they are not contiguous: a stored "3" parses but matches
     * nothing and leaves the view blank, while an unparsable value falls back to 1.
     */
    private static ArrayList<SettingObject> getGenderOptions(Context mContext) {
        ArrayList<SettingObject> genderOptions = new ArrayList<>();
        genderOptions.add(new SettingObject(0, mContext.getResources().getString(R.string.analysis_item_setting_object_15)));
        genderOptions.add(new SettingObject(1, mContext.getResources().getString(R.string.analysis_item_setting_object_13)));
        genderOptions.add(new SettingObject(2, mContext.getResources().getString(R.string.analysis_item_setting_object_12)));
        genderOptions.add(new SettingObject(9, mContext.getResources().getString(R.string.analysis_item_setting_object_14)));
        return genderOptions;
    }
    /**
     * Only two resident types, ids 1 and 2.
     */
    private static ArrayList<SettingObject> getResidentTypes(Context mContext) {
        ArrayList<SettingObject> residentTypes = new ArrayList<>();
        residentTypes.add(new SettingObject(1, mContext.getResources().getString(R.string.analysis_item_setting_object_53)));
        residentTypes.add(new SettingObject(2, mContext.getResources().getString(R.string.analysis_item_setting_object_54)));
        return residentTypes;
    }
    /**
     * Only two race entries, ids 1 and 2.
     */
    private static ArrayList<SettingObject> getRaces(Context mContext) {
        ArrayList<SettingObject> races = new ArrayList<>();
        races.add(new SettingObject(1, mContext.getResources().getString(R.string.analysis_item_setting_object_51)));
        races.add(new SettingObject(2, mContext.getResources().getString(R.string.analysis_item_setting_object_52)));
        return races;
    }
    /**
     * Blood type ids 1 to 5.
     */
    private static ArrayList<SettingObject> getBloodTypes(Context mContext) {
        ArrayList<SettingObject> bloodTypes = new ArrayList<>();
        bloodTypes.add(new SettingObject(1, mContext.getResources().getString(R.string.analysis_item_setting_object)));
        bloodTypes.add(new SettingObject(2, mContext.getResources().getString(R.string.analysis_item_setting_object_2)));
        bloodTypes.add(new SettingObject(3, mContext.getResources().getString(R.string.analysis_item_setting_object_3)));
        bloodTypes.add(new SettingObject(4, mContext.getResources().getString(R.string.analysis_item_setting_object_4)));
        bloodTypes.add(new SettingObject(5, mContext.getResources().getString(R.string.analysis_item_setting_object_5)));
        return bloodTypes;
    }
    /**
     * RH ids 1 to 3.
     */
    private static ArrayList<SettingObject> getRh(Context mContext) {
        ArrayList<SettingObject> rhs = new ArrayList<>();
        rhs.add(new SettingObject(1, mContext.getResources().getString(R.string.analysis_item_setting_object_55)));
        rhs.add(new SettingObject(2, mContext.getResources().getString(R.string.analysis_item_setting_object_56)));
        rhs.add(new SettingObject(3, mContext.getResources().getString(R.string.analysis_item_setting_object_57)));
        return rhs;
    }
    /**
     * Education ids 1 to 6.
     */
    private static ArrayList<SettingObject> getEducations(Context mContext) {
        ArrayList<SettingObject> educations = new ArrayList<>();
        educations.add(new SettingObject(1, mContext.getResources().getString(R.string.analysis_item_setting_object_6)));
        educations.add(new SettingObject(2, mContext.getResources().getString(R.string.analysis_item_setting_object_7)));
        educations.add(new SettingObject(3, mContext.getResources().getString(R.string.analysis_item_setting_object_8)));
        educations.add(new SettingObject(4, mContext.getResources().getString(R.string.analysis_item_setting_object_9)));
        educations.add(new SettingObject(5, mContext.getResources().getString(R.string.analysis_item_setting_object_10)));
        educations.add(new SettingObject(6, mContext.getResources().getString(R.string.analysis_item_setting_object_11)));
        return educations;
    }
    /**
     * Occupation ids 1 to 8.
     */
    private static ArrayList<SettingObject> getOccupations(Context mContext) {
        ArrayList<SettingObject> occupations = new ArrayList<>();
        occupations.add(new SettingObject(1, mContext.getResources().getString(R.string.analysis_item_setting_object_43)));
        occupations.add(new SettingObject(2, mContext.getResources().getString(R.string.analysis_item_setting_object_44)));
        occupations.add(new SettingObject(3, mContext.getResources().getString(R.string.analysis_item_setting_object_45)));
        occupations.add(new SettingObject(4, mContext.getResources().getString(R.string.analysis_item_setting_object_46)));
        occupations.add(new SettingObject(5, mContext.getResources().getString(R.string.analysis_item_setting_object_47)));
        occupations.add(new SettingObject(6, mContext.getResources().getString(R.string.analysis_item_setting_object_48)));
        occupations.add(new SettingObject(7, mContext.getResources().getString(R.string.analysis_item_setting_object_49)));
        occupations.add(new SettingObject(8, mContext.getResources().getString(R.string.analysis_item_setting_object_50)));
        return occupations;
    }
    /**
     * Marital status ids 1 to 5.
     */
    private static ArrayList<SettingObject> getMaritalStatus(Context mContext) {
        ArrayList<SettingObject> maritalStatus = new ArrayList<>();
        maritalStatus.add(new SettingObject(1, mContext.getResources().getString(R.string.analysis_item_setting_object_30)));
        maritalStatus.add(new SettingObject(2, mContext.getResources().getString(R.string.analysis_item_setting_object_31)));
        maritalStatus.add(new SettingObject(3, mContext.getResources().getString(R.string.analysis_item_setting_object_32)));
        maritalStatus.add(new SettingObject(4, mContext.getResources().getString(R.string.analysis_item_setting_object_33)));
        maritalStatus.add(new SettingObject(5, mContext.getResources().getString(R.string.analysis_item_setting_object_34)));
        return maritalStatus;
    }
    /**
     * Medical payment type ids 1 to 8.
     */
    private static ArrayList<SettingObject> getPayments(Context mContext) {
        ArrayList<SettingObject> payments = new ArrayList<>();
        payments.add(new SettingObject(1, mContext.getResources().getString(R.string.analysis_item_setting_object_35)));
        payments.add(new SettingObject(2, mContext.getResources().getString(R.string.analysis_item_setting_object_36)));
        payments.add(new SettingObject(3, mContext.getResources().getString(R.string.analysis_item_setting_object_37)));
        payments.add(new SettingObject(4, mContext.getResources().getString(R.string.analysis_item_setting_object_38)));
        payments.add(new SettingObject(5, mContext.getResources().getString(R.string.analysis_item_setting_object_39)));
        payments.add(new SettingObject(6, mContext.getResources().getString(R.string.analysis_item_setting_object_40)));
        payments.add(new SettingObject(7, mContext.getResources().getString(R.string.analysis_item_setting_object_41)));
        payments.add(new SettingObject(8, mContext.getResources().getString(R.string.analysis_item_setting_object_42)));
        return payments;
    }
    /**
     * Two genetic-history entries. Id 1 uses the analysis_disease_have_disease5 string, the same
     * text fillViews writes for trauma, operation and transfusion when their value is "1".
     */
    private static ArrayList<SettingObject> getGenetic(Context mContext) {
        ArrayList<SettingObject> geneticOptions = new ArrayList<>();
        geneticOptions.add(new SettingObject(1, mContext.getResources().getString(R.string.analysis_disease_have_disease5)));
        geneticOptions.add(new SettingObject(2, mContext.getResources().getString(R.string.analysis_item_setting_object_16)));
        return geneticOptions;
    }
    /**
     * Kitchen ventilation ids 1 to 4.
     */
    private static ArrayList<SettingObject> getKitchen(Context mContext) {
        ArrayList<SettingObject> kitchens = new ArrayList<>();
        kitchens.add(new SettingObject(1, mContext.getResources().getString(R.string.analysis_item_setting_object_23)));
        kitchens.add(new SettingObject(2, mContext.getResources().getString(R.string.analysis_item_setting_object_24)));
        kitchens.add(new SettingObject(3, mContext.getResources().getString(R.string.analysis_item_setting_object_25)));
        kitchens.add(new SettingObject(4, mContext.getResources().getString(R.string.analysis_item_setting_object_26)));
        return kitchens;
    }
    /**
     * Fuel type ids 1 to 6.
     */
    private static ArrayList<SettingObject> getFuels(Context mContext) {
        ArrayList<SettingObject> fuels = new ArrayList<>();
        fuels.add(new SettingObject(1, mContext.getResources().getString(R.string.analysis_item_setting_object_17)));
        fuels.add(new SettingObject(2, mContext.getResources().getString(R.string.analysis_item_setting_object_18)));
        fuels.add(new SettingObject(3, mContext.getResources().getString(R.string.analysis_item_setting_object_19)));
        fuels.add(new SettingObject(4, mContext.getResources().getString(R.string.analysis_item_setting_object_20)));
        fuels.add(new SettingObject(5, mContext.getResources().getString(R.string.analysis_item_setting_object_21)));
        fuels.add(new SettingObject(6, mContext.getResources().getString(R.string.analysis_item_setting_object_22)));
        return fuels;
    }
    /**
     * Poultry and livestock environment ids 1 to 3.
     */
    private static ArrayList<SettingObject> getPoultry(Context mContext) {
        ArrayList<SettingObject> poultries = new ArrayList<>();
        poultries.add(new SettingObject(1, mContext.getResources().getString(R.string.analysis_item_setting_object_27)));
        poultries.add(new SettingObject(2, mContext.getResources().getString(R.string.analysis_item_setting_object_28)));
        poultries.add(new SettingObject(3, mContext.getResources().getString(R.string.analysis_item_setting_object_29)));
        return poultries;
    }

    /**
     * Stores the title and the int 1 in the argument Bundle under the keys onCreate reads. Setting
     * them as arguments before the fragment is attached means they come back with the fragment
     * when the system recreates it.
     */
    public static AnalysisFragment newInstance(String title) {
        AnalysisFragment fragment = new AnalysisFragment();
        Bundle args = new Bundle();
        args.putInt("thiradInt", 1);
        args.putString("thiradTitle", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires arguments to have been set, as newInstance does; a fragment built any other way
     * without a Bundle would make getArguments() return null and throw here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("thiradInt", 2);
        title = getArguments().getString("thiradTitle");
    }

    /**
     * The order of steps matters here. The layout is inflated and bound first so the TextViews
     * exist, the context is stored before the request is made, and only then is the request
     * started, so that anything reaching fillViews through this fragment finds the views and
     * context ready.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_analysis, container, false);
        // Binds every @BindView field above to the inflated view, using the ids in
        // R.layout.fragment_analysis; a missing id in the layout makes this call fail.
        ButterKnife.bind(this, v);

        // Stored in a field because fillViews is static and reaches the option lists only through
        // this fragment reference.
        context = getContext();

        // Reads the saved token, falling back to "" when none has been stored.
        token = MemberPrefs.getMemberString(context, MemberPrefs.tokenKey, "");

        // Starts the profile request and passes this fragment to AnalysisProfileCallback. The
        // method returns the view straight after starting it, so the TextViews show their layout
        // content until fillViews runs.
        ApiRequests.getMemberProfileGongYi(context, token, new AnalysisProfileCallback(this));

        return v;
    }

    /**
     * Fills every TextView from mContext.profile in a fixed order. Free-text fields are copied,
     * with company and address trimmed. Coded fields are parsed to int, with 1 on parse failure,
     * and looked up in their option list, giving "" when no id matches. Allergies, exposure,
     * disability, disease and the four family fields may hold comma-separated codes and yield one
     * label per line. The caller must run it after onCreateView, with the fragment attached,
     * because it uses the bound views, the context field and getResources().
     */
    public static void fillViews(AnalysisFragment mContext) {
        //first name
        if (mContext.profile.getFirst_name() != null && (!TextUtils.isEmpty(mContext.profile.getFirst_name())
                && !mContext.profile.getFirst_name().equals("null"))) {
            mContext.mTvFirstName.setText(mContext.profile.getFirst_name());
        } else  {
            mContext.mTvFirstName.setText("");
        }

        //last name
        if (mContext.profile.getLast_name() != null && (!TextUtils.isEmpty(mContext.profile.getLast_name())
                && !mContext.profile.getLast_name().equals("null"))) {
            mContext.mTvLastName.setText(mContext.profile.getLast_name());
        } else  {
            mContext.mTvLastName.setText("");
        }

        //gender
        if (mContext.profile.getGender() != null && !mContext.profile.getGender().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getGender())) {
            int expGender = 1;

            try {
                // Integer.valueOf throws NumberFormatException for text such as "M", for " 1" with
                // a space, or for numbers beyond int range; the catch then falls back to 1, which
                // for gender selects the second entry.
                expGender = Integer.valueOf(mContext.profile.getGender());
            } catch (Exception e) {
                expGender = 1;
            }

            // The list is rebuilt from resources on every call, so labels always reflect the
            // current resources; nothing is cached between calls.
            ArrayList<SettingObject> genderOptions = getGenderOptions(mContext.context);
            String genderEng = "";
            for (SettingObject genderOption : genderOptions) {
                if (expGender == genderOption.getId()) {
                    genderEng = genderOption.getEng();
                    break;
                }
            }
            mContext.mTvGender.setText(genderEng);
        } else{
            mContext.mTvGender.setText("");
        }

        //birthday
        if (mContext.profile.getBirthdate() != null && (!TextUtils.isEmpty(mContext.profile.getBirthdate())
                && !mContext.profile.getBirthdate().equals("null"))) {
            mContext.mTvBirthday.setText(mContext.profile.getBirthdate());
        } else  {
            mContext.mTvBirthday.setText("");
        }

        //id
        if (mContext.profile.getIndentity() != null && (!TextUtils.isEmpty(mContext.profile.getIndentity())
                && !mContext.profile.getIndentity().equals("null"))) {
            mContext.mTvId.setText(mContext.profile.getIndentity());
        } else  {
            mContext.mTvId.setText("");
        }

        //company
        if (mContext.profile.getCompany() != null && !mContext.profile.getCompany().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getCompany())) {
            // Only company and address are trimmed before display; leading or trailing spaces in
            // other text fields are shown as stored.
            mContext.mTvCompany.setText(mContext.profile.getCompany().trim());
        } else  {
            mContext.mTvCompany.setText("");
        }

        //phone
        if (mContext.profile.getPhone() != null && !mContext.profile.getPhone().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getPhone())) {
            mContext.mTvPhoneNumber.setText(mContext.profile.getPhone());
        } else  {
            mContext.mTvPhoneNumber.setText("");
        }

        //Contact name
        if (mContext.profile.getContact_name() != null && !mContext.profile.getContact_name().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getContact_name())) {
            mContext.mTvContactName.setText(mContext.profile.getContact_name());
        } else  {
            mContext.mTvContactName.setText("");
        }

        //Contact Phone
        if (mContext.profile.getContact_phone_number() != null && !mContext.profile.getContact_phone_number().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getContact_phone_number())) {
            mContext.mTvContactPhoneNumber.setText(mContext.profile.getContact_phone_number());
        } else  {
            mContext.mTvContactPhoneNumber.setText("");
        }

        //Resident Type
        if (mContext.profile.getResident_type() != null && !mContext.profile.getResident_type().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getResident_type())) {
            int expResidentType = 1;

            try {
                expResidentType = Integer.valueOf(mContext.profile.getResident_type());
            } catch (Exception e) {
                expResidentType = 1;
            }

            ArrayList<SettingObject> residentTypes = getResidentTypes(mContext.context);
            String residentTypeEng = "";
            for (SettingObject residentType : residentTypes) {
                if (expResidentType == residentType.getId()) {
                    residentTypeEng = residentType.getEng();
                    break;
                }
            }
            mContext.mTvResidentType.setText(residentTypeEng);
        } else  {
            mContext.mTvResidentType.setText("");
        }

        //Race
        if (mContext.profile.getRace() != null && !mContext.profile.getRace().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getRace())) {
            int expRace = 1;

            try {
                expRace = Integer.valueOf(mContext.profile.getRace());
            } catch (Exception e) {
                expRace = 1;
            }

            ArrayList<SettingObject> races = getRaces(mContext.context);
            String raceEng = "";
            for (SettingObject race : races) {
                if (expRace == race.getId()) {
                    raceEng = race.getEng();
                    break;
                }
            }
            mContext.mTvRace.setText(raceEng);
        } else  {
            mContext.mTvRace.setText("");
        }

        //Address
        if (mContext.profile.getAddress() != null && !mContext.profile.getAddress().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getAddress())) {
            // Trimmed like company, so an address stored with trailing spaces or a trailing
            // newline displays without them.
            mContext.mTvAddress.setText(mContext.profile.getAddress().trim());
        } else  {
            mContext.mTvAddress.setText("");
        }

        //Blood Type
        if (mContext.profile.getBlood_type() != null && !mContext.profile.getBlood_type().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getBlood_type())) {
            int expBloodType = 1;

            try {
                expBloodType = Integer.valueOf(mContext.profile.getBlood_type());
            } catch (Exception e) {
                expBloodType = 1;
            }

            ArrayList<SettingObject> bloodTypes = getBloodTypes(mContext.context);
            String bloodTypeEng = "";
            for (SettingObject bloodType : bloodTypes) {
                if (expBloodType == bloodType.getId()) {
                    bloodTypeEng = bloodType.getEng();
                    break;
                }
            }
            mContext.mTvBloodType.setText(bloodTypeEng);
        } else  {
            mContext.mTvBloodType.setText("");
        }

        //RH
        if (mContext.profile.getRH() != null && !mContext.profile.getRH().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getRH())) {
            int expRh = 1;

            try {
                expRh = Integer.valueOf(mContext.profile.getRH());
            } catch (Exception e) {
                expRh = 1;
            }

            ArrayList<SettingObject> rhs = getRh(mContext.context);
            String rhEng = "";
            for (SettingObject rh : rhs) {
                if (expRh == rh.getId()) {
                    rhEng = rh.getEng();
                    break;
                }
            }
            mContext.mTvRH.setText(rhEng);
        } else  {
            mContext.mTvRH.setText("");
        }

        //Education
        if (mContext.profile.getEducation() != null && !mContext.profile.getEducation().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getEducation())) {
            int expEducation = 1;

            try {
                expEducation = Integer.valueOf(mContext.profile.getEducation());
            } catch (Exception e) {
                expEducation = 1;
            }

            ArrayList<SettingObject> educations = getEducations(mContext.context);
            String educationEng = "";
            for (SettingObject education : educations) {
                if (expEducation == education.getId()) {
                    educationEng = education.getEng();
                    break;
                }
            }
            mContext.mTvEducation.setText(educationEng);
        } else  {
            mContext.mTvEducation.setText("");
        }

        //Occupation
        if (mContext.profile.getOccupation() != null && !mContext.profile.getOccupation().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getOccupation())) {
            int expOccupation = 1;

            try {
                expOccupation = Integer.valueOf(mContext.profile.getOccupation());
            } catch (Exception e) {
                expOccupation = 1;
            }

            ArrayList<SettingObject> occupations = getOccupations(mContext.context);
            String occupationEng = "";
            for (SettingObject occupation : occupations) {
                if (expOccupation == occupation.getId()) {
                    occupationEng = occupation.getEng();
                    break;
                }
            }
            mContext.mTvOccupation.setText(occupationEng);
        } else  {
            mContext.mTvOccupation.setText("");
        }

        //Martial Status
        if (mContext.profile.getMarital_status() != null && !mContext.profile.getMarital_status().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getMarital_status())) {

            int expMaritalStatus = 1;

            try {
                expMaritalStatus = Integer.valueOf(mContext.profile.getMarital_status());
            } catch (Exception e) {
                expMaritalStatus = 1;
            }
            ArrayList<SettingObject> maritalStatus = getMaritalStatus(mContext.context);
            String maritalEng = "";
            for (SettingObject status : maritalStatus) {
                if (expMaritalStatus == status.getId()) {
                    maritalEng = status.getEng();
                    break;
                }
            }

            mContext.mTvMaritalStatus.setText(maritalEng);
        } else  {
            mContext.mTvMaritalStatus.setText("");
        }

        //Medical payment Type
        if (mContext.profile.getMedical_payment_type() != null && !mContext.profile.getMedical_payment_type().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getMedical_payment_type())) {
            int expPayment = 1;

            try {
                expPayment = Integer.valueOf(mContext.profile.getMedical_payment_type());
            } catch (Exception e) {
                expPayment = 1;
            }
            ArrayList<SettingObject> payment = getPayments(mContext.context);
            String paymentEng = "";
            for (SettingObject p : payment) {
                if (expPayment == p.getId()) {
                    paymentEng = p.getEng();
                    break;
                }
            }

            mContext.mTvMedicalPaymentType.setText(paymentEng);
        } else  {
            mContext.mTvMedicalPaymentType.setText("");
        }

        //Alleregy   allergies
        if (mContext.profile.getAllergies() != null && !mContext.profile.getAllergies().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getAllergies())) {
            //check value is 1 or 1,2,3
            String allergyEng = "";
            // The value may be one code or a comma-separated list of them.
            String allergy = mContext.profile.getAllergies();
            // A length of at most 2 takes the single-code path. Example: "12" parses to 12,
            // matches no allergy id and shows blank, while "1,5" (length 3) goes to the split
            // path. A two-character value with a comma, such as "3,", fails to parse and falls
            // back to 1.
            if (allergy.length() <= 2) {
                //normal option
                int expAllergy = 1;

                try {
                    expAllergy = Integer.valueOf(mContext.profile.getAllergies());
                } catch (Exception e) {
                    expAllergy = 1;
                }

                ArrayList<SettingObject> allergies = getAllergyOptions(mContext.context);
                for (SettingObject allergyOption : allergies) {
                    if (expAllergy == allergyOption.getId()) {
                        // allergyEng is still empty at this point, so the first matching label is
                        // taken as is.
                        if (allergyEng.equalsIgnoreCase("")) {
                            allergyEng = allergyOption.getEng();
                        }
                        break;
                    }
                }
            } else {
                //multi options
                String strAllergies[] = allergy.split(",");
                for (int i=0; i<strAllergies.length; i++) {
                    int expAllergy = 1;

                    try {
                        expAllergy = Integer.valueOf(strAllergies[i]);
                    } catch (Exception e) {
                        expAllergy = 1;
                    }

                    // The list is rebuilt for each token; each token contributes at most one
                    // label, and tokens with unknown ids contribute none.
                    ArrayList<SettingObject> allergies = getAllergyOptions(mContext.context);
                    for (SettingObject allergyOption : allergies) {
                        if (expAllergy == allergyOption.getId()) {
                            if (allergyEng.equalsIgnoreCase("")) {
                                allergyEng = allergyOption.getEng();
                            } else {
                                // Labels are joined with a comma and a line break. Example: "2,4"
                                // shows the allergy_2 label, then ",", a new line and the
                                // allergy_4 label. Duplicate ids appear once per occurrence.
                                allergyEng += ",\n" + allergyOption.getEng();
                            }
                            break;
                        }
                    }
                }
            }

            mContext.mTvAllergues.setText(allergyEng);
        } else  {
            mContext.mTvAllergues.setText("");
        }


        //Exposure  exposure_history
        if (mContext.profile.getExposure_history() != null && !mContext.profile.getExposure_history().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getExposure_history())) {
            //check value is 1 or 1,2,3
            String exposureEng = "";
            String expo = mContext.profile.getExposure_history();
            // Same single-or-list rule as allergies, applied to exposure_history with the four
            // exposure options.
            if (expo.length() <= 2) {
                //normal option
                int expExpo = 1;

                try {
                    expExpo = Integer.valueOf(mContext.profile.getExposure_history());
                } catch (Exception e) {
                    expExpo = 1;
                }

                ArrayList<SettingObject> expos = getExposureOptions(mContext.context);
                for (SettingObject expoOption : expos) {
                    if (expExpo == expoOption.getId()) {
                        if (exposureEng.equalsIgnoreCase("")) {
                            exposureEng = expoOption.getEng();
                        }
                        break;
                    }
                }
            } else {
                //multi options
                String strExpo[] = expo.split(",");
                for (int i=0; i<strExpo.length; i++) {
                    int expExpo = 1;

                    try {
                        expExpo = Integer.valueOf(strExpo[i]);
                    } catch (Exception e) {
                        expExpo = 1;
                    }

                    ArrayList<SettingObject> expos = getExposureOptions(mContext.context);
                    for (SettingObject expoOption : expos) {
                        if (expExpo == expoOption.getId()) {
                            if (exposureEng.equalsIgnoreCase("")) {
                                exposureEng = expoOption.getEng();
                            } else {
                                // Unlike the other multi-value fields, exposure labels are
                                // separated by a line break only, with no comma.
                                exposureEng += "\n" + expoOption.getEng();
                            }
                            break;
                        }
                    }
                }
            }

            mContext.mTvExposureHistory.setText(exposureEng);
        } else  {
            mContext.mTvExposureHistory.setText("");
        }

        //Genetic Genetic_history
        if (mContext.profile.getGenetic_history() != null && !mContext.profile.getGenetic_history().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getGenetic_history())) {
            int expGenetic = 1;

            try {
                expGenetic = Integer.valueOf(mContext.profile.getGenetic_history());
            } catch (Exception e) {
                expGenetic = 1;
            }

            ArrayList<SettingObject> geneticOptions = getGenetic(mContext.context);
            String geneticEng = "";
            for (SettingObject genetic : geneticOptions) {
                if (expGenetic == genetic.getId()) {
                    geneticEng = genetic.getEng();
                    break;
                }
            }
            mContext.mTvGenetic.setText(geneticEng);
        } else  {
            mContext.mTvGenetic.setText("");
        }

        //Disability Ability disability
        if (mContext.profile.getDisability() != null && !mContext.profile.getDisability().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getDisability())) {
            //check value is 1 or 1,2,3
            String disEng = "";
            String dis = mContext.profile.getDisability();
            // Same single-or-list rule as allergies, against the eight disability options. Here
            // setText is called inside each branch rather than once after them, but both paths end
            // with the view showing disEng.
            if (dis.length() <= 2) {
                //normal option
                int expDis = 1;

                try {
                    expDis = Integer.valueOf(mContext.profile.getDisability());
                } catch (Exception e) {
                    expDis = 1;
                }

                ArrayList<SettingObject> diss = getDisabilityOptions(mContext.context);
                for (SettingObject disOption : diss) {
                    if (expDis == disOption.getId()) {
                        if (disEng.equalsIgnoreCase("")) {
                            disEng = disOption.getEng();
                        }
                        break;
                    }
                }
                mContext.mTvDisability.setText(disEng);
            } else {
                //multi options
                String strDis[] = dis.split(",");
                for (int i=0; i<strDis.length; i++) {
                    int expDis = 1;

                    try {
                        expDis = Integer.valueOf(strDis[i]);
                    } catch (Exception e) {
                        expDis = 1;
                    }

                    ArrayList<SettingObject> diss = getDisabilityOptions(mContext.context);
                    for (SettingObject disOption : diss) {
                        if (expDis == disOption.getId()) {
                            if (disEng.equalsIgnoreCase("")) {
                                disEng = disOption.getEng();
                            } else {
                                disEng += ",\n" + disOption.getEng();
                            }
                            break;
                        }
                    }
                }
                mContext.mTvDisability.setText(disEng);
            }


        } else  {
            mContext.mTvDisability.setText("");
        }


        //Disease
        if (mContext.profile.getDisease() != null && !mContext.profile.getDisease().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getDisease())) {
            //check value is 1 or 1,2,3
            String diseEng = "";
            String dise = mContext.profile.getDisease();
            // Disease codes may be separated by "@"; replacing each with "," lets the same split
            // handle both forms. Example: "2@5@13" becomes "2,5,13" and shows the type2, type5 and
            // type13 labels on separate lines.
            dise = dise.replace("@", ",");

            // The length is taken after the replacement, which changes no lengths. The single-code
            // branch then parses the unreplaced getDisease() value, so a short value such as "3@"
            // fails to parse and shows the type1 label.
            if (dise.length() <= 2) {
                //normal option
                int expDis = 1;

                try {
                    expDis = Integer.valueOf(mContext.profile.getDisease());
                } catch (Exception e) {
                    expDis = 1;
                }

                ArrayList<SettingObject> dises = getDiseaseOptions(mContext.context);
                for (SettingObject disOption : dises) {
                    if (expDis == disOption.getId()) {
                        if (diseEng.equalsIgnoreCase("")) {
                            diseEng = disOption.getEng();
                        }
                        break;
                    }
                }
            } else {
                //multi options
                String strDise[] = dise.split(",");
                for (int i=0; i<strDise.length; i++) {
                    int expDis = 1;

                    try {
                        expDis = Integer.valueOf(strDise[i]);
                    } catch (Exception e) {
                        expDis = 1;
                    }

                    ArrayList<SettingObject> dises = getDiseaseOptions(mContext.context);
                    for (SettingObject disOption : dises) {
                        if (expDis == disOption.getId()) {
                            if (diseEng.equalsIgnoreCase("")) {
                                diseEng = disOption.getEng();
                            } else {
                                diseEng += ",\n" + disOption.getEng();
                            }
                            break;
                        }
                    }
                }
            }

            mContext.mTvDisease.setText(diseEng);
        } else  {
            mContext.mTvDisease.setText("");
        }


        //Trauma
        //Operation
        //Transfusion_of_blood
        String traumaVal = mContext.profile.getTrauma();
        String operationVal = mContext.profile.getOperation();
        String transfusionVal = mContext.profile.getTransfusion_of_blood();

        // For null, "", "0" or any other value nothing here runs, so the pair of views keeps its
        // earlier state. Once a second view has been hidden, nothing in this method makes it
        // visible again.
        if (traumaVal != null && traumaVal.equalsIgnoreCase("1")) {
            // Uses the fragment's own getResources() rather than the context field, so this step
            // needs the fragment to be attached to a host when fillViews runs.
            mContext.mTvTrauma1.setText(mContext.getResources().getString(R.string.analysis_disease_have_disease5));
            mContext.mTvTrauma2.setVisibility(View.GONE);
        }

        // Same rule as trauma, for the operation pair.
        if (operationVal != null && operationVal.equalsIgnoreCase("1")) {
            mContext.mTvOperation1.setText(mContext.getResources().getString(R.string.analysis_disease_have_disease5));
            mContext.mTvOperation2.setVisibility(View.GONE);
        }

        // Same rule as trauma, for the blood-transfusion pair.
        if (transfusionVal != null && transfusionVal.equalsIgnoreCase("1")) {
            mContext.mTvTransfusion1.setText(mContext.getResources().getString(R.string.analysis_disease_have_disease5));
            mContext.mTvTransfusion2.setVisibility(View.GONE);
        }

        //Father    father
        if (mContext.profile.getFather() != null && !mContext.profile.getFather().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getFather())) {
            //check value is 1 or 1,2,3
            String disEng = "";
            String dise = mContext.profile.getFather();
            // A length of at most 2 covers codes 1 to 12 written alone; "12" goes here and matches
            // the last relation entry.
            if (dise.length() <= 2) {
                //normal option
                int expDis = 1;

                try {
                    expDis = Integer.valueOf(mContext.profile.getFather());
                } catch (Exception e) {
                    expDis = 1;
                }

                ArrayList<SettingObject> dises = getRelationOptions(mContext.context);
                for (SettingObject disOption : dises) {
                    if (expDis == disOption.getId()) {
                        if (disEng.equalsIgnoreCase("")) {
                            disEng = disOption.getEng();
                        }
                        break;
                    }
                }
            } else {
                //multi options
                String strDise[] = dise.split(",");
                for (int i=0; i<strDise.length; i++) {
                    int expDis = 1;

                    try {
                        expDis = Integer.valueOf(strDise[i]);
                    } catch (Exception e) {
                        expDis = 1;
                    }

                    ArrayList<SettingObject> dises = getRelationOptions(mContext.context);
                    for (SettingObject disOption : dises) {
                        if (expDis == disOption.getId()) {
                            if (disEng.equalsIgnoreCase("")) {
                                disEng = disOption.getEng();
                            } else {
                                disEng += ",\n" + disOption.getEng();
                            }
                            break;
                        }
                    }
                }
            }

            mContext.mTvFather.setText(disEng);
        } else  {
            mContext.mTvFather.setText("");
        }

        //Mother
        if (mContext.profile.getMother() != null && !mContext.profile.getMother().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getMother())) {
            //check value is 1 or 1,2,3
            String disEng = "";
            String dise = mContext.profile.getMother();
            if (dise.length() <= 2) {
                //normal option
                int expDis = 1;

                try {
                    expDis = Integer.valueOf(mContext.profile.getMother());
                } catch (Exception e) {
                    expDis = 1;
                }

                ArrayList<SettingObject> dises = getRelationOptions(mContext.context);
                for (SettingObject disOption : dises) {
                    if (expDis == disOption.getId()) {
                        if (disEng.equalsIgnoreCase("")) {
                            disEng = disOption.getEng();
                        }
                        break;
                    }
                }
            } else {
                //multi options
                String strDise[] = dise.split(",");
                for (int i=0; i<strDise.length; i++) {
                    int expDis = 1;

                    try {
                        expDis = Integer.valueOf(strDise[i]);
                    } catch (Exception e) {
                        expDis = 1;
                    }

                    ArrayList<SettingObject> dises = getRelationOptions(mContext.context);
                    for (SettingObject disOption : dises) {
                        if (expDis == disOption.getId()) {
                            if (disEng.equalsIgnoreCase("")) {
                                disEng = disOption.getEng();
                            } else {
                                disEng += ",\n" + disOption.getEng();
                            }
                            break;
                        }
                    }
                }
            }

            mContext.mTvMother.setText(disEng);
        } else  {
            mContext.mTvMother.setText("");
        }

        //brother_sister
        if (mContext.profile.getBrother_sister() != null && !mContext.profile.getBrother_sister().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getBrother_sister())) {
            //check value is 1 or 1,2,3
            String disEng = "";
            String dise = mContext.profile.getBrother_sister();
            // Example: brother_sister "2" takes the single-code path and shows the status2 label;
            // "2,3" takes the split path and shows two lines.
            if (dise.length() <= 2) {
                //normal option
                int expDis = 1;

                try {
                    expDis = Integer.valueOf(mContext.profile.getBrother_sister());
                } catch (Exception e) {
                    expDis = 1;
                }

                ArrayList<SettingObject> dises = getRelationOptions(mContext.context);
                for (SettingObject disOption : dises) {
                    if (expDis == disOption.getId()) {
                        if (disEng.equalsIgnoreCase("")) {
                            disEng = disOption.getEng();
                        }
                        break;
                    }
                }
            } else {
                //multi options
                String strDise[] = dise.split(",");
                for (int i=0; i<strDise.length; i++) {
                    int expDis = 1;

                    try {
                        expDis = Integer.valueOf(strDise[i]);
                    } catch (Exception e) {
                        expDis = 1;
                    }

                    ArrayList<SettingObject> dises = getRelationOptions(mContext.context);
                    for (SettingObject disOption : dises) {
                        if (expDis == disOption.getId()) {
                            if (disEng.equalsIgnoreCase("")) {
                                disEng = disOption.getEng();
                            } else {
                                disEng += ",\n" + disOption.getEng();
                            }
                            break;
                        }
                    }
                }
            }

            mContext.mTvBrotherSister.setText(disEng);
        } else  {
            mContext.mTvBrotherSister.setText("");
        }

        //son_daughter
        if (mContext.profile.getSon_daughter() != null && !mContext.profile.getSon_daughter().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getSon_daughter())) {
            //check value is 1 or 1,2,3
            String disEng = "";
            String dise = mContext.profile.getSon_daughter();
            // Son or daughter follows the same rules; any code outside 1 to 12 contributes no
            // label.
            if (dise.length() <= 2) {
                //normal option
                int expDis = 1;

                try {
                    expDis = Integer.valueOf(mContext.profile.getSon_daughter());
                } catch (Exception e) {
                    expDis = 1;
                }

                ArrayList<SettingObject> dises = getRelationOptions(mContext.context);
                for (SettingObject disOption : dises) {
                    if (expDis == disOption.getId()) {
                        if (disEng.equalsIgnoreCase("")) {
                            disEng = disOption.getEng();
                        }
                        break;
                    }
                }
            } else {
                //multi options
                String strDise[] = dise.split(",");
                for (int i=0; i<strDise.length; i++) {
                    int expDis = 1;

                    try {
                        expDis = Integer.valueOf(strDise[i]);
                    } catch (Exception e) {
                        expDis = 1;
                    }

                    ArrayList<SettingObject> dises = getRelationOptions(mContext.context);
                    for (SettingObject disOption : dises) {
                        if (expDis == disOption.getId()) {
                            if (disEng.equalsIgnoreCase("")) {
                                disEng = disOption.getEng();
                            } else {
                                disEng += ",\n" + disOption.getEng();
                            }
                            break;
                        }
                    }
                }
            }

            mContext.mTvSonDaughter.setText(disEng);
        } else  {
            mContext.mTvSonDaughter.setText("");
        }

        //kitchen_ventilation_facilities
        if (mContext.profile.getKitchen_ventilation_facilities() != null && !mContext.profile.getKitchen_ventilation_facilities().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getKitchen_ventilation_facilities())) {
            int expKitchen = 1;

            try {
                expKitchen = Integer.valueOf(mContext.profile.getKitchen_ventilation_facilities());
            } catch (Exception e) {
                expKitchen = 1;
            }

            ArrayList<SettingObject> kitchens = getKitchen(mContext.context);
            String kitchenEng = "";
            for (SettingObject kitchen : kitchens) {
                if (expKitchen == kitchen.getId()) {
                    kitchenEng = kitchen.getEng();
                    break;
                }
            }
            mContext.mTvKitchenVentilation.setText(kitchenEng);
        } else  {
            mContext.mTvKitchenVentilation.setText("");
        }

        //fuel_type
        if (mContext.profile.getFuel_type() != null && !mContext.profile.getFuel_type().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getFuel_type())) {
            int expFuel = 1;

            try {
                expFuel = Integer.valueOf(mContext.profile.getFuel_type());
            } catch (Exception e) {
                expFuel = 1;
            }

            ArrayList<SettingObject> fuels = getFuels(mContext.context);
            String fuelEng = "";
            for (SettingObject fuel : fuels) {
                if (expFuel == fuel.getId()) {
                    fuelEng = fuel.getEng();
                    break;
                }
            }
            mContext.mTvFuelType.setText(fuelEng);
        } else  {
            mContext.mTvFuelType.setText("");
        }

        //drinking_wate
        if (mContext.profile.getDrinking_wate() != null && !mContext.profile.getDrinking_wate().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getDrinking_wate())) {
            int expWater = 1;

            try {
                expWater = Integer.valueOf(mContext.profile.getDrinking_wate());
            } catch (Exception e) {
                expWater = 1;
            }

            ArrayList<SettingObject> waterOptions = getWaterOptions(mContext.context);
            String waterEng = "";
            for (SettingObject water : waterOptions) {
                if (expWater == water.getId()) {
                    waterEng = water.getEng();
                    break;
                }
            }
            mContext.mTvDringkingWater.setText(waterEng);
        } else  {
            mContext.mTvDringkingWater.setText("");
        }

        //toilet
        if (mContext.profile.getToilet() != null && !mContext.profile.getToilet().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getToilet())) {
            int expToilet = 1;

            try {
                expToilet = Integer.valueOf(mContext.profile.getToilet());
            } catch (Exception e) {
                expToilet = 1;
            }

            ArrayList<SettingObject> toiletOptions = getToiletOptions(mContext.context);
            String toiletEng = "";
            for (SettingObject toilet : toiletOptions) {
                if (expToilet == toilet.getId()) {
                    toiletEng = toilet.getEng();
                    break;
                }
            }
            mContext.mTvToilet.setText(toiletEng);
        } else  {
            mContext.mTvToilet.setText("");
        }


        //poultry_livestock_environment
        if (mContext.profile.getPoultry_livestock_environment() != null && !mContext.profile.getPoultry_livestock_environment().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getPoultry_livestock_environment())) {
            int expPoultry = 1;

            try {
                expPoultry = Integer.valueOf(mContext.profile.getPoultry_livestock_environment());
            } catch (Exception e) {
                expPoultry = 1;
            }

            ArrayList<SettingObject> poultries = getPoultry(mContext.context);
            String poultryEng = "";
            for (SettingObject poultry : poultries) {
                if (expPoultry == poultry.getId()) {
                    poultryEng = poultry.getEng();
                    break;
                }
            }
            mContext.mTvPoultry.setText(poultryEng);
        } else  {
            mContext.mTvPoultry.setText("");
        }


        //responsibility_doctor
        if (mContext.profile.getResponsibility_doctor() != null && !mContext.profile.getResponsibility_doctor().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getResponsibility_doctor())) {
            mContext.mTvResponsibility.setText(mContext.profile.getResponsibility_doctor());
        } else  {
            mContext.mTvResponsibility.setText("");
        }

        //filing_organiztion
        if (mContext.profile.getFiling_organiztion() != null && !mContext.profile.getFiling_organiztion().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getFiling_organiztion())) {
            mContext.mTvFilingOrganiztion.setText(mContext.profile.getFiling_organiztion());
        } else  {
            mContext.mTvFilingOrganiztion.setText("");
        }

        //note
        if (mContext.profile.getNote() != null && !mContext.profile.getNote().equalsIgnoreCase("null") && !TextUtils.isEmpty(mContext.profile.getNote())) {
            mContext.mTvNote.setText(mContext.profile.getNote());
        } else  {
            mContext.mTvNote.setText("");
        }
    }

    /**
     * Returns the fragment's own profile reference, so changes made through it appear the next
     * time fillViews runs; no redraw happens here.
     */
    public static MemberHealthProfileObject getProfile(AnalysisFragment mContext) {
        return mContext.profile;
    }

    /**
     * Replaces the profile and returns the new reference without redrawing; call fillViews
     * afterwards to show it. Passing null would make the next fillViews throw at its first getter
     * call.
     */
    public static MemberHealthProfileObject setProfile(AnalysisFragment mContext, MemberHealthProfileObject mProfile) {
        mContext.profile = mProfile;
        return mContext.profile;
    }

    /**
     * Returns the context stored in onCreateView, which is null before the view has been created.
     */
    public static Context getFragmentContext(AnalysisFragment mContext) {
        return mContext.context;
    }
}
