// Stand-in for the MagicIndicator library (not served here): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/** A line along the bottom under the selected title, sliding with the pager. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line is lineWidth wide, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<PositionData> positions = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private int selected;
    private int scrollState;

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 10 * density;
        paint.setStyle(Paint.Style.FILL);
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = new ArrayList<>(Arrays.asList(colors));
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty()) {
            return;
        }
        // Out-of-range positions are clamped to the first or last title here, whereas the
        // library's LinePagerIndicator extrapolates imitative positions beyond the ends of the
        // row.
        PositionData current = positions.get(Math.max(0, Math.min(position, positions.size() - 1)));
        PositionData next = positions.get(Math.max(0, Math.min(position + 1, positions.size() - 1)));
        float left = left(current) + (left(next) - left(current)) * positionOffset;
        float right = right(current) + (right(next) - right(current)) * positionOffset;
        line.set(left, getHeight() - lineHeight, right, getHeight());
        if (!colors.isEmpty()) {
            // The colour follows the page index alone and switches at once, whereas the library
            // blends the current and next page's colours by positionOffset.
            paint.setColor(colors.get(Math.abs(position) % colors.size()));
        } else {
            paint.setColor(Color.BLACK);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        // While the pager is still, nothing else moves the line, so put it under the new page now.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            onPageScrolled(position, 0f, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            onPageScrolled(selected, 0f, 0);
        }
    }

    private float left(PositionData data) {
        switch (mode) {
            case MODE_EXACTLY:
                return data.horizontalCenter() - lineWidth / 2;
            case MODE_WRAP_CONTENT:
                return data.mContentLeft;
            default:
                return data.mLeft;
        }
    }

    private float right(PositionData data) {
        switch (mode) {
            case MODE_EXACTLY:
                return data.horizontalCenter() + lineWidth / 2;
            case MODE_WRAP_CONTENT:
                return data.mContentRight;
            default:
                return data.mRight;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(line, paint);
    }
}
