/*
 * Turns a thread-list snapshot held in a binary delta buffer into database rows.
 * translateInitialSnapshot decodes the root table, hands each entry of its thread vector to
 * translateThread, stores the oldest inbox timestamp and returns the snapshot's sync token.
 * translateThread rebuilds the participants (the server-side others plus the current user), their
 * delivered and read timestamps, nicknames, appearance, picture and last-message snippet. It then
 * writes one thread row and one row per participant, and saves each fetched message with its
 * reactions. Both translation methods are synchronized because they share the static
 * translationState and viewerParticipant, which translateThread clears on entry and again at the
 * end of a full translation. syncThreadDetails closes each thread by sending signals through the
 * same transaction context.
 */
package com.ralteria.mlite.threadlist.data;

import app.mlite.AdminMessageBuilder;
import app.mlite.AdminMessageParams;
import app.mlite.BindStatement;
import app.mlite.BufferDecoder;
import app.mlite.CompactMap;
import app.mlite.ContactStore;
import app.mlite.ContentHasher;
import app.mlite.CurrentUser;
import app.mlite.CurrentUserSession;
import app.mlite.DatabaseProvider;
import app.mlite.DatabaseSession;
import app.mlite.DefaultPicture;
import app.mlite.DeltaCursorEntry;
import app.mlite.DeltaIterator;
import app.mlite.DeltaNotification;
import app.mlite.DeltaTransactionContext;
import app.mlite.DraftCursor;
import app.mlite.FlatBufferVector;
import app.mlite.FolderTypeParser;
import app.mlite.Initializer;
import app.mlite.LastMessageSnippet;
import app.mlite.Logger;
import app.mlite.MessageActionFactory;
import app.mlite.MessageAttachmentSetter;
import app.mlite.MessageBundle;
import app.mlite.MessageSenderInfo;
import app.mlite.MessageTranslationSaver;
import app.mlite.NamePair;
import app.mlite.OmnistoreProcessingException;
import app.mlite.OmnistoreQueueList;
import app.mlite.PackedMap;
import app.mlite.ParticipantInfo;
import app.mlite.ParticipantRowQuery;
import app.mlite.InboxCursor;
import app.mlite.ParticipantUpdateSignal;
import app.mlite.PendingThreadLookup;
import app.mlite.PictureSize;
import app.mlite.Preconditions2;
import app.mlite.ReactionParser;
import app.mlite.ReactionStore;
import app.mlite.ServerThreadKey;
import app.mlite.Statement;
import app.mlite.StringFormatter;
import app.mlite.StringVector;
import app.mlite.SyncRangeStore;
import app.mlite.SyncWindow;
import app.mlite.TableVector;
import app.mlite.ThemeColorParser;
import app.mlite.ThreadAppearance;
import app.mlite.ThreadKeyMapper;
import app.mlite.ThreadNameUpdater;
import app.mlite.ThreadNameValidator;
import app.mlite.ThreadPictureUpdater;
import app.mlite.ThreadRowQuery;
import app.mlite.ThreadStateSnapshot;
import app.mlite.ThreadStateStore;
import app.mlite.ThreadTranslation;
import app.mlite.ThreadTranslationSignal;
import app.mlite.ThreadUpdateSignal;
import app.mlite.ThreadUpdater;
import app.mlite.TranslationResult;
import app.mlite.TranslationState;
import app.mlite.UpdateException;

import android.database.Cursor;
import android.text.TextUtils;

import com.facebook.common.stringformat.StringFormatUtil;
import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static members; every translation goes through the class-level lock taken by the
 * synchronized methods.
 */
public final class MainTranslator {
    private static final String LOG_TAG = "MainTranslator";

    /**
     * Scratch state for the thread being translated: an ordered list of participant ids, an
     * id-to-ParticipantInfo map and the chosen picture URL. It is shared between calls, so it is
     * only read or written inside translateThread while the class lock is held.
     */
    public static final TranslationState translationState = new TranslationState();
    /**
     * Reusable entry for the current user. It is filled from CurrentUser for each thread, added to
     * the participant list last, and reset on entry and after a full translation.
     */
    public static final ParticipantInfo viewerParticipant = new ParticipantInfo();

