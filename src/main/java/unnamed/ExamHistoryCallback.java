package unnamed;

import android.content.Intent;

import vn.elvefen.gongyi_member.activity.HistoryExamActivity;

/**
 * Callback implementation for opening exam's history screen.
 *
 */
final class ExamHistoryCallback implements ApiCallback {

    /**
     * The event initiator.
     */
    final ExamItemClickListener owner;

    /**
     * Constructs a new callback for exam's history opening event.
     *
     * @param src the event's initiator
     */
    ExamHistoryCallback(final ExamItemClickListener src) {
        this.owner = src;
    }

    @Override
    public final void onSuccess(final String data) {
        //open exam history screen
        final Intent intent = new Intent(owner.activity, HistoryExamActivity.class);
        // The response body is passed unparsed under fieldKey. The report screen is not finished,
        // so back returns to it.
        intent.putExtra(AppConfig.fieldKey, data);
        owner.activity.startActivity(intent);
    }

    @Override
    public final void onError(final int code, final String errorMessage) {
        ErrorHandler.showError(owner.activity, code, errorMessage);
    }

}
