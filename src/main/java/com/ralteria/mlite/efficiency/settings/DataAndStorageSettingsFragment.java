/*
 * Sizes are measured on create and again after each clear. cacheSize sums the cache directory
 * recursively, and availableInternalSize is the free space on the data partition. clearCache
 * empties the cache directory, remeasures, optionally logs, then reruns onViewCreated so the view
 * can show the new numbers.
 */
package com.ralteria.mlite.efficiency.settings;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import app.mlite.CacheClearLogger;

import com.ralteria.mlite.settings.fragment.SettingsFragment;

import java.io.File;

/** Data and storage: shows the size of the app's cache and clears it on request. */
public final class DataAndStorageSettingsFragment extends SettingsFragment {
    public long cacheSize;
    public long availableInternalSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        measure(requireContext());
    }

    private void measure(Context context) {
        cacheSize = sizeOf(context.getCacheDir());
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        availableInternalSize = statFs.getAvailableBytes();
    }

    private static long sizeOf(File file) {
        // A missing path counts as 0 instead of failing.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        // For example, a directory holding a 100-byte file and a subfolder with a 50-byte file
        // sums to 150.
        long size = 0;
        File[] children = file.listFiles();
        // listFiles gives null on an I/O error, so such a directory adds nothing.
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir != null ? dir.listFiles() : null;
        if (children == null) {
            return;
        }
        // Subdirectories are emptied first because File.delete fails on a non-empty directory; the
        // cache directory itself is kept.
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    /** Deletes the cache, logs how much it freed when asked to, and shows the new size. */
    public static void clearCache(DataAndStorageSettingsFragment fragment, boolean log) {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        // The freed amount is the last measured size minus the remeasured one, e.g. 150 before and
        // 20 after logs 130.
        long before = fragment.cacheSize;
        deleteContents(context.getCacheDir());
        fragment.measure(context);
        if (log) {
            CacheClearLogger.logClearCache("dialog_confirm", fragment.availableInternalSize, before - fragment.cacheSize);
        }
        if (fragment.getView() != null) {
            // Passing null state reruns view setup on the existing view so it shows the new sizes.
            fragment.onViewCreated(fragment.getView(), null);
        }
    }
}
