/*
 * Routes GraphQL responses, chosen by query name, into local database tables, preferences,
 * in-memory state and inbox-queue subscriptions. onGraphQLResponse parses the query key, handles
 * empty payloads, passes query-55 payloads through a decoder, and wraps the bytes and session in a
 * GraphQLResponseData. It then dispatches on the key's base name through one switch, where each
 * case reads its root table from the FlatBuffers data and writes rows or notifies listeners. The
 * static helpers parse and serialize zero-token rewrite rules, write the current user's profile
 * row and build image-size parameters for the inbox subscription. Responses that reach the switch
 * are logged as success or failure, and any throwable reaches the caller unchanged.
 */
package app.mlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.facebook.common.stringformat.StringFormatUtil;
import com.facebook.omnistore.CollectionName;
import com.facebook.omnistore.OmnistoreIOException;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.search.view.SearchFragment;
import com.ralteria.mlite.threadlist.data.MainTranslator;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from the singleton's session factory the class holds no state; every response-handling
 * method below is static and never reads the instance.
 */
public final class ResnapshotFetcher {

    /**
     * Created eagerly when the class is initialized, so the constructor's Initializer.get() call
     * and factory setup run on the first reference to ResnapshotFetcher.
     */
    public static final ResnapshotFetcher INSTANCE = new ResnapshotFetcher();

    /**
     * Session factory bound to the process-wide DatabaseProvider that exists when the singleton is
     * built.
     */
    public final DatabaseSessionFactory store;

    /**
     * Initializer.get() is called before DatabaseProvider.instance is read; each read of that
     * static field in this class comes right after such a call, so keep that order when changing
     * any of these places.
     */
    public ResnapshotFetcher() {
        Initializer.get();
        DatabaseProvider provider = DatabaseProvider.instance;
        store = new DatabaseSessionFactory(provider);
    }

    /**
     * Collects rewrite rules from the vector at table offset i; an offset of 0 means the field is
     * absent and gives an empty list, not an error. Each entry contributes string field 0 as the
     * pattern and string field 1 as the replacement, in vector order. The zero-token case calls it
     * twice, once with entry 0 and once with entry 1 of its rule list, giving the primary and
     * backup lists.
     */
    public static ArrayList<RewriteRule> parseRewriteRules(DeltaNotification deltaNotification, int i) {
        ArrayList<RewriteRule> arrayList = new ArrayList<>();
        if (i != 0) {
            EntryIterator iterator = FlatBufferVector.vector(deltaNotification, i, 2, 296).entries();
            while (iterator.hasNext()) {
                DeltaCursorEntry deltaCursorEntry = iterator.nextEntry();
                DeltaNotification notification = deltaCursorEntry.notification;
                int position = deltaCursorEntry.position;
                // Failure is limited to one entry: a rule that throws while being read is logged
                // and skipped. For example, three entries with a broken middle one give a
                // two-element list rather than an exception.
                try {
                    String pattern = notification.getString(position, 0);
                    String replacement = notification.getString(position, 1);
                    arrayList.add(new RewriteRule(pattern, replacement));
                } catch (Exception e) {
                    Logger.error("MLiteZeroTokenFetcher", e, "Invalid rewrite rule");
                }
            }
        }
        return arrayList;
    }

