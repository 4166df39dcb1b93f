// Stand-in for MPAndroidChart 3.0.x: one value (x, y) with an optional icon and data object.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {
    private float mX, mY;
    private Drawable mIcon;
    private Object mData;

    public Entry(float x, float y) { mX = x; mY = y; }
    public Entry(float x, float y, Drawable icon) { this(x, y); mIcon = icon; }
    public Entry(float x, float y, Object data) { this(x, y); mData = data; }

    public float getX() { return mX; }
    public void setX(float x) { mX = x; }
    public float getY() { return mY; }
    public void setY(float y) { mY = y; }
    public Drawable getIcon() { return mIcon; }
    public void setIcon(Drawable icon) { mIcon = icon; }
    public Object getData() { return mData; }
}
