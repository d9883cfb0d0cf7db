/*
 * Builds the view of one decoration type for a message item strategy. Each call inflates the
 * type's layout without attaching it, records a holder for the type in the strategy's decoration
 * map, and returns the root with an id set.
 */
package app.mlite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralteria.mlite.R;

/**
 * Makes the decoration views of an item strategy: inflates the type's layout, keeps its binding
 * in the strategy's decoration holders (keyed by type) and gives the view an id to be laid out by.
 */
public final class DecorationCallbacks {
    public final MessageItemStrategyConstraintLayout strategy;

    public DecorationCallbacks(MessageItemStrategyConstraintLayout strategy) {
        this.strategy = strategy;
    }

    public View createView(int type, ViewGroup parent) {
        // Because attach is false, DecorationAdapterImpl.show can add the view to its container
        // itself. layoutOf throws for any type outside its ten, before anything is recorded.
        BindingRoot binding = BindingInflater.inflate(LayoutInflater.from(parent.getContext()), layoutOf(type), parent, false);
        // Only type 1, the story reply, gets a StoryReplyBinder, and the cast needs its binding to
        // be a MessageContentStoryReplyHolder. Every other type keeps the raw binding.
        Object binder = type == 1 ? new StoryReplyBinder((MessageContentStoryReplyHolder) binding) : binding;
        strategy.decorationViews.put(type, new DecorationHolder(type, binder));
        View view = binding.root;
        // A root with no id gets a generated one, so the layout can place it against other views.
        if (view.getId() == View.NO_ID) {
            view.setId(View.generateViewId());
        }
        return view;
    }

    private static int layoutOf(int type) {
        switch (type) {
            case 1:
                return R.layout.message_content_story_reply_item;
            case 2:
                return R.layout.message_decoration_reaction;
            case 4:
                return R.layout.message_decoration_sender;
            case 8:
                return R.layout.message_decoration_profile_image;
            case 16:
                return R.layout.message_decoration_timestamp;
            case 32:
                return R.layout.message_decoration_status;
            case 64:
                return R.layout.message_decoration_send_error;
            case 128:
                return R.layout.message_decoration_seen_heads;
            case 512:
                return R.layout.message_decoration_read_status;
            case 4096:
                return R.layout.message_decoration_share_button;
            default:
                throw new IllegalArgumentException("Unknown decoration type " + type);
        }
    }
}
