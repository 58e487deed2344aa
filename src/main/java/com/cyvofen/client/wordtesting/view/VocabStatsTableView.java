/*
 * Draws a grid of four equal columns and four equal rows with the grid paint, then left and bottom
 * edges with the border paint. Both paints take their colors from theme attributes and are one
 * pixel wide.
 */
package com.cyvofen.client.wordtesting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cyvofen.client.business.util.ThemeUtil;
import com.cyvofen.client.wordtesting.R;

public class VocabStatsTableView extends View {

    private Paint gridPaint;
    private Paint borderPaint;

    public VocabStatsTableView(Context context) {
        super(context);
        initPaints();
    }

    public VocabStatsTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        borderPaint = new Paint();
        borderPaint.setColor(ThemeUtil.getThemeColorWithAttr(getContext(), R.attr.color_bar_text));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1);

        gridPaint = new Paint();
        gridPaint.setColor(ThemeUtil.getThemeColorWithAttr(getContext(), R.attr.color_friends_insideline));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();

        // Integer division: for a 403 px wide view stepW is 100, so the last vertical line lands
        // at x 400 and the leftover pixels stay to its right.
        int stepW = w / 4;
        int stepH = h / 4;

        // drawLines takes four floats per line (x0, y0, x1, y1). These four lines are the top edge
        // at y 1 and the three inner row lines.
        float[] hlines = new float[4 * 4];
        hlines[0] = 1.0f; hlines[1] = 1.0f; hlines[2] = w - 1; hlines[3] = 1.0f;
        hlines[4] = 1.0f; hlines[5] = stepH; hlines[6] = w - 1; hlines[7] = stepH;
        hlines[8] = 1.0f; hlines[9] = stepH * 2; hlines[10] = w - 1; hlines[11] = stepH * 2;
        hlines[12] = 1.0f; hlines[13] = stepH * 3; hlines[14] = w - 1; hlines[15] = stepH * 3;

        canvas.drawLines(hlines, gridPaint);

        float[] vlines = new float[4 * 4];
        vlines[0] = stepW; vlines[1] = 1.0f; vlines[2] = stepW; vlines[3] = h - 1;
        vlines[4] = stepW * 2; vlines[5] = 1.0f; vlines[6] = stepW * 2; vlines[7] = h - 1;
        vlines[8] = stepW * 3; vlines[9] = 1.0f; vlines[10] = stepW * 3; vlines[11] = h - 1;
        vlines[12] = stepW * 4; vlines[13] = 1.0f; vlines[14] = stepW * 4; vlines[15] = h - 1;

        canvas.drawLines(vlines, gridPaint);

        // The bottom edge sits at four rows minus one pixel rather than at h - 1; for h 203 that
        // is y 199.
        canvas.drawLine(1.0f, stepH * 4 - 1, w - 1, stepH * 4 - 1, borderPaint);
        canvas.drawLine(1.0f, 1.0f, 1.0f, h - 1, borderPaint);
    }
}
