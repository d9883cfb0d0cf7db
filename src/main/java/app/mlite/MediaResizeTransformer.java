/*
 * Resizes an outgoing media attachment before it is sent. JPEG images are downsampled and
 * recompressed, videos are transcoded, and every other type passes through unchanged. transform()
 * routes the work by MIME type, and each step reports problems by throwing. A
 * TransformStepException carries whether the original file may be sent instead; the video branch
 * first raises TransformFailure, logs it by its log type, then converts it. Fallbacks yield the
 * original path with zero dimensions, while failures that forbid fallback are wrapped in
 * TransformCanceledException and mapped to CANCELED or FAILED. On success the result is kept in
 * lastResult, its dimensions go into the request metadata, and its path goes into the response.
 */
package app.mlite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class MediaResizeTransformer extends BaseTransformer {
    /**
     * Set only on the FAILED path, so a canceled or successful call leaves whatever value an
     * earlier failure stored.
     */
    public TransformError transformError = null;
    /**
     * Holds the result of the latest call that produced one, including pass-through and fallback
     * results; a failed call keeps the previous value.
     */
    public TransformResult lastResult;

    public MediaResizeTransformer(long fileSizeLimit) {
        super(fileSizeLimit);
    }

    /**
     * Returns SUCCESS whenever a result is produced, including pass-through and fallback to the
     * original, CANCELED when a video transcode was canceled, and FAILED for any other step error
     * that forbids fallback. Exceptions other than the transform exception types, such as
     * UnsupportedOperationException or IllegalArgumentException, are not caught here and reach the
     * caller.
     */
    @Override
    public final TransformStatus transform(TransformRequest request, TransformResponse response) {
        try {
            TransformResult transformResult;
            try {
                String mimeType = request.mimeType;
                // isImage is computed once and later chooses between the image and video branches.
                boolean isImage = AttachmentTypeChecker.isImageType(mimeType);
                if (!isImage && !AttachmentTypeChecker.isVideo(mimeType)) {
                    // Pass-through gives the original path with 0 x 0 dimensions, and because the
                    // path is unchanged the source file is not deleted afterwards.
                    transformResult = new TransformResult(request.path, 0.0, 0.0);
                } else {
                    String requestId = request.offlineThreadingId;
                    String path = request.path;
                    try {
                        if (isImage) {
                            try {
                                // These formats are sent as they are: the throw carries the
                                // fallback flag, so the outer step handler turns it into the
                                // original path.
                                boolean isKeepSize = mimeType.equals("image/png")
                                        || mimeType.equals("image/gif")
                                        || mimeType.equals("image/webp")
                                        || mimeType.equals("image/x-ms-bmp");

                                if (isKeepSize) {
                                    throw new TransformStepException("keep size mime type", true);
                                }
                                // Only JPEG and the wildcard image type reach decoding; any other
                                // image type is logged and falls back to the original, like the
                                // keep-size formats.
                                if (!mimeType.equals("image/jpg") &&
                                        !mimeType.equals("image/jpeg") &&
                                        !mimeType.equals("image/*")) {
                                    Logger.warn("PhotoResizeTransformer", "Image type [%s] is not supported for uri [%s]", mimeType, path);
                                    throw new TransformStepException("unsupported mime type", true);
                                }
                                Logger.debug("PhotoResizeTransformer", "Started resize job for [%s]", path);
                                File file = new File(path);
                                Bitmap bitmap;
                                ManagedFileDescriptor managedFileDescriptor;
                                try {
                                    // Opening through SafeFileOpener yields the descriptor used
                                    // for decoding and checks the file. Its IOException and
                                    // FileSafetyException become step errors without fallback, so
                                    // such a file is not sent at all.
                                    managedFileDescriptor = SafeFileOpener.open(Uri.fromFile(file));
                                    try {
                                        BitmapFactory.Options options = new BitmapFactory.Options();
                                        options.inSampleSize = 1;
                                        // Bounds-only pass: decodeFile fills outWidth and
                                        // outHeight without allocating pixels, so the sample size
                                        // can be chosen before the real decode.
                                        options.inJustDecodeBounds = true;
                                        BitmapFactory.decodeFile(file.getPath(), options);
                                        int sampledWidth = options.outWidth;
                                        int sampledHeight = options.outHeight;
                                        // inPreferredConfig is left at its BitmapFactory.Options
                                        // default of ARGB_8888, so the default branch's 4 bytes
                                        // per pixel is the usual case.
                                        Bitmap.Config config = options.inPreferredConfig;
                                        long maxMemory = Runtime.getRuntime().maxMemory();
                                        int bytesPerPixel;
                                        switch (config) {
                                            case RGB_565:
                                            case ARGB_4444:
                                                bytesPerPixel = 2;
                                                break;
                                            case ALPHA_8:
                                                bytesPerPixel = 1;
                                                break;
                                            default:
                                                bytesPerPixel = 4;
                                                break;
                                        }
                                        // Halve the dimensions until the decoded bitmap fits into an eighth of the heap
                                        float maxPixels = maxMemory / 8L / bytesPerPixel;
                                        int inSampleSize = 1;
                                        // Example: with a 256 MB heap and 4 bytes per pixel the
                                        // limit is 268435456 / 8 / 4 = 8388608 pixels. A 4000 x
                                        // 3000 photo (12000000 pixels) halves once to 2000 x 1500
                                        // and gets inSampleSize 2. The factor stops at 16, so a
                                        // very large image may still exceed the limit.
                                        while (sampledWidth * sampledHeight > maxPixels && inSampleSize < 16) {
                                            sampledWidth >>= 1;
                                            sampledHeight >>= 1;
                                            inSampleSize <<= 1;
                                        }
                                        options.inSampleSize = inSampleSize;
                                        // decodeOriented receives both the path and the open
                                        // descriptor; a null bitmap becomes a step error that
                                        // falls back to the original.
                                        bitmap = BitmapDecoder.decodeOriented(file.getPath(), managedFileDescriptor.descriptor.getFileDescriptor(), options, "PhotoResizer");
                                        if (bitmap == null) {
                                            throw new TransformStepException("load bitmap failed", true);
                                        }
                                    } catch (Throwable decodeError) {
                                        try {
                                            managedFileDescriptor.close();
                                        } catch (Throwable ignored) {
                                        }
                                        throw decodeError;
                                    }
                                    managedFileDescriptor.close();
                                } catch (IOException openError) {
                                    // An unreadable file is not sent, since the flag is false and
                                    // no fallback to the original happens.
                                    throw new TransformStepException(openError.getMessage(), false);
                                } catch (FileSafetyException unsafeFile) {
                                    // The user sees a toast before the transform fails without
                                    // fallback.
                                    ToastPresenter.show(R.string.media_urigen_opener_error);
                                    throw new TransformStepException(unsafeFile.getMessage(), false);
                                }
                                // JPEG quality drops with the larger side, clamped to [55, 95]
                                int quality = Math.min(Math.max((int) ((Math.max(bitmap.getWidth(), bitmap.getHeight()) - 960) * -0.015625F + 85.0F), 55), 95);
                                File resizedFile;
                                try {
                                    // If the temporary output cannot be created, the original is
                                    // sent instead.
                                    resizedFile = TempFiles.create("media_resize", ".jpg");
                                } catch (IOException tempFileError) {
                                    Logger.error("PhotoResizer", tempFileError, "Error while trying to create temporary file to resize");
                                    throw new TransformStepException("Error while trying to create temporary file to resize", true);
                                }
                                try {
                                    FileOutputStream fileOutputStream = new FileOutputStream(resizedFile);
                                    try {
                                        // The pixels are released as soon as the JPEG is written,
                                        // and the stream is flushed before the sizes are compared
                                        // so the length covers all written bytes.
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
                                        bitmap.recycle();
                                        fileOutputStream.flush();
                                        long initialFileSizeInBytes = file.length();
                                        long resizedFileSizeInBytes = resizedFile.length();
                                        file.getAbsolutePath();
                                        resizedFile.getAbsolutePath();
                                        resizedFile.length();
                                        // Recompression must save space: a larger JPEG is deleted
                                        // and the fallback flag sends the original instead.
                                        if (resizedFileSizeInBytes > initialFileSizeInBytes) {
                                            FileDeleter.delete(resizedFile);
                                            throw new TransformStepException("larger resized file", true);
                                        }
                                        String exportedPath;
                                        try {
                                            // The canonical path becomes the output; if it cannot
                                            // be resolved, the temp file is removed and the
                                            // original is sent.
                                            exportedPath = resizedFile.getCanonicalPath();
                                        } catch (IOException pathError) {
                                            FileDeleter.delete(resizedFile);
                                            throw new TransformStepException("could not retrieve file path for output", true);
                                        }
                                        transformResult = new TransformResult(exportedPath, bitmap.getWidth(), bitmap.getHeight());
                                    } catch (Throwable writeError) {
                                        try {
                                            fileOutputStream.close();
                                        } catch (Throwable ignored) {
                                        }
                                        throw writeError;
                                    }
                                    fileOutputStream.close();
                                } catch (IOException compressError) {
                                    Logger.error("PhotoResizer", compressError, "Error while trying to compress bitmap: ", file.getPath());
                                    FileDeleter.delete(resizedFile);
                                    throw new TransformStepException(compressError.getMessage(), true);
                                }
                                // Success analytics compare the original and output byte sizes,
                                // and the event is filled only when it is enabled.
                                if (transformResult.path == null) {
                                    TransformLogger.logFailure(mimeType, file.getPath(), "error saving transformed uri");
                                } else {
                                    File resultFile = new File(transformResult.path);
                                    long initialFileSize = file.length();
                                    long resultFileSize = resultFile.length();
                                    AnalyticsEvent event = AnalyticsFactory.create(TransformLogger.EVENT_NAME);
                                    if (event.isEnabled()) {
                                        event.putBoolean("is_succeed", true);
                                        event.putString("mime_type", mimeType);
                                        event.putNumber("original_size", initialFileSize);
                                        event.putNumber("compressed_size", resultFileSize);
                                        event.log();
                                    }
                                }
                            } catch (TransformStepException imageError) {
                                // Each image step error is logged once with its message and
                                // rethrown unchanged, keeping its fallback flag.
                                TransformLogger.logFailure(mimeType, path, imageError.getMessage());
                                throw imageError;
                            }
                        } else {
                            if (!AttachmentTypeChecker.isVideo(mimeType)) {
                                throw new UnsupportedOperationException("unsupported mimeType");
                            }
                            File videoFile = new File(path);
                            // The transcode listener receives this reference. Whatever file it
                            // holds after transcoding is the output, and null means none was
                            // produced.
                            AtomicReference<File> atomicReference = new AtomicReference<>();
                            try {
                                Uri videoUri = Uri.fromFile(videoFile);
                                Context context = AppContextHolder.get();
                                // Each failing precheck is a skip (log type 1) that allows
                                // fallback, so the original video is sent. The size check applies
                                // only when the ExperimentConfig boolean is true.
                                if (videoFile.length() <= MinTranscodeSize.MIN_SIZE && ExperimentConfig.get().getBoolean(1, (short) -32328, false)) {
                                    throw new TransformFailure("Too small file to transcode", true, 1);
                                }
                                if (!TranscodeSupport.isSdkSupported()) {
                                    throw new TransformFailure("Android version not supported", true, 1);
                                }
                                if (!TranscodeSupport.isVideoSupported(context, videoUri)) {
                                    throw new TransformFailure("Video file not supported", true, 1);
                                }
                                // Unlike the prechecks, an unopenable or unsafe file gets no
                                // fallback, and the unsafe case also shows a toast.
                                try {
                                    FileSafetyChecker.check(videoUri);
                                } catch (IOException openError) {
                                    throw new TransformFailure("unable to open file descriptor", false, openError);
                                } catch (FileSafetyException unsafeFile) {
                                    ToastPresenter.show(R.string.media_urigen_opener_error);
                                    throw new TransformFailure("backing file is unsafe", false, unsafeFile);
                                }
                                try {
                                    DataSourceFactory metadataRetriever = new AndroidMediaExtractor(context);
                                    DataSource metadata = metadataRetriever.createDataSource(videoUri);
                                    // The target format comes from the file size and the extracted
                                    // metadata. isWorthTranscoding then weighs the size against
                                    // that bitrate over the duration, and a case with no saving is
                                    // a skip with fallback.
                                    VideoTargetFormat targetFormat = VideoTranscodeHelper.targetFormat(false, videoFile.length(), metadata);
                                    long duration = metadata.duration;
                                    if (!VideoTranscodeHelper.isWorthTranscoding(videoFile.length(), targetFormat.bitrate, duration)) {
                                        throw new TransformFailure("video transcoding does not save data", true, 1);
                                    }
                                    TranscodeSource transcodeSource = new TranscodeSource(requestId);
                                    TranscodeListener transcodeListener = new TranscodeListener(atomicReference, transcodeSource, metadata, targetFormat);
                                    TranscodeParamsBuilder paramsBuilder = new TranscodeParamsBuilder();
                                    paramsBuilder.inputFile = videoFile;
                                    paramsBuilder.startTimeUs = 0L;
                                    paramsBuilder.durationUs = duration;
                                    paramsBuilder.targetFormat = targetFormat;
                                    paramsBuilder.transcodeListener = transcodeListener;
                                    TranscodeConfig transcodeParams = new TranscodeConfig(paramsBuilder);
                                    TranscodeDefaults defaultsProvider = TranscodeDefaults.INSTANCE;
                                    VideoTranscoder videoTranscoder = new VideoTranscoder(context, metadataRetriever, new TranscodeCallbackB(), new TranscodeCallbackC(), new ComposerUtils(), new MinimumBitrateCalculator(new TranscodeCallbackA(), new TranscodeCallbackE()), defaultsProvider, transcodeParams, new ExecutorFactory());
                                    TranscodeJob transcodeJob = new TranscodeJob(videoUri, videoTranscoder);
                                    // The job is registered under the request id before
                                    // transcoding starts, so it can be looked up by that id while
                                    // the transcode runs.
                                    TranscodeJobRegistry.getInstance().register(requestId, transcodeJob);
                                    try {
                                        videoTranscoder.transcode();
                                        // A canceled run gets log type 2 and no fallback; it later
                                        // becomes a user cancellation and the CANCELED status.
                                        if (videoTranscoder.isCanceled()) {
                                            throw new TransformFailure("canceled", false, 2);
                                        }
                                    } catch (VideoTranscodeException transcodeError) {
                                        // Transcoder errors are failures that still allow the
                                        // original to be sent.
                                        throw new TransformFailure("Video failed to resize", true, transcodeError);
                                    }
                                    File resultFile = atomicReference.get();
                                    if (resultFile == null) {
                                        throw new TransformFailure("Video failed to resize", true, 0);
                                    }
                                    // As with images, a larger output is deleted and the original
                                    // is sent instead.
                                    if (resultFile.length() > videoFile.length()) {
                                        resultFile.length();
                                        videoFile.length();
                                        FileDeleter.delete(resultFile);
                                        throw new TransformFailure("resized file is larger than original file", true, 0);
                                    }
                                    String absolutePath;
                                    try {
                                        absolutePath = resultFile.getCanonicalPath();
                                    } catch (IOException pathError) {
                                        FileDeleter.delete(resultFile);
                                        throw new TransformFailure("could not retrieve file path", true, pathError);
                                    }
                                    // Success analytics record source and target dimensions,
                                    // bitrate and duration. The target duration equals the
                                    // source's because the whole clip is transcoded from time
                                    // zero.
                                    int beforeWidth = metadata.width;
                                    int beforeHeight = metadata.height;
                                    long sourceBitrate = metadata.bitrate;
                                    int targetWidth = targetFormat.width;
                                    int targetHeight = targetFormat.height;
                                    long targetBitrate = targetFormat.bitrate;
                                    long initialFileSize2 = videoFile.length();
                                    long resultFileSize2 = resultFile.length();
                                    AnalyticsEvent analyticsEvent = AnalyticsFactory.create(TranscodeEvents.EVENT_NAME);
                                    if (analyticsEvent.isEnabled()) {
                                        analyticsEvent.putString("session_id", requestId);
                                        analyticsEvent.putString("mime_type", mimeType);
                                        analyticsEvent.putNumber("source_width", beforeWidth);
                                        analyticsEvent.putNumber("source_height", beforeHeight);
                                        analyticsEvent.putNumber("source_bitrate", sourceBitrate);
                                        analyticsEvent.putNumber("source_duration", duration);
                                        analyticsEvent.putNumber("target_width", targetWidth);
                                        analyticsEvent.putNumber("target_height", targetHeight);
                                        analyticsEvent.putNumber("target_bitrate", targetBitrate);
                                        analyticsEvent.putNumber("target_duration", duration);
                                        analyticsEvent.putNumber("original_size_bytes", initialFileSize2);
                                        analyticsEvent.putNumber("transcoded_size_bytes", resultFileSize2);
                                        analyticsEvent.putBoolean("is_success", true);
                                        analyticsEvent.log();
                                    }
                                    // The reported dimensions come from the target format, not
                                    // from measuring the output file.
                                    transformResult = new TransformResult(absolutePath, (double) targetFormat.width, (double) targetFormat.height);
                                } catch (IOException metadataError) {
                                    // Any IOException in the metadata and transcode block becomes
                                    // a failure that allows fallback.
                                    throw new TransformFailure("Metadata extraction failed", true, metadataError);
                                }
                            } catch (TransformFailure exception) {
                                AnalyticsEvent analyticsEvent;
                                // The log type picks the analytics shape: 0 is a failure with its
                                // reason, 1 a skip, 2 a cancel. Any other value throws
                                // IllegalArgumentException, which replaces the original exception.
                                switch (exception.logType) {
                                    case 0:
                                        String errorMsg = exception.unsuccessfulReason;
                                        analyticsEvent = AnalyticsFactory.create(TranscodeEvents.EVENT_NAME);
                                        if (analyticsEvent.isEnabled()) {
                                            analyticsEvent.putString("session_id", requestId);
                                            analyticsEvent.putString("transcode_failed", errorMsg);
                                            analyticsEvent.putString("transcode_exception", exception.getStackTrace().toString());
                                            analyticsEvent.putBoolean("is_success", false);
                                            analyticsEvent.log();
                                        }
                                        break;
                                    case 1:
                                        String reason = exception.unsuccessfulReason;
                                        analyticsEvent = AnalyticsFactory.create(TranscodeEvents.EVENT_NAME);
                                        if (analyticsEvent.isEnabled()) {
                                            analyticsEvent.putString("session_id", requestId);
                                            analyticsEvent.putString("skip_reason", reason);
                                            analyticsEvent.putBoolean("is_skipped", true);
                                            analyticsEvent.log();
                                        }
                                        break;
                                    case 2:
                                        analyticsEvent = AnalyticsFactory.create(TranscodeEvents.EVENT_NAME);
                                        if (analyticsEvent.isEnabled()) {
                                            analyticsEvent.putString("session_id", requestId);
                                            analyticsEvent.putBoolean("is_canceled", true);
                                            analyticsEvent.log();
                                        }
                                        break;
                                    default:
                                        throw new IllegalArgumentException("Unexpected log type: " + exception.logType);
                                }
                                boolean shouldDefaultToOriginal = exception.isFallback;
                                // Originals above 60 MB are not sent untranscoded
                                if (shouldDefaultToOriginal && videoFile.length() > 62914560L) {
                                    shouldDefaultToOriginal = false;
                                }
                                // Any output already recorded by the listener is deleted, so a
                                // failed transcode leaves no file behind.
                                File largerFile = atomicReference.get();
                                if (largerFile != null) {
                                    FileDeleter.delete(largerFile);
                                }
                                // The failure is wrapped with the computed fallback flag and is
                                // marked as a user cancellation only for log type 2.
                                throw new TransformStepException(exception, shouldDefaultToOriginal, exception.logType == 2);
                            }
                        }
                        // Once a new file has been produced, the source file is removed through
                        // TempFiles. Fallback skips this line, so the original survives to be
                        // sent.
                        if (!TextUtils.equals(path, transformResult.path)) {
                            TempFiles.delete(new File(path), false);
                        }
                    } catch (TransformStepException stepError) {
                        Logger.error("MediaSendTaskLogicStepTransform", stepError, "media transformation failed");
                        // An error that allows fallback ends here as a success that sends the
                        // original path with 0 x 0 dimensions; all others propagate.
                        if (!stepError.mShouldDefaultToOriginal) {
                            throw stepError;
                        }
                        transformResult = new TransformResult(path, 0.0, 0.0);
                    }
                }
            } catch (TransformStepException stepError) {
                // Image and video step errors that forbid fallback both end up here, and their
                // user-canceled flag is carried on.
                throw new TransformCanceledException(stepError, stepError.mIsUserCanceled);
            }
            lastResult = transformResult;
            HashMap<String, Double> extras = request.metadata;
            double width = transformResult.width;
            double height = transformResult.height;
            // The downsized width and height are written only when the request supplied a metadata
            // map; otherwise the response gets a new empty map.
            if (extras == null) {
                extras = new HashMap<>();
            } else {
                extras.put("ls_rich_media_msg_send_downsized_width", width);
                extras.put("ls_rich_media_msg_send_downsized_height", height);
            }

            response.metadata = extras;
            // The output path equals the original path on pass-through or fallback.
            response.outputPath = lastResult.path;
            return TransformStatus.SUCCESS;
        } catch (TransformCanceledException e) {
            TransformStatus transformStatus;
            String statusString;
            // Cancellation leaves transformError untouched, because only failures record it.
            if (e.isUserCanceled) {
                transformStatus = TransformStatus.CANCELED;
                statusString = "canceled";
            } else {
                transformError = new TransformError("transform", e.getMessage());
                transformStatus = TransformStatus.FAILED;
                statusString = "failed";
            }
            // Both outcomes are logged together with the request's offline threading id.
            Logger.error("MediaSendStepTransform", e, "Transform %s for offlineThreadingId=%s", statusString, request.offlineThreadingId);
            return transformStatus;
        }
    }
}
