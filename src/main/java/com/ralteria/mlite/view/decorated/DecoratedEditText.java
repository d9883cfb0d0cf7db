/*
 * Lets a keyboard commit images into the field and passes each one's content URI and first MIME
 * type to the listeners in contentListeners. The wrapping happens when the input connection is
 * created, so the listeners present at that moment decide whether rich content is offered at all.
 * The list is read again on each insertion.
 */
package com.ralteria.mlite.view.decorated;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;

import app.mlite.ContentInsertionWrapper;

import java.util.List;

/**
 * The composer's text field. contentListeners are the listeners of rich content (GIFs, stickers)
 * that a keyboard inserts into the field; the composer bar adds its own.
 */
public class DecoratedEditText extends AppCompatEditText {
    /**
     * This is a raw list, and each element is cast to ContentInsertionWrapper when content
     * arrives, so it must hold only elements of that type.
     */
    public List contentListeners;

    public DecoratedEditText(Context context) {
        super(context);
    }

    public DecoratedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DecoratedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** With content listeners, a keyboard may insert images and GIFs; each listener gets them. */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // With no connection or no listeners, the field declares no content types, and keyboards
        // can then commit only text.
        if (connection == null || contentListeners == null || contentListeners.isEmpty()) {
            return connection;
        }
        EditorInfoCompat.setContentMimeTypes(outAttrs, new String[]{"image/gif", "image/png", "image/jpeg", "image/webp"});
        return InputConnectionCompat.createWrapper(connection, outAttrs, (content, flags, opts) -> {
            // When the keyboard grants temporary read access, the permission is taken before any
            // listener reads the URI. If taking it fails, returning false tells the keyboard the
            // content was not accepted.
            if ((flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                try {
                    content.requestPermission();
                } catch (RuntimeException e) {
                    return false;
                }
            }
            // Only the first declared type is passed on, or null when the description lists none.
            String mimeType = content.getDescription().getMimeTypeCount() > 0 ? content.getDescription().getMimeType(0) : null;
            for (Object listener : contentListeners) {
                ((ContentInsertionWrapper) listener).listener.onContentInserted(content.getContentUri(), mimeType);
            }
            // The keyboard is told the content was taken even if the list has become empty since
            // the connection was created.
            return true;
        });
    }
}
