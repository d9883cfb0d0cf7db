package com.ralteria.mlite.threadcustomization.plugins.core.updatedialog;

import app.mlite.CustomEmojiMessage;
import app.mlite.DialogHost;
import app.mlite.Logger;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** Runs on the main thread when a thread's colour or emoji changed since its last load, and records the change. */
public final class UpdateCustomizationDialogImplementation$1 implements Runnable {
    public final DialogHost host;
    public final ThreadKey threadKey;
    public final Integer color;
    public final CustomEmojiMessage emoji;

    public UpdateCustomizationDialogImplementation$1(DialogHost host, ThreadKey threadKey, Integer color, CustomEmojiMessage emoji) {
        this.host = host;
        this.threadKey = threadKey;
        this.color = color;
        this.emoji = emoji;
    }

    @Override
    public void run() {
        Logger.logInfo("UpdateCustomizationDialogImplementation", "Customization of %s: color %s, emoji %s",
                threadKey, color, emoji == null ? null : emoji.emoji);
    }
}
