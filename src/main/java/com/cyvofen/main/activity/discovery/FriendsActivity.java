/*
 * Hosts CircleFragment. It builds a bare container in code and adds the fragment only on first
 * creation. It then applies whatever status bar colour the fragment reports through
 * StatusColorListener.
 */
package com.cyvofen.main.activity.discovery;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.client.friend.fragment.portrait.CircleFragment;

/**
 * The friends' circle opened from the discovery tab: hosts CircleFragment (discovery and friends
 * pages with their red dots) and takes its status bar colour.
 */
public class FriendsActivity extends BaseAppCompatActivity implements CircleFragment.StatusColorListener {

    private static final String EXTRA_FRIEND_RED_DOT = "friend_red_dot";
    private static final String EXTRA_CIRCLE_RED_DOT = "circle_red_dot";

    /** The red-dot flags the discovery tab showed; the circle checks them again itself. */
    public static void launch(Context context, Boolean friendRedDot, Boolean circleRedDot) {
        // Boolean.TRUE.equals turns a null flag into false, so callers may pass null for either
        // flag.
        context.startActivity(new Intent(context, FriendsActivity.class)
                .putExtra(EXTRA_FRIEND_RED_DOT, Boolean.TRUE.equals(friendRedDot))
                .putExtra(EXTRA_CIRCLE_RED_DOT, Boolean.TRUE.equals(circleRedDot)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The fragment transaction needs a container with an id. The id is derived from
        // android.R.id.content, so it differs from the content frame's own id.
        container.setId(android.R.id.content + 1);
        setContentView(container);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(container.getId(), CircleFragment.newInstance()).commit();
        }
    }

    @Override
    public void setStatusBarColor(int color) {
        // Window.setStatusBarColor exists only from Lollipop onward. Older devices keep their
        // default status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }
}
