/*
 * Gates and traces the media picker's hand-off to the media editor. openEditor and closeEditor
 * take a mode, 2 for multi-select and 1 for single-click, and act only when the
 * MediaPickerEditGates check for that mode passes; isEditEnabled asks only the multi-select check.
 * Each call bumps the shared ExperienceRegistry.nextId counter, opens an outer tracer span, opens
 * a nested span when a check passes, and closes the outer span in finally. launchEditor packs a
 * MediaItem into MediaEditorArgs and shows MediaEditorFragment under the tag that closeEditor
 * later removes.
 */
package app.mlite;

import android.net.Uri;
import android.os.Bundle;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.mediaedit.view.MediaEditorFragment;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public final class MediaEditorLauncher {
    /**
     * Its mediaPickerEdit field is read on each call and supplies the tracer, the checks, the
     * fragment host and the thread key.
     */
    public final MediaPickerEditRegistry host;

    public MediaEditorLauncher(MediaPickerEditRegistry mediaPickerEditRegistry) {
        this.host = mediaPickerEditRegistry;
    }

    /**
     * Any other mime type, GIF included, returns without showing anything.
     */
    public static void launchEditor(FragmentController fragmentController, ThreadKey threadKey, int entryPoint, String baseFragmentTag, MediaItem mediaItem) {
        String mimeType = mediaItem.mimeType;
        // Editable: non-GIF images and videos
        if (MediaTypeUtil.isImage(mimeType) && !"image/gif".equals(mimeType) || MediaTypeUtil.isVideo(mimeType)) {
            MediaEditorArgs mediaEditorArgs = new MediaEditorArgs();
            Uri uri = Uri.fromFile(new File(mediaItem.path));
            Bundle bundle = mediaEditorArgs.extras;
            bundle.putString("PARAM_MEDIA_URI", uri.toString());
            bundle.putString("PARAM_THUMBNAIL_URI", Uri.fromFile(new File(mediaItem.thumbnailPath)).toString());
            bundle.putInt("PARAM_ORIENTATION", mediaItem.orientation);
            // The media type is 2 for video and 1 for everything else that passes the check above,
            // which means non-GIF images.
            bundle.putInt("PARAM_MEDIA_TYPE", MediaTypeUtil.isVideo(mediaItem.mimeType) ? 2 : 1);
            bundle.putInt("PARAM_ENTRY_POINT", entryPoint);
            bundle.putString("PARAM_BASE_FRAGMENT_TAG", baseFragmentTag);
            bundle.putInt("PARAM_CANVAS_TYPE", 1);
            bundle.putParcelable("PARAM_THREAD_KEY", threadKey);
            // The "MediaEditorFragment" tag used here is the one closeEditor passes to
            // removeFragment.
            fragmentController.showFragment(MediaEditorFragment.newInstance(mediaEditorArgs), "MediaEditorFragment", CollectorIds.mediaEditorCollectorId);
        }
    }

    /**
     * nextId advances once for the outer span and once more only when a nested span starts, so a
     * passing check adds 2, while a failing check or an unknown mode adds 1. Each beginNested is
     * paired with exactly one end, either in the catch before rethrowing or after the branch. The
     * close in finally pairs with begin on every path, early returns included.
     */
    public final void closeEditor(int i) {
        MediaPickerEditGates mediaPickerEditGates = this.host.mediaPickerEdit;

        AtomicInteger atomicInteger = ExperienceRegistry.nextId;
        atomicInteger.getAndIncrement();
        ExperienceTracer experienceTracer = mediaPickerEditGates.tracer;
        experienceTracer.begin("mlite.mediapicker.edit.MediaPickerEditInterfaceSpec", "closeMediaEditor");
        try {
            String method = "closeMediaEditor";
            String spec = "mlite.mediapicker.edit.MediaPickerEditInterfaceSpec";
            String tag = "MediaEditorFragment";
            // Mode 2 requires the multi-select check. Any mode other than 1 or 2 falls to the else
            // branch and returns at once.
            if (i == 2) {
                if (!MediaPickerEditGates.isMultiSelectEnabled(mediaPickerEditGates)) {
                    return;
                }
                atomicInteger.getAndIncrement();
                experienceTracer.beginNested("mlite.mediaedit.multiselectablemediapickertoedit.multiselectablemediapickertoedit.MultiSelectableMediaPickerToEditImplementation", spec, method);
                try {
                    mediaPickerEditGates.host.removeFragment(tag, false);
                } catch (Throwable th) {
                    experienceTracer.end();
                    throw th;
                }
            } else {
                if (i != 1 || !MediaPickerEditGates.isSingleClickEnabled(mediaPickerEditGates)) {
                    return;
                }
                atomicInteger.getAndIncrement();
                experienceTracer.beginNested("mlite.mediaedit.singleclickmediapickertoedit.singleclickmediapickertoedit.SingleClickMediaPickerToEditImplementation", spec, method);
                try {
                    mediaPickerEditGates.host.removeFragment(tag, false);
                } catch (Throwable th) {
                    experienceTracer.end();
                    throw th;
                }
            }
            experienceTracer.end();
        } finally {
            experienceTracer.close();
        }
    }

    /**
     * Mirrors closeEditor but shows the editor through launchEditor, passing the checks' host as
     * the fragment controller along with their thread key. Even with a passing check, nothing
     * appears if the item's type is not editable.
     */
    public final void openEditor(int i, MediaItem mediaItem, int entryPoint, String baseFragmentTag) {
        MediaPickerEditGates mediaPickerEditGates = this.host.mediaPickerEdit;

        AtomicInteger atomicInteger = ExperienceRegistry.nextId;
        atomicInteger.getAndIncrement();
        ExperienceTracer experienceTracer = mediaPickerEditGates.tracer;
        experienceTracer.begin("mlite.mediapicker.edit.MediaPickerEditInterfaceSpec", "openMediaEditor");
        try {
            String method = "openMediaEditor";
            String spec = "mlite.mediapicker.edit.MediaPickerEditInterfaceSpec";
            if (i == 2) {
                if (!MediaPickerEditGates.isMultiSelectEnabled(mediaPickerEditGates)) {
                    return;
                }
                atomicInteger.getAndIncrement();
                experienceTracer.beginNested("mlite.mediaedit.multiselectablemediapickertoedit.multiselectablemediapickertoedit.MultiSelectableMediaPickerToEditImplementation", spec, method);
                try {
                    launchEditor(mediaPickerEditGates.host, mediaPickerEditGates.threadKey, entryPoint, baseFragmentTag, mediaItem);
                } catch (Throwable th) {
                    experienceTracer.end();
                    throw th;
                }
            } else {
                if (i != 1 || !MediaPickerEditGates.isSingleClickEnabled(mediaPickerEditGates)) {
                    return;
                }
                atomicInteger.getAndIncrement();
                experienceTracer.beginNested("mlite.mediaedit.singleclickmediapickertoedit.singleclickmediapickertoedit.SingleClickMediaPickerToEditImplementation", spec, method);
                try {
                    launchEditor(mediaPickerEditGates.host, mediaPickerEditGates.threadKey, entryPoint, baseFragmentTag, mediaItem);
                } catch (Throwable th) {
                    experienceTracer.end();
                    throw th;
                }
            }
            experienceTracer.end();
        } finally {
            experienceTracer.close();
        }
    }

    /**
     * Returns true only when the multi-select check passes; the single-click check is never
     * consulted. Counter and span pairing follow the same pattern as closeEditor.
     */
    public final boolean isEditEnabled() {
        MediaPickerEditGates iface = this.host.mediaPickerEdit;
        AtomicInteger atomicInteger = ExperienceRegistry.nextId;
        atomicInteger.getAndIncrement();
        ExperienceTracer experienceTracer = iface.tracer;
        experienceTracer.begin("mlite.mediapicker.edit.MediaPickerEditInterfaceSpec", "isEditPluginEnabled");
        boolean enabled = false;
        try {
            if (MediaPickerEditGates.isMultiSelectEnabled(iface)) {
                atomicInteger.getAndIncrement();
                experienceTracer.beginNested("mlite.mediaedit.multiselectablemediapickertoedit.multiselectablemediapickertoedit.MultiSelectableMediaPickerToEditImplementation", "mlite.mediapicker.edit.MediaPickerEditInterfaceSpec", "isEditPluginEnabled");
                enabled = true;
                experienceTracer.end();
            }
        } finally {
            experienceTracer.close();
        }

        return enabled;
    }
}
