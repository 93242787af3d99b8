package unnamed;

import java.io.Serializable;

/**
 * Serializable entry of the member's share list: the shared person's avatar, email, id and name,
 * and the share's own id, member id, dates and type.
 */
public final class ShareListEntry implements Serializable {

    public String avatarUrl;
    public String created;
    public String sharedEmail;
    private String shareId;
    public String memberId;
    public String modified;
    public String name;
    public String sharedId;
    public boolean sharedType;
    public String firstName;
    public String lastName;

	/**
	 * Stores all eleven values as given, with no validation.
	 */
	public ShareListEntry(String avatarUrl, String created, String sharedEmail, String shareId, String memberId, String modified, String name, String sharedId, boolean sharedType, String firstName, String lastName) {
		this.avatarUrl = avatarUrl;
		this.created = created;
		this.sharedEmail = sharedEmail;
		this.shareId = shareId;
		this.memberId = memberId;
		this.modified = modified;
		this.name = name;
		this.sharedId = sharedId;
		this.sharedType = sharedType;
		this.firstName = firstName;
		this.lastName = lastName;
	}

	/**
	 * Result depends only on firstName and lastName.
	 */
	public final String getFullName() {
		return LocaleUtil.formatName(firstName, lastName);
	}
}
