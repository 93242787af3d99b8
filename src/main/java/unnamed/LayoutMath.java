/*
 * Turns two laid-out child views of a RecyclerView (anchorView and fixedView) into scroll extent,
 * offset and range numbers. It uses their adapter positions from the LayoutManager and their
 * decorated edges from an OrientationHelper. Each method returns 0 when the layout has no
 * children, the state has no items, or either view is null. With isReversed false the numbers are
 * counted in items. With isReversed true they are counted in pixels, using the average item size
 * across the two views. The class keeps no state, so every input comes in with each call.
 */
package unnamed;

import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class LayoutMath {
    public static int getScrollExtent(RecyclerView.State layoutState, OrientationHelper layoutHelper, View anchorView, 
        View fixedView, RecyclerView.LayoutManager layoutManager, boolean isReversed) {
        if (layoutManager.getChildCount() == 0 || layoutState.getItemCount() == 0 || anchorView == null || fixedView == null) {
            return 0;
        }

        if (!isReversed) {
            // Counts the items from anchor to fixed view, both included, in either order:
            // positions 3 and 7 give |3-7|+1 = 5.
            return Math.abs(layoutManager.getPosition(anchorView) - layoutManager.getPosition(fixedView)) + 1;
        }
        
        // Pixel distance from the anchor's decorated start to the fixed view's decorated end,
        // capped at the helper's total space.
        int extnt = layoutHelper.getDecoratedEnd(fixedView) - layoutHelper.getDecoratedStart(anchorView);
        return Math.min(layoutHelper.getTotalSpace(), extnt);
    }

    public static int getScrollOffset(RecyclerView.State layoutState, OrientationHelper layoutHelper, View anchorView, 
        View fixedView, RecyclerView.LayoutManager layoutManager, boolean isReversed, boolean isPending) {
        if (layoutManager.getChildCount() == 0 || layoutState.getItemCount() == 0 || anchorView == null || fixedView == null) {
            return 0;
        }

        int fd             = Math.min(layoutManager.getPosition(anchorView), layoutManager.getPosition(fixedView));
        int ld             = Math.max(layoutManager.getPosition(anchorView), layoutManager.getPosition(fixedView));
        int itemCount      = layoutState.getItemCount();
        // When not pending, the offset is the number of items before the first of the two views.
        // When pending, it is the number after the last one: 20 items with ld = 7 give 20-7-1 =
        // 12. Both are clamped at 0.
        int scrlOffst = !isPending ? Math.max(0, fd) : Math.max(0, itemCount - ld - 1);
        
        if (isReversed) {
            int extnt     = Math.abs(layoutHelper.getDecoratedEnd(fixedView) - layoutHelper.getDecoratedStart(anchorView));
            int span      = Math.abs(layoutManager.getPosition(anchorView) - layoutManager.getPosition(fixedView)) + 1;
            // Average pixels per item over the two views: 500 px across 5 items gives 100.
            float avgDsct = (float) extnt / span;
            // Converts the item offset to pixels and adds how far the anchor's start lies before
            // the start padding. With 3 items at 100 px and the anchor 40 px above the padding,
            // the result is round(300 + 40) = 340.
            scrlOffst     = Math.round(scrlOffst * avgDsct + (layoutHelper.getStartAfterPadding() - layoutHelper.getDecoratedStart(anchorView)));
        }

        return scrlOffst;
    }

    public static int getScrollCount(RecyclerView.State layoutState, OrientationHelper layoutHelper, View anchorView, 
        View fixedView, RecyclerView.LayoutManager layoutManager, boolean isReversed) {
        if (layoutManager.getChildCount() == 0 || layoutState.getItemCount() == 0 || anchorView == null || fixedView == null) {
            return 0;
        }

        if (!isReversed) {
            return layoutState.getItemCount();
        }

        int extnt = layoutHelper.getDecoratedEnd(fixedView) - layoutHelper.getDecoratedStart(anchorView);
        int span  = Math.abs(layoutManager.getPosition(anchorView) - layoutManager.getPosition(fixedView)) + 1;
        // Estimated full content size in pixels: 500 px over 5 items with 20 items gives 500/5*20
        // = 2000. The cast truncates any fraction.
        return (int) ((float) extnt / span * layoutState.getItemCount());
    }
}
