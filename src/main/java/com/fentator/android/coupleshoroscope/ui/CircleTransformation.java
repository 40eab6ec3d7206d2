package com.fentator.android.coupleshoroscope.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that crops the image to a circle, optionally with a white border.
 */
public class CircleTransformation implements Transformation {

    private final boolean mBorder;

    public CircleTransformation(boolean border) {
        mBorder = border;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawOval(new RectF(0, 0, size, size), paint);
        if (mBorder) {
            float stroke = size / 20f;
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(Color.WHITE);
            canvas.drawOval(new RectF(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2), paint);
        }
        if (source != output) {
            source.recycle();
        }
        return output;
    }

    @Override
    public String key() {
        return "circle(border=" + mBorder + ")";
    }
}
