/*
 * Describes a lookup of reactions on a message filtered by reaction. The constructor takes the
 * message id, then the reaction string.
 */
package app.mlite;

public final class ReactionsByMessageAndReactionQuery extends DaoFactory {
    public final String messageId;
    public final String reaction;

    public ReactionsByMessageAndReactionQuery(String str, String str2) {
        this.messageId = str;
        this.reaction = str2;
    }

    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"query_reactions_by_message_and_reaction"};
    }

    @Override
    public final String getMsysName() {
        return "QueryReactionsByMessageAndReactionMsys";
    }
}
