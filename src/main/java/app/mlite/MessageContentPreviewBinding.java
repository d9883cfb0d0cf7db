/*
 * Binds one image or file message preview to its inflated views. executeBindings reads the thread
 * and message set on the holder and derives several values from them: corner radii, image size and
 * URL, caption, badge, label, the download overlay, and the file-info text. It then pushes those
 * values to the views. A dirty-bit word gates the work: the field starts with every bit set, and
 * each pass takes it and clears it under the object lock. Bits 0x4, 0x8 and 0x10 choose which
 * groups run, and the chosen branches OR extra bits into the local copy so that later margin
 * lookups follow the outgoing or incoming side. Two included progress bindings receive the message
 * and are executed at the end of every pass.
 */
package app.mlite;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.common.stringformat.StringFormatUtil;
import com.ralteria.mlite.network.imagelib.widget.MLiteImageView;

public final class MessageContentPreviewBinding extends ImageMessageHolder {
    /**
     * Describes the layouts included inside this one and is sized for the 11 binding slots that
     * the constructor maps.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(11);
    /**
     * Maps a view id to binding slot 10, so that view is found by id rather than by tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * All 64 bits start set, so the first executeBindings runs every gated block; each pass then
     * swaps the field to 0.
     */
    public long dirtyFlags = -1L;
    /**
     * Binding slot 6; it is made visible only for a file attachment that the row does not report
     * as downloaded.
     */
    public final FrameLayout downloadOverlay;

