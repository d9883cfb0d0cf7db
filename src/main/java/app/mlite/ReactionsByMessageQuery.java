/*
 * Describes a lookup of all reactions on one message. It keeps the message id and returns fixed
 * names.
 */
package app.mlite;

public final class ReactionsByMessageQuery extends DaoFactory {
    public final String messageId;

    public ReactionsByMessageQuery(String str) {
        this.messageId = str;
    }

    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"query_reactions_by_message"};
    }

    @Override
    public final String getMsysName() {
        return "QueryReactionsByMessageMsys";
    }
}
