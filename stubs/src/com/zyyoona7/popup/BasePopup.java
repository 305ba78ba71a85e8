// Stand-in for the EasyPopup library (not served here): only the members this app calls.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Wraps an android.widget.PopupWindow. On first use (apply(), or the first show) it calls
 * initAttributes(), where the subclass sets its content and flags, then initViews(contentView, this).
 * showAtAnchorView places the window relative to the anchor: vertGravity 0 centre, 1 above, 2 below,
 * 3 align top, 4 align bottom; horizGravity 0 centre, 1 left of, 2 right of, 3 align left, 4 align
 * right; then shifts it by x, y.
 */
@SuppressWarnings("unchecked")
public abstract class BasePopup<T extends BasePopup<T>> {
    private PopupWindow popupWindow;
    private Context context;
    private View contentView;
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutsideEnable = true;
    private boolean focusable = true;

    protected abstract void initAttributes();

    protected abstract void initViews(View contentView, T popup);

    public T setContentView(View contentView, int width, int height) {
        this.contentView = contentView;
        this.layoutId = 0;
        this.width = width;
        this.height = height;
        return (T) this;
    }

    public T setContentView(int layoutId, int width, int height) {
        this.contentView = null;
        this.layoutId = layoutId;
        this.width = width;
        this.height = height;
        return (T) this;
    }

    /** Focusable and closed by a touch outside. */
    public T setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return (T) this;
    }

    public T setContext(Context context) {
        this.context = context;
        return (T) this;
    }

    public T setFocusable(boolean focusable) {
        this.focusable = focusable;
        return (T) this;
    }

    /** Builds the window (once). */
    public T apply() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
            initAttributes();
            if (contentView == null && layoutId != 0) {
                if (context == null) {
                    throw new IllegalStateException("setContext() is needed to inflate a layout id");
                }
                contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
            }
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            popupWindow.setFocusable(focusable || focusAndOutsideEnable);
            popupWindow.setOutsideTouchable(focusAndOutsideEnable);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            initViews(contentView, (T) this);
        }
        return (T) this;
    }

    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        apply();
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY) : unspecified,
                height > 0 ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY) : unspecified);
        int w = contentView.getMeasuredWidth();
        int h = contentView.getMeasuredHeight();
        int xOff;
        switch (horizGravity) {
            case 0: xOff = (anchor.getWidth() - w) / 2; break;
            case 1: xOff = -w; break;
            case 2: xOff = anchor.getWidth(); break;
            case 4: xOff = anchor.getWidth() - w; break;
            default: xOff = 0; break;
        }
        int yOff;
        switch (vertGravity) {
            case 0: yOff = -(anchor.getHeight() + h) / 2; break;
            case 1: yOff = -(anchor.getHeight() + h); break;
            case 3: yOff = -anchor.getHeight(); break;
            case 4: yOff = -h; break;
            default: yOff = 0; break;
        }
        popupWindow.showAsDropDown(anchor, xOff + x, yOff + y, Gravity.NO_GRAVITY);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
