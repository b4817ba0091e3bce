// Stand-in for the androidwm watermark library (not served here): collects the image and the text
// to stamp on it.
package com.watermark.androidwm;

import android.content.Context;
import android.graphics.Bitmap;

import com.watermark.androidwm.bean.WatermarkText;

public class WatermarkBuilder {
    private final Bitmap background;
    private WatermarkText text;

    private WatermarkBuilder(Bitmap background) {
        this.background = background;
    }

    public static WatermarkBuilder create(Context context, Bitmap background) {
        return new WatermarkBuilder(background);
    }

    public WatermarkBuilder loadWatermarkText(WatermarkText watermarkText) {
        text = watermarkText;
        return this;
    }

    /** Only one watermark, untiled, is drawn: the app always passes false. */
    public WatermarkBuilder setTileMode(boolean tileMode) {
        return this;
    }

    public Watermark getWatermark() {
        return new Watermark(background, text);
    }
}
