/*
 * Drawing board view that keeps every committed mark in an offscreen ARGB buffer bitmap and paints
 * that buffer in onDraw, with any floating selection or shape, its frame and its handles on top.
 * In DRAW and ERASER modes each touch builds a smoothed path that is drawn straight into the
 * buffer, and on release a copy of that path and its paint is pushed as a step onto mDrawingList.
 * In SELECT mode a dragged rectangle is lifted out of the buffer into clipBitmap, and in SHAPE
 * mode a tinted vector or a bitmap floats in resizeRect. The frame can then be moved or resized
 * from its corners, shapes can be rotated from a handle above it, and the content is stamped or
 * dropped through a button strip under the frame or through finishSynthesis. Undo and redo move
 * steps between mDrawingList and mRemovedList and rebuild the buffer by replaying every remaining
 * step, and each change to those lists is reported through Callback.
 */
package com.talrivel.cartoon.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talrivel.cartoon.R;
import com.talrivel.cartoon.utils.Constants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 画板View
 */

public class PaletteView extends View {
    /**
     * Used only as the initial capacity of mRemovedList; neither step list is trimmed to this
     * size.
     */
    private static final int MAX_CACHE_STEP = 10;
    /**
     * SRC paints the stroke over what is there, and CLEAR zeroes every pixel under the stroke,
     * which is how the eraser works.
     */
    private Xfermode mXferModeDraw;
    private Xfermode mXferModeClear;
    private Path mPath;
    /**
     * Committed steps, oldest first; reDraw replays them in this order and undo pops from the end.
     */
    private List<DrawingInfo> mDrawingList = new ArrayList<>();
    /**
     * Undone steps, created on the first undo; redo takes from the end, and addStep and clear
     * empty it.
     */
    private List<DrawingInfo> mRemovedList;
    /**
     * Holds every mark made so far; it is sized to the view by initBuffer, or to the first bitmap
     * passed to addBitmap, and onDraw copies it to the screen at (0,0).
     */
    private Bitmap mBufferBitmap;
    private Canvas mBufferCanvas;
    /**
     * Shared stroke paint: setMode switches its xfermode and width, and every recorded step gets
     * its own copy of it.
     */
    private Paint mPaint;
    private Paint mSelectPaint;
    private Paint mResizePaint;
    private Paint mBluePaint;
    private Paint mBlueLinePaint;
    private Paint mWhitePaint;
    private Paint popPaint;
    /**
     * 当前画笔绘制模式
     */
    private Mode mMode;
    /**
     * 画笔大小
     */
    private int mDrawSize;
    /**
     * 橡皮擦大小
     */
    private int mEraserSize;
    /**
     * 画笔颜色
     */
    private int penColor = Color.BLACK;
    /**
     * 画笔透明度
     */
    private int mPenAlpha = 0xFF;
    /**
     * 是否可以进行橡皮擦除
     */
    private boolean mCanEraser;
    /**
     * mLastX and mLastY hold the previous touch after it is mapped into the frame's unrotated
     * space; mRealLastX and mRealLastY hold raw view coordinates, used for dragging the frame and
     * for hitting the buttons.
     */
    private float mLastX;
    private float mLastY;
    private float mRealLastX;
    private float mRealLastY;
    /**
     * Rubber-band rectangle shown while a selection is being dragged (CHOOSING); set back to null
     * on each down and once the selection is taken.
     */
    private RectF selectRect;
    /**
     * Frame of the floating content, kept axis-aligned; any rotation is stored apart in
     * mResizeDegrees and applied about the frame's centre.
     */
    private RectF resizeRect;
    /**
     * Area the current selection was cut from; it is recorded in a step when the selection is
     * dropped so that a replay clears that area too.
     */
    private RectF oldRectF;
    /**
     * FINISH means nothing floats, CHOOSING means a selection rectangle is being dragged, and
     * CHOOSED means clipBitmap floats in resizeRect.
     */
    private int selectState;
    private static final int FINISH = 0;
    private static final int CHOOSING = 1;
    private static final int CHOOSED = 2;
    private Bitmap clipBitmap;
    /**
     * Degrees clockwise from straight up, set by dragging the rotation handle.
     */
    private float mResizeDegrees;

    private static final int FULL_LINE = 20;
    private static final int IMAGINARY_LINE = 21;
    private static final int DOUBLE_ARROW = 23;
    private static final int SINGLE_ARROW = 22;
    /**
     * Corner icons for the shape frame; the diagonal pairs share an image and init doubles their
     * size.
     */
    private Bitmap arrowLeftTop = null;
    private Bitmap arrowRightTop = null;
    private Bitmap arrowLeftBottom = null;
    private Bitmap arrowRightBottom = null;

    /**
     * Receives each touch event that reaches onTouchEvent while the view is enabled, before this
     * view acts on it.
     */
    private AddTopFrameAble addTopFrameAble;

    /**
     * Reused both to map touches into the frame's space and to place the shape in onDraw; each use
     * resets it first.
     */
    private Matrix matrix;
    /**
     * Last raw touch position, or -1 when no finger is down.
     */
    private float touchX = -1;
    private float touchY = -1;

    private int shapeResId;
    /**
     * Tint for shapes added from a drawable resource; init sets it to white.
     */
    private int shapeColor;
    private Bitmap shapeRes;
    /**
     * Anti-aliased paint for floating and stamped bitmaps, also used by BitmapDrawingInfo during
     * replay.
     */
    private Paint bitmapPaint;

    public void setAddTopFrameAble(AddTopFrameAble addTopFrameAble) {
        this.addTopFrameAble = addTopFrameAble;
    }

