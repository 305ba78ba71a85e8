// Stand-in for the Android_CN_OAID library (not served here): only the members this app calls.
package com.github.gzuliyujiang.oaid;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The library has no bound layouts, so its mapper maps nothing. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
