// Stand-in for the XPopup library (not served here): only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A popup is a view shown in an android.app.Dialog: centred, over a dimmed background. Its content is
 * built and initPopupContent() runs once, on the first show(). Back and outside touches close it only
 * when the builder allows them.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean contentReady;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout to inflate as the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once after the content is inflated, before the popup first shows. */
    protected void initPopupContent() {
    }

    /** Dark theme hook; this stand-in has no dark theme, so nothing calls it. */
    protected void applyDarkTheme() {
    }

    /** Puts the content into this view (see CenterPopupView). */
    void addInnerContent() {
    }

    public BasePopupView show() {
        if (!contentReady) {
            contentReady = true;
            addInnerContent();
            initPopupContent();
        }
        if (dialog == null) {
            dialog = createDialog();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(getContext());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        final PopupInfo info = popupInfo;
        d.setCancelable(info.dismissOnBackPressed);
        // setCanceledOnTouchOutside(true) makes the dialog cancelable, so back is then held by the key listener.
        d.setCanceledOnTouchOutside(info.dismissOnTouchOutside);
        d.setOnKeyListener((dlg, keyCode, event) ->
                keyCode == KeyEvent.KEYCODE_BACK && !info.dismissOnBackPressed);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        }
        return d;
    }
}
