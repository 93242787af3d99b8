package unnamed;

/**
 * One herb assessment suggested to the member: its name, creation date, dosage, duration,
 * precautions, total price and whether it is paid for.
 */
public class HerbSuggestion {
    public String title;
    public String subtitle;
    public String date;
    public String herbName;
    public String dosage;
    public String duration;
    public String precaution;
    public String total;
    public boolean payed;
}
