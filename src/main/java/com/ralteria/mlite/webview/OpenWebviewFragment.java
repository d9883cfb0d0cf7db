package com.ralteria.mlite.webview;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.mlite.FragmentController;
import app.mlite.FragmentManagerFinder;
import app.mlite.NavigationIcon;
import app.mlite.ThreadSettingsConfigBuilder;
import app.mlite.TitleBarWebViewClient;
import app.mlite.WebViewDestroyCallbacks;

import com.facebook.mig.lite.titlebar.MigTitleBar;
import com.ralteria.mlite.R;

/**
 * Shows a web page (the "url" argument) in the app, under a title bar that takes the page's title
 * and whose up button closes the page (WebViewDestroyCallbacks).
 */
public class OpenWebviewFragment extends Fragment {
    public static final String TAG = "OpenWebviewFragment";
    private static final String URL_ARG = "url";

    public WebView webView;
    /** The controller of the screen that shows this fragment; it takes the fragment off. */
    public FragmentController controller;
    /** Why the page can't be shown (no address was given), or null. */
    public String error;
    public View loadingView;

    public static OpenWebviewFragment newInstance(String url) {
        OpenWebviewFragment fragment = new OpenWebviewFragment();
        Bundle args = new Bundle();
        args.putString(URL_ARG, url);
        fragment.setArguments(args);
        return fragment;
    }

    /** Shows the page's title in the bar (its address while it has none) and hides the loading view. */
    public static void updateTitle(OpenWebviewFragment fragment, MigTitleBar titleBar, Context context, String title) {
        fragment.loadingView.setVisibility(View.GONE);
        titleBar.setTitle(TextUtils.isEmpty(title) ? fragment.requireArguments().getString(URL_ARG) : title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_open_webview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        controller = FragmentManagerFinder.find(view);
        webView = view.findViewById(R.id.open_webview);
        loadingView = view.findViewById(R.id.open_webview_loading);
        MigTitleBar titleBar = view.findViewById(R.id.open_webview_title_bar);
        WebViewDestroyCallbacks close = new WebViewDestroyCallbacks(this);
        ThreadSettingsConfigBuilder config = new ThreadSettingsConfigBuilder(requireContext());
        config.navigationIcon = NavigationIcon.UP;
        config.navigationListener = v -> close.refresh();
        titleBar.setConfig(config.build());
        webView.setWebViewClient(new TitleBarWebViewClient(this, titleBar, requireContext()));
        String url = requireArguments().getString(URL_ARG);
        if (TextUtils.isEmpty(url)) {
            error = "No address to open";
            loadingView.setVisibility(View.GONE);
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        webView.destroy();
        webView = null;
        super.onDestroyView();
    }
}
