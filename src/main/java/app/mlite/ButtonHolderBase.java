/*
 * Implements the BitmapTarget callbacks once for a family of subclasses, choosing what to run by
 * testing the runtime type of this. onLoadStarted shows or forwards a placeholder, onResourceReady
 * consumes a delivered ImageAttachment, and onLoadFailed handles a failure drawable. unwrap
 * supplies the key under which a pending request is cached. Types are tested in a fixed order,
 * ImageViewTarget first and ViewBitmapSetter second, so an object matching several types takes the
 * earliest branch. A subclass matching none of the tested types gets no action from any callback.
 */
package app.mlite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.ralteria.mlite.network.imagelib.widget.MLiteImageView;
import com.ralteria.mlite.sharedmediaview.view.MediaFragment;
import com.ralteria.mlite.sharedmediaview.view.photo.PhotoViewFragment;
import com.ralteria.mlite.stickers.view.StickerKeyboardFragment;

import java.util.ArrayList;

public abstract class ButtonHolderBase implements BitmapTarget {
    @Override
    public final BitmapTarget unwrap() {
        if (!(this instanceof ImageViewHolder)) {
            return this;
        }
        MLiteImageView mliteImageView = (MLiteImageView) ((ImageViewHolder) this).imageView;
        if (mliteImageView.target != null) {
            return mliteImageView.target.unwrap();
        }
        return null;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // The nested ifs follow the test order, so the ImageViewTarget handler is the outermost
        // else near the end and the ViewBitmapSetter handler the one before it.
        if (!(this instanceof ImageViewTarget)) {
        if (!(this instanceof ViewBitmapSetter)) {
        if (!(this instanceof ComposerButtonHolder)) {
        if (this instanceof StickerTabTarget) {
            StickerTabTarget stickerTabTarget = (StickerTabTarget) this;
            Logger.logErrorVarargs("StickerKeyboardFragment", "Failed to load sticker tab icon at position %d", stickerTabTarget.position);
            // Only the pending tab entry is dropped; no icon is set on failure.
            stickerTabTarget.fragment.tabIcons.remove(stickerTabTarget.key);
        } else {
        if (this instanceof PhotoTarget) {
            PhotoTarget photoTarget = (PhotoTarget) this;
            Logger.logErrorVarargs("PhotoViewFragment", "onBitmapFailed/%s", photoTarget.uri);
            PhotoViewFragment photoViewFragment = photoTarget.fragment;
            // getResources needs an attached fragment, so the placeholder is decoded from a
            // drawable resource and shown only while isAdded is true. updateMedia runs in both
            // cases, with false for this failed load.
            if (photoViewFragment.isAdded()) {
                Bitmap placeHolderBitmap = BitmapFactory.decodeResource(photoViewFragment.getResources(), 2131231184);
                PhotoViewFragment.showBitmap(photoViewFragment, new BitmapReference(placeHolderBitmap), 1);
            }
            PhotoViewFragment.updateMedia(photoViewFragment, photoTarget.source, ((MediaFragment) photoViewFragment).mediaSource, false);
        } else {
        if (this instanceof PhotoPreviewTarget) {
            Logger.logErrorVarargs("PhotoViewFragment", "onPreviewBitmapFailed/%s", ((PhotoPreviewTarget) this).uri);
        } else {
            if (this instanceof DualCallbackHolder) {
                DualCallbackHolder dualCallbackHolder = (DualCallbackHolder) this;
                ThreadPicInfo threadPicInfo = dualCallbackHolder.secondary;
                Logger.logDebugWithArg("ThreadPicDownloadManager", "Failed to download thread(%s) pic", threadPicInfo.name);
                ThreadCollector threadCollector = dualCallbackHolder.primary.collector;
                // The thread key is removed while holding the collector's lock, so other code
                // synchronizing on it never sees a half-done update.
                synchronized(threadCollector) {
                   threadCollector.remove(threadPicInfo.threadKey);
                }
            } else {
              if (this instanceof ImageViewHolder) {
                 MLiteImageView mLiteImageView = ((ImageViewHolder) this).imageView;
                 // loading is cleared before forwarding, so the view stops being marked as loading
                 // even when it has no target to notify.
                 mLiteImageView.loading = false;
                 if (mLiteImageView.target != null) {
                    mLiteImageView.target.onLoadFailed(drawable);
                 }
              }
           }
        }
        }
        }
        } else {
            ComposerButtonHolder composerButtonHolder = (ComposerButtonHolder) this;
            Logger.logErrorVarargs("InlineComposerImplementation", "onBitmapFailed/%s", composerButtonHolder.uri);
            ComposerState composerState = composerButtonHolder.binder.inlineState.selectionState;
            // With no selectionState nothing is reset.
            if (composerState != null) {
                ComposerBar composerBar = composerState.composerBar;
                // The pending uri and text are always cleared. The send button is swapped to the
                // like icon in its default color only when hasText is false; otherwise the button
                // is left as it is.
                composerBar.pendingUri = null;
                composerBar.pendingText = null;
                if (!composerBar.hasText) {
                    ComposerBar.setSendButton(composerBar, composerBar.defaultIconColor, ComposerBar.likeIcon, 2131820848);
                }
            }
        }
        } else {
            ViewBitmapSetter viewBitmapSetter = (ViewBitmapSetter) this;
            // The failure drawable is shown with a null attachment, and the tag under key
            // 2131296598 is cleared only when a view came back.
            MLiteImageView mLiteImageView = ViewBitmapSetter.setBitmapToView(viewBitmapSetter, drawable, (ImageAttachment)null);
            if (mLiteImageView != null) {
               mLiteImageView.setTag(2131296598, (Object)null);
            }
        }
        } else {
            ImageViewTarget imageViewTarget = (ImageViewTarget) this;
            ImageView imageView = ImageViewTarget.setBitmapToImageView(imageViewTarget, drawable, (ImageAttachment)null);
            if (imageView != null) {
               imageView.setTag(2131296598, (Object)null);
               // Same as the setter branch, and clicks are turned back on only for a target
               // created as clickable.
               if (imageViewTarget.clickable) {
                  imageView.setClickable(true);
               }
            }
        }
    }

