package app.mlite;

/**
 * Runs the stored query "android_mlite_block_group_member_query" on the mailbox queue and
 * completes the future with its rows.
 */
public final class BlockGroupMemberTask extends MailboxQueryTask {
    public BlockGroupMemberTask(MailboxCoreApi api, MailboxFutureImpl future,
            String groupId, String memberId, String threadKey) {
        super(api, future, "android_mlite_block_group_member_query",
                params("groupId", groupId, "memberId", memberId, "threadKey", threadKey));
    }
}
