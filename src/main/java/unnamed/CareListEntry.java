/*
 * Plain record of one care list entry, filled only by its constructor. The public fields carry the
 * names, emails, avatar URL, member id and shared flag, while the private ones have no accessor in
 * this class.
 */
package unnamed;

public final class CareListEntry {

    public String firstName;
    /**
     * shareId and sharedId are separate fields, each set from the constructor parameter of the
     * same name.
     */
    private String shareId;
    public String sharedEmail;
    public String avatarUrl;
    public String email;
    public String lastName;
    /**
     * sharedType is a boolean apart from the boolean shared, and both are taken as constructor
     * arguments.
     */
    private boolean sharedType;
    private String  sharedId;
    private String  modified;
    public boolean shared;
    private String  created;
    public String memberId;
    private String description;
    private String name;

    /**
     * Fourteen arguments, mostly Strings, in an order that differs from the fields. firstName and lastName
     * come last, so swapping two arguments compiles silently.
     */
    public CareListEntry(String avatarUrl, String  created, String description, String email,
                         String sharedEmail, String shareId, String sharedId, boolean shared, String memberId,
                         String modified, boolean sharedType, String name, String firstName, String lastName)
    {

        this.avatarUrl  = avatarUrl;
        this.created = created;
        this.description    = description;
        this.email     = email;
        this.sharedEmail     = sharedEmail;
        this.shareId   = shareId;
        this.sharedId      = sharedId;
        this.shared    = shared;
        this.memberId = memberId;
        this.modified   = modified;
        this.sharedType  = sharedType;
        this.name = name;
        this.firstName = firstName;
        this.lastName = lastName;
    }
}
