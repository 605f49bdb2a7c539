/*
 * Fragment that shows an html string in a CustomWebView, optionally with a thin horizontal
 * progress bar above it that hides once loading reaches 100. The progress and height modes only
 * affect the view built by the next onCreateView. The html can be set before or after the view
 * exists: it is stored, and loaded now if the web view is present, or else when the view is
 * created.
 */
package com.raltedex.library.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.raltedex.library.webview.CustomWebView;

/**
 * Shows an html text in a CustomWebView, with an optional progress line on top.
 */
public class WebViewFragment extends Fragment {

    public enum EnumProgressMode {
        NONE, HORIZONTAL
    }

    public enum EnumWebviewHeightMode {
        WRAP_CONTENT, MATCH_PARENT
    }

    protected CustomWebView mWebView;
    protected ProgressBar mProgressBar;
    private EnumProgressMode mProgressMode = EnumProgressMode.HORIZONTAL;
    private EnumWebviewHeightMode mWebviewHeightMode = EnumWebviewHeightMode.MATCH_PARENT;
    private String mHtmlContent;

    /**
     * Call this before the view is created; it does not change a view that already exists.
     */
    public void setmProgressMode(EnumProgressMode progressMode) {
        mProgressMode = progressMode;
    }

    public void setmWebviewHeightMode(EnumWebviewHeightMode webviewHeightMode) {
        mWebviewHeightMode = webviewHeightMode;
    }

    public void setHtmlContent(String htmlContent) {
        mHtmlContent = htmlContent;
        // Without a view, the text is only stored, and onViewCreated loads it later.
        if (mWebView != null) {
            mWebView.loadData(htmlContent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        if (mProgressMode != EnumProgressMode.NONE) {
            mProgressBar = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyleHorizontal);
            mProgressBar.setMax(100);
            // The bar is 2 dp tall and spans the full width.
            root.addView(mProgressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (2 * getResources().getDisplayMetrics().density)));
        }
        mWebView = new CustomWebView(getActivity());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mProgressBar != null) {
                    mProgressBar.setProgress(newProgress);
                    // At 100 the bar is hidden; any lower value shows it again, so each new load
                    // brings it back.
                    mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }
        });
        // WRAP_CONTENT sizes the web view to its page, for use inside a scrolling parent;
        // otherwise it fills the fragment.
        int height = mWebviewHeightMode == EnumWebviewHeightMode.WRAP_CONTENT
                ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        root.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // The root uses the same height mode as the web view.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mHtmlContent != null) {
            mWebView.loadData(mHtmlContent);
        }
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed and both references cleared, so a setHtmlContent call after
        // this only stores the text for the next view.
        mWebView.destroy();
        mWebView = null;
        mProgressBar = null;
        super.onDestroyView();
    }
}
