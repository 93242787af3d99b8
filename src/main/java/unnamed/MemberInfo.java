/*
 * Serializable member profile: names, contact details, demographics, avatar and address, all kept
 * as strings, plus a boolean flag for mail promotion.
 */
package unnamed;

import java.io.Serializable;

public final class MemberInfo implements Serializable {

	public String firstName;
	public String lastName;
	public String gender;
	public String birthDate;
	public String memberType;
	public String email;
	public String memberId;
	public String phone;
	public String mobilePhone;
	public String country;
	public String married;
	public String annual;
	public String education;
	public String occupation;
	public String type;
	public String avatar;
	public String address;
	public boolean mailPromotion;

	@Override
	public final String toString() {
		// Each string field is wrapped in single quotes, so a null field prints as 'null'; the
		// labels are lower case and not always the field names, so memberId prints as id.
		return "MemberObject{" + "fistname='" + firstName + '\'' + ", lastname='" + lastName + '\'' + ", gender='"
				+ gender + '\'' + ", birthdate='" + birthDate + '\'' + ", membertype='" + memberType + '\''
				+ ", email='" + email + '\'' + ", id='" + memberId + '\'' + ", phone='" + phone + '\''
				+ ", mobilephone='" + mobilePhone + '\'' + ", country='" + country + '\'' + ", married='" + married
				+ '\'' + ", annual='" + annual + '\'' + ", education='" + education + '\'' + ", occupation='"
				+ occupation + '\'' + ", type='" + type + '\'' + ", avatar='" + avatar + '\'' + ", address='" + address
				+ '\'' + ", mailPromotion=" + mailPromotion + '}';
	}

}
