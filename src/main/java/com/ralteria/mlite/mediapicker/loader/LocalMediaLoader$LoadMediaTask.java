/*
 * Background task that merges image and video items into one list, newest first by dateTaken. It
 * takes roughly query.maxCount items and swaps in titles from a path-to-title map that is built at
 * the same time. The map computation is started on mapExecutor first and is only awaited after
 * both cursors are open, so it overlaps the queries. Progress goes to the main thread as a copy
 * after every batchSize items and as the full list at the end. If waiting for the map throws, a
 * failure notification is posted instead.
 */
package com.ralteria.mlite.mediapicker.loader;

import app.mlite.LoadBatchConfig;
import app.mlite.LocalMedia;
import app.mlite.LocalMediaLoader;
import app.mlite.Logger;
import app.mlite.MainThreadDispatcher;
import app.mlite.MediaQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public final class LocalMediaLoader$LoadMediaTask implements Runnable {
    public final LocalMediaLoader loader;
    public final MediaQuery query;

    public LocalMediaLoader$LoadMediaTask(LocalMediaLoader owner, MediaQuery queryParam) {
        this.loader = owner;
        this.query = queryParam;
    }

    @Override
    public final void run() {
        LocalMediaLoader loader = this.loader;
        MediaQuery query = this.query;
        // Start the map first so it runs while the two sources are queried; the get() below then
        // blocks until it is done.
        loader.mapExecutor.execute(loader.mapFuture);
        List<LocalMedia> results = new ArrayList<>();
        Iterator cursor0 = loader.imageSource.query(query);
        Iterator cursor1 = loader.videoSource.query(query);
        try {
            // An interruption or a failed map computation ends up in the catch block, and no items
            // are delivered.
            Map map = (Map) loader.mapFuture.get();
            LocalMedia items0 = null;
            LocalMedia items1 = null;
            int totalLoadedCount = 0;
            outer:
            while (cursor0.hasNext() || cursor1.hasNext()) {
                // The cap is checked before the increment, so with maxCount 2 items are taken at
                // counts 0, 1 and 2, three in total. Leaving this loop because of the cap falls
                // through to the break below, which also ends the outer loop.
                while (totalLoadedCount <= query.maxCount) {
                    // Each slot pulls from its cursor only while it is empty, which keeps an
                    // untaken item waiting for the next round; null elements are skipped.
                    while (items0 == null && cursor0.hasNext()) {
                        items0 = (LocalMedia) cursor0.next();
                    }
                    while (items1 == null && cursor1.hasNext()) {
                        items1 = (LocalMedia) cursor1.next();
                    }
                    // An empty slot counts as date 0, so it loses to any item with a positive
                    // date.
                    long j1 = 0L;
                    long j0;
                    if (items0 == null) {
                        j0 = 0L;
                    } else {
                        j0 = items0.dateTaken;
                    }
                    if (items1 != null) {
                        j1 = items1.dateTaken;
                    }
                    LocalMedia pending1;
                    LocalMedia pending0;
                    // Merge both sources newest first; items0 holds the item taken in this round.
                    take:
                    {
                        // Images win ties because of >=. For example, with an image dated 100 and
                        // a video dated 200, the else branch keeps the image in pending0, moves
                        // the video into items0 and takes it.
                        if (items0 != null && j0 >= j1) {
                            pending1 = items1;
                            pending0 = null;
                        } else {
                            // This branch is reached when neither slot holds an item, so nothing
                            // is taken in this round.
                            if (items1 == null || j1 < j0) {
                                pending1 = items1;
                                pending0 = items0;
                                break take;
                            }
                            pending1 = null;
                            pending0 = items0;
                            items0 = items1;
                        }
                        totalLoadedCount++;
                        // A path found in the map replaces the item's title; a path that isn't
                        // found keeps the title from the source.
                        String mappedTitle = (String) map.get(items0.path);
                        if (mappedTitle != null) {
                            items0.title = mappedTitle;
                        }
                        results.add(items0);
                        LoadBatchConfig batchConfig = loader.batchConfig;
                        // With batchSize 20, copies are posted at 20, 40, 60 and so on. A copy is
                        // needed because results keeps growing on this thread while the main
                        // thread reads the posted list.
                        if (batchConfig != null && totalLoadedCount != 0 && totalLoadedCount % batchConfig.batchSize == 0) {
                            List<LocalMedia> intermediateItemsCopy = new ArrayList<>(results);
                            MainThreadDispatcher.post(new LocalMediaLoader$IntermediateNotification(loader, intermediateItemsCopy));
                        }
                    }
                    // Carry the item that wasn't taken into the next round, so each cursor is read
                    // again only when its slot is empty.
                    items0 = pending0;
                    items1 = pending1;
                    // When both slots are empty, the outer condition checks again whether either
                    // cursor has more; if neither has, the merge ends.
                    if (pending0 == null && pending1 == null) {
                        continue outer;
                    }
                }
                break;
            }
            LocalMediaLoader.closeCursor(cursor0);
            LocalMediaLoader.closeCursor(cursor1);
            // The final notification receives results itself rather than a copy, since this thread
            // adds nothing more to it.
            MainThreadDispatcher.post(new LocalMediaLoader$FinalResultNotification(loader, results));
            return;
        } catch (InterruptedException | ExecutionException e) {
            Logger.error("LocalMediaLoader", "Failed to load media resources.", e);
            MainThreadDispatcher.post(new LocalMediaLoader$FailureNotification(loader, e));
            return;
        }
    }
}
