/*
 * Query descriptor that keeps a thread key, group id and member id and gives the DaoFactory base a
 * fixed query parameter and query name.
 */
package app.mlite;

public final class BlockGroupMemberQuery extends DaoFactory {
    public final String groupId;
    public final String memberId;
    public final String threadKey;

    /**
     * The arguments come in the order thread key, group id, member id, which is not the order of
     * the field declarations, so callers must follow this signature.
     */
    public BlockGroupMemberQuery(String threadKey, String groupId, String memberId) {
        this.threadKey = threadKey;
        this.groupId = groupId;
        this.memberId = memberId;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_block_group_member_query"};
    }

    @Override
    public String getQueryName() {
        return "AndroidMliteBlockGroupMemberQueryMsys";
    }
}
