/*
 * A LinkMovementMethod that tracks the PressableSpan under the finger. On touch down it marks the
 * span pressed and selects its text. A move off the span drops it, and on up or cancel the press
 * and selection are cleared after the event goes to LinkMovementMethod. getInstance lazily creates
 * one shared instance, so its pressed span and keepPressed flag are shared by every TextView using
 * it.
 */
package com.cyvofen.client.business.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class PressableLinkMovementMethod extends LinkMovementMethod {
  private static PressableLinkMovementMethod instance;

  private PressableSpan pressedSpan;
  private boolean keepPressed;

  public static PressableLinkMovementMethod getInstance() {
    if (instance == null) {
      instance = new PressableLinkMovementMethod();
    }

    return instance;
  }

  @Override
  public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
    // Masking strips the pointer-index bits so multi-touch actions such as ACTION_POINTER_DOWN
    // compare correctly.
    int action = event.getAction() & MotionEvent.ACTION_MASK;

    if (action == MotionEvent.ACTION_DOWN) {
      pressedSpan = findTouchedSpan(widget, buffer, event);
      if (pressedSpan != null) {
        pressedSpan.setPressed(true);
        Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
      }
    } else if (action == MotionEvent.ACTION_MOVE) {
      PressableSpan touchedSpan = findTouchedSpan(widget, buffer, event);
      // Moving onto other text or another span releases the press, and moving back onto the
      // original span does not press it again.
      if (pressedSpan != null && touchedSpan != pressedSpan) {
        pressedSpan.setPressed(false);
        pressedSpan = null;
        Selection.removeSelection(buffer);
      }
    } else {
      if (pressedSpan != null) {
        // With keepPressed on, a normal release leaves the span drawn as pressed; cancel and a
        // second finger always clear it.
        if (!keepPressed ||
            action == MotionEvent.ACTION_CANCEL ||
            action == MotionEvent.ACTION_POINTER_DOWN) {
          pressedSpan.setPressed(false);
        }

        // The event reaches LinkMovementMethod only while a span is still pressed, so a touch that
        // moved off its span is not handled by it.
        super.onTouchEvent(widget, buffer, event);
      }
      pressedSpan = null;
      Selection.removeSelection(buffer);
    }

    // The event is always consumed, even when no span was touched.
    return true;
  }

  /**
   * Turns view coordinates into layout coordinates by removing total padding and adding scroll;
   * for example touch x 50 with left padding 10 and scrollX 0 gives layout x 40, which is then
   * mapped to a line and a character offset.
   */
  private PressableSpan findTouchedSpan(TextView textView, Spannable buffer, MotionEvent event) {
    int x = (int) event.getX();
    int y = (int) event.getY();
    x -= textView.getTotalPaddingLeft();
    y -= textView.getTotalPaddingTop();
    x += textView.getScrollX();
    y += textView.getScrollY();
    Layout layout = textView.getLayout();
    int line = layout.getLineForVertical(y);
    int off = layout.getOffsetForHorizontal(line, x);
    // A zero-width range returns the spans that cover that offset, and the first one found wins.
    PressableSpan[] links = buffer.getSpans(off, off, PressableSpan.class);
    if (links.length > 0) {
      return links[0];
    } else {
      return null;
    }
  }

  public void setKeepPressed(boolean keep) {
    this.keepPressed = keep;
  }
}
