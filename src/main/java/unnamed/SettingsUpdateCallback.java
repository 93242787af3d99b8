/*
 * Receives the server's reply to the finish-update-setting request sent by AppSettingsCallback;
 * neither success nor failure changes any state or shows anything to the user.
 */
package unnamed;

final class SettingsUpdateCallback
        implements ApiCallback {
    SettingsUpdateCallback(AppSettingsCallback paramAppSettingsCallback) {
        this.parent = paramAppSettingsCallback;
    }

    public final void onError(int paramInt, String paramString) {
    }

    public final void onSuccess(String paramString) {
        new StringBuilder("GET finishUpdateSetting: ").append(paramString.toString());
    }

    final AppSettingsCallback parent;
}
