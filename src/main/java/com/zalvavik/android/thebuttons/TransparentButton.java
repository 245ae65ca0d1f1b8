/*
 * Image view that ignores touches on fully transparent pixels. Every constructor enables the
 * drawing cache so onTouchEvent can sample the rendered bitmap at the touch point; if sampling
 * throws, such as on a null cache or a point outside the bitmap, the touch gets normal handling.
 */
package com.zalvavik.android.thebuttons;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class TransparentButton extends ImageView {
    public TransparentButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDrawingCacheEnabled(true);
    }

    public TransparentButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDrawingCacheEnabled(true);
    }

    public TransparentButton(Context context) {
        super(context);
        setDrawingCacheEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Bitmap bmp = getDrawingCache(true);
        try {
            // Touches on fully transparent pixels are ignored
            int pixel = bmp.getPixel((int) event.getX(), (int) event.getY());
            // Returning false leaves the touch unconsumed.
            return pixel != 0 && super.onTouchEvent(event);
        } catch (Exception e) {
            return super.onTouchEvent(event);
        }
    }
}
