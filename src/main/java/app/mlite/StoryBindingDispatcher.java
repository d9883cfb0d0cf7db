package app.mlite;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Hands the story viewer's bindings (the viewer and the rows it just showed) to the parts that
 * add pages for them, such as the text pages of a bucket.
 */
public final class StoryBindingDispatcher {
    public final List<Consumer<StoryBinding>> handlers = new CopyOnWriteArrayList<>();

    public void dispatch(StoryBinding binding) {
        for (Consumer<StoryBinding> handler : handlers) {
            handler.accept(binding);
        }
    }
}
