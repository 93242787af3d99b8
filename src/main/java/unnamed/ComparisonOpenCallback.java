/*
 * Receives the examination list fetched by ExamReportCompareAction and opens the comparison screen
 * with it. The owner gives access to the report activity, which starts that screen or shows the
 * error.
 */
package unnamed;

import android.content.Intent;

import vn.elvefen.gongyi_member.activity.ComparisonActivity2;
import vn.elvefen.gongyi_member.activity.ExamReportActivity2;

/**
 * Callback implementation for opening comparison activity.
 *
 */
final class ComparisonOpenCallback implements ApiCallback {

    /**
     * Callback initiator.
     */
    final ExamReportCompareAction owner;

    /**
     * Constructs a new callback.
     *
     * @param src the event initiator
     */
    ComparisonOpenCallback(final ExamReportCompareAction src) {
        this.owner = src;
    }

    @Override
    public final void onSuccess(final String data) {
        final Intent i = new Intent(owner.activity, ComparisonActivity2.class);
        // The raw response string is passed on unparsed, so ComparisonActivity2 must read it under
        // the same AppConfig key.
        i.putExtra(AppConfig.comparisonJsonKey, data);
        String tag = ExamReportActivity2.TAG;
        owner.activity.startActivity(i);
    }

    @Override
    public final void onError(final int code, final String errorMessage) {
        ErrorHandler.showError(owner.activity, code, errorMessage);
    }

}