    /**
     * Serializes rules as an array of two-element arrays, pattern first: rules (a, b) and (c, d)
     * give [["a","b"],["c","d"]], and an empty list gives []. Elements are cast to RewriteRule, so
     * a list holding anything else fails with ClassCastException. The zero-token case uses it for
     * both rule lists when it persists the token as JSON.
     */
    public static JSONArray rewriteRulesToJson(List list) {
        JSONArray jSONArray = new JSONArray();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            RewriteRule rewriteRule = (RewriteRule) list.get(i);
            JSONArray jSONArray2 = new JSONArray();
            jSONArray2.put(rewriteRule.pattern);
            jSONArray2.put(rewriteRule.replacement);
            jSONArray.put(jSONArray2);
        }
        return jSONArray;
    }

    /**
     * Writes one profile row for the given user through a newly prepared ProfileWriteQuery. Values
     * are bound by column index, so this mapping must match the query's column order: value to 0,
     * id to 1, label to 2, the three flags to 6, 7 and 8, and a constant false to 5. Called after
     * initial_sync clears its tables and when initial_profile_fetch saves a new CurrentUser.
     */
    public static void writeProfileDetails(DatabaseSession databaseSession, CurrentUser currentUser) {
        Statement statement = (Statement) databaseSession.prepare(new ProfileWriteQuery()).build();
        String name = currentUser.label;
        RowBinder binder = statement.binder;
        binder.bindString(2, name);
        binder.bindString(1, currentUser.id);
        binder.bindBoolean(6, currentUser.isEnabled);
        binder.bindBoolean(7, currentUser.isVisible);
        binder.bindBoolean(8, currentUser.isDefault);
        binder.bindString(0, currentUser.value);
        binder.bindBoolean(5, false);
        // The same constant is bound to both columns 3 and 4, so every profile row written here
        // gets identical values in those two columns.
        Integer sortKey = 10000000;
        binder.bindInteger(3, sortKey);
        binder.bindInteger(4, sortKey);
        statement.execute();
    }

    /**
     * Adds two size entries to the given params. Key "1" gets the full screen as height x width,
     * and key "2" a square whose side is 65% of the shorter screen edge, truncated to int. For a
     * 1080x1920 portrait display this gives "1920x1080" and "702x702" (1080 * 0.65 = 702). The
     * initial sync calls it for both the image_sizes and animated_image_sizes groups with the same
     * metrics.
     */
    public static void addImageSizeParams(QueryParams queryParams, DisplayMetrics displayMetrics) {
        String formatStrLocaleSafe = StringFormatUtil.formatStrLocaleSafe("%dx%d", new Object[]{Integer.valueOf(displayMetrics.heightPixels), Integer.valueOf(displayMetrics.widthPixels)});
        int i = (int) (((float) Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels)) * 0.65f);
        String formatStrLocaleSafe2 = StringFormatUtil.formatStrLocaleSafe("%dx%d", new Object[]{Integer.valueOf(i), Integer.valueOf(i)});
        QueryParams.put(queryParams, "1", formatStrLocaleSafe);
        QueryParams.put(queryParams, "2", formatStrLocaleSafe2);
    }

    /**
     * 处理 GraphQL 查询的响应
     *
     * 根据查询键中的查询名称，把响应数据写入数据库或转交给对应的处理逻辑
     *
     * @param queryId GraphQL 查询 ID（55 的响应需要先解码）
     * @param buffer FlatBuffers 编码的响应数据
     * @param session 数据库会话（用于写入解析后的数据）
     * @param queryKey 查询键（用于区分不同的查询实例）
     * @param isSuccess 传给日志记录的标志
     */
    public static final void onGraphQLResponse(int queryId, ByteBuffer buffer, DatabaseSession session, String queryKey, boolean isSuccess) {
        // Every throwable, including checked exceptions from the decoders and handlers, goes to
        // the outer catch and is rethrown through sneakyThrow. That is why the method needs no
        // throws clause, yet callers still get the original throwable.
        try {
            ByteBuffer buffer2; // 实际要处理的 FlatBuffers 数据
            ProcessName parsedKey; // 解析后的查询键（包含查询类型和参数）
            String queryName; // 查询名称（用于日志和路由）

            // 解析查询键，提取查询类型和参数
            parsedKey = new ProcessName(queryKey);
            // baseName selects the switch case and is what the log lines name. fullName is the
            // lookup key for pending timings and, with subprocessName, is passed into
            // GraphQLResponseData below.
            queryName = parsedKey.baseName;

            // 查询 55（联系人查询除外）即使数据为空也继续处理，其余查询需要非空数据
            if ((queryId != 55
                    || TextUtils.equals(queryName, "contacts_by_id")
                    || TextUtils.equals(queryName, "force_fetch_contact_by_id"))
                    && (buffer == null || buffer.limit() <= 0)) {

                // 响应数据为空，记录错误日志并上报
                long startTime = SystemClock.elapsedRealtime();
                String storedProcedureKey = parsedKey.fullName;
                // Removing the timing by full key means this request is no longer tracked as
                // pending. A null key skips the lookup, and finish then gets a null timing
                // together with the time read above.
                RequestTiming requestTiming = storedProcedureKey == null ? null : (RequestTiming) DirectGraphQLLogger.pending.remove(storedProcedureKey);
                AnalyticsEvent analyticsEvent = DirectGraphQLLogger.createEvent("null_array_element");
                // createEvent can return null; then no event is sent, but the error line below is
                // still logged.
                if (analyticsEvent != null) {
                    analyticsEvent.addString("graphql_name", queryName);
                    DirectGraphQLLogger.finish(analyticsEvent, requestTiming, startTime);
                    analyticsEvent.send();
                }
                Logger.error("FlatbufferGraphQLHack", "Empty response for GraphQL with unique key: [%s]", storedProcedureKey);
            } else {

                // Query-55 payloads other than the two contact queries are passed through
                // ByteBufferDecoder.decode before FlatBuffers reading. Its name checks mirror the
                // empty-buffer test above, so both places agree on which 55 responses are decoded.
                // A parse or validation failure becomes an OmnistoreProcessingException that is
                // thrown before the inner try, so no failure entry is logged for it and it goes
                // straight to the outer rethrow.
                if (queryId == 55 && !TextUtils.equals(queryName, "contacts_by_id") && !TextUtils.equals(queryName, "force_fetch_contact_by_id")) {
                    try {
                        buffer2 = ByteBufferDecoder.decode(buffer);
                    } catch (ParseException | ValidationException e2) {
                        throw new OmnistoreProcessingException(e2);
                    }
                } else {
                    buffer2 = buffer;
                }

                // From here on any throwable logs a failure entry with the decoded buffer before
                // propagating. buffer2 is definitely assigned at this point because the decode
                // step sits outside this try.
                try {
                    Logger.debug("DirectGraphQLCallback", "Handling generic GraphQL query: [%s]", queryName);
                    // Cases read data, id, queryKey and session from this object rather than from
                    // the raw arguments, so the query-55 cases see the decoded bytes and not the
                    // original buffer.
                    GraphQLResponseData graphResponseData = new GraphQLResponseData(
                            buffer2,           // 响应数据（FlatBuffers二进制）
                            parsedKey.fullName,                  // 完整查询标识
                            parsedKey.subprocessName,                // 子进程名称
                            session                // 数据库会话
                    );
                    // Only the default case clears this flag. After the switch it picks between
                    // the success debug line and the unknown-query soft error.
                    boolean handled = true;
                    // Many cases check their input in nested ifs and break from inside them. Any
                    // path that falls out of those ifs reaches either a throw or a logged break
                    // just before the next case label, so a failed check never falls through into
                    // another handler.
                    switch (queryName) {

                        case "gdpr_consent_required": {
                            // The consent flag is found by following root field 0 to its table and
                            // reading boolean field 0 there.
                            DeltaCursorEntry indirect = BufferDecoder.decode(133, graphResponseData.data);
                            boolean isRequired = false;
                            int offset2 = indirect.notification.getInt(indirect.position, 0);
                            // The assignment inside the condition runs only when offset2 is
                            // non-zero, so an absent table leaves isRequired at its false default
                            // and also stamps the check time. A true flag leaves lastUpdate
                            // untouched.
                            if (offset2 == 0 || !(isRequired = indirect.notification.getBoolean(offset2, 0))) {
                                // 无需同意时记录本次检查的时间
                                ConsentClock.lastUpdate = SystemClock.uptimeMillis();
                            }
                            // Locks are taken in the order ConsentClock.class, then the
                            // controller's own lock; keep that order wherever the two are nested.
                            // With no controller set, GdprSettings is not updated for this
                            // response, although the timestamp above may already have been
                            // written.
                            synchronized (ConsentClock.class) {
                                GdprController gdprController = ConsentClock.controller;
                                if (gdprController != null) {
                                    synchronized (gdprController.lock) {
                                        Logger.debug("GdprController", "Consent required fetched: required %b", Boolean.valueOf(isRequired));
                                        GdprSettings.INSTANCE.setConsentRequired(isRequired);
                                    }
                                }
                            }
                            break;
                        }

                        // Builds a ZeroTokenData from the response, merges it with the cached
                        // token under the manager's lock, notifies listeners and saves the token
                        // as JSON. Any Exception inside, such as a non-numeric fetch interval, is
                        // reported by the catch at the end of this case and never reaches the
                        // outer failure log, so the query still counts as handled.
                        case "zero_token":
                            try {
                                Logger.verbose("MLiteZeroTokenManager", "Successfully fetched zero token");
                                ZeroTokenManager zeroTokenManager = ZeroTokenManager.instance;
                                DeltaCursorEntry entry = BufferDecoder.decode(290, graphResponseData.data);
                                DeltaNotification notification = entry.notification;
                                int position = entry.position;

                                // Both values are table offsets in the root. cms_zero_data
                                // supplies the fetch interval and the token string, and
                                // cms_zero_error supplies the rule lists, carrier name, features,
                                // campaign id and ttl; the local names are kept as they are.
                                int cms_zero_data = notification.getInt(position, 0);
                                int cms_zero_error = notification.getInt(position, 1);

                                ZeroTokenData token;
                                // There are three outcomes. No data table gives the shared EMPTY
                                // token. Data without the second table gives null, which below
                                // means reusing the cached token with a new fetch time. Both
                                // tables together build a new token.
                                if (cms_zero_data == 0) {
                                    token = ZeroTokenManager.EMPTY;
                                } else if (cms_zero_error == 0) {
                                    token = null;
                                } else {
                                    // Entries 0 and 1 of this list hold the primary and backup
                                    // rule vectors. Each is parsed on its own, so a bad rule in
                                    // one list does not affect the other.
                                    FlatBufferList rewriteRules = FlatBufferVector.vector(notification, cms_zero_error, 8, 293);
                                    DeltaCursorEntry rulesEntry = rewriteRules.entryAt(0);
                                    ArrayList<RewriteRule> rewriteRulesList = parseRewriteRules(rulesEntry.notification, rulesEntry.position);
                                    DeltaCursorEntry backupRulesEntry = rewriteRules.entryAt(1);
                                    ArrayList<RewriteRule> backupRewriteRulesList = parseRewriteRules(backupRulesEntry.notification, backupRulesEntry.position);

                                    ReadableList carrierFeatures = notification.getList(cms_zero_error, 7);
                                    String carrierName = notification.getString(cms_zero_error, 3);
                                    // A missing carrier name is stored as an empty string, while
                                    // the token string and campaign id are passed on exactly as
                                    // read.
                                    if (carrierName == null) carrierName = "";
                                    String tokenString = notification.getString(cms_zero_data, 1);
                                    // Features are copied into a new HashSet, so duplicates
                                    // collapse and an absent list becomes an empty set rather than
                                    // null.
                                    HashSet carrierFeaturesSet = carrierFeatures == null ? new HashSet<>() : new HashSet<>(carrierFeatures);
                                    String campaignId = notification.getString(cms_zero_error, 1);
                                    int ttl = notification.readInt(cms_zero_error, 0);
                                    long currentTimeMillis = System.currentTimeMillis();
                                    // The interval arrives as a decimal string, and a null or
                                    // non-numeric value makes parseInt throw. That throw happens
                                    // before the synchronized block, so nothing is stored, no
                                    // listener runs, and the catch at the end of this case reports
                                    // it.
                                    int CmsFetchIntervalSeconds = Integer.parseInt(notification.getString(cms_zero_data, 0));
                                    HashSet walletDefinitionsKeys = new HashSet<>();
                                    CarrierConfig carrierConfig = new CarrierConfig();

                                    // fetchedAt is the local wall-clock time when this response
                                    // was handled. The wallet key set is empty, the carrier config
                                    // is a new default, and the third and twelfth arguments are an
                                    // empty string and 0.
                                    token = new ZeroTokenData(carrierName, tokenString, "", rewriteRulesList, backupRewriteRulesList, carrierFeaturesSet, campaignId, ttl, currentTimeMillis, CmsFetchIntervalSeconds, walletDefinitionsKeys, 0, carrierConfig);
                                }
                                // The manager's monitor guards the fetching flag, the fetch
                                // counter and the token swap together. The counter is incremented
                                // even when nothing ends up being stored.
                                synchronized (zeroTokenManager) {
                                    ((ZeroTokenManagerBase) zeroTokenManager).isFetching = false;
                                    ((ZeroTokenManagerBase) zeroTokenManager).currentStats.fetches++;
                                    // A null result can only refresh an existing token. If the
                                    // cache already holds EMPTY, nothing is stored, listeners are
                                    // not called and the preferences are left alone.
                                    if (token == null && zeroTokenManager.token == ZeroTokenManager.EMPTY) {
                                        Logger.notice("ZeroTokenManager", "Cached token expired during fetching");
                                    } else {
                                        if (token == null) {
                                            // Built from the cached token and the current time, so
                                            // an answer that carries no new token still renews the
                                            // time recorded for the cached one.
                                            ZeroTokenData tokenObj = zeroTokenManager.token;
                                            long currentTimeMillis = System.currentTimeMillis();
                                            token = new ZeroTokenData(tokenObj, currentTimeMillis);
                                        }
                                        ZeroTokenManagerBase.store(zeroTokenManager, token);
                                        // Listeners run while the set's own lock is held and after
                                        // store(), so each one sees the new token. A slow listener
                                        // delays the JSON persistence below, since the manager
                                        // lock is still held.
                                        Set set = zeroTokenManager.listeners;
                                        synchronized (set) {
                                            for (ZeroTokenListener listener : (Set<ZeroTokenListener>) set) {
                                                listener.onTokenUpdated();
                                            }
                                        }
                                        // The in-memory cache and the preferences both key the
                                        // token per user; for example, a holder value of 42 gives
                                        // the key "token_42".
                                        String str2 = StringUtil.concat("token_", zeroTokenManager.userIdHolder.get());
                                        try {
                                            // Serialization runs after listeners are notified. A
                                            // JSONException skips only the cache and preference
                                            // writes, and the token already stored in the manager
                                            // stays in place.
                                            JSONObject jSONObject = new JSONObject();
                                            // version 1 tags this layout; code that reads the
                                            // preference must accept exactly these key names.
                                            jSONObject.put("version", 1);
                                            jSONObject.put("hash", token.hash);
                                            jSONObject.put("ttl", token.ttl);
                                            jSONObject.put("fetchedAt", token.fetchedAt);
                                            jSONObject.put("carrierName", token.carrierName);
                                            jSONObject.put("campaignId", token.campaignId);
                                            Set set2 = token.features;
                                            jSONObject.put("features", new JSONArray(set2));
                                            jSONObject.put("rewriteRules", rewriteRulesToJson(token.rewriteRules));
                                            jSONObject.put("backupRewriteRules", rewriteRulesToJson(token.backupRewriteRules));
                                            jSONObject.put("carrierID", token.carrierId);
                                            Set set3 = token.walletDefinitionsKeys;
                                            jSONObject.put("walletDefinitionsKeys", new JSONArray(set3));
                                            jSONObject.put("cmsFetchIntervalSeconds", token.cmsFetchIntervalSeconds);
                                            CarrierConfig carrierConfig2 = token.carrierConfig;
                                            // Each ping config becomes an object with key, url and
                                            // cooldown, collected into pingConfigs inside a nested
                                            // object.
                                            JSONArray jSONArray = new JSONArray();
                                            for (PingConfig pingConfig : (List<PingConfig>) carrierConfig2.pingConfigs) {
                                                JSONObject jSONObject2 = new JSONObject();
                                                jSONObject2.put("key", pingConfig.key);
                                                jSONObject2.put("url", pingConfig.url);
                                                jSONObject2.put("cooldown", pingConfig.cooldown);
                                                jSONArray.put(jSONObject2);
                                            }
                                            JSONObject jSONObject3 = new JSONObject();
                                            jSONObject3.put("pingConfigs", jSONArray);
                                            jSONObject.put("carrierSingalConfig", jSONObject3);
                                            // toString(1) pretty-prints with a one-space indent.
                                            // The cache entry is put only after this call
                                            // succeeds, so the cache and the preferences are
                                            // updated together or not at all.
                                            String string = jSONObject.toString(1);
                                            zeroTokenManager.tokenCache.put(str2, token);
                                            // The editor records the JSON string under the same
                                            // per-user key used for the cache entry, then apply()
                                            // is called on it.
                                            ContentValuesBuilder edit = zeroTokenManager.prefs.edit();
                                            edit.putString(str2, string);
                                            edit.apply();
                                        } catch (JSONException e4) {
                                            Logger.reportError("ZeroTokenManager", e4, "Serializing token");
                                        }
                                    }
                                }
                            } catch (Exception e5) {
                                Logger.reportError("ZeroTokenManager", e5, "Token response");
                            }
                            break;

                        case "message_by_id": {
                            // The response id must be a thread key and a second part joined by
                            // "##"; only the first part is used below.
                            final String storedProcedureKey2 = graphResponseData.id;
                            Logger.debug("MessageFetcher", "Handling message fetch response for storedProcedureKey=[%s]", storedProcedureKey2);
                            // String.split drops trailing empty parts, so "t1##m9" gives two parts
                            // and is accepted. "t1##" gives one part and "a##b##c" gives three;
                            // both are rejected with a warning and nothing is written.
                            String[] split = storedProcedureKey2.split("##");
                            if (split.length != 2) {
                                Logger.warn("MessageFetcher", "Invalid StoredProcedure key in Message Fetch result:key=[%s]", storedProcedureKey2);
                                break;
                            }
                            ThreadKey threadKey = new ThreadKey(split[0]);
                            ByteBuffer byteBuffer = graphResponseData.data;
                            DeltaNotification notification2;
                            int messageModelOffset;
                            // A null buffer leaves the offset at 0, which the check inside the
                            // lock turns into a TranslationException.
                            if (byteBuffer != null) {
                                DeltaCursorEntry messageModel2 = BufferDecoder.decode(260, byteBuffer);
                                notification2 = messageModel2.notification;
                                messageModelOffset = messageModel2.position;
                            } else {
                                notification2 = null;
                                messageModelOffset = 0;
                            }
                            DatabaseSession newSession = graphResponseData.session;
                            DeltaTransactionContext deltaTransactionContext = new DeltaTransactionContext(newSession);
                            // The whole read-and-write sequence holds the MainTranslator class
                            // lock, so it cannot interleave with other code that locks the same
                            // class.
                            synchronized (MainTranslator.class) {
                                DatabaseSession contextSession = deltaTransactionContext.session;
                                if (messageModelOffset == 0) {
                                    throw new TranslationException("MessageQueryModel model is null in MainTranslator");
                                }
                                Logger.debug("MainTranslator", "Translating fetched messag with threadKey=[%s] messageId=[%s]", threadKey, notification2.getString(messageModelOffset, 5));
                                Initializer.get();
                                DatabaseProvider provider = DatabaseProvider.instance;
                                MessageTranslation translation = new MessageTranslation();
                                String offlineId = notification2.getString(messageModelOffset, 7);
                                PendingMessage pendingMessage;
                                // A pending local message is attached only when the response has a
                                // non-empty, valid offline id and the thread's pending message has
                                // exactly that id. Any other combination, including no pending
                                // message at all, leaves the field null.
                                if (TextUtils.isEmpty(offlineId) || !OfflineIds.isValid(offlineId)
                                        || (pendingMessage = PendingMessageStore.find(provider, threadKey)) == null
                                        || !pendingMessage.offlineId.equals(offlineId)) {
                                    pendingMessage = null;
                                }
                                translation.pendingMessage = pendingMessage;
                                // The sender table (field 13) and the type table (field 0) are
                                // required. If either is missing, the response is aborted with
                                // OmnistoreProcessingException before anything is written.
                                if (notification2.getInt(messageModelOffset, 13) == 0) {
                                    throw new OmnistoreProcessingException("null messageSender field");
                                }
                                if (notification2.getInt(messageModelOffset, 0) == 0) {
                                    throw new OmnistoreProcessingException("null graphQLObjectType field");
                                }
                                // Attachment info combines blob vector field 17 with the tables at
                                // fields 11, 12 and 14, all read from the same notification.
                                FlatBufferVector blobAttachments = FlatBufferVector.vector(notification2, messageModelOffset, 17, 209);
                                int attachmentOffset1 = notification2.getInt(messageModelOffset, 11);
                                int attachmentOffset2 = notification2.getInt(messageModelOffset, 12);
                                int attachmentOffset3 = notification2.getInt(messageModelOffset, 14);
                                MessageSenderInfo attachments = translation.attachments = new MessageSenderInfo(blobAttachments, notification2, attachmentOffset1, notification2, attachmentOffset2, notification2, attachmentOffset3);
                                String senderId = notification2.getString(notification2.getInt(messageModelOffset, 13), 0);
                                AdminMessageParams replyInfo = MessageActionFactory.create(notification2, notification2.getInt(messageModelOffset, 10), notification2.getString(messageModelOffset, 9));
                                int typeOffset = notification2.getInt(messageModelOffset, 0);
                                Initializer.get();
                                // If the sender is the current user, the name and second value
                                // come from the stored CurrentUser. Anyone else is looked up with
                                // ContactNames and needs exactly two values, name first. Otherwise
                                // both stay null and a warning is logged, but the message is still
                                // written.
                                boolean isCurrentUser = CurrentUserSession.isCurrentUser(senderId);
                                String senderName = null;
                                String senderInfo;
                                if (isCurrentUser) {
                                    CurrentUser currentUser = Initializer.get().getCurrentUser();
                                    // Being the current user with no stored profile is a hard
                                    // failure that aborts the translation.
                                    if (currentUser == null) {
                                        throw new NullPointerException();
                                    }
                                    senderName = currentUser.label;
                                    senderInfo = currentUser.id;
                                } else {
                                    String[] contactNames = ContactNames.lookup(provider, senderId);
                                    if (contactNames != null && contactNames.length == 2) {
                                        senderName = contactNames[0];
                                        senderInfo = contactNames[1];
                                    } else {
                                        Logger.warn("SenderNameExtractor", "No contact data in db for sender:threadKey=[%s] senderId=[%s]", threadKey, senderId);
                                        senderInfo = null;
                                    }
                                }
                                NamePair sender = new NamePair(senderName, senderInfo);
                                String messageId = notification2.getString(messageModelOffset, 5);
                                String typeName = notification2.getString(typeOffset, 0);
                                String text = notification2.getString(messageModelOffset, 6);
                                String offlineThreadingId = notification2.getString(messageModelOffset, 7);
                                boolean hasContent = attachments.hasMedia();
                                String extraText = notification2.getString(messageModelOffset, 8);
                                notification2.getBoolean(messageModelOffset, 1);
                                notification2.readInt(messageModelOffset, 3);
                                notification2.getInt(messageModelOffset, 4);
                                ReadableList tags = notification2.getList(messageModelOffset, 16);
                                // Tag list field 16 marks one-way messages; an absent list counts
                                // as not one-way.
                                boolean isOneWay = tags == null ? false : tags.contains("one_way_message");
                                ThreadTranslation messageInfo = new ThreadTranslation(threadKey, senderId, sender, messageId, typeName, text, offlineThreadingId, hasContent, extraText, replyInfo, isOneWay);
                                translation.message = messageInfo;
                                // The snippet is built only after the message info is complete,
                                // from its message id, text and sender id.
                                translation.snippet = MessageSnippets.build(provider, messageInfo.messageId, messageInfo.text, messageInfo.senderId);
                                MessageOfflineIds.apply(translation, notification2.getString(messageModelOffset, 7));
                                // The writes run in this order inside the lock: the message row,
                                // then reactions keyed by the same message id (string field 5),
                                // then the thread details with an empty extra list.
                                MessageWriter.write(provider, deltaTransactionContext, translation);
                                ReactionStore.save(contextSession, ReactionParser.parse(FlatBufferVector.vector(notification2, messageModelOffset, 18, 158), notification2.getString(messageModelOffset, 5)));
                                MainTranslator.syncThreadDetails(deltaTransactionContext, threadKey, Collections.emptyList());
                            }
                            deltaTransactionContext.close();
                            // Reports code 3 once the lock is released and the context is closed;
                            // the other cases in this switch report 1 after an initial sync and 4
                            // after thread fetches.
                            FetchTracker.report(3);
                            break;
                        }

                        case "facebook_notification": {
                            DeltaCursorEntry indirect7 = BufferDecoder.decode(131, graphResponseData.data);
                            int i2 = indirect7.notification.readInt(indirect7.position, 0);
                            // Stores the count from int field 0 under "count" in its own
                            // preferences file, replacing any earlier value.
                            ContentValuesBuilder openReplace = SharedPrefsProvider.get("facebook_notification").edit();
                            openReplace.putInt("count", i2);
                            openReplace.commit();
                            break;
                        }

                        case "pending":
                        case "other": {
                            // 处理 pending 和 other 文件夹的线程列表：先清空这些线程的消息，再写入新数据，最后移除响应中已不存在的线程
                            String folderKey = graphResponseData.queryKey;
                            if (!TextUtils.equals(folderKey, "pending") && !TextUtils.equals(folderKey, "other")) {
                                throw new IllegalStateException(StringUtil.concat("Invalid request key: ", folderKey));
                            }
                            Initializer.get();
                            DatabaseProvider databaseHolder = DatabaseProvider.instance;
                            int i3 = FolderTypeParser.parseFolderType(folderKey);
                            OmnistoreQueueList beforeList = new OmnistoreQueueList();
                            // Snapshot of the thread keys stored in this folder, taken before the
                            // new data is translated. It drives both the message wipe and the
                            // removal pass, and the cursor is closed once it has been read.
                            Cursor cursor = new QueryExecutor(databaseHolder).query(new ThreadFolderQuery(i3));
                            ThreadKeyCursor threadKeyCursor = new ThreadKeyCursor(cursor);
                            while (threadKeyCursor.moveToNext()) {
                                beforeList.add(new ThreadKey(threadKeyCursor.getThreadKeyString()));
                            }
                            threadKeyCursor.close();

                            int t = beforeList.size();
                            for (int i = 0; i < t; i++) {
                                // Entry i is read from slot i << 1 of the list's backing array;
                                // for example, i = 3 reads slot 6.
                                ThreadKey threadKey3 = (ThreadKey) beforeList.storage.entries[i << 1];
                                // These deletes go straight to the writable database, not through
                                // graphResponseData.session, and run for every thread of the
                                // earlier snapshot.
                                databaseHolder.writableDatabase().execSQL("DELETE FROM messages WHERE thread_key = ?", new String[]{threadKey3.key});
                            }
                            OmnistoreQueueList afterList = new OmnistoreQueueList();
                            // afterList is handed to the translator to fill; the removal pass
                            // below treats its contents as the threads present in this response.
                            MainTranslator.translateInitialSnapshot(graphResponseData.session, graphResponseData.data, afterList);
                            if (!TextUtils.equals(folderKey, "pending") && !TextUtils.equals(folderKey, "other")) {
                                throw new IllegalStateException(StringUtil.concat("Invalid request key: ", folderKey));
                            }
                            Initializer.get();
                            int folderType = FolderTypeParser.parseFolderType(folderKey);
                            // A thread is removed only if it was in the folder before, is missing
                            // from afterList and is still in the same folder. A thread that the
                            // snapshot moved to another folder is therefore kept. EXISTS yields 0
                            // or 1, so a result above 0 means the row is still there.
                            for (ThreadKey next2 : (Iterable<ThreadKey>) beforeList) {
                                if (!afterList.contains(next2)) {
                                    SQLiteStatement query = databaseHolder.writableDatabase().compileStatement("SELECT EXISTS( SELECT _id FROM threads WHERE thread_key = ?  AND folder = ?)");
                                    query.bindString(1, next2.key);
                                    query.bindLong(2, folderType);
                                    if (query.simpleQueryForLong() > 0L) {
                                        ThreadUpdater.removeThread(databaseHolder, next2);
                                    }
                                }
                            }
                            break;
                        }

                        case "sticker_category_by_id": {
                            // Needs a root table, string field 3 and table field 5; if any is
                            // missing, the throw after the ifs fires with the response id. The
                            // category id comes from int field 1, and string 0 of the field-5
                            // table fills column 4.
                            ByteBuffer byteBuffer5 = graphResponseData.data;
                            if (byteBuffer5 != null) {
                                DeltaCursorEntry indirect14 = BufferDecoder.decode(188, byteBuffer5);
                                DeltaNotification deltaNotification12 = indirect14.notification;
                                int i11 = indirect14.position;
                                if (i11 != 0 && deltaNotification12.getString(i11, 3) != null && deltaNotification12.getInt(i11, 5) != 0) {
                                    int i13 = deltaNotification12.getInt(i11, 5);
                                    Statement statement = (StickerCategoryStatement) graphResponseData.session.prepare(new StickerCategoryInsertQuery()).build();
                                    Integer categoryId = deltaNotification12.readInt(i11, 1);
                                    RowBinder binder = statement.binder;
                                    binder.bindInteger(1, categoryId);
                                    binder.bindString(0, deltaNotification12.getString(i11, 3));
                                    binder.bindString(2, deltaNotification12.getString(i11, 4));
                                    binder.bindString(3, deltaNotification12.getString(i11, 2));
                                    binder.bindString(4, deltaNotification12.getString(i13, 0));
                                    statement.execute();
                                    break;
                                }
                            }
                            throw new OmnistoreProcessingException(StringFormatUtil.formatStrLocaleSafe("Failed to fetch sticker category:stickerTagId=[%s]", new Object[]{graphResponseData.id}));
                        }

                        case "entity_search": {
                            // The response id is the search term. It clears
                            // SharedState.sharedString when they are equal, is bound into every
                            // row (column 14 of the update, column 0 of the insert), and is
                            // compared with fragment search terms at the end.
                            String storedProcedureKey3 = graphResponseData.id;
                            if (TextUtils.equals(SharedState.sharedString, storedProcedureKey3)) {
                                SharedState.sharedString = null;
                            }
                            DeltaCursorEntry indirect9 = BufferDecoder.decode(116, graphResponseData.data);
                            DeltaNotification deltaNotification7 = indirect9.notification;
                            int i7 = indirect9.position;
                            DatabaseSession session6 = graphResponseData.session;
                            Logger.verbose("EntitySearchTranslator", "Translating contact search");
                            // The results are the vector under root field 0; each entry becomes
                            // either a contact row or a group row.
                            EntryIterator results = FlatBufferVector.vector(deltaNotification7, deltaNotification7.getInt(i7, 0), 0, 118).entries();
                            // Counts written results, contacts and groups alike. A group entry
                            // without table field 14 is skipped by continue before the increment,
                            // so it is not counted.
                            int i8 = 0;
                            while (results.hasNext()) {
                                DeltaCursorEntry indirect10 = results.nextEntry();
                                DeltaNotification deltaNotification8 = indirect10.notification;
                                int i9 = indirect10.position;
                                int i10 = deltaNotification8.getInt(i9, 14);
                                String string2 = deltaNotification8.getString(i9, 7);
                                // 数字 ID 表示联系人，否则按群组处理
                                boolean isContact = false;
                                // A null id skips the parse and takes the group path without
                                // logging. A non-numeric id such as "abc" logs an error and also
                                // takes the group path, while "12345" makes the entry a contact.
                                if (string2 != null) {
                                    try {
                                        Long.parseLong(string2);
                                        isContact = true;
                                    } catch (NumberFormatException e) {
                                        Logger.error("EntitySearchTranslator", e, "Unexpected String: %s", string2);
                                    }
                                }
                                // Contact rows are updated first, and the insert runs only when
                                // the update changed zero rows. The two statements put the same
                                // values at different indexes (the friend flag is 9 in the update
                                // and 11 in the insert), so edit both binding lists together.
                                if (isContact) {
                                    int i5 = deltaNotification8.getInt(i9, 13);
                                    String name = deltaNotification8.getString(i9, 8);
                                    if (name == null) {
                                        // A missing name falls back to a string resource from the
                                        // app's resources.
                                        name = AppContext.get().getResources().getString(2131820794);
                                    }
                                    Statement searchStatement = (SearchResultUpdate) session6.prepareUpdate(new SearchResultUpdater()).build();
                                    String pictureUrl = i5 != 0 ? deltaNotification8.getString(i5, 0) : null;
                                    RowBinder binder = searchStatement.binder;
                                    binder.bindString(0, pictureUrl);
                                    binder.bindString(1, name);
                                    Integer contactType = 1;
                                    binder.bindInteger(2, contactType);
                                    binder.bindBoolean(3, deltaNotification8.getBoolean(i9, 4));
                                    binder.bindBoolean(4, deltaNotification8.getBoolean(i9, 3));
                                    Boolean bool = deltaNotification8.getBoolean(i9, 1);
                                    binder.bindBoolean(5, Boolean.TRUE.equals(bool));
                                    // Friend status is true only for the exact string ARE_FRIENDS;
                                    // null or any other value binds false.
                                    binder.bindBoolean(9, "ARE_FRIENDS".equals(deltaNotification8.getString(i9, 10)));
                                    Boolean falseValue = false;
                                    binder.bindBoolean(6, falseValue);
                                    binder.bindBoolean(7, falseValue);
                                    Boolean trueValue = true;
                                    binder.bindBoolean(8, trueValue);
                                    binder.bindBoolean(11, deltaNotification8.getBoolean(i9, 2));
                                    binder.bindBoolean(12, deltaNotification8.getBoolean(i9, 5));
                                    binder.bindString(13, deltaNotification8.getString(i9, 7));
                                    binder.bindString(14, storedProcedureKey3);
                                    if (searchStatement.execute() == 0L) {
                                        Statement resultQuery = (SearchResultCursor) session6.prepare(new SearchResultsTable()).build();
                                        String contactId = deltaNotification8.getString(i9, 7);
                                        RowBinder resultBinder = resultQuery.binder;
                                        resultBinder.bindString(1, contactId);
                                        resultBinder.bindString(0, storedProcedureKey3);
                                        resultBinder.bindString(2, i5 != 0 ? deltaNotification8.getString(i5, 0) : null);
                                        resultBinder.bindString(3, name);
                                        resultBinder.bindInteger(4, contactType);
                                        resultBinder.bindBoolean(5, deltaNotification8.getBoolean(i9, 4));
                                        resultBinder.bindBoolean(6, deltaNotification8.getBoolean(i9, 3));
                                        Boolean bool2 = deltaNotification8.getBoolean(i9, 1);
                                        resultBinder.bindBoolean(7, Boolean.TRUE.equals(bool2));
                                        resultBinder.bindBoolean(11, "ARE_FRIENDS".equals(deltaNotification8.getString(i9, 10)));
                                        resultBinder.bindBoolean(8, falseValue);
                                        resultBinder.bindBoolean(9, falseValue);
                                        resultBinder.bindBoolean(10, trueValue);
                                        resultBinder.bindBoolean(15, deltaNotification8.getBoolean(i9, 2));
                                        resultBinder.bindBoolean(14, deltaNotification8.getBoolean(i9, 5));
                                        resultBinder.bindBoolean(12, falseValue);
                                        resultQuery.execute();
                                    }
                                } else {
                                    // A group needs table field 14 for its id; entries without it
                                    // are skipped and not counted in i8.
                                    if (i10 == 0) {
                                        continue;
                                    }
                                    // The group key uses the GROUP: prefix and string 0 of the
                                    // field-14 table, and is then mapped through ThreadKeyMapper.
                                    // mapped.threadId is what the search rows store.
                                    ThreadKey groupKey = ThreadKey.create("GROUP:", deltaNotification8.getString(deltaNotification8.getInt(i9, 14), 0));
                                    ThreadKey mapped = ThreadKeyMapper.toThreadKey(new ServerThreadKey(groupKey));
                                    int i1 = deltaNotification8.getInt(i9, 11);
                                    boolean z4 = false;
                                    Boolean falseValue = false;
                                    String string3;
                                    // The picture URL is string 0 of table field 11. Its presence
                                    // also sets z4, which later marks the group as having its own
                                    // picture and stops the member-picture lookup.
                                    if (i1 != 0 && deltaNotification8.getString(i1, 0) != null) {
                                        string3 = deltaNotification8.getString(i1, 0);
                                    } else {
                                        string3 = null;
                                    }
                                    ArrayList arrayList4 = new ArrayList<>();
                                    // Member names come from the participant vector at field 12,
                                    // one name per entry (string 2 of each participant's field-0
                                    // table); memberCount counts them.
                                    int i17 = deltaNotification8.getInt(i9, 12);
                                    int memberCount = 0;
                                    if (i17 != 0) {
                                        EntryIterator members = FlatBufferVector.vector(deltaNotification8, i17, 0, 121).entries();
                                        while (members.hasNext()) {
                                            DeltaCursorEntry indirect13 = members.nextEntry();
                                            DeltaNotification deltaNotification11 = indirect13.notification;
                                            arrayList4.add(deltaNotification11.getString(deltaNotification11.getInt(indirect13.position, 0), 2));
                                            memberCount++;
                                        }
                                    }
                                    String string10 = deltaNotification8.getString(i9, 9);
                                    // A non-empty field-9 string becomes the display name and sets
                                    // subIsMatch. Otherwise the name is the joined member list:
                                    // members Ann and Bo give "Ann, Bo", and no members give "".
                                    boolean isSearchString = !TextUtils.isEmpty(string10);
                                    if (string3 != null) {
                                        z4 = true;
                                    }
                                    String threadName = TextUtils.join(", ", arrayList4);
                                    if (!isSearchString) {
                                        string10 = threadName;
                                    }
                                    Statement searchStatement = (SearchResultUpdate) session6.prepareUpdate(new SearchResultUpdater()).build();
                                    RowBinder binder = searchStatement.binder;
                                    binder.bindString(0, string3);
                                    binder.bindString(1, string10);
                                    Integer groupType = 2;
                                    binder.bindInteger(2, groupType);
                                    binder.bindBoolean(3, falseValue);
                                    binder.bindBoolean(4, falseValue);
                                    Boolean trueValue = true;
                                    binder.bindBoolean(5, trueValue);
                                    binder.bindBoolean(9, falseValue);
                                    Boolean subIsMatch = isSearchString;
                                    binder.bindBoolean(6, subIsMatch);
                                    Boolean nameIsMatch = z4;
                                    binder.bindBoolean(7, nameIsMatch);
                                    boolean useSingleImage;
                                    // useSingleImage is false only for a mapped group key that has
                                    // no picture and at least two members. For example, a group of
                                    // 3 without a picture binds false and one of 1 binds true; any
                                    // non-group key, or any group with a picture, binds true.
                                    if (mapped.isGroup() && !z4) {
                                        useSingleImage = memberCount < 2;
                                    } else {
                                        useSingleImage = true;
                                    }
                                    Boolean singleImage = useSingleImage;
                                    binder.bindBoolean(8, singleImage);
                                    binder.bindString(10, threadName);
                                    binder.bindBoolean(11, falseValue);
                                    binder.bindBoolean(12, falseValue);
                                    String threadId = mapped.threadId;
                                    binder.bindString(13, threadId);
                                    binder.bindString(14, storedProcedureKey3);
                                    // The same update-then-insert pattern as for contacts, with
                                    // group-specific index differences that must be kept in step
                                    // between the two statements.
                                    if (searchStatement.execute() == 0L) {
                                        Statement resultQuery = (SearchResultCursor) session6.prepare(new SearchResultsTable()).build();
                                        RowBinder resultBinder = resultQuery.binder;
                                        resultBinder.bindString(1, threadId);
                                        resultBinder.bindString(0, storedProcedureKey3);
                                        resultBinder.bindString(2, string3);
                                        resultBinder.bindString(3, string10);
                                        resultBinder.bindInteger(4, groupType);
                                        resultBinder.bindBoolean(5, falseValue);
                                        resultBinder.bindBoolean(6, falseValue);
                                        resultBinder.bindBoolean(7, trueValue);
                                        resultBinder.bindBoolean(11, falseValue);
                                        resultBinder.bindBoolean(8, subIsMatch);
                                        resultBinder.bindBoolean(9, nameIsMatch);
                                        resultBinder.bindBoolean(10, singleImage);
                                        resultBinder.bindString(13, threadName);
                                        resultBinder.bindBoolean(12, falseValue);
                                        resultBinder.bindBoolean(15, falseValue);
                                        resultBinder.bindBoolean(14, falseValue);
                                        resultQuery.execute();
                                    }

                                    // 无名称的群组：取前两位成员的头像
                                    if (string3 == null && deltaNotification8.getInt(i9, 12) != 0) {
                                        // Collects up to two participant pictures, skipping
                                        // participants with no field-0 table, no field-3 table or
                                        // no URL. count ends at 0, 1 or 2, and only the first
                                        // count slots of both arrays are filled.
                                        String[] strArr = new String[2];
                                        String[] strArr2 = new String[2];
                                        EntryIterator participants = FlatBufferVector.vector(deltaNotification8, deltaNotification8.getInt(i9, 12), 0, 121).entries();
                                        int count = 0;
                                        while (participants.hasNext() && count < 2) {
                                            DeltaCursorEntry indirect11 = participants.nextEntry();
                                            DeltaNotification deltaNotification9 = indirect11.notification;
                                            int i15 = deltaNotification9.getInt(indirect11.position, 0);
                                            if (i15 != 0) {
                                                int i16 = deltaNotification9.getInt(i15, 3);
                                                if (i16 != 0 && deltaNotification9.getString(i16, 0) != null) {
                                                    strArr[count] = deltaNotification9.getString(i16, 0);
                                                    strArr2[count] = deltaNotification9.getString(i15, 1);
                                                    count++;
                                                }
                                            }
                                        }
                                        // The updater receives the actual count together with both
                                        // arrays; slots beyond count stay null.
                                        ThreadPictureUpdater.update(mapped, count, strArr, strArr2, DefaultPicture.SEARCH, PictureSize.SMALL, false);
                                    }
                                }
                                i8++;
                            }
                            Logger.debug("EntitySearchTranslator", "Inserted / updated %d contacts/threads (entity search).", Integer.valueOf(i8));
                            ArrayList fragments;
                            // Observers are copied under the SharedState class lock and notified
                            // outside it, so changes to the observer list during the notify loop
                            // do not affect that loop.
                            synchronized (SharedState.class) {
                                List<SearchFragmentHolder> holders = SharedState.observers;
                                fragments = new ArrayList<>(holders);
                            }
                            for (SearchFragmentHolder holder : (ArrayList<SearchFragmentHolder>) fragments) {
                                SearchFragment fragment = holder.fragment;
                                // Only fragments whose current search term equals this response's
                                // key are updated. The loaded count and time are recorded, loading
                                // is cleared, and the empty-state runnable is posted to the main
                                // handler rather than run on this thread.
                                if (storedProcedureKey3.equals(fragment.searchTerm)) {
                                    fragment.serverResultsLogger.markLoaded(i8, System.currentTimeMillis());
                                    fragment.loading = false;
                                    MainHandler2.handler.post(fragment.emptyStateRunnable);
                                }
                            }
                            break;
                        }

                        case "sticker_categories": {
                            ByteBuffer byteBuffer3 = graphResponseData.data;
                            // Unlike the single-category case, a missing buffer or root here only
                            // logs at info level, and the response still counts as handled.
                            if (byteBuffer3 != null) {
                                DeltaCursorEntry indirect12 = BufferDecoder.decode(183, byteBuffer3);
                                DeltaNotification deltaNotification10 = indirect12.notification;
                                int i14 = indirect12.position;
                                if (i14 != 0) {
                                    Initializer.get();
                                    // All stored categories are deleted once the root is present,
                                    // and then the list from this response is inserted. The vector
                                    // is found by following root field 0 to its table and taking
                                    // field 0 there.
                                    DatabaseProvider.instance.writableDatabase().delete("sticker_categories", null, null);
                                    FlatBufferVector categories = FlatBufferVector.vector(deltaNotification10, deltaNotification10.getInt(deltaNotification10.getInt(i14, 0), 0), 0, 186);
                                    int size = categories.size();
                                    for (int i = 0; i < size; i++) {
                                        DeltaCursorEntry indirect15 = categories.entryAt(i);
                                        DeltaNotification deltaNotification13 = indirect15.notification;
                                        int i18 = indirect15.position;
                                        int i19 = deltaNotification13.getInt(i18, 4);
                                        // A new statement is prepared for each category. The id is
                                        // read from int field 0 here, whereas the single-category
                                        // case reads it from field 1.
                                        Statement statement = (StickerCategoryStatement) graphResponseData.session.prepare(new StickerCategoryInsertQuery()).build();
                                        Integer categoryId = deltaNotification13.readInt(i18, 0);
                                        RowBinder binder = statement.binder;
                                        binder.bindInteger(1, categoryId);
                                        binder.bindString(0, deltaNotification13.getString(i18, 2));
                                        binder.bindString(2, deltaNotification13.getString(i18, 3));
                                        binder.bindString(3, deltaNotification13.getString(i18, 1));
                                        binder.bindString(4, deltaNotification13.getString(i19, 0));
                                        statement.execute();
                                    }
                                    break;
                                }
                            }
                            Logger.info("StickerCategoriesFetcher", "Failed to fetch sticker categories");
                            break;
                        }

                        case "sticker_search":
                            // The whole handler runs under the StickerSearchState class lock, so
                            // the table rewrite, clearing isFetching and setting the state all
                            // happen under one lock.
                            synchronized (StickerSearchState.class) {
                                ByteBuffer byteBuffer7 = graphResponseData.data;
                                DeltaNotification deltaNotification6;
                                int i6;
                                if (byteBuffer7 != null) {
                                    DeltaCursorEntry indirect16 = BufferDecoder.decode(190, byteBuffer7);
                                    deltaNotification6 = indirect16.notification;
                                    i6 = indirect16.position;
                                } else {
                                    deltaNotification6 = null;
                                    i6 = 0;
                                }

                                // A missing result only logs a warning; isFetching and the state
                                // keep their values in that case.
                                if (i6 == 0) {
                                    Logger.warn("StickerSearchFetcher", "Failed to fetch sticker search results:query=[%s]", graphResponseData.id);
                                } else {
                                    Initializer.get();
                                    DatabaseProvider databaseHolder3 = DatabaseProvider.instance;
                                    // Every tag row is deleted first. Then each sticker in the
                                    // result gets a sticker row and one tag row pairing the
                                    // response id with the sticker id.
                                    databaseHolder3.writableDatabase().delete("sticker_tags", null, null);
                                    FlatBufferVector stickers = FlatBufferVector.vector(deltaNotification6, deltaNotification6.getInt(i6, 0), 0, 193);
                                    int size = stickers.size();
                                    for (int i = 0; i < size; i++) {
                                        DeltaCursorEntry indirect17 = stickers.entryAt(i);
                                        DeltaNotification deltaNotification14 = indirect17.notification;
                                        int i19 = indirect17.position;
                                        int i20 = deltaNotification14.getInt(i19, 1);
                                        int i21 = deltaNotification14.getInt(i19, 1);
                                        int i22 = deltaNotification14.getInt(i19, 1);
                                        int i23 = deltaNotification14.getInt(i19, 2);
                                        // Sticker rows here bind columns 0 and 2 to 5 but not
                                        // column 1; only the pack case below binds it.
                                        Statement statement = (StickerStatement) graphResponseData.session.prepare(new StickerInsertQuery()).build();
                                        String stickerId = deltaNotification14.getString(i19, 0);
                                        RowBinder binder = statement.binder;
                                        binder.bindString(0, stickerId);
                                        binder.bindString(2, deltaNotification14.getString(i20, 2));
                                        binder.bindInteger(3, deltaNotification14.readInt(i21, 1));
                                        binder.bindInteger(4, deltaNotification14.readInt(i22, 0));
                                        binder.bindString(5, deltaNotification14.getString(i23, 2));
                                        statement.execute();
                                        Initializer.get();
                                        String tag = graphResponseData.id;
                                        String taggedStickerId = deltaNotification14.getString(i19, 0);
                                        // The tag insert goes through the raw writable database
                                        // and is compiled again for each sticker, while the
                                        // sticker row goes through the response session.
                                        SQLiteStatement insertToStickersTagsTable2 = databaseHolder3.writableDatabase().compileStatement("INSERT INTO sticker_tags (tag, sticker_id) VALUES (?, ?)");
                                        insertToStickersTagsTable2.bindString(1, tag);
                                        insertToStickersTagsTable2.bindString(2, taggedStickerId);
                                        insertToStickersTagsTable2.executeInsert();
                                    }
                                    StickerSearchState.isFetching = false;
                                    StickerSearchState.state.set(SyncSignal.value);
                                }
                            }
                            break;

                        case "sticker_pack": {
                            ByteBuffer byteBuffer8 = graphResponseData.data;
                            // The pack list is field 0 of the table at root field 0, and each
                            // pack's field 0 holds its sticker vector. Each sticker needs an id
                            // string and tables at fields 1 and 2; otherwise the whole response
                            // throws, even if earlier stickers were already written.
                            if (byteBuffer8 != null) {
                                DeltaCursorEntry indirect18 = BufferDecoder.decode(173, byteBuffer8);
                                DeltaNotification deltaNotification15 = indirect18.notification;
                                int i17 = indirect18.position;
                                if (i17 != 0 && deltaNotification15.getInt(i17, 0) != 0
                                        && deltaNotification15.getInt(deltaNotification15.getInt(i17, 0), 0) != 0
                                        && FlatBufferVector.vector(deltaNotification15, deltaNotification15.getInt(deltaNotification15.getInt(i17, 0), 0), 0, 176) != null) {
                                    FlatBufferVector packs = FlatBufferVector.vector(deltaNotification15, deltaNotification15.getInt(deltaNotification15.getInt(i17, 0), 0), 0, 176);
                                    int size = packs.size();
                                    for (int i = 0; i < size; i++) {
                                        DeltaCursorEntry indirect19 = packs.entryAt(i);
                                        DeltaNotification deltaNotification16 = indirect19.notification;
                                        FlatBufferVector stickers = FlatBufferVector.vector(deltaNotification16, deltaNotification16.getInt(indirect19.position, 0), 0, 193);
                                        int stickerCount = stickers.size();
                                        for (int j = 0; j < stickerCount; j++) {
                                            DeltaCursorEntry indirect20 = stickers.entryAt(j);
                                            DeltaNotification deltaNotification17 = indirect20.notification;
                                            int i19 = indirect20.position;
                                            if (i19 == 0 || deltaNotification17.getString(i19, 0) == null || deltaNotification17.getInt(i19, 1) == 0 || deltaNotification17.getInt(i19, 2) == 0) {
                                                throw new OmnistoreProcessingException(StringFormatUtil.formatStrLocaleSafe("Failed to fetch sticker in sticker pack:stickerPackId=[%s]", new Object[]{graphResponseData.id}));
                                            }
                                            int i21 = deltaNotification17.getInt(i19, 1);
                                            int i22 = deltaNotification17.getInt(i19, 1);
                                            int i23 = deltaNotification17.getInt(i19, 1);
                                            int i24 = deltaNotification17.getInt(i19, 2);
                                            Statement statement = (StickerStatement) graphResponseData.session.prepare(new StickerInsertQuery()).build();
                                            String stickerId = deltaNotification17.getString(i19, 0);
                                            RowBinder binder = statement.binder;
                                            binder.bindString(0, stickerId);
                                            // Only this case binds column 1, with the response id
                                            // as the pack id.
                                            binder.bindString(1, graphResponseData.id);
                                            binder.bindString(2, deltaNotification17.getString(i21, 2));
                                            binder.bindInteger(3, deltaNotification17.readInt(i22, 1));
                                            binder.bindInteger(4, deltaNotification17.readInt(i23, 0));
                                            binder.bindString(5, deltaNotification17.getString(i24, 2));
                                            statement.execute();
                                        }
                                    }
                                    break;
                                }
                            }
                            throw new OmnistoreProcessingException(StringFormatUtil.formatStrLocaleSafe("Failed to fetch sticker pack:stickerPackId=[%s]", new Object[]{graphResponseData.id}));
                        }

                        case "sticker_by_id": {
                            ByteBuffer byteBuffer9 = graphResponseData.data;
                            // Needs the id at string field 1 and tables at fields 2 and 3. The URL
                            // and the two integers come from the field-2 table and the column-5
                            // string from the field-3 table; any missing piece throws with the
                            // response id.
                            if (byteBuffer9 != null) {
                                DeltaCursorEntry indirect21 = BufferDecoder.decode(178, byteBuffer9);
                                DeltaNotification deltaNotification18 = indirect21.notification;
                                int i18 = indirect21.position;
                                if (i18 != 0 && deltaNotification18.getString(i18, 1) != null && deltaNotification18.getInt(i18, 2) != 0 && deltaNotification18.getInt(i18, 3) != 0) {
                                    int i19 = deltaNotification18.getInt(i18, 2);
                                    int i20 = deltaNotification18.getInt(i18, 2);
                                    int i21 = deltaNotification18.getInt(i18, 2);
                                    int i22 = deltaNotification18.getInt(i18, 3);
                                    Statement statement = (StickerStatement) graphResponseData.session.prepare(new StickerInsertQuery()).build();
                                    String stickerId = deltaNotification18.getString(i18, 1);
                                    RowBinder binder = statement.binder;
                                    binder.bindString(0, stickerId);
                                    binder.bindString(2, deltaNotification18.getString(i19, 2));
                                    binder.bindInteger(3, deltaNotification18.readInt(i20, 1));
                                    binder.bindInteger(4, deltaNotification18.readInt(i21, 0));
                                    binder.bindString(5, deltaNotification18.getString(i22, 2));
                                    statement.execute();
                                    break;
                                }
                            }
                            throw new OmnistoreProcessingException(StringFormatUtil.formatStrLocaleSafe("Failed to fetch sticker:stickerId=[%s]", new Object[]{graphResponseData.id}));
                        }

                        case "sticker_keyboard_preview": {
                            ByteBuffer byteBuffer10 = graphResponseData.data;
                            if (byteBuffer10 != null) {
                                DeltaCursorEntry indirect22 = BufferDecoder.decode(179, byteBuffer10);
                                DeltaNotification deltaNotification19 = indirect22.notification;
                                int i20 = indirect22.position;
                                if (i20 != 0 && deltaNotification19.getInt(i20, 0) != 0
                                        && deltaNotification19.getInt(deltaNotification19.getInt(i20, 0), 0) != 0
                                        && FlatBufferVector.vector(deltaNotification19, deltaNotification19.getInt(deltaNotification19.getInt(i20, 0), 0), 0, 182) != null) {
                                    FlatBufferVector previews = FlatBufferVector.vector(deltaNotification19, deltaNotification19.getInt(deltaNotification19.getInt(i20, 0), 0), 0, 182);
                                    int size = previews.size();
                                    for (int i = 0; i < size; i++) {
                                        DeltaCursorEntry indirect23 = previews.entryAt(i);
                                        DeltaNotification deltaNotification20 = indirect23.notification;
                                        int i19 = indirect23.position;
                                        int i23 = deltaNotification20.getInt(i19, 3);
                                        Statement statement = (StickerPreviewStatement) graphResponseData.session.prepare(new StickerPreviewQuery()).build();
                                        // Each preview row is keyed by the response id as the pack
                                        // id, followed by strings 2, 0 and 1 of the entry and
                                        // string 2 of its field-3 table. A missing chain throws
                                        // after the ifs.
                                        String stickerPackId = graphResponseData.id;
                                        RowBinder binder = statement.binder;
                                        binder.bindString(0, stickerPackId);
                                        binder.bindString(1, deltaNotification20.getString(i19, 2));
                                        binder.bindString(2, deltaNotification20.getString(i19, 0));
                                        binder.bindString(3, deltaNotification20.getString(i19, 1));
                                        binder.bindString(4, deltaNotification20.getString(i23, 2));
                                        statement.execute();
                                    }
                                    break;
                                }
                            }
                            throw new OmnistoreProcessingException(StringFormatUtil.formatStrLocaleSafe("Failed to fetch sticker pack half preview:stickerPackId=[%s]", new Object[]{graphResponseData.id}));
                        }

                        case "initial_sync": {
                            // Clears local messaging state, restores the profile row, drops cached
                            // views and the old inbox queue. Then, if a current user exists, it
                            // translates the snapshot and subscribes to the inbox queue from the
                            // returned sequence id.
                            AnrDetectionSetup.init();
                            // The user id is read before anything is cleared and is used for the
                            // unsubscribe below.
                            String userId = CurrentUserSession.get().getUserId();
                            Logger.debug("MessagingSyncProtocol", "Starting clearLocalSyncData for userId=[%s]", userId);
                            Initializer.get();
                            DatabaseProvider databaseHolder = DatabaseProvider.instance;
                            SQLiteDatabase writableDatabase = databaseHolder.writableDatabase();
                            Initializer.get();
                            // The deletes use the writable database directly while this separate
                            // session is open. setTransactionSuccessful is reached only after
                            // every step has succeeded, and close() in finally runs either way.
                            DatabaseSession instance = DatabaseSessionFactory.begin(new DatabaseSessionFactory(databaseHolder));
                            try {
                                CurrentUser currentUser = Initializer.get().getCurrentUser();
                                writableDatabase.delete("threads", null, null);
                                writableDatabase.delete("thread_prefs", null, null);
                                writableDatabase.delete("thread_participant", null, null);
                                writableDatabase.delete("messages", null, null);
                                writableDatabase.delete("contact", null, null);
                                writableDatabase.delete("contact_query_state", null, null);
                                writableDatabase.delete("pending_deltas", null, null);
                                PresenceCache.clear(true);
                                writableDatabase.delete("photo_download", null, null);
                                writableDatabase.delete("search_results", null, null);
                                // writeProfileDetails runs after all the deletes, so none of them
                                // removes its row; with no stored user, no profile row is written.
                                if (currentUser != null) {
                                    writeProfileDetails(instance, currentUser);
                                }
                                ThreadExistenceChecker.reset(instance, 0L);
                                // The message_requests preferences are cleared and marked clearAll
                                // before apply().
                                ContentValuesBuilder openReplace = SharedPrefsProvider.get("message_requests").edit();
                                ContentValuesBuilder.clear(openReplace);
                                openReplace.clearAll = true;
                                openReplace.apply();
                                instance.setTransactionSuccessful();
                            } finally {
                                instance.close();
                            }
                            // Cache entries for message lists, threads, contacts and messages are
                            // invalidated by key class only after the session has been closed.
                            ClassRegistry cacheInvalidator = ClassRegistry.instance;
                            cacheInvalidator.invalidate(MessageListCacheKey.class);
                            cacheInvalidator.invalidate(ThreadCacheKey.class);
                            cacheInvalidator.invalidate(ContactCacheKey.class);
                            cacheInvalidator.invalidate(MessageCacheKey.class);
                            // The old inbox queue for this user is unsubscribed. An empty user id
                            // skips this step, and an IO failure is rethrown as RuntimeException,
                            // ending the case after the local data has already been cleared.
                            if (!TextUtils.isEmpty(userId)) {
                                CollectionName.Builder createCollectionNameBuilder = OmnistoreClient.instance().queue.createCollectionNameBuilder("messenger_inbox");
                                createCollectionNameBuilder.addSegment(userId);
                                CollectionName build = createCollectionNameBuilder.build();
                                OmnistoreQueueHolder omnistoreQueueHolder = OmnistoreClient.instance();
                                try {
                                    omnistoreQueueHolder.queue.unsubscribeQueue(build.getQueueIdentifier());
                                } catch (OmnistoreIOException e) {
                                    throw new RuntimeException(e);
                                }
                            }

                            // Without a stored profile, the snapshot is not translated. The
                            // forced-fetch entry is dropped, the reporter is reset and an error is
                            // reported, and the case still counts as handled while the local data
                            // stays cleared.
                            if (Initializer.get().getCurrentUser() == null) {
                                Logger.info("InitialFetcher", "ProfileDetailsGraphQL response should be received before InitialSyncGraphQL.");
                                String forcedFetchId = ForcedFetchReporter.getId();
                                if (forcedFetchId != null) {
                                    ForcedFetchTracker.pending.remove(forcedFetchId);
                                }
                                ForcedFetchReporter.isActive = false;
                                ForcedFetchReporter.state.set(SyncSignal.value);
                                ForcedFetchReporter.report("error_initial_fetch");
                                break;
                            }
                            DatabaseSession databaseSession = graphResponseData.session;
                            // The returned string must parse as a long. It becomes the start
                            // position for the subscription, and a null or non-numeric value
                            // throws NumberFormatException before any subscribe call.
                            String sequenceId = MainTranslator.translateInitialSnapshot(databaseSession, graphResponseData.data, null);
                            String userId5 = CurrentUserSession.get().getUserId();
                            long parseLong = Long.parseLong(sequenceId);
                            // The user id is read again after translation; if it is empty here,
                            // the case only logs and skips subscribing.
                            if (TextUtils.isEmpty(userId5)) {
                                Logger.info("MessagingCollection", "setupNewMessagingCollection is called with userId=null");
                            } else {
                                CollectionName.Builder createCollectionNameBuilder2 = OmnistoreClient.instance().queue.createCollectionNameBuilder("messenger_inbox");
                                createCollectionNameBuilder2.addSegment(userId5);
                                CollectionName build2 = createCollectionNameBuilder2.build();
                                OmnistoreQueueHolder omnistoreQueueHolder2 = OmnistoreClient.instance();
                                // Parameters are built into a QueryParams tree, encoded into the
                                // subscription string, and the tree is closed in finally whether
                                // encoding succeeds or not.
                                QueryParams create = QueryParamsProvider.instance.create();
                                String subscriptionQuery;
                                try {
                                    QueryParams.put(create, "entity_fbid", userId5);
                                    QueryParams.put(create, "max_deltas_able_to_process", 2000);
                                    QueryParams nested = create.nested("device_params");
                                    DisplayMetrics displayMetrics = AppContext.get().getResources().getDisplayMetrics();
                                    QueryParams.put(nested, "animated_image_format", "gif,webp");
                                    addImageSizeParams(nested.nested("image_sizes"), displayMetrics);
                                    addImageSizeParams(nested.nested("animated_image_sizes"), displayMetrics);
                                    QueryParams.put(nested.nested("thread_icon_image_sizes"), "1", String.valueOf(DensityBuckets.getIconSizeForDensity(displayMetrics.densityDpi)));
                                    QueryParams.put(nested, "mini_preview", "true");
                                    QueryParams nested2 = create.nested("queue_params");
                                    // One random 43-character id is used both as the nested key
                                    // under graphql_query_params and as the xma_query_id value
                                    // under graphql_query_hashes, which ties the two entries
                                    // together.
                                    String generate = new RandomIdGenerator().generate(43);
                                    QueryParams nested3 = nested2.nested("graphql_query_params").nested(generate);
                                    QueryParams.put(nested3, "xmaId", "<ID>");
                                    QueryParams.put(nested3, "xma_image_size", ProfileSize.LARGE);
                                    QueryParams.put(nested2.nested("graphql_query_hashes"), "xma_query_id", generate);
                                    Set<Integer> hashSet = new HashSet<>();
                                    hashSet.add(10);
                                    // 把每个版本号写成位掩码中的一位
                                    byte[] bArr = new byte[((Collections.max(hashSet).intValue() >> 3) + 1)];
                                    for (Integer next : hashSet) {
                                        int i22 = (bArr.length - (next.intValue() >> 3)) - 1;
                                        bArr[i22] = (byte) (bArr[i22] | (1 << (next.intValue() % 8)));
                                    }
                                    // Flag 2 is Base64.NO_WRAP, so the encoded mask contains no
                                    // line breaks.
                                    String bitMask = Base64.encodeToString(bArr, 2);
                                    QueryParams.put(nested2, "client_delta_sync_bitmask", bitMask);
                                    QueryParams.put(create, "delta_batch_size", 50);
                                    QueryParams.put(create, "initial_titan_sequence_id", 0L);
                                    QueryParams.put(create, "encoding", "THRIFT");
                                    QueryParams.put(create, "sync_api_version", 10);
                                    subscriptionQuery = QueryParamsEncoder.encode(create, 1024);
                                } finally {
                                    create.close();
                                }
                                try {
                                    // Subscribes to the new collection from the parsed sequence
                                    // id; an IO failure becomes a RuntimeException, so the job
                                    // below is then never queued.
                                    omnistoreQueueHolder2.queue.subscribeQueue(build2.getQueueIdentifier(), subscriptionQuery, parseLong);
                                } catch (OmnistoreIOException e2) {
                                    throw new RuntimeException(e2);
                                }
                            }
                            FetchTracker.report(1);

                            InitialSyncJob initialSyncJob = new InitialSyncJob();

                            // 任务会在数据库会话结束时执行
                            NotificationHookHolder notificationHolder = DatabaseSession.notificationHolder(databaseSession);
                            // The job is wrapped with the session the snapshot was translated
                            // through and added to that session's task list only after subscribing
                            // succeeds.
                            DeltaTaskWrapper databaseSessionTask = new DeltaTaskWrapper(databaseSession, initialSyncJob);
                            notificationHolder.tasks.add(databaseSessionTask);
                            break;
                        }

                        case "image_attachment_metadata": {
                            ByteBuffer byteBuffer14 = graphResponseData.data;
                            // A null buffer or a null attachment id only logs a warning. A present
                            // buffer that lacks the playable (field 1) or preview (field 3) URL
                            // throws instead.
                            if (byteBuffer14 != null) {
                                String urlString = graphResponseData.id;
                                if (urlString != null) {
                                    DeltaCursorEntry indirect29 = BufferDecoder.decode(268, byteBuffer14);
                                    DeltaNotification deltaNotification25 = indirect29.notification;
                                    int i35 = indirect29.position;
                                    if (i35 == 0 || deltaNotification25.getInt(i35, 1) == 0 || deltaNotification25.getString(deltaNotification25.getInt(i35, 1), 0) == null || deltaNotification25.getInt(i35, 3) == 0 || deltaNotification25.getString(deltaNotification25.getInt(i35, 3), 0) == null) {
                                        throw new OmnistoreProcessingException(StringFormatUtil.formatStrLocaleSafe("Failed to fetch image url:attachmentFbid=[%s]", new Object[]{urlString}));
                                    }
                                    int width;
                                    int height;
                                    // Dimensions come from the field-2 table as longs cast to int;
                                    // without that table, width and height are bound as 0.
                                    if (deltaNotification25.getInt(i35, 2) != 0) {
                                        width = (int) deltaNotification25.getLong(deltaNotification25.getInt(i35, 2), 0);
                                        height = (int) deltaNotification25.getLong(deltaNotification25.getInt(i35, 2), 1);
                                    } else {
                                        width = 0;
                                        height = 0;
                                    }
                                    int i36 = deltaNotification25.getInt(i35, 1);
                                    int i37 = deltaNotification25.getInt(i35, 3);
                                    Initializer.get();
                                    DatabaseProvider databaseHolder = DatabaseProvider.instance;
                                    String playableUrl = deltaNotification25.getString(i36, 0);
                                    String previewUrl = deltaNotification25.getString(i37, 0);
                                    // Every message row with this attachment id gets both URLs,
                                    // the size, a duration of 0 and displayed_content_types 2.
                                    // Observers are then told through notifyChange.
                                    SQLiteStatement statement = databaseHolder.writableDatabase().compileStatement("UPDATE messages SET media_playable_url = ?, media_preview_url = ?, media_playable_duration_ms = ?, media_preview_width = ?, media_preview_height = ?, displayed_content_types = 2 WHERE attachment_fbid = ?");
                                    statement.bindString(1, playableUrl);
                                    statement.bindString(2, previewUrl);
                                    statement.bindLong(3, 0L);
                                    statement.bindLong(4, width);
                                    statement.bindLong(5, height);
                                    statement.bindString(6, urlString);
                                    statement.executeUpdateDelete();
                                    Initializer.get().notifier.notifyChange();
                                    break;
                                }
                            }
                            Logger.warn("ImageAttachmentDetailsFetcher", "Could not fetch image metadata with attachmentFbid=%s", graphResponseData.id);
                            break;
                        }

                        case "video_attachment_metadata": {
                            ByteBuffer byteBuffer15 = graphResponseData.data;
                            // Same update as for images, but the playable URL is a direct string
                            // at field 2, the preview URL comes from table field 4, the dimensions
                            // from table field 3, and the duration from int field 1 widened to
                            // long.
                            if (byteBuffer15 != null) {
                                String attachmentId = graphResponseData.id;
                                if (attachmentId != null) {
                                    DeltaCursorEntry indirect31 = BufferDecoder.decode(273, byteBuffer15);
                                    DeltaNotification deltaNotification27 = indirect31.notification;
                                    int i38 = indirect31.position;
                                    if (i38 == 0 || deltaNotification27.getString(i38, 2) == null || deltaNotification27.getInt(i38, 4) == 0 || deltaNotification27.getString(deltaNotification27.getInt(i38, 4), 0) == null) {
                                        throw new OmnistoreProcessingException(StringFormatUtil.formatStrLocaleSafe("Failed to fetch video url:attachmentFbid=[%s]", new Object[]{attachmentId}));
                                    }
                                    int width;
                                    int height;
                                    if (deltaNotification27.getInt(i38, 3) != 0) {
                                        width = (int) deltaNotification27.getLong(deltaNotification27.getInt(i38, 3), 0);
                                        height = (int) deltaNotification27.getLong(deltaNotification27.getInt(i38, 3), 1);
                                    } else {
                                        width = 0;
                                        height = 0;
                                    }
                                    int i5 = deltaNotification27.getInt(i38, 4);
                                    Initializer.get();
                                    DatabaseProvider databaseHolder = DatabaseProvider.instance;
                                    String playableUrl = deltaNotification27.getString(i38, 2);
                                    String previewUrl = deltaNotification27.getString(i5, 0);
                                    long durationMs = deltaNotification27.readInt(i38, 1);
                                    SQLiteStatement statement = databaseHolder.writableDatabase().compileStatement("UPDATE messages SET media_playable_url = ?, media_preview_url = ?, media_playable_duration_ms = ?, media_preview_width = ?, media_preview_height = ?, displayed_content_types = 2 WHERE attachment_fbid = ?");
                                    statement.bindString(1, playableUrl);
                                    statement.bindString(2, previewUrl);
                                    statement.bindLong(3, durationMs);
                                    statement.bindLong(4, width);
                                    statement.bindLong(5, height);
                                    statement.bindString(6, attachmentId);
                                    statement.executeUpdateDelete();
                                    Initializer.get().notifier.notifyChange();
                                    break;
                                }
                            }
                            Logger.warn("VideoAttachmentDetailsFetcher", "Could not fetch video metadata with attachmentFbid=%s", graphResponseData.id);
                            break;
                        }

                        case "audio_metadata": {
                            final ByteBuffer byteBuffer25 = graphResponseData.data;
                            // A null buffer only warns. Otherwise the first entry of vector field
                            // 1 must exist and carry a URL at string 2, or the case throws with
                            // the message id.
                            if (byteBuffer25 == null) {
                                Logger.warn("AudioAttachmentDetailsFetcher", "Could not fetch audio metadata for message with messageId=%s", graphResponseData.id);
                                break;
                            }
                            DeltaCursorEntry indirect2 = BufferDecoder.decode(263, byteBuffer25);
                            DeltaNotification deltaNotification22 = indirect2.notification;
                            int position = indirect2.position;
                            if (FlatBufferVector.vector(deltaNotification22, position, 1, 264) != null
                                    && FlatBufferVector.vector(deltaNotification22, position, 1, 264).size() >= 1) {
                                DeltaCursorEntry firstAudio = FlatBufferVector.vector(deltaNotification22, position, 1, 264).entryAt(0);
                                if (firstAudio.notification.getString(firstAudio.position, 2) != null) {
                                    DeltaCursorEntry audio = FlatBufferVector.vector(deltaNotification22, position, 1, 264).entryAt(0);
                                    DeltaNotification deltaNotification23 = audio.notification;
                                    int i36 = audio.position;
                                    Initializer.get();
                                    DatabaseProvider databaseHolder = DatabaseProvider.instance;
                                    String playableUrl = deltaNotification23.getString(i36, 2);
                                    long durationMs = deltaNotification23.readInt(i36, 1);
                                    // Rows are updated by message_id rather than attachment id,
                                    // and the preview columns and displayed_content_types are left
                                    // as they are.
                                    SQLiteStatement statement = databaseHolder.writableDatabase().compileStatement("UPDATE messages SET media_playable_url = ?, media_playable_duration_ms = ? WHERE message_id = ?");
                                    statement.bindString(1, playableUrl);
                                    statement.bindLong(2, durationMs);
                                    statement.bindString(3, graphResponseData.id);
                                    statement.executeUpdateDelete();
                                    Initializer.get().notifier.notifyChange();
                                    break;
                                }
                            }
                            throw new OmnistoreProcessingException(StringFormatUtil.formatStrLocaleSafe("Failed to fetch audio url:messageId=[%s]", new Object[]{graphResponseData.id}));
                        }

                        case "contacts_by_id": { // 通过 ID 获取缺失的联系人
                            String fetchedContacts = graphResponseData.id;
                            Logger.debug("ContactsByIdResponse", "Received fetch of missing contacts: [%s]", fetchedContacts);
                            ByteBuffer byteBufferContactsById = graphResponseData.data;
                            // The response id is the comma-separated list of requested contact
                            // ids. It is logged and compared with the translated results for the
                            // analytics event.
                            if (byteBufferContactsById != null) {
                                DeltaCursorEntry indirectContactsById = BufferDecoder.decode(100000, byteBufferContactsById);
                                DeltaNotification deltaNotificationContactsById = indirectContactsById.notification;
                                int contactsModelOffset = indirectContactsById.position;
                                if (contactsModelOffset != 0 && deltaNotificationContactsById.getInt(contactsModelOffset, 0) != 0 && FlatBufferVector.vector(deltaNotificationContactsById, deltaNotificationContactsById.getInt(contactsModelOffset, 0), 0, 115) != null) {
                                    // The vector is looked up again for the size and for each
                                    // entry. Each translate call with false yields one value per
                                    // contact, and these values are later treated as contact id
                                    // strings.
                                    int k = FlatBufferVector.vector(deltaNotificationContactsById, deltaNotificationContactsById.getInt(contactsModelOffset, 0), 0, 115).size();
                                    ArrayList givenContacts = new ArrayList<>(k);
                                    for (int m = 0; m < k; m++) {
                                        DeltaCursorEntry indirectContact = FlatBufferVector.vector(deltaNotificationContactsById, deltaNotificationContactsById.getInt(contactsModelOffset, 0), 0, 115).entryAt(m);
                                        givenContacts.add(ContactRowTranslator.translate(indirectContact.notification, indirectContact.position, false));
                                    }
                                    Logger.debug("ContactsByIdResponse", "Finished translation of fetched missing contacts: [%s]", givenContacts);
                                    DatabaseSession contactsSession = graphResponseData.session;
                                    Collection collection = Collections.unmodifiableCollection(givenContacts);
                                    Logger.debug("ContactsByIdFetchNotification", "Notify fetched contacts: [%s]", collection.size());
                                    ListenerRegistry registry = MissingContactsNotifier.registry;
                                    List listeners;
                                    // iterating is raised under the registry lock before the
                                    // listener list is read, and lowered in finally, so it returns
                                    // to its previous value even if a presence write throws.
                                    synchronized (registry) {
                                        listeners = registry.listeners;
                                        registry.iterating++;
                                    }
                                    try {
                                        // The body runs once per registered listener; with no
                                        // listener registered, no presence is written.
                                        Iterator iterator = listeners.iterator();
                                        while (iterator.hasNext()) {
                                            iterator.next();
                                            Initializer.get();
                                            DatabaseProvider provider = DatabaseProvider.instance;
                                            ArrayList presences;
                                            // Pending presence entries for the fetched ids are
                                            // removed from PresenceFetchQueue under its class
                                            // lock, so each queued entry is handed over only once.
                                            synchronized (PresenceFetchQueue.class) {
                                                presences = new ArrayList<>(collection.size());
                                                for (String contactId : (Collection<String>) collection) {
                                                    PresenceInfo presenceInfo = (PresenceInfo) PresenceFetchQueue.pending.remove(contactId);
                                                    if (presenceInfo != null) {
                                                        presences.add(presenceInfo);
                                                    }
                                                }
                                            }
                                            ArrayList notUpdated = new ArrayList<>(presences.size());
                                            if (!presences.isEmpty()) {
                                                int updated = 0;
                                                int online = 0;
                                                for (PresenceInfo presenceInfo : (ArrayList<PresenceInfo>) presences) {
                                                    String presenceUserId = presenceInfo.getUserId();
                                                    PresenceInfo stored = PresenceStore.get(provider, presenceUserId);
                                                    // Stale presences are skipped: an incoming
                                                    // last-active time of 100 against a stored 150
                                                    // writes nothing and is not counted.
                                                    if (stored != null && presenceInfo.getLastActiveTime() < stored.getLastActiveTime()) {
                                                        continue;
                                                    }
                                                    Statement statement = (PresenceStatement) contactsSession.prepareUpdate(new PresenceUpdater()).build();
                                                    boolean isOnline = presenceInfo.isOnline();
                                                    Boolean onlineValue = isOnline;
                                                    RowBinder binder = statement.binder;
                                                    binder.bindBoolean(0, onlineValue);
                                                    binder.bindLong(1, presenceInfo.getLastActiveTime());
                                                    binder.bindLong(2, presenceInfo.getUpdateTime());
                                                    binder.bindString(3, presenceUserId);
                                                    // rows is the update count. online adds rows only
                                                    // for online users, and an online user whose update
                                                    // matched no row is collected into notUpdated for
                                                    // the log line.
                                                    long rows = statement.execute();
                                                    updated = (int) (updated + rows);
                                                    online = (int) (online + (isOnline ? rows : 0L));
                                                    if (rows == 0L && isOnline) {
                                                        notUpdated.add(presenceUserId);
                                                    }
                                                }
                                                Logger.debug("PresenceDbHelper", "updatePresenceInfo updated %,d entries (%,d online)", updated, online);
                                            }
                                            int fetchedCount = collection.size();
                                            int presenceCount = presences.size();
                                            int notUpdatedCount = notUpdated.size();
                                            int fetchingSize;
                                            synchronized (PresenceFetchQueue.class) {
                                                fetchingSize = PresenceFetchQueue.pending.size();
                                            }
                                            Logger.debug("MissingContactsFetchListener", "Presence write: fetchedContacts=%s, presenceCount=%s, couldNotUpdate=%s, fetchingSize=%s", fetchedCount, presenceCount, notUpdatedCount, fetchingSize);
                                        }
                                    } finally {
                                        synchronized (registry) {
                                            registry.iterating--;
                                        }
                                    }
                                    // The analytics compare requested and fetched counts.
                                    // Requesting "1,2,3" and getting results 1 and 3 gives
                                    // FETCH_INCOMPLETE with failed_contacts "2"; equal counts give
                                    // FETCH_COMPLETE.
                                    String[] requestedIds = TextUtils.split(fetchedContacts, ",");
                                    int length = requestedIds.length;
                                    AnalyticsEvent event;
                                    if (length == givenContacts.size()) {
                                        event = AnalyticsLogger.event(ContactFetchEvents.FETCH_COMPLETE);
                                        // An unsampled event ends the case without sending
                                        // anything; the presence work above is already done by
                                        // then.
                                        if (!event.isSampled()) {
                                            break;
                                        }
                                        event.addInt("fetched_contacts_count", givenContacts.size());
                                    } else {
                                        event = AnalyticsLogger.event(ContactFetchEvents.FETCH_INCOMPLETE);
                                        if (!event.isSampled()) {
                                            break;
                                        }
                                        // Each requested id missing from the fetched set is
                                        // listed; an id requested twice and not fetched is listed
                                        // twice.
                                        OmnistoreQueueList fetchedSet = new OmnistoreQueueList(givenContacts);
                                        ArrayList failedContacts = new ArrayList<>(length - fetchedSet.size());
                                        for (int i = 0; i < length; i++) {
                                            String requestedId = requestedIds[i];
                                            if (!fetchedSet.contains(requestedId)) {
                                                failedContacts.add(requestedId);
                                            }
                                        }
                                        event.addInt("fetched_contacts_count", givenContacts.size());
                                        event.addInt("failed_contacts_count", failedContacts.size());
                                        event.addString("failed_contacts", TextUtils.join(",", failedContacts));
                                    }
                                    event.send();
                                    break;
                                }
                            }
                            // Reached when the buffer is null, the root or its field 0 is missing,
                            // or the contact vector is absent.
                            throw new OmnistoreProcessingException(StringFormatUtil.formatStrLocaleSafe("Failed to fetch contacts: [%s]", fetchedContacts));
                        }

                        case "force_fetch_contact_by_id": { // 强制按 ID 获取联系人
                            DatabaseSession forceFetchSession = graphResponseData.session;
                            ByteBuffer byteBuffer13 = graphResponseData.data;
                            String str15 = graphResponseData.id;
                            Logger.debug("ContactByIdFetcher", "Received force fetch contact: [%s]", str15);
                            // For a forced fetch, an empty contact vector marks the requested id
                            // as pending through NullServerResponseUpdater. Otherwise each contact
                            // is translated with the flag true and logged.
                            if (byteBuffer13 != null) {
                                DeltaCursorEntry indirect25 = BufferDecoder.decode(100000, byteBuffer13);
                                DeltaNotification contactDetail = indirect25.notification;
                                int i37 = indirect25.position;
                                if (i37 != 0 && contactDetail.getInt(i37, 0) != 0 && FlatBufferVector.vector(contactDetail, contactDetail.getInt(i37, 0), 0, 115) != null) {
                                    FlatBufferVector contacts = FlatBufferVector.vector(contactDetail, contactDetail.getInt(i37, 0), 0, 115);
                                    if (contacts == null) {
                                        throw new NullPointerException();
                                    }
                                    if (contacts.isEmpty()) {
                                        // A null id cannot be marked and throws
                                        // NullPointerException.
                                        if (str15 == null) {
                                            throw new NullPointerException();
                                        }
                                        // 标记为待强制获取
                                        Statement statement = (NullResponseStatement) forceFetchSession.prepareUpdate(new NullServerResponseUpdater()).build();
                                        Boolean pendingFetch = true;
                                        RowBinder binder = statement.binder;
                                        binder.bindBoolean(0, pendingFetch);
                                        binder.bindString(1, str15);
                                        statement.execute();
                                        break;
                                    }
                                    int k = contacts.size();
                                    for (int m = 0; m < k; m++) {
                                        DeltaCursorEntry indirectContact = contacts.entryAt(m);
                                        Logger.debug("ContactByIdFetcher", "Fetched contact: [%s]", ContactRowTranslator.translate(indirectContact.notification, indirectContact.position, true));
                                    }
                                    break;
                                }
                            }
                            throw new OmnistoreProcessingException(StringFormatUtil.formatStrLocaleSafe("Failed to fetch contacts: [%s]", str15));
                        }

                        case "contact_fetch": {
                            String queryKey5 = graphResponseData.queryKey;
                            ByteBuffer contactPage = graphResponseData.data;
                            Logger.verbose("ContactTranslator", "Translating contact page");
                            // Hands the whole page, with its query key and raw buffer, to
                            // ContactTranslator; an empty page is not rejected here.
                            ContactTranslator.INSTANCE.page(new ContactPageInserter(queryKey5, contactPage));
                            break;
                        }

                        case "sticker_by_id_for_message": {
                            ByteBuffer byteBuffer17 = graphResponseData.data;
                            if (byteBuffer17 != null) {
                                DeltaCursorEntry indirect37 = BufferDecoder.decode(192, byteBuffer17);
                                DeltaNotification deltaNotification35 = indirect37.notification;
                                int i51 = indirect37.position;
                                // Needs the sticker table at field 1 and a non-null message id.
                                // The URL (string 2) and integers 1 and 0 of that table go to
                                // StickerStore.fetch with the session.
                                if (i51 != 0 && deltaNotification35.getInt(i51, 1) != 0) {
                                    String str16 = graphResponseData.id;
                                    if (str16 != null) {
                                        int stickerOffset = deltaNotification35.getInt(i51, 1);
                                        StickerStore.fetch(graphResponseData.session, deltaNotification35.getString(stickerOffset, 2), deltaNotification35.readInt(stickerOffset, 1), deltaNotification35.readInt(stickerOffset, 0), str16);
                                        break;
                                    }
                                }
                            }
                            throw new OmnistoreProcessingException(StringFormatUtil.formatStrLocaleSafe("Failed to fetch sticker for message:messageId=[%s]", new Object[]{graphResponseData.id}));
                        }

                        // Passes null instead of a key list, so no thread keys are collected, then
                        // reports code 4.
                        case "thread_fetch":
                            MainTranslator.translateInitialSnapshot(graphResponseData.session, graphResponseData.data, null);
                            FetchTracker.report(4);
                            break;

                        case "messages_for_thread":
                        case "thread_by_id": {
                            // 有线程数据时直接翻译，否则按线程 ID 重新获取
                            Initializer.get();
                            DatabaseProvider provider = DatabaseProvider.instance;
                            ByteBuffer byteBufferThread = graphResponseData.data;
                            // A root with table field 16 is translated in its own
                            // DeltaTransactionContext and reports code 4. Otherwise the thread is
                            // refreshed from the response id, which must not be null.
                            if (byteBufferThread != null) {
                                DeltaCursorEntry postWriteModel89 = BufferDecoder.decode(204, byteBufferThread);
                                DeltaNotification notification89 = postWriteModel89.notification;
                                int writeThreadOffset = postWriteModel89.position;
                                if (writeThreadOffset != 0 && notification89.getInt(writeThreadOffset, 16) != 0) {
                                    DeltaTransactionContext deltaTransactionContext2 = new DeltaTransactionContext(graphResponseData.session);
                                    MainTranslator.translateThread(deltaTransactionContext2, notification89, writeThreadOffset);
                                    deltaTransactionContext2.close();
                                    FetchTracker.report(4);
                                    break;
                                }
                            }
                            String threadId = graphResponseData.id;
                            if (threadId == null) {
                                throw new NullPointerException();
                            }
                            ThreadKey threadKey = new ThreadKey(threadId);
                            ServerThreadKey serverThreadKey = new ServerThreadKey(threadKey);
                            // The id is wrapped as a ServerThreadKey and mapped to the local key
                            // before the refresh; the remaining arguments are 0 and false.
                            ThreadKey mappedThreadKey = ThreadKeyMapper.toThreadKey(serverThreadKey);
                            ThreadUpdater.refreshThread(provider, graphResponseData.session, mappedThreadKey, serverThreadKey, 0L, false);
                            break;
                        }

                        case "file_attachment_url_by_id": {
                            Logger.verbose("FileAttachmentDownloader", "Handling response for [FileAttachmentUrlGraphQL]");
                            ByteBuffer attachmentBuffer = graphResponseData.data;
                            if (attachmentBuffer != null) {
                                DeltaCursorEntry attachmentEntry = BufferDecoder.decode(266, attachmentBuffer);
                                DeltaNotification attachmentNotification = attachmentEntry.notification;
                                int attachmentOffset = attachmentEntry.position;
                                // A URL at string field 1 is required, and without it the case
                                // throws. With a URL but no context or host, only a warning is
                                // logged.
                                if (attachmentOffset != 0 && attachmentNotification.getString(attachmentOffset, 1) != null) {
                                    String attachmentUrl = attachmentNotification.getString(attachmentOffset, 1);
                                    Context context = (Context) FileAttachmentDownloadState.contextRef.get();
                                    FragmentHost uiHost = (FragmentHost) FileAttachmentDownloadState.hostRef.get();
                                    if (context != null && uiHost != null) {
                                        // Opens the URL through the url_interstitial interstitial,
                                        // passing it both to the UrlOpenAction and as the last
                                        // argument.
                                        InterstitialLauncher.launch("url_interstitial", context, uiHost, new UrlOpenAction(context, attachmentUrl), attachmentUrl);
                                        break;
                                    }
                                    Logger.warning("FileAttachmentDownloader", "Activity was paused before receiving attachment URL");
                                    break;
                                }
                            }
                            throw new OmnistoreProcessingException("Didn't receive attachment URLs.");
                        }

                        case "initial_profile_fetch": {
                            DeltaCursorEntry profileEntry = BufferDecoder.decode(169, graphResponseData.data);
                            DeltaNotification profileNotification = profileEntry.notification;
                            int profileOffset = profileEntry.position;
                            // Needs the actor table (root field 0) and that table's field-6 table;
                            // otherwise it logs at info level and stores nothing.
                            if (profileNotification.getInt(profileOffset, 0) != 0 && profileNotification.getInt(profileNotification.getInt(profileOffset, 0), 6) != 0) {
                                int actorOffset = profileNotification.getInt(profileOffset, 0);
                                String profileUserId = profileNotification.getString(actorOffset, 4);
                                String currentUserId = CurrentUserSession.get().getUserId();
                                // A profile for a user other than the signed-in one is ignored
                                // with a warning, so it never replaces the stored CurrentUser.
                                if (!TextUtils.equals(profileUserId, currentUserId)) {
                                    Logger.warn("ProfileDetailsFetcher", "Received profile for user %s. Current user: %s", profileUserId, currentUserId);
                                    break;
                                }
                                String profileName = profileNotification.getString(profileNotification.getInt(profileOffset, 0), 5);
                                String profilePictureUrl = profileNotification.getString(profileNotification.getInt(profileNotification.getInt(profileOffset, 0), 6), 0);
                                boolean flag3 = profileNotification.getBoolean(profileNotification.getInt(profileOffset, 0), 3);
                                boolean flag1 = profileNotification.getBoolean(profileNotification.getInt(profileOffset, 0), 1);
                                boolean flag2 = profileNotification.getBoolean(profileNotification.getInt(profileOffset, 0), 2);
                                // Flags are passed in the order of actor fields 3, 1 and 2. The
                                // user is saved to CurrentUserStore first and then written as the
                                // profile row through the response session.
                                CurrentUser currentUser = new CurrentUser(profileUserId, profileName, profilePictureUrl, flag3, flag1, flag2);
                                CurrentUserStore.save(currentUser);
                                writeProfileDetails(graphResponseData.session, currentUser);
                                break;
                            }
                            Logger.info("ProfileDetailsFetcher", "Actor model is null in ProfileDetailsFetcher");
                            break;
                        }

                        case "gif_delta_details": {
                            DatabaseSession gifSession = graphResponseData.session;
                            // GifAttachmentParser receives the data, the response id and
                            // "image/jpeg"; a null result writes nothing and the query still
                            // counts as handled.
                            GifAttachment gifAttachment = GifAttachmentParser.parse(graphResponseData.data, graphResponseData.id, "image/jpeg");
                            if (gifAttachment != null) {
                                Statement statement = (GifUpdateStatement) gifSession.prepareUpdate(new GifUpdateQuery()).build();
                                String attachmentId = gifAttachment.attachmentId;
                                RowBinder binder = statement.binder;
                                binder.bindString(0, attachmentId);
                                binder.bindString(1, gifAttachment.url);
                                binder.bindString(2, gifAttachment.image.uri);
                                statement.execute();
                            }
                            break;
                        }

                        // Unknown names still reach the success log after the switch; only the
                        // soft error marks them as unknown.
                        default:
                            handled = false;
                            break;
                    }

                    if (handled) {
                        Logger.debug("DirectGraphQLCallback", "Successfully handled GraphQL query: [%s]", queryName);
                    } else {
                        Logger.softError("DirectGraphQLCallback", "Unknown GraphQL query: [%s]", queryName);
                    }
                } catch (Throwable th) {
                    // 处理失败，记录失败日志
                    DirectGraphQLLogger.log(parsedKey, "failure", true, buffer2, isSuccess);
                    // The failure entry is written with the decoded buffer, and then the same
                    // throwable is rethrown without wrapping.
                    throw th;
                }

                // 记录成功日志
                DirectGraphQLLogger.log(parsedKey, "success", true, buffer2, isSuccess);
            }
        } catch (Throwable undeclared) {
            // sneakyThrow never returns normally. The throw keyword only satisfies the compiler,
            // and the original throwable, checked or not, reaches the caller unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The cast to type parameter T is unchecked and erased at runtime, so the throwable is
     * rethrown as it is. Because T is inferred as RuntimeException at the call site, callers need
     * not declare or catch checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
