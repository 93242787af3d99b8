/*
 * Handles the reply to the history request made by HealthReportItemClickListener, reaching the
 * activity through that owner. On success it passes the raw response text under AppConfig.fieldKey
 * to HistoryExamActivity; on error it calls ErrorHandler.
 */
package unnamed;

import android.content.Intent;

import vn.elvefen.gongyi_member.activity.HistoryExamActivity;

final class HistoryExamCallback implements ApiCallback {
   final HealthReportItemClickListener owner;

   HistoryExamCallback(HealthReportItemClickListener owner) {
      this.owner = owner;
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        ErrorHandler.showError(this.owner.activity, errorCode, errorMessage);
    }

    @Override
    public final void onSuccess(String content) {
        Intent intent = new Intent(this.owner.activity, HistoryExamActivity.class);
        intent.putExtra(AppConfig.fieldKey, content);
        this.owner.activity.startActivity(intent);
    }
}
