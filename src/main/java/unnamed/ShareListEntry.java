package unnamed;

import java.io.Serializable;

/**
 * Serializable record with subject, sender, dates and read state.
 */
public final class ShareListEntry implements Serializable {

    public String id;
    public String subject;
    public String sender;
    private String body;
    public String date;
    public String time;
    public String type;
    public String status;
    public boolean read;
    public String startDate;
    public String endDate;

	/**
	 * Stores all eleven values as given, with no validation.
	 */
	public ShareListEntry(String id, String subject, String sender, String body, String date, String time, String type, String status, boolean read, String startDate, String endDate) {
		this.id = id;
		this.subject = subject;
		this.sender = sender;
		this.body = body;
		this.date = date;
		this.time = time;
		this.type = type;
		this.status = status;
		this.read = read;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	/**
	 * Result depends only on startDate and endDate.
	 */
	public final String getDateRange() {
		return LocaleUtil.formatName(startDate, endDate);
	}
}
