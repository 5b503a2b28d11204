/*
 * Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting), which no registry here serves.
 * Only named by IValueFormatter; it holds nothing here.
 */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
