/*
 * onNodeSelected hands over a white list of names along with the path; onTreeChanged carries no
 * arguments.
 */
package com.telmelix.screenmirror.util;

import java.util.ArrayList;

/**
 * Told by Almod_TreeView of the folder selected and of each change in the tree.
 */
public interface TreeListener {
    void onNodeSelected(String path, ArrayList<String> whiteList);

    void onTreeChanged();
}
