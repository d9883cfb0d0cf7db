/*
 * Forwards MediaWriter calls to a MediaSink. Lifecycle, listener, flush, frame writes and volume
 * pass straight through. addFile and addSample tag each file or sample with this writer's media
 * type and the matching per-type track index from the TrackIndexes object.
 */
package app.mlite;

import java.io.File;
import java.util.List;

/**
 * Adapter from MediaWriter to MediaSink
 */
public final class MediaWriterAdapter implements MediaWriter {

    public final TrackIndexes indexes;
    public MediaType mediaType;
    public MediaSink sink;

    public MediaWriterAdapter(TrackIndexes indexes, MediaType mediaType, MediaSink sink) {
        this.indexes = indexes;
        this.mediaType = mediaType;
        this.sink = sink;
    }

    @Override
    public void onStart() {
        sink.onStart();
    }

    @Override
    public void setListener(WriteListener listener) {
        sink.setListener(listener);
    }

    @Override
    public void flush(List<MediaType> onlyModifyThese) {
        // The list argument is ignored, and the whole sink is flushed.
        sink.flush();
    }

    @Override
    public void write(Object object, WriteListener listener) {
        // The object must be a Frame, otherwise the cast throws ClassCastException.
        sink.write((Frame) object, listener);
    }

    @Override
    public void setVolume(double value) {
        sink.setVolume(mediaType, (float) value);
    }

    @Override
    public void addFile(File data, long time) {
        // addFile passes the current index without advancing it, unlike addSample; a media type
        // other than Video, Audio or Mixed adds nothing.
        if (mediaType == MediaType.Video) {
            sink.addFile(data, MediaType.Video, indexes.video, time);
        }
        if (mediaType == MediaType.Audio) {
            sink.addFile(data, MediaType.Audio, indexes.audio, time);
        }
        if (mediaType == MediaType.Mixed) {
            sink.addFile(data, MediaType.Mixed, indexes.mixed, time);
        }
    }

    @Override
    public void addSample(Sample sample) {
        if (mediaType == MediaType.Video) {
            // The post-increment hands the sink the current index, then advances the counter in
            // place on the indexes object. With indexes.video at 0, the first video sample gets 0
            // and the next gets 1.
            sink.addSample(mediaType, indexes.video++, sample);
        }
        if (mediaType == MediaType.Audio) {
            sink.addSample(mediaType, indexes.audio++, sample);
        }
        if (mediaType == MediaType.Mixed) {
            sink.addSample(mediaType, indexes.mixed++, sample);
        }
    }
}
