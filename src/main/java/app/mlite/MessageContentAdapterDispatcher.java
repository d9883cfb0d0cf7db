/*
 * Routes recycle and debug-name calls for a message content view to the pseudo-adapter for an
 * integer content type, and wraps each call in trace sections on the host component's
 * TraceSection. Both methods follow the same steps: read the component from the host, bump a
 * shared counter, open an outer section, then test the type and its feature flag. A disabled flag
 * or an unhandled type returns before any subsection opens. When a subsection does open,
 * endSection runs on success or before rethrowing, and finish runs in finally on every exit.
 */
package app.mlite;

import android.widget.ImageView;

import com.ralteria.mlite.network.imagelib.widget.MLiteImageView;

public final class MessageContentAdapterDispatcher {
   /**
    * Both methods read the component from here on every call instead of keeping their own copy.
    */
   public final MessageAdapterHost host;

   /**
    * Releases per-type state held by a recycled view holder. viewHolder is cast to the holder
    * class of its content type, so a mismatched holder throws ClassCastException inside the
    * subsection. Only types 2, 64, 4096 and 128 have recycle work; any other type does nothing
    * beyond the outer section.
    */
   public final void recycleView(int contentType, Object viewHolder) {
      MessageContentComponent component = this.host.component;
      // Advances the shared atomic counter once for each section begun; the returned value is
      // discarded.
      ExperienceRegistry.nextId.getAndIncrement();
      TraceSection trace = component.trace;
      trace.beginSection("mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "onViewRecycled");

      try {
         // Each branch checks its feature flag first; when the flag is off, the method returns
         // with no subsection opened and only finish runs.
         if(contentType == 2) {
            if(!MessageContentComponent.isPreviewEnabled(component)) {
               return;
            }

            ExperienceRegistry.nextId.getAndIncrement();
            trace.beginSubsection("mlite.threadview.core.messageadapter.preview.MessageContentPreviewPseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "onViewRecycled");

            try {
               PreviewMessageViewHolder controller = (PreviewMessageViewHolder)viewHolder;
               MLiteImageView imageView = controller.holder.imageView;
               // Clears the value stored under this tag key, then drops the tint, so a reused
               // image view carries nothing from its last bind.
               imageView.setTag(2131296831, null);
               imageView.clearColorFilter();
               ImageRequestHandle handle = controller.handle;
               // A null handle means no image request was started, so there is nothing to cancel.
               if(handle != null) {
                  handle.cancel();
               }
            } catch (Throwable e) {
               // Closes the section on failure before rethrowing, and the outer finally still
               // calls finish, so both run on this path.
               trace.endSection();
               throw e;
            }
         } else if(contentType == 64) {
            if(!MessageContentComponent.isFileEnabled(component)) {
               return;
            }

            ExperienceRegistry.nextId.getAndIncrement();
            trace.beginSubsection("mlite.threadview.core.messageadapter.file.MessageContentFilePseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "onViewRecycled");

            try {
               ImageRequestHandle handle = ((FileMessageBinder)viewHolder).handle;
               if(handle != null) {
                  handle.cancel();
               }
            } catch (Throwable e) {
               trace.endSection();
               throw e;
            }
         } else if(contentType == 4096) {
            if(!MessageContentComponent.isStickerEnabled(component)) {
               return;
            }

            ExperienceRegistry.nextId.getAndIncrement();
            trace.beginSubsection("mlite.lsstickers.messageadapter.messageadapter.MessageContentStickerPseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "onViewRecycled");

            try {
               ImageView imageView = ((MessageContentStickerHolder)viewHolder).stickerImage;
               imageView.clearColorFilter();
               // Removing the drawable leaves the reused sticker view empty until it is bound
               // again.
               imageView.setImageDrawable(null);
            } catch (Throwable e) {
               trace.endSection();
               throw e;
            }
         } else {
            // 128 is the last handled type, so any other value, or a disabled glyph flag, returns
            // here.
            if(contentType != 128 || !MessageContentComponent.isGlyphEnabled(component)) {
               return;
            }

            ExperienceRegistry.nextId.getAndIncrement();
            trace.beginSubsection("mlite.threadview.core.messageadapter.glyph.MessageContentGlyphPseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "onViewRecycled");

            try {
               ((GlyphMessageHolder)viewHolder).glyphView.clearColorFilter();
            } catch (Throwable e) {
               trace.endSection();
               throw e;
            }
         }

         // Reached only after a branch has opened a subsection, because every early return skips
         // it.
         trace.endSection();
      } finally {
         // Runs on every exit: normal completion, early returns and rethrown exceptions.
         trace.finish();
      }
   }

   /**
    * Returns a short label for the content type's pseudo-adapter, or null. For example, 64 with
    * files enabled advances the counter twice and returns "file". Type 64 with files disabled, or
    * type 16, returns null after one increment.
    */
   public final String getPseudoAdapterName(int contentType) {
      MessageContentComponent component = this.host.component;
      ExperienceRegistry.nextId.getAndIncrement();
      TraceSection trace = component.trace;
      trace.beginSection("mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "debugName");
      String name;
      try {
         // null when no enabled pseudo-adapter handles this content type
         name = null;
         if(contentType == 2) {
            if(!MessageContentComponent.isPreviewEnabled(component)) {
               return name;
            }

            ExperienceRegistry.nextId.getAndIncrement();
            trace.beginSubsection("mlite.threadview.core.messageadapter.preview.MessageContentPreviewPseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "debugName");
            // The name is set inside the try but returned after the finally, so the trace is
            // finished before the caller gets it.
            name = "preview";
         } else if(contentType == 1) {
            if(!MessageContentComponent.isTextEnabled(component)) {
               return name;
            }

            ExperienceRegistry.nextId.getAndIncrement();
            trace.beginSubsection("mlite.threadview.core.messageadapter.text.MessageContentTextPseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "debugName");
            name = "text";
         } else if(contentType == 4) {
            if(!MessageContentComponent.isAudioEnabled(component)) {
               return name;
            }

            ExperienceRegistry.nextId.getAndIncrement();
            trace.beginSubsection("mlite.threadview.core.audio.MessageContentAudioPseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "debugName");
            name = "audio";
         } else if(contentType == 8) {
            if(!MessageContentComponent.isXmaEnabled(component)) {
               return name;
            }

            ExperienceRegistry.nextId.getAndIncrement();
            trace.beginSubsection("mlite.xma.xma.messageadapter.MessageContentXmaPseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "debugName");
            name = "xma_fallback";
         } else if(contentType == 32) {
            if(!MessageContentComponent.isAdminEnabled(component)) {
               return name;
            }

            ExperienceRegistry.nextId.getAndIncrement();
            trace.beginSubsection("mlite.threadview.core.messageadapter.admin.MessageContentAdminPseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "debugName");
            name = "admin";
         } else if(contentType == 64) {
            if(!MessageContentComponent.isFileEnabled(component)) {
               return name;
            }

            ExperienceRegistry.nextId.getAndIncrement();
            trace.beginSubsection("mlite.threadview.core.messageadapter.file.MessageContentFilePseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "debugName");
            name = "file";
         } else if(contentType == 4096) {
            if(!MessageContentComponent.isStickerEnabled(component)) {
               return name;
            }

            ExperienceRegistry.nextId.getAndIncrement();
            trace.beginSubsection("mlite.lsstickers.messageadapter.messageadapter.MessageContentStickerPseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "debugName");
            name = "sticker";
         } else if(contentType == 128) {
            if(!MessageContentComponent.isGlyphEnabled(component)) {
               return name;
            }

            ExperienceRegistry.nextId.getAndIncrement();
            trace.beginSubsection("mlite.threadview.core.messageadapter.glyph.MessageContentGlyphPseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "debugName");
            name = "glyph";
         } else {
            // 256 is the last case; an unlisted type such as 16 falls through to here and returns
            // null.
            if(contentType != 256 || !MessageContentComponent.isTombstoneEnabled(component)) {
               return name;
            }

            ExperienceRegistry.nextId.getAndIncrement();
            trace.beginSubsection("mlite.tombstone.render.messagecontent.MessageContentTombstonePseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "debugName");
            name = "tombstone_fallback";
         }

         // Skipped by every early return, which leaves the trace to finish alone.
         trace.endSection();
      } finally {
         trace.finish();
      }

      return name;
   }

   /**
    * Stores only the host; each method looks up the component from it when called.
    */
   public MessageContentAdapterDispatcher(MessageAdapterHost host) {
      this.host = host;
   }
}
