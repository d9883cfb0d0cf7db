package app.mlite;

import com.facebook.videolite.uploader.TransferProgressAsyncListener$1;
import com.facebook.videolite.uploader.TransferProgressAsyncListener$10;
import com.facebook.videolite.uploader.TransferProgressAsyncListener$11;
import com.facebook.videolite.uploader.TransferProgressAsyncListener$2;
import com.facebook.videolite.uploader.TransferProgressAsyncListener$3;
import com.facebook.videolite.uploader.TransferProgressAsyncListener$4;
import com.facebook.videolite.uploader.TransferProgressAsyncListener$5;
import com.facebook.videolite.uploader.TransferProgressAsyncListener$6;
import com.facebook.videolite.uploader.TransferProgressAsyncListener$7;
import com.facebook.videolite.uploader.TransferProgressAsyncListener$8;
import com.facebook.videolite.uploader.TransferProgressAsyncListener$9;

import java.util.Map;
import java.util.concurrent.Executor;

/** Hands each transfer event to the wrapped listener on the given executor. */
public final class TransferProgressAsyncListener implements TransferListener {
    public final TransferListener callbacks;
    public final Executor executor;

    public TransferProgressAsyncListener(TransferListener callbacks, Executor executor) {
        this.callbacks = callbacks;
        this.executor = executor;
    }

    @Override
    public void onStart() {
        this.executor.execute(new TransferProgressAsyncListener$1(this));
    }

    @Override
    public void onProgress(float progress) {
        this.executor.execute(new TransferProgressAsyncListener$2(this, progress));
    }

    @Override
    public void onInfo(TransferResult result) {
        this.executor.execute(new TransferProgressAsyncListener$3(this, result));
    }

    @Override
    public void onComplete() {
        this.executor.execute(new TransferProgressAsyncListener$4(this));
    }

    @Override
    public void onDetail(TransferInfo detail) {
        this.executor.execute(new TransferProgressAsyncListener$5(this, detail));
    }

    @Override
    public void onHeaders(String name, Map headers) {
        this.executor.execute(new TransferProgressAsyncListener$6(this, name, headers));
    }

    @Override
    public void onMessage(String message) {
        this.executor.execute(new TransferProgressAsyncListener$7(this, message));
    }

    @Override
    public void onSize(long size, boolean incremental) {
        this.executor.execute(new TransferProgressAsyncListener$8(this, size, incremental));
    }

    @Override
    public void onPath(String path, boolean fileCreated) {
        this.executor.execute(new TransferProgressAsyncListener$9(this, path, fileCreated));
    }

    @Override
    public void onBytesUploaded(long bytes) {
        this.executor.execute(new TransferProgressAsyncListener$10(this, bytes));
    }

    @Override
    public void onError(long offset, String errorCode, Exception e, boolean retryable, String message) {
        this.executor.execute(new TransferProgressAsyncListener$11(this, offset, errorCode, e, retryable, message));
    }
}
