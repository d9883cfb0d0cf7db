package com.ralteria.mlite.nux.lib.implementation;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.mlite.ActionDispatcher;
import app.mlite.NuxActionLogger;
import app.mlite.NuxComponent;
import app.mlite.NuxFunnel;
import app.mlite.NuxHost;

import java.util.List;

/**
 * Shows the pages of a NUX flow one after the other in its host: advance goes to the next page (or
 * closes the flow after the last), dismiss closes the flow at once.
 */
public final class NuxPager {
    public final NuxHost surfaceProvider;
    public final FragmentActivity activity;
    public final ActionDispatcher permissionsManager;
    public final List<NuxComponent> pages;
    public final NuxActionLogger actionLogger = new NuxActionLogger(this);
    public int position = -1;

    public NuxPager(FragmentActivity activity, NuxHost host, ActionDispatcher permissionsManager,
            List<NuxComponent> pages) {
        this.activity = activity;
        this.surfaceProvider = host;
        this.permissionsManager = permissionsManager;
        this.pages = pages;
    }

    /** Opens the funnel and shows the first page. */
    public void start() {
        NuxFunnel.instance.funnelLogger.startFunnel(NuxFunnel.FUNNEL);
        advance();
    }

    public void advance() {
        detachCurrent();
        position++;
        if (position >= pages.size()) {
            close();
            return;
        }
        NuxComponent page = pages.get(position);
        page.attach(activity, permissionsManager, actionLogger, activity.getSupportFragmentManager(), surfaceProvider);
        View view = page.createView(LayoutInflater.from(activity), null);
        page.bindView(view);
        surfaceProvider.showPage(view);
        page.onStart();
    }

    public void dismiss() {
        detachCurrent();
        position = pages.size();
        close();
    }

    /** The page shown now, or null once the flow is closed. */
    private NuxComponent current() {
        return position >= 0 && position < pages.size() ? pages.get(position) : null;
    }

    private void detachCurrent() {
        NuxComponent page = current();
        if (page != null) {
            page.detach();
        }
    }

    private void close() {
        NuxFunnel.instance.funnelLogger.endFunnel(NuxFunnel.FUNNEL);
        surfaceProvider.finishNux();
    }
}
