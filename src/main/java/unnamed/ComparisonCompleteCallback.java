/*
 * Action callback that, when performed, asks the comparison activity to close its screen. It keeps
 * only the activity reference and no other state.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.ComparisonActivity2;

public final class ComparisonCompleteCallback implements ActionCallback {

    final ComparisonActivity2 activity;

    public ComparisonCompleteCallback(ComparisonActivity2 comparisonactivity2)
    {
        super();
        activity = comparisonactivity2;
    }

    @Override
    public final void perform()
    {
        ComparisonActivity2.closeScreen(activity);
    }
}
