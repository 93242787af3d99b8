// Stand-in for MPAndroidChart 2.x com.github.mikephil.charting.components.ComponentBase (library not served).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    boolean enabled = true;
    float textSize = 10f;
    int textColor = 0xFF000000;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Size in pixels, as the caller passes a dimension. */
    public void setTextSize(float size) {
        textSize = size;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

}
