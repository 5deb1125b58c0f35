/*
 * Draws one folder in the tree as a row (an arrow and a name) above an indented container that
 * holds child nodes for its subfolders, which DirectoryLister lists and which are filtered by the
 * whitelist. setPath calls buildView, which creates the views on the first call and only lists the
 * children again on later calls. Expanding a node loads its children when shouldListOnlyOnOpen is
 * set. Listing results are posted to the view's queue and are dropped if their path no longer
 * matches this node. Each node registers itself in NodeRegistry under its path, and onNodeChanged
 * rebuilds it and tells the tree view. Selection and path expansion go through the owning
 * Almod_TreeView.
 */
package com.telmelix.screenmirror.treeview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmelix.screenmirror.R;
import com.telmelix.screenmirror.util.DirectoryLister;
import com.telmelix.screenmirror.util.FileEntry;
import com.telmelix.screenmirror.util.NodeChangeListener;
import com.telmelix.screenmirror.util.NodeRegistry;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class Almond_TreeNode extends LinearLayout implements NodeChangeListener
{
	private static final String LOG_TAG = "FileManager:Almond_TreeNode";
	private static final boolean DEBUG = true;
	private Context context=null;

	private Almod_TreeView treeView = null;
	private TextView nameView = null;
	private LinearLayout childContainer = null;
	private ImageView arrowView = null;
	private boolean expanded = false;
	private String name = "";
	private ArrayList<String> whiteList = null;
	private Almond_TreeNode parentNode = null;
	private String path = "";
	private boolean shouldListOnlyOnOpen = false;
	/**
	 * Refers to this node; it is handed to children as their parent, to the registry and to the
	 * tree view.
	 */
	private Almond_TreeNode selfNode = null;
	
	public Almond_TreeNode(Context context)
	{
		super(context);
		this.context=context;
		setOrientation(LinearLayout.VERTICAL);
		selfNode = this;
	}

	public Almond_TreeNode(Context context,AttributeSet attrs)
	{
		super(context,attrs);
		this.context=context;
		setOrientation(LinearLayout.VERTICAL);
		selfNode = this;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
	
	/**
	 * Must be called last, after the name, whitelist, tree view and flag are set, because
	 * buildView reads all of them.
	 */
	public void setPath(String path)
	{
		this.path = path;
		buildView();
	}
	
	public void setWhiteList(ArrayList<String> whiteList)
	{
		this.whiteList = whiteList;
	}
	
	public TextView getNameView()
	{
		return nameView;
	}

	public void setExpanded(boolean expanded)
	{
		setExpanded(expanded, null);
	}
	
	public void setExpanded(boolean expanded, Runnable finishedRunnable)
	{
		// Acts only when the value changes, so a repeated call neither lists again nor runs
		// finishedRunnable.
		if (expanded != this.expanded)
		{
			this.expanded = expanded;
			if (childContainer != null)
			{
				childContainer.setVisibility(expanded ? View.VISIBLE :View.GONE);
				if (arrowView != null) arrowView.setImageResource(expanded ? R.drawable.arrow_open : R.drawable.arrow_closed);
			}
			// finishedRunnable runs only through loadChildren; when collapsing, or when the flag
			// is off, it never runs.
			if (expanded && getShouldListOnlyOnOpen()) loadChildren(finishedRunnable);
		}
	}
	
	 public boolean getShouldListOnlyOnOpen()
	 {
		return shouldListOnlyOnOpen;
	 }
	    
	 public void setShouldListOnlyOnOpen(boolean shouldListOnlyOnOpen)
	 {
		this.shouldListOnlyOnOpen = shouldListOnlyOnOpen;
	 }

	 public boolean isExpanded()
	 {
		return this.expanded;
	 }
	    
	 public String getPath()
	 {
		return path;
	 }

	 public void setTreeView(Almod_TreeView treeView)
	 {
		this.treeView = treeView;
	 }
	    
	 public Almod_TreeView getTreeView()
	 {
		return treeView;
	 }
	    
	 public void setParentNode(Almond_TreeNode node)
	 {
		parentNode = node;
	 }
	    
	 public Almond_TreeNode getParentNode()
	 {
		return parentNode;
	 }
	    
	 public int getChildNodeCount()
	 {
		// Valid only after buildView has created childContainer, and it counts only the children
		// that have been loaded.
		return childContainer.getChildCount();
	 }
	    
	 public Almond_TreeNode getChildNode(int pos)
	 {
		return (Almond_TreeNode)childContainer.getChildAt(pos);
	 }
	    
	 public void expandNode(Runnable finishedRunnable)
	 {
		 boolean alreadyExpanded = isExpanded();
			
		 if (!alreadyExpanded)
		 {
			 // mark as expanded
			 setExpanded(true);
			
			 if (getShouldListOnlyOnOpen()) loadChildren(finishedRunnable);
		 }
		 // notify that the node was selected
		 getTreeView().setSelectedPath(getPath());
		 if (getTreeView() != null && getTreeView().getTreeListener() != null) 
		 {
			 getTreeView().onNodeSelected(this,whiteList);
		 }
		 // An already expanded node does no listing, so the callback runs at once; otherwise only
		 // the listing callback runs it.
		 if (alreadyExpanded && finishedRunnable != null) finishedRunnable.run();
	 }

	 private void loadChildren(final Runnable finishedRunnable)
	 {
		 DirectoryLister.list(getContext(),path,DirectoryLister.FOLDERS,whiteList,
				 new DirectoryLister.ListingCallback()
		 		{
					public void onChildrenLoaded(String path,final ArrayList<FileEntry> children)
					{
						// A result for a path other than this node's current path is ignored.
						if (path.equals(getPath()))
						{
							childContainer.post(new Runnable()
							{
								@SuppressLint("WrongConstant")
								@Override
								public void run()
								{
									// If the node was collapsed while the listing ran (with the
									// flag set), the children are not rebuilt, but the arrow and
									// the callback are still handled.
									if (!getShouldListOnlyOnOpen() || isExpanded())
									{
										childContainer.removeAllViews();
										for (int i=0;i<children.size();i++)
										{
											// Names are lowercased before the lookup, so whitelist
											// entries must be lowercase; a null whitelist keeps
											// every folder.
											if (whiteList==null||whiteList.contains(children.get(i).getName().toLowerCase())) 
											{
												addChild(children.get(i));
											}
										}
										arrowView.setImageResource(childContainer.getVisibility() == VISIBLE ? R.drawable.arrow_open : R.drawable.arrow_closed);
									}
									// The arrow is hidden when the listing found no folders; this
									// count is taken before the whitelist filter.
									arrowView.setVisibility(children.size() == 0 ? View.INVISIBLE : View.VISIBLE);
									if (finishedRunnable != null) finishedRunnable.run();
								}
							});
						}
					}
				});
	 }
	    
	 private void updateArrowVisibility()
	 {
		 // Lists folders only to decide whether the arrow is shown, before any expansion.
		 DirectoryLister.list(getContext(),path,
				 DirectoryLister.FOLDERS,
				 whiteList,
				 new ChildCountListener());
	 }
	 
	 /**
	  * Takes the first segment and recurses once that child has expanded; "DCIM/Camera/" expands
	  * "DCIM", leaves "Camera/", then expands "Camera", leaves "" and stops. If no loaded child
	  * matches, nothing happens.
	  */
	 public void expandPath(String remainingPath)
	 {
		for (int i=0;i<getChildNodeCount();i++)
		{
			if (getChildNode(i).getName().equals(remainingPath.split("/")[0]))
			{
				final String rest=remainingPath.replace(getChildNode(i).getName()+"/","");
				final Almond_TreeNode child=getChildNode(i);
				child.expandNode(new Runnable()
				{
					@Override
					public void run()
					{
						if (!rest.equals("")) child.expandPath(rest);
					}
				});
				break;
			}
		}
	 }
	 
	 public void addChild(FileEntry child)
	 {
		 addChild(child,getShouldListOnlyOnOpen());
	 }

	 public void addChild(FileEntry child,boolean shouldListOnlyOnOpen)
	 {
		 final Almond_TreeNode node=new Almond_TreeNode(context);
		 node.setShouldListOnlyOnOpen(shouldListOnlyOnOpen);
		 node.setTreeView(getTreeView());
		 node.setName(child.getName());
		 node.setWhiteList(whiteList);
		 node.setPath(child.getPath());
		 node.setParentNode(selfNode);
		 childContainer.addView(node);
		 // This is a plain string prefix test: a child whose path is a prefix of the selected path
		 // expands itself, so a rebuilt tree opens back down toward the selection.
		 if (getTreeView().getSelectedPath()!=null&&getTreeView().getSelectedPath().startsWith(child.getPath()))
		 {
			 node.setExpanded(true,new Runnable()
			 { 
				 @Override
				 public void run()
				 {
					 // Removes "childPath/" to get the remaining segments; with a selected path
					 // "/s/A/B" and child "/s/A", the remainder is "B".
					 node.expandPath(getTreeView().getSelectedPath().replace(node.getPath()+"/",""));
				 }
			 });
		 }
	 }

	 private void buildView()
	 {
		// On later calls the views already exist, so only the children are listed again; both
		// branches then refresh the label, icon, arrow and registry entry.
		if (nameView != null && childContainer != null) loadChildren(null);
		else
		{
			removeAllViews();
			
			//Node main view
			LinearLayout nodeView=new LinearLayout(context);
			nodeView.setOrientation(LinearLayout.HORIZONTAL);

			//Arrow view
			arrowView=new ImageView(context);
			arrowView.setVisibility(View.INVISIBLE);
			arrowView.setOnClickListener(new ArrowClickListener());
			nodeView.addView(arrowView);
			
			//Name view
			nameView=new TextView(context);
			nameView.setSingleLine();
			nameView.setTextColor(Color.BLACK);
			nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tree_text_size));
			nameView.setPadding(5,0,0,0); 
			nameView.setGravity(Gravity.CENTER_VERTICAL);
			nameView.setTag(this);
			nameView.setOnClickListener(new NameClickListener());
			nodeView.addView(nameView);
			
			addView(nodeView);

			//Expandable view
			childContainer = new LinearLayout(context);
			childContainer.setOrientation(LinearLayout.VERTICAL);
			childContainer.setPadding(Almod_TreeView.DEFAULT_INDENT, 0, 0, 0);
			childContainer.setVisibility(View.GONE);
	         
			setExpanded(expanded);
			updateArrowVisibility();
			
			addView(childContainer);
		}

		nameView.setText(name);
		nameView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.folder),null,null,null);
		arrowView.setImageResource(expanded ? R.drawable.arrow_open : R.drawable.arrow_closed);
		// Registered again on every build under the current path.
		NodeRegistry.register(getPath(), selfNode);
		// Setting the resource and then clearing it leaves no background, so a rebuild drops any
		// highlight even while the tree view still points to this node as selected.
		getNameView().setBackgroundResource(R.drawable.tree_selected_node_bg);
		getNameView().setBackgroundDrawable(null);
	 }
	    
	 @Override
	 public void onNodeChanged(int eventType, String filePath)
	 {
		 if (getTreeView()!=null)
		 {
			 post(new RefreshRunnable());
			 getTreeView().notifyTreeChanged();
		 }
		 else Log.v(LOG_TAG,"getTreeView() is null.");
	 }

	    class ChildCountListener implements DirectoryLister.ListingCallback
	    {
	        
	        public void onChildrenLoaded( String path,final ArrayList<FileEntry> children )
	        {
	            if ( path.equals( getPath() ) )
	            {
	            	arrowView.post(new Runnable()
	            	{
						public void run()
						{
		                    arrowView.setVisibility(children.size() == 0 ? View.INVISIBLE : View.VISIBLE );
						}
	            	});
	            }
	        }
	        
	    }
	    
	    class NameClickListener implements View.OnClickListener
	    {
	    	public void onClick(View v)
	    	{
	    		// Clicking the node that is already selected toggles it and notifies again;
	    		// clicking any other node goes through expandNode, which expands it if needed and
	    		// selects it.
	    		if (getTreeView().getSelectedPath()!=null&&getTreeView().getSelectedPath().equals(getPath()))
	    		{
		    		getTreeView().setSelectedNode(selfNode);
		    		setExpanded(!isExpanded());
		    		if (getTreeView() != null && getTreeView().getTreeListener() != null) getTreeView().onNodeSelected(selfNode,whiteList);
	    		}
	    		else expandNode(null);
	    	}
	    }

	    class ArrowClickListener implements View.OnClickListener
	    {
	        public void onClick(View v)
	        {
	            // The arrow only toggles expansion and leaves the selection unchanged.
	            setExpanded(!isExpanded());
	        }
	    }

	    class RefreshRunnable implements Runnable
	    {
	    	public void run()
	    	{
	    		buildView();
	    	}
	    }
}
