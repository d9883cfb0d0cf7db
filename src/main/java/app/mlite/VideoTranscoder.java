/*
 * Transcodes a video on a worker thread. transcode() submits run(), which opens the input with a
 * MediaExtractor, picks the first video and the first audio track, builds an H.264 encoder format
 * from the configured target, and creates the decoder, encoder and muxer. transcodeVideo() then
 * moves samples from the extractor to the decoder, through copyFrame and scalePlane, to the
 * encoder. drainEncoder() writes the encoded output and starts the muxer once the encoder reports
 * its format; copyAudio() then writes the audio samples unchanged. The muxer and its track indexes
 * are fields shared by these steps, and a canceled or failed run deletes the partial output file.
 */
package app.mlite;

import android.content.Context;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Transcodes one video to H.264 at the target size and bitrate: the source track is decoded to
 * YUV 4:2:0 frames, scaled and encoded again; the sound track is copied as it is. One transcoder
 * runs once.
 */
public final class VideoTranscoder {
    /**
     * Wait, in microseconds, for each dequeue of a codec buffer; a dequeue that times out returns
     * a negative index, and the loops simply try again on their next pass.
     */
    private static final long TIMEOUT_US = 10_000L;

    public final Context context;
    public final DataSourceFactory dataSourceFactory;
    public final TranscodeCallbackB decoders;
    public final TranscodeCallbackC encoders;
    public final ComposerUtils muxers;
    public final MinimumBitrateCalculator bitrates;
    public final TranscodeDefaults tempFiles;
    public final TranscodeConfig config;
    public final ExecutorFactory executorFactory;
    /**
     * Written by cancel() and read on the executor thread that runs run(); volatile makes the
     * write visible there, and every loop checks it to stop early.
     */
    private volatile boolean canceled;
    private MediaMuxer muxer;
    /**
     * Muxer track indexes stay -1 until drainEncoder adds the tracks on the encoder's format
     * change; copyAudio writes nothing while audioOutTrack is still -1.
     */
    private int videoOutTrack = -1;
    private int audioOutTrack = -1;

