package app.mlite;

/** Makes the people list of a reactions tab (context set through BaseComponent). */
public final class ReactionsComponentBuilder extends BaseComponent {
    public PeoplePickerListener listener;

    public ReactionsComponent build() {
        return new ReactionsComponent(context, listener);
    }
}
