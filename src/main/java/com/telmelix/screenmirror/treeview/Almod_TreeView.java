/*
 * Lays out one Almond_TreeNode per root path in a vertical list and acts as the shared hub that
 * those nodes call back into. setRootPath stores the roots, an optional whitelist and a starting
 * selected path, and buildRootNodes then rebuilds the root views and runs the given callback.
 * Nodes report a selection through onNodeSelected, which moves the highlight and passes the path
 * on to the TreeListener. expandPath opens the root that a path starts with and hands the rest of
 * the path to that node. Nodes read selectedPath when they add children, so that the tree opens
 * down toward the selection.
 */
package com.telmelix.screenmirror.treeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.telmelix.screenmirror.R;
import com.telmelix.screenmirror.util.TreeListener;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class Almod_TreeView extends LinearLayout
{
	private Context context=null;
	/**
	 * Parallel arrays in which index i gives the name and the path of root i; rootNames must be at
	 * least as long as rootPaths.
	 */
	private String 	rootPaths[] = null,
					rootNames[] = null;
	public	final static int DEFAULT_INDENT = 30;
	
	private Almond_TreeNode rootNodes[] = null;
	private TreeListener treeListener = null;
	
	private ArrayList<String> whiteList = null;

	private Almond_TreeNode selectedNode = null;
	private String selectedPath = "";
	private boolean shouldListOnlyOnOpen = true;
	
	public Almod_TreeView(Context context)
	{
		super(context);
		this.context=context;
		setOrientation(LinearLayout.VERTICAL);
	}

	public Almod_TreeView(Context context,AttributeSet attrs)
	{
		super(context,attrs);
		this.context=context;
		setOrientation(LinearLayout.VERTICAL);
	}
	
	public void setRootPath(String[] rootNames,String[] rootPaths,Runnable callback)
	{
		setRootPath(rootNames,rootPaths,null,callback);
	}
	
	public void setRootPath(String[] rootNames,String[] rootPaths,ArrayList<String> whiteList,Runnable callback)
	{
		this.whiteList=whiteList;
		this.rootPaths=rootPaths;
		this.rootNames=rootNames;
		// The selection starts at the first root, so rootPaths must not be empty or this throws
		// ArrayIndexOutOfBoundsException.
		selectedPath=rootPaths[0];
		buildRootNodes(callback);
	}
	
	public void buildRootNodes(Runnable callback)
	{
		// Old root views are dropped, so each call replaces the whole tree.
		removeAllViews();
		rootNodes = new Almond_TreeNode[rootPaths.length];

		for (int i=0;i<rootPaths.length;i++)
		{
			rootNodes[i] = new Almond_TreeNode(context);
			// Each root copies the list-on-open flag as it is now; changing the flag later does
			// not affect nodes that are already built.
			rootNodes[i].setShouldListOnlyOnOpen(getShouldListOnlyOnOpen());
			rootNodes[i].setTreeView(this);
			rootNodes[i].setName(rootNames[i]);
			rootNodes[i].setWhiteList(whiteList);
			// Must come after the name, tree view and whitelist are set, because setPath builds
			// the node's views and starts a folder listing that uses them.
			rootNodes[i].setPath(rootPaths[i]);
			rootNodes[i].setParentNode(null);
			addView(rootNodes[i]);
		}
		// The callback runs right after the views are added, before any folder listing has
		// finished.
		if (callback!=null) callback.run();
	}
	
	/**
	 * Matches the first segment against child names and recurses on what is left; "a/b/" expands
	 * child "a", then "b/" expands "b", which leaves "" and so lists b's children. replace removes
	 * every "name/" in the path, not only the leading one.
	 */
	private void expandToPath(Almond_TreeNode parent, String path)
	{
		for (int i = 0; i < parent.getChildNodeCount(); i++)
		{
			if (parent.getChildNode(i).getName().equals(path.split("/")[0]))
		    {
				parent.getChildNode(i).setExpanded(true);
				String newPath = path.replace(parent.getChildNode(i).getName() + "/", "");
				if (newPath.equals(""))  parent.getChildNode(i).expandNode(null);
				else expandToPath(parent.getChildNode(i), newPath);
				return;
		    }
		}
	}

	public Almond_TreeNode[] getRootNodes()
	{
		return rootNodes;
	}

	public void setTreeListener(TreeListener listener)
	{
		treeListener = listener;
	}
	
	public void setSelectedPath(String path)
	{
		selectedPath=path;
		// A null path also removes the highlight, while a non-null path leaves the highlighted
		// node as it is.
		if (path==null) clearSelection();
	}
	
	public String getSelectedPath()
	{
		return selectedPath;
	}
	
	/**
	 * Depth-first search over the children that have been loaded so far, comparing full paths for
	 * an exact match.
	 */
	private Almond_TreeNode findNodeByPath(Almond_TreeNode parent, String path)
	{
		for (int i = 0; i < parent.getChildNodeCount(); i++)
		{
			if (parent.getChildNode(i).getPath().equals(path)) return parent.getChildNode(i);
			Almond_TreeNode tn = findNodeByPath(parent.getChildNode(i), path);
			if (tn != null) return tn;
		}
		return null;
	}
	
	public void expandPath(String path)
	{
		if (rootNodes != null)
		{
			// With a root "/sdcard", the path "/sdcard/DCIM" becomes "/sdcard/DCIM/", starts with
			// the root, and leaves "DCIM/" as the remainder.
			if (!path.endsWith("/")) path += "/";

			for (int i = 0; i < rootNodes.length; i++)
			{
				if (path.equals(rootNodes[i].getPath()))
				{
					rootNodes[i].expandNode(null);
					rootNodes[i].setExpanded(true);
				}
				else if (path.startsWith(rootNodes[i].getPath()))
					{
						final Almond_TreeNode node = rootNodes[i];
						final String rest = path.replace(rootNodes[i].getPath() + "/", "");
						// The remainder is matched against the root's child nodes only once
						// expandNode runs this callback.
						rootNodes[i].expandNode(new Runnable()
						{
							public void run()
							{
								node.expandPath(rest);
							}
						});
						rootNodes[i].setExpanded(true, null);
					}
		   }
	    }
	}
	
	public void setShouldListOnlyOnOpen(boolean shouldListOnlyOnOpen)
	{
		this.shouldListOnlyOnOpen = shouldListOnlyOnOpen;
	}
	
	public boolean getShouldListOnlyOnOpen()
	{
		return shouldListOnlyOnOpen;
	}

	public Almond_TreeNode getSelectedNode()
	{
		return selectedNode;
	}
	
	public void onNodeSelected(Almond_TreeNode node,ArrayList<String> whiteList)
	{
		setSelectedNode(node);
		if (getTreeListener() != null) getTreeListener().onNodeSelected(node.getPath(),whiteList);
	}
	
	public void setSelectedNode(Almond_TreeNode node)
	{
		// The old highlight is cleared before the new one is set, so at most one node is
		// highlighted.
		if (selectedNode != null) selectedNode.getNameView().setBackgroundDrawable(null);
		selectedNode = node;
		if (selectedNode != null) selectedNode.getNameView().setBackgroundResource(R.drawable.tree_selected_node_bg);
	}
	
	public void clearSelection()
	{
		if (selectedNode != null) selectedNode.getNameView().setBackgroundDrawable(null);
		selectedNode = null;
	}
	
	public TreeListener getTreeListener()
	{
		return treeListener;
	}
	
	public void notifyTreeChanged()
	{
		if (getTreeListener() != null) getTreeListener().onTreeChanged();
	}
}
