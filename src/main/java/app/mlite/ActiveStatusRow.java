package app.mlite;

/** The active status row of the "me" settings list, made once its gate is found on. */
public final class ActiveStatusRow {
    public final ActiveStatusRowItem rowItem = new ActiveStatusRowItem();
}
