/*
 * A Picasso transformation that paints the source bitmap as an oval filling its bounds, which is a
 * circle for square input. When asked, it also overlays a light band across the bottom quarter
 * holding a text label and an icon. The returned bitmap is always a new one, so the source is
 * recycled as Picasso's Transformation contract requires.
 */
package com.fentator.android.coupleshoroscope.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;

import com.fentator.android.coupleshoroscope.R;
import com.squareup.picasso.Transformation;

public class CircleBtnTransformation implements Transformation {

    private Context mContext;
    private boolean mShowButton;

    public CircleBtnTransformation(Context context, boolean showButton) {
        mContext = context;
        mShowButton = showButton;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        // With the CLAMP shader, drawing the oval fills it with the source pixels.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP,Shader.TileMode.CLAMP));
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        RectF rectF = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawOval(rectF, paint);//draw circle

        if (mShowButton) {
            paint.setShader(null);
            // SRC_ATOP keeps the band only where the oval already has pixels, so the band follows
            // the circle's curve instead of painting the transparent corners.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            paint.setColor(0xFFDFDFDF);
            // Example: a 200x200 source gives a 50-pixel band starting at y=150.
            int rectHeight = source.getHeight()/4;
            int rectTop = source.getHeight() - rectHeight;
            canvas.drawRect(0, rectTop, source.getWidth(), source.getHeight(), paint);
            paint.setXfermode(null);
            paint.setColor(mContext.getResources().getColor(R.color.gray));
            float size = mContext.getResources().getDimension(R.dimen.text_medium);
            paint.setTextSize(size);
            String text = mContext.getString(R.string.change);
            // Takes the vertical centre of the band and adds a quarter of the text size. With text
            // size 16 in the example above, y is 179, and the text baseline ends up at 177 after
            // the size/8 shift.
            float y = rectTop + rectHeight/2 + size / 4;
            float textWidth = paint.measureText(text);
            float x = (source.getWidth() / 2) - (textWidth / 4);
            canvas.drawText(text, x, y - size / 8, paint);
            float padding = mContext.getResources().getDimension(R.dimen.padding_tiny);
            // The icon sits left of the label, separated by the padding, with its top at y minus
            // the text size.
            Bitmap btnImg = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_change_photo);
            canvas.drawBitmap(btnImg, x - btnImg.getWidth() - padding, y - size, paint);
        }

        if (source != output) {
            source.recycle();
        }

        return output;
    }

    /**
     * Includes the flag so Picasso caches results with and without the band separately.
     */
    @Override
    public String key() {
        return "circle(button=" + mShowButton + ")";
    }

}
