// Stand-in for the androidwm watermark library (not served here): draws the text, in its size,
// colour and alpha over its background box, onto a copy of the image.
package com.watermark.androidwm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.watermark.androidwm.bean.WatermarkText;

public class Watermark {
    private final Bitmap output;

    Watermark(Bitmap background, WatermarkText text) {
        output = background.copy(Bitmap.Config.ARGB_8888, true);
        if (text == null) {
            return;
        }
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize((float) text.textSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float x = (float) (text.positionX * output.getWidth());
        float top = (float) (text.positionY * output.getHeight());
        Paint box = new Paint();
        box.setColor(text.backgroundColor);
        box.setAlpha(text.textAlpha);
        canvas.drawRect(x, top, x + Math.max(paint.measureText(text.text), 1f),
                top + metrics.descent - metrics.ascent, box);
        paint.setColor(text.textColor);
        paint.setAlpha(text.textAlpha);
        canvas.drawText(text.text, x, top - metrics.ascent, paint);
    }

    public void setToImageView(ImageView imageView) {
        imageView.setImageBitmap(output);
    }

    public Bitmap getOutputImage() {
        return output;
    }
}
