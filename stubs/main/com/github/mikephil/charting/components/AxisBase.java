// Stand-in for MPAndroidChart 2.x com.github.mikephil.charting.components.AxisBase (library not served).
package com.github.mikephil.charting.components;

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

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    /** The width is given in dp and kept in pixels. */
    public void setAxisLineWidth(float width) {
        axisLineWidth = width * android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }
}
