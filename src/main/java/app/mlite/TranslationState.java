package app.mlite;

import java.util.ArrayList;

/** What a thread's translation gathers: its participants (by id, in order) and its picture. */
public final class TranslationState {
    public final ArrayList<String> participantIds = new ArrayList<>();
    public final PackedMap participants = new PackedMap();
    public String pictureUrl;
}
