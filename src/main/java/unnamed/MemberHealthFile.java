/*
 * Serializable record of one member's health file: weight, height, complaints, histories,
 * allergies and habits, all kept as strings, plus the record ids and timestamps.
 */
package unnamed;

import java.io.Serializable;

public final class MemberHealthFile implements Serializable {
	public String id;
	public String memberId;
	public String weight;
	public String height;
	public String chiefComplaints;
	public String medicalHistory;
	public String familyHistory;
	public String allergies;
	public String smokingHabit;
	public String drinkingHabit;
	public String betelNutsHabit;
	public String exerciseHabit;
	public String bowelHabit;
	public String created;
	private String modified;

	/**
	 * The text uses snake_case labels and the prefix ObjectMemberProfile, not the field names. The
	 * private modified field appears only here.
	 */
	@Override
	public final String toString() {
		return "ObjectMemberProfile [id=" + id + ", member_id=" + memberId + ", weight=" + weight + ", height=" + height
				+ ", chief_complaints=" + chiefComplaints + ", medical_history=" + medicalHistory + ", family_history="
				+ familyHistory + ", allergies=" + allergies + ", smoking_habit=" + smokingHabit + ", drinking_habit="
				+ drinkingHabit + ", betel_nuts_habit=" + betelNutsHabit + ", execise_habit=" + exerciseHabit
				+ ", bowel_habit=" + bowelHabit + ", created=" + created + ", modified=" + modified + "]";
	}
}
