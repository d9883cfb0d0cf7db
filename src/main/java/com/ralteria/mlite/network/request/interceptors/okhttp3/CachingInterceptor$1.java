package com.ralteria.mlite.network.request.interceptors.okhttp3;

import app.mlite.CacheController;
import app.mlite.CacheEvictionListener;

/**
 * Runnable that opens both disk caches of the shared CacheController off the calling thread;
 * the stored listener is not read.
 */
public final class CachingInterceptor$1 implements Runnable {
    public final CacheEvictionListener listener;

    public CachingInterceptor$1(CacheEvictionListener cacheEvictionListener) {
        this.listener = cacheEvictionListener;
    }

    @Override
    public final void run() {
        CacheController instance = CacheController.INSTANCE;
        instance.extendedCache.getOrInitialize();
        instance.okHttpCache.getOrInitialize();
    }
}
