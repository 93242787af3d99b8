// Stand-in for MPAndroidChart 2.x com.github.mikephil.charting.components.AxisBase (library not served).
package com.github.mikephil.charting.components;

/**
 * Stores axis options in fields; the line width setter converts dp to pixels by the system
 * density.
 */
public abstract class AxisBase extends ComponentBase {
    boolean drawGridLines = true;
    boolean drawAxisLine = true;
    boolean drawLabels = true;
    int gridColor = 0xFFA0A0A0;
    int axisLineColor = 0xFFA0A0A0;
    float axisLineWidth = 1f;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    /** The width is given in dp and kept in pixels. */
    public void setAxisLineWidth(float width) {
        axisLineWidth = width * android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

}