    /**
     * Decodes the buffer, translates every thread in the nested thread vector inside one
     * DeltaTransactionContext, and returns the sequence ID string from field 1 of that nested
     * model. A null buffer or a missing model throws OmnistoreProcessingException before any
     * transaction context is created. Each translated thread key is appended to queue when queue
     * is not null.
     */
    public static synchronized String translateInitialSnapshot(
            DatabaseSession databaseSession, ByteBuffer buffer,
            OmnistoreQueueList queue) throws OmnistoreProcessingException {
        DeltaNotification rootTable;
        int rootTableOffset;
        // A null buffer leaves the offset at 0, so the check below reports the missing model.
        if (buffer == null) {
            rootTable = null;
            rootTableOffset = 0;
        } else {
            DeltaCursorEntry deltaCursorEntry = BufferDecoder.decode(256, buffer);
            rootTable = deltaCursorEntry.table;
            rootTableOffset = deltaCursorEntry.offset;
        }
        // The short-circuit matters: when the offset is 0, rootTable may be null and must not be
        // dereferenced.
        if (rootTableOffset == 0 || rootTable.getTableOffset(rootTableOffset, 1) == 0) {
            throw new OmnistoreProcessingException("ThreadListInitialQuery model is null in MainTranslator");
        }
        // All threads share this context, and finish is reached only after every thread and the
        // sync token succeeded, so any exception leaves the context unfinished.
        DeltaTransactionContext deltaTransactionContext = new DeltaTransactionContext(
                databaseSession);
        DatabaseSession session = deltaTransactionContext.session;
        Initializer.get();
        DatabaseProvider provider = DatabaseProvider.INSTANCE;
        // Tracks the smallest inbox timestamp seen so far; 0 means nothing has been recorded yet.
        SyncWindow syncWindow = new SyncWindow(provider, session);
        DeltaIterator iterator = TableVector.read(rootTable,
                rootTable.getTableOffset(rootTableOffset, 1), 2, 204).entries();
        while (iterator.hasNext()) {
            DeltaCursorEntry cursorEntry = iterator.nextEntry();
            DeltaNotification threadTable = cursorEntry.table;
            int threadOffset = cursorEntry.offset;
            TranslationResult translationResult =
                    translateThread(deltaTransactionContext, threadTable, threadOffset);
            Object msThreadListThreadKey = translationResult.first;
            // The second element is the thread's last-message timestamp, or 0 when translateThread
            // ignored the thread's folder.
            long rangeIdentifier = (Long) translationResult.second;
            if (queue != null) {
                queue.add(msThreadListThreadKey);
            }

            // Inbox threads move the oldest synced timestamp back
            if (FolderTypeParser.parseFolderType(threadTable.getString(threadOffset, 8)) == 1) {
                // Worked example: inbox threads with timestamps 500 and then 300 leave 300, and
                // the first value is taken as-is because 0 means unset. A thread whose timestamp
                // is 0 brings the window back to 0, and the next inbox thread's value is then
                // taken as-is.
                long oldestTimestamp = syncWindow.oldestTimestamp;
                if (oldestTimestamp != 0L) {
                    rangeIdentifier = Math.min(oldestTimestamp, rangeIdentifier);
                }
                syncWindow.oldestTimestamp = rangeIdentifier;
            }
        }
        long oldestTimestamp = syncWindow.oldestTimestamp;
        // Only a positive timestamp is saved, so a snapshot without any inbox timestamp leaves the
        // stored range as it was.
        if (oldestTimestamp > 0L) {
            SyncRangeStore.saveOldestTimestamp(syncWindow.provider, oldestTimestamp);
        }
        // The token is read only after all threads are written. A null token throws, and the
        // context is then left unfinished.
        String syncToken = rootTable.getString(rootTable.getTableOffset(rootTableOffset, 1), 1);
        if (syncToken == null) {
            throw new OmnistoreProcessingException("Initial Snapshot sequence ID is null");
        }
        deltaTransactionContext.finish();
        return syncToken;
    }

    /**
     * Sends the thread translation signal, then the thread update signal, then one participant
     * signal per id in list order, all inside the caller's transaction context. translateThread
     * passes an unmodifiable view of the shared id list, so this call must run before that list is
     * cleared.
     */
    public static void syncThreadDetails(DeltaTransactionContext deltaTransactionContext,
                                         ThreadKey threadKey, List<String> updatedParticipantIds) {
        Initializer.get();
        Logger.warn("MsysSyncFacade", "We should not encounter any translation handling outside of MSYS.");

        ThreadTranslationSignal.send(deltaTransactionContext, threadKey);
        ThreadUpdateSignal.send(deltaTransactionContext, threadKey);

        for (final String id : updatedParticipantIds) {
            ParticipantUpdateSignal.send(deltaTransactionContext, threadKey, id);
        }
    }

