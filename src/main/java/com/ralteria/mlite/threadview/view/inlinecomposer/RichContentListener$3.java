/*
 * Runnable posted when copying inserted content fails. It only shows a fixed string resource as a
 * toast; the stored listener is never read.
 */
package com.ralteria.mlite.threadview.view.inlinecomposer;

import app.mlite.ContentInsertionListener;
import app.mlite.ToastHelper;

public final class RichContentListener$3 implements Runnable {
    public final ContentInsertionListener listener;

    public RichContentListener$3(ContentInsertionListener contentInsertionListener) {
        this.listener = contentInsertionListener;
    }

    @Override
    public final void run() {
        ToastHelper.show(2131820837);
    }
}
