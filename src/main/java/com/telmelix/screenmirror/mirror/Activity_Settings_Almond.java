/*
 * Builds a settings screen in code and keeps each choice in the default shared preferences.
 * onCreate loads those preferences first and then installs the screen made by
 * buildPreferenceScreen, which reads the stored values to fill in the summaries. The camera and
 * rotation lists show plain summary text, so each has a change listener that rewrites the summary
 * from the newly chosen value. Clicking the photos folder entry starts a folder picker with
 * request code 0, and onActivityResult stores the returned folder under "photos_folder" and
 * updates that summary. The options menu opens the about dialog through showDialog(0) and
 * onCreateDialog.
 */
package com.telmelix.screenmirror.mirror;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.Menu;
import android.view.MenuItem;

import com.telmelix.screenmirror.R;
import com.telmelix.screenmirror.folderselectionlibrary.Almond_FolderSelection_Activity;

@SuppressWarnings("deprecation")
public class Activity_Settings_Almond extends PreferenceActivity {
    
	private Context appContext;
    private final int initialValue=0;
    /**
     * Filled in buildPreferenceScreen and read by RotationChangeListener, which indexes it with
     * the stored value, so it must be filled before any rotation change can arrive.
     */
    CharSequence rotationLabels[]=new CharSequence[4];
    SharedPreferences preferences;
	private Activity activity=null;
	Preference photosFolderPreference;

