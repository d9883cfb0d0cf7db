/*
 * Describes a lookup of one reaction by message and actor. The constructor takes the message id
 * first and the actor id second.
 */
package app.mlite;

public final class ReactionByMessageAndActorQuery extends DaoFactory {
    public final String actorId;
    public final String messageId;

    public ReactionByMessageAndActorQuery(String str, String str2) {
        this.messageId = str;
        this.actorId = str2;
    }

    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"android_mlite_reaction_by_message_id_and_actor_id"};
    }

    @Override
    public final String getMsysName() {
        return "AndroidMliteReactionByMessageIdAndActorIdMsys";
    }
}
