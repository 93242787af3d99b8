/*
 * A one-shot layout listener for HeathyTubeActivity that limits the headline view to the whole
 * lines fitting its laid-out height, then unregisters itself.
 */
package unnamed;

import android.view.ViewTreeObserver;

import vn.elvefen.gongyi_member.activity.HeathyTubeActivity;

public final class MaxLinesLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final HeathyTubeActivity activity;

    public MaxLinesLayoutListener(HeathyTubeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Integer division drops a partial line: a view 95 px tall with 20 px lines gives 4.
        int linesCount = HeathyTubeActivity.getHeadlineView(activity).getHeight()
                / HeathyTubeActivity.getHeadlineView(activity).getLineHeight();
        HeathyTubeActivity.getHeadlineView(activity).setMaxLines(linesCount);

        HeathyTubeActivity.getHeadlineView(activity).getViewTreeObserver()
                .removeGlobalOnLayoutListener(this);
    }
}
