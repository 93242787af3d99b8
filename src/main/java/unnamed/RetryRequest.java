/*
 * Retry action that replays ApiRequests.sendRequest with the captured method, url, params, request
 * name, callback and dialog flag. The params map is the same object the first attempt used, so
 * changes made to it afterwards show up in the replay.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

final class RetryRequest implements RetryAction {
    final Context context;
    final int method;
    final String url;
    final Map params;
    final String requestName;
    final ApiCallback callback;
    final boolean showDialog;

    RetryRequest(Context context, int method, String url, Map params,
                 String requestName, ApiCallback callback, boolean showDialog) {
        this.context = context;
        this.method = method;
        this.url = url;
        this.params = params;
        this.requestName = requestName;
        this.callback = callback;
        this.showDialog = showDialog;
    }

    @Override
    public final void onRetry() {
        ApiRequests.sendRequest(this.context, this.method, this.url, this.params,
                this.requestName, this.callback, this.showDialog);
    }
}
