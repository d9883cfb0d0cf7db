package app.mlite;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Names of the app's entities (screens and components), kept in an entity file that maps each
 * one-character symbol to its name.
 */
public final class EntityNames {
    public final File dir;

    public EntityNames(File dir) {
        this.dir = dir;
    }

    /** Returns the name of the entity with the given symbol, or null when it is not known. */
    public static String getEntityName(File entityFile, char symbol) {
        if (entityFile == null) {
            return null;
        }
        Properties names = new Properties();
        try (InputStream in = new FileInputStream(entityFile)) {
            names.load(in);
        } catch (IOException e) {
            return null;
        }
        return names.getProperty(String.valueOf(symbol));
    }
}
