/*
 * An action callback that, when performed, finishes the given HistoryExamActivity and so closes
 * that screen.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.HistoryExamActivity;

public final class HistoryExamFinishCallback implements ActionCallback {

    final HistoryExamActivity activity;

    public HistoryExamFinishCallback(HistoryExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void perform() {
        activity.finish();
    }
}
