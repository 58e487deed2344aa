/*
 * Hosts one web-page fragment under a toolbar and relays calls between the two. start puts the
 * Arguments bundle into the intent, and onCreate rebuilds Arguments from saved state or the intent
 * and adds a fragment only when the container is empty. Toolbar clicks, activity results and key
 * presses go to whatever fragment is in the container at that moment. The fragment calls back
 * through the listener methods to change the title, the close and share buttons, colours and the
 * status bar.
 */
package com.cyvofen.client.business.webview.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.client.business.R;
import com.cyvofen.client.business.databinding.ActivityBczWebBinding;
import com.cyvofen.client.business.webview.args.Arguments;
import com.cyvofen.client.framework.statusbar.StatusBarUtil;
import com.flipboard.bottomsheet.BottomSheetLayout;

public class BczWebActivity extends BaseAppCompatActivity implements BczWebFragment.OnFragmentInteractionListener {
    /**
     * When the arguments ask for a left-in entry, the context is cast to Activity to set the
     * animation, so callers must pass an Activity in that case.
     */
    public static void start(Context context, @NonNull Arguments args) {

        Intent intent = new Intent(context, BczWebActivity.class);
        intent.putExtras(args.getArguments());
        context.startActivity(intent);

        if (args.isLeftIn()) {
            ((Activity)context).overridePendingTransition(R.anim.business_push_left_in, R.anim.business_push_left_out);
        }
    }

    @Override
    public void finish() {

        // The exit animation is set right after super.finish so it applies to this closing, and it
        // mirrors the entry animation chosen in start.
        super.finish();
        if (mArguments.isLeftIn()) {
            overridePendingTransition(R.anim.business_push_right_in, R.anim.business_push_right_out);
        }
    }

    protected ActivityBczWebBinding mBinding;
    protected BczWebFragment mFragment;

    protected Arguments mArguments;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // The theme is set before super.onCreate and before the layout is inflated, or the views
        // would not pick it up.
        setTheme(R.style.AppCompatStandardDefault);

        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bcz_web);
        mBinding.setLifecycleOwner(this);

        mArguments = new Arguments();
        // Saved state takes precedence over the intent extras, so a recreated activity reads what
        // onSaveInstanceState put there rather than the original launch extras.
        if (savedInstanceState != null) {
            mArguments.serialize(savedInstanceState);
        } else {
            mArguments.serialize(getIntent().getExtras());
        }
        mArguments.deserialize(mArguments.getArguments());

        // A recreated activity keeps the fragment the system restored in the container.
        mFragment = getFragment();
        if (mFragment == null) {
            mFragment = BczWebFragment.newInstance(mArguments);
            // commitAllowingStateLoss adds the fragment without throwing if the activity state has
            // already been saved.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, mFragment)
                    .commitAllowingStateLoss();
        }

        // When titles are ignored, the argument title is never shown, and onSetTitle keeps to the
        // same flag.
        if (!mArguments.isTitleIgnored()) {
            mBinding.toolbarBinding.setTitle(mArguments.getTitle());
        }

        mBinding.toolbarBinding.setLeftClickListener(v -> back());

        mBinding.toolbarBinding.setRightClickListener(v-> close());
        mBinding.toolbarBinding.setShareClickListener(v -> share());
        // Share starts visible or hidden from the arguments, and the fragment can change it later
        // through onSetShareVisibility.
        mBinding.toolbarBinding.setRightVisible(mArguments.isDisplayShare());

        mBinding.toolbarBinding.getRoot().setOnClickListener(v -> top());
    }

    /**
     * Looks up the fragment at call time and does nothing if none is attached; share and top work
     * the same way.
     */
    protected void back() {
        BczWebFragment fragment = getFragment();
        if (fragment != null) {
            fragment.back();
        }
    }

    protected void close() {

        finish();
    }

    protected void share() {

        BczWebFragment fragment = getFragment();
        if (fragment != null) {
            fragment.share();
        }
    }

    private void top () {
        BczWebFragment fragment = getFragment();
        if (fragment != null) {
            fragment.scrollToTop();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The arguments are written into outState after super, so onCreate finds them in
        // savedInstanceState on recreation.
        mArguments.deserialize(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the fragment currently in the container.
        BczWebFragment fragment = getFragment();
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The page uses the key first (Back within its history); otherwise the activity does.
        return (getFragment() != null && getFragment().onKeyDown(keyCode, event))
                || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSetCloseVisibility(int visibility) {

        // With close shown, the close icon gets the larger horizontal padding, otherwise the
        // normal one; its top and bottom padding stay as they are.
        mBinding.toolbarBinding.setRightContainerVisible(visibility == View.VISIBLE);

        int paddingLr = getResources().getDimensionPixelSize(visibility == View.VISIBLE ?
                R.dimen.action_bar_title_padding_lr_large : R.dimen.action_bar_title_padding_lr);
        mBinding.toolbarBinding.closeIcon.setPadding(paddingLr,
                mBinding.toolbarBinding.closeIcon.getPaddingTop(),
                paddingLr,
                mBinding.toolbarBinding.closeIcon.getPaddingBottom());
    }

    @Override
    public void onSetShareVisibility(int visibility) {

        mBinding.toolbarBinding.setRightVisible(visibility == View.VISIBLE);
    }

    @Override
    public void onSetTitle(String title) {

        if (!mArguments.isTitleIgnored()) {
            // An empty page title falls back to the launch title, so null or "" shows the title
            // from the arguments.
            mBinding.toolbarBinding.setTitle(TextUtils.isEmpty(title) ? mArguments.getTitle() : title);
        }
    }

    @Override
    public void onActionBar(int bg, boolean dark) {

        // dark hides the left icon and puts the status bar into dark mode, while bg only colours
        // the footer container.
        mBinding.footerContainer.setBackgroundColor(bg);
        mBinding.toolbarBinding.setLeftIconVisible(!dark);
        StatusBarUtil.setStatusBarDarkMode(this, dark);
    }

    @Override
    public void onShareDefault() {
        BczWebFragment fragment = getFragment();
        if (fragment != null) {
            fragment.shareDefault();
        }
    }

    @Override
    public BottomSheetLayout getBottomSheetLayout() {
        return mBinding.bottomSheet;
    }

    /**
     * Looks the fragment up each time instead of relying on mFragment, and returns null when the
     * container is empty.
     */
    private BczWebFragment getFragment() {
        return (BczWebFragment)
                getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Override
    public void addJavascriptInterfaces(WebView webView) {
    }
}
