// Stand-in for MPAndroidChart 2.x com.github.mikephil.charting.components.Legend (library not served).
// The stand-in chart draws no legend; it is kept for getLegend().setEnabled(...).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
