/*
 * ApiCallback for loading health reports. Errors go to ErrorHandler. A successful body is parsed
 * into report groups and stored on the activity, and then the activity builds its views.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.DetailHealthReportActivity;

public final class HealthReportLoadCallback implements ApiCallback {
   final DetailHealthReportActivity activity;

   public HealthReportLoadCallback(DetailHealthReportActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        ErrorHandler.showError(this.activity, errorCode, errorMessage);
    }

    @Override
    public final void onSuccess(String content) {
        DetailHealthReportActivity.setReportGroups(this.activity, ParserUtility.parseExamReports(this.activity, content));
        (new StringBuilder("arrAllExamReport.size: ")).append(DetailHealthReportActivity.getReportGroups(this.activity).size());
        // This runs after the store, so the groups are already set when view setup starts.
        DetailHealthReportActivity.runSetupViews(this.activity);
    }
}
