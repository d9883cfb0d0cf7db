package com.ralteria.mlite.frx.web.threadview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.mlite.BugReporterClickListener;
import app.mlite.FeedbackLaunchParams;
import app.mlite.FeedbackNavigationClickListener;

import com.ralteria.mlite.R;

/**
 * Asks how the user wants to report from a conversation: a problem with the app (the bug
 * reporter) or something in the conversation (the web report page). Its arguments hold the
 * launch parameters under arg_launch_params.
 */
public final class FeedbackNavigationFragment extends DialogFragment {
    public FeedbackLaunchParams launchParams;
    /** Handed to the bug reporter with the report. */
    public Bundle bugReportParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle params = requireArguments().getBundle("arg_launch_params");
        launchParams = new FeedbackLaunchParams(params != null ? params : new Bundle());
        bugReportParams = launchParams.launchParams;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback_navigation, container, false);
        view.findViewById(R.id.feedback_navigation_bug_report).setOnClickListener(new BugReporterClickListener(this));
        view.findViewById(R.id.feedback_navigation_frx).setOnClickListener(new FeedbackNavigationClickListener(this));
        return view;
    }
}
