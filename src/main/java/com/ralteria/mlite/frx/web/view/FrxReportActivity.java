package com.ralteria.mlite.frx.web.view;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.mlite.FrxReportWebViewClient;

import com.ralteria.mlite.R;

/**
 * The web report page ("report something"): a WebView on the report server of the setting
 * mlite.frx.url (this machine), told the entry point and place of the report from the launch
 * parameters (extra arg_launch_params); a loading view shows while a page loads.
 */
public final class FrxReportActivity extends AppCompatActivity {
    public static final String DEFAULT_URL = "http://127.0.0.1:8095/frx";

    public View loadingView;
    public WebView webView;

    /** The report page for these launch parameters. */
    public static String reportUrl(Bundle launchParams) {
        Uri.Builder url = Uri.parse(System.getProperty("mlite.frx.url", DEFAULT_URL)).buildUpon();
        if (launchParams != null) {
            url.appendQueryParameter("entry_point", Long.toString(launchParams.getLong("entry_point")));
            url.appendQueryParameter("story_location", Long.toString(launchParams.getLong("story_location")));
        }
        return url.build().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frx_report);
        loadingView = findViewById(R.id.frx_report_loading);
        webView = findViewById(R.id.frx_report_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new FrxReportWebViewClient(this));
        webView.loadUrl(reportUrl(getIntent().getBundleExtra("arg_launch_params")));
    }
}
