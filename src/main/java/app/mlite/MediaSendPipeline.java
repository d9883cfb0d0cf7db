package app.mlite;

import android.content.Context;

import com.ralteria.mlite.mediaupload.instance.MediaSendQueueDbPersistence;
import com.ralteria.mlite.util.media.MediaFileMetadata;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Sends picked or captured media into a conversation: each send is queued, its file made ready
 * (photos resized), and uploaded in chunks to the upload endpoint, one send at a time. While
 * sends are pending, the doorstop job keeps the app alive in the background. The queue is kept in
 * the database until each send ends, and what an earlier run left there is sent again by resume().
 */
public final class MediaSendPipeline {
    public final MediaTranscoder transcoder;
    public final MediaSendQueue queue;
    public final MediaSendStore store;
    public final MediaSendQueueDbPersistence persistence = new MediaSendQueueDbPersistence(new MediaSendDbHelper(CoreDbProvider.instance));
    private final Executor workExecutor = MainThreadDispatcher.createExecutor(1, "media-send");
    private UploadProtocol protocol;

    public MediaSendPipeline(MediaTranscoder transcoder, MediaSendQueue queue) {
        this.transcoder = transcoder;
        this.queue = queue;
        this.store = transcoder.store;
        this.store.listeners.add(this.persistence);
    }

    private synchronized UploadProtocol protocol() {
        if (this.protocol == null) {
            this.protocol = new UploadProtocol(UploadConfig.fromSettings(), null, MainThreadDispatcher.createExecutor(1, "media-upload"));
        }
        return this.protocol;
    }

    /** Queues the media for the conversation and returns its record, whose state follows the send. */
    public MediaSendRecord send(String threadKey, MediaSendRequest request) {
        // The send's id is also the offline threading id of the user's message that shows it.
        MediaSendRecord record = new MediaSendRecord(MessageSender.newOfflineThreadingId(Clock.INSTANCE.now()), threadKey, request);
        this.persistence.persist(record);
        enqueue(record);
        return record;
    }

    /** Queues again the sends that an earlier run of the app left in the database. */
    public void resume() {
        for (TransformRequest queued : this.persistence.pending()) {
            if (this.store.get(queued.tag) == null) {
                MediaFileMetadata metadata = new MediaFileMetadata(queued.path, queued.stats.mimeType, queued.displayName);
                enqueue(new MediaSendRecord(queued.tag, queued.folderName, new MediaSendRequest(metadata, queued.path)));
            }
        }
    }

    private void enqueue(MediaSendRecord record) {
        this.store.add(record);
        CountDownState pending = ShutdownManagerHolder.instance.countDownState;
        pending.increment();
        this.store.setState(record, MediaSendRecord.SCHEDULED);
        MediaSendScheduler.scheduleDoorstop();
        this.queue.enqueue(queue -> this.workExecutor.execute(() -> process(record, queue, pending)));
    }

    private void process(MediaSendRecord record, MediaSendQueue queue, CountDownState pending) {
        Runnable finished = () -> {
            pending.decrement();
            queue.done();
        };
        Context context = AppContextProvider.get();
        File outputDir = new File(context.getCacheDir(), "media_send");
        if (!outputDir.isDirectory() && !outputDir.mkdirs()) {
            record.error = "No room for the file to send";
            this.store.setState(record, MediaSendRecord.TRANSFORM_FAIL);
            finished.run();
            return;
        }
        if (!this.transcoder.transform(record, outputDir)) {
            finished.run();
            return;
        }
        UploadRequest upload = new UploadRequest(record.id, record.uploadPath, record.request.metadata.mimeType,
                new TransferProgressAsyncListener(new MediaUploadListener(this.store, record, finished), this.workExecutor));
        protocol().upload(upload);
    }
}
