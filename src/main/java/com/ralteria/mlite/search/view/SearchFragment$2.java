/*
 * Logs a click on a search result to the default search funnel logger, with the query, entry
 * point, result position and a thread ID. The ID is the server thread ID when ThreadKeyConverter
 * returns a server key.
 */
package com.ralteria.mlite.search.view;

import app.mlite.SearchFunnelLogger;
import app.mlite.ServerThreadKey;
import app.mlite.ThreadKeyConverter;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class SearchFragment$2 implements Runnable {
    public final SearchFragment fragment;
    public final ThreadKey threadKey;
    public final String query;
    public final String entryPoint;
    public final int resultIndex;

    public SearchFragment$2(SearchFragment fragment, ThreadKey threadKey, String query, String entryPoint, int resultIndex) {
        this.fragment = fragment;
        this.threadKey = threadKey;
        this.query = query;
        this.entryPoint = entryPoint;
        this.resultIndex = resultIndex;
    }

    @Override
    public final void run() {
        ThreadKey key = threadKey;
        ServerThreadKey serverThreadKey = ThreadKeyConverter.toServerKey(key);
        // When conversion returns null, the key's own key string is logged instead, so the logged
        // ID can take either form.
        String serverId = serverThreadKey != null ? serverThreadKey.threadKey.getServerId() : key.key;
        SearchFunnelLogger.defaultLogger.logResultClicked(query, serverId, entryPoint, resultIndex);
    }
}
