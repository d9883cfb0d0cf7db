/*
 * The constructor stacks the photo, the text tool's styles and input, and the toolbar in the
 * editor view, then loads an editable bitmap from the arguments or the media uri; the brush and
 * crop buttons appear only when that succeeds. setMode switches tools and, on leaving the text
 * tool, draws the typed text into the bitmap, while tools that change the picture hand the new one
 * to onBitmapEdited. Save and send both leave the current tool first, so pending text is baked in.
 * Save goes through a storage permission request, and send hands the original or a freshly written
 * JPEG to the media send pipeline.
 */
package app.mlite;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralteria.mlite.R;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.components.text.BackPressDelegatingEditText;
import com.ralteria.mlite.mediaedit.texttool.view.TextToolStylesControlLayout;
import com.ralteria.mlite.util.media.MediaFileMetadata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The media editor on screen: the photo, a text tool that writes a caption onto it, saving the
 * result to the gallery, and sending it into the conversation. Videos are sent as they are.
 */
public final class MediaEditorController implements CropToolHost, StyleListener {
    /**
     * Caps the decode sample size in loadMedia; see the worked example there.
     */
    public static final int MAX_SIDE = 2048;
    public static final Permission SAVE_PERMISSION;

    static {
        ShareOptionsBuilder builder = new ShareOptionsBuilder();
        builder.permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        builder.titleResId = R.string.media_editor_storage_title;
        builder.messageResId = R.string.media_editor_storage_message;
        builder.showRationale = true;
        SAVE_PERMISSION = builder.build();
    }

    public final Context context;
    public final ViewGroup editorView;
    public final MediaEditorArgs args;
    public final ActionDispatcher dispatcher;
    public final FragmentController fragmentController;
    public final EditorFinishListener finishListener;
    /**
     * These four are built by field initialisers, before the constructor body runs, so anything
     * they read from this while being built (context, views, bitmap) is still null.
     */
    public final MediaEditorState state = new MediaEditorState();
    public final EditorBackHandler backHandler = new EditorBackHandler(this);
    public final MediaEditorLayerStack layerStack = new MediaEditorLayerStack(this);
    public final MediaEditorLayerHost layerHost = new MediaEditorLayerHost(this);
    /** The brush and crop layers, built on the first use of each tool. */
    public MediaEditorLayer brushLayer;
    public MediaEditorLayer cropLayer;
    public final ImageView imageView;
    public final BackPressDelegatingEditText textInput;
    /** The text tool's colour and alignment, shown while the text tool is open. */
    public final TextToolStylesControlLayout textStyles;
    /** The row of tool buttons at the top. */
    public final MediaEditorToolbar toolbar;
    /** The photo with the edits made so far; null for a video that has no frame to show. */
    public Bitmap bitmap;
    /** Whether the photo was changed since the editor opened. */
    public boolean edited;
    /** Set while the result is written and sent; back presses are then not consumed. */
    public boolean saving;

