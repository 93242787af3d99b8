package unnamed;

/**
 * Told by RecordPopupWindow when a recording has ended and its file can be sent.
 */
public interface RecordListener {
	void onRecordFinished();
}
