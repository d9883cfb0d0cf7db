/*
 * Runnable that makes the composer bar's send button clickable again; sendButton must be non-null
 * when it runs.
 */
package com.ralteria.mlite.threadview.view.inlinecomposer;

import app.mlite.ComposerBar;

public final class ComposerBar$2 implements Runnable {
    public final ComposerBar composerBar;

    public ComposerBar$2(ComposerBar composerBar) {
        this.composerBar = composerBar;
    }

    @Override
    public final void run() {
        this.composerBar.sendButton.setClickable(true);
    }
}
