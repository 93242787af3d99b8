/*
 * A one-shot layout listener that, once a doctor row's subtitle has a height, sets its maximum
 * lines to the number of whole lines that fit. For example, a height of 100 px with a line height
 * of 30 px gives 3.
 */
package unnamed;

import android.view.ViewTreeObserver;

final class ItemMaxLinesLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final DoctorListAdapter adapter;
    final ViewHolder holder;

    ItemMaxLinesLayoutListener(DoctorListAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        int linesCount = holder.subtitleView.getHeight()
                / holder.subtitleView.getLineHeight();
        holder.subtitleView.setMaxLines(linesCount);

        // Removing itself stops it from running again on every later layout.
        holder.subtitleView.getViewTreeObserver().removeGlobalOnLayoutListener(
                this);
    }
}
