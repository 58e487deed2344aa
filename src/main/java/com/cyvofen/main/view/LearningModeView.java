/*
 * Builds its row in code, with no layout file. An icon sits on the left, and a vertical column
 * takes the rest of the width, holding a title line (the name plus the "current" tag) above the
 * description. The setters only change those child views, and setIsSelected sets the view's
 * selected state, which state-list drawables react to.
 */
package com.cyvofen.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One choice of the learning-mode dialog: icon, mode name with a "current" tag, and a short
 * description; the selected choice is drawn in its selected state.
 */
public class LearningModeView extends LinearLayout {

    private final ImageView icon;
    private final TextView name;
    private final TextView currentTag;
    private final TextView desc;

    public LearningModeView(Context context) {
        this(context, null);
    }

    public LearningModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        icon = new ImageView(context);
        addView(icon);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        LinearLayout title = new LinearLayout(context);
        name = new TextView(context);
        currentTag = new TextView(context);
        // The tag text is fixed here, and the tag stays hidden until setCurTagVisible(true) is
        // called.
        currentTag.setText("当前");
        // GONE rather than INVISIBLE, so the hidden tag takes no room in the title line.
        currentTag.setVisibility(GONE);
        title.addView(name);
        title.addView(currentTag);
        desc = new TextView(context);
        texts.addView(title);
        texts.addView(desc);
        // Width 0 with weight 1 lets the text column fill whatever space the icon leaves.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setModeName(String text) {
        name.setText(text);
    }

    public void setModeDesc(String text) {
        desc.setText(text);
    }

    public void setModeIcon(int res) {
        icon.setImageResource(res);
    }

    public void setIsSelected(boolean selected) {
        // View.setSelected on a ViewGroup also passes the state to its children, so their
        // state-list colours and drawables follow.
        setSelected(selected);
    }

    public void setCurTagVisible(boolean visible) {
        currentTag.setVisibility(visible ? VISIBLE : GONE);
    }
}
