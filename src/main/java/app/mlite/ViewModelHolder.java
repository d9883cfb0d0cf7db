/*
 * Keeps the ThreadRepository passed at construction in a final field.
 */
package app.mlite;

public final class ViewModelHolder {
    public final ThreadRepository repository;

    public ViewModelHolder(ThreadRepository threadRepository) {
        this.repository = threadRepository;
    }
}
