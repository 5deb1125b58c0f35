/*
 * Lets the user pick a folder from a tree of storage roots and hands the chosen path back to the
 * calling activity. onCreate takes the starting path from the "folder" extra, or else from primary
 * external storage, and builds the root list with listStorageRoots. It then gives that list to the
 * tree view along with SelectPathRunnable, which expands the tree to currentPath.
 * PathChangeListener updates currentPath whenever a node is selected and scrolls that node into
 * view. The new-folder dialog creates a subfolder under currentPath, and the OK button returns
 * currentPath with RESULT_OK.
 */
package com.telmelix.screenmirror.folderselectionlibrary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import com.telmelix.screenmirror.R;
import com.telmelix.screenmirror.treeview.Almod_TreeView;
import com.telmelix.screenmirror.util.TreeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class Almond_FolderSelection_Activity extends Activity{

	public static final String sdCardName = "sdCard";
	public static final String externalSdCardName = "externalSdCard";
	
	Almod_TreeView treeView = null;
	Handler handler = null;
	/**
	 * Path of the selected node, shared by SelectPathRunnable, the new-folder dialog and the OK
	 * button; starts as primary external storage or the caller's "folder" extra.
	 */
	String currentPath = "";
	Activity activity = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_folder_selection);
		
		activity = this;
		
		// Set default path
		currentPath = Environment.getExternalStorageDirectory().getPath();
		// A requested folder that does not exist yet is created, with its parents, before the tree
		// is built.
		if (getIntent() != null && getIntent().getStringExtra("folder") != null) {
			currentPath = getIntent().getStringExtra("folder");
			File currentPathFile = new File(currentPath);
			if (!currentPathFile.exists()) {
				currentPathFile.mkdirs();
			}
		}
		
		String[] rootPaths = listStorageRoots();
		
		// Set the nodes for the TreeView
		treeView = findViewById(R.id.treeView1);
		// The same root array is passed for both arguments, together with a runnable that expands
		// the tree to currentPath.
		treeView.setRootPath(rootPaths, rootPaths, new SelectPathRunnable());

		// Created before the listener is registered, so a selection callback always finds a
		// handler for posting the scroll.
		handler = new Handler();
		treeView.setTreeListener(new PathChangeListener());
		
		// Bind the click listeners
		findViewById(R.id.new_folder).setOnClickListener(new NewFolderClickListener());
		findViewById(R.id.ok_button).setOnClickListener(new OkClickListener());
	}
	
	/**
	 * Slot 0 always holds primary external storage; the other slots take mount points from
	 * /proc/mounts and /system/etc/vold.fstab that pass the checks below, collected in a fixed
	 * buffer of 10 and trimmed to the filled count.
	 */
	public static String[] listStorageRoots() {
		String[] tempStorageRoots = new String[10];
		
		String externalStoragePath = Environment.getExternalStorageDirectory().getPath();
		tempStorageRoots[0] = externalStoragePath;
		
		List <String> hashes = new ArrayList<String>(10);
		List <String> roots = new ArrayList<String>(10);
		
		roots.add("/mnt/sdcard");
		roots.add("/mnt/sdcard");
		
		try {
			File file = new File("/proc/mounts"); 
			if (file.exists()) {
		        Scanner scanFile = new Scanner(file); 
		        while (scanFile.hasNext()){
		           String line = scanFile.nextLine();
		           // Only vold block-device lines are used, and their second space-separated field
		           // is the mount point, e.g. "/dev/block/vold/179:1 /mnt/extSdCard vfat ..."
		           // yields "/mnt/extSdCard".
		           if (!line.startsWith("/dev/block/vold/")) {
		               continue;
		           }
		           String [] lineElements = line.split(" ");
		           String element = lineElements[1];
		           if(element.equals("/mnt/sdcard")) {
		               continue;
		           }
		           roots.add(element);
		        }
		        scanFile.close();
		    }    
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			File file = new File("/system/etc/vold.fstab"); 
			if (file.exists()) {
		        Scanner scanFile = new Scanner(file); 
		        while (scanFile.hasNext()){       
		           String line = scanFile.nextLine();
		           // For dev_mount lines the third field is the mount point, and anything from a
		           // colon onward is cut, e.g. "/mnt/sdcard2:auto" becomes "/mnt/sdcard2".
		           if (!line.startsWith("dev_mount")) {
		               continue;
		           }
		           String [] lineElements = line.split(" ");
		           String element = lineElements[2];
		           if(element.contains(":")) { 
		               element=element.substring(0, element.indexOf(":")); 
		           }
		           if(element.equals("/mnt/sdcard")) {
		               continue;
		           }
		           roots.add(element);
		        }
		        scanFile.close();
		    }        
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		for (int i = 0; i < roots.size(); i++) {
			if (!roots.contains(roots.get(i))) {
				roots.remove(i);
				i--;
			}
		}
		
		// Numbering starts at 1 because slot 0 already holds primary storage.
		int sdcardNumber = 1;
		for(String root: roots) {
			File rootFile = new File(root);
			// Roots that are missing, are not directories or are not writable are skipped.
			if (!rootFile.exists() || !rootFile.isDirectory() || !rootFile.canWrite())
				continue;
			// Fingerprint of the top level: each entry's name hash and length, e.g. "[12345:4096,
			// ]"; a later root with an identical fingerprint, in the same order, is treated as a
			// repeat and skipped.
			String listString = "[";
			File [] allFilesOfTopLevel = rootFile.listFiles();
			if (allFilesOfTopLevel != null) {
				for(File file : allFilesOfTopLevel) {
					String hash = String.valueOf(file.getName().hashCode());
					String length = String.valueOf(file.length());
					listString += hash + ":" + length + ", ";
				}
			}
			listString += "]";
			if (hashes.contains(listString)) {
				continue;
			}
			hashes.add(listString);
			// A root whose entry names match primary storage position by position is also skipped.
			if (hasSameEntries(rootFile, Environment.getExternalStorageDirectory())) // this folder is an ALIAS to the main SDCARD on this phone, ignoring
				continue;
			tempStorageRoots[sdcardNumber] = rootFile.getPath();
			sdcardNumber++;
		}
		
		roots.clear();
		
		String[] storageRoots = new String[sdcardNumber];
		for (int i = 0; i < sdcardNumber; i++)
			storageRoots[i] = tempStorageRoots[i];
		
		return storageRoots;
	}
	
	/**
	 * True only when both listings have the same count and equal names at every index, so the
	 * order returned by listFiles decides the result.
	 */
	private static boolean hasSameEntries(File f1, File f2) {
		File[] f1Files = f1.listFiles();
		File[] f2Files = f2.listFiles();
		if (f1Files.length != f2Files.length) {
			Log.v("ROOTS8", "return false; 1 ");
			return false;
		}
		for (int i = 0; i < f1Files.length; i++) {
			String f1Name = f1Files[i].getName();
			String f2Name = f2Files[i].getName();
			if (!f1Name.equals(f2Name)) {
				Log.v("ROOTS8", "return false; 2");
				return false;
			}
		}
		Log.v("ROOTS8", "return true;");
		return true;
	}
	
	@SuppressLint("ResourceType")
	private void showNewFolderDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.new_folder);
		builder.setMessage(R.string.enter_folder_name);
		final EditText folderNameInput = new EditText(this);
		builder.setView(folderNameInput);
		builder.setPositiveButton(android.R.string.ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						final String folderPath = currentPath + "/"
								+ folderNameInput.getText().toString();
						File newFolder = new File(folderPath);
						// mkdirs returns false when the folder already exists or cannot be made,
						// and both cases show the failure toast.
						if (newFolder.mkdirs()) {
							// The tree is expanded to the new folder 500 ms later rather than
							// immediately.
							treeView.postDelayed(new Runnable() {
								public void run() {
									treeView.expandPath(folderPath);
								}
							}, 500);
						} else {
							Toast.makeText(activity, R.string.failed_to_create_folder, Toast.LENGTH_SHORT).show();
						}
					}
				});
		builder.setNegativeButton(android.R.string.cancel,
				new CancelClickListener());
		builder.show();
	}


	class SelectPathRunnable implements Runnable {
		public void run() {
			treeView.expandPath(currentPath);
		}
	}

	class NewFolderClickListener implements View.OnClickListener {
		public void onClick(View v) {
			showNewFolderDialog();
		}
	}

	class CancelClickListener implements DialogInterface.OnClickListener {
		public void onClick(DialogInterface dialog, int which) {
		}
	}

	class OkClickListener implements View.OnClickListener {
		public void onClick(View v) {
			// The result uses the same "folder" key that onCreate reads from the incoming intent.
			activity.setResult(Activity.RESULT_OK, new Intent().putExtra("folder", currentPath));
			activity.finish();
		}
	}

	class PathChangeListener implements TreeListener {
		@Override
		public void onNodeSelected(String path, ArrayList<String> children) {
			currentPath = path;
			// Scroll the scroll view to show the selected node
			handler.post(new ScrollToSelectedRunnable());
		}

		@Override
		public void onTreeChanged() {
		}

		class ScrollToSelectedRunnable implements Runnable {
			public void run() {
				if (treeView.getSelectedNode() != null) {
					ScrollView scrollView = findViewById(R.id.scroll_view);
					View selectedView = treeView.getSelectedNode();
					int posY = 0;
					// Calculate the position of the selected node from the top
					while (!(selectedView instanceof Almod_TreeView)) {
						posY += selectedView.getTop();
						selectedView = (View) selectedView.getParent();
					}
					// Scrolls only when the node's top lies outside the visible window, e.g.
					// scrollY 0, height 800 and posY 1000 scroll to 1000.
					if (scrollView.getScrollY()+scrollView.getHeight() < posY || scrollView.getScrollY() > posY) {
						scrollView.scrollTo(0, posY);
					}
				}
			}
		}

	}
}
