/*
 * Pairs an ImageView with a String; both public fields start null.
 */
package com.quaviren.tpsadmin.models;

import android.widget.ImageView;

public class DrawerModel {

    public ImageView drawerIcon;
    public String drawerTxt;

}