    /**
     * Translates the thread table at rootTableOffset and returns its ThreadKey together with the
     * last-message timestamp. The timestamp is 0 when the folder is not archived, pending, inbox
     * or other. Field 16 must hold the thread-key model. Steps run in a fixed order: participants
     * are written as contacts, then the thread row, then the participant rows, then the messages,
     * then the signals.
     */
    public static synchronized TranslationResult translateThread(
            DeltaTransactionContext deltaTransactionContext, DeltaNotification rootTable,
            int rootTableOffset) {
        // Checked translation exceptions are rethrown without being declared
        try {
            DatabaseSession databaseSession = deltaTransactionContext.session;
            if (rootTableOffset == 0 || rootTable.getTableOffset(rootTableOffset, 16) == 0) {
                throw new OmnistoreProcessingException("MessageThread model is null in MainTranslator");
            }

            long threadCapabilities;

            // Clears state that an earlier call may have left behind by returning early or
            // throwing.
            translationState.participantIds.clear();
            translationState.participants.clear();
            translationState.pictureUrl = null;

            final ParticipantInfo me = viewerParticipant;
            me.reset();

            final int threadKeyOffset = rootTable.getTableOffset(rootTableOffset, 16);
            final ServerThreadKey serverThreadKey;
            // A non-empty field 1 gives a group thread keyed by that id; otherwise field 0 gives a
            // one-to-one key. Example: an empty field 1 with a set field 0 produces a ONE_TO_ONE:
            // key.
            if (!TextUtils.isEmpty(rootTable.getString(threadKeyOffset, 1))) {
                ThreadKey groupKey = ThreadKey.create("GROUP:", rootTable.getString(threadKeyOffset, 1));
                serverThreadKey = new ServerThreadKey(groupKey);
            } else {
                ThreadKey oneToOneKey = ThreadKey.create("ONE_TO_ONE:", rootTable.getString(threadKeyOffset, 0));
                serverThreadKey = new ServerThreadKey(oneToOneKey);
            }
            // The mapped key can differ from the server key; the log then shows both as
            // key(serverKey). threadKeyString, the mapped form, is the key used for every database
            // row below.
            final ThreadKey threadKey = ThreadKeyMapper.toThreadKey(serverThreadKey);
            final String threadKeyString = threadKey.key;
            Logger.debug(LOG_TAG, "Translating fetched thread with key [%s]",
                    !threadKeyString.equals(serverThreadKey.threadKey.key) ?
                            StringFormatUtil.formatStrLocaleSafe("%s(%s)", threadKey, serverThreadKey) :
                            threadKey.toString());
            final String folder = rootTable.getString(rootTableOffset, 8);

            // The comparison is case-insensitive under Locale.ROOT, so INBOX matches. Any other
            // folder returns early with timestamp 0 before anything is written.
            switch (folder.toLowerCase(Locale.ROOT)) {
                case "archived":
                case "pending":
                case "inbox":
                case "other":
                    break;
                default:
                    Logger.info(LOG_TAG,
                            "Fetched thread with key [%s] and folder [%s] is not inbox thread, ignoring",
                            threadKey, folder);
                    return new TranslationResult(threadKey, 0L);
            }
            // A null current user throws NullPointerException, which the outer catch passes on
            // unchanged.
            CurrentUser currentUser = Initializer.get().getCurrentUser();
            if (currentUser == null) {
                throw null;
            }
            String userId = currentUser.id;
            String userName = currentUser.label;
            String userPictureUrl = currentUser.value;
            // The viewer's flags are all false. Its NamePair takes the user label as the name and
            // the user value as the picture URL.
            me.id = userId;
            Boolean bool = Boolean.FALSE;
            me.isDeleted = bool.booleanValue();
            me.isMessagingActor = bool.booleanValue();
            me.isMessengerUser = bool.booleanValue();
            me.isFriend = bool.booleanValue();
            me.names = new NamePair(userName, userPictureUrl);
            me.isWorkUser = bool.booleanValue();
            me.isEmployee = bool.booleanValue();
            // Field 13 holds the other participants. Without it, UpdateException stops the
            // translation before any contact is written.
            int otherParticipants = rootTable.getTableOffset(rootTableOffset, 13);
            if (otherParticipants == 0) {
                throw new UpdateException("OtherParticipants model is null in ContactTranslator");
            }
            translationState.participantIds.clear();
            translationState.participants.clear();
            translationState.pictureUrl = null;
            // Starts the picture from the viewer's own URL, so a thread with no other participants
            // still has one.
            translationState.pictureUrl = me.names.pictureUrl;

            List<ParticipantInfo> others = new ArrayList<>();
            // The vector is read once to check it for null and a second time to iterate it.
            if (TableVector.read(rootTable, otherParticipants, 1, 220) == null) {
                throw new UpdateException("OtherParticipants iterator is null in ContactTranslator");
            }
            DeltaIterator participantIterator =
                    TableVector.read(rootTable, otherParticipants, 1, 220).entries();
            while (participantIterator.hasNext()) {
                DeltaCursorEntry deltaCursorEntry = participantIterator.nextEntry();
                DeltaNotification notification = deltaCursorEntry.table;
                // Each entry wraps a messaging-actor table in field 1, and a missing one throws.
                int messagingParticipantOffset =
                        notification.getTableOffset(deltaCursorEntry.offset, 1);
                if (messagingParticipantOffset == 0) {
                    throw new UpdateException("OtherParticipants_MessagingActor iterator is null in ContactTranslator");
                }
                String participantId = notification.getString(messagingParticipantOffset, 8);
                String messagingActorName = notification.getString(messagingParticipantOffset, 9);
                int pictureOffset = notification.getTableOffset(messagingParticipantOffset, 11);
                // Field 11 is an optional picture table; without it the URL is an empty string
                // rather than null.
                String pictureUrl = pictureOffset != 0 ? notification.getString(pictureOffset, 0) : "";
                notification.getBoolean(messagingParticipantOffset, 7);
                final boolean isDeletedParticipant = notification.getBoolean(messagingParticipantOffset, 5);
                final boolean isMessagingActor = notification.getBoolean(messagingParticipantOffset, 2);
                Boolean messengerUserFlag = notification.getBoolean(messagingParticipantOffset, 1);
                // The flag is boxed, so a null value counts as false.
                boolean isMessengerUser = Boolean.TRUE.equals(messengerUserFlag);
                notification.getString(messagingParticipantOffset, 10);
                // Friendship is true only for the exact string ARE_FRIENDS; any other value, or
                // null, gives false.
                boolean areFriends = "ARE_FRIENDS".equals(notification.getString(messagingParticipantOffset, 10));
                final boolean isWorkUser = notification.getBoolean(messagingParticipantOffset, 3);
                final boolean isEmployee = notification.getBoolean(messagingParticipantOffset, 6);
                ParticipantInfo participantInfo = new ParticipantInfo();
                participantInfo.id = participantId;
                participantInfo.isDeleted = isDeletedParticipant;
                participantInfo.isMessagingActor = isMessagingActor;
                participantInfo.isMessengerUser = isMessengerUser;
                participantInfo.isFriend = areFriends;
                participantInfo.names = new NamePair(messagingActorName, pictureUrl);
                participantInfo.isWorkUser = isWorkUser;
                participantInfo.isEmployee = isEmployee;
                others.add(participantInfo);
            }
            // The viewer goes last, so it is written after the others both as a contact and in the
            // id list.
            others.add(me);
            for (ParticipantInfo participantInfo : others) {
                Initializer.get();
                DatabaseProvider provider = DatabaseProvider.INSTANCE;
                String participantId = participantInfo.id;
                NamePair names = participantInfo.names;
                // Every participant, the viewer included, is written as a contact, with fixed
                // values for the arguments the delta does not carry.
                ContactStore.insert(provider, participantId,
                        names.name, names.pictureUrl,
                        participantInfo.isDeleted, participantInfo.isMessagingActor, null,
                        participantInfo.isMessengerUser, 10000000, false, false, 0,
                        participantInfo.isFriend, participantInfo.isWorkUser, participantInfo.isEmployee);
            }
            // Fills the id list and the map in the same order. pictureUrl ends as the picture of
            // the last participant that is not the viewer instance; for example, others A then B
            // give B's picture.
            for (ParticipantInfo participantInfo : others) {
                String participantId = participantInfo.id;
                translationState.participantIds.add(participantId);
                translationState.participants.put(participantId, participantInfo);
                if (participantInfo != me) {
                    translationState.pictureUrl = participantInfo.names.pictureUrl;
                }
            }
            // Delivered receipts in field 12 are optional. Each receipt sets
            // lastDeliveredTimestamp on the participant whose id matches its actor's field 1, and
            // receipts for unknown ids are skipped. The timestamp is parsed with Long.parseLong,
            // so non-numeric text throws NumberFormatException.
            int deliveredMapOffset = rootTable.getTableOffset(rootTableOffset, 12);
            if (deliveredMapOffset != 0) {
                DeltaIterator deliveredIterator =
                        TableVector.read(rootTable, deliveredMapOffset, 0, 225).entries();
                while (deliveredIterator.hasNext()) {
                    DeltaCursorEntry deltaCursorEntry = deliveredIterator.nextEntry();
                    DeltaNotification notification = deltaCursorEntry.table;
                    int offset = deltaCursorEntry.offset;
                    int actorOffset = notification.getTableOffset(offset, 1);
                    if (actorOffset != 0) {
                        ParticipantInfo participantInfo =
                                (ParticipantInfo) translationState.participants.get(notification.getString(actorOffset, 1));
                        if (participantInfo != null) {
                            participantInfo.lastDeliveredTimestamp = Long.parseLong(notification.getString(offset, 0));
                        }
                    }
                }
            }
            // Read receipts from field 9 set lastReadTimestamp in the same way, and ids missing
            // from the map are skipped.
            DeltaIterator readIterator =
                    TableVector.read(rootTable, rootTable.getTableOffset(rootTableOffset, 9), 0, 229).entries();
            while (readIterator.hasNext()) {
                DeltaCursorEntry deltaCursorEntry = readIterator.nextEntry();
                DeltaNotification notification = deltaCursorEntry.table;
                int offset = deltaCursorEntry.offset;
                int actorOffset = notification.getTableOffset(offset, 1);
                if (actorOffset != 0) {
                    ParticipantInfo participantInfo =
                            (ParticipantInfo) translationState.participants.get(notification.getString(actorOffset, 1));
                    if (participantInfo != null) {
                        participantInfo.lastReadTimestamp = Long.parseLong(notification.getString(offset, 0));
                    }
                }
            }
            ThreadAppearance appearance;
            // Field 14 holds optional appearance data. Field 0 is the background image, field 1 is
            // accent color text parsed to an Integer or null, field 2 is the custom accent color
            // and field 3 is a nickname vector.
            int appearanceOffset = rootTable.getTableOffset(rootTableOffset, 14);
            if (appearanceOffset != 0) {
                String backgroundImage = rootTable.getString(appearanceOffset, 0);
                String customAccentColor = rootTable.getString(appearanceOffset, 2);
                final Integer accentColor = ThemeColorParser.parseColorOrNull(rootTable.getString(appearanceOffset, 1));
                final CompactMap<String, String> nicknames;
                if (TableVector.read(rootTable, appearanceOffset, 3, 198) != null) {
                    nicknames = new CompactMap<>();
                    DeltaIterator nicknameIterator =
                            TableVector.read(rootTable, appearanceOffset, 3, 198).entries();
                    while (nicknameIterator.hasNext()) {
                        DeltaCursorEntry deltaCursorEntry = nicknameIterator.nextEntry();
                        DeltaNotification notification = deltaCursorEntry.table;
                        int nicknameOffset = deltaCursorEntry.offset;
                        String participantIdNoPfx = notification.getString(nicknameOffset, 1);
                        String nickname = notification.getString(nicknameOffset, 0);
                        ParticipantInfo participantInfo =
                                (ParticipantInfo) translationState.participants.get(participantIdNoPfx);
                        // Nicknames update the matching participants, and they also go into the
                        // appearance map for ids that have no participant.
                        if (participantInfo != null) {
                            participantInfo.nickname = nickname;
                        }
                        nicknames.put(participantIdNoPfx, nickname);
                    }
                } else {
                    nicknames = null;
                }
                // The appearance is dropped only when there is no parsed accent color, the
                // background image and the custom accent color are not both present, and there is
                // no nickname. Example: a background without a custom accent color, no accent and
                // no nicknames gives null.
                if (accentColor == null && ((backgroundImage == null || customAccentColor == null) && (nicknames == null || nicknames.size() <= 0))) {
                    appearance = null;
                } else {
                    appearance = new ThreadAppearance(accentColor, backgroundImage, customAccentColor, nicknames);
                }
            } else {
                appearance = null;
            }
            // The field 0 flag is bound unchanged at index 33 of the thread row.
            final Boolean threadFlag = rootTable.getBoolean(rootTableOffset, 0);
            // Field 5 carries the capabilities as decimal text. Null or unparsable text falls back
            // to 0; for example, "12" becomes 12 and "x" becomes 0.
            if (rootTable.getString(rootTableOffset, 5) == null) {
                Logger.warn(LOG_TAG, "Server thread capabilities are null");
                threadCapabilities = 0;
            } else {
                try {
                    threadCapabilities = Long.parseLong(rootTable.getString(rootTableOffset, 5));
                } catch (NumberFormatException e) {
                    Logger.error(LOG_TAG, "Thread Capabilities cannot be parsed into a Long", e);
                    threadCapabilities = 0;
                }
            }
            String description = rootTable.getString(rootTableOffset, 4);
            int pictureOffset = rootTable.getTableOffset(rootTableOffset, 15);
            int lastMessageTextOffset = rootTable.getTableOffset(rootTableOffset, 10);
            final String threadName = rootTable.getString(rootTableOffset, 7);
            // Field 2 is the update time; a value of -1 is mapped to Long.MAX_VALUE further down.
            long updatedTime = rootTable.getLong(rootTableOffset, 2);
            FlatBufferVector adminList = TableVector.read(rootTable, rootTableOffset, 17, 216);
            final boolean hasDescription = !TextUtils.isEmpty(description);
            final boolean hasCustomPicture =
                    pictureOffset != 0 && rootTable.getString(pictureOffset, 0) != null;
            // Counts the participants other than the session user. Example: the viewer plus two
            // others, with the viewer's id equal to the session id, gives 2.
            int size = translationState.participants.size();
            if (translationState.participants.containsKey(CurrentUserSession.getUserId())) {
                size--;
            }
            final boolean isGroup = threadKey.isGroup();
            // A group without its own picture keeps a participant picture only with fewer than two others
            final boolean useParticipantPicture = !isGroup || hasCustomPicture || size < 2;
            // Without a picture table, the thread_picture_url already stored for this key is
            // reused. Only when none is stored are up to two non-viewer participant pictures
            // gathered and handed to ThreadPictureUpdater.
            if (pictureOffset == 0) {
                Initializer.get();
                Cursor cursor = DatabaseProvider.INSTANCE
                        .getDatabase().rawQuery(
                                "SELECT thread_picture_url FROM threads WHERE thread_key = ?",
                                new String[]{threadKeyString});
                String existingPictureUrl = null;
                try {
                    if (cursor.moveToFirst()) {
                        existingPictureUrl = cursor.getString(cursor.getColumnIndex("thread_picture_url"));
                    }
                } finally {
                    // Closing in finally releases the cursor even when the read throws.
                    cursor.close();
                }
                if (existingPictureUrl != null) {
                    translationState.pictureUrl = existingPictureUrl;
                } else {
                    String[] pictureUrls = new String[2];
                    String[] pictureParticipantIds = new String[2];
                    int index = 0;
                    int count = 0;
                    // Walks the ids in insertion order and skips the session user, stopping once
                    // two are found or the list ends; count ends at 0, 1 or 2.
                    while (index < translationState.participantIds.size() && count < 2) {
                        Object participant = translationState.participants.get(translationState.participantIds.get(index));
                        Preconditions2.checkNotNull(participant, "Participant not found in participant id map.");
                        ParticipantInfo participantInfo = (ParticipantInfo) participant;
                        if (!CurrentUserSession.isCurrentUser(participantInfo.id)) {
                            pictureParticipantIds[count] = participantInfo.id;
                            pictureUrls[count] = participantInfo.names.pictureUrl;
                            count++;
                        }
                        index++;
                    }
                    ThreadPictureUpdater.update(threadKey, count, pictureUrls, pictureParticipantIds,
                            DefaultPicture.DEFAULT, PictureSize.LARGE, false);
                    // When useParticipantPicture is false, null is bound as the thread picture
                    // instead of a participant's URL.
                    if (!useParticipantPicture) {
                        translationState.pictureUrl = null;
                    }
                }
            } else {
                // A picture table with a null URI keeps the URL chosen from the participants.
                String pictureUri = rootTable.getString(pictureOffset, 0);
                if (pictureUri != null) {
                    translationState.pictureUrl = pictureUri;
                }
            }
            // Field 10 is required here, but it is only checked after the contacts have been
            // written.
            if (lastMessageTextOffset == 0) {
                throw new UpdateException("LastMessageText model is null in ThreadTranslator");
            }
            // These defaults give an empty text, timestamp 0 and no nonce or actor when the thread
            // has no last message.
            final LastMessageSnippet lastMessageSnippet = new LastMessageSnippet();
            lastMessageSnippet.text = "";
            lastMessageSnippet.timestamp = 0L;
            lastMessageSnippet.deviceBased = false;
            String senderId = null;
            lastMessageSnippet.nonce = null;
            // Only the first entry of the last-message vector is used.
            if (!TableVector.read(rootTable, lastMessageTextOffset, 0, 233).isEmpty()) {
                DeltaCursorEntry deltaCursorEntry =
                        TableVector.read(rootTable, lastMessageTextOffset, 0, 233).getEntry(0);
                DeltaNotification notification = deltaCursorEntry.table;
                int index = deltaCursorEntry.offset;
                // The timestamp arrives as decimal text, and non-numeric text throws
                // NumberFormatException.
                lastMessageSnippet.timestamp = Long.parseLong(notification.getString(index, 4));
                lastMessageSnippet.deviceBased = notification.getBoolean(index, 1);
                lastMessageSnippet.nonce = notification.getString(index, 2);
                String snippetText = ThreadNameValidator.normalize(notification.getString(index, 3));
                int senderOffset = notification.getTableOffset(index, 5);
                if (senderOffset != 0) {
                    senderId = notification.getString(senderOffset, 0);
                }
                // The actor is reached through the table in field 6 and then its field 1.
                int actorOffset = notification.getTableOffset(notification.getTableOffset(index, 6), 1);
                // The snippet is formatted with the actor's fields 1 and 2 only when an actor and
                // a non-empty sender id both exist. The flag passed is true when the type name in
                // field 0 is not UserMessage; otherwise the normalized text is stored as-is.
                lastMessageSnippet.text = actorOffset != 0 && senderId != null && !senderId.isEmpty()
                        ? ThreadUpdater.formatSnippet(snippetText,
                        notification.getString(actorOffset, 1),
                        notification.getString(actorOffset, 2),
                        !TextUtils.equals(notification.getString(notification.getTableOffset(index, 0), 0), "UserMessage"),
                        isGroup) : snippetText;
                if (actorOffset != 0) {
                    lastMessageSnippet.actorId = notification.getString(actorOffset, 1);
                }
            }
            // An update time of -1 is stored as Long.MAX_VALUE.
            if (updatedTime == -1L) {
                updatedTime = Long.MAX_VALUE;
            }
            long lastMessageTimestamp = lastMessageSnippet.timestamp;
            // Bindings are set by column index and not in index order, so each index has to match
            // the ThreadRowQuery columns.
            Statement threadStatement =
                    (DraftCursor) databaseSession.prepare(new ThreadRowQuery()).create();
            BindStatement statement = threadStatement.bindings;
            statement.bindString(0, threadKeyString);
            String serverKeyString = null;
            // Only local group keys get a server key string; all other threads bind null at index
            // 1.
            if (threadKey.isLocalGroup()) {
                ServerThreadKey mappedServerKey = ThreadKeyMapper.toServerKey(threadKey);
                if (mappedServerKey != null) {
                    serverKeyString = mappedServerKey.threadKey.key;
                }
            }
            statement.bindString(1, serverKeyString);
            statement.bindInt(2, FolderTypeParser.parseFolderType(folder));
            statement.bindString(21, threadName);
            statement.bindBoolean(16, isGroup);
            statement.bindString(5, translationState.pictureUrl);
            statement.bindString(3, description);
            statement.bindBoolean(4, hasDescription);
            statement.bindBoolean(6, hasCustomPicture);
            statement.bindBoolean(7, useParticipantPicture);
            statement.bindString(8, lastMessageSnippet.text);
            statement.bindString(9, lastMessageSnippet.actorId);
            statement.bindLong(10, lastMessageSnippet.timestamp);
            statement.bindString(11, lastMessageSnippet.nonce);
            statement.bindBoolean(12, ContentHasher.hasSpecialContent(lastMessageSnippet.text));
            // The same timestamp is bound at indexes 10 and 13 and is returned as the thread's
            // range identifier.
            Long lastMessageTime = lastMessageTimestamp;
            statement.bindLong(13, lastMessageTime);
            statement.bindBoolean(14, lastMessageSnippet.deviceBased);
            statement.bindLong(19, updatedTime);
            // Index 15 takes the viewer's delivered timestamp, which the delivered receipts above
            // set when one matched the viewer's id.
            statement.bindLong(15, me.lastDeliveredTimestamp);
            Boolean falseFlag = false;
            statement.bindBoolean(17, falseFlag);
            statement.bindBoolean(18, falseFlag);
            statement.bindLong(39, threadCapabilities);
            boolean hasAppearance;
            if (appearance != null) {
                // An appearance can exist with only nicknames or a background, so a missing
                // accent color is bound as null.
                if (appearance.accentColor != null) {
                    statement.bindInt(23, appearance.accentColor);
                } else {
                    statement.bindNull(23);
                }
                statement.bindString(28, appearance.backgroundImage);
                statement.bindString(29, appearance.customAccentColor);
                hasAppearance = true;
            } else {
                // Without an appearance, all three appearance columns are null and index 32 is
                // false.
                statement.bindNull(23);
                statement.bindNull(28);
                statement.bindNull(29);
                hasAppearance = false;
            }
            statement.bindBoolean(32, hasAppearance);
            statement.bindBoolean(33, threadFlag);
            // The thread row is written before the participant rows and the messages.
            threadStatement.execute();
            // Becomes true when any admin entry's field 1 equals the session user id, and the loop
            // stops at the first match. A missing list leaves it false. The same value is bound on
            // every participant row below.
            boolean isAdmin = false;
            if (adminList != null) {
                DeltaIterator adminIterator = adminList.entries();
                while (adminIterator.hasNext()) {
                    DeltaCursorEntry deltaCursorEntry = adminIterator.nextEntry();
                    DeltaNotification notification = deltaCursorEntry.table;
                    int index = deltaCursorEntry.offset;
                    isAdmin = notification.getString(index, 1) != null &&
                            notification.getString(index, 1).equals(
                                    CurrentUserSession.getUserId());
                    if (isAdmin) {
                        break;
                    }
                }
            } else {
                Logger.warn("ThreadTranslator", "Could not get admin list");
            }
            int participantCount = translationState.participants.size();
            // Goes over the map's storage by position rather than over the id list, writing one
            // row per stored entry.
            for (int i = 0; i < participantCount; i++) {
                // Values sit at odd positions of the map's backing array
                ParticipantInfo participantInfo =
                        (ParticipantInfo) translationState.participants.array[(i << 1) + 1];
                // A new statement is prepared for each participant.
                InboxCursor participantStatement =
                        (InboxCursor) databaseSession.prepare(new ParticipantRowQuery()).create();
                BindStatement participantBindings = participantStatement.bindings;
                participantBindings.bindString(0, threadKeyString);
                participantBindings.bindString(1, participantInfo.id);
                participantBindings.bindBoolean(12,
                        CurrentUserSession.isCurrentUser(participantInfo.id));
                participantBindings.bindLong(3, participantInfo.lastReadTimestamp);
                participantBindings.bindLong(2, participantInfo.lastDeliveredTimestamp);
                participantBindings.bindBoolean(11, isAdmin);
                participantBindings.bindBoolean(4, falseFlag);
                // A nickname takes precedence over the name, and the flag tells ThreadNameUpdater
                // which of the two was used.
                String displayName = participantInfo.nickname == null ?
                        participantInfo.names.name : participantInfo.nickname;
                ThreadNameUpdater.setParticipantName(participantStatement, displayName, participantInfo.nickname != null);
                participantStatement.execute();
            }
            // Runs only after every participant row has been written.
            ThreadNameUpdater.updateThreadName(databaseSession, threadKey, false);
            Initializer.get();
            DatabaseProvider provider = DatabaseProvider.INSTANCE;
            final MessageBundle messageBundle = new MessageBundle();
            // The pending thread is looked up once, before any message is saved.
            messageBundle.pendingThread = PendingThreadLookup.lookup(provider, threadKey);
            // Messages come from field 11. Each message needs a sender table in field 13 and a
            // type table in field 0, or OmnistoreProcessingException is thrown.
            DeltaIterator messageIterator = TableVector.read(rootTable,
                    rootTable.getTableOffset(rootTableOffset, 11), 0, 208).entries();

            while (messageIterator.hasNext()) {
                DeltaCursorEntry deltaCursorEntry = messageIterator.nextEntry();
                DeltaNotification notification = deltaCursorEntry.table;
                int messageOffset = deltaCursorEntry.offset;
                if (messageOffset == 0) {
                    throw new OmnistoreProcessingException("MessageInfo model is null in message translator");
                }
                if (notification.getTableOffset(messageOffset, 13) == 0) {
                    throw new OmnistoreProcessingException("null messageSender field");
                }
                if (notification.getTableOffset(messageOffset, 0) == 0) {
                    throw new OmnistoreProcessingException("null graphQLObjectType field");
                }
                TableVector attachmentVector = TableVector.read(notification, messageOffset, 17, 209);
                int imageDataOffset = notification.getTableOffset(messageOffset, 11);
                int videoDataOffset = notification.getTableOffset(messageOffset, 12);
                int imageOffset = notification.getTableOffset(messageOffset, 14);
                // The sender info is built from the attachment vector and the tables in fields 11,
                // 12 and 14, and is also stored as the bundle's attachments.
                MessageSenderInfo senderInfo = messageBundle.attachments = new MessageSenderInfo(attachmentVector,
                        notification, imageDataOffset, notification, videoDataOffset, notification, imageOffset);
                String messageSenderId = notification.getString(notification.getTableOffset(messageOffset, 13), 0);
                int graphQLObjectType = notification.getTableOffset(messageOffset, 0);
                int adminPayloadOffset = notification.getTableOffset(messageOffset, 10);
                String schemaVersion = notification.getString(messageOffset, 9);
                AdminMessageParams adminMessage;
                // A ThreadNameMessage gets a built admin message of type 3. Every other type is
                // built from the payload in field 10 together with the schema version in field 9.
                if (TextUtils.equals(notification.getString(graphQLObjectType, 0), "ThreadNameMessage")) {
                    AdminMessageBuilder adminMessageBuilder = new AdminMessageBuilder();
                    adminMessageBuilder.type = 3;
                    adminMessage = AdminMessageBuilder.build(adminMessageBuilder);
                } else {
                    adminMessage = MessageActionFactory.create(notification, adminPayloadOffset, schemaVersion);
                }
                int objectTypeOffset = notification.getTableOffset(messageOffset, 0);
                // A sender with no known participant gets a NamePair of two nulls.
                ParticipantInfo participantInfo = (ParticipantInfo) translationState.participants.get(messageSenderId);
                NamePair namePair = new NamePair(participantInfo != null ? participantInfo.names.name : null,
                        participantInfo != null ? participantInfo.names.pictureUrl : null);
                final String messageId = notification.getString(messageOffset, 5);
                String objectTypeName = notification.getString(objectTypeOffset, 0);
                String messageText = notification.getString(messageOffset, 6);
                String threadMessageKey = notification.getString(messageOffset, 7);
                boolean hasMedia = senderInfo.hasMedia();
                String offlineThreadingId = notification.getString(messageOffset, 8);
                notification.getBoolean(messageOffset, 1);
                notification.getLong(messageOffset, 3);
                notification.getInt(messageOffset, 4);
                StringVector messageTags = notification.getList(messageOffset, 16);
                // A null tag list means the message is not one-way.
                final boolean isOneWay = messageTags == null ?
                        false : messageTags.contains("one_way_message");

                messageBundle.translation =
                        new ThreadTranslation(threadKey, messageSenderId, namePair, messageId, objectTypeName,
                                messageText, threadMessageKey, hasMedia, offlineThreadingId, adminMessage, isOneWay);
                // The bundle is reused across messages, so only the first message gets a fresh
                // snapshot. Each later save still carries the snapshot computed from the previous
                // message.
                if (messageBundle.snapshot == null) {
                    messageBundle.snapshot = new ThreadStateSnapshot();
                }
                MessageAttachmentSetter.apply(messageBundle, notification.getString(messageOffset, 7));
                MessageTranslationSaver.save(provider, deltaTransactionContext, messageBundle);
                ReactionStore.save(databaseSession,
                        ReactionParser.parse(TableVector.read(notification, messageOffset, 18, 158),
                                notification.getString(messageOffset, 5)));
                ThreadTranslation translation = messageBundle.translation;
                ArrayList items = translation.items;
                final ThreadStateSnapshot threadStateSnapshot;
                // Example: with 3 items the snapshot id is messageId-2 and uses the multi-value
                // size; with 0 or 1 items it uses messageId and the single value.
                if (items.size() > 1) {
                    int suffix = items.size() - 1;
                    String snapshotId = suffix == 0 ? translation.messageId
                            : StringFormatter.concat(translation.messageId, "-", suffix);
                    threadStateSnapshot = new ThreadStateSnapshot(snapshotId,
                            translation.clientMessageId, translation.timestamp, translation.sizes.multiValue);
                } else {
                    threadStateSnapshot = new ThreadStateSnapshot(translation.messageId,
                            translation.clientMessageId, translation.timestamp, translation.sizes.singleValue);
                }
                messageBundle.snapshot = threadStateSnapshot;
            }
            // After all messages, a nonzero pendingCount stores a snapshot key of the form
            // threadKeyString followed by :PLACEHOLDER, together with the latest timestamp.
            if (messageBundle.pendingCount != 0L) {
                long latestTimestamp = messageBundle.latestTimestamp;
                ThreadStateStore.saveSnapshot(provider, threadKey,
                        StringFormatter.concat(threadKeyString, ":PLACEHOLDER"));
                ThreadStateStore.saveTimestamp(provider, latestTimestamp);
            }
            // The signals read the ids through an unmodifiable view, so the shared list is cleared
            // only after this call.
            syncThreadDetails(deltaTransactionContext, threadKey,
                    Collections.unmodifiableList(translationState.participantIds));
            translationState.participantIds.clear();
            translationState.participants.clear();
            translationState.pictureUrl = null;
            me.reset();
            return new TranslationResult(threadKey, lastMessageTime);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Casting to the unchecked type parameter lets any Throwable, checked ones included, be thrown
     * without a throws clause; erasure means no cast happens at run time. The RuntimeException
     * return type lets callers write throw rethrowUnchecked(...), but the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
