/*
 * Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting), which no registry here serves.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends Chart<PieData> {
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private Typeface centerTextTypeface;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    /**
     * The size is kept as given, unlike the library, which converts this value from dp to pixels
     * for its text paint.
     */
    public void setCenterTextSize(float size) {
        this.centerTextSize = size;
    }

    public float getCenterTextSize() {
        return centerTextSize;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        this.centerTextTypeface = typeface;
    }

    public Typeface getCenterTextTypeface() {
        return centerTextTypeface;
    }
}
