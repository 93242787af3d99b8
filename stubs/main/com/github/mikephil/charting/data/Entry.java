// Stand-in for the Entry of the customized MPAndroidChart 2.x fork the app used (library not served).
// The fork's entry also carries a date label and a flag that shows the marker's line/pointer part.
package com.github.mikephil.charting.data;

public class Entry {
    private final float val;
    private final int xIndex;
    private final String date;
    private final boolean marked;

    public Entry(float val, int xIndex, String date, boolean marked) {
        this.val = val;
        this.xIndex = xIndex;
        this.date = date;
        this.marked = marked;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }

    public String getDate() {
        return date;
    }

    public boolean isMarked() {
        return marked;
    }
}
