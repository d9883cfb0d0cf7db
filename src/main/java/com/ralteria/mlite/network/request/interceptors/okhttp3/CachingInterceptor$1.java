package com.ralteria.mlite.network.request.interceptors.okhttp3;

import app.mlite.CacheController;
import app.mlite.CacheEvictionListener;

/**
 * Runnable that runs the eviction callback and then trims the cache on the shared CacheController;
 * the stored listener is not read.
 */
public final class CachingInterceptor$1 implements Runnable {
    public final CacheEvictionListener listener;

    public CachingInterceptor$1(CacheEvictionListener cacheEvictionListener) {
        this.listener = cacheEvictionListener;
    }

    @Override
    public final void run() {
        CacheController instance = CacheController.instance;
        // The listener is told first, so it sees the cache before the trim.
        instance.listener.onEvict();
        instance.cache.trim();
    }
}