    @Override
    public final void onResourceReady(ImageAttachment imageAttachment) {
       // Success dispatch uses the same test order; the ImageViewTarget and ViewBitmapSetter
       // handlers are the two trailing else blocks.
       if (!(this instanceof ImageViewTarget)) {
       if (!(this instanceof ViewBitmapSetter)) {
       if (this instanceof ComposerButtonHolder) {
          ComposerButtonHolder composerButtonHolder = (ComposerButtonHolder)this;
          Bitmap bitmap = imageAttachment.getBitmap();
          ImageButton imageButton = composerButtonHolder.button;
          // The color filter is cleared first so the bitmap draws in its own colors rather than
          // through a filter set earlier.
          imageButton.clearColorFilter();
          imageButton.setImageBitmap(bitmap);
          imageButton.setContentDescription(composerButtonHolder.label);
       } else {
       if (this instanceof StickerTabTarget) {
          StickerTabTarget stickerTabTarget = (StickerTabTarget)this;
          StickerKeyboardFragment stickerKeyboardFragment = stickerTabTarget.fragment;
          if (stickerKeyboardFragment.isAdded()) {
             // The attachment is cloned so the fragment owns a reference of its own; the clone
             // goes into attachmentHolder, whose list is created lazily under its lock. When the
             // fragment is detached nothing is set, but the pending tab key is removed either way.
             ImageAttachment imageAttachment2 = imageAttachment.clone();
             StickerTabIcon stickerTabIcon = stickerTabTarget.adapter.getTab(stickerTabTarget.position);
             Resources resources = stickerKeyboardFragment.getResources();
             Bitmap bitmap2 = imageAttachment2.getBitmap();
             stickerTabIcon.setDrawable(new BitmapDrawable(resources, bitmap2));
             AttachmentHolder attachmentHolder = stickerKeyboardFragment.attachmentHolder;
             synchronized(attachmentHolder) {
                if (attachmentHolder.attachments == null) {
                   attachmentHolder.attachments = new ArrayList();
                }

                attachmentHolder.attachments.add(imageAttachment2);
             }
          }
          stickerKeyboardFragment.tabIcons.remove(stickerTabTarget.key);
       } else {
          BitmapSink bitmapSink;
       if (!(this instanceof ConsumerTargetA)) {
       if (this instanceof PhotoTarget) {
          PhotoTarget photoTarget = (PhotoTarget)this;
          PhotoViewFragment photoViewFragment = photoTarget.fragment;
          // loadState 2 means the full image is shown. A repeated full result is ignored, while a
          // preview at state 1 is replaced.
          if (photoViewFragment.loadState != 2) {
             photoViewFragment.loadState = 2;
             Bitmap bitmap3 = imageAttachment.getBitmap();
             bitmap3.getRowBytes();
             bitmap3.getHeight();
             PhotoViewFragment.showBitmap(photoViewFragment, imageAttachment, 5);
             PhotoViewFragment.updateMedia(photoViewFragment, photoTarget.source, ((MediaFragment)photoViewFragment).mediaSource, true);
             photoViewFragment.setViewState(0);
          }
          return;
       } else {
       if (this instanceof PhotoPreviewTarget) {
          PhotoViewFragment photoViewFragment = ((PhotoPreviewTarget)this).fragment;
          // A preview is shown only from state 0, so it never covers the full image or an earlier
          // preview.
          if (photoViewFragment.loadState == 0) {
             photoViewFragment.loadState = 1;
             Bitmap bitmap4 = imageAttachment.getBitmap();
             bitmap4.getRowBytes();
             bitmap4.getHeight();
             PhotoViewFragment.showBitmap(photoViewFragment, imageAttachment, 10);
          }
          return;
       } else {
       if (this instanceof ConsumerTargetB) {
          // ConsumerTargetA, B and C only select their BitmapSink here; the single setBitmap call
          // after the chain serves all three.
          bitmapSink = ((ConsumerTargetB)this).callback;
       } else {
       if (this instanceof DualCallbackHolder) {
          DualCallbackHolder dualCallbackHolder = (DualCallbackHolder)this;
          AudioPicCache audioPicCache = dualCallbackHolder.primary;
          ThreadPicInfo threadPicInfo = dualCallbackHolder.secondary;
          // The attachment is stored in the cache under the thread's id, key and name, and no view
          // is touched.
          audioPicCache.put(threadPicInfo.threadId, threadPicInfo.threadKey, threadPicInfo.name, imageAttachment);
          return;
       } else {
       if (this instanceof ImageViewHolder) {
          MLiteImageView mLiteImageView = ((ImageViewHolder)this).imageView;
          mLiteImageView.loading = false;
          if (mLiteImageView.target != null) {
             mLiteImageView.target.onResourceReady(imageAttachment);
          }
          return;
       } else {
       // Any other subclass ignores the result.
       if (!(this instanceof ConsumerTargetC)) {
          return;
       }

          bitmapSink = ((ConsumerTargetC)this).callback;
       }
       }
       }
       }
       }
       } else {
          bitmapSink = ((ConsumerTargetA)this).callback;
       }

          bitmapSink.setBitmap(imageAttachment.getBitmap());
       }
       }
       } else {
          ViewBitmapSetter viewBitmapSetter = (ViewBitmapSetter)this;
          Resources resources2 = viewBitmapSetter.context.getResources();
          Bitmap bitmap5 = imageAttachment.getBitmap();
          // The bitmap is wrapped in a BitmapDrawable using the context's resources, and the
          // attachment is passed along with it.
          MLiteImageView mLiteImageView2 = ViewBitmapSetter.setBitmapToView(viewBitmapSetter, new BitmapDrawable(resources2, bitmap5), imageAttachment);
          if (mLiteImageView2 != null) {
             mLiteImageView2.setTag(2131296598, (Object)null);
          }
       }
       } else {
          ImageViewTarget imageViewTarget = (ImageViewTarget)this;
          Resources resources3 = imageViewTarget.context.getResources();
          Bitmap bitmap6 = imageAttachment.getBitmap();
          ImageView imageView2 = ImageViewTarget.setBitmapToImageView(imageViewTarget, new BitmapDrawable(resources3, bitmap6), imageAttachment);
          if (imageView2 != null) {
             imageView2.setTag(2131296598, (Object)null);
             if (imageViewTarget.clickable) {
                imageView2.setClickable(true);
             }
          }
       }
     }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        // Start dispatch; the ImageViewTarget and ViewBitmapSetter branches sit in the trailing
        // else blocks.
        if (!(this instanceof ImageViewTarget)) {
        if (!(this instanceof ViewBitmapSetter)) {
        if (this instanceof PhotoTarget) {
            // Both photo targets show nothing while loading.
            return;
        }
        if (this instanceof PhotoPreviewTarget) {
            return;
        }
        if (this instanceof ImageViewHolder) {
            MLiteImageView mliteImageView = (MLiteImageView) ((ImageViewHolder) this).imageView;
            if (mliteImageView.target != null) {
                mliteImageView.target.onLoadStarted(drawable);
            }
        }
        } else {
            ViewBitmapSetter viewBitmapSetter = (ViewBitmapSetter) this;
            // A null placeholder is only logged; it is still passed on, so the view receives a
            // null drawable.
            if (drawable == null) {
                Logger.logErrorTagged("MLite/ImageBindingUtil", "null placeholder, should have been set when submit this target");
            }
            ViewBitmapSetter.setBitmapToView(viewBitmapSetter, drawable, (ImageAttachment) null);
        }
        } else {
            ImageViewTarget imageViewTarget = (ImageViewTarget) this;
            if (drawable == null) {
                Logger.logErrorTagged("ImageBindingAdapter", "null placeHolderDrawable, should have been set when submit this target");
            }
            ImageViewTarget.setBitmapToImageView(imageViewTarget, drawable, (ImageAttachment) null);
        }
    }

}
