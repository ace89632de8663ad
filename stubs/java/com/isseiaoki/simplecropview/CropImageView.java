// Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview), which is not served to
// this build. Only the members the app calls, but it really crops: it shows the bitmap, keeps a crop
// frame in image pixels for the chosen CropMode, rotates by RotateDegrees and hands back the pixels
// inside the frame.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The frame is the largest rectangle of the mode's ratio that fits the image, centred in it. FREE
 * and FIT_IMAGE take the whole image; CIRCLE takes a centred square whose corners are left clear in
 * the cropped bitmap; CUSTOM uses the ratio of setCustomRatio. Rotating turns the bitmap itself, so
 * the frame and the crop follow the turned image.
 */
public class CropImageView extends ImageView {

    public enum CropMode {
        FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE, CUSTOM, CIRCLE
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }
    }

    private Bitmap bitmap;
    private CropMode cropMode = CropMode.SQUARE;
    private int customRatioX = 1;
    private int customRatioY = 1;
    /** The crop frame in the bitmap's own pixels. */
    private final RectF frame = new RectF();
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        overlayPaint.setColor(0xBB000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /** Shows the bitmap and sets the frame of the current mode on it. */
    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        updateFrame();
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        updateFrame();
    }

    /** Switches to CUSTOM with a frame of ratioX : ratioY. */
    public void setCustomRatio(int ratioX, int ratioY) {
        customRatioX = ratioX;
        customRatioY = ratioY;
        setCropMode(CropMode.CUSTOM);
    }

    /** Turns the image by the given quarter turn (positive = clockwise) and sets the frame anew. */
    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.value);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /**
     * A new bitmap of the pixels inside the frame, or null with no image. In CIRCLE mode the pixels
     * outside the inscribed circle are transparent.
     */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        Rect r = new Rect();
        frame.round(r);
        r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (r.width() <= 0 || r.height() <= 0) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
        if (cropMode != CropMode.CIRCLE) {
            return cropped;
        }
        Bitmap circle = Bitmap.createBitmap(r.width(), r.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, r.width(), r.height()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(cropped, 0, 0, paint);
        return circle;
    }

    /**
     * The frame is always rebuilt centred, even in FREE. No touch is handled, so unlike
     * SimpleCropView the user can neither move nor resize it.
     */
    private void updateFrame() {
        if (bitmap == null) {
            frame.setEmpty();
            invalidate();
            return;
        }
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float ratioX;
        float ratioY;
        switch (cropMode) {
            case RATIO_4_3:
                ratioX = 4;
                ratioY = 3;
                break;
            case RATIO_3_4:
                ratioX = 3;
                ratioY = 4;
                break;
            case SQUARE:
            case CIRCLE:
                ratioX = 1;
                ratioY = 1;
                break;
            case RATIO_16_9:
                ratioX = 16;
                ratioY = 9;
                break;
            case RATIO_9_16:
                ratioX = 9;
                ratioY = 16;
                break;
            case CUSTOM:
                ratioX = customRatioX;
                ratioY = customRatioY;
                break;
            default:
                // FIT_IMAGE and FREE: the whole image.
                ratioX = w;
                ratioY = h;
                break;
        }
        float frameW = w;
        float frameH = w * ratioY / ratioX;
        if (frameH > h) {
            frameH = h;
            frameW = h * ratioX / ratioY;
        }
        float left = (w - frameW) / 2f;
        float top = (h - frameH) / 2f;
        frame.set(left, top, left + frameW, top + frameH);
        invalidate();
    }

    /** Dims the image outside the frame and outlines the frame. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || frame.isEmpty()) {
            return;
        }
        RectF onScreen = new RectF();
        getImageMatrix().mapRect(onScreen, frame);
        onScreen.offset(getPaddingLeft(), getPaddingTop());
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageMatrix().mapRect(image);
        image.offset(getPaddingLeft(), getPaddingTop());
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(image, Path.Direction.CW);
        if (cropMode == CropMode.CIRCLE) {
            outside.addOval(onScreen, Path.Direction.CW);
        } else {
            outside.addRect(onScreen, Path.Direction.CW);
        }
        canvas.drawPath(outside, overlayPaint);
        if (cropMode == CropMode.CIRCLE) {
            canvas.drawOval(onScreen, framePaint);
        } else {
            canvas.drawRect(onScreen, framePaint);
        }
    }
}
