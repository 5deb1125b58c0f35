/*
 * Keeps a static map from path to a running FileObserver. register, synchronized on the class,
 * stops any observer already held for the path, then starts a new one and stores it.
 */
package com.telmelix.screenmirror.util;

import android.os.FileObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Watches each registered folder and tells its listener of every file made, deleted or moved in
 * it. One watcher per path: a new registration replaces the old one.
 */
public final class NodeRegistry {
    /**
     * Only these four events are reported; writes to an existing file and changes of attributes
     * pass unseen.
     */
    private static final int EVENTS = FileObserver.CREATE | FileObserver.DELETE
            | FileObserver.MOVED_FROM | FileObserver.MOVED_TO;
    /**
     * Holding each observer here keeps it reachable, and a FileObserver that is garbage collected
     * stops watching.
     */
    private static final Map<String, FileObserver> observers = new HashMap<String, FileObserver>();

    private NodeRegistry() {
    }

    @SuppressWarnings("deprecation")
    public static synchronized void register(String path, final NodeChangeListener listener) {
        FileObserver old = observers.remove(path);
        if (old != null) {
            // Stopped before it is dropped, so the old listener gets no further events once a new
            // one is registered.
            old.stopWatching();
        }
        FileObserver observer = new FileObserver(path, EVENTS) {
            @Override
            public void onEvent(int event, String file) {
                listener.onNodeChanged(event, file);
            }
        };
        // The observer is started before it is stored, so the map never holds one that isn't
        // watching.
        observer.startWatching();
        observers.put(path, observer);
    }
}
