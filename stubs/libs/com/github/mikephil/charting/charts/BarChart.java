/*
 * Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting), which no registry here serves.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean fitBars;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFitBars(boolean enabled) {
        this.fitBars = enabled;
    }

    public boolean isFitBars() {
        return fitBars;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return drawValueAboveBar;
    }

    /** See BarData.groupBars; the chart must have data. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (getData() == null) {
            throw new RuntimeException("You need to set data for the chart before grouping bars.");
        }
        getData().groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }
}
