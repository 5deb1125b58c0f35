/*
 * Wraps one File and answers with its name and path as File gives them; DirectoryLister sorts
 * entries by getName.
 */
package com.telmelix.screenmirror.util;

import java.io.File;

/**
 * One entry of a folder listing.
 */
public class FileEntry {
    private final File file;

    public FileEntry(File file) {
        this.file = file;
    }

    public String getName() {
        return file.getName();
    }

    public String getPath() {
        return file.getPath();
    }
}
