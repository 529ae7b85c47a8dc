/*
 * Keeps one Matrix that maps the drawable into the view. fitImage resets it whenever the bitmap,
 * the box size or the view size changes. Drags and pinches post moves and scales onto it, and
 * keepFocusCovered corrects it after each change. onDraw paints the mask and border from
 * mFocusRect. saveBitmapToFile maps that same rect back through the inverted matrix to choose
 * bitmap pixels. Focus width and height are in view pixels and must both be set above 0; until
 * then the box is empty, so nothing is drawn over the picture and nothing is saved.
 */
package com.share.xiangshare.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.share.xiangshare.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Crop view: a focus box of the set size sits in the middle, the rest is dimmed. The picture is
 * dragged and pinched under the box and always covers it. saveBitmapToFile writes the part of the
 * picture under the box, scaled to the asked size, on a worker thread and reports on the main
 * thread.
 */
public class CropImageView extends AppCompatImageView {

    public enum Style {
        RECTANGLE
    }

    /**
     * Both callbacks run on the main thread. onBitmapSaveError can receive null when no file could
     * be created.
     */
    public interface OnBitmapSaveCompleteListener {
        void onBitmapSaveSuccess(File file);

        void onBitmapSaveError(File file);
    }

    /**
     * In view pixels. It stays 0 until set, which leaves the focus box empty.
     */
    private int mFocusWidth;
    private int mFocusHeight;
    /**
     * In view coordinates, and rebuilt centred on every fitImage call.
     */
    private final RectF mFocusRect = new RectF();
    /**
     * Changed in place by fit, drag and pinch, then applied with setImageMatrix; onScale relies on
     * keepFocusCovered to apply it.
     */
    private final Matrix mMatrix = new Matrix();
    private final Path mMaskPath = new Path();
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector mScaleDetector;
    /**
     * The pointer position from the previous touch event, so a drag moves by the difference.
     */
    private float mLastX;
    private float mLastY;
    /**
     * Set from the start of a save until its main-thread callback, so a second save request in
     * between is ignored.
     */
    private boolean mSaving;
    private OnBitmapSaveCompleteListener mListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is what makes the view draw with the matrix given to setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        mMaskPaint.setColor(0xAA000000);
        mBorderPaint.setColor(0xFFFFFFFF);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // A 2 dp stroke in pixels; at density 3 it is 6 px wide.
        mBorderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Scales around the point between the fingers so that spot stays under them.
                // keepFocusCovered may then enlarge or shift the picture back over the box.
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepFocusCovered();
                return true;
            }
        });
    }

    public void setOnBitmapSaveCompleteListener(OnBitmapSaveCompleteListener listener) {
        mListener = listener;
    }

    /** The focus box is a rectangle, the one style there is. */
    public void setFocusStyle(Style style) {
    }

    /**
     * Each size setter refits the picture, which drops any zoom or drag the user made.
     */
    public void setFocusWidth(int width) {
        mFocusWidth = width;
        fitImage();
    }

    public void setFocusHeight(int height) {
        mFocusHeight = height;
        fitImage();
    }

    /**
     * Before layout the view width is 0 and fitImage returns at once; onSizeChanged does the fit
     * later.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** The bitmap turned clockwise by degree; the same bitmap when degree is 0. */
    public Bitmap rotate(Bitmap bitmap, int degree) {
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Saves the picture under the focus box as expectWidth x expectHeight (the box's own pixels
     * when either is 0) into a new JPEG file in folder; the box is always a rectangle, so
     * isSaveRectangleImage changes nothing. One save runs at a time.
     */
    public void saveBitmapToFile(final File folder, int expectWidth, int expectHeight,
                                 boolean isSaveRectangleImage) {
        Drawable drawable = getDrawable();
        // These early returns report nothing to the listener.
        if (mSaving || !(drawable instanceof BitmapDrawable) || mFocusRect.isEmpty()) {
            return;
        }
        mSaving = true;
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        // Focus box -> drawable coordinates -> bitmap pixels.
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        RectF area = new RectF(mFocusRect);
        inverse.mapRect(area);
        // A drawable's intrinsic size can differ from its bitmap's pixel size. A 1000 px wide
        // bitmap shown 500 wide gives sx 2, so a box edge at drawable x 100 becomes pixel 200.
        float sx = source.getWidth() / (float) drawable.getIntrinsicWidth();
        float sy = source.getHeight() / (float) drawable.getIntrinsicHeight();
        Rect src = new Rect(Math.round(area.left * sx), Math.round(area.top * sy),
                Math.round(area.right * sx), Math.round(area.bottom * sy));
        // intersect clips src to the bitmap in place. When there is no overlap the flag is cleared
        // and the save stops silently.
        if (!src.intersect(0, 0, source.getWidth(), source.getHeight())) {
            mSaving = false;
            return;
        }
        // With 0 and 0 asked and a 400x300 src, the output is 400x300. Asking 800x800 stretches
        // that same area to 800x800 without keeping its shape.
        int width = expectWidth > 0 ? expectWidth : src.width();
        int height = expectHeight > 0 ? expectHeight : src.height();
        // Cutting and scaling run on the calling thread; only the JPEG writing goes to the worker.
        final Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(output);
        canvas.drawBitmap(source, src, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));

        // Bound to the main looper so mSaving and the listener are only touched on the main
        // thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // When creation returns null, saved stays false and the error callback gets null.
                final File file = FileUtils.createFile(folder, "IMG_", ".jpg");
                boolean saved = false;
                if (file != null) {
                    try (OutputStream out = new FileOutputStream(file)) {
                        saved = output.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Recycled on the worker whether or not writing worked; output must not be used
                // after this.
                output.recycle();
                final boolean success = saved;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before the listener runs, so a listener may start the next save.
                        mSaving = false;
                        if (mListener != null) {
                            if (success) {
                                mListener.onBitmapSaveSuccess(file);
                            } else {
                                mListener.onBitmapSaveError(file);
                            }
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first so it can decide whether a pinch is in
        // progress.
        mScaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Only a one-finger move with no pinch running drags the picture.
        if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
            mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
            keepFocusCovered();
        }
        // Follows a finger that stays down, so lifting one of two fingers does not make a jump.
        int index = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        // Updated on every event, DOWN included, so the first move measures from where the finger
        // landed.
        mLastX = event.getX(index);
        mLastY = event.getY(index);
        // Returning true keeps the view receiving the rest of the gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFocusRect.isEmpty()) {
            return;
        }
        mMaskPath.reset();
        // EVEN_ODD turns the box inside the full-view rectangle into a hole, so only the area
        // outside it is dimmed.
        mMaskPath.setFillType(Path.FillType.EVEN_ODD);
        mMaskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mMaskPath.addRect(mFocusRect, Path.Direction.CW);
        canvas.drawPath(mMaskPath, mMaskPaint);
        canvas.drawRect(mFocusRect, mBorderPaint);
    }

    /** Centres the box and shows the whole picture centred, enlarged when needed to cover the box. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        int w = getWidth();
        int h = getHeight();
        if (drawable == null || w == 0 || h == 0) {
            return;
        }
        // View 1080x1920 with an 800x800 box gives the rect (140, 560, 940, 1360).
        mFocusRect.set((w - mFocusWidth) / 2f, (h - mFocusHeight) / 2f,
                (w + mFocusWidth) / 2f, (h + mFocusHeight) / 2f);
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        // The larger of the scale that fits the whole picture and the scale that covers the box. A
        // 400x300 picture in 1080x1920 with an 800x800 box gives fit min(2.7, 6.4)=2.7 and cover
        // max(2, 2.67)=2.67, so 2.7, making it 1080x810.
        float scale = Math.max(Math.min(w / dw, h / dh), Math.max(mFocusWidth / dw, mFocusHeight / dh));
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate((w - dw * scale) / 2f, (h - dh * scale) / 2f);
        setImageMatrix(mMatrix);
        invalidate();
    }

    /** Enlarges and shifts the picture back so that it covers the focus box. */
    private void keepFocusCovered() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(image);
        // Above 1 when the mapped picture is narrower or shorter than the box. A 700 px tall
        // picture under an 800 px box gives about 1.14.
        float grow = Math.max(mFocusRect.width() / image.width(), mFocusRect.height() / image.height());
        if (grow > 1) {
            // Scales about the box centre, then maps the picture again so the shift below uses its
            // new bounds.
            mMatrix.postScale(grow, grow, mFocusRect.centerX(), mFocusRect.centerY());
            image.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mMatrix.mapRect(image);
        }
        // The picture is now at least as big as the box, so at most one side can leave a gap. For
        // example, image.left 200 against box left 140 gives dx -60, which moves the picture left
        // until its edge meets the box.
        float dx = image.left > mFocusRect.left ? mFocusRect.left - image.left
                : image.right < mFocusRect.right ? mFocusRect.right - image.right : 0;
        float dy = image.top > mFocusRect.top ? mFocusRect.top - image.top
                : image.bottom < mFocusRect.bottom ? mFocusRect.bottom - image.bottom : 0;
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }
}
