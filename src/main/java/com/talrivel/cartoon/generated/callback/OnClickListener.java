package com.talrivel.cartoon.generated.callback;

/**
 * Click wrapper for lambda click expressions such as
 * {@code android:onClick="@{(v) -> listener.onClick(v)}"}. Each instance carries the source id of
 * the view it is attached to; the binding's _internalCallbackOnClick switches on that id and reads
 * its variables at click time, so a variable set after binding is still the one that is called.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
