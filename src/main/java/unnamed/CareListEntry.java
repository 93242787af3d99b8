package unnamed;

public final class CareListEntry {

    public String token;
    private String address;
    public String phone;
    public String fullName;
    public String email;
    public String role;
    private boolean verified;
    private String  city;
    private String  zipCode;
    public boolean active;
    private String  birthDate;
    public String avatarUrl;
    private String gender;
    private String nationality;

    /**
     * Fourteen arguments, mostly Strings, in an order that differs from the fields. Token and role
     * come last, so swapping two arguments compiles silently.
     */
    public CareListEntry(String fullName, String  birthDate, String gender, String email,
                         String phone, String address, String city, boolean active, String avatarUrl,
                         String zipCode, boolean verified, String nationality, String token, String role)
    {

        this.fullName  = fullName;
        this.birthDate = birthDate;
        this.gender    = gender;
        this.email     = email;
        this.phone     = phone;
        this.address   = address;
        this.city      = city;
        this.active    = active;
        this.avatarUrl = avatarUrl;
        this.zipCode   = zipCode;
        this.verified  = verified;
        this.nationality = nationality;
        this.token = token;
        this.role = role;
    }
}
