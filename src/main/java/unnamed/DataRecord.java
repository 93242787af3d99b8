/*
 * Plain data record; Gson maps the JSON key avatar onto avatarUrl.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class DataRecord {
	public String name;
	public String email;
	public boolean flag;
	@SerializedName("avatar")
	public String avatarUrl;
	public String extra2;
}
