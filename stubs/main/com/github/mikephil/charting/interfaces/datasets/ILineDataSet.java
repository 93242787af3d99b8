// Stand-in for MPAndroidChart 2.x com.github.mikephil.charting.interfaces.datasets.ILineDataSet
// (library not served): what the stand-in LineChart reads to draw a line.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor();

    float getLineWidth();

}
