/*
 * Stores one member's health profile as forty-one independent text fields. The fields are filled
 * either all at once by the positional constructor, or one by one through setters after the empty
 * constructor. Getters return exactly the reference last stored, and toString prints every field
 * once. The class keeps no derived state and no field depends on another, so setters and getters
 * may be called in any order.
 */
package vn.elvefen.gongyi_member.object;

/**
 * Mutable holder for a member's health profile. Every field is a String, and nothing in the class
 * parses, trims or validates them. Values come back exactly as stored: null when unset, and
 * placeholders such as the "&nbsp;" in the sample below are kept as text. Field names mirror the
 * keys of the sample payload below, spelling included. Keep them unchanged if objects are filled
 * or read by key name.
 */
public class MemberHealthProfileObject {
    // {"member_health_profile":{"address":"&nbsp;",
    // "allergies":"&nbsp;","birthdate":"2014-12-08T12:59:57Z","blood_type":"&nbsp;",
    // "brother_sister":"&nbsp;","chief_complaStrings":"&nbsp;","company":"&nbsp;",
    // "contact_name":"&nbsp;","contact_phone_number":"&nbsp;","disability":"&nbsp;",
    // "disease":"&nbsp;","drinking_wate":"&nbsp;","education":"&nbsp;","exposure_history":"&nbsp;","father":"&nbsp;",
    // "filing_organiztion":"&nbsp;","first_name":"...","fuel_type":"&nbsp;","gender":false,"genetic_history":"&nbsp;","height":"&nbsp;",
    // "indentity":"&nbsp;","kitchen_ventilation_facilities":"&nbsp;","last_name":"...","marital_status":"&nbsp;",
    // "medical_payment_type":"&nbsp;","mother":"&nbsp;","note":
    // "test","occupation":"&nbsp;","operation":"&nbsp;","phone":"&nbsp;","poultry_livestock_environment":"&nbsp;",
    // "race":"&nbsp;","resident_type":"&nbsp;","responsibility_doctor":"&nbsp;","RH":"&nbsp;",
    // "son_daughter":"&nbsp;","toilet":"&nbsp;","transfusion_of_blood":"&nbsp;","trauma":"&nbsp;",
    // "weight":"&nbsp;"},"request_username":"..."}


    private String address;
    /**
     * Fields are declared in alphabetical order ignoring case, and the full constructor takes its
     * parameters in the same order; a new field must go into both in step.
     */
    private String allergies;
    private String birthdate;
    private String blood_type;
    private String brother_sister;
    /**
     * getChief_complaStrings and setChief_complaStrings use this exact spelling, so a search for
     * the usual word will not find them.
     */
    private String chief_complaStrings;
    private String company;
    private String contact_name;
    private String contact_phone_number;
    private String disability;
    private String disease;
    /**
     * Like chief_complaStrings, drinking_wate, filing_organiztion and indentity keep their
     * spelling in their getters and setters.
     */
    private String drinking_wate;
    private String education;
    private String exposure_history;
    private String father;
    private String filing_organiztion;
    private String first_name;
    private String fuel_type;
    /**
     * toString prints gender without surrounding quotes, unlike the other forty fields.
     */
    private String gender;
    private String genetic_history;
    /**
     * Height and weight are text with no unit or range. Any arithmetic needs a parse by the caller
     * that copes with placeholder values.
     */
    private String height;
    private String indentity;
    private String kitchen_ventilation_facilities;
    private String last_name;
    private String marital_status;
    private String medical_payment_type;
    private String mother;
    private String note;
    private String occupation;
    private String operation;
    private String phone;
    private String poultry_livestock_environment;
    private String race;
    private String resident_type;
    private String responsibility_doctor;
    /**
     * The upper-case name is kept in the accessors getRH and setRH, and toString labels it RH.
     */
    private String RH;
    private String son_daughter;
    private String toilet;
    private String transfusion_of_blood;
    private String trauma;
    private String weight;

