/*
 * Creates file-backed lazy annotations for the file named in the config's file set.
 */
package app.mlite;

import java.io.File;

public final class OptionalFileFactory2 implements ComponentFactory {
    public OptionalFileFactory2() {
    }

    @Override // app.mlite.ComponentFactory
    public final Object create(LacrimaConfig lacrimaConfig) {
        File file = lacrimaConfig.getFiles().getFile(lacrimaConfig.getFiles().fileName);
        // When no such file is found the factory returns null, so callers must handle a null
        // component.
        if (file == null) {
            return null;
        }
        return new FileBackedLazyAnnotations(file, lacrimaConfig.getFiles(), (EntityNames) lacrimaConfig.getEntityNames().get());
    }
}