	@SuppressWarnings("unused")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		appContext=getApplicationContext();
		activity=this;
		// Must be set before buildPreferenceScreen runs, because that method reads the stored
		// values to build the summaries.
		preferences=PreferenceManager.getDefaultSharedPreferences(this);
        setPreferenceScreen(buildPreferenceScreen());
	}
  
    
	private PreferenceScreen buildPreferenceScreen()
    {
	    PreferenceScreen root = getPreferenceManager().createPreferenceScreen(this);

	    PreferenceCategory category = new PreferenceCategory(this);
	    category.setTitle(R.string.settings);
	    root.addPreference(category);
	    
	    // Camera.getNumberOfCameras and Camera.CameraInfo only exist from API 9, so older devices
	    // get no camera list at all.
	    if (Build.VERSION.SDK_INT>Build.VERSION_CODES.FROYO)
	    {
		    int numberOfCameras=Camera.getNumberOfCameras();
		    CharSequence[] cameraNames=new CharSequence[numberOfCameras];
		    CharSequence[] cameraValues=new CharSequence[numberOfCameras];
		    Camera.CameraInfo info=new Camera.CameraInfo();
		    int defaultCamera=0;
		    for (int index=0;index<numberOfCameras;index++)
		    {
		    	Camera.getCameraInfo(index, info);
		    	cameraNames[index]="Camera "+(index+1);
		    	cameraValues[index]=String.valueOf(index);
		    	// The default ends up as the last front-facing camera found, or 0 if there is
		    	// none; with a back camera at 0 and a front camera at 1 the default is 1, shown as
		    	// "Camera 2".
		    	if (info.facing==Camera.CameraInfo.CAMERA_FACING_FRONT) defaultCamera=index;
		    }
		    
		    // The value is stored as a string and parsed back to an int here; a non-numeric stored
		    // value would throw NumberFormatException.
		    int cameraInUse=Integer.valueOf(preferences.getString("camera_in_use",String.valueOf(defaultCamera)));
		    ListPreference listCameras=new ListPreference(this);
		    listCameras.setEntries(cameraNames);
		    listCameras.setEntryValues(cameraValues);
		    listCameras.setDialogTitle(R.string.camera_in_use);
		    listCameras.setKey("camera_in_use");
		    listCameras.setTitle(R.string.camera_in_use);
		    listCameras.setSummary("Camera "+(cameraInUse+1));
		    listCameras.setOnPreferenceChangeListener(new CameraChangeListener());
		    root.addPreference(listCameras);
	    }
	    
	    Resources res=getResources();
	    CharSequence rotationAngles[]={"0 "+res.getString(R.string.degrees),
	    		"90 "+res.getString(R.string.degrees),
	    		"180 "+res.getString(R.string.degrees),
	    		"270 "+res.getString(R.string.degrees)};

	    // The values are the indexes of the labels, so a stored "2" selects the "180" label.
	    CharSequence rotationValues[]={"0","1","2","3"};
	    // the labels are kept for the summaries shown by the rotation listener
	    for (int index=0;index<4;index++) rotationLabels[index]=rotationAngles[index];
	    for (int index=0;index<rotationValues.length;index++) rotationValues[index]=String.valueOf(index);
	    ListPreference listRotation=new ListPreference(this);
	    // The default is "1" (the 90 degree label) on API 9 and above, and "0" below that.
	    String defaultAngle=(Build.VERSION.SDK_INT>Build.VERSION_CODES.FROYO?"1":"0");
	    
	    listRotation.setEntries(rotationLabels);
	    listRotation.setEntryValues(rotationValues);
	    listRotation.setDialogTitle(R.string.rotation);
	    listRotation.setKey("rotation");
	    listRotation.setTitle(R.string.rotation);
	    listRotation.setDefaultValue(defaultAngle);
	    // The stored value picks the label by index, so "3" gives the "270" label; a value outside
	    // 0..3 would throw ArrayIndexOutOfBoundsException.
	    listRotation.setSummary(rotationLabels[Integer.valueOf(preferences.getString("rotation",defaultAngle))]);
	    listRotation.setOnPreferenceChangeListener(new RotationChangeListener());
	    root.addPreference(listRotation);
    	
	    CheckBoxPreference boxBrightness=new CheckBoxPreference(this);
	    boxBrightness.setTitle(R.string.maximum_brightness);
	    boxBrightness.setKey("set_brightness");
	    boxBrightness.setDefaultValue(true);
	    boxBrightness.setSummary(R.string.maximum_brightness_summary);
	    root.addPreference(boxBrightness);

	    // The high fps option is offered only on API 14 and above.
	    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	    {
		    CheckBoxPreference boxFps=new CheckBoxPreference(this);
		    boxFps.setTitle(R.string.high_fps);
		    boxFps.setKey("high_fps");
		    boxFps.setDefaultValue(true);
		    boxFps.setSummary(R.string.high_fps_summary);
		    root.addPreference(boxFps);
	    }

	    // Kept in a field so onActivityResult can change its summary; it has no key, so its value
	    // is written by hand under "photos_folder". The default path here must match the one in
	    // FolderPickListener.
	    photosFolderPreference=new Preference(this);
	    photosFolderPreference.setTitle(R.string.photos_folder);
	    photosFolderPreference.setSummary(preferences.getString("photos_folder", Environment.getExternalStorageDirectory().toString()+"/Activity_Mirror_Almond"));
	    photosFolderPreference.setOnPreferenceClickListener(new FolderPickListener());
	    root.addPreference(photosFolderPreference);
	    return root;
    }

	@Override
	protected Dialog onCreateDialog(int id)
	{
		switch (id) 
		{
        	// Id 0 is the about dialog, asked for by onOptionsItemSelected; the version comes from
        	// this package's own PackageInfo.
        	case 0: 
            	try
            	{
            		PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            		AlertDialog.Builder builder = new AlertDialog.Builder(this);
            		builder
            		.setMessage(
            				getString(R.string.app_name)+" version "+packageInfo.versionName+" - by Example Studio.")
            				.setNeutralButton("close", null);
            		return builder.create();
            	}
            	catch (PackageManager.NameNotFoundException e)
            	{
            		e.printStackTrace();
            	}
            	// If the package lookup fails, the switch falls through to return null and no
            	// dialog is built.
            	break;
		}
		return null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The picker answers request code 0 with the folder under "folder".
		if (requestCode==0 && resultCode==RESULT_OK && data!=null)
		{
			String folder=data.getStringExtra("folder");
			SharedPreferences.Editor editor=preferences.edit();
			editor.putString("photos_folder", folder);
			// commit writes the value at once, before the summary is changed to match.
			editor.commit();
			photosFolderPreference.setSummary(folder);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// The one menu item gets no id, and onOptionsItemSelected does not check which item was
		// picked, so any selection opens the about dialog.
		menu.add(R.string.about);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		showDialog(0);
		return true;
	}

    @Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}
	
	
    class RotationChangeListener implements Preference.OnPreferenceChangeListener
    {
		@Override
		public boolean onPreferenceChange(Preference preference, Object newValue)
		{
			// newValue is the chosen entry value ("0".."3"). Returning true lets the new value be
			// stored.
			preference.setSummary(rotationLabels[Integer.parseInt((String)newValue)]);
			return true;
		}
    }
	    
    class CameraChangeListener implements Preference.OnPreferenceChangeListener
    {
		@Override
		public boolean onPreferenceChange(Preference preference, Object newValue) 
		{
			// The stored value is 0-based and the label 1-based, so "2" shows as "Camera 3".
			preference.setSummary("Camera "+(Integer.parseInt((String)newValue)+1));
			return true;
		}
    }

    class FolderPickListener implements Preference.OnPreferenceClickListener
    {
		@Override
		public boolean onPreferenceClick(Preference preference)
		{
			Intent fileChooserIntent = new Intent(Activity_Settings_Almond.this.activity,Almond_FolderSelection_Activity.class);
			// Passes the current folder, or the same default as the summary, under the "folder"
			// extra.
			fileChooserIntent.putExtra("folder",preferences.getString("photos_folder", Environment.getExternalStorageDirectory().toString()+"/Activity_Mirror_Almond"));		
			startActivityForResult(fileChooserIntent,0);
			// The chosen folder comes back later through onActivityResult with request code 0.
			return false;
		}
    }
}