    private Callback mCallback;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * 画板View的状态
     */
    public enum Mode {
        /**
         * 绘制
         */
        DRAW,
        /**
         * 橡皮擦
         */
        ERASER,
        /**
         * 选择
         */
        SELECT,
        /**
         * 形状
         */
        SHAPE,
    }


    /**
     * Hook that gets every touch event this view handles through dispatchTouchEvent, plus
     * addTopFrame for a frame rectangle and its bitmap.
     */
    public interface AddTopFrameAble {
        void addTopFrame(RectF rectF, Bitmap bitmap);

        void dispatchTouchEvent(MotionEvent event);
    }

    /**
     * Notified after undo, redo, clear and each new step so that the caller can query canUndo and
     * canRedo again.
     */
    public interface Callback {
        void onUndoRedoStatusChanged();
    }

    /**
     * Every constructor runs init, so paints, sizes and arrow icons are ready before the first
     * draw.
     */
    public PaletteView(Context context) {
        super(context);
        init();
    }

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PaletteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        matrix = new Matrix();
        // Lets buildBitmap read back what the view renders through getDrawingCache.
        setDrawingCacheEnabled(true);

        shapeColor = Color.parseColor("#ffffff");

        mMode = Mode.DRAW;

        // Dithering, anti-aliasing and round joins and caps give smooth strokes; the style stays
        // STROKE except briefly while a selection is cut out.
        mPaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setFilterBitmap(true);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Defaults are 3dp for the pen and 15dp for the eraser, converted to pixels for this
        // screen.
        mDrawSize = Constants.dip2px(getContext(), 3);
        mEraserSize = Constants.dip2px(getContext(), 15);
        mPaint.setStrokeWidth(mDrawSize);
        mPaint.setColor(Color.BLACK);

        mXferModeDraw = new PorterDuffXfermode(PorterDuff.Mode.SRC);
        mXferModeClear = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        // The view starts in DRAW mode, so the paint starts with the SRC xfermode.
        mPaint.setXfermode(mXferModeDraw);

