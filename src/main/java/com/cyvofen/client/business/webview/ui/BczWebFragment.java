/*
 * Builds a WebView in onCreateView, connects its page-start and title callbacks to the host
 * listener picked up in onAttach, and loads the URL from getUrl unless saved state restores the
 * page. The webView field is set only between onCreateView and onDestroyView, so the public
 * helpers check it for null before touching it. Back handling uses the page's own history first:
 * back finishes the activity once there is no history left, while onKeyDown returns false so the
 * host can handle the key.
 */
package com.cyvofen.client.business.webview.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvofen.client.business.thrift.DnsHosts;
import com.cyvofen.client.business.util.PathUtil;
import com.cyvofen.client.business.webview.args.Arguments;
import com.flipboard.bottomsheet.BottomSheetLayout;

/**
 * The web page of BczWebActivity: a WebView on the URL its arguments choose (the given one, or
 * the campaign, notice or WeChat reminder page of the data host). It tells the host its title and
 * whether the close button makes sense (once the page has history), and goes back within the page
 * before the host does.
 */
public class BczWebFragment extends Fragment {

    /** What the page needs from its host. */
    public interface OnFragmentInteractionListener {
        void onSetCloseVisibility(int visibility);

        void onSetShareVisibility(int visibility);

        void onSetTitle(String title);

        void onActionBar(int bg, boolean dark);

        void onShareDefault();

        BottomSheetLayout getBottomSheetLayout();

        void addJavascriptInterfaces(WebView webView);
    }

    /**
     * Indexed by the URL strategy. Index 0 holds null and is never read, because getUrl uses a
     * path only for strategies 1 to 3; any other value falls back to the explicit URL.
     */
    private static final String[] STRATEGY_PATHS = {null, "/campaign", "/notification", "/weixin_remind"};

    private WebView webView;
    private OnFragmentInteractionListener listener;

    /**
     * The arguments' bundle is copied, so later changes to the Arguments object do not reach the
     * fragment.
     */
    public static BczWebFragment newInstance(Arguments arguments) {
        BczWebFragment fragment = new BczWebFragment();
        fragment.setArguments(new Bundle(arguments.getArguments()));
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener stays null when the host does not implement the interface, and every
        // callback then skips notifying it.
        listener = context instanceof OnFragmentInteractionListener ? (OnFragmentInteractionListener) context : null;
    }

    /** The URL the arguments choose; null when there is none. */
    String getUrl() {
        // Rebuilds Arguments from the fragment's bundle on each call. For example, strategy 2
        // gives the data host followed by "/notification", while strategy 0 or 5 passes
        // args.getUrl() through DnsHosts.follow.
        Arguments args = new Arguments();
        args.serialize(getArguments());
        int strategy = args.getUrlStrategy();
        return strategy > 0 && strategy < STRATEGY_PATHS.length ? PathUtil.getDataDns() + STRATEGY_PATHS[strategy]
                : DnsHosts.follow(args.getUrl());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) {
                    // This runs at the start of each page load. canGoBack is true only once an
                    // earlier page exists, so the close button appears from the second page on.
                    listener.onSetCloseVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (listener != null) {
                    listener.onSetTitle(title);
                }
            }
        });
        // The interfaces are added before the first load, so scripts on the initial page can
        // already reach them.
        if (listener != null) {
            listener.addJavascriptInterfaces(webView);
        }
        // restoreState returns null when the bundle holds no WebView state. The URL then loads as
        // it does on first creation.
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            String url = getUrl();
            // A null URL leaves the WebView blank.
            if (url != null) {
                webView.loadUrl(url);
            }
        }
        return webView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Skipped when the view was never created or has already been destroyed.
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        webView.destroy();
        // Clearing the field makes back, share and scrollToTop treat the page as gone instead of
        // calling a destroyed WebView.
        webView = null;
        super.onDestroyView();
    }

    public WebView getWebView() {
        return webView;
    }

    /** Back within the page, else closes the screen. */
    public void back() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** Hands the page on to the host's share (the default one). */
    public void share() {
        if (listener != null) {
            // The host's share replaces the built-in fallback entirely.
            listener.onShareDefault();
        } else {
            shareDefault();
        }
    }

    /** Shares the page's title and address through the apps that can send text. */
    public void shareDefault() {
        // Nothing is shared before a page has an address.
        if (webView == null || webView.getUrl() == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, webView.getTitle())
                .putExtra(Intent.EXTRA_TEXT, webView.getUrl());
        startActivity(Intent.createChooser(send, null));
    }

    public void scrollToTop() {
        if (webView != null) {
            webView.scrollTo(0, 0);
        }
    }

    /** Back goes back within the page while it can; true when the key was used. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key. Returning false lets the activity apply its own back
        // behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
