package app.mlite;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when the data of a list adapter changes (onChanged); by default any change is passed on to
 * onAction.
 */
public abstract class ActionListener extends RecyclerView.AdapterDataObserver {
    @Override
    public void onChanged() {
        onAction();
    }

    public void onAction() {
    }
}
