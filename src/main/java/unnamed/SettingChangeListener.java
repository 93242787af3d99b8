/*
 * Callback run by SettingCheckedListener after a setting's selected flag is stored.
 */
package unnamed;

public interface SettingChangeListener {
	void onSettingsChanged();
}
