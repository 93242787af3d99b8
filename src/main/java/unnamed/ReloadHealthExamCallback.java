package unnamed;

import vn.elvefen.gongyi_member.activity.NewHealthExamActivity2;

public final class ReloadHealthExamCallback implements ActionListener {
    public ReloadHealthExamCallback(NewHealthExamActivity2 paramNewHealthExamActivity2) {
        this.activity = paramNewHealthExamActivity2;
    }

    /**
     * The left top-bar icon leaves the screen through navigateBack; nothing is resent.
     */
    public final void onAction() {
        activity.navigateBack();
    }

    final NewHealthExamActivity2 activity;
}
