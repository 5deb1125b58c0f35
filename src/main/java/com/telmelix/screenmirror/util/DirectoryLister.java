/*
 * Reads a folder with File.listFiles and keeps either every entry or folders only. It sorts them
 * by name, ignoring case, and calls the callback once, on the same thread, before list returns.
 */
package com.telmelix.screenmirror.util;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Lists a folder's entries, sorted by name, and hands them to a callback with the path listed.
 */
public final class DirectoryLister {
    /** The kind that lists only sub-folders, as a folder picker does. */
    public static final int FOLDERS = 2;

    public interface ListingCallback {
        void onChildrenLoaded(String path, ArrayList<FileEntry> children);
    }

    private DirectoryLister() {
    }

    /**
     * Lists on the caller's thread. The white list is the caller's to apply: the listing is whole,
     * so that a caller can tell whether a folder has any sub-folder at all.
     */
    public static void list(Context context, String path, int kind, ArrayList<String> whiteList,
            ListingCallback callback) {
        ArrayList<FileEntry> children = new ArrayList<FileEntry>();
        // listFiles gives null when the path isn't a readable folder; the callback then still gets
        // an empty list, never null.
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                // Any kind other than FOLDERS keeps plain files as well.
                if (kind != FOLDERS || file.isDirectory()) {
                    children.add(new FileEntry(file));
                }
            }
        }
        Collections.sort(children, new Comparator<FileEntry>() {
            @Override
            public int compare(FileEntry a, FileEntry b) {
                // Case is ignored, so b comes before C; a plain String compare would put C first,
                // since uppercase letters sort earlier.
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        callback.onChildrenLoaded(path, children);
    }
}
