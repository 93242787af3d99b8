/*
 * Adapter callback that rechecks the dialog's select-all state whenever a setting changes.
 */
package unnamed;

final class SettingsChangeCallback implements SettingChangeListener {
    final SettingsDialog dialog;

    SettingsChangeCallback(SettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSettingsChanged() {
        dialog.refreshSelectAll();
    }
}
