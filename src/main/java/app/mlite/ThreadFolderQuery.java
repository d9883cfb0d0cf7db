package app.mlite;

/** The keys of the threads in one folder (see FolderTypeParser for the folder numbers). */
public final class ThreadFolderQuery implements DaoSource {
    public final int folder;

    public ThreadFolderQuery(int folder) {
        this.folder = folder;
    }

    @Override
    public Object[] getQueryArgs() {
        return new Object[]{null, new String[]{"thread_key"}, null, null, null,
                "SELECT thread_key FROM threads WHERE folder = ?", new String[]{String.valueOf(folder)}};
    }
}
