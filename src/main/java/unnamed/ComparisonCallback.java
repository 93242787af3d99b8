/*
 * ApiCallback for a comparison request. Errors go to ErrorHandler with the activity as context. A
 * successful body is parsed into a compare result, which then opens the comparison screen.
 */
package unnamed;

import android.content.Intent;

import vn.elvefen.gongyi_member.activity.ComparisonActivity2;
import vn.elvefen.gongyi_member.activity.ExamComperisonActivity2;

public final class ComparisonCallback implements ApiCallback {
   final ComparisonActivity2 activity;

   public ComparisonCallback(ComparisonActivity2 activity) {
      this.activity = activity;
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
      ErrorHandler.showError(this.activity, errorCode, errorMessage);
    }

    @Override
    public final void onSuccess(String content) {
        ParserUtility.parseCompareResult(this.activity, content).toString();
        // The parsed result is stored on the activity first and then read back for the extra, so
        // the extra carries whatever the activity holds after this store.
        ComparisonActivity2.setExamState(this.activity, ParserUtility.parseCompareResult(this.activity, content));
        Intent intent = new Intent(this.activity, ExamComperisonActivity2.class);
        intent.putExtra("compare", ComparisonActivity2.getExamState(this.activity));
        this.activity.startActivity(intent);
    }
}
