/*
 * Creates file-backed lazy annotations rooted at the session directory, using the config's files
 * and entity names.
 */
package app.mlite;

import java.io.File;

public final class FileBackedFactory implements ComponentFactory {
    public FileBackedFactory() {
    }

    @Override // app.mlite.ComponentFactory
    public final Object create(LacrimaConfig lacrimaConfig) {
        File file = lacrimaConfig.getFiles().sessionDir;
        // Checks that the session directory is set, with a hint that SessionManager.init() must
        // run first.
        Preconditions.checkNotNull(file, "Did you call SessionManager.init()?");
        return new FileBackedLazyAnnotations(file, lacrimaConfig.getFiles(), (EntityNames) lacrimaConfig.getEntityNames().get());
    }
}
