package com.ralteria.mlite.threadview.view;

import android.content.Context;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.mlite.AudioMessageViewHolder;
import app.mlite.BindingInflater;
import app.mlite.ContentViewState;
import app.mlite.CursorCallback;
import app.mlite.DownloadCallbacks;
import app.mlite.DownloadStarter;
import app.mlite.FileClickListener;
import app.mlite.FileMessageBinder;
import app.mlite.FileMessageViews;
import app.mlite.ImageBindingAdapter;
import app.mlite.ImageRequestFactory;
import app.mlite.LikeStickerUtil;
import app.mlite.ListAdapterBase;
import app.mlite.ListViewHolder;
import app.mlite.MediaDownloadInfo;
import app.mlite.MediaDownloadJob;
import app.mlite.MediaHandler;
import app.mlite.MediaLoadListener;
import app.mlite.MediaTypeUtil;
import app.mlite.MessageActionHandler;
import app.mlite.MessageAdapterContext;
import app.mlite.MessageCapabilities;
import app.mlite.MessageContentAdminBinding;
import app.mlite.MessageContentGlyphBinding;
import app.mlite.MessageContentPreviewBinding;
import app.mlite.MessageContentStickerHolder;
import app.mlite.MessageContentTombstoneBinding;
import app.mlite.MessageContentViewBinder;
import app.mlite.MessageContentViewFactory;
import app.mlite.MessageContentXmaWithTextBinding;
import app.mlite.MessageFlags;
import app.mlite.MessageGrouping;
import app.mlite.MessageItemConstraintLayoutBinding;
import app.mlite.MessageItemData;
import app.mlite.MessageItemStrategyConstraintLayout;
import app.mlite.MessageLongPressListener;
import app.mlite.MessageListCursor;
import app.mlite.MessageMargins;
import app.mlite.MessageMedia;
import app.mlite.MessageSeenHeads;
import app.mlite.MessageTypeInfo;
import app.mlite.MessageViewInfo;
import app.mlite.PreviewMessageViewHolder;
import app.mlite.RowView;
import app.mlite.TextMessageHolder;
import app.mlite.ThreadDetailsRow;
import app.mlite.ThreadParams;
import app.mlite.TimedName;
import app.mlite.UrlLauncher;
import app.mlite.UserSession;

import com.ralteria.mlite.R;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The messages of a conversation, newest first (the list lays them out from the bottom), once the
 * thread's row is known. Each row is an item of the constraint-layout strategy: its content view
 * comes from the content type's pseudo adapter (MessageContentViewFactory), its decorations (time,
 * sender, picture, status, send error, reactions, seen heads) from the strategy. A tap on a photo's
 * or video's picture (the screen's message action and media handler) is one on its row.
 */
