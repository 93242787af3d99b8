// Stand-in for the LineChart of the customized MPAndroidChart 2.x fork the app used (library not served).
// A plain renderer: it draws the data sets as lines with circles over the left axis and the x axis,
// and on touch shows the marker view (and the fork's pointer marker) for the touched x index.
// Dragging and zooming are not done; their switches are only kept.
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

import java.util.List;

public class LineChart extends View {
    private static final int Y_LABEL_COUNT = 6;

    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String description = "Description";
    private String noDataTextDescription;
    private boolean drawGridBackground = true;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private MarkerView markerView;
    private MarkerView markerViewPointer;
    private boolean hasMarkerViewPointer;
    private Highlight highlight;
    private float yMin;
    private float yMax;
    private float contentLeft;
    private float contentRight;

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
        drawGridBackground = enabled;
    }

    public void setDescription(String desc) {
        description = desc;
    }

    public void setNoDataTextDescription(String text) {
        noDataTextDescription = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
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

    private float xPos(int xIndex) {
        int count = data.getXVals().size();
        return count > 1 ? contentLeft + xIndex * (contentRight - contentLeft) / (count - 1) : (contentLeft + contentRight) / 2;
    }

    private static float yPos(float val, float min, float max, float top, float bottom) {
        return bottom - (val - min) / (max - min) * (bottom - top);
    }

    private static String label(float val) {
        return val == (int) val ? String.valueOf((int) val) : String.format("%.1f", val);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pad = 8f * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        if (data == null) {
            paint.setColor(0xFF000000);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(axisLeft.getTextSize());
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            if (noDataTextDescription != null) {
                canvas.drawText(noDataTextDescription, getWidth() / 2f, getHeight() / 2f + paint.getTextSize() * 1.5f, paint);
            }
            return;
        }
        boolean yLabels = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled();
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        paint.setTextSize(axisLeft.getTextSize());
        contentLeft = pad + (yLabels && axisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART
                ? Math.max(paint.measureText(label(yMax)), paint.measureText(label(yMin))) + pad : 0f);
        contentRight = getWidth() - pad;
        paint.setTextSize(xAxis.getTextSize());
        float xLabelSpace = xLabels ? paint.getTextSize() + pad : 0f;
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float top = pad + (xBottom ? 0f : xLabelSpace);
        float bottom = getHeight() - pad - (xBottom ? xLabelSpace : 0f);

        if (drawGridBackground) {
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(contentLeft, top, contentRight, bottom, paint);
        }
        List<String> xVals = data.getXVals();
        // Grid lines and labels of both axes.
        paint.setStrokeWidth(1f);
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            float val = yMin + (yMax - yMin) * i / (Y_LABEL_COUNT - 1);
            float y = yPos(val, yMin, yMax, top, bottom);
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                canvas.drawLine(contentLeft, y, contentRight, y, paint);
            }
            if (yLabels && (i < Y_LABEL_COUNT - 1 || axisLeft.isDrawTopYLabelEntryEnabled())) {
                paint.setColor(axisLeft.getTextColor());
                paint.setTextSize(axisLeft.getTextSize());
                boolean outside = axisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
                paint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(label(val), outside ? contentLeft - pad / 2 : contentLeft + pad / 2, y + paint.getTextSize() / 3, paint);
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawZeroLineEnabled() && yMin < 0f && yMax > 0f) {
            paint.setColor(axisLeft.getAxisLineColor());
            float y = yPos(0f, yMin, yMax, top, bottom);
            canvas.drawLine(contentLeft, y, contentRight, y, paint);
        }
        paint.setTextSize(xAxis.getTextSize());
        for (int i = 0; i < xVals.size(); i += xAxis.getSpaceBetweenLabels() + 1) {
            float x = xPos(i);
            if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(x, top, x, bottom, paint);
            }
            if (xLabels) {
                float half = paint.measureText(xVals.get(i)) / 2;
                if (xAxis.isAvoidFirstLastClippingEnabled()) {
                    x = Math.max(half, Math.min(getWidth() - half, x));
                }
                paint.setColor(xAxis.getTextColor());
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(xVals.get(i), x, xBottom ? bottom + pad / 2 + paint.getTextSize() : top - pad / 2, paint);
            }
        }
        // Axis lines.
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            paint.setStrokeWidth(axisLeft.getAxisLineWidth());
            canvas.drawLine(contentLeft, top, contentLeft, bottom, paint);
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(xAxis.getAxisLineWidth());
            float y = xBottom ? bottom : top;
            canvas.drawLine(contentLeft, y, contentRight, y, paint);
        }
        // The data sets, in order: each joins its entries and puts a circle on every entry.
        for (ILineDataSet set : data.getDataSets()) {
            paint.setStrokeWidth(set.getLineWidth());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xPos(e.getXIndex());
                float y = yPos(e.getVal(), yMin, yMax, top, bottom);
                if (i > 0) {
                    Entry prev = set.getEntryForIndex(i - 1);
                    paint.setColor(set.getColor());
                    canvas.drawLine(xPos(prev.getXIndex()), yPos(prev.getVal(), yMin, yMax, top, bottom), x, y, paint);
                }
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, set.getCircleRadius(), paint);
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, set.getCircleRadius() / 2, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getColor());
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(label(e.getVal()), x, y - set.getCircleRadius() - pad / 2, paint);
                }
            }
        }
        if (description != null && description.length() > 0) {
            paint.setColor(0xFF000000);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - pad, getHeight() - pad, paint);
        }
        if (highlight != null) {
            Entry e = null;
            ILineDataSet set = data.getDataSets().get(highlight.getDataSetIndex());
            for (int i = 0; i < set.getEntryCount(); i++) {
                if (set.getEntryForIndex(i).getXIndex() == highlight.getXIndex()) {
                    e = set.getEntryForIndex(i);
                }
            }
            float x = xPos(highlight.getXIndex());
            float y = yPos(e.getVal(), yMin, yMax, top, bottom);
            if (set.isDrawHighlightIndicatorsEnabled()) {
                paint.setColor(set.getColor());
                paint.setStrokeWidth(1f);
                canvas.drawLine(x, top, x, bottom, paint);
                canvas.drawLine(contentLeft, y, contentRight, y, paint);
            }
            drawMarker(canvas, markerView, e, x, y);
            if (hasMarkerViewPointer) {
                drawMarker(canvas, markerViewPointer, e, x, y);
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
            float width = Math.max(1f, contentRight - contentLeft);
            int xIndex = Math.round((event.getX() - contentLeft) / width * (count - 1));
            xIndex = Math.max(0, Math.min(count - 1, xIndex));
            highlight = null;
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
