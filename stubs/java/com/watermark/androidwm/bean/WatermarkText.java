// Stand-in for the androidwm watermark library (not served here): the text of a watermark and how
// it looks; positions are fractions of the image's width and height.
package com.watermark.androidwm.bean;

public class WatermarkText {
    public final String text;
    public double positionX;
    public double positionY;
    public int textAlpha = 255;
    public double textSize = 20;
    public int textColor;
    public int backgroundColor;

    public WatermarkText(String text) {
        this.text = text;
    }

    public WatermarkText setPositionX(double x) {
        positionX = x;
        return this;
    }

    public WatermarkText setPositionY(double y) {
        positionY = y;
        return this;
    }

    public WatermarkText setTextAlpha(int alpha) {
        textAlpha = alpha;
        return this;
    }

    public WatermarkText setTextSize(double size) {
        textSize = size;
        return this;
    }

    public WatermarkText setTextColor(int color) {
        textColor = color;
        return this;
    }

    public WatermarkText setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }
}
