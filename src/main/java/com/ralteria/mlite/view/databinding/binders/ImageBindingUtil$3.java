package com.ralteria.mlite.view.databinding.binders;

import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

import app.mlite.FallbackImageTarget;
import app.mlite.ImageBindingState;
import app.mlite.ImageLoadRequest;
import app.mlite.ImageLoadSource;
import app.mlite.ImageTag;

/**
 * Starts the load of a binding: the state's target is wrapped so that a local file that fails to
 * load is decoded directly, and the placeholder is the one held in the reference when this runs.
 */
public final class ImageBindingUtil$3 implements Runnable {
    public final AtomicReference<Drawable> placeholderRef;
    public final ImageBindingState state;

    public ImageBindingUtil$3(AtomicReference<Drawable> placeholderRef, ImageBindingState state) {
        this.placeholderRef = placeholderRef;
        this.state = state;
    }

    @Override
    public void run() {
        ImageLoadRequest asked = state.request;
        ImageTag tag = new ImageTag(this, new WeakReference<>(state.view));
        FallbackImageTarget target = new FallbackImageTarget(asked.target, asked.uri, asked.width, asked.height, tag);
        ImageLoadSource.load(new ImageLoadRequest(asked.uri, asked.callerContext, asked.width, asked.height,
                asked.centerCrop, placeholderRef.get(), asked.fallback, asked.view, target, asked.spec));
    }
}