    /**
     * Takes all forty-one values by position, in field declaration order. Every parameter is a
     * String, so the compiler cannot catch two swapped arguments. For example, passing last_name
     * in the first_name slot stores the two names reversed without any error. Nulls are stored as
     * given.
     */
    public MemberHealthProfileObject(String address, String allergies, String birthdate, String blood_type, String brother_sister, String chief_complaStrings, String company, String contact_name, String contact_phone_number, String disability, String disease, String drinking_wate, String education, String exposure_history, String father, String filing_organiztion, String first_name, String fuel_type, String gender, String genetic_history, String height, String indentity, String kitchen_ventilation_facilities, String last_name, String marital_status, String medical_payment_type, String mother, String note, String occupation, String operation, String phone, String poultry_livestock_environment, String race, String resident_type, String responsibility_doctor, String RH, String son_daughter, String toilet, String transfusion_of_blood, String trauma, String weight) {
        this.address = address;
        this.allergies = allergies;
        // Birthdate stays as raw text, such as the ISO-8601 UTC timestamp in the sample; no date
        // parsing or time-zone handling happens here.
        this.birthdate = birthdate;
        this.blood_type = blood_type;
        this.brother_sister = brother_sister;
        // Each parameter shadows the field of the same name, which is why every assignment needs
        // this.
        this.chief_complaStrings = chief_complaStrings;
        this.company = company;
        this.contact_name = contact_name;
        this.contact_phone_number = contact_phone_number;
        this.disability = disability;
        this.disease = disease;
        this.drinking_wate = drinking_wate;
        this.education = education;
        this.exposure_history = exposure_history;
        this.father = father;
        this.filing_organiztion = filing_organiztion;
        this.first_name = first_name;
        this.fuel_type = fuel_type;
        this.gender = gender;
        this.genetic_history = genetic_history;
        this.height = height;
        this.indentity = indentity;
        this.kitchen_ventilation_facilities = kitchen_ventilation_facilities;
        this.last_name = last_name;
        this.marital_status = marital_status;
        this.medical_payment_type = medical_payment_type;
        this.mother = mother;
        this.note = note;
        this.occupation = occupation;
        this.operation = operation;
        this.phone = phone;
        this.poultry_livestock_environment = poultry_livestock_environment;
        this.race = race;
        this.resident_type = resident_type;
        this.responsibility_doctor = responsibility_doctor;
        this.RH = RH;
        this.son_daughter = son_daughter;
        this.toilet = toilet;
        this.transfusion_of_blood = transfusion_of_blood;
        this.trauma = trauma;
        // Each assignment copies a reference. Strings are immutable, so later changes to the
        // caller's variables do not affect this object.
        this.weight = weight;
    }

    /**
     * Every field starts null and must be filled through setters, otherwise the getters return
     * null.
     */
    public MemberHealthProfileObject() {
    }