public final class ThreadViewMessagesAdapter extends ListAdapterBase
        implements CursorCallback, MessageContentViewBinder, MessageActionHandler, MediaHandler {
    /**
     * The content types of the pseudo adapters: a text, a photo's or video's preview, a voice clip, a
     * link, an admin message, a file, a glyph, a removed message (tombstone), a sticker (a like is one).
     */
    public static final int CONTENT_TYPE_TEXT = 1;
    public static final int CONTENT_TYPE_PREVIEW = 2;
    public static final int CONTENT_TYPE_AUDIO = 4;
    public static final int CONTENT_TYPE_XMA = 8;
    public static final int CONTENT_TYPE_ADMIN = 32;
    public static final int CONTENT_TYPE_FILE = 64;
    public static final int CONTENT_TYPE_GLYPH = 128;
    public static final int CONTENT_TYPE_TOMBSTONE = 256;
    public static final int CONTENT_TYPE_STICKER = 4096;
    /** The rows of the last load, null before the first. */
    public MessageListCursor rows;
    /** The thread's row as last loaded; the items read whether it is a group and its capabilities. */
    public ThreadDetailsRow thread;
    /** Makes the rows' content views, and what their decorations share (set by the screen). */
    public MessageContentViewFactory contentViews;
    public MessageAdapterContext decorations;
    /** The screen that shows the list; a download opens the viewer only while it is active. */
    public ImageRequestFactory viewerHost;
    /** The callbacks of the last media tap, held here while its download runs (the download holds them weakly). */
    public MediaLoadListener mediaCallbacks;
    /** The other participants' read watermarks and pictures, loaded with the rows (see MessageSeenHeads). */
    public List<Object[]> readers = Collections.emptyList();

    public ThreadViewMessagesAdapter() {
        setHasStableIds(true);
    }

    @Override
    public void onLoadFinished(Object result) {
        this.rows = result instanceof MessageListCursor ? (MessageListCursor) result : null;
        this.readers = rows != null && rows.moveToFirst()
                ? MessageSeenHeads.loadReaders(rows.getThreadKey()) : Collections.<Object[]>emptyList();
        notifyDataSetChanged();
    }

    @Override
    public void onError() {
        this.rows = null;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        RowView rowView = this.rows;
        return thread == null || rowView == null || rowView.isClosed() ? 0 : rowView.getCount();
    }

    @Override
    public long getItemId(int position) {
        rows.moveToPosition(position);
        return rows.getRowId();
    }

    /**
     * A sticker, a link, an admin message, a file, a glyph or a tombstone as the displayed content
     * types say (the sends write 4096 for a sticker, the sync 8 for a link); else a message with media
     * is a voice clip when its media is audio (as the media download takes a voice note) and a preview
     * otherwise (as the engine's fetch marks a photo or a video, 2); else a text.
     */
    @Override
    public int getItemViewType(int position) {
        rows.moveToPosition(position);
        int types = rows.getType();
        if ((types & CONTENT_TYPE_STICKER) != 0) {
            return CONTENT_TYPE_STICKER;
        }
        if ((types & CONTENT_TYPE_XMA) != 0) {
            return CONTENT_TYPE_XMA;
        }
        for (int type : new int[]{CONTENT_TYPE_ADMIN, CONTENT_TYPE_FILE, CONTENT_TYPE_GLYPH, CONTENT_TYPE_TOMBSTONE}) {
            if ((types & type) != 0) {
                return type;
            }
        }
        if (rows.getUrl() == null) {
            return CONTENT_TYPE_TEXT;
        }
        return MediaTypeUtil.isAudioType(rows.getMimeType()) ? CONTENT_TYPE_AUDIO : CONTENT_TYPE_PREVIEW;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MessageItemConstraintLayoutBinding item = BindingInflater.inflate(inflater, R.layout.message_item_constraint_layout, parent, false);
        MessageRowHolder holder = new MessageRowHolder(item.root);
        ViewGroup content = item.root.findViewById(R.id.message_content);
        View contentView = inflater.inflate(contentViews.getLayoutId(viewType), content, false);
        content.addView(contentView);
        contentViews.threadViewHost.listViewHolder = holder;
        contentViews.onCreateViewHolder(viewType, contentView);
        holder.content = ((MessageViewInfo) contentViews.threadViewHost.holders.get(viewType)).holder;
        ContentViewState contentState = new ContentViewState();
        contentState.contentViews.add(content);
        holder.strategy = new MessageItemStrategyConstraintLayout(item,
                new MessageItemData(null, null, parent.getResources()), null, decorations, holder, contentState);
        return holder;
    }

    /** A message row: its content's holder and the strategy that lays out its decorations. */
    public static final class MessageRowHolder extends ListViewHolder {
        public Object content;
        public MessageItemStrategyConstraintLayout strategy;

        public MessageRowHolder(View row) {
            super(row);
        }
    }

    /** A long press on a content view is one on its row (the row being made). */
    @Override
    public void onViewCreated(Object holder, View view, ThreadParams threadParams) {
        View row = contentViews.threadViewHost.listViewHolder.itemView;
        view.setOnLongClickListener(v -> row.performLongClick());
    }

    @Override
    public void onClick(View view) {
        openMedia(view);
    }

    @Override
    public void openMedia(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        // Rows are newest first: the row above this one is the newer message, the one below the older.
        long newer = position > 0 && rows.moveToPosition(position - 1) ? rows.getTimestamp() : Long.MAX_VALUE;
        String newerSender = position > 0 ? rows.getSenderId() : null;
        String olderSender = rows.moveToPosition(position + 1) ? rows.getSenderId() : null;
        MessageListCursor message = new MessageListCursor(rows.resultSet);
        message.moveToPosition(position);
        MessageRowHolder row = (MessageRowHolder) holder;
        MessageItemData data = row.strategy.presenter;
        data.row = message;
        data.threadModel = thread;
        String sender = message.getSenderId();
        data.flags = new MessageFlags(Objects.equals(sender, UserSession.getUserId()), false);
        boolean groupedWithPrevious = sender != null && sender.equals(olderSender);
        data.grouping = new MessageGrouping(false, groupedWithPrevious, sender != null && sender.equals(newerSender));
        // A photo's or video's preview: its picture at its size, a video with its badge.
        boolean video = MediaTypeUtil.isVideo(message.getMimeType());
        data.media = new MessageMedia(false, video, null);
        data.typeInfo = new MessageTypeInfo(data, new MessageCapabilities(data, data.media, null, false, false),
                message.getPreviewWidth(), message.getPreviewHeight(), message.getPreviewUrl(), video, message.getAttachment());
        data.capabilities = new MessageCapabilities(data, data.media, data.typeInfo, false, false);
        data.margins = new MessageMargins(0, 0);
        // The sender's picture shows beside their messages in a group.
        data.decorationFlags = 1;
        data.seenHeadsHolder.setReaders(readers, message.getTimestamp(), newer);
        int type = holder.getItemViewType();
        if (type == CONTENT_TYPE_PREVIEW) {
            MessageContentPreviewBinding preview = (MessageContentPreviewBinding) ((PreviewMessageViewHolder) row.content).holder;
            // The binding draws its message anew (all its bits dirty, as when it was made).
            preview.message = data;
            preview.dirtyFlags = -1L;
            preview.executePendingBindings();
        } else if (type == CONTENT_TYPE_AUDIO) {
            AudioMessageViewHolder audio = (AudioMessageViewHolder) row.content;
            audio.clip = message;
            audio.binding.durationView.setText(DateUtils.formatElapsedTime(message.getDuration() / 1000));
        } else if (type == CONTENT_TYPE_XMA) {
            ((MessageContentXmaWithTextBinding) row.content).xmaBinding.xmaTitle.setText(message.getText());
        } else if (type == CONTENT_TYPE_ADMIN) {
            ((MessageContentAdminBinding) row.content).textView.setText(message.getText());
        } else if (type == CONTENT_TYPE_TOMBSTONE) {
            ((MessageContentTombstoneBinding) row.content).tombstoneText.setText(message.getText());
        } else if (type == CONTENT_TYPE_GLYPH) {
            ImageBindingAdapter.bindImage(((MessageContentGlyphBinding) row.content).glyphView, message.getPreviewUrl(), null,
                    0, 0, 0, 0, 0, 0, 0, false, null, "thread_view_glyph", false);
        } else if (type == CONTENT_TYPE_FILE) {
            // The file's name and picture; a tap on either downloads or opens it (FileClickListener).
            FileMessageViews file = ((FileMessageBinder) row.content).binding.fileViews;
            file.titleView.setText(message.getText());
            ImageBindingAdapter.bindImage(file.thumbnail, message.getPreviewUrl(), null, 0, 0, 0, 0, 0, 0, 0,
                    false, null, "thread_view_file", false);
        } else if (row.content instanceof TextMessageHolder) {
            ((TextMessageHolder) row.content).messageText.setText(message.getText());
        } else {
            bindSticker(((MessageContentStickerHolder) row.content), message);
        }
        row.strategy.onDataBound(message);
        // An admin row stays as its content adapter made it, taking no taps.
        if (type == CONTENT_TYPE_ADMIN) {
            return;
        }
        holder.itemView.setOnLongClickListener(new MessageLongPressListener(rows, position));
        // A photo or video opens in the viewer, a link through the link handler, a file (a tap on its
        // picture comes here through MessageImageBinder) as a tap on its name does.
        holder.itemView.setOnClickListener(type == CONTENT_TYPE_PREVIEW
                ? v -> openMedia(v.getContext(), holder.getAdapterPosition())
                : type == CONTENT_TYPE_XMA ? v -> UrlLauncher.openUrl(v.getContext(), message.getUrl())
                : type == CONTENT_TYPE_FILE
                ? new FileClickListener(contentViews.threadViewHost.dispatcher.host.component.fileState.downloadController)
                : null);
    }

    /** A row leaves the screen: its content's adapter and its item let go of what they hold. */
    @Override
    public void onViewRecycled(ListViewHolder holder) {
        MessageRowHolder row = (MessageRowHolder) holder;
        contentViews.threadViewHost.dispatcher.recycleView(holder.getItemViewType(), row.content);
        row.strategy.releaseResources();
    }

    /** A like shows the like's picture, any other sticker its stored picture. */
    private static void bindSticker(MessageContentStickerHolder sticker, MessageListCursor message) {
        if (LikeStickerUtil.isLikeSticker(Long.parseLong(message.getText()))) {
            sticker.stickerImage.setImageURI(Uri.parse(LikeStickerUtil.likeStickerUri));
            sticker.stickerImage.setContentDescription(sticker.stickerImage.getResources().getString(R.string.message_like));
        } else {
            ImageBindingAdapter.bindImage(sticker.stickerImage, message.getStickerImageUrl(), null, 0, 0, 0, 0, 0, 0, 0,
                    false, null, "thread_view_sticker", false);
        }
    }

    /** A tap on a photo or video message downloads its media and opens it in the media viewer. */
    private void openMedia(Context context, int position) {
        MessageListCursor row = new MessageListCursor(rows.resultSet);
        if (!row.moveToPosition(position)) {
            return;
        }
        MediaDownloadJob job = new MediaDownloadJob(
                new MediaDownloadInfo(row.getMessageId(), row.getThreadKey(), row.getUrl()), row.getMimeType());
        this.mediaCallbacks = new DownloadCallbacks(null, row, new TimedName("thread_view", System.currentTimeMillis()));
        new DownloadStarter(job, context, viewerHost, mediaCallbacks).startDownload();
    }
}
