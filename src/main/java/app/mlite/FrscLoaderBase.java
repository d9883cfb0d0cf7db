package app.mlite;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/** Loads the bundled string packs of a locale from the app's assets (strings/NAME.frsc). */
public abstract class FrscLoaderBase {
    /** The English pack, mapped once per process and shared by every load. */
    public static final AtomicReference<StringPack> englishPack = new AtomicReference<>();

    public final Context context;
    public final Locale locale;
    public final StringPackInfo packInfo;

    protected FrscLoaderBase(Context context, Locale locale, StringPackInfo packInfo) {
        this.context = context;
        this.locale = locale;
        this.packInfo = packInfo;
    }

    /** The pack named {@code name} ("fr" or "fr_CA"), or null when the app bundles none. */
    public static FrscPack loadPack(FrscLoaderBase loader, String name) {
        try (AssetFileDescriptor descriptor = loader.context.getAssets().openFd("strings/" + name + ".frsc");
             FileInputStream stream = descriptor.createInputStream()) {
            return new FrscPack(new FrscBuffer(stream.getChannel().map(FileChannel.MapMode.READ_ONLY,
                    descriptor.getStartOffset(), descriptor.getLength()), name), loader.packInfo);
        } catch (IOException e) {
            Logger.logFormatted("FrscLanguagePackLoader", "No string pack for %s", name);
            return null;
        }
    }
}
