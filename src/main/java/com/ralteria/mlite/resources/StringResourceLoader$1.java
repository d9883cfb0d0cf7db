/*
 * Loads the string packs for one requested locale and hands the result to a StringResourceLoader.
 * The first time, the bundled English asset is memory-mapped into the static
 * FrscLoaderBase.englishPack reference. Country and language packs come from
 * FrscLoaderBase.loadPack, and all three are passed to a CompositeItemSet in the order country,
 * language, English. The result is stored, and loaded is set, under the loader's monitor, but only
 * if the loader's locale still equals the one this task was built with; only then is notifyLoaded
 * called. Any failure gives a null result instead of escaping run.
 */
package com.ralteria.mlite.resources;

import app.mlite.CompositeItemSet;
import app.mlite.FrscBuffer;
import app.mlite.FrscLoader;
import app.mlite.FrscLoaderBase;
import app.mlite.FrscPack;
import app.mlite.LacrimaTrace;
import app.mlite.Logger;
import app.mlite.StringPack;
import app.mlite.StringPackInfo;
import app.mlite.StringResourceLoader;
import app.mlite.SystemTrace;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public final class StringResourceLoader$1 implements Runnable {
  public final Context context;
  public final StringResourceLoader loader;
  /**
   * The requested locale, kept so run can check whether the loader still wants this result once
   * loading ends.
   */
  public final Locale locale;

  public StringResourceLoader$1(StringResourceLoader stringResourceLoader, Locale locale,
      Context context) {
    this.loader = stringResourceLoader;
    this.locale = locale;
    this.context = context;
  }

  @Override
  public final void run() {
    StringResourceLoader stringResourceLoader = this.loader;
    Locale locale = this.locale;
    Context context = this.context;
    // Both paths reach the end of this outer trace section, because the catch below absorbs every
    // Throwable from the load.
    LacrimaTrace.beginSection("StringResourceLoader.load", 1443797872);
    CompositeItemSet strings;
    try {
      // A fresh info object per run; the loader's packInfo is what gets attached to the English
      // pack if this run creates it.
      StringPackInfo info = new StringPackInfo();
      FrscLoader frscLoader = new FrscLoader(context, locale, info);
      AtomicReference englishPack = FrscLoaderBase.englishPack;
      // The bundled English pack is memory-mapped once and shared by later loads.
      if (englishPack.get() == null) {
        SystemTrace.beginSection("LoadMMapped", 883595848);
        ByteBuffer buffer;
        try {
          try (AssetFileDescriptor descriptor =
                   frscLoader.context.getAssets().openFd("strings/default.frsc");
               FileInputStream stream = descriptor.createInputStream()) {
            // Only the asset's own region is mapped, from its start offset for its length, because
            // the descriptor can point into a larger file. The read-only mapping stays usable
            // after the stream and descriptor are closed.
            buffer = stream.getChannel()
                .map(FileChannel.MapMode.READ_ONLY, descriptor.getStartOffset(),
                    descriptor.getLength());
          } catch (IOException e) {
            // This leaves through the Throwable handler below, which ends the LoadMMapped section
            // and rethrows to the outer catch.
            throw new RuntimeException("Error loading default.frsc", e);
          }
          Logger.logFormatted("FrscLanguagePackLoader",
              "FRSC English strings buffer size - (limit : %d, capacity : %d)",
              buffer.limit(), buffer.capacity());
        } catch (Throwable t) {
          SystemTrace.endSection(327413972);
          throw t;
        }
        SystemTrace.endSection(-1530997640);
        String language = Locale.ENGLISH.getLanguage();
        FrscBuffer frscBuffer = new FrscBuffer(buffer, language);
        StringPackInfo sharedInfo = ((FrscLoaderBase) frscLoader).packInfo;
        // If another run stored a pack first, this one is dropped and logged, and the pack already
        // stored is used instead.
        if (!englishPack.compareAndSet(null, new FrscPack(frscBuffer, sharedInfo))) {
          Logger.logMessage("FrscLanguagePackLoader", "Failed to set FRSC English strings");
        }
        // A null here is thrown to the outer catch, so the result becomes null.
        if (englishPack.get() == null) {
          throw new NullPointerException();
        }
      }
      // Country and language packs are only needed for non-English locales.
      Locale loaderLocale = frscLoader.locale;
      // For example, en_US and en skip both loads. en_GB loads a country pack named "en_GB" but no
      // language pack, since its language is en. fr_FR loads "fr_FR" and "fr". A bare fr loads
      // only "fr".
      if (!Locale.US.equals(loaderLocale) && !Locale.ENGLISH.equals(loaderLocale)) {
        if (!loaderLocale.getCountry().isEmpty()) {
          frscLoader.countryPack = FrscLoaderBase.loadPack(frscLoader, loaderLocale.toString());
        }
        if (!loaderLocale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
          frscLoader.languagePack = FrscLoaderBase.loadPack(frscLoader, loaderLocale.getLanguage());
        }
      }
      strings = new CompositeItemSet(frscLoader.countryPack, frscLoader.languagePack,
          (StringPack) englishPack.get());
    } catch (Throwable e) {
      Logger.logException("StringResourceLoader", e,
          "Failed to load asset language pack for locale %s", locale);
      strings = null;
    }
    boolean current;
    // The check and the store happen under one lock, so a load for a locale the loader has since
    // left is dropped instead of overwriting newer strings. After a failure, loaded is still set,
    // with null strings.
    synchronized (stringResourceLoader) {
      current = locale.equals(stringResourceLoader.locale);
      if (current) {
        stringResourceLoader.strings = strings;
        stringResourceLoader.loaded = true;
      }
    }
    // Stale loads neither store nor notify, and notification runs after the lock is released.
    if (current) {
      StringResourceLoader.notifyLoaded(stringResourceLoader);
    }
    LacrimaTrace.endSection(-1952257197);
  }
}
