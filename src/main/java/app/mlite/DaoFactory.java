/*
 * Runs a query object against the mailbox and builds the matching reader for its result. runQuery
 * checks which subclass this instance is and copies that subclass's fields into locals. It then
 * gets a mailbox API, either from a provider or from a shared instance built on first use. It
 * creates a future bound to that API's mailbox, passes a task holding the API, the future and the
 * fields to the mailbox's execute, and returns the future. Given a CQLResultSet,
 * createDaoFromResultSet runs the same type checks in the same order to choose the reader that
 * wraps it. Both chains end in an unconditional active now case, so each new query subclass needs
 * a branch in both methods ahead of that case.
 */
package app.mlite;

import android.database.Cursor;

import com.facebook.msys.mca.Mailbox;
import com.facebook.msys.mci.CQLResultSet;

/**
 * Base of the query family, with no fields or state of its own. All behaviour here depends on the
 * runtime subclass, whose fields are read directly in each branch.
 */
public abstract class DaoFactory
implements DaoSource {

    /**
     * The same MailboxFutureImpl instance is handed to the task and returned, so whatever the task
     * records on it is what the caller sees. The future is returned as soon as execute is called.
     * Branches are tested top to bottom and the first match wins, so if one query class ever
     * extended another, the earlier branch would take it. Each branch reads its fields into locals
     * before building the task. The API is fetched from its provider on every call, except for the
     * three APIs cached in holders.
     */
    public final MailboxFuture runQuery() {
        if (this instanceof TopBannersQuery) {
            TopBannersQuery query = (TopBannersQuery)this;
            // Lazily creates the shared top banners API.
            if (TopBannersHolder.instance == null) {
                // The trace section brackets only the one-time construction, so later top banners
                // queries, which find the instance already set, add nothing to the trace.
                Tracer.beginSection("MLiteMsys.MailboxTopBanners", -2133391955);
                // Built from the process-wide MailboxHolder.mailbox, so that field must already be
                // set when the first top banners query runs. Because the instance is cached, later
                // changes to MailboxHolder.mailbox never reach it.
                Mailbox sharedMailbox = MailboxHolder.mailbox;
                TopBannersHolder.instance = new MailboxTopBanners(sharedMailbox);
                Tracer.endSection(-1325825707);
            }
            // Read after the null check; every top banners query after the first reuses this one
            // instance.
            MailboxTopBanners api = TopBannersHolder.instance;
            // id stays a boxed Long, so nothing is unboxed here and a null id is passed to the
            // task as it is rather than throwing.
            Long id = query.id;
            int count = query.count;
            String key = query.key;
            // The future and the task use the API's own mailbox, reached by casting to MailboxApi.
            // Every branch repeats this cast, so any API type used here must be a MailboxApi or
            // the cast throws ClassCastException.
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            // The future is bound to the same mailbox that is given the task, which keeps the
            // future and its work on one mailbox.
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // Arguments go in the task constructor's order (count, id, key), not the order the
            // fields were read. For example, count 5, id null and key "k" give TopBannersTask(api,
            // future, 5, null, "k").
            mailbox.execute(new TopBannersTask(api, future, count, id, key));
            return future;
        }
        if (this instanceof MailboxCountQuery) {
            MailboxCountQuery query = (MailboxCountQuery)this;
            // The thread API comes from MailboxThreadApiProvider on each call instead of a holder
            // kept in this class.
            MailboxThreadApi api = MailboxThreadApiProvider.get();
            int count = query.count;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // The single int count is the only query value the count task gets.
            mailbox.execute(new MailboxCountTask(api, future, count));
            return future;
        }
        // This branch and the next three have the same shape: one long id and the thread API, with
        // only the task type changing. The id is unboxed from the query field, so it is a
        // primitive by the time it reaches the task.
        if (this instanceof ThreadByIdQuery) {
            ThreadByIdQuery query = (ThreadByIdQuery)this;
            MailboxThreadApi api = MailboxThreadApiProvider.get();
            long id = query.id;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            mailbox.execute(new ThreadByIdTask(api, future, id));
            return future;
        }
        if (this instanceof ThreadKeyQuery) {
            ThreadKeyQuery query = (ThreadKeyQuery)this;
            MailboxThreadApi api = MailboxThreadApiProvider.get();
            long id = query.id;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            mailbox.execute(new ThreadKeyTask(api, future, id));
            return future;
        }
        if (this instanceof ThreadStateQuery) {
            ThreadStateQuery query = (ThreadStateQuery)this;
            MailboxThreadApi api = MailboxThreadApiProvider.get();
            long id = query.id;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            mailbox.execute(new ThreadStateTask(api, future, id));
            return future;
        }
        if (this instanceof ThreadSummaryQuery) {
            ThreadSummaryQuery query = (ThreadSummaryQuery)this;
            MailboxThreadApi api = MailboxThreadApiProvider.get();
            long id = query.id;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            mailbox.execute(new ThreadSummaryTask(api, future, id));
            return future;
        }
        if (this instanceof ThreadPageQuery) {
            // For example, a ThreadPageQuery with id 42 and index 3 fails the six tests above it,
            // reaches this branch, and submits ThreadPageTask(api, future, 3, 42).
            ThreadPageQuery query = (ThreadPageQuery)this;
            MailboxThreadApi api = MailboxThreadApiProvider.get();
            long id = query.id;
            int index = query.index;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // index comes before id in the task's arguments. An int and a long are not
            // interchangeable here, so swapping them would change which constructor overload
            // applies or fail to compile.
            mailbox.execute(new ThreadPageTask(api, future, index, id));
            return future;
        }
        if (this instanceof ThreadListQuery) {
            // This query carries no values, so it is never cast; only the API and the future go
            // into the task.
            MailboxThreadApi api = MailboxThreadApiProvider.get();
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            mailbox.execute(new ThreadListTask(api, future));
            return future;
        }
        if (this instanceof MessageListQuery) {
            MessageListQuery query = (MessageListQuery)this;
            MailboxThreadApi api = MailboxThreadApiProvider.get();
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // Uses the generic MailboxQueryTask with a named query instead of a dedicated task
            // class. The four query fields go to params as alternating name and value arguments,
            // so each name must stay directly before its own value, and a name's text must match
            // what the named query expects.
            mailbox.execute(new MailboxQueryTask(api, future, "android_mlite_message_list", MailboxQueryTask.params(
                    "threadId", query.threadId, "includeDeleted", query.includeDeleted, "cursor", query.cursor,
                    "pageSize", query.pageSize)));
            return future;
        }
        if (this instanceof StoryQuery) {
            // The story branch has the same single-long-id shape as the thread lookups above.
            StoryQuery query = (StoryQuery)this;
            MailboxThreadApi api = MailboxThreadApiProvider.get();
            long id = query.id;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            mailbox.execute(new StoryTask(api, future, id));
            return future;
        }
        if (this instanceof StoriesAndActiveNowQuery) {
            StoriesAndActiveNowQuery query = (StoriesAndActiveNowQuery)this;
            // Declared outside the lock so that the value read inside it stays usable after the
            // synchronized block ends.
            MailboxStoriesAndActiveNowUnit api;
            // Lazily creates the shared stories and active now API.
            synchronized (StoriesAndActiveNowHolder.class) {
                if (StoriesAndActiveNowHolder.instance == null) {
                    Tracer.beginSection("MLiteMsys.MailboxStoriesAndActiveNowUnit", 564544315);
                    // As with the top banners API, the instance is built once from
                    // MailboxHolder.mailbox, so that field must be set before the first stories
                    // query.
                    Mailbox sharedMailbox = MailboxHolder.mailbox;
                    StoriesAndActiveNowHolder.instance = new MailboxStoriesAndActiveNowUnit(sharedMailbox);
                    Tracer.endSection(131116186);
                }
                // Read while still holding the lock, so the value returned is the one the null
                // check guarded.
                api = StoriesAndActiveNowHolder.instance;
            }
            boolean enabled = query.enabled;
            boolean otherEnabled = query.otherEnabled;
            int count = query.count;
            int otherCount = query.otherCount;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // Arguments go in the task constructor's order, with both counts before both flags,
            // not the order they were read from the query. count and otherCount are both ints, and
            // the two flags are both booleans, so swapping either pair would compile without
            // complaint.
            mailbox.execute(new StoriesAndActiveNowTask(api, future, count, otherCount, enabled, otherEnabled));
            return future;
        }
        if (this instanceof StoryByStoryIdQuery) {
            StoryByStoryIdQuery query = (StoryByStoryIdQuery)this;
            // Fetches the thread API anew, unlike the cached stories API in the branch just above.
            MailboxThreadApi api = MailboxThreadApiProvider.get();
            // storyId is a primitive long read from the query and passed straight into the task.
            long storyId = query.storyId;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            mailbox.execute(new StoryByStoryIdTask(api, future, storyId));
            return future;
        }
        if (this instanceof StoryAudienceContactListQuery) {
            // Query without values: no cast, and the task gets only the API and the future.
            MailboxThreadApi api = MailboxThreadApiProvider.get();
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            mailbox.execute(new StoryAudienceContactListTask(api, future));
            return future;
        }
        if (this instanceof StoriesListQuery) {
            // Also takes no query values; the task type alone tells it apart from the audience
            // list branch above.
            MailboxThreadApi api = MailboxThreadApiProvider.get();
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            mailbox.execute(new StoriesListTask(api, future));
            return future;
        }
        if (this instanceof MediaListQuery) {
            // The only branch that uses the media API provider; every other branch uses a thread
            // API, a core API or a cached holder instance.
            MailboxMediaApi api = MailboxMediaApiProvider.get();
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            mailbox.execute(new MediaListTask(api, future));
            return future;
        }
        if (this instanceof ContactListQuery) {
            ContactListQuery query = (ContactListQuery)this;
            MailboxThreadApi api = MailboxThreadApiProvider.get();
            // A single long id is the only value the contact list task receives.
            long id = query.id;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            mailbox.execute(new ContactListTask(api, future, id));
            return future;
        }
        if (this instanceof MailboxSearchQuery) {
            MailboxSearchQuery query = (MailboxSearchQuery)this;
            MailboxSearch api;
            // Lazily creates the shared search API.
            synchronized (MailboxSearchHolder.class) {
                if (MailboxSearchHolder.instance == null) {
                    Tracer.beginSection("MLiteMsys.MailboxSearch", 425165914);
                    Mailbox sharedMailbox = MailboxHolder.mailbox;
                    MailboxSearchHolder.instance = new MailboxSearch(sharedMailbox);
                    Tracer.endSection(-1559839050);
                }
                api = MailboxSearchHolder.instance;
            }
            String key = query.key;
            // enabled stays a boxed Boolean and is passed on unchanged, so a null value reaches
            // the task without being unboxed.
            Boolean enabled = query.enabled;
            // One boxed false is reused for every remaining flag argument of the search task.
            Boolean disabled = false;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // After the key and the enabled flag, every argument is that same false value. The
            // task takes these flags by position, so turning on a different flag means replacing
            // the argument at exactly that position.
            mailbox.execute(new MailboxSearchTask(api, future, key, enabled, disabled, disabled, disabled, disabled, disabled,
                    disabled, disabled, disabled, disabled, disabled, disabled, disabled, disabled, disabled, disabled, disabled,
                    disabled));
            return future;
        }
        if (this instanceof ProfileSearchQuery) {
            ProfileSearchQuery query = (ProfileSearchQuery)this;
            // From here to the end of the method, including the final active now case, every
            // branch uses the core API provider.
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            String key = query.key;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // The search key string is the only query value passed to the profile search task.
            mailbox.execute(new ProfileSearchTask(api, future, key));
            return future;
        }
        if (this instanceof TitleQuery) {
            TitleQuery query = (TitleQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            String key = query.key;
            String name = query.name;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // key then name are both Strings, so their order in this call is the only thing tying
            // each one to its constructor parameter.
            mailbox.execute(new TitleTask(api, future, key, name));
            return future;
        }
        if (this instanceof FolderQuery) {
            // No query values are needed, so the folder task gets only the API and the future.
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            mailbox.execute(new FolderTask(api, future));
            return future;
        }
        if (this instanceof FolderListQuery) {
            // Also takes no query values; the task type alone separates the folder list from the
            // single folder branch above.
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            mailbox.execute(new FolderListTask(api, future));
            return future;
        }
        if (this instanceof ThreadRangeQuery) {
            ThreadRangeQuery query = (ThreadRangeQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            String key = query.key;
            String name = query.name;
            String otherName = query.otherName;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // All three values are Strings and are passed as key, name, otherName. A swap would
            // compile silently and send the wrong value to the task.
            mailbox.execute(new ThreadRangeTask(api, future, key, name, otherName));
            return future;
        }
        if (this instanceof ThreadMuteQuery) {
            ThreadMuteQuery query = (ThreadMuteQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            long id = query.id;
            boolean enabled = query.enabled;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // id then enabled, in the same order they were read; mute and archive share this
            // long-plus-flag shape.
            mailbox.execute(new ThreadMuteTask(api, future, id, enabled));
            return future;
        }
        if (this instanceof ThreadArchiveQuery) {
            ThreadArchiveQuery query = (ThreadArchiveQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            long id = query.id;
            boolean enabled = query.enabled;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // Same long-plus-flag shape as the mute branch; only the task type differs.
            mailbox.execute(new ThreadArchiveTask(api, future, id, enabled));
            return future;
        }
        if (this instanceof ThreadNameQuery) {
            ThreadNameQuery query = (ThreadNameQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            String key = query.key;
            String name = query.name;
            String otherName = query.otherName;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // Same three-String order as the thread range branch: key, name, otherName.
            mailbox.execute(new ThreadNameTask(api, future, key, name, otherName));
            return future;
        }
        if (this instanceof ThreadFlagQuery) {
            ThreadFlagQuery query = (ThreadFlagQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            long id = query.id;
            long otherId = query.otherId;
            boolean enabled = query.enabled;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // id and otherId are both long, so keeping them in this order is what matches each one
            // to its parameter.
            mailbox.execute(new ThreadFlagTask(api, future, id, otherId, enabled));
            return future;
        }
        if (this instanceof ThreadTitleQuery) {
            ThreadTitleQuery query = (ThreadTitleQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            String key = query.key;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // Only the key string is passed, with no flag.
            mailbox.execute(new ThreadTitleTask(api, future, key));
            return future;
        }
        if (this instanceof ThreadIdRangeQuery) {
            ThreadIdRangeQuery query = (ThreadIdRangeQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            long fromId = query.fromId;
            long toId = query.toId;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // fromId and toId are both long, so their order in this call is what marks which end
            // of the range each one sets.
            mailbox.execute(new ThreadIdRangeTask(api, future, fromId, toId));
            return future;
        }
        if (this instanceof ThreadStateRangeQuery) {
            ThreadStateRangeQuery query = (ThreadStateRangeQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            long fromId = query.fromId;
            boolean enabled = query.enabled;
            long toId = query.toId;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // Read order is fromId, enabled, toId, but the task takes fromId, toId, enabled.
            mailbox.execute(new ThreadStateRangeTask(api, future, fromId, toId, enabled));
            return future;
        }
        if (this instanceof ThreadEventQuery) {
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // Event query with no values: only the API and the future.
            mailbox.execute(new ThreadEventTask(api, future));
            return future;
        }
        if (this instanceof ThreadSyncQuery) {
            ThreadSyncQuery query = (ThreadSyncQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            long id = query.id;
            boolean enabled = query.enabled;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // id then enabled, the same shape as the mute and archive branches.
            mailbox.execute(new ThreadSyncTask(api, future, id, enabled));
            return future;
        }
        if (this instanceof ContactNameQuery) {
            ContactNameQuery query = (ContactNameQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            String name = query.name;
            String otherName = query.otherName;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // name and otherName are both Strings, passed in the order read; the alternate name
            // and contact search branches use the same pair.
            mailbox.execute(new ContactNameTask(api, future, name, otherName));
            return future;
        }
        if (this instanceof ContactPageQuery) {
            ContactPageQuery query = (ContactPageQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            long id = query.id;
            int index = query.index;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // As in the thread page branch, index comes before id in the task's arguments.
            mailbox.execute(new ContactPageTask(api, future, index, id));
            return future;
        }
        if (this instanceof ContactFlagQuery) {
            ContactFlagQuery query = (ContactFlagQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            String key = query.key;
            boolean enabled = query.enabled;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // key then enabled, both copied directly from the query.
            mailbox.execute(new ContactFlagTask(api, future, key, enabled));
            return future;
        }
        if (this instanceof ContactNameAltQuery) {
            ContactNameAltQuery query = (ContactNameAltQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            String name = query.name;
            String otherName = query.otherName;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // Same String pair as the contact name branch, sent to a different task.
            mailbox.execute(new ContactNameAltTask(api, future, name, otherName));
            return future;
        }
        if (this instanceof ContactRefreshQuery) {
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // Refresh takes no query values.
            mailbox.execute(new ContactRefreshTask(api, future));
            return future;
        }
        if (this instanceof ContactMarkQuery) {
            ContactMarkQuery query = (ContactMarkQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            String key = query.key;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // Only the key is needed to mark the contact.
            mailbox.execute(new ContactMarkTask(api, future, key));
            return future;
        }
        if (this instanceof ContactSearchQuery) {
            ContactSearchQuery query = (ContactSearchQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            String name = query.name;
            String otherName = query.otherName;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // Same name and otherName pair as the two contact name branches.
            mailbox.execute(new ContactSearchTask(api, future, name, otherName));
            return future;
        }
        if (this instanceof ObjectKeyQuery) {
            ObjectKeyQuery query = (ObjectKeyQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            Object value = query.value;
            String key = query.key;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // value is typed only as Object and is passed straight through without any check here;
            // key follows it in the task's arguments.
            mailbox.execute(new ObjectKeyTask(api, future, value, key));
            return future;
        }
        if (this instanceof GroupQuery) {
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // Group query without values.
            mailbox.execute(new GroupTask(api, future));
            return future;
        }
        if (this instanceof GroupListQuery) {
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // Group list without values; the task type separates it from the group branch above.
            mailbox.execute(new GroupListTask(api, future));
            return future;
        }
        if (this instanceof GroupMemberQuery) {
            GroupMemberQuery query = (GroupMemberQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            long id = query.id;
            boolean enabled = query.enabled;
            String key = query.key;
            int index = query.index;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // Arguments are rearranged into the task's order: index, id, key, enabled, from the
            // read order id, enabled, key, index.
            mailbox.execute(new GroupMemberTask(api, future, index, id, key, enabled));
            return future;
        }
        if (this instanceof GroupSettingQuery) {
            GroupSettingQuery query = (GroupSettingQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            String key = query.key;
            long id = query.id;
            boolean enabled = query.enabled;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // id moves ahead of key in the task call, though key was read first.
            mailbox.execute(new GroupSettingTask(api, future, id, key, enabled));
            return future;
        }
        if (this instanceof GroupTitleQuery) {
            GroupTitleQuery query = (GroupTitleQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            String key = query.key;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            mailbox.execute(new GroupTitleTask(api, future, key));
            return future;
        }
        if (this instanceof GroupRefreshQuery) {
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            mailbox.execute(new GroupRefreshTask(api, future));
            return future;
        }
        if (this instanceof GroupMuteQuery) {
            GroupMuteQuery query = (GroupMuteQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            String key = query.key;
            boolean enabled = query.enabled;
            // id is a boxed Long, placed between key and enabled in the task call. A null id is
            // passed on without unboxing.
            Long id = query.id;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            mailbox.execute(new GroupMuteTask(api, future, key, id, enabled));
            return future;
        }
        if (this instanceof GroupPhotoQuery) {
            GroupPhotoQuery query = (GroupPhotoQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            String key = query.key;
            boolean enabled = query.enabled;
            // Same key, boxed Long id, flag layout as the mute branch, with the id again between
            // key and enabled in the call.
            Long id = query.id;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            mailbox.execute(new GroupPhotoTask(api, future, key, id, enabled));
            return future;
        }
        if (this instanceof AvatarQuery) {
            AvatarQuery query = (AvatarQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            String key = query.key;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // Avatar and avatar URL branches both pass one key and differ only in the task.
            mailbox.execute(new AvatarTask(api, future, key));
            return future;
        }
        if (this instanceof AvatarUrlQuery) {
            AvatarUrlQuery query = (AvatarUrlQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            String key = query.key;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            mailbox.execute(new AvatarUrlTask(api, future, key));
            return future;
        }
        if (this instanceof UniqueKeyQuery) {
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // Takes no query values.
            mailbox.execute(new UniqueKeyTask(api, future));
            return future;
        }
        if (this instanceof UniqueIdQuery) {
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // Takes no query values; the task type separates it from the unique key branch.
            mailbox.execute(new UniqueIdTask(api, future));
            return future;
        }
        if (this instanceof LongIdQuery) {
            LongIdQuery query = (LongIdQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            long id = query.id;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // A single primitive long id, passed on unchanged.
            mailbox.execute(new LongIdTask(api, future, id));
            return future;
        }
        if (this instanceof ContactByIdQuery) {
            ContactByIdQuery query = (ContactByIdQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            String contactId = query.contactId;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // contactId is a String here, passed on as it is.
            mailbox.execute(new ContactByIdTask(api, future, contactId));
            return future;
        }
        if (this instanceof ContactProfileUrlByIdQuery) {
            ContactProfileUrlByIdQuery query = (ContactProfileUrlByIdQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            String contactId = query.contactId;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // Takes the same String contactId as the branch above, but runs a different task.
            mailbox.execute(new ContactProfileUrlByIdTask(api, future, contactId));
            return future;
        }
        if (this instanceof ClientThreadKeyToServerKeyQuery) {
            ClientThreadKeyToServerKeyQuery query = (ClientThreadKeyToServerKeyQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            long threadKey = query.threadKey;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // threadKey is a primitive long in this query.
            mailbox.execute(new ClientThreadKeyToServerKeyTask(api, future, threadKey));
            return future;
        }
        if (this instanceof BlockGroupMemberQuery) {
            BlockGroupMemberQuery query = (BlockGroupMemberQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            String groupId = query.groupId;
            String memberId = query.memberId;
            // Here threadKey is a String, unlike the long threadKey of the branch above, so the
            // two cannot be shared.
            String threadKey = query.threadKey;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            mailbox.execute(new BlockGroupMemberTask(api, future, groupId, memberId, threadKey));
            return future;
        }
        if (this instanceof AttachmentByFbidQuery) {
            AttachmentByFbidQuery query = (AttachmentByFbidQuery)this;
            MailboxCoreApi api = MailboxCoreApiProvider.get();
            String attachmentFbid = query.attachmentFbid;
            Mailbox mailbox = ((MailboxApi) api).mailbox;
            MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
            // attachmentFbid is a String passed on as it is.
            mailbox.execute(new AttachmentByFbidTask(api, future, attachmentFbid));
            return future;
        }
        // Any other subclass is treated as an active now query.
        ActiveNowQuery query = (ActiveNowQuery)this;
        // The cast just above throws ClassCastException for any subclass that matched no earlier
        // branch and is not an ActiveNowQuery. A new query type without its own branch therefore
        // fails at runtime here, before any task is submitted. For example, an ActiveNowQuery with
        // userId "u1" fails every test above and submits ActiveNowTask(api, future, "u1").
        MailboxCoreApi api = MailboxCoreApiProvider.get();
        String userId = query.userId;
        Mailbox mailbox = ((MailboxApi) api).mailbox;
        MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
        mailbox.execute(new ActiveNowTask(api, future, userId));
        return future;
    }

    /**
     * Uses the same type chain, in the same order, as runQuery, so each query gets the reader
     * built for its own results. This method only constructs the reader around the result set and
     * reads nothing from it. Unlike runQuery, the last case has no cast. A subclass with no branch
     * here therefore quietly gets an ActiveNowCursor instead of an exception, so new query types
     * must be added in both places.
     */
    public final RowView createDaoFromResultSet(CQLResultSet resultSet) {
        if (this instanceof TopBannersQuery) {
            return (new TopBannersCursor(resultSet));
        }
        if (this instanceof MailboxCountQuery) {
            // Readers named Row and readers named Cursor are returned alike as RowView; callers
            // see only that type.
            return (new CountRow(resultSet));
        }
        if (this instanceof ThreadByIdQuery) {
            return (new ThreadByIdCursor(resultSet));
        }
        if (this instanceof ThreadKeyQuery) {
            return (new ThreadKeyRow(resultSet));
        }
        if (this instanceof ThreadStateQuery) {
            return (new StateRow(resultSet));
        }
        if (this instanceof ThreadSummaryQuery) {
            return (new ThreadSummaryCursor(resultSet));
        }
        if (this instanceof ThreadPageQuery) {
            return (new ThreadPageCursor(resultSet));
        }
        if (this instanceof ThreadListQuery) {
            return (new ThreadListQueryCursor(resultSet));
        }
        if (this instanceof MessageListQuery) {
            return (new MessageListCursor(resultSet));
        }
        if (this instanceof StoryQuery) {
            return (new StoryCursor(resultSet));
        }
        if (this instanceof StoriesAndActiveNowQuery) {
            // The stories and active now query is paired with OffsetRowReader, so this pairing
            // cannot be inferred from the type names and must be kept when either one is renamed.
            return (new OffsetRowReader(resultSet));
        }
        if (this instanceof StoryByStoryIdQuery) {
            return (new StoryByStoryIdCursor(resultSet));
        }
        if (this instanceof StoryAudienceContactListQuery) {
            return (new StoryAudienceContactListCursor(resultSet));
        }
        if (this instanceof StoriesListQuery) {
            return (new StoriesCursor(resultSet));
        }
        if (this instanceof MediaListQuery) {
            return (new MediaListCursor(resultSet));
        }
        if (this instanceof ContactListQuery) {
            return (new ContactListCursor(resultSet));
        }
        if (this instanceof MailboxSearchQuery) {
            return (new MailboxSearchCursor(resultSet));
        }
        if (this instanceof ProfileSearchQuery) {
            return (new ProfileSearchCursor(resultSet));
        }
        if (this instanceof TitleQuery) {
            return (new TitleCursor(resultSet));
        }
        if (this instanceof FolderQuery) {
            return (new FolderSummaryRow(resultSet));
        }
        if (this instanceof FolderListQuery) {
            return (new FolderListCursor(resultSet));
        }
        if (this instanceof ThreadRangeQuery) {
            return (new ThreadRangeCursor(resultSet));
        }
        if (this instanceof ThreadMuteQuery) {
            // For example, the result set of a ThreadMuteQuery is wrapped in a ThreadMuteRow.
            return (new ThreadMuteRow(resultSet));
        }
        if (this instanceof ThreadArchiveQuery) {
            return (new ThreadArchiveRow(resultSet));
        }
        if (this instanceof ThreadNameQuery) {
            return (new ThreadNameCursor(resultSet));
        }
        if (this instanceof ThreadFlagQuery) {
            return (new FlagRow(resultSet));
        }
        if (this instanceof ThreadTitleQuery) {
            return (new TitleRow(resultSet));
        }
        if (this instanceof ThreadIdRangeQuery) {
            // The id range and state range queries are answered by KeyRange and StateRange
            // readers.
            return (new KeyRange(resultSet));
        }
        if (this instanceof ThreadStateRangeQuery) {
            return (new StateRange(resultSet));
        }
        if (this instanceof ThreadEventQuery) {
            return (new ThreadEventCursor(resultSet));
        }
        if (this instanceof ThreadSyncQuery) {
            return (new ThreadSyncRow(resultSet));
        }
        if (this instanceof ContactNameQuery) {
            return (new ContactNameCursor(resultSet));
        }
        if (this instanceof ContactPageQuery) {
            return (new ContactPageCursor(resultSet));
        }
        if (this instanceof ContactFlagQuery) {
            return (new ContactFlagRow(resultSet));
        }
        if (this instanceof ContactNameAltQuery) {
            return (new ContactNameAltCursor(resultSet));
        }
        if (this instanceof ContactRefreshQuery) {
            return (new ContactRefreshRow(resultSet));
        }
        if (this instanceof ContactMarkQuery) {
            return (new ContactMarkCursor(resultSet));
        }
        if (this instanceof ContactSearchQuery) {
            // The contact search query is answered by ContactRowCursor, not by a reader named
            // after the query.
            return (new ContactRowCursor(resultSet));
        }
        if (this instanceof ObjectKeyQuery) {
            return (new ObjectKeyCursor(resultSet));
        }
        if (this instanceof GroupQuery) {
            return (new GroupQueryCursor(resultSet));
        }
        if (this instanceof GroupListQuery) {
            return (new GroupListCursor(resultSet));
        }
        if (this instanceof GroupMemberQuery) {
            return (new GroupMemberCursor(resultSet));
        }
        if (this instanceof GroupSettingQuery) {
            return (new GroupSettingRow(resultSet));
        }
        if (this instanceof GroupTitleQuery) {
            return (new GroupTitleRow(resultSet));
        }
        if (this instanceof GroupRefreshQuery) {
            return (new GroupRefreshRow(resultSet));
        }
        if (this instanceof GroupMuteQuery) {
            return (new GroupMuteRow(resultSet));
        }
        if (this instanceof GroupPhotoQuery) {
            return (new GroupPhotoCursor(resultSet));
        }
        if (this instanceof AvatarQuery) {
            // The avatar query is answered by AvatarListCursor.
            return (new AvatarListCursor(resultSet));
        }
        if (this instanceof AvatarUrlQuery) {
            return (new AvatarUrlCursor(resultSet));
        }
        if (this instanceof UniqueKeyQuery) {
            return (new UniqueKeyCursor(resultSet));
        }
        if (this instanceof UniqueIdQuery) {
            return (new UniqueIdCursor(resultSet));
        }
        if (this instanceof LongIdQuery) {
            // The long id query is answered by IdRow.
            return (new IdRow(resultSet));
        }
        if (this instanceof ContactByIdQuery) {
            return (new ContactByIdRow(resultSet));
        }
        if (this instanceof ContactProfileUrlByIdQuery) {
            // The profile URL query is read through MediaRowCursor rather than a contact row.
            return (new MediaRowCursor(resultSet));
        }
        if (this instanceof ClientThreadKeyToServerKeyQuery) {
            // The client thread key query is answered by KeyRow.
            return (new KeyRow(resultSet));
        }
        if (this instanceof BlockGroupMemberQuery) {
            return (new BlockGroupMemberCursor(resultSet));
        }
        if (this instanceof AttachmentByFbidQuery) {
            return (new AttachmentByFbidCursor(resultSet));
        }
        // Matches the active now case at the end of runQuery but performs no type check, so it is
        // reached by anything the tests above did not catch.
        return (new ActiveNowCursor(resultSet));
    }

    /**
     * Readers in this family are built only from a CQLResultSet; any request to build one from an
     * Android Cursor always throws UnsupportedOperationException.
     */
    @Override
    public final RowView createDaoFromCursor(Cursor cursor) {
        throw new UnsupportedOperationException("createDAO from cursor is not supported");
    }

    /**
     * No parameter array is exposed. runQuery reads each query's values from its fields and passes
     * them to the task constructors directly, so this method always throws
     * UnsupportedOperationException.
     */
    @Override
    public final Object[] getParameters() {
        throw new UnsupportedOperationException("getParameters is not supported");
    }
}
