/*
 * Builds a horizontal row in code: a fixed 40dp picture and a text column, with left padding of
 * twice lineX to leave room for the timeline. onDraw paints the line and the dot itself, so
 * setMarkerMode and setMarkerColor call invalidate to redraw. lineX comes from 16dp and sets the
 * line's x, its width and the dot's radius together.
 */
package com.cyvofen.client.friend.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvofen.client.framework.util.DensityUtil;
import com.cyvofen.client.friend.R;
import com.cyvofen.common.picparser.PicParser;

/**
 * One feed row on a timeline: a line down the left edge with a dot in the marker colour, then the
 * picture, the text and the date. The line starts at the dot on the first row (marker mode bit 1)
 * and ends there on the last row (bit 2).
 */
public class FriendFeedView extends LinearLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ImageView thumb;
    private final TextView content;
    private final TextView dateTime;
    /**
     * 16dp in pixels: the x of both the line and the dot, and the base for the padding, stroke and
     * radius.
     */
    private final int lineX;
    /**
     * The stored colour; its alpha is forced opaque when drawing.
     */
    private int markerColor = 0xFF2861F6;
    private int markerMode;

    public FriendFeedView(Context context) {
        this(context, null);
    }

    public FriendFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default, so without this the line and the dot would never
        // appear.
        setWillNotDraw(false);
        setGravity(Gravity.CENTER_VERTICAL);
        lineX = DensityUtil.dipToPx(context, 16);
        int size = DensityUtil.dipToPx(context, 40);
        // At 3x density lineX is 48px, giving 96px of left padding for the timeline and 48px on
        // the right.
        setPadding(lineX * 2, 0, lineX, 0);
        thumb = new ImageView(context);
        addView(thumb, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        // Half of lineX separates the picture from the text.
        texts.setPadding(lineX / 2, 0, 0, 0);
        content = new TextView(context);
        dateTime = new TextView(context);
        dateTime.setTextSize(12);
        texts.addView(content);
        texts.addView(dateTime);
        // Width 0 with weight 1 lets the texts take whatever width the picture leaves.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setContent(CharSequence text) {
        content.setText(text);
    }

    public void setMarkerColor(int color) {
        markerColor = color;
        invalidate();
    }

    /** The picture at url; none when it is empty. */
    public void setThumb(String url) {
        // GONE rather than INVISIBLE, so the text column moves left into the freed space.
        thumb.setVisibility(TextUtils.isEmpty(url) ? GONE : VISIBLE);
        if (!TextUtils.isEmpty(url)) {
            PicParser.load(url).placeholder(R.drawable.default_entrance_img_normal_default).into(thumb);
        }
    }

    /** Bit 1: the first row (no line above the dot); bit 2: the last row (no line below it). */
    public void setMarkerMode(int mode) {
        markerMode = mode;
        invalidate();
    }

    public void setDateTime(String text) {
        dateTime.setText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line runs from the top or the middle down to the middle or the bottom. Mode 0 draws
        // the full height, 1 middle to bottom, 2 top to middle, and 3 collapses to the dot's
        // point.
        float middle = getHeight() / 2f;
        paint.setColor(0xFFE1E3E5);
        // The stroke is an eighth of lineX, for example 6px when lineX is 48.
        paint.setStrokeWidth(lineX / 8f);
        canvas.drawLine(lineX, (markerMode & 1) != 0 ? middle : 0, lineX,
                (markerMode & 2) != 0 ? middle : getHeight(), paint);
        // ORing with 0xFF000000 makes any colour opaque, so 0x002861F6 draws as 0xFF2861F6.
        paint.setColor(markerColor | 0xFF000000);
        // The radius is a third of lineX (16px at 48). The dot is drawn after the line, so it sits
        // on top.
        canvas.drawCircle(lineX, middle, lineX / 3f, paint);
    }
}
