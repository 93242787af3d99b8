// Stand-in for MPAndroidChart 2.x com.github.mikephil.charting.components.YAxis (library not served).
package com.github.mikephil.charting.components;

/**
 * Stores y-axis options; unset bounds stay NaN until the two getters resolve them against the data
 * range.
 */
public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    boolean startAtZero = true;
    boolean drawZeroLine;
    boolean drawTopYLabelEntry = true;
    float axisMaxValue = Float.NaN;
    float axisMinValue = Float.NaN;

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public void setDrawTopYLabelEntry(boolean enabled) {
        drawTopYLabelEntry = enabled;
    }

    public void setAxisMaxValue(float max) {
        axisMaxValue = max;
    }

    public void setAxisMinValue(float min) {
        axisMinValue = min;
    }

    /** The set bound, else the data's own (with 0 included while startAtZero is on). */
    public float getAxisMaximum(float dataMax) {
        return !Float.isNaN(axisMaxValue) ? axisMaxValue : (startAtZero ? Math.max(0f, dataMax) : dataMax);
    }

    public float getAxisMinimum(float dataMin) {
        return !Float.isNaN(axisMinValue) ? axisMinValue : (startAtZero ? Math.min(0f, dataMin) : dataMin);
    }
}