    static {
        // The view in slot 1 hosts two included layouts whose bindings land in slots 8 and 9,
        // matching the casts to ProgressWithCancelBinding and ProgressM4Binding in the
        // constructor.
        sIncludes.setIncludes(1, new String[]{"layout_progress_with_cancel", "layout_progress_m4"}, new int[]{8, 9},
                new int[]{2131493017, 2131493016});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297085, 10);
    }

    public MessageContentPreviewBinding(BindingComponent bo, View view) {
        // Maps the inflated tree into 11 slots using the include and id tables, then passes the
        // array to the private constructor so the final fields can be assigned from it.
        this(bo, view, BindingRoot.mapBindings(bo, view, 11, sIncludes, sViewsWithIds));
    }

    private MessageContentPreviewBinding(BindingComponent bo, View view, Object[] os) {
        // Each slot index must match the view type cast here, otherwise construction fails with a
        // ClassCastException.
        super(bo, view, (ProgressM4Binding) os[9], (ProgressWithCancelBinding) os[8], (TextView) os[5],
                (MLiteImageView) os[2], (TextView) os[7], (RelativeLayout) os[0], (FrameLayout) os[1],
                (LinearLayout) os[3], (ImageView) os[10], (TextView) os[4]);
        downloadOverlay = (FrameLayout) os[6];
        downloadOverlay.setTag(null);
        infoTextView.setTag(null);
        imageView.setTag(null);
        captionTextView.setTag(null);
        contentLayout.setTag(null);
        super.mediaFrame.setTag(null);
        badgeView.setTag(null);
        labelTextView.setTag(null);
        // setRootTag and invalidateAll come last, after every field above has been assigned,
        // because executeBindings dereferences those fields.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Take the pending dirty bits and reset them.
        synchronized (this) {
            // The read and the reset happen under the same lock, so an invalidation that also
            // takes the lock cannot be wiped between them; it waits and lands in dirtyFlags for
            // the next pass.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Snapshot of the bound thread and message; either may be null, and every derived value
        // then falls back to null, zero or false.
        ThreadCursor threadData = super.thread;
        MessageItemData messageData = super.message;
        // Assigned only for rows that are not outgoing, inside the layout branch further down;
        // otherwise it stays 0.
        int incomingMargin = 0;
        Drawable bubbleDrawable;
        AvatarColorResolver avatarResolver;
        float bottomLeftRadius;
        float bottomRightRadius;
        float topLeftRadius;
        float topRightRadius;
        boolean animated;
        int imageHeight;
        String imageUrl;
        int imageWidth;
        int infoVisibility;
        float captionBottomLeftRadius;
        float captionBottomRightRadius;
        String mediaLabel;
        String caption;
        int badgeVisibility;
        int labelVisibility;
        int captionVisibility;
        int downloadVisibility;
        boolean outgoing;
        int infoDrawablePadding;
        Drawable infoDrawable;
        String infoString;
        int infoTypeface;
        int contentGravity;
        // Any of bits 0x4, 0x8 or 0x10 (mask 0x1c) starts the shared computations: avatar, bubble
        // drawable, corner radii and image size. The nested 0x18 checks narrow the view-level
        // work.
        if ((dirty & 0x1cL) != 0L) {
            String avatarUri;
            String displayName;
            // Thread fields feed only the avatar resolver passed to the image binding.
            if (threadData != null) {
                avatarUri = threadData.getAvatarUri();
                displayName = threadData.getDisplayName();
            } else {
                displayName = null;
                avatarUri = null;
            }
            int roundBottomLeft;
            MessageMedia media;
            int roundBottomRight;
            int roundTopLeft;
            int roundTopRight;
            MessageTypeInfo typeInfo;
            if (messageData != null) {
                MessageFlags flags = messageData.flags;
                // Bottom-left is rounded unless corners are square; a row that is not outgoing
                // also needs to be ungrouped from the next message. Example: an outgoing row
                // without square corners gets 1, while an incoming row grouped with the next gets
                // 0.
                if (!flags.hasSquareCorners() && (flags.isOutgoing() || !messageData.isGroupedWithNext())) {
                    roundBottomLeft = 1;
                } else {
                    roundBottomLeft = 0;
                }
                media = messageData.media;
                // Mirror rule for bottom-right: rows reporting isIncoming keep it rounded, and
                // other rows only when they are not grouped with the next message.
                if (!flags.hasSquareCorners() && (flags.isIncoming() || !messageData.isGroupedWithNext())) {
                    roundBottomRight = 1;
                } else {
                    roundBottomRight = 0;
                }
                // startsGroup is 1 only when the row neither follows the previous one nor is
                // reported as grouped with it by isGroupedWithPrevious.
                boolean followsPrevious = messageData.grouping.followsPrevious();
                roundTopLeft = 1;
                int startsGroup;
                if (!followsPrevious) {
                    boolean groupedWithPrevious = MessageItemData.isGroupedWithPrevious(messageData);
                    startsGroup = 1;
                    if (groupedWithPrevious) {
                        startsGroup = 0;
                    }
                } else {
                    startsGroup = 0;
                }
                // Because && binds tighter than ||, top-left is squared either when corners are
                // square or when isOutgoing is false and the row does not start a group. Example:
                // an incoming row that follows the previous one gets startsGroup 0 and
                // roundTopLeft 0.
                if (flags.hasSquareCorners() || !flags.isOutgoing() && startsGroup == 0) {
                    roundTopLeft = 0;
                }
                // The same group test is recomputed for the top-right corner.
                boolean followsPreviousRight = messageData.grouping.followsPrevious();
                roundTopRight = 1;
                int startsGroupRight;
                if (!followsPreviousRight) {
                    boolean groupedWithPreviousRight = MessageItemData.isGroupedWithPrevious(messageData);
                    startsGroupRight = 1;
                    if (groupedWithPreviousRight) {
                        startsGroupRight = 0;
                    }
                } else {
                    startsGroupRight = 0;
                }
                // Top-right is squared for square corners, or for rows where isIncoming is false
                // and no group starts. In the example above, an incoming row keeps this corner
                // rounded unless corners are square.
                if (flags.hasSquareCorners() || !flags.isIncoming() && startsGroupRight == 0) {
                    roundTopRight = 0;
                }
                bubbleDrawable = messageData.getBubbleDrawable();
                typeInfo = messageData.typeInfo;
            } else {
                // Without a message every corner flag is 0, so each radius uses the non-rounded
                // dimension.
                media = null;
                bubbleDrawable = null;
                typeInfo = null;
                roundBottomLeft = 0;
                roundBottomRight = 0;
                roundTopLeft = 0;
                roundTopRight = 0;
            }
            if ((dirty & 0x18L) != 0L) {
                // Each of these ORs sets one bit of a pair in the local dirty copy, depending on
                // the corner flag; only the local copy changes, never the dirtyFlags field.
                dirty |= roundBottomLeft != 0 ? 1024L : 512L;
            }
            if ((dirty & 0x1cL) != 0L) {
                dirty |= roundBottomLeft != 0 ? 16777216L : 8388608L;
            }
            if ((dirty & 0x1cL) != 0L) {
                dirty |= roundBottomRight != 0 ? 4194304L : 2097152L;
            }
            if ((dirty & 0x18L) != 0L) {
                dirty |= roundBottomRight != 0 ? 67108864L : 33554432L;
            }
            if ((dirty & 0x1cL) != 0L) {
                dirty |= roundTopLeft != 0 ? 16384L : 8192L;
            }
            if ((dirty & 0x1cL) != 0L) {
                dirty |= roundTopRight != 0 ? 1048576L : 524288L;
            }
            // The avatar spec is built from the thread's display name and avatar URI, which are
            // both null when no thread is bound.
            avatarResolver = AvatarSpecs.create(displayName, avatarUri);
            MLiteImageView image = imageView;
            Resources imageResources = image.getResources();
            // Each image radius picks one of two dimension resources according to its corner flag,
            // read from the image view's resources.
            bottomLeftRadius = imageResources.getDimension(roundBottomLeft != 0 ? 2131165205 : 2131165201);
            int bottomRightDimen;
            if (roundBottomRight != 0) {
                image.getResources();
                bottomRightDimen = 2131165205;
            } else {
                image.getResources();
                bottomRightDimen = 2131165201;
            }
            bottomRightRadius = imageResources.getDimension(bottomRightDimen);
            image.getResources();
            topLeftRadius = imageResources.getDimension(roundTopLeft != 0 ? 2131165205 : 2131165201);
            image.getResources();
            topRightRadius = imageResources.getDimension(roundTopRight != 0 ? 2131165205 : 2131165201);
            // Missing media counts as not animated.
            animated = media != null ? media.isAnimated() : false;
            // Width and height from the type info drive both the image request and the layout
            // params below; a missing type info gives 0 by 0 and a null URL.
            if (typeInfo != null) {
                imageHeight = typeInfo.getHeight();
                imageUrl = typeInfo.getImageUrl();
                imageWidth = typeInfo.getWidth();
            } else {
                imageUrl = null;
                imageHeight = 0;
                imageWidth = 0;
            }
            // The remaining content values are computed only when bit 0x8 or 0x10 is set.
            long dirtyContent = dirty & 0x18L;
            // Starts at 8 and becomes 0 only if showInfo is set in the layout branch further down.
            infoVisibility = 8;
            if (dirtyContent != 0L) {
                TextView captionView;
                Resources captionResources;
                int bottomLeftDimen;
                if (roundBottomLeft != 0) {
                    captionView = captionTextView;
                    captionResources = captionView.getResources();
                    bottomLeftDimen = 2131165205;
                } else {
                    captionView = captionTextView;
                    captionResources = captionView.getResources();
                    bottomLeftDimen = 2131165201;
                }
                // The caption radii use the same bottom corner flags as the image and the same two
                // dimension resources.
                captionBottomLeftRadius = captionResources.getDimension(bottomLeftDimen);
                captionView.getResources();
                captionBottomRightRadius = captionResources.getDimension(roundBottomRight != 0 ? 2131165205 : 2131165201);
                boolean showBadge;
                boolean showLabel;
                // Without media, the badge and label keep their default visibility and the label
                // text is null.
                if (media != null) {
                    showBadge = media.showsBadge();
                    showLabel = media.showsLabel();
                    mediaLabel = media.getLabel();
                } else {
                    mediaLabel = null;
                    showBadge = false;
                    showLabel = false;
                }
                if (dirtyContent != 0L) {
                    dirty |= showBadge ? 1073741824L : 536870912L;
                }
                if ((dirty & 0x18L) != 0L) {
                    dirty |= showLabel ? 268435456L : 134217728L;
                }
                int showCaption;
                int showDownload;
                if (typeInfo != null) {
                    // A caption is shown only when GifFeatureGate is enabled and the owning row
                    // reports showsCaption.
                    if (GifFeatureGate.isEnabled()) {
                        boolean hasCaption = ((MessageItemPart) typeInfo).owner.getRow().showsCaption();
                        showCaption = 1;
                        if (!hasCaption) {
                            showCaption = 0;
                        }
                    } else {
                        showCaption = 0;
                    }
                    MessageItemPart parent = typeInfo.parent;
                    // The download overlay needs three things: a file attachment type, a part
                    // lacking capability 16384, and a non-null attachment. It is hidden once the
                    // row reports isDownloaded.
                    if (AttachmentTypes.isFile(parent.owner.getRow().getAttachmentType()) && !parent.hasCapability(16384)
                            && typeInfo.getAttachment() != null) {
                        boolean downloaded = ((MessageItemPart) typeInfo).owner.getRow().isDownloaded();
                        showDownload = 1;
                        if (downloaded) {
                            showDownload = 0;
                        }
                    } else {
                        showDownload = 0;
                    }
                    // The caption text is read even when the caption will be hidden.
                    caption = ((MessageItemPart) typeInfo).owner.getRow().getCaption();
                } else {
                    caption = null;
                    showCaption = 0;
                    showDownload = 0;
                }
                if ((dirty & 0x18L) != 0L) {
                    dirty |= showCaption != 0 ? 4096L : 2048L;
                }
                if ((dirty & 0x18L) != 0L) {
                    dirty |= showDownload != 0 ? 64L : 32L;
                }
                // Each flag maps to a visibility value: 8 by default, and 0 when the flag is set.
                badgeVisibility = 8;
                if (showBadge) {
                    badgeVisibility = 0;
                }
                labelVisibility = 8;
                if (showLabel) {
                    labelVisibility = 0;
                }
                captionVisibility = 8;
                if (showCaption != 0) {
                    captionVisibility = 0;
                }
                downloadVisibility = 8;
                if (showDownload != 0) {
                    downloadVisibility = 0;
                }
            } else {
                // These are placeholders only: without bit 0x8 or 0x10, the view updates that read
                // these values do not run.
                mediaLabel = null;
                caption = null;
                captionVisibility = 0;
                captionBottomRightRadius = 0.0F;
                badgeVisibility = 0;
                labelVisibility = 0;
                captionBottomLeftRadius = 0.0F;
                downloadVisibility = 0;
            }
            long dirtyLayout = dirty & 0x18L;
            if (dirtyLayout != 0L) {
                MessageCapabilities capabilities;
                // A null message or null flags is treated as not outgoing for the gravity and
                // margin choices.
                if (messageData != null) {
                    MessageFlags rowFlags = messageData.flags;
                    capabilities = messageData.capabilities;
                    if (rowFlags != null) {
                        outgoing = rowFlags.isOutgoing();
                    } else {
                        outgoing = false;
                    }
                } else {
                    capabilities = null;
                    outgoing = false;
                }
                if (dirtyLayout != 0L) {
                    long withGravityBits;
                    long marginBit;
                    // Marks which margin is looked up after this block. Outgoing rows add 0x10000,
                    // 0x40000 and 0x100000000; other rows add 0x8000, 0x20000 and 0x80000000.
                    if (outgoing) {
                        withGravityBits = dirty | 0x10000L | 0x40000L;
                        marginBit = 4294967296L;
                    } else {
                        withGravityBits = dirty | 0x8000L | 0x20000L;
                        marginBit = 2147483648L;
                    }
                    dirty = withGravityBits | marginBit;
                }
                int showInfo;
                if (capabilities != null) {
                    MessageItemData sizeOwner;
                    // Drawable padding comes from a dimension only for available content whose row
                    // reports a positive file size; otherwise it is 0.
                    if (!MessageCapabilities.isUnavailable(capabilities)
                            && (sizeOwner = ((MessageItemPart) capabilities).owner).getRow().getFileSize() > 0L) {
                        infoDrawablePadding = (int) sizeOwner.resources.getDimension(2131165190);
                    } else {
                        infoDrawablePadding = 0;
                    }
                    // Animated media never shows the info row; other media follow shouldShowInfo.
                    if (!capabilities.media.isAnimated()) {
                        boolean hasInfo = capabilities.shouldShowInfo();
                        showInfo = 1;
                        if (!hasInfo) {
                            showInfo = 0;
                        }
                    } else {
                        showInfo = 0;
                    }
                    // The tint colour applied to whichever info icon is picked below.
                    int infoTint = BindingRoot.getColorFromResource(infoTextView, 2131099653);
                    MessageTypeInfo capabilityType = capabilities.typeInfo;
                    // This labeled block picks the leading info icon: video content gets one
                    // drawable unless unavailable, file attachments get another, and anything else
                    // gets none. Each break leaves infoDrawable null.
                    resolveDrawable: {
                        Resources drawableResources;
                        int drawableRes;
                        if (capabilityType.isVideo()) {
                            if (MessageCapabilities.isUnavailable(capabilities)) {
                                infoDrawable = null;
                                break resolveDrawable;
                            }
                            drawableResources = ((MessageItemPart) capabilities).owner.resources;
                            drawableRes = 2131230917;
                        } else {
                            MessageItemData fileOwner = ((MessageItemPart) capabilities).owner;
                            if (!AttachmentTypes.isFile(fileOwner.getRow().getAttachmentType())) {
                                infoDrawable = null;
                                break resolveDrawable;
                            }
                            drawableResources = fileOwner.resources;
                            drawableRes = 2131230920;
                        }
                        // A drawable that is found is wrapped first, and the tint is set on the
                        // wrapper.
                        infoDrawable = drawableResources.getDrawable(drawableRes);
                        if (infoDrawable != null) {
                            infoDrawable = DrawableTints.wrap(infoDrawable);
                            DrawableTints.setTint(infoDrawable, infoTint);
                        }
                    }
                    // Unavailable content shows a fixed string resource. Otherwise the row's file
                    // size is formatted with formatByteSize, and a size of 0 gives an empty string
                    // instead.
                    if (MessageCapabilities.isUnavailable(capabilities)) {
                        infoString = ((MessageItemPart) capabilities).owner.resources.getString(2131820820);
                    } else {
                        MessageItemData textOwner = ((MessageItemPart) capabilityType).owner;
                        infoString = textOwner.getRow().getFileSize() == 0L ? ""
                                : StringFormatUtil.formatByteSize(textOwner.getRow().getFileSize());
                    }
                    // Unavailable content sets the text style to 1; all other content uses 0.
                    infoTypeface = MessageCapabilities.isUnavailable(capabilities) ? 1 : 0;
                } else {
                    // With no capabilities there is no icon, no text, no padding, and
                    // infoVisibility keeps 8.
                    infoDrawable = null;
                    infoString = null;
                    infoTypeface = 0;
                    showInfo = 0;
                    infoDrawablePadding = 0;
                }
                if ((dirty & 0x18L) != 0L) {
                    dirty |= showInfo != 0 ? 256L : 128L;
                }
                // Content gravity takes one value when the row is not outgoing and another when it
                // is; it is applied to both the caption and the bubble layout.
                contentGravity = 8388611;
                if (outgoing) {
                    contentGravity = 8388613;
                }
                if (showInfo != 0) {
                    infoVisibility = 0;
                }
            } else {
                // Placeholders for passes without bit 0x8 or 0x10; nothing reads them in that
                // case.
                infoDrawable = null;
                infoString = null;
                contentGravity = 0;
                infoVisibility = 0;
                infoTypeface = 0;
                infoDrawablePadding = 0;
                outgoing = false;
            }
        } else {
            // When none of bits 0x4, 0x8 or 0x10 is set, every derived value is a default and none
            // of the gated updates below runs.
            infoDrawable = null;
            infoString = null;
            caption = null;
            mediaLabel = null;
            imageUrl = null;
            bubbleDrawable = null;
            avatarResolver = null;
            contentGravity = 0;
            infoVisibility = 0;
            infoTypeface = 0;
            captionVisibility = 0;
            infoDrawablePadding = 0;
            imageWidth = 0;
            downloadVisibility = 0;
            captionBottomRightRadius = 0.0F;
            imageHeight = 0;
            badgeVisibility = 0;
            labelVisibility = 0;
            captionBottomLeftRadius = 0.0F;
            outgoing = false;
            topLeftRadius = 0.0F;
            topRightRadius = 0.0F;
            bottomRightRadius = 0.0F;
            bottomLeftRadius = 0.0F;
            animated = false;
        }
        // A margin is fetched only when its side bit is set; the branches above OR in 0x10000 for
        // outgoing rows and 0x80000000 for others. The first pass starts with every bit set, so
        // both margins may be fetched then.
        int outgoingMargin = (dirty & 0x10000L) != 0L && messageData != null ? messageData.margins.getOutgoingMargin() : 0;
        int incomingMarginValue = (dirty & 0x80000000L) != 0L && messageData != null ? messageData.margins.getIncomingMargin() : 0;
        long layoutDirty = dirty & 0x18L;
        // For rows that are not outgoing, the outgoing margin is dropped and the incoming one
        // kept; outgoing rows leave incomingMargin at 0. Without bit 0x8 or 0x10 both margins end
        // up 0.
        if (layoutDirty != 0L) {
            if (!outgoing) {
                outgoingMargin = 0;
                incomingMargin = incomingMarginValue;
            }
        } else {
            outgoingMargin = 0;
        }
        if (layoutDirty != 0L) {
            ((ProgressM4Binding) progressM4).message = messageData;
            progressWithCancel.setMessage(messageData);
            downloadOverlay.setVisibility(downloadVisibility);
            TextView infoView = infoTextView;
            TextViewBindingAdapter.setText(infoView, infoString);
            infoView.setTypeface(null, infoTypeface);
            infoView.setVisibility(infoVisibility);
            infoView.setCompoundDrawablePadding(infoDrawablePadding);
            CompoundDrawableAdapter.setDrawableStart(infoView, infoDrawable, null);
            // The image view's layout params take the type info's width and height, and the
            // caption below gets the same width.
            View imageFrame = imageView;
            ViewGroup.LayoutParams layoutParams = imageFrame.getLayoutParams();
            layoutParams.width = imageWidth;
            layoutParams.height = imageHeight;
            imageFrame.setLayoutParams(layoutParams);
            TextView captionView = captionTextView;
            ViewGroup.LayoutParams captionParams = captionView.getLayoutParams();
            captionParams.width = imageWidth;
            captionView.setLayoutParams(captionParams);
            captionView.setGravity(contentGravity);
            captionView.setVisibility(captionVisibility);
            TextViewBindingAdapter.setText(captionView, caption);
            int captionColor = BindingRoot.getColorFromResource(captionView, 2131099777);
            if (!((Object) captionView instanceof ImageView)) {
                // The caption's two bottom radii are the last two arguments; all other radii are
                // 0.
                BubbleBackgroundAdapter.setRoundedBackground(captionView, captionColor, 0, 0.0F, 0.0F, 0.0F,
                        captionBottomRightRadius, captionBottomLeftRadius);
            }
            RelativeLayout bubbleLayout = contentLayout;
            GravityAdapter.setGravity(bubbleLayout, contentGravity);
            // After the selection above, at most one of the two margins is nonzero.
            MarginAdapter.setHorizontalMargins(bubbleLayout, incomingMargin, outgoingMargin);
            badgeView.setVisibility(badgeVisibility);
            TextView labelView = labelTextView;
            TextViewBindingAdapter.setText(labelView, mediaLabel);
            labelView.setVisibility(labelVisibility);
        }
        // The image request is rebound whenever any of bits 0x4, 0x8 or 0x10 is set, even when the
        // 0x18 view updates are skipped.
        if ((dirty & 0x1cL) != 0L) {
            // The width and height passed here are the same values written into the image view's
            // layout params above.
            ImageBindingAdapter.bindImage(imageView, imageUrl, bubbleDrawable, 0.0F, topLeftRadius, topRightRadius,
                    bottomRightRadius, bottomLeftRadius, imageWidth, imageHeight, false, avatarResolver, "thread_view",
                    animated);
        }
        // The label text colour is reapplied only for bit 0x10, separately from the label text and
        // visibility set under 0x18.
        if ((dirty & 0x10L) != 0L) {
            TextView labelView = labelTextView;
            labelView.setTextColor(BindingRoot.getColorFromResource(labelView, 2131099653));
        }
        // The included bindings are executed on every pass, whatever bits were set, after this
        // binding has written their message.
        BindingRoot.executeBindingsOn(progressWithCancel);
        BindingRoot.executeBindingsOn(progressM4);
    }
}
