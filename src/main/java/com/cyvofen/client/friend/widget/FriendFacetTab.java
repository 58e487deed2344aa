/*
 * A tab view that inflates a layout holding a text label and an indicator view, reads its label
 * text, text size, dot radius, dot colour and indicator flag from XML attributes, and can paint a
 * small dot just right of the label. Selection drives the indicator: with hasIndicator set, the
 * indicator is visible while selected and invisible otherwise, and without it the indicator is
 * gone. Every setSelected call also clears needCheck, so a dot requested before a selection change
 * is lost and must be set again afterwards. The dot is painted in dispatchDraw after the children,
 * so it sits above them.
 */
package com.cyvofen.client.friend.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvofen.client.framework.util.DensityUtil;
import com.cyvofen.client.friend.R;

public class FriendFacetTab extends FrameLayout {

    private TextView contentView;
    private View indicatorView;

    private boolean hasIndicator = false;

    private Paint dotPaint;
    /**
     * Horizontal space between the label's right edge and the dot, fixed at 1dp converted to
     * pixels in the constructor.
     */
    private int gapPx;
    /**
     * Dot radius in pixels, read from the dotRadius attribute and 0 when it is absent; it also
     * offsets the dot's centre in both directions.
     */
    private int dotRadius;

    // 是否需要check（显示提示圆点）
    private boolean needCheck = false;

    public FriendFacetTab(Context context) {
        this(context, null);
    }

    public FriendFacetTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FriendFacetTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.friend_facet_tab, this);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FriendFacetTab);
        hasIndicator = typedArray.getBoolean(R.styleable.FriendFacetTab_hasIndicator, false);
        CharSequence content = typedArray.getText(R.styleable.FriendFacetTab_contentText);
        final int textSize = typedArray.getDimensionPixelSize(R.styleable.FriendFacetTab_contentTextSize, 0);
        dotRadius = typedArray.getDimensionPixelSize(R.styleable.FriendFacetTab_dotRadius, 0);
        int dotColor = typedArray.getColor(R.styleable.FriendFacetTab_dotColor, Color.TRANSPARENT);
        // All attribute values are read into locals before the recycle, because the TypedArray
        // must not be touched once it is recycled.
        typedArray.recycle();

        contentView = findViewById(R.id.tab_content);
        contentView.setText(content);
        // The layout's own text size is kept unless a positive size is given; the unit is pixels
        // because getDimensionPixelSize has already converted the dimension.
        if (textSize > 0) {
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        indicatorView = findViewById(R.id.tab_indicator);
        if (hasIndicator) {
            indicatorView.setVisibility(GONE); // 默认不显示
        } else {
            // 占位，但不显示
            indicatorView.setVisibility(INVISIBLE);
        }

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(dotColor);
        gapPx = DensityUtil.dipToPx(context, 1.0f);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        contentView.setSelected(selected);
        if (hasIndicator) {
            if (selected) {
                indicatorView.setVisibility(VISIBLE);
            } else {
                indicatorView.setVisibility(INVISIBLE);
            }
        } else {
            indicatorView.setVisibility(GONE);
        }
        // Both selecting and deselecting clear the dot, and setNeedCheck only redraws if the dot
        // was actually showing.
        final boolean toClearNeedCheck = false;
        setNeedCheck(toClearNeedCheck);
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        // 触发一次selected相关的逻辑
        setSelected(isSelected());
    }

    public void setNeedCheck(boolean needCheck) {
        // Repeated calls with the same value skip invalidate, so callers can set the flag freely
        // without forcing redraws.
        if (this.needCheck != needCheck) {
            this.needCheck = needCheck;
            invalidate();
        }
    }

    public void setText(CharSequence text) {
        contentView.setText(text);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The dot's centre lies one radius plus the gap right of the label, leaving a gap of gapPx
        // before the dot's left edge; for a label right of 100, radius 4 and gap 3 the centre x is
        // 107.
        int targetX = contentView.getRight() + dotRadius + gapPx;
        Paint p = contentView.getPaint();
        Paint.FontMetrics fm = p.getFontMetrics();
        // Top is at or above ascent, so ascent minus top is a non-negative offset below the
        // label's top; for top -30, ascent -26 and label top 10 this gives 14, and adding the
        // radius 4 puts the centre at 18 with the dot's top edge at 14.
        float tvMid = contentView.getTop() + fm.ascent - fm.top;
        int targetY = (int) (tvMid + dotRadius);
        // The position is computed on every draw, but the circle is painted only while the flag is
        // set.
        if (needCheck) {
            canvas.drawCircle(targetX, targetY, dotRadius, dotPaint);
        }
    }
}
