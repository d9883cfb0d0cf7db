/*
 * Sends media through the app's send pipeline to a local upload server and checks the uploaded
 * file. Two noisy 1600 × 1200 photos are written at full quality. The JPEG must go out as a new,
 * smaller file with the same size in pixels while the picked file stays, and the PNG from its own
 * path. For video, Robolectric's extractor and codecs are scripted so the encoder's largest input
 * buffer shows the frame size the transcoder scaled to.
 */
package app.mlite;

import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaFormat;
import android.net.Uri;

import com.facebook.fblibraries.upload.UploadServerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.util.media.MediaFileMetadata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/** A photo is shrunk before it is sent (a PNG goes as it is); a video is transcoded to 960 pixels wide. */
@RunWith(ProcessPerTest.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaResizeSendTest {
    @Test
    public void jpegIsReencodedSmallerAndPngIsSentAsItIs() throws Exception {
        AppContextProvider.application = RuntimeEnvironment.getApplication();
        // Port 0 takes any free port. The server closes when the block ends.
        try (UploadServerStandIn upload = UploadServerStandIn.start(0).useAsServer()) {
            File jpeg = photo("sunset.jpg", Bitmap.CompressFormat.JPEG);
            File png = photo("logo.png", Bitmap.CompressFormat.PNG);

            MediaSendRecord jpegSend = send(jpeg, "image/jpeg");
            assertNotEquals(jpeg.getPath(), jpegSend.uploadPath);
            File sent = new File(jpegSend.uploadPath);
            // Noise compresses poorly, so the full-quality original is large, and the re-encoded
            // upload must still come out smaller.
            assertTrue(sent.length() + " < " + jpeg.length(), sent.length() < jpeg.length());
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // Decoding only the bounds yields the dimensions without loading pixels.
            BitmapFactory.decodeFile(sent.getPath(), bounds);
            assertEquals(1600, bounds.outWidth);
            assertEquals(1200, bounds.outHeight);
            assertTrue("the picked photo is kept", jpeg.exists());

            assertEquals(png.getPath(), send(png, "image/png").uploadPath);
            // Both uploads reach the server, so its received count is at least the two files'
            // sizes together.
            assertTrue(upload.received() >= sent.length() + png.length());
        }
    }

    @Test
    public void fullHdVideoReachesTheEncoderScaledDown() throws Exception {
        AppContextProvider.application = RuntimeEnvironment.getApplication();
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // Only the size counts here, 3 MiB as the bar the upload must come under. The
            // extractor serves the track registered below for this file.
            out.write(new byte[3 * 1024 * 1024]);
        }
        // Bytes in one 1920 × 1080 frame at 1.5 bytes per pixel, 3 110 400. Each track carries two
        // such frames.
        int frame = 1920 * 1080 * 3 / 2;
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 1920, 1080);
        format.setLong(MediaFormat.KEY_DURATION, 2_000_000L);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 8_000_000);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getPath()), format, new byte[2 * frame]);
        // The same track is registered for the path and for the file Uri, so the extractor finds
        // it either way the pipeline opens the file.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(video), null), format, new byte[2 * frame]);
        // The device's codecs: the decoder hands on raw frames, the encoder keeps a tenth of each.
        ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(frame, frame, (in, out) -> out.put(in)));
        AtomicInteger encoded = new AtomicInteger();
        // Keeps the largest input buffer seen and passes on only its first tenth, so the output
        // file shrinks.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(frame, frame, (in, out) -> {
            encoded.accumulateAndGet(in.remaining(), Math::max);
            in.limit(in.position() + in.remaining() / 10);
            out.put(in);
        }));
        try (UploadServerStandIn upload = UploadServerStandIn.start(0).useAsServer()) {
            MediaSendRecord record = send(video, "video/mp4");
            assertNotEquals(video.getPath(), record.uploadPath);
            // 960 × 540 × 3 / 2 = 777 600 bytes, a frame at half the source's width and height.
            assertEquals(960 * 540 * 3 / 2, encoded.get());
            assertTrue(new File(record.uploadPath).length() < video.length());
        }
    }

    private static MediaSendRecord send(File file, String mimeType) {
        MediaSendRecord record = MediaSendModule.sendPipeline.send("thread-1",
                new MediaSendRequest(new MediaFileMetadata(file.getPath(), mimeType, file.getName()), file.getPath()));
        // Either failure state also ends the wait, so a failed send is reported with the record's
        // text.
        waitFor(() -> record.isSent() || record.state == MediaSendRecord.TRANSFORM_FAIL || record.state == MediaSendRecord.UPLOAD_FAIL);
        assertTrue(record.toString(), record.isSent());
        return record;
    }

    /** A noisy 1600 x 1200 picture at full quality. */
    private static File photo(String name, Bitmap.CompressFormat format) throws Exception {
        int[] pixels = new int[1600 * 1200];
        // Seed 3 gives the same picture on every run. 0xff000000 keeps each pixel opaque.
        Random random = new Random(3);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xff000000 | random.nextInt(0xffffff);
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, 1600, 1200, Bitmap.Config.ARGB_8888);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the JPEG large. PNG is lossless and ignores the quality.
            bitmap.compress(format, 100, out);
        }
        return file;
    }
}