    public MediaEditorController(ViewGroup editorView, MediaEditorArgs args, ActionDispatcher dispatcher, FragmentController fragmentController, EditorFinishListener finishListener) {
        this.context = editorView.getContext();
        this.editorView = editorView;
        this.args = args;
        this.dispatcher = dispatcher;
        this.fragmentController = fragmentController;
        this.finishListener = finishListener;
        editorView.setBackgroundColor(Color.BLACK);

        this.imageView = new ImageView(this.context);
        this.imageView.setId(R.id.editor_image);
        this.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Views are added bottom to top in this frame, so the toolbar, added last, draws above the
        // photo, the styles and the text input.
        editorView.addView(this.imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        this.textStyles = new TextToolStylesControlLayout(this.context);
        this.textStyles.styleListener = this;
        this.textStyles.setVisibility(View.GONE);
        editorView.addView(this.textStyles, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        this.textInput = new BackPressDelegatingEditText(this.context);
        // Back while typing closes the text tool (keeping the text on the photo), not the editor.
        this.textInput.backPressCallback = new BackPressListener(new TextToolHost(this));
        this.textInput.setHint(R.string.media_editor_text_hint);
        this.textInput.setTextColor(Color.WHITE);
        this.textInput.setHintTextColor(Color.LTGRAY);
        this.textInput.setGravity(Gravity.CENTER);
        // Translucent black, about 40% opaque, behind the typed text.
        this.textInput.setBackgroundColor(0x66000000);
        this.textInput.setVisibility(View.GONE);
        editorView.addView(this.textInput, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        MediaEditorToolbar bar = new MediaEditorToolbar(this.context, new TextToolSession(this, this.backHandler));
        this.toolbar = bar;
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.END);
        // Tapping the text button again while in text mode returns to no tool, which bakes the
        // typed text in.
        bar.addView(button(R.string.media_editor_text_tool, v -> setMode(this.state.mode == MediaEditorState.MODE_TEXT ? MediaEditorState.MODE_NONE : MediaEditorState.MODE_TEXT)));
        bar.addView(button(R.string.media_editor_save, new MediaEditorActionClickListener(this)));
        bar.addView(button(R.string.media_editor_send, new MediaEditorDoneClickListener(this)));
        editorView.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        // A bitmap passed in is copied to a mutable ARGB_8888 one, since Canvas needs a mutable
        // bitmap, and the caller's bitmap is left untouched.
        this.bitmap = args.bitmap != null ? args.bitmap.copy(Bitmap.Config.ARGB_8888, true) : loadMedia();
        if (this.bitmap != null) {
            this.imageView.setImageBitmap(this.bitmap);
            // Inserted at positions 1 and 2, so the row reads text, brush, crop, save, send;
            // without a bitmap only text, save and send are shown.
            bar.addView(button(R.string.media_editor_brush_tool, new BrushToolClickListener(this, new BrushHolder(this.context))), 1);
            bar.addView(button(R.string.media_editor_crop_tool, new CropToolClickListener(this, new CropHolder(this.context, this))), 2);
        }
    }

    private TextView button(int textRes, View.OnClickListener listener) {
        TextView button = new TextView(this.context);
        button.setText(textRes);
        button.setTextColor(Color.WHITE);
        // 12 dp in pixels; at density 2.0 that is 24 px on each side.
        int padding = Math.round(12 * this.context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(listener);
        return button;
    }

    private Uri mediaUri() {
        String uri = this.args.extras.getString("PARAM_MEDIA_URI");
        return uri == null || uri.isEmpty() ? null : Uri.parse(uri);
    }

    private boolean isVideo() {
        // getInt gives 0 when the key is missing, so media without a type is treated as a photo.
        return this.args.extras.getInt("PARAM_MEDIA_TYPE") == 2;
    }

    /** The photo as an editable bitmap, scaled to at most MAX_SIDE; a video's first frame is not editable. */
    private Bitmap loadMedia() {
        Uri uri = mediaUri();
        if (uri == null) {
            return null;
        }
        if (isVideo()) {
            // Only a file: uri has a path to read a frame from; any other video uri gives no
            // bitmap, and with it no brush or crop tool.
            return "file".equals(uri.getScheme())
                    ? ThumbnailUtils.createVideoThumbnail(uri.getPath(), MediaStore.Images.Thumbnails.MINI_KIND)
                    : null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = this.context.getContentResolver().openInputStream(uri)) {
                // This first pass reads only the size; the stream is opened again below because
                // this one has been consumed.
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            options.inSampleSize = 1;
            // For a 5000x3000 photo, 5000/2 = 2500 is at least 2048, so the size becomes 2; then
            // 5000/4 = 1250 stops the loop, decoding about 2500x1500. If the bounds pass failed,
            // outWidth is -1 and the size stays 1.
            while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = this.context.getContentResolver().openInputStream(uri)) {
                Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
                // A null from undecodable data passes through; an immutable result is copied so
                // that text and tools can draw on it.
                return decoded == null || decoded.isMutable() ? decoded : decoded.copy(Bitmap.Config.ARGB_8888, true);
            }
        } catch (IOException | SecurityException e) {
            // An unreadable uri or missing access leaves the editor without a photo instead of
            // failing.
            AppLog.error("MediaEditorController", "Could not open " + uri, e);
            return null;
        }
    }

    /** Switches tools; leaving the text tool writes the typed text onto the photo, leaving a layer's tool hides it. */
    @Override
    public void setMode(int mode) {
        // Leaving brush or crop for any other mode hides that tool's layer.
        if ((this.state.mode == MediaEditorState.MODE_BRUSH || this.state.mode == MediaEditorState.MODE_CROP) && mode != this.state.mode) {
            this.layerStack.hideActive();
        }
        if (this.state.mode == MediaEditorState.MODE_TEXT && mode != MediaEditorState.MODE_TEXT) {
            // The text is drawn before the input is cleared, so switching tools never loses typed
            // text.
            applyText(this.textInput.getText().toString());
            this.textInput.setText("");
            this.textInput.setVisibility(View.GONE);
            this.textStyles.setVisibility(View.GONE);
        }
        // Without a bitmap there is nothing to draw on, so text mode is refused and the editor
        // falls back to no tool.
        if (mode == MediaEditorState.MODE_TEXT && this.bitmap == null) {
            mode = MediaEditorState.MODE_NONE;
        }
        this.state.mode = mode;
        if (mode == MediaEditorState.MODE_TEXT) {
            this.textInput.setVisibility(View.VISIBLE);
            this.textStyles.setVisibility(View.VISIBLE);
            this.textInput.requestFocus();
        }
    }

    @Override
    public void onAlignmentChanged(int alignment) {
        // Keeps the text vertically centred while the chosen horizontal alignment applies.
        this.textInput.setGravity(alignment | Gravity.CENTER_VERTICAL);
    }

    @Override
    public void onTextColorChanged(int textColor) {
        this.textInput.setTextColor(textColor);
    }

    /** Draws the text, in the text tool's colour and alignment with a dark outline, across the middle of the photo. */
    public void applyText(String text) {
        // Blank text changes nothing and leaves edited as it was, so an untouched original can
        // still be sent as it is.
        if (text == null || text.trim().isEmpty() || this.bitmap == null) {
            return;
        }
        Canvas canvas = new Canvas(this.bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Text size scales with the photo: on a 1200 px wide photo the size is 100, the outline
        // radius 12.5 and the side margin 50.
        paint.setTextSize(this.bitmap.getWidth() / 12f);
        int alignment = this.textStyles.getAlignment();
        // Only an exact LEFT or RIGHT picks that side; any other alignment value centres the text.
        paint.setTextAlign(alignment == Gravity.LEFT ? Paint.Align.LEFT : alignment == Gravity.RIGHT ? Paint.Align.RIGHT : Paint.Align.CENTER);
        paint.setShadowLayer(paint.getTextSize() / 8f, 0, 0, Color.BLACK);
        paint.setColor(this.textStyles.getTextColor());
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        float margin = paint.getTextSize() / 2f;
        float x = alignment == Gravity.LEFT ? margin : alignment == Gravity.RIGHT ? this.bitmap.getWidth() - margin : this.bitmap.getWidth() / 2f;
        // The baseline sits half the text's height below the middle, which roughly centres the
        // text: on an 800 px high photo, 70 px tall text has its baseline at 435.
        canvas.drawText(text, x, this.bitmap.getHeight() / 2f + bounds.height() / 2f, paint);
        // Marks the photo as changed, so resultFile writes the bitmap instead of reusing the
        // original.
        this.edited = true;
        this.imageView.setImageBitmap(this.bitmap);
        this.imageView.invalidate();
    }

    /** A tool changed the photo (brushed over it or cropped it): it is shown and sent from now on. */
    @Override
    public void onBitmapEdited(Bitmap edited) {
        this.bitmap = edited;
        this.edited = true;
        this.imageView.setImageBitmap(edited);
        this.imageView.invalidate();
    }

    /** Lays the editor out again after a configuration change. */
    public void refresh() {
        this.imageView.requestLayout();
        this.editorView.requestLayout();
    }

    /** Saves the edited photo to the gallery, asking for storage access first. */
    public static void onActionClicked(MediaEditorController controller) {
        // Leaving the current tool first bakes any typed text into the bitmap that gets saved.
        controller.setMode(MediaEditorState.MODE_NONE);
        controller.backHandler.handle(null);
        // No bitmap means nothing to save, for example a video without a frame or media that
        // failed to load.
        if (controller.bitmap == null) {
            ToastHelper.show(R.string.media_editor_save_failed);
            return;
        }
        ImageSaveListener listener = new ImageSaveListener() {
            @Override
            public void onSaveFailed(Exception exc) {
                ToastHelper.show(R.string.media_editor_save_failed);
            }

            @Override
            public void onSaved(File file) {
                ToastHelper.show(R.string.media_editor_saved);
            }
        };
        // The saver gets this bitmap object and the context, and the request uses the storage
        // permission built in the static block.
        controller.dispatcher.requestPermissions("MediaEditor", SAVE_PERMISSION, new MediaEditorImageSaver(listener, controller.bitmap, controller.context));
    }

    /** Sends the media, edited or not, into the conversation and closes the editor. */
    public void onDoneClicked() {
        // Guards against a second send while one is under way; the flag is cleared only when
        // writing the file fails.
        if (this.saving) {
            return;
        }
        setMode(MediaEditorState.MODE_NONE);
        this.backHandler.handle(null);
        this.saving = true;
        try {
            MediaFileMetadata metadata = resultFile();
            // When there is nothing to send, the editor still closes.
            if (metadata != null) {
                ThreadKey threadKey = this.args.extras.getParcelable("PARAM_THREAD_KEY");
                // A missing thread key is sent as an empty string.
                MediaSendModule.sendPipeline.send(threadKey == null ? "" : threadKey.toString(), new MediaSendRequest(metadata, "media_editor"));
            }
        } catch (IOException e) {
            ToastHelper.show(R.string.media_editor_save_failed);
            this.saving = false;
            return;
        }
        // Cleared once the send has been handed on, before the editor closes.
        this.edited = false;
        this.finishListener.onFinished();
    }

    /** The file to send: the original for a video or when nothing was edited, else the edited photo as a JPEG. */
    private MediaFileMetadata resultFile() throws IOException {
        Uri uri = mediaUri();
        // The original is reused only for a file: uri; content uris are always re-encoded from the
        // bitmap, even when nothing was edited.
        if ((!this.edited || isVideo()) && uri != null && "file".equals(uri.getScheme())) {
            return new MediaFileMetadata(new File(uri.getPath()));
        }
        // A video whose uri is not a file has no bitmap either, so it gives null and nothing is
        // sent.
        if (this.bitmap == null) {
            return null;
        }
        File dir = new File(this.context.getCacheDir(), "media_editor");
        // A directory that cannot be made throws, which onDoneClicked shows as a save failure
        // while leaving send available again.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // A fresh temp name each time, so the files of earlier sends are not overwritten.
        File file = File.createTempFile("edited_", ".jpg", dir);
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 85; any transparency is lost.
            this.bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        }
        return new MediaFileMetadata(file.getPath(), "image/jpeg", file.getName());
    }
}
