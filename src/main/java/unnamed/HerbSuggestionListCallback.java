package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the herb suggestion screen with the member's suggestions, the answer of list_suggestion.json as its
 * "list_suggestion" extra.
 */
public final class HerbSuggestionListCallback implements ApiCallback {
    final Activity activity;
    final Intent intent;

    public HerbSuggestionListCallback(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onError(int code, String message) {
        ErrorHandler.showError(this.activity, code, message);
    }

    @Override
    public final void onSuccess(String response) {
        this.activity.startActivity(this.intent.putExtra("list_suggestion", response));
    }
}
