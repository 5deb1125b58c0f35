/*
 * FileObserver delivers events on its own background thread, so onNodeChanged runs there, not on
 * the main thread.
 */
package com.telmelix.screenmirror.util;

/**
 * Told of each change in the folder it was registered for in NodeRegistry: the FileObserver
 * event and the name of the file it concerns.
 */
public interface NodeChangeListener {
    void onNodeChanged(int eventType, String filePath);
}
