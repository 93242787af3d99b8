/*
 * Binds the TextViews of an AnalysisFragment's layout to its fields and clears them again. The
 * constructor looks up each id in the given root view and assigns the result to the matching field
 * of target. unbind sets the same fields to null and drops target, so it can succeed only once
 * after construction. The fragment must not use these views after that.
 */
package vn.elvefen.gongyi_member.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.elvefen.gongyi_member.R;

public class AnalysisFragment_ViewBinding<T extends AnalysisFragment> implements Unbinder {
  /**
   * Held only between construction and unbind; a null value afterwards marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * source must be the inflated root containing every id below. findRequiredViewAsType throws if a
   * view is missing or is not a TextView, and the quoted text names the field in that error.
   */
  public AnalysisFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each line ties one layout id to one field. A new view therefore needs a field in the
    // fragment, a line here and a matching line in unbind.
    target.mTvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'mTvFirstName'", TextView.class);
    target.mTvLastName = Utils.findRequiredViewAsType(source, R.id.tv_last_name, "field 'mTvLastName'", TextView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    target.mTvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'mTvContactName'", TextView.class);
    target.mTvContactPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone_number, "field 'mTvContactPhoneNumber'", TextView.class);
    target.mTvResidentType = Utils.findRequiredViewAsType(source, R.id.tv_resident_type, "field 'mTvResidentType'", TextView.class);
    target.mTvRace = Utils.findRequiredViewAsType(source, R.id.tv_race, "field 'mTvRace'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvBloodType = Utils.findRequiredViewAsType(source, R.id.tv_blood_type, "field 'mTvBloodType'", TextView.class);
    target.mTvRH = Utils.findRequiredViewAsType(source, R.id.tv_rh, "field 'mTvRH'", TextView.class);
    target.mTvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'mTvEducation'", TextView.class);
    target.mTvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'mTvOccupation'", TextView.class);
    target.mTvMaritalStatus = Utils.findRequiredViewAsType(source, R.id.tv_marital_status, "field 'mTvMaritalStatus'", TextView.class);
    target.mTvMedicalPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_medical_payment_type, "field 'mTvMedicalPaymentType'", TextView.class);
    // Field and id share the spelling 'allergues'; both are referenced by name, so renaming either
    // side means updating this line.
    target.mTvAllergues = Utils.findRequiredViewAsType(source, R.id.tv_allergues, "field 'mTvAllergues'", TextView.class);
    target.mTvExposureHistory = Utils.findRequiredViewAsType(source, R.id.tv_exposure_history, "field 'mTvExposureHistory'", TextView.class);
    target.mTvGenetic = Utils.findRequiredViewAsType(source, R.id.tv_genetic, "field 'mTvGenetic'", TextView.class);
    target.mTvDisability = Utils.findRequiredViewAsType(source, R.id.tv_disability, "field 'mTvDisability'", TextView.class);
    target.mTvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'mTvDisease'", TextView.class);
    // Operation, trauma and transfusion each have two numbered views, bound to separate fields.
    target.mTvOperation1 = Utils.findRequiredViewAsType(source, R.id.tv_operation1, "field 'mTvOperation1'", TextView.class);
    target.mTvOperation2 = Utils.findRequiredViewAsType(source, R.id.tv_operation2, "field 'mTvOperation2'", TextView.class);
    target.mTvTrauma1 = Utils.findRequiredViewAsType(source, R.id.tv_trauma1, "field 'mTvTrauma1'", TextView.class);
    target.mTvTrauma2 = Utils.findRequiredViewAsType(source, R.id.tv_trauma2, "field 'mTvTrauma2'", TextView.class);
    target.mTvTransfusion1 = Utils.findRequiredViewAsType(source, R.id.tv_transfusion1, "field 'mTvTransfusion1'", TextView.class);
    target.mTvTransfusion2 = Utils.findRequiredViewAsType(source, R.id.tv_transfusion2, "field 'mTvTransfusion2'", TextView.class);
    target.mTvFather = Utils.findRequiredViewAsType(source, R.id.tv_father, "field 'mTvFather'", TextView.class);
    target.mTvMother = Utils.findRequiredViewAsType(source, R.id.tv_mother, "field 'mTvMother'", TextView.class);
    target.mTvBrotherSister = Utils.findRequiredViewAsType(source, R.id.tv_brother_sister, "field 'mTvBrotherSister'", TextView.class);
    target.mTvSonDaughter = Utils.findRequiredViewAsType(source, R.id.tv_son_daughter, "field 'mTvSonDaughter'", TextView.class);
    target.mTvKitchenVentilation = Utils.findRequiredViewAsType(source, R.id.tv_kitchen_ventilation, "field 'mTvKitchenVentilation'", TextView.class);
    target.mTvFuelType = Utils.findRequiredViewAsType(source, R.id.tv_fuel_type, "field 'mTvFuelType'", TextView.class);
    // Field and id are both spelled 'dringking' and must keep matching the fragment and the
    // layout, since each is referenced by name here.
    target.mTvDringkingWater = Utils.findRequiredViewAsType(source, R.id.tv_dringking_water, "field 'mTvDringkingWater'", TextView.class);
    target.mTvToilet = Utils.findRequiredViewAsType(source, R.id.tv_toilet, "field 'mTvToilet'", TextView.class);
    target.mTvPoultry = Utils.findRequiredViewAsType(source, R.id.tv_poultry, "field 'mTvPoultry'", TextView.class);
    target.mTvResponsibility = Utils.findRequiredViewAsType(source, R.id.tv_responsibility, "field 'mTvResponsibility'", TextView.class);
    // The field is spelled 'Organiztion' while the id is tv_filing_organization. The two names are
    // independent, but the quoted text follows the field name.
    target.mTvFilingOrganiztion = Utils.findRequiredViewAsType(source, R.id.tv_filing_organization, "field 'mTvFilingOrganiztion'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the fragment's references to views of a layout that is being torn
    // down.
    target.mTvFirstName = null;
    target.mTvLastName = null;
    target.mTvGender = null;
    target.mTvBirthday = null;
    target.mTvId = null;
    target.mTvCompany = null;
    target.mTvPhoneNumber = null;
    target.mTvContactName = null;
    target.mTvContactPhoneNumber = null;
    target.mTvResidentType = null;
    target.mTvRace = null;
    target.mTvAddress = null;
    target.mTvBloodType = null;
    target.mTvRH = null;
    target.mTvEducation = null;
    target.mTvOccupation = null;
    target.mTvMaritalStatus = null;
    target.mTvMedicalPaymentType = null;
    target.mTvAllergues = null;
    target.mTvExposureHistory = null;
    target.mTvGenetic = null;
    target.mTvDisability = null;
    target.mTvDisease = null;
    target.mTvOperation1 = null;
    target.mTvOperation2 = null;
    target.mTvTrauma1 = null;
    target.mTvTrauma2 = null;
    target.mTvTransfusion1 = null;
    target.mTvTransfusion2 = null;
    target.mTvFather = null;
    target.mTvMother = null;
    target.mTvBrotherSister = null;
    target.mTvSonDaughter = null;
    target.mTvKitchenVentilation = null;
    target.mTvFuelType = null;
    target.mTvDringkingWater = null;
    target.mTvToilet = null;
    target.mTvPoultry = null;
    target.mTvResponsibility = null;
    target.mTvFilingOrganiztion = null;
    target.mTvNote = null;

    // Clearing target last makes any later unbind call fail the check above.
    this.target = null;
  }
}
