// Stand-in for the LineChart of the customized MPAndroidChart 2.x fork the app used (library not served).
// A plain stand-in for a renderer: it draws each data set as a line, and on touch shows the marker view (and the
// fork's pointer marker) for the touched x index. Grid, labels, description, dragging and zooming are not drawn or done.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private boolean touchEnabled = true;
    private MarkerView markerView;
    private MarkerView markerViewPointer;
    private boolean hasMarkerViewPointer;
    private Highlight highlight;
    private float yMin;
    private float yMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDescription(String desc) {
    }

    /**
     * The text is ignored here, and a chart without data draws nothing, while MPAndroidChart shows
     * this text under its no-data message.
     */
    public void setNoDataTextDescription(String text) {
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setMarkerView(MarkerView v) {
        markerView = v;
    }

    public void setMarkerViewPointer(MarkerView v) {
        markerViewPointer = v;
    }

    public void setHasMarkerViewPointer(boolean enabled) {
        hasMarkerViewPointer = enabled;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        notifyDataSetChanged();
    }

    /** Recomputes the value range from the data and the left axis bounds. */
    public void notifyDataSetChanged() {
        if (data == null) {
            return;
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getVal());
                max = Math.max(max, set.getEntryForIndex(i).getVal());
            }
        }
        if (min > max) {
            min = 0f;
            max = 0f;
        }
        yMin = axisLeft.getAxisMinimum(min);
        yMax = axisLeft.getAxisMaximum(max);
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
    }

    /**
     * Positions here span the whole view with no room kept for axes or labels, unlike
     * MPAndroidChart, which maps values into its content area through a transformer.
     */
    private float xPos(int xIndex) {
        int count = data.getXVals().size();
        return count > 1 ? xIndex * getWidth() / (float) (count - 1) : getWidth() / 2f;
    }

    private float yPos(float val) {
        return getHeight() - (val - yMin) / (yMax - yMin) * getHeight();
    }

    /** A plain rendering: each data set as a line through its entries, and the markers of a touched entry. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry prev = set.getEntryForIndex(i - 1);
                Entry e = set.getEntryForIndex(i);
                canvas.drawLine(xPos(prev.getXIndex()), yPos(prev.getVal()), xPos(e.getXIndex()), yPos(e.getVal()), paint);
            }
        }
        if (highlight != null) {
            ILineDataSet set = data.getDataSets().get(highlight.getDataSetIndex());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getXIndex() == highlight.getXIndex()) {
                    drawMarker(canvas, markerView, e, xPos(e.getXIndex()), yPos(e.getVal()));
                    if (hasMarkerViewPointer) {
                        drawMarker(canvas, markerViewPointer, e, xPos(e.getXIndex()), yPos(e.getVal()));
                    }
                }
            }
        }
    }

    private void drawMarker(Canvas canvas, MarkerView marker, Entry e, float x, float y) {
        if (marker == null) {
            return;
        }
        marker.refreshContent(e, highlight);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        marker.measure(unspecified, unspecified);
        marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
        marker.draw(canvas, x, y);
    }

    /** A touch highlights the x index under the finger, in the last data set that has an entry there. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getXVals().isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            int count = data.getXVals().size();
            int xIndex = Math.round(event.getX() / Math.max(1f, getWidth()) * (count - 1));
            xIndex = Math.max(0, Math.min(count - 1, xIndex));
            highlight = null;
            // MPAndroidChart picks the data set whose value lies closest to the touch's y
            // position, while this stub takes the last data set with an entry at the x index,
            // whatever the y.
            for (int s = data.getDataSets().size() - 1; s >= 0 && highlight == null; s--) {
                ILineDataSet set = data.getDataSets().get(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    if (set.getEntryForIndex(i).getXIndex() == xIndex) {
                        highlight = new Highlight(xIndex, s);
                    }
                }
            }
            invalidate();
        }
        return true;
    }
}
