// Stand-in for the MagicIndicator library (not served here): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * A horizontal row of the adapter's title views in a HorizontalScrollView, with the adapter's
 * indicator drawn over the row. Selecting page i calls onSelected on title i and onDeselected on the
 * others; notifyDataSetChanged() rebuilds the row.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final HorizontalScrollView scrollView;
    private final LinearLayout titleContainer;
    private final FrameLayout indicatorContainer;
    private final List<PositionData> positions = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private int currentIndex;
    private boolean attached;

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        FrameLayout row = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer = new FrameLayout(context);
        row.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        row.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // The adapter is not observed here, so its changes show only after this navigator's
        // notifyDataSetChanged, whereas the library registers a data set observer on the adapter
        // and rebuilds when it reports a change.
        this.adapter = adapter;
        if (attached) {
            rebuild();
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        rebuild();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        rebuild();
    }

    private void rebuild() {
        titleContainer.removeAllViews();
        indicatorContainer.removeAllViews();
        positions.clear();
        indicator = null;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                titleContainer.addView((View) title,
                        new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (currentIndex >= count) {
            currentIndex = Math.max(0, count - 1);
        }
        dispatchSelection();
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            // Content width comes from measuring a TextView's text; the library instead asks title
            // views that implement IMeasurablePagerTitleView for their content bounds and
            // otherwise uses the whole view.
            int contentWidth = v.getWidth() - v.getPaddingLeft() - v.getPaddingRight();
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                Paint paint = tv.getPaint();
                contentWidth = Math.min(v.getWidth(), (int) paint.measureText(String.valueOf(tv.getText())));
            }
            data.mContentLeft = data.horizontalCenter() - contentWidth / 2;
            data.mContentRight = data.mContentLeft + contentWidth;
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            indicator.onPageScrolled(currentIndex, 0f, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titleContainer.getChildCount();
        if (position >= 0 && position < count) {
            // Both titles get the same offset with leftToRight always true; the library works out
            // the scroll direction and the enter and leave fractions from successive calls.
            titleAt(position).onLeave(position, count, positionOffset, true);
            if (position + 1 < count) {
                titleAt(position + 1).onEnter(position + 1, count, positionOffset, true);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        dispatchSelection();
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        if (position >= 0 && position < positions.size()) {
            PositionData data = positions.get(position);
            scrollView.smoothScrollTo(data.horizontalCenter() - scrollView.getWidth() / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    private void dispatchSelection() {
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i == currentIndex) {
                titleAt(i).onSelected(i, count);
            } else {
                titleAt(i).onDeselected(i, count);
            }
        }
    }

    private IPagerTitleView titleAt(int index) {
        return (IPagerTitleView) titleContainer.getChildAt(index);
    }
}
