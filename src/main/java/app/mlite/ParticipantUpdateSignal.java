package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** Tells the observers of the participants and contacts, when the session commits, that one changed. */
public final class ParticipantUpdateSignal {
    private ParticipantUpdateSignal() {
    }

    public static void send(DeltaTransactionContext context, ThreadKey threadKey, String participantId) {
        context.session.tableChanged("thread_participant");
        context.session.tableChanged("contact");
    }
}