    /**
     * Each getter is a plain read with no side effects, so it is cheap to call repeatedly and
     * never changes another field.
     */
    public String getAddress() {
        return address;
    }
    public String getAllergies() {
        return allergies;
    }
    public String getBirthdate() {
        return birthdate;
    }
    public String getBlood_type() {
        return blood_type;
    }
    public String getBrother_sister() {
        return brother_sister;
    }
    public String getChief_complaStrings() {
        return chief_complaStrings;
    }
    public String getCompany() {
        return company;
    }
    public String getContact_name() {
        return contact_name;
    }
    public String getContact_phone_number() {
        return contact_phone_number;
    }
    public String getDisability() {
        return disability;
    }
    public String getDisease() {
        return disease;
    }
    public String getDrinking_wate() {
        return drinking_wate;
    }
    public String getEducation() {
        return education;
    }
    public String getExposure_history() {
        return exposure_history;
    }
    public String getFather() {
        return father;
    }
    public String getFiling_organiztion() {
        return filing_organiztion;
    }
    /**
     * Returns only this one part of the name; nothing in the class joins first and last name.
     */
    public String getFirst_name() {
        return first_name;
    }
    public String getFuel_type() {
        return fuel_type;
    }
    /**
     * Returns a String, not a Boolean, whatever the sample payload shows at this key.
     */
    public String getGender() {
        return gender;
    }
    public String getGenetic_history() {
        return genetic_history;
    }
    public String getHeight() {
        return height;
    }
    public String getIndentity() {
        return indentity;
    }
    public String getKitchen_ventilation_facilities() {
        return kitchen_ventilation_facilities;
    }
    public String getLast_name() {
        return last_name;
    }
    public String getMarital_status() {
        return marital_status;
    }
    public String getMedical_payment_type() {
        return medical_payment_type;
    }
    public String getMother() {
        return mother;
    }
    public String getNote() {
        return note;
    }
    public String getOccupation() {
        return occupation;
    }
    public String getOperation() {
        return operation;
    }
    public String getPhone() {
        return phone;
    }
    public String getPoultry_livestock_environment() {
        return poultry_livestock_environment;
    }
    /**
     * Declared before getRace, out of the alphabetical order the fields follow; method order has
     * no effect on behavior.
     */
    public String getRH() {
        return RH;
    }
    public String getRace() {
        return race;
    }
    public String getResident_type() {
        return resident_type;
    }
    public String getResponsibility_doctor() {
        return responsibility_doctor;
    }
    public String getSon_daughter() {
        return son_daughter;
    }
    public String getToilet() {
        return toilet;
    }
    public String getTransfusion_of_blood() {
        return transfusion_of_blood;
    }
    public String getTrauma() {
        return trauma;
    }
    public String getWeight() {
        return weight;
    }
    /**
     * Each setter replaces one field and touches nothing else. Passing null clears the value, and
     * no check stops blank or placeholder text.
     */
    public void setAddress(String address) {
        this.address = address;
    }
    public void setAllergies(String allergies) {
        this.allergies = allergies;
    }
    /**
     * Accepts any text; nothing here checks that it parses as a date.
     */
    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }
    public void setBlood_type(String blood_type) {
        this.blood_type = blood_type;
    }
    public void setBrother_sister(String brother_sister) {
        this.brother_sister = brother_sister;
    }
    public void setChief_complaStrings(String chief_complaStrings) {
        this.chief_complaStrings = chief_complaStrings;
    }
    public void setCompany(String company) {
        this.company = company;
    }
    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }
    public void setContact_phone_number(String contact_phone_number) {
        this.contact_phone_number = contact_phone_number;
    }
    public void setDisability(String disability) {
        this.disability = disability;
    }
    public void setDisease(String disease) {
        this.disease = disease;
    }
    public void setDrinking_wate(String drinking_wate) {
        this.drinking_wate = drinking_wate;
    }
    public void setEducation(String education) {
        this.education = education;
    }
    public void setExposure_history(String exposure_history) {
        this.exposure_history = exposure_history;
    }
    public void setFather(String father) {
        this.father = father;
    }
    public void setFiling_organiztion(String filing_organiztion) {
        this.filing_organiztion = filing_organiztion;
    }
    /**
     * First and last name are stored apart, and toString prints last_name before first_name.
     */
    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }
    public void setFuel_type(String fuel_type) {
        this.fuel_type = fuel_type;
    }
    public void setGender(String gender) {
        this.gender = gender;
    }
    public void setGenetic_history(String genetic_history) {
        this.genetic_history = genetic_history;
    }
    public void setHeight(String height) {
        this.height = height;
    }
    public void setIndentity(String indentity) {
        this.indentity = indentity;
    }
    public void setKitchen_ventilation_facilities(String kitchen_ventilation_facilities) {
        this.kitchen_ventilation_facilities = kitchen_ventilation_facilities;
    }
    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }
    public void setMarital_status(String marital_status) {
        this.marital_status = marital_status;
    }
    public void setMedical_payment_type(String medical_payment_type) {
        this.medical_payment_type = medical_payment_type;
    }
    public void setMother(String mother) {
        this.mother = mother;
    }
    /**
     * Free text of any length. The sample shows ordinary text here, where most keys hold the
     * placeholder.
     */
    public void setNote(String note) {
        this.note = note;
    }
    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }
    public void setOperation(String operation) {
        this.operation = operation;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setPoultry_livestock_environment(String poultry_livestock_environment) {
        this.poultry_livestock_environment = poultry_livestock_environment;
    }
    /**
     * The parameter has the same upper-case name as the field, so this.RH is needed to reach the
     * field.
     */
    public void setRH(String RH) {
        this.RH = RH;
    }
    public void setRace(String race) {
        this.race = race;
    }
    public void setResident_type(String resident_type) {
        this.resident_type = resident_type;
    }
    public void setResponsibility_doctor(String responsibility_doctor) {
        this.responsibility_doctor = responsibility_doctor;
    }
    public void setSon_daughter(String son_daughter) {
        this.son_daughter = son_daughter;
    }
    public void setToilet(String toilet) {
        this.toilet = toilet;
    }
    public void setTransfusion_of_blood(String transfusion_of_blood) {
        this.transfusion_of_blood = transfusion_of_blood;
    }
    public void setTrauma(String trauma) {
        this.trauma = trauma;
    }
    public void setWeight(String weight) {
        // Stores weight as text with no unit recorded, so every writer and reader must agree on
        // one.
        this.weight = weight;
    }
    /**
     * Prints all forty-one fields once each, grouped in an order different from the declarations
     * and the constructor, so a new field must be added here separately or it will not appear.
     */
    @Override
    public String toString() {
        // The output includes names, phone numbers and health details, so any log that records it
        // records the whole profile.
        return "MemberHealthProfileObject{" +
                "address='" + address + '\'' +
                ", last_name='" + last_name + '\'' +
                ", first_name='" + first_name + '\'' +
                ", gender=" + gender +
                ", birthdate='" + birthdate + '\'' +
                ", indentity='" + indentity + '\'' +
                ", contact_name='" + contact_name + '\'' +
                ", contact_phone_number='" + contact_phone_number + '\'' +
                ", company='" + company + '\'' +
                ", phone='" + phone + '\'' +
                ", weight='" + weight + '\'' +
                ", height='" + height + '\'' +
                ", marital_status='" + marital_status + '\'' +
                ", resident_type='" + resident_type + '\'' +
                ", occupation='" + occupation + '\'' +
                ", race='" + race + '\'' +
                ", education='" + education + '\'' +
                ", medical_payment_type='" + medical_payment_type + '\'' +
                ", chief_complaStrings='" + chief_complaStrings + '\'' +
                ", allergies='" + allergies + '\'' +
                ", blood_type='" + blood_type + '\'' +
                ", RH='" + RH + '\'' +
                ", disease='" + disease + '\'' +
                ", operation='" + operation + '\'' +
                ", trauma='" + trauma + '\'' +
                ", transfusion_of_blood='" + transfusion_of_blood + '\'' +
                ", exposure_history='" + exposure_history + '\'' +
                ", mother='" + mother + '\'' +
                ", father='" + father + '\'' +
                ", brother_sister='" + brother_sister + '\'' +
                ", son_daughter='" + son_daughter + '\'' +
                ", genetic_history='" + genetic_history + '\'' +
                ", disability='" + disability + '\'' +
                ", kitchen_ventilation_facilities='" + kitchen_ventilation_facilities + '\'' +
                ", fuel_type='" + fuel_type + '\'' +
                ", drinking_wate='" + drinking_wate + '\'' +
                ", toilet='" + toilet + '\'' +
                ", poultry_livestock_environment='" + poultry_livestock_environment + '\'' +
                ", responsibility_doctor='" + responsibility_doctor + '\'' +
                ", filing_organiztion='" + filing_organiztion + '\'' +
                ", note='" + note + '\'' +
                '}';
    }
}
