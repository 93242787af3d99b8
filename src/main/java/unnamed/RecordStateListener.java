/*
 * Callback interface for recorder state changes and error codes; RecordPopupWindow implements it.
 */
package unnamed;

public interface RecordStateListener {

	void onStateChanged(int newState);

	void onRecordError(int errorType);

}