    public VideoTranscoder(Context context, DataSourceFactory dataSourceFactory, TranscodeCallbackB decoders, TranscodeCallbackC encoders, ComposerUtils muxers, MinimumBitrateCalculator bitrates, TranscodeDefaults tempFiles, TranscodeConfig config, ExecutorFactory executorFactory) {
        this.context = context;
        this.dataSourceFactory = dataSourceFactory;
        this.decoders = decoders;
        this.encoders = encoders;
        this.muxers = muxers;
        this.bitrates = bitrates;
        this.tempFiles = tempFiles;
        this.config = config;
        this.executorFactory = executorFactory;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** Runs the transcode on a media thread and waits; the listener gets the output file unless canceled. */
    public void transcode() throws VideoTranscodeException, IOException {
        // run() executes on a pool from the factory, while the calling thread blocks on get()
        // until it ends.
        ExecutorService executor = executorFactory.createExecutor(4, null);
        try {
            Future<File> result = executor.submit(this::run);
            // run() returns null when it ended canceled, so onSuccess is only called for a
            // finished file.
            File output = result.get();
            if (output != null) {
                config.listener.onSuccess(output);
            }
        } catch (InterruptedException e) {
            // If the waiting thread is interrupted, the transcode is marked canceled so run()
            // stops at its next check, and the interrupt flag is restored for the caller.
            canceled = true;
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            // An IOException from run() is rethrown as it is; any other failure is wrapped in
            // VideoTranscodeException with the original cause.
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw new VideoTranscodeException("Video transcode failed", e.getCause());
        } finally {
            executor.shutdownNow();
        }
    }

    private File run() throws IOException {
        config.listener.onStart();
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec decoder = null;
        MediaCodec encoder = null;
        File output = null;
        boolean done = false;
        try {
            extractor.setDataSource(config.inputFile.getPath());
            int videoTrack = -1;
            int audioTrack = -1;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                // The videoTrack < 0 test keeps only the first video track, and the audio branch
                // likewise keeps only the first audio track; later tracks are ignored.
                if (mime != null && mime.startsWith("video/") && videoTrack < 0) {
                    videoTrack = i;
                } else if (mime != null && mime.startsWith("audio/") && audioTrack < 0) {
                    audioTrack = i;
                }
            }
            // A file without video fails with an IOException, which transcode() passes up
            // unwrapped.
            if (videoTrack < 0) {
                throw new IOException("No video track in " + config.inputFile);
            }
            MediaFormat videoFormat = extractor.getTrackFormat(videoTrack);
            MediaFormat audioFormat = audioTrack >= 0 ? extractor.getTrackFormat(audioTrack) : null;
            VideoTargetFormat target = config.targetFormat;
            MediaFormat encoderFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, target.width, target.height);
            // The flexible YUV 4:2:0 format lets the encoder hand out an Image for each input
            // buffer, which copyFrame tries before raw buffers.
            encoderFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            // The video bitrate comes from the calculator, given the target and the audio format,
            // which is null when there is no audio.
            encoderFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrates.videoBitrate(target, audioFormat));
            // Keeps the source frame rate, falling back to 30 fps when the track does not state
            // one.
            encoderFormat.setInteger(MediaFormat.KEY_FRAME_RATE,
                    videoFormat.containsKey(MediaFormat.KEY_FRAME_RATE) ? videoFormat.getInteger(MediaFormat.KEY_FRAME_RATE) : 30);
            encoderFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            int sourceWidth = videoFormat.getInteger(MediaFormat.KEY_WIDTH);
            int sourceHeight = videoFormat.getInteger(MediaFormat.KEY_HEIGHT);
            decoder = decoders.createDecoder(videoFormat);
            encoder = encoders.createEncoder(encoderFormat);
            output = tempFiles.createFile("transcode", ".mp4");
            muxer = muxers.createMuxer(output);
            // Rotation is carried only as a container hint; the frames themselves are scaled
            // without rotating.
            if (videoFormat.containsKey(MediaFormat.KEY_ROTATION)) {
                muxer.setOrientationHint(videoFormat.getInteger(MediaFormat.KEY_ROTATION));
            }
            // Example: a start of 2_000_000 µs and a duration of 5_000_000 µs give endUs
            // 7_000_000. A duration of 0 or less reads to the end of the file.
            long endUs = config.durationUs > 0 ? config.startTimeUs + config.durationUs : Long.MAX_VALUE;
            extractor.selectTrack(videoTrack);
            // Seeks to the sync sample at or before the start, so decoding begins on a key frame;
            // frames earlier than startTimeUs are decoded but dropped in transcodeVideo.
            extractor.seekTo(config.startTimeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            // All the video goes first, because the muxer is started inside it and audio samples
            // can only be written after that.
            if (!transcodeVideo(extractor, decoder, encoder, audioFormat, sourceWidth, sourceHeight, endUs)) {
                return null;
            }
            if (audioTrack >= 0) {
                // Only the audio track is selected from here on, so readSampleData in copyAudio
                // returns audio samples alone.
                extractor.unselectTrack(videoTrack);
                extractor.selectTrack(audioTrack);
                extractor.seekTo(config.startTimeUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                copyAudio(extractor, audioFormat, endUs);
            }
            // A cancel that arrives during the audio copy still makes run() return null, so the
            // stopped file is deleted below.
            muxer.stop();
            done = !canceled;
            return done ? output : null;
        } finally {
            // Every resource is released whether the run finished, was canceled or threw.
            extractor.release();
            if (decoder != null) {
                decoder.release();
            }
            if (encoder != null) {
                encoder.release();
            }
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (IllegalStateException ignored) {
                    // A muxer that never started cannot stop; its file is deleted below.
                }
            }
            // The output is removed on cancel or failure, so only a finished file is left.
            if (!done && output != null) {
                FileDeleter.delete(output);
            }
        }
    }

    /** False when canceled. */
    private boolean transcodeVideo(MediaExtractor extractor, MediaCodec decoder, MediaCodec encoder, MediaFormat audioFormat, int sourceWidth, int sourceHeight, long endUs) {
        // Each pass does one step of three stages: feed the decoder, pass one decoded frame to the
        // encoder, and drain the encoder. The loop ends when the encoder emits end of stream.
        MediaCodec.BufferInfo decoded = new MediaCodec.BufferInfo();
        MediaCodec.BufferInfo encoded = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        boolean decoderDone = false;
        boolean encoderDone = false;
        while (!encoderDone) {
            if (canceled) {
                return false;
            }
            if (!inputDone) {
                int in = decoder.dequeueInputBuffer(TIMEOUT_US);
                if (in >= 0) {
                    int size = extractor.readSampleData(decoder.getInputBuffer(in), 0);
                    long timeUs = extractor.getSampleTime();
                    // Past endUs the rest of the file is cut: the decoder gets an empty
                    // end-of-stream buffer instead of the sample.
                    if (size < 0 || timeUs > endUs) {
                        decoder.queueInputBuffer(in, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        decoder.queueInputBuffer(in, 0, size, timeUs, 0);
                        extractor.advance();
                    }
                }
            }
            if (!decoderDone) {
                int out = decoder.dequeueOutputBuffer(decoded, TIMEOUT_US);
                if (out >= 0) {
                    boolean end = (decoded.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    // Frames before startTimeUs come from seeking to an earlier key frame, so they
                    // are decoded but not encoded; empty buffers are skipped too.
                    boolean keep = decoded.size > 0 && decoded.presentationTimeUs >= config.startTimeUs;
                    if (keep || end) {
                        int in;
                        // While the encoder has no free input buffer, its output is drained so it
                        // can free one. The loop also stops on a cancel or once the encoder
                        // reaches end of stream.
                        while ((in = encoder.dequeueInputBuffer(TIMEOUT_US)) < 0 && !encoderDone) {
                            if (canceled) {
                                return false;
                            }
                            encoderDone = drainEncoder(encoder, encoded, audioFormat);
                        }
                        if (in >= 0) {
                            // The end-of-stream buffer carries no frame and is queued with size 0.
                            int size = keep ? copyFrame(decoder, out, encoder, in, sourceWidth, sourceHeight) : 0;
                            // Timestamps are shifted so the output starts at 0: a frame at
                            // 2_500_000 µs with startTimeUs 2_000_000 gets 500_000, and max keeps
                            // the value from going negative.
                            encoder.queueInputBuffer(in, 0, size, Math.max(0L, decoded.presentationTimeUs - config.startTimeUs),
                                    end ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                        }
                    }
                    // The decoded buffer goes back to the decoder whether or not it was used; by
                    // now copyFrame has already written its pixels into the encoder input.
                    decoder.releaseOutputBuffer(out, false);
                    decoderDone = end;
                }
            }
            if (!encoderDone) {
                encoderDone = drainEncoder(encoder, encoded, audioFormat);
            }
        }
        return true;
    }

    /** Writes what the encoder has ready; starts the muxer once the encoder tells its format. True at the end of stream. */
    private boolean drainEncoder(MediaCodec encoder, MediaCodec.BufferInfo info, MediaFormat audioFormat) {
        // Loops until the encoder has nothing ready, which returns false, or hands out the
        // end-of-stream buffer, which returns true.
        while (true) {
            int out = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
            if (out == MediaCodec.INFO_TRY_AGAIN_LATER) {
                return false;
            }
            if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // Both tracks must be added before start(). The audio track takes the source
                // format, since its samples are copied unchanged.
                videoOutTrack = muxer.addTrack(encoder.getOutputFormat());
                if (audioFormat != null) {
                    audioOutTrack = muxer.addTrack(audioFormat);
                }
                muxer.start();
                continue;
            }
            // Other negative codes just retry.
            if (out < 0) {
                continue;
            }
            // Codec-config buffers are not written as samples, because the output format passed to
            // addTrack already carries that setup data. Nothing is written before the video track
            // exists.
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && videoOutTrack >= 0) {
                muxer.writeSampleData(videoOutTrack, encoder.getOutputBuffer(out), info);
            }
            encoder.releaseOutputBuffer(out, false);
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                return true;
            }
        }
    }

    /** Scales a decoded frame into an encoder input; returns the bytes queued. */
    private int copyFrame(MediaCodec decoder, int out, MediaCodec encoder, int in, int sourceWidth, int sourceHeight) {
        // The planes are scaled to the target size. The source size comes from the Images when
        // both exist, and from the track format otherwise.
        int width = config.targetFormat.width;
        int height = config.targetFormat.height;
        Image source = decoder.getOutputImage(out);
        Image target = encoder.getInputImage(in);
        // The Image path follows each plane's row and pixel strides. Planes 1 and 2 hold chroma at
        // half size in each direction.
        if (source != null && target != null) {
            for (int p = 0; p < 3; p++) {
                // Example: scaling 1280x720 to 640x360 maps luma 1280x720 to 640x360, and each
                // chroma plane 640x360 to 320x180.
                int sub = p == 0 ? 1 : 2;
                Image.Plane s = source.getPlanes()[p];
                Image.Plane d = target.getPlanes()[p];
                scalePlane(s.getBuffer(), 0, s.getRowStride(), s.getPixelStride(), source.getWidth() / sub, source.getHeight() / sub,
                        d.getBuffer(), 0, d.getRowStride(), d.getPixelStride(), width / sub, height / sub);
            }
        } else {
            // Planar I420 in plain buffers.
            ByteBuffer s = decoder.getOutputBuffer(out);
            ByteBuffer d = encoder.getInputBuffer(in);
            // Without Images, the buffers are read as planar I420: Y, then U, then V, each chroma
            // plane a quarter the size of Y. For 640x480, Y is 307_200 bytes, U starts at 307_200
            // and V at 384_000.
            int sy = sourceWidth * sourceHeight;
            int dy = width * height;
            scalePlane(s, 0, sourceWidth, 1, sourceWidth, sourceHeight, d, 0, width, 1, width, height);
            scalePlane(s, sy, sourceWidth / 2, 1, sourceWidth / 2, sourceHeight / 2, d, dy, width / 2, 1, width / 2, height / 2);
            scalePlane(s, sy + sy / 4, sourceWidth / 2, 1, sourceWidth / 2, sourceHeight / 2, d, dy + dy / 4, width / 2, 1, width / 2, height / 2);
        }
        // The size queued is a full 4:2:0 frame at the target size; for example, 640*360*3/2 =
        // 345_600 bytes.
        return width * height * 3 / 2;
    }

    /** Nearest-neighbour scaling of one picture plane. */
    static void scalePlane(ByteBuffer source, int sourceOffset, int sourceRowStride, int sourcePixelStride, int sourceWidth, int sourceHeight,
            ByteBuffer target, int targetOffset, int targetRowStride, int targetPixelStride, int width, int height) {
        for (int y = 0; y < height; y++) {
            // Each target row reads source row y*sourceHeight/height, and columns are picked the
            // same way; halving 720 rows, target row 10 reads source row 20. Absolute get and put
            // leave the buffers' positions unchanged.
            int sourceRow = sourceOffset + (y * sourceHeight / height) * sourceRowStride;
            int targetRow = targetOffset + y * targetRowStride;
            for (int x = 0; x < width; x++) {
                target.put(targetRow + x * targetPixelStride, source.get(sourceRow + (x * sourceWidth / width) * sourcePixelStride));
            }
        }
    }

    private void copyAudio(MediaExtractor extractor, MediaFormat audioFormat, long endUs) {
        // The buffer is sized to the track's largest sample when the format states one, and to 256
        // KiB otherwise.
        int capacity = audioFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) ? audioFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 256 * 1024;
        ByteBuffer buffer = ByteBuffer.allocate(capacity);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // Stops on cancel, at the end of the track or past endUs; when the muxer has no audio
        // track, nothing is written.
        while (!canceled && audioOutTrack >= 0) {
            int size = extractor.readSampleData(buffer, 0);
            long timeUs = extractor.getSampleTime();
            if (size < 0 || timeUs > endUs) {
                return;
            }
            // Sync samples are marked as key frames in the muxer.
            int flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
            // Audio timestamps are shifted by startTimeUs like the video ones, so both tracks
            // share one timeline.
            info.set(0, size, Math.max(0L, timeUs - config.startTimeUs), flags);
            muxer.writeSampleData(audioOutTrack, buffer, info);
            extractor.advance();
        }
    }
}
