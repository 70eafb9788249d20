// Stand-in for the host IDE platform's FileUtil: deletes a file or a folder tree, makes temporary files and safe
// file names.
package com.intellij.openapi.util.io;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class FileUtil {
    private FileUtil() {
    }

    public static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }

    public static File createTempFile(String prefix, String suffix, boolean deleteOnExit) throws IOException {
        File file = Files.createTempFile(prefix, suffix).toFile();
        if (deleteOnExit) file.deleteOnExit();
        return file;
    }

    public static String sanitizeFileName(String name) {
        return name.replaceAll("[^a-zA-Z0-9._\\-]", "_");
    }
}
