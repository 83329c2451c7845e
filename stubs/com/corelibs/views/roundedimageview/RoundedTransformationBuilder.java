// Small working replacement for corelibs' (RoundedImageView) RoundedTransformationBuilder: a Picasso Transformation
// that rounds the corners of the bitmap, or cuts it to an oval.
package com.corelibs.views.roundedimageview;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class RoundedTransformationBuilder {
    private float cornerRadius;
    private boolean oval;

    public RoundedTransformationBuilder cornerRadius(float radius) {
        cornerRadius = radius;
        return this;
    }

    public RoundedTransformationBuilder oval(boolean oval) {
        this.oval = oval;
        return this;
    }

    /**
     * Only the radius, in bitmap pixels, and the oval flag shape the result. The library's builder
     * also offers a border and a scale type, which this stub lacks.
     */
    public Transformation build() {
        final float radius = cornerRadius;
        final boolean isOval = oval;
        return new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
                Canvas canvas = new Canvas(output);
                if (isOval) canvas.drawOval(rect, paint);
                else canvas.drawRoundRect(rect, radius, radius, paint);
                source.recycle();
                return output;
            }

            @Override
            public String key() {
                return "rounded(r=" + radius + ", oval=" + isOval + ")";
            }
        };
    }
}
