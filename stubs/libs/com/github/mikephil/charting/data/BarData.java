/*
 * Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting), which no registry here serves.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.Arrays;
import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        this.barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /**
     * Puts entry i of every set side by side in group i, starting at fromX: each bar takes
     * barWidth + barSpace and each group adds groupSpace after its bars.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = getDataSetCount();
        if (sets < 2) {
            throw new RuntimeException("BarData needs to hold at least 2 BarDataSets to allow grouping.");
        }
        float slot = barWidth + barSpace;
        float groupWidth = sets * slot + groupSpace;
        for (int j = 0; j < sets; j++) {
            IBarDataSet set = getDataSetByIndex(j);
            for (int i = 0; i < set.getEntryCount(); i++) {
                // Bars start right at fromX here; MPAndroidChart first leaves half of groupSpace,
                // so its bars sit groupSpace/2 further right.
                set.getEntryForIndex(i).setX(fromX + i * groupWidth + j * slot + slot / 2f);
            }
        }
    }
}
