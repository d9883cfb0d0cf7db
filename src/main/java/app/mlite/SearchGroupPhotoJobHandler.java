/*
 * Runs a job that writes a thread's picture URL into the database. The shared instance reports the
 * class name of SearchGroupPhotoJob as its job name, and onRun delegates to the static runJob.
 * runJob opens a session, binds the URL, the big-photo flag, a false flag and the thread id to a
 * prepared update, executes it and commits.
 */
package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.search.network.SearchGroupPhotoUpdateStrategy$SearchGroupPhotoJob;

public final class SearchGroupPhotoJobHandler implements JobType {

    public static final SearchGroupPhotoJobHandler instance = new SearchGroupPhotoJobHandler();

    @Override
    public final void onRun(JobParams params) {
        runJob(params);
    }

    @Override
    public final String getJobName() {
        return SearchGroupPhotoUpdateStrategy$SearchGroupPhotoJob.class.getName();
    }

    public static void runJob(JobParams params) {
        ThreadKey threadKey = params.threadKey;
        String photoUrl = params.photoUrl;
        boolean isDownloadedBigPhoto = params.isDownloadedBigPhoto;

        Initializer.init();
        DatabaseProvider databaseProvider = DatabaseProvider.instance;
        DatabaseSession session = DatabaseSessionFactory.begin(new DatabaseSessionFactory(databaseProvider));
        try {
            CompiledStatement statement = (PictureUrlStatement) session.prepare(
                    new PictureUrlUpdater()
            ).get();
            StatementArguments arguments = statement.arguments;
            arguments.bindString(0, photoUrl);
            // Slots are bound by index, not in call order; slot 1 is always false.
            arguments.bindBoolean(2, isDownloadedBigPhoto);
            arguments.bindBoolean(1, false);
            arguments.bindString(3, threadKey.threadId);
            statement.execute();

            session.commit();
        } finally {
            // end runs even when prepare or execute throws, in which case commit has not been
            // called.
            session.end();
        }
    }

}