        mSelectPaint = new Paint();
        mSelectPaint.setStyle(Paint.Style.STROKE);
        mSelectPaint.setAntiAlias(true);
        mSelectPaint.setStrokeWidth(2);
        mSelectPaint.setColor(Color.parseColor("#46b8ff"));
        // Dashes 4px long with 4px gaps for the selection outline.
        mSelectPaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));

        mResizePaint = new Paint();
        mResizePaint.setStyle(Paint.Style.STROKE);
        mResizePaint.setAntiAlias(true);
        mResizePaint.setStrokeWidth(1);
        mResizePaint.setColor(Color.parseColor("#128ED0"));

        mBluePaint = new Paint();
        mBluePaint.setStyle(Paint.Style.FILL);
        mBluePaint.setAntiAlias(true);
        mBluePaint.setColor(Color.parseColor("#04B7FF"));

        mWhitePaint = new Paint();
        mWhitePaint.setStyle(Paint.Style.FILL);
        mWhitePaint.setAntiAlias(true);
        mWhitePaint.setColor(Color.parseColor("#FFFFFF"));

        mBlueLinePaint = new Paint();
        mBlueLinePaint.setStyle(Paint.Style.STROKE);
        mBlueLinePaint.setAntiAlias(true);
        mBlueLinePaint.setColor(Color.parseColor("#04B7FF"));
        mBlueLinePaint.setStrokeWidth(1);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        popPaint = new Paint();
        popPaint.setAntiAlias(true);
        popPaint.setStyle(Paint.Style.FILL);
        popPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_6sp));

        // Top-left and bottom-right share the left-arrow image, and top-right and bottom-left
        // share the right-arrow image.
        arrowLeftTop = BitmapFactory.decodeResource(getResources(), R.mipmap.image_arrow_left);
        arrowRightTop = BitmapFactory.decodeResource(getResources(), R.mipmap.image_arrow_right);
        arrowLeftBottom = BitmapFactory.decodeResource(getResources(), R.mipmap.image_arrow_right);
        arrowRightBottom = BitmapFactory.decodeResource(getResources(), R.mipmap.image_arrow_left);

        // Each icon is scaled to twice its decoded size.
        arrowLeftTop = zoomImg(arrowLeftTop, arrowLeftTop.getWidth() * 2, arrowLeftTop.getHeight() * 2);
        arrowRightTop = zoomImg(arrowRightTop, arrowRightTop.getWidth() * 2, arrowRightTop.getHeight() * 2);
        arrowLeftBottom = zoomImg(arrowLeftBottom, arrowLeftBottom.getWidth() * 2, arrowLeftBottom.getHeight() * 2);
        arrowRightBottom = zoomImg(arrowRightBottom, arrowRightBottom.getWidth() * 2, arrowRightBottom.getHeight() * 2);
    }


    /**
     * Only newWidth is used: both axes are scaled by newWidth/width, so the aspect ratio is kept
     * and newHeight has no effect. For example, 20x30 with newWidth 40 gives scale 2 and a 40x60
     * bitmap.
     */
    private Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    private void initBuffer() {
        // Uses the view's current size, so it must run after layout; Bitmap.createBitmap throws on
        // a zero width or height.
        mBufferBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        mBufferCanvas = new Canvas(mBufferBitmap);
    }

    public Mode getMode() {
        return mMode;
    }

    /**
     * 设置当前画笔的模式
     *
     * @param mode DRAW or Eraser or Select  or Shape
     */
    public void setMode(Mode mode) {
        // Acts only on a real change. DRAW and SELECT get SRC and the pen width, ERASER gets CLEAR
        // and the eraser width, and SHAPE gets SRC with width 0 (a hairline); style and colour are
        // left as they are.
        if (mode != mMode) {
            mMode = mode;
            if (mMode == Mode.DRAW) {
                mPaint.setXfermode(mXferModeDraw);
                mPaint.setStrokeWidth(mDrawSize);
            } else if (mMode == Mode.ERASER) {
                mPaint.setXfermode(mXferModeClear);
                mPaint.setStrokeWidth(mEraserSize);
            } else if (mMode == Mode.SELECT) {
                mPaint.setXfermode(mXferModeDraw);
                mPaint.setStrokeWidth(mDrawSize);
            } else if (mMode == Mode.SHAPE) {
                mPaint.setXfermode(mXferModeDraw);
                mPaint.setStrokeWidth(0);
            }
        }
    }

    /**
     * 设置当前橡皮檫宽度
     */
    public void setEraserSize(int size) {
        // Only stored; mPaint picks it up on the next switch into ERASER or on the next erasure
        // call.
        mEraserSize = size;
    }

    /**
     * 设置当前画笔宽度
     */
    public void setPenRawSize(int size) {
        // Applied at once only in DRAW; otherwise the next setMode to DRAW or SELECT applies it.
        mDrawSize = size;
        if (mMode == Mode.DRAW) {
            mPaint.setStrokeWidth(mDrawSize);
        }
    }

    /**
     * 设置当前画笔颜色
     */
    public void setPenColor(int color) {
        // Kept apart from mPaint because cutting a selection sets the paint colour to transparent
        // and then restores it from penColor.
        penColor = color;
        mPaint.setColor(color);
    }

    public int getShapeColor() {
        return shapeColor;
    }

    /**
     * Wipes the buffer to transparent and replays every step in list order, so each step must draw
     * the same way on every replay. It expects the buffer to exist.
     */
    private void reDraw() {
        if (mDrawingList != null) {
            mBufferBitmap.eraseColor(Color.TRANSPARENT);
            DrawingInfo drawingInfo;
            for (Iterator<DrawingInfo> iterator = mDrawingList.iterator(); iterator.hasNext(); ) {
                drawingInfo = iterator.next();
                drawingInfo.draw(mBufferCanvas);
            }
            invalidate();
        }
    }

    public int getPenColor() {
        return mPaint.getColor();
    }

    public int getPenSize() {
        return mDrawSize;
    }

    public int getEraserSize() {
        return mEraserSize;
    }

    /**
     * Applied to the paint only in DRAW mode. A later setColor also sets the alpha from the new
     * colour.
     */
    public void setPenAlpha(int alpha) {
        mPenAlpha = alpha;
        if (mMode == Mode.DRAW) {
            mPaint.setAlpha(mPenAlpha);
        }
    }

    public int getPenAlpha() {
        return mPenAlpha;
    }

    public boolean canRedo() {
        return mRemovedList != null && mRemovedList.size() > 0;
    }

    public boolean canUndo() {
        return mDrawingList != null && mDrawingList.size() > 0;
    }

    /**
     * 重做
     */
    public void redo() {
        // Moves the most recently undone step back onto the drawing list and rebuilds the buffer.
        int removeCount = mRemovedList == null ? 0 : mRemovedList.size();
        if (removeCount > 0) {
            DrawingInfo info = mRemovedList.remove(mRemovedList.size() - 1);
            mDrawingList.add(info);

            // The list now holds at least one step, so there is something to erase.
            mCanEraser = true;
            reDraw();
            if (mCallback != null) {
                mCallback.onUndoRedoStatusChanged();
            }
        }
    }

    /**
     * 撤销
     */
    public void undo() {
        int drawCount = mDrawingList == null ? 0 : mDrawingList.size();
        if (drawCount > 0) {
            // Removes the newest step, parks it for redo and rebuilds the buffer from the steps
            // that remain.
            DrawingInfo info = mDrawingList.remove(drawCount - 1);
            if (mRemovedList == null) {
                mRemovedList = new ArrayList<>(MAX_CACHE_STEP);
            }
            // Removing the only step leaves an empty board, so erasing is turned off.
            if (drawCount == 1) {
                mCanEraser = false;
            }
            mRemovedList.add(info);
            reDraw();
            if (mCallback != null) {
                mCallback.onUndoRedoStatusChanged();
            }
        }
        // Any floating selection or shape is dropped without being stamped, even when there was
        // nothing to undo.
        if (selectState != FINISH) {
            selectState = FINISH;
            selectRect = null;
            resizeRect = null;
            clipBitmap = null;
        }
    }

    /**
     * 清空整个画板,并全部重绘
     */
    public void clear() {
        // Before the buffer exists this returns at once, and the lists are left as they are.
        if (mBufferBitmap == null) {
            return;
        }
        if (mDrawingList != null) {
            mDrawingList.clear();
        }
        if (mRemovedList != null) {
            mRemovedList.clear();
        }
        mCanEraser = false;
        mBufferBitmap.eraseColor(Color.TRANSPARENT);
        invalidate();
        if (mCallback != null) {
            mCallback.onUndoRedoStatusChanged();
        }

    }

    /**
     * 设置一张bitmap直接作为底图
     */
    public void addBitmap(Bitmap bitmap, RectF rectF) {
        if (mBufferBitmap == null) {
            // With no buffer yet, one is made at the bitmap's size rather than the view's.
            mBufferBitmap = Bitmap.createBitmap(
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            mBufferCanvas = new Canvas(mBufferBitmap);
        }

        // Forces SRC and the pen width on the shared paint, whatever the mode, before drawing. The
        // bitmap goes straight into the buffer and is not added to mDrawingList, so reDraw does
        // not paint it again.
        mPaint.setXfermode(mXferModeDraw);
        mPaint.setStrokeWidth(mDrawSize);
        mBufferCanvas.drawBitmap(bitmap, rectF.left, rectF.top, mPaint);
        invalidate();
    }

    public void addShape(int resId) {
        setMode(Mode.SHAPE);

        shapeResId = resId;
        // The vector is rasterised and tinted with shapeColor, then floats in the frame until it
        // is stamped or dropped.
        clipBitmap = getBitmapFromVectorDrawable(getContext(), shapeResId, shapeColor);

        int dp = Constants.dip2px(getContext(), 112);
        // A 112dp square centred in the view. For example, at 336px for 112dp in a 1080x1920 view
        // the frame is (372,792)-(708,1128).
        resizeRect = new RectF((getWidth() - dp) * 0.5f, (getHeight() - dp) * 0.5f, (getWidth() + dp) * 0.5f, (getHeight() + dp) * 0.5f);
        // A shape lifts nothing out of the buffer, so an earlier selection's area is forgotten.
        oldRectF = null;
        // CHOOSED makes the touch code treat the shape as floating, so it can be moved, resized or
        // rotated at once.
        selectState = CHOOSED;
        mResizeDegrees = 0;

        invalidate();
    }

    /**
     * 添加一个图片
     *
     * @param shapeRes
     */
    public void addShape(Bitmap shapeRes) {
        setMode(Mode.SHAPE);

        this.shapeRes = shapeRes;
        // The full-size image floats, and onDraw scales it into resizeRect.
        clipBitmap = shapeRes;

        // Scaled only to size the frame: the width becomes 112dp and the height follows the aspect
        // ratio, so a 200x100 image at 336px for 112dp gives a 336x168 frame.
        Bitmap scaleShapeRes = zoomImg(shapeRes, Constants.dip2px(getContext(), 112), Constants.dip2px(getContext(), 112));
        int w = scaleShapeRes.getWidth();
        int h = scaleShapeRes.getHeight();
        resizeRect = new RectF((getWidth() - w) * 0.5f, (getHeight() - h) * 0.5f, (getWidth() + w) * 0.5f, (getHeight() + h) * 0.5f);
        oldRectF = null;
        selectState = CHOOSED;
        mResizeDegrees = 0;

        invalidate();
    }

    /**
     * 橡皮擦
     */
    public void erasure(Path path) {
        if (mBufferBitmap == null) {
            return;
        }
        // Leaves the shared paint in CLEAR mode at the eraser width. The path is cleared straight
        // in the buffer and is not recorded as a step.
        mPaint.setXfermode(mXferModeClear);
        mPaint.setStrokeWidth(mEraserSize);
        mBufferCanvas.drawPath(path, mPaint);
        invalidate();
    }

    /**
     * 生成bitmap缓存
     */
    public Bitmap buildBitmap() {
        // Copies the rendered view, overlays included, then drops the cache so the next call
        // renders afresh.
        Bitmap bitmap = Bitmap.createBitmap(getDrawingCache());
        destroyDrawingCache();
        return bitmap;
    }

    private void saveDrawingPath() {
        if (mDrawingList == null) {
            mDrawingList = new ArrayList<>();
        }
        // Path and paint are copied because mPath is reset after each stroke and mPaint changes
        // with the mode; the step must keep the state it had at release.
        Path path = new Path(mPath);
        Paint paint = new Paint(mPaint);
        PathDrawingInfo info = new PathDrawingInfo();
        info.path = path;
        info.paint = paint;
        mCanEraser = true;
        addStep(info);
    }

    /**
     * Records a new step. It drops the undone ones, so redo cannot bring them back out of order,
     * and tells the callback.
     */
    private void addStep(DrawingInfo info) {
        mDrawingList.add(info);
        if (mRemovedList != null) {
            mRemovedList.clear();
        }
        if (mCallback != null) {
            mCallback.onUndoRedoStatusChanged();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Layers from the bottom: the buffer, the rubber band, the floating content, then the
        // frame and its handles.
        super.onDraw(canvas);
        if (mBufferBitmap != null) {
            canvas.drawBitmap(mBufferBitmap, 0, 0, null);
        }
        if (selectRect != null) {
            canvas.drawRect(selectRect, mSelectPaint);
        }

        if (clipBitmap != null) {
            if (mMode == Mode.SELECT) {
                // In SELECT the clip is drawn at its own size, shifted by about the 2px margin it
                // was cut with, so its pixels sit where they were lifted from; resizing the frame
                // does not scale it.
                canvas.drawBitmap(clipBitmap, resizeRect.left - 2.5f, resizeRect.top - 3, bitmapPaint);
            } else {
                if (mMode == Mode.SHAPE) {
                    canvas.save();
                    matrix.reset();
                    // The pre-operations reach the bitmap in reverse order: it is scaled to the
                    // frame size, rotated about the frame's local centre, then moved to the
                    // frame's top-left. For example, a 100x50 bitmap in a 200x200 frame is scaled
                    // by 2 and 4.
                    matrix.preTranslate(resizeRect.left, resizeRect.top);
                    matrix.preRotate(mResizeDegrees, resizeRect.width() / 2f, resizeRect.height() / 2f);
                    matrix.preScale(resizeRect.width() / clipBitmap.getWidth(), resizeRect.height() / clipBitmap.getHeight());
                }

                canvas.drawBitmap(clipBitmap, matrix, bitmapPaint);

                if (mMode == Mode.SHAPE) {
                    canvas.restore();
                }
            }
        }

        if (resizeRect != null) {
            if (mMode == Mode.SHAPE) {
                canvas.save();
                // Frame, stem and handles are rotated by the same angle about the same centre as
                // the shape, so they follow it.
                canvas.rotate(mResizeDegrees, (resizeRect.right + resizeRect.left) / 2, resizeRect.centerY());
                Path path = new Path();
                // The stem rises 12.5dp above the top centre to the rotation handle, which is the
                // spot the touch code tests for rotation.
                path.moveTo((resizeRect.left + resizeRect.right) / 2, resizeRect.top - Constants.dip2px(getContext(), 12.5f));
                path.lineTo((resizeRect.left + resizeRect.right) / 2, resizeRect.top);
                path.addRect(resizeRect, Path.Direction.CW);
                canvas.drawPath(path, mResizePaint);
                canvas.drawCircle((resizeRect.left + resizeRect.right) / 2, resizeRect.top - Constants.dip2px(getContext(), 12.5f), Constants.dip2px(getContext(), 3.5f), mBluePaint);

                // Each corner icon is centred on its corner, over the 7dp hit zone used for
                // resizing.
                canvas.drawBitmap(arrowLeftTop, resizeRect.left - arrowLeftTop.getWidth() / 2, resizeRect.top - arrowLeftTop.getHeight() / 2, mWhitePaint);
                canvas.drawBitmap(arrowRightTop, resizeRect.right - arrowRightTop.getWidth() / 2, resizeRect.top - arrowRightTop.getHeight() / 2, mWhitePaint);
                canvas.drawBitmap(arrowRightBottom, resizeRect.right - arrowRightBottom.getWidth() / 2, resizeRect.bottom - arrowRightBottom.getHeight() / 2, mWhitePaint);
                canvas.drawBitmap(arrowLeftBottom, resizeRect.left - arrowLeftBottom.getWidth() / 2, resizeRect.bottom - arrowLeftBottom.getHeight() / 2, mWhitePaint);
                canvas.restore();
            } else {
                // Outside SHAPE mode the frame is an unrotated dashed rectangle.
                canvas.drawRect(resizeRect, mSelectPaint);
            }
        }
    }

    /**
     * Adds each character's width rounded up, so the total can be a few pixels more than the exact
     * width; null or empty text gives 0.
     */
    private int getTextWidth(String text, Paint paint) {
        int iRet = 0;
        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view consumes no events.
        if (!isEnabled()) {
            return false;
        }
        // The buffer is made on the first touch, when the view has its size.
        if (mBufferBitmap == null) {
            initBuffer();
        }

        // Touch radius for the corner and rotation-handle hit tests.
        int dp = Constants.dip2px(getContext(), 7);

        int action = event.getAction() & MotionEvent.ACTION_MASK;
        float[] points = new float[]{event.getX(), event.getY()};
        if (resizeRect != null) {
            // The touch is rotated back by the frame's angle about its centre, so px and py can be
            // tested against the axis-aligned resizeRect. With a 90 degree frame, a touch right of
            // centre maps to above the centre.
            matrix.reset();
            matrix.preRotate(-mResizeDegrees, resizeRect.centerX(), resizeRect.centerY());
            matrix.mapPoints(points);
        }
        float px = points[0];
        float py = points[1];
        touchX = event.getX();
        touchY = event.getY();
        if (addTopFrameAble != null) {
            // Forwarded before this view handles the event.
            addTopFrameAble.dispatchTouchEvent(event);
        }
        if (mPath == null) {
            mPath = new Path();
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mRealLastX = event.getX();
                mRealLastY = event.getY();
                mLastX = px;
                mLastY = py;

                selectRect = null;
                // Drawing or erasing drops any floating content without stamping it, then starts a
                // new path.
                if (mMode == Mode.DRAW || mMode == Mode.ERASER) {
                    resizeRect = null;
                    clipBitmap = null;
                    selectState = FINISH;
                    mPath.moveTo(px, py);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMode == Mode.ERASER) {
                    invalidate();
                }

                // SELECT and SHAPE are handled fully here and leave with the break below, so no
                // stroke is drawn.
                if (mMode == Mode.SELECT || mMode == Mode.SHAPE) {
                    if (selectState == CHOOSED) {
                        // Hit tests use the last mapped point, which is updated as a corner moves
                        // so that the grab holds for the whole drag. Corners are tested before the
                        // handle and the inside, so on a small frame a corner wins.
                        if (Math.abs(mLastX - resizeRect.left) < dp && Math.abs(mLastY - resizeRect.top) < dp) {
                            //先检测左上角的角点
                            if (px < resizeRect.right - dp && py < resizeRect.bottom - dp) {
                                float dx = px - resizeRect.left;
                                float dy = py - resizeRect.top;
                                // Opposite sides move by half the delta each way, so the centre
                                // stays put. For example, left 100, right 300 and px 120 give dx
                                // 20 and a new left 110 and right 290.
                                resizeRect.left = resizeRect.left + dx / 2;
                                resizeRect.top = resizeRect.top + dy / 2;
                                resizeRect.right = resizeRect.right - dx / 2;
                                resizeRect.bottom = resizeRect.bottom - dy / 2;
                                mLastX = px;
                                mLastY = py;
                            }
                        } else if (Math.abs(mLastX - resizeRect.right) < dp && Math.abs(mLastY - resizeRect.top) < dp) {
                            //右上角
                            if (px > resizeRect.left + dp && py < resizeRect.bottom - dp) {
                                float dx = px - resizeRect.right;
                                float dy = py - resizeRect.top;
                                resizeRect.right = resizeRect.right + dx / 2;
                                resizeRect.top = resizeRect.top + dy / 2;
                                resizeRect.left = resizeRect.left - dx / 2;
                                resizeRect.bottom = resizeRect.bottom - dy / 2;
                                mLastX = px;
                                mLastY = py;
                            }
                        } else if (Math.abs(mLastX - resizeRect.left) < dp && Math.abs(mLastY - resizeRect.bottom) < dp) {
                            //左下角
                            if (px < resizeRect.right - dp && py > resizeRect.top + dp) {
                                float dx = px - resizeRect.left;
                                float dy = py - resizeRect.bottom;
                                resizeRect.left = resizeRect.left + dx / 2;
                                resizeRect.bottom = resizeRect.bottom + dy / 2;
                                resizeRect.right = resizeRect.right - dx / 2;
                                resizeRect.top = resizeRect.top - dy / 2;
                                mLastX = px;
                                mLastY = py;
                            }
                        } else if (Math.abs(mLastX - resizeRect.right) < dp && Math.abs(mLastY - resizeRect.bottom) < dp) {
                            //右下角
                            if (px > resizeRect.left + dp && py > resizeRect.top + dp) {
                                float dx = px - resizeRect.right;
                                float dy = py - resizeRect.bottom;
                                resizeRect.right = resizeRect.right + dx / 2;
                                resizeRect.bottom = resizeRect.bottom + dy / 2;
                                resizeRect.left = resizeRect.left - dx / 2;
                                resizeRect.top = resizeRect.top - dy / 2;
                                mLastX = px;
                                mLastY = py;
                            }
                        } else if (Math.abs(mLastX - resizeRect.centerX()) < dp && Math.abs(mLastY - resizeRect.top + Constants.dip2px(getContext(), 12.5f)) < dp) {
                            // atan2(dx, -dy) on raw coordinates gives 0 when the finger is
                            // straight above the centre and 90 when it is level to the right.
                            // mLastX and mLastY are not updated, so the whole drag stays in this
                            // branch.
                            mResizeDegrees = (float) (Math.atan2(event.getX() - resizeRect.centerX(), resizeRect.centerY() - event.getY()) * 180.0 / Math.PI);
                        } else if (mLastX > resizeRect.left && mLastX < resizeRect.right && mLastY > resizeRect.top && mLastY < resizeRect.bottom) {
                            // Raw deltas are used because the frame moves in screen space; a
                            // mapped delta would come out rotated.
                            resizeRect.offset(event.getX() - mRealLastX, event.getY() - mRealLastY);
                            mLastX = px;
                            mLastY = py;
                            mRealLastX = event.getX();
                            mRealLastY = event.getY();

                        }
                    } else {
                        if (mMode != Mode.SHAPE) {
                            selectState = CHOOSING;
                            // Rubber band from the down point to the finger, with min and max
                            // normalising any drag direction. A SHAPE with nothing floating
                            // ignores the drag.
                            selectRect = new RectF(Math.min(mLastX, px), Math.min(mLastY, py), Math.max(mLastX, px), Math.max(mLastY, py));
                        }
                    }
                    invalidate();
                    break;
                }
                // The previous point is the control point and the midpoint is the end, which
                // smooths the stroke. For example, (0,0) then (10,4) curves to (5,2).
                mPath.quadTo(mLastX, mLastY, (px + mLastX) / 2, (py + mLastY) / 2);
                // With nothing drawn yet the eraser draws nothing, and the last point stays at the
                // down point.
                if (mMode == Mode.ERASER && !mCanEraser) {
                    break;
                }
                // The whole path so far is drawn onto the buffer on each move.
                mBufferCanvas.drawPath(mPath, mPaint);
                invalidate();
                mLastX = px;
                mLastY = py;
                break;
            case MotionEvent.ACTION_UP:
                touchX = -1;
                touchY = -1;
                if (mMode == Mode.ERASER) {
                    invalidate();
                }

                if (mMode == Mode.SELECT || mMode == Mode.SHAPE) {
                    if (selectState == CHOOSING) {
                        // The selection is cut to the buffer less the clip's 2px margin. One off
                        // the buffer, or narrower or shorter than 10px, is dropped, and no clip
                        // is taken.
                        if (selectRect == null || !selectRect.intersect(2, 2, mBufferBitmap.getWidth() - 2, mBufferBitmap.getHeight() - 2) || Math.abs(selectRect.right - selectRect.left) < 10 || Math.abs(selectRect.bottom - selectRect.top) < 10) {
                            selectRect = null;
                            return true;
                        }
                        // Keeps the area in two copies: resizeRect will move, and oldRectF records
                        // where the pixels came from.
                        resizeRect = new RectF(selectRect);
                        oldRectF = new RectF(resizeRect);
                        // Cut with a 2px margin on each side. For example, (50,60)-(150,100) takes
                        // a 104x44 bitmap from (48,58); the earlier intersect keeps this inside
                        // the buffer.
                        clipBitmap = Bitmap.createBitmap(mBufferBitmap, (int) resizeRect.left - 2, (int) resizeRect.top - 2, (int) (resizeRect.right - resizeRect.left + 4), (int) (resizeRect.bottom - resizeRect.top + 4));
                        // SRC_OUT with a transparent source gives zero, which lifts the area out
                        // of the buffer.
                        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                        mPaint.setStyle(Paint.Style.FILL);
                        mPaint.setColor(Color.TRANSPARENT);
                        mBufferCanvas.drawRect(resizeRect, mPaint);
                        // Restores STROKE and penColor, but leaves no xfermode rather than
                        // mXferModeDraw until the next setMode.
                        mPaint.setXfermode(null);
                        mPaint.setStyle(Paint.Style.STROKE);
                        mPaint.setColor(penColor);
                        invalidate();
                        selectRect = null;
                        selectState = CHOOSED;
                    } else if (selectState == CHOOSED) {
                        // Releasing a shape after dragging a corner or the handle changes nothing
                        // more.
                        if (mMode == Mode.SHAPE && (Math.abs(mLastX - resizeRect.left) < dp && Math.abs(mLastY - resizeRect.top) < dp || Math.abs(mLastX - resizeRect.right) < dp && Math.abs(mLastY - resizeRect.top) < dp || Math.abs(mLastX - resizeRect.left) < dp && Math.abs(mLastY - resizeRect.bottom) < dp || Math.abs(mLastX - resizeRect.right) < dp && Math.abs(mLastY - resizeRect.bottom) < dp || Math.abs(mLastX - resizeRect.centerX()) < dp && Math.abs(mLastY - resizeRect.top + Constants.dip2px(getContext(), 12.5f)) < dp)) {
                            return true;
                        }

                        float left, centerBegin, rightBegin, right;
                        float top, bottom;
                        if (mMode == Mode.SHAPE) {
                            // For shapes, three buttons share a 102dp strip centred under the
                            // frame. At 3 pixels per dp and centre x 500: left 347, centerBegin
                            // 449, rightBegin 551, right 653.
                            left = (resizeRect.right + resizeRect.left) / 2 - Constants.dip2px(getContext(), 34 * 1.5f);
                            centerBegin = (resizeRect.right + resizeRect.left) / 2 - Constants.dip2px(getContext(), 34 * 1.5f) + Constants.dip2px(getContext(), 34 * 3) / 3;
                            rightBegin = (resizeRect.right + resizeRect.left) / 2 - Constants.dip2px(getContext(), 34 * 1.5f) + Constants.dip2px(getContext(), 34 * 3) / 3 * 2;
                            right = (resizeRect.right + resizeRect.left) / 2 - Constants.dip2px(getContext(), 34 * 1.5f) + Constants.dip2px(getContext(), 34 * 3);
                        } else {
                            // For selections, two 34dp buttons start 34dp left of centre; right is
                            // not used and rightBegin closes the strip.
                            left = (resizeRect.right + resizeRect.left) / 2 - Constants.dip2px(getContext(), 34);
                            centerBegin = left + Constants.dip2px(getContext(), 34);
                            rightBegin = centerBegin + Constants.dip2px(getContext(), 34);
                            right = 0;
                        }

                        // The buttons take the band from 13dp to 40dp below the frame's bottom.
                        top = resizeRect.bottom + Constants.dip2px(getContext(), 13);
                        bottom = resizeRect.bottom + Constants.dip2px(getContext(), 40);

                        // A touch that began or ended inside the frame belongs to the frame. The
                        // button is picked from the down point, and both down and up must be
                        // within the band.
                        if ((mRealLastX > resizeRect.left && mRealLastX < resizeRect.right && mRealLastY > resizeRect.top && mRealLastY < resizeRect.bottom) ||
                                (event.getX() > resizeRect.left && event.getX() < resizeRect.right && event.getY() > resizeRect.top && event.getY() < resizeRect.bottom)) {
                            // Touch started or ended inside the frame: nothing to handle here
                        } else if (mRealLastY > top && mRealLastY < bottom && event.getY() > top && event.getY() < bottom &&
                                mRealLastX > left && ((mMode == Mode.SHAPE && mRealLastX < right) || (mMode == Mode.SELECT && mRealLastX < rightBegin))) {
                            if (mMode == Mode.SELECT) {
                                if (mRealLastX > left && mRealLastX < centerBegin) {
                                    // Stamps the clip where it now floats and records it with
                                    // offset set, so replay places it the same way; the frame then
                                    // shifts 30px, leaving a copy floating.
                                    mBufferCanvas.drawBitmap(clipBitmap, resizeRect.left - 2.5f, resizeRect.top - 3, mPaint);
                                    BitmapDrawingInfo info = new BitmapDrawingInfo();
                                    info.paint = new Paint(mPaint);
                                    info.newBitmap = clipBitmap;
                                    info.newRectF = new RectF(resizeRect);
                                    info.offset = true;

                                    addStep(info);
                                    resizeRect.offset(30, 30);
                                    invalidate();
                                } else if (mRealLastX > centerBegin && mRealLastX < rightBegin) {
                                    // Ends the selection: the cut area stays cleared, and a step
                                    // records only that clearing, so a replay clears the same
                                    // area.
                                    if (clipBitmap != null && resizeRect != null) {
                                        BitmapDrawingInfo info = new BitmapDrawingInfo();
                                        info.paint = new Paint(mPaint);
                                        info.oldRectF = oldRectF;
                                        addStep(info);
                                    }
                                    resizeRect = null;
                                    clipBitmap = null;
                                    selectState = FINISH;
                                    invalidate();

                                }
                            } else if (mMode == Mode.SHAPE) {

                                if (mRealLastX > left && mRealLastX < centerBegin) {
                                    // The first button has no action for shapes
                                } else if (mRealLastX > centerBegin && mRealLastX < rightBegin) {
                                    // Stamps the shape rotated and scaled into its frame, as
                                    // onDraw shows it, records the angle for replay and shifts the
                                    // frame 30px, leaving another copy floating.
                                    mBufferCanvas.save();
                                    mBufferCanvas.rotate(mResizeDegrees, (resizeRect.right + resizeRect.left) / 2, resizeRect.centerY());
                                    mBufferCanvas.drawBitmap(clipBitmap, null, resizeRect, bitmapPaint);
                                    mBufferCanvas.restore();
                                    BitmapDrawingInfo info = new BitmapDrawingInfo();
                                    info.paint = new Paint(mPaint);
                                    info.newBitmap = clipBitmap;
                                    info.newRectF = new RectF(resizeRect);
                                    info.degrees = mResizeDegrees;
                                    addStep(info);
                                    resizeRect.offset(30, 30);
                                    invalidate();
                                } else if (mRealLastX > rightBegin && mRealLastX < right) {
                                    // For shapes oldRectF is null, so this step paints nothing on
                                    // replay but still takes an undo slot; the floating shape is
                                    // dropped.
                                    if (clipBitmap != null && resizeRect != null) {
                                        BitmapDrawingInfo info = new BitmapDrawingInfo();
                                        info.paint = new Paint(mPaint);
                                        info.oldRectF = oldRectF;
                                        addStep(info);
                                    }
                                    resizeRect = null;
                                    clipBitmap = null;
                                    selectState = FINISH;
                                    invalidate();
                                }

                            }
                        } else {
                            invalidate();
                        }
                    }

                    break;
                }
                // DRAW strokes are always saved, and eraser strokes only when there was something
                // to erase; SELECT and SHAPE have already left.
                if (mMode == Mode.DRAW || mCanEraser) {
                    saveDrawingPath();
                }
                // Starts the next stroke afresh; the saved step holds its own copy.
                mPath.reset();
                break;
            default:
                break;
        }

        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Asks the parent on every event not to intercept, so drags inside this view are not taken
        // by scrolling parents.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Stamps any floating content into the buffer scaled into its frame and rotated, records that
     * as a step, then clears the floating state and the angle. It returns after making the buffer
     * when nothing floats.
     */
    public void finishSynthesis() {
        if (mBufferBitmap == null) {
            initBuffer();
        }
        if (resizeRect == null) {
            return;
        }
        mBufferCanvas.save();
        mBufferCanvas.rotate(mResizeDegrees, (resizeRect.right + resizeRect.left) / 2, resizeRect.centerY());
        mBufferCanvas.drawBitmap(clipBitmap, null, resizeRect, bitmapPaint);
        mBufferCanvas.restore();

        mCanEraser = true;
        BitmapDrawingInfo info = new BitmapDrawingInfo();
        info.paint = new Paint(mPaint);
        info.newBitmap = clipBitmap;
        info.newRectF = new RectF(resizeRect);
        info.degrees = mResizeDegrees;
        addStep(info);
        mResizeDegrees = 0;
        resizeRect = null;
        clipBitmap = null;
        selectState = FINISH;
        invalidate();
    }

    /**
     * Copies to a mutable ARGB_8888 bitmap and swaps only exact matches, alpha included, one
     * getPixel call per pixel.
     */
    public static Bitmap replaceBitmapColor(Bitmap bmp, int sourceColor, int targetColor) {
        // The out bitmap
        Bitmap bmpOut = bmp.copy(Bitmap.Config.ARGB_8888, true);
        int pixel;
        int width = bmpOut.getWidth();
        int height = bmpOut.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // get pixel color
                pixel = bmpOut.getPixel(x, y);
                if (pixel == sourceColor) {
                    bmpOut.setPixel(x, y, targetColor);
                }
            }
        }
        return bmpOut;
    }

    /**
     * One undoable step, replayed by reDraw; paint is a snapshot of mPaint taken when the step was
     * recorded.
     */
    private abstract static class DrawingInfo {
        Paint paint;

        abstract void draw(Canvas canvas);
    }

    private static class PathDrawingInfo extends DrawingInfo {
        Path path;

        @Override
        void draw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Inner rather than static because replay draws with the view's bitmapPaint. A step can clear
     * oldRectF, draw newBitmap, or both.
     */
    private class BitmapDrawingInfo extends DrawingInfo {
        Bitmap newBitmap;
        RectF oldRectF;
        RectF newRectF;
        boolean offset;
        float degrees;

        @Override
        void draw(Canvas canvas) {
            // Clears the area the same way a selection is cut: with SRC_OUT and a transparent
            // fill. It changes the step's own paint and restores STROKE with no xfermode each
            // time.
            if (oldRectF != null) {//干掉老的图片
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.TRANSPARENT);
                canvas.drawRect(oldRectF, paint);
                paint.setXfermode(null);
                paint.setStyle(Paint.Style.STROKE);
            }

            if (newBitmap != null && newRectF != null) {//绘制新图片
                canvas.save();
                canvas.rotate(degrees, (newRectF.right + newRectF.left) / 2, (newRectF.bottom + newRectF.top) / 2);
                // offset reproduces the unscaled SELECT placement, shifted by about the 2px
                // margin; otherwise the bitmap is scaled into newRectF, rotated by degrees about
                // its centre.
                if (offset) {
                    canvas.drawBitmap(newBitmap, newRectF.left - 2.5f, newRectF.top - 3, bitmapPaint);
                } else {
                    canvas.drawBitmap(newBitmap, null, newRectF, bitmapPaint);
                }
                canvas.restore();
            }

        }
    }

    /**
     * The vector is rasterised at its intrinsic size after being tinted with tintColor.
     */
    public Bitmap getBitmapFromVectorDrawable(Context context, int drawableId, int tintColor) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        drawable.setTint(tintColor);
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds cover the whole bitmap, so the vector fills it.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
