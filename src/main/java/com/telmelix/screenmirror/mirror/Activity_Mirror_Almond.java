/*
 * Runs a full-screen mirror. It opens a camera, by default the front-facing one, and places a
 * preview view behind the on-screen controls. The user can zoom, change exposure and colour
 * effect, toggle a light frame, and capture a frame to a JPEG file. onResume builds the camera,
 * preview view, listeners and timers, and onPause releases them, so setupControls and every camera
 * call rely on onResume having run first. A capture tap turns on preview-frame delivery; the
 * bitmap callback rotates, mirrors and crops the frame, freezes the preview and passes the result
 * to savePhoto. Rotation, zoom, exposure, folders and counters for one-time dialogs are kept in
 * the default SharedPreferences.
 */
package com.telmelix.screenmirror.mirror;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.telmelix.screenmirror.R;
import com.telmelix.screenmirror.util.MediaScanner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Activity_Mirror_Almond extends Activity {

	/**
	 * Set to this activity in onCreate and used as the Context for toasts and dialogs inside
	 * listeners and callbacks.
	 */
	Activity hostActivity;
	/**
	 * Angle, in degrees, that the buttons were last rotated to by the orientation listener: one of
	 * 0, -90, -180 or 90. It is the starting angle of the next rotation animation.
	 */
	protected int orientationAngle;
	Camera camera;
	int currentCameraId;
	SharedPreferences preferences;
	private AlertDialog alertDialog;
	/**
	 * Holds the automatic brightness mode while onResume has switched the system to manual. -1
	 * means there is nothing to restore in onPause.
	 */
	int originalBrightnessMode = -1;
	private Activity_Preview previewView;
	ViewFlipper viewFlipper;
	Button captureButton;
	/**
	 * Index of the camera to open. onResume sets it to the last front-facing camera found, and the
	 * "camera_in_use" preference can then override it.
	 */
	int frontCameraIndex = 0;
	/**
	 * Position in colorEffects of the effect currently applied; the effects button advances it and
	 * wraps it to 0.
	 */
	int effectIndex = 0;
	private List<String> colorEffects = null;
	/**
	 * The callbacks suited to Camera.takePicture; only pictureCallback does any work.
	 */
	Camera.PictureCallback pictureCallback = new PhotoCaptureCallback();	
	Camera.PictureCallback rawPictureCallback = new EmptyPictureCallback();
	Camera.ShutterCallback shutterCallback = new EmptyShutterCallback();
	int cameraCount;
	/**
	 * Path of the most recent successful save, or empty before the first one; shareImage attaches
	 * it.
	 */
	String lastImagePath = "";

	/**
	 * Turns a JPEG from the camera into a bitmap ready to save: decode, rotate by the preference
	 * angle, flip horizontally, then copy to a mutable ARGB_8888 bitmap. It then restarts the
	 * preview and saves. Any failure is only printed.
	 */
	class PhotoCaptureCallback implements Camera.PictureCallback {

		@Override
		public void onPictureTaken(byte[] data, Camera pictureCamera) {
			Bitmap result = null;
			try {
				Bitmap originalImage = BitmapFactory.decodeByteArray(data, 0, data.length, null);
				result = originalImage;
				// The preference holds a quarter-turn count as a string; the default "3" gives
				// 90*3 = 270 degrees, and "0" skips the rotation.
				int angle = 90*Integer.parseInt(preferences.getString("camera_rotation", "3"));
				
				if(angle != 0)
					result = rotateBitmap(originalImage, angle);
				// rotateBitmap recycles its input when it makes a new bitmap, so only the returned
				// result may be used from here on.
				capturedBitmap = flipBitmap(result, FLIP_HORIZONTAL).copy(Bitmap.Config.ARGB_8888, true);
				resumePreview();
				onPhotoCaptured();
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
	}

	class EmptyPictureCallback implements Camera.PictureCallback {

		@Override
		public void onPictureTaken(byte[] data, Camera pictureCamera) {
		}
	}

	class EmptyShutterCallback implements Camera.ShutterCallback {

		@Override
		public void onShutter() {
		}
	}

	/**
	 * Restarts the live preview after a capture froze it; previewActive tells the capture tap and
	 * the light button which state the screen is in.
	 */
	public void resumePreview() {
		camera.startPreview();
		previewActive = true;
	}
	
	/**
	 * Whether the controls layout is currently faded in. The show and hide methods check it so
	 * that the same fade is not started twice.
	 */
	private boolean controlsVisible = true;
	int exposureLevel = 0;
	/**
	 * Hardware zoom step, or software zoom level 0..8; setupControls resets it to 0 and setZoom
	 * stores each new value.
	 */
	int zoomLevel = 30;
	/**
	 * Fires hideControls five seconds after the last call to showControls; each call cancels the
	 * previous Timer and starts a new one.
	 */
	private Timer hideControlsTimer = null;
	private OrientationEventListener orientationListener = null;
	ArrayList<String> featuredAppPackages = new ArrayList<String>();

	/**
	 * Adds the permission to the list when it is not yet granted (API 23 and up only). Returns
	 * false only in that case and only when no rationale should be shown; otherwise, and on older
	 * releases, it returns true.
	 */
	private boolean collectPermission(List<String> permissionsList, String permission){ 
		 
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { 
				permissionsList.add(permission); 
				if (!shouldShowRequestPermissionRationale(permission))
					return false; 
			} 
		} 
		return true; 
	}   
  
	private void checkCameraPermission(){
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
	        List<String> permissionsNeeded = new ArrayList<String>(); 
			final List<String> permissionsList = new ArrayList<String>(); 
			if(!collectPermission(permissionsList, Manifest.permission.CAMERA))
				permissionsNeeded.add("camera"); 
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, which is why the window setup
		// happens first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.main);

		// Ads are loaded only when the isAdVisible resource is true; any failure while loading is
		// printed and the activity carries on without the ad.
		boolean isAdVisible = getResources().getBoolean(R.bool.isAdVisible);
		if(isAdVisible) {
			try {
				AdView adView = findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.setVisibility(View.VISIBLE);
				adView.loadAd(adRequest);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			checkCameraPermission();
		
		// preferences must be set before the dialog helpers below, since each of them reads or
		// writes it.
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		hostActivity = this;

		showOldSdkWarning();
		showWhatsNew();
		isFeatureEnabled();

		// Width of the display in pixels, taken from the application's display metrics; it
		// replaces the default of 480.
		screenWidth = Activity_Mirror_Almond.this.getApplicationContext().getResources().getDisplayMetrics().widthPixels;	
	}

	
	/**
	 * True while the camera preview is running, false while a captured frame is frozen on screen.
	 */
	private boolean previewActive = true;
	/**
	 * Software zoom level, 0..8, used when the camera has no hardware zoom; onBitmapReady passes
	 * it to rotateAndZoom.
	 */
	float softwareZoom = 0;
	private int screenWidth = 480;

	/**
	 * Rotates the frame about its centre, mirrors it left to right, and crops a centred window
	 * whose sides are divided by (softZoom/2)+1. For example, softZoom 4 gives a ratio of 3, so a
	 * 640x480 frame becomes a 213x160 crop taken from x=213, y=160. An angle of 0 or a null bitmap
	 * returns the input unchanged, with no crop or mirror. When a new bitmap is made, the input is
	 * recycled, so callers must use only the return value.
	 */
	public static Bitmap rotateAndZoom(Bitmap original, int rotationAngle, float softZoom) {

		float softwareZoomRatio = (softZoom/2)+1;

		if(rotationAngle == 0 || original == null)
			return original;

		Matrix m = new Matrix();
		m.postRotate(rotationAngle, original.getWidth()/2f, original.getHeight()/2f);		
		m.postScale(-1, 1);
		Bitmap result;
		try {
			int zoomWidth = (int)(original.getWidth()/softwareZoomRatio);
			int zoomHeight = (int)(original.getHeight()/softwareZoomRatio);
			int zoomX = (original.getWidth()-zoomWidth)/2;
			int zoomY = (original.getHeight()-zoomHeight)/2;
			result = Bitmap.createBitmap(original, zoomX, zoomY, zoomWidth, zoomHeight, m, true);
			if(original == result) 
				return original;
			else
				original.recycle();
			return result;
		}
		catch(OutOfMemoryError oom) {
			throw oom;
		}
	}

	/**
	 * Direction codes accepted by flipBitmap; any other value makes it return null.
	 */
	public static final int FLIP_VERTICAL = 1;
	public static final int FLIP_HORIZONTAL = 2;

	/**
	 * Mirrors the whole bitmap through a scale of -1 on one axis; the input is left untouched and
	 * a new bitmap is returned.
	 */
	public static Bitmap flipBitmap(Bitmap original, int direction) {
		Matrix matrix = new Matrix();
		if(direction == FLIP_VERTICAL) {
			matrix.preScale(1, -1);			
		}
		else if(direction == FLIP_HORIZONTAL) {
			matrix.preScale(-1, 1);			
		}
		else
			return null;

		// Create a Bitmap representation of the mirror image
		return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
	}

	/**
	 * Rotates the whole bitmap about its centre without cropping. It returns the input when the
	 * angle is 0 or the bitmap is null, and recycles the input when createBitmap produced a new
	 * object.
	 */
	public static Bitmap rotateBitmap(Bitmap original, int rotationAngle) {

		if(rotationAngle == 0 || original == null)
			return original;

		Matrix m = new Matrix();
		m.setRotate(rotationAngle, original.getWidth()/2f, original.getHeight()/2f);
		Bitmap result;
		try {
			result = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), m, true);
			if(original == result) 
				return original;
			else
				original.recycle();
			return result;
		}
		catch(OutOfMemoryError oom) {
			throw oom;
		}		
	}

	/**
	 * Writes capturedBitmap as a JPEG at quality 100 into the "photos_folder" preference folder,
	 * named from the current date and time. The date and time fields are not zero-padded. On
	 * success it has the media scanner index the file, broadcasts the new-picture intents, shows a
	 * toast, and records the path in lastImagePath and in the "last_image" preference. The gallery
	 * button reads that preference.
	 */
	private void savePhoto() {
		
		// A missing or recycled capture cannot be compressed, so it is reported to the user before
		// any folder or file is created.
		if(capturedBitmap == null || capturedBitmap.isRecycled()) {
			Toast.makeText(this, "Failed to save image!", Toast.LENGTH_SHORT).show();
			return;
		}

        String savedPhotosFolder = preferences.getString("photos_folder", Environment.getExternalStorageDirectory().toString()+"/Activity_Mirror_Almond");
		File dir = new File(savedPhotosFolder);
		// mkdirs is called every time and its result is not checked; a failure shows up as an
		// exception when the stream is opened.
		dir.mkdirs();
		String savePath = String.format(savedPhotosFolder+"/%s.jpg", (1900+new Date().getYear())+"-"+(new Date().getMonth()+1)+"-"+new Date().getDate()+" "+new Date().getHours()+"-" + new Date().getMinutes()+"-"+new Date().getSeconds());

		try {
			FileOutputStream outStream = new FileOutputStream(savePath);
			try {
				ByteArrayOutputStream blob = new ByteArrayOutputStream();
				capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, blob);
				
				// The whole JPEG is built in memory first, so the file is opened and written in a
				// single write call.
				byte[] bitmapdata = blob.toByteArray();
				blob.close();

				outStream.write(bitmapdata);
				outStream.close();
			} 
			catch (FileNotFoundException e) {
				e.printStackTrace();
			} 
			catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(this, "Failed to save image!", Toast.LENGTH_SHORT).show();
				return;
			} 
			catch(Throwable t) {
				t.printStackTrace();
				Toast.makeText(this, "Failed to save image!", Toast.LENGTH_SHORT).show();
				return;
			}
			finally {
				try { outStream.close(); } catch (IOException e) {}
			}
		} 
		catch (FileNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(this, "Failed to save image!", Toast.LENGTH_SHORT).show();
			return;
		}

		new MediaScanner(hostActivity.getApplicationContext(), savePath);
		sendBroadcast(new Intent(Camera.ACTION_NEW_PICTURE, Uri.parse("file://"+savePath)));
		sendBroadcast(new Intent("com.android.camera.NEW_PICTURE", Uri.parse("file://"+savePath)));
		Toast.makeText(hostActivity, "Saved: "+savePath, Toast.LENGTH_SHORT).show();
		lastImagePath = savePath;
		
		// Remember last saved path
		Editor editor = preferences.edit();
		editor.putString("last_image", lastImagePath);
		editor.commit();
	}

	/**
	 * Runs after each capture from either capture path; the default saves the bitmap straight
	 * away.
	 */
	protected void onPhotoCaptured() {
		savePhoto();
	}

	/**
	 * Saves the current capture, then offers it through a chooser as an image/jpeg attachment. If
	 * the save fails, lastImagePath still holds the previous path, or is empty.
	 */
	public void shareImage(String subject, String text) {
		
		savePhoto();

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/jpeg");

		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+lastImagePath));

		startActivity(Intent.createChooser(intent, "Share"));
	}

	/**
	 * Picks the supported picture size with the most pixels that does not exceed 1,000,000. For
	 * example, with 1600x1200 (1,920,000), 1280x720 (921,600) and 640x480 (307,200), it returns
	 * 1280x720. It returns null when the list is empty or every size is too large.
	 */
	private Camera.Size getBestPictureSize() {
		
		List<Camera.Size> sizes = camera.getParameters().getSupportedPictureSizes();

		Camera.Size selectedSize = null;
		int maxSize = 0;

		// Find the largest supported resolution up to one megapixel
		for(int i = 0; i < sizes.size(); i++) {
			Camera.Size size = sizes.get(i);
			int sizeTotal = size.width*size.height;
			if(sizeTotal > 1000000)
				continue;
			if(sizeTotal > maxSize) {
				maxSize = sizeTotal;
				selectedSize = size;
			}
		}

		return selectedSize;
	}

	/**
	 * Wires every control to the camera opened in onResume. It sets up zoom and exposure sliders
	 * matched to the camera's ranges, gallery, effects, capture, rotate, light, help and frames
	 * buttons. It must run after camera and previewView are set.
	 */
	private void setupControls() {
		
		if(preferences.getBoolean("hide_frames_btn", false))
			findViewById(R.id.frameBtn).setVisibility(View.GONE);

		Activity_VerticalSeekBar zoomSeekBar = findViewById(R.id.zoomSeekBar);
		zoomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
				showControls();
				setZoom(progress);
			}
		});

		// With hardware zoom, the slider spans the camera's own zoom steps. Otherwise it spans
		// software levels 0..8, and the overlay image shows the zoomed frames. In both cases zoom
		// starts at 0.
		if(camera != null && camera.getParameters().isZoomSupported()) {
			zoomSeekBar.setMax(camera.getParameters().getMaxZoom());
			zoomLevel = Math.min(camera.getParameters().getMaxZoom(), zoomLevel);
			zoomLevel = 0;
			setZoom(zoomLevel);
			zoomSeekBar.setProgress(zoomLevel);
		}
		else {
			((ImageView)findViewById(R.id.softwareZoomImage)).setImageDrawable(null);
			findViewById(R.id.softwareZoomImage).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					showControls();
				}
			});
			zoomSeekBar.setMax(8);
			zoomLevel = Math.min(8, zoomLevel);
			zoomLevel = 0;
			setZoom(zoomLevel);
			zoomSeekBar.setProgress(zoomLevel);
		}

		Activity_VerticalSeekBar exposureSeekBar = findViewById(R.id.exposureSeekBar);

		// The slider only goes from 0 up, so it covers max + |min| steps and is offset by |min|.
		// For example, min -12 and max 12 give a range of 24, starting at 12 for exposure 0.
		// Progress 20 maps to 20 - 12 = 8. The slider is wired only when both limits are non-zero.
		if(camera != null && camera.getParameters().getMinExposureCompensation() != 0 && camera.getParameters().getMaxExposureCompensation() != 0) {
			exposureSeekBar.setMax(camera.getParameters().getMaxExposureCompensation()+Math.abs(camera.getParameters().getMinExposureCompensation()));
			exposureLevel = 0;
			setExposure(exposureLevel);
			exposureSeekBar.setProgress(exposureLevel+Math.abs(camera.getParameters().getMinExposureCompensation()));

			exposureSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}
				
				@Override
				public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
					findViewById(R.id.helpImage).setVisibility(View.GONE);
					showControls();
					progress = progress-Math.abs(camera.getParameters().getMinExposureCompensation());
					setExposure(progress);
				}
			});
		}

		findViewById(R.id.galleryBtn).setOnClickListener(new OnClickListener() {
			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {
				findViewById(R.id.helpImage).setVisibility(View.GONE);
				String imageInMedia = preferences.getString("last_image", "");
				if(imageInMedia.equals("")) {
					Toast.makeText(hostActivity, "No Image", Toast.LENGTH_SHORT).show();
				} else {

					// Marks this stop as started by the user, so onStop does not count it or open
					// another store page.
					externalLaunch = true;

					Intent intent = new Intent();
					intent.setAction(android.content.Intent.ACTION_VIEW);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent.setDataAndType(Uri.fromFile(new File(imageInMedia)), "image/*");
					startActivity(intent);
				}
			}
		});

		// colorEffects is read when the button is set up. A null list, an empty list or an
		// exception (for example with no camera) switches the button to a toast instead.
		boolean hasColorEffects = true;
		try {
			colorEffects = camera.getParameters().getSupportedColorEffects();
			hasColorEffects = colorEffects != null && colorEffects.size() >= 1;
		} catch(Exception e) {
			hasColorEffects = false;
		}
		
		ImageButton effectsBtn = findViewById(R.id.effectsBtn);
		if(hasColorEffects) {
			effectsBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					findViewById(R.id.helpImage).setVisibility(View.GONE);
					try {
						// Advances and wraps the effect index before applying it. With three
						// effects the clicks give 1, 2, 0, 1..., so the first click already
						// changes away from index 0.
						effectIndex++;
						if(effectIndex > colorEffects.size()-1)
							effectIndex = 0;

						Camera.Parameters p = camera.getParameters();
						p.setColorEffect(colorEffects.get(effectIndex));
						camera.setParameters(p);
					} catch(Exception e) {
					}
				}
			});
		} else {
			effectsBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					findViewById(R.id.helpImage).setVisibility(View.GONE);
					Toast.makeText(hostActivity, "Effects are not available for your device", Toast.LENGTH_LONG).show();
				}
			});
		}
		
		findViewById(R.id.cameraImage).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap while the captured frame is frozen resumes the live preview. Otherwise the
				// next preview frame is captured, so frame delivery is switched on for it.
				if(!previewActive) {
					resumePreview();
					return;
				}
				captureRequested = true;
				if(camera != null)
					camera.setPreviewCallback(previewView);
			}
		});

		// The "rotation" preference cycles 0, 1, 2, 3 and back to 0; the preview restarts at that
		// many quarter turns. On releases after FROYO the default is 1, otherwise 0.
		findViewById(R.id.rotateImage).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					showControls();
					String defaultRotation = Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO ? "1" : "0";
					int rotation = Integer.valueOf(preferences.getString("rotation", defaultRotation))+1;
					if(rotation > 3)
						rotation = 0;
					Editor editor = preferences.edit();
					editor.putString("rotation", String.valueOf(rotation));
					editor.commit();
					previewView.restartPreviewWithRotation(rotation*90, true);
				}
				catch(Exception e) {
					Log.v("Activity_Mirror_Almond", "Rotation failed.");
				}
			}
		});

		ImageButton showSliderButton = findViewById(R.id.showSliderBtn);
		// The zoom slider can be shown only when the camera reports a maximum zoom above 0;
		// otherwise the button only explains that zoom is not supported.
		if(camera == null || camera.getParameters().getMaxZoom() <= 0) {
			showSliderButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					findViewById(R.id.helpImage).setVisibility(View.GONE);
					Toast.makeText(hostActivity, "Zoom is not supported by this camera", Toast.LENGTH_LONG).show();
				}
			});
		} else {
			showSliderButton.setOnClickListener(new OnClickListener() {
				@SuppressLint("WrongConstant")
				@Override
				public void onClick(View v) {
					findViewById(R.id.helpImage).setVisibility(View.GONE);
					SeekBar zoomSeekBar = findViewById(R.id.zoomSeekBar);
					boolean visible = zoomSeekBar.getVisibility() == View.VISIBLE;
					zoomSeekBar.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
					v.setPressed(true);
				}
			});
		}

		ImageView lightBtn = findViewById(R.id.lightImage);
		lightBtn.setOnClickListener(new OnClickListener() {
			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {
				showControls();

				findViewById(R.id.helpImage).setVisibility(View.GONE);

				// Shows the light frame when it is hidden (INVISIBLE while a capture is frozen),
				// or hides it when shown. The icon is then chosen from the new state.
				findViewById(R.id.lightFrame).setVisibility(findViewById(R.id.lightFrame).getVisibility() == View.GONE ? (previewActive ? View.VISIBLE : View.INVISIBLE) : View.GONE);
				((ImageView)findViewById(R.id.lightImage)).setImageResource(findViewById(R.id.lightFrame).getVisibility() == View.GONE ? R.drawable.light : R.drawable.light_on);
			}
		});

		ImageButton helpBtn = findViewById(R.id.helpBtn);
		helpBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				findViewById(R.id.helpImage).setVisibility(findViewById(R.id.helpImage).getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
				findViewById(R.id.helpImage).bringToFront();
			}			
		});
		
		final ImageButton frameBtn = findViewById(R.id.frameBtn);
		frameBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				findViewById(R.id.framesGrid).setVisibility(findViewById(R.id.framesGrid).getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
				frameBtn.invalidate();
			}
		});
	}

	/**
	 * Fades the controls out over one second and keeps them transparent through fillAfter. It is
	 * called from a Timer thread, so the animation is posted to the view's thread.
	 */
	private void hideControls() {
		if(controlsVisible) {
			controlsVisible = false;

			Animation fadeOutAnimation = new AlphaAnimation(1, 0);
			fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
			fadeOutAnimation.setStartOffset(0);
			fadeOutAnimation.setDuration(1000);

			final AnimationSet animation = new AnimationSet(false);
			animation.addAnimation(fadeOutAnimation);
			animation.setFillAfter(true);
			findViewById(R.id.controlsLayout).post(new Runnable() {
				@Override
				public void run() {
					findViewById(R.id.controlsLayout).startAnimation(animation);
				}
			});
		}
	}

	/**
	 * Restarts the five-second hide countdown on every call, so any touch, slider move or button
	 * press keeps the controls on screen. It fades them in over 300 ms only when they were hidden.
	 */
	private void showControls() {
		if(hideControlsTimer != null) {
			hideControlsTimer.cancel();
		}
		hideControlsTimer = new Timer();
		hideControlsTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				hideControls();
			}
		}, 5000);

		if (!controlsVisible) {
			controlsVisible = true;

			Animation fadeInAnimation = new AlphaAnimation(0, 1);
			fadeInAnimation.setInterpolator(new DecelerateInterpolator());
			fadeInAnimation.setStartOffset(0);
			fadeInAnimation.setDuration(300);

			final AnimationSet animation = new AnimationSet(false);
			animation.addAnimation(fadeInAnimation);
			animation.setFillAfter(true);
			findViewById(R.id.controlsLayout).post(new Runnable() {
				@Override
				public void run() {
					findViewById(R.id.controlsLayout).startAnimation(animation);
				}
			});
		}
	}

	/**
	 * Applies exposure compensation and stores it as "exposure_level". A failure, including a
	 * missing camera, becomes a toast instead of an exception.
	 */
	private void setExposure(int level) {
		try {
			Camera.Parameters params = camera.getParameters();
			params.setExposureCompensation(level);
			camera.setParameters(params);
			this.exposureLevel = level;
			Editor editor = preferences.edit();
			editor.putInt("exposure_level", level);
			editor.commit();
		}
		catch(Exception e) {
			Toast.makeText(hostActivity, "Error. Please report.", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * The last rotated and cropped preview frame shown in the software zoom view; it is recycled
	 * before the next one replaces it.
	 */
	Bitmap processedBitmap = null;
	
	/**
	 * Uses hardware zoom when the camera supports it. Otherwise it stores the level in
	 * softwareZoom and shows the overlay image only for levels above 0, which is what makes
	 * onBitmapReady process every frame. Either way the level is stored as "zoom_level".
	 */
	private void setZoom(int level) {
		try {
			Camera.Parameters params = camera.getParameters();
			if(camera.getParameters().isZoomSupported()) {
				try {
					params.setZoom(level);
					camera.setParameters(params);
				}
				catch(Exception e) {}
			}
			else {
				if(softwareZoom == 0)
					((ImageView)findViewById(R.id.softwareZoomImage)).setImageDrawable(null);
				softwareZoom = level;
				findViewById(R.id.softwareZoomImage).setVisibility(softwareZoom == 0 ? View.INVISIBLE : View.VISIBLE);
			}
			this.zoomLevel = level;
			Editor editor = preferences.edit();
			editor.putInt("zoom_level", level);
			editor.commit();
		}
		catch(Exception e) {
			Toast.makeText(hostActivity, "Error. Please report.", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back counts toward the rating prompt; when the dialog is shown the key is consumed, and
		// the activity then finishes only through the dialog's "not now" or "never" buttons.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			externalLaunch = true;
			if(maybeShowRatingPrompt(true, false))
				return true;
		}

		// The volume keys step zoom by one, clamped to 0..max for hardware or 0..8 for software.
		// The key is consumed by returning true, so the volume does not change.
		if(Build.VERSION.SDK_INT>Build.VERSION_CODES.ECLAIR_MR1 && camera != null && (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
			if(camera.getParameters().isZoomSupported()) {
				int zoom = camera.getParameters().getZoom();
				if(keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
					zoom++;
					zoom = Math.min(zoom, camera.getParameters().getMaxZoom());
				}
				if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
					zoom--;
					zoom = Math.max(zoom, 0);
				}
				((Activity_VerticalSeekBar)findViewById(R.id.zoomSeekBar)).setProgress(zoom);
				setZoom(zoom);
			}
			else {
				int zoom = (int)softwareZoom;
				if(keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
					zoom++;
					zoom = Math.min(zoom, 8);
				}
				if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
					zoom--;
					zoom = Math.max(zoom, 0);
				}
				((Activity_VerticalSeekBar)findViewById(R.id.zoomSeekBar)).setProgress(zoom);
				setZoom(zoom);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Finds a front-facing camera through reflection on getNumberOfCameras, CameraInfo and
	 * open(int), and opens it. Every reflection failure is only logged. When no camera was opened,
	 * it falls back to Camera.open() and sets the "camera-id" parameter to 2. It may return null
	 * if that also fails.
	 */
	private Camera openCamera() {
		Camera camera = null;
		try {
			Class<?> cameraClass = Class.forName("android.hardware.Camera");
			Method getNumberOfCamerasMethod= cameraClass.getMethod("getNumberOfCameras");
			int numberOfCameras;
			if (getNumberOfCamerasMethod != null) {
				numberOfCameras = (Integer) getNumberOfCamerasMethod.invoke(null,(Object[])null);
			}
			else {
				numberOfCameras = 0;
			}
			Class<?> cameraInfoClass =Class.forName("android.hardware.Camera$CameraInfo");
			Object cameraInfo = null;
			if (cameraInfoClass !=null) {
				cameraInfo = cameraInfoClass.newInstance();
			}

			Field field = null;
			if (cameraInfo != null) {
				field = cameraInfo.getClass().getField("facing");
			}
			Method getCameraInfoMethod = cameraClass.getMethod("getCameraInfo",Integer.TYPE, cameraInfoClass);
			if (getCameraInfoMethod != null && cameraInfoClass !=null && field !=null) {
				for (int camIdx = 0; camIdx < numberOfCameras; camIdx++) {
					getCameraInfoMethod.invoke(null,camIdx,cameraInfo);
					int facing = field.getInt(cameraInfo);
					if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
						try {
							Method cameraOpenMethod =cameraClass.getMethod("open",Integer.TYPE);
							if (cameraOpenMethod != null) {
								camera = (Camera) cameraOpenMethod.invoke(null,camIdx);
							}
						}
						catch (RuntimeException e) {
							Log.e("Activity_Mirror_Almond", "Camera failed to open: "+e.getLocalizedMessage());
						}
					}
				}
			}
		}
		catch (ClassNotFoundException e) {
			Log.e("Activity_Mirror_Almond", "ClassNotFoundException"+e.getLocalizedMessage());
		}
		catch (NoSuchMethodException e) {
			Log.e("Activity_Mirror_Almond", "NoSuchMethodException"+e.getLocalizedMessage());
		}
		catch (NoSuchFieldException e) {
			Log.e("Activity_Mirror_Almond", "NoSuchFieldException"+e.getLocalizedMessage());
		}
		catch (IllegalAccessException e) {
			Log.e("Activity_Mirror_Almond", "IllegalAccessException"+e.getLocalizedMessage());
		}
		catch (InvocationTargetException e) {
			Log.e("Activity_Mirror_Almond", "InvocationTargetException"+e.getLocalizedMessage());
		}
		catch (InstantiationException e) {
			Log.e("Activity_Mirror_Almond", "InstantiationException"+e.getLocalizedMessage());
		}
		catch (SecurityException e) {
			Log.e("Activity_Mirror_Almond", "SecurityException"+e.getLocalizedMessage());
		}
		catch (Exception e) {
		}

		if (camera !=null) {
			return camera;
		}
		try {
			camera = Camera.open();
			Camera.Parameters params = camera.getParameters();
			params.set("camera-id", 2);
			camera.setParameters(params);
		}
		catch(RuntimeException e) {
			Log.e("Activity_Mirror_Almond", "Camera failed to open: "+e.getLocalizedMessage());
		}

		return camera;

	}
	
	/**
	 * Shows the "What's new" dialog once per versionCode. The version is saved before the dialog
	 * is shown; a first install compares against the default 0 and so sees it.
	 */
	private boolean showWhatsNew() {
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			int version = pInfo.versionCode;
			int lastVersion = preferences.getInt("last_version", 0);

			if(lastVersion == version)
				return false;
			
			Editor editor = preferences.edit();
			editor.putInt("last_version", version);
			editor.commit();
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("What's new?\n\n* New frames.\n* New frame grid for easy frame switching.")
			.setNeutralButton(R.string.close, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
				}
			});

			AlertDialog alert = builder.create();
			alert.show();

			return true;
		}
		catch(PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Warns once on releases before GINGERBREAD; the "old_sdk" flag set to 1 prevents a repeat.
	 */
	private boolean showOldSdkWarning() {
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && preferences.getInt("old_sdk", 0) != 1) {
			Editor editor = preferences.edit();
			editor.putInt("old_sdk", 1);
			editor.commit();
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Important:\n\nYou are using an older version of Android.\nThe support for this version is experimental, so it may not fully work if at all.\nIf it's not working properly, please click the menu button and choose 'Activity_Settings_Almond' and try the various options to solve your problem.\nIf the problem persists, please use the 'Contact the developer' option to send an email regarding your problem.")
			.setNeutralButton(R.string.close, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
				}
			});

			AlertDialog alert = builder.create();
			alert.show();

			return true;
		}
		return false;
	}

	/**
	 * Increments "rate_counter" on every call, from both back presses and onResume, and shows
	 * nothing below 5. With sparse set, it shows only when the count is a multiple of 6 (6, 12,
	 * ...). Any non-zero "clickedSendFeedback" stops it for good: "yes" stores 1 and "never"
	 * stores -1. Returns true only when the dialog is shown.
	 */
	private boolean maybeShowRatingPrompt(final boolean exitOnDismiss, boolean sparse) {

		int count = preferences.getInt("rate_counter", 0);
		int rated = preferences.getInt("clickedSendFeedback", 0);
		count++;
		Editor editor = preferences.edit();
		editor.putInt("rate_counter", count);
		editor.commit();
		if(count < 5)
			return false;

		if((sparse && count%6 != 0) || rated != 0)
			return false;

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.please_rate)
		.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				Editor editor = preferences.edit();
				editor.putInt("clickedSendFeedback", 1);
				editor.commit();
				
				externalLaunch = true;
				
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+hostActivity.getPackageName())));
			}
		})
		.setNeutralButton(R.string.not_now, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				if(exitOnDismiss)
					hostActivity.finish();
			}
		})
		.setNegativeButton(R.string.never, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				Editor editor = preferences.edit();
				editor.putInt("clickedSendFeedback", -1);
				editor.commit();
				if(exitOnDismiss)
					hostActivity.finish();
			}
		});

		AlertDialog alert = builder.create();
		alert.show();

		return true;
	}

	/**
	 * Overrides brightness for this window only; 1 is full brightness, and a negative value hands
	 * control back to the user's setting.
	 */
	public void setScreenBrightness(float brightness) {
		Window w = getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.screenBrightness = brightness;
		w.setAttributes(lp);
	}

	/**
	 * True when the activity is leaving through the user's own action (back, gallery, store link).
	 * onResume clears it and onStop reads it.
	 */
	private boolean externalLaunch = false;
	Bitmap capturedBitmap = null;
	AlertDialog activeDialog = null;
	/**
	 * Set by the capture tap and cleared once the next processed frame has been taken as the
	 * capture.
	 */
	boolean captureRequested = false;

	@Override
	protected void onResume() {
		super.onResume();
		
		Log.e("MIRROR", "pausingInternally = false;");
		externalLaunch = false;
		
		unusedHook();

		// On releases after ECLAIR_MR1, automatic brightness is switched to manual and the old
		// mode remembered so that onPause can restore it. Any failure, such as missing permission
		// to write settings, is only printed.
		if(preferences.getBoolean("set_brightness", true)) {
			try {
				if(Build.VERSION.SDK_INT>Build.VERSION_CODES.ECLAIR_MR1) {				
					originalBrightnessMode = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
					if(originalBrightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
						Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
					}
					else {
						originalBrightnessMode = -1;
					}		
				}
				setScreenBrightness(1F);
			}
			catch(Exception e) {
				e.printStackTrace();	
			}
		}

		final ImageView softwareZoomView = findViewById(R.id.softwareZoomImage);
		// A fresh preview view is built on every resume, because onPause removes the old one from
		// the layout.
		previewView = new Activity_Preview(hostActivity);
		previewView.setBitmapCallback(new Activity_Preview.BitmapCallback() {
			@SuppressLint("WrongConstant")
			@Override
			public void onBitmapReady(Bitmap bitmap) {
				// Frames are processed only for a pending capture or while software zoom is on
				// screen; otherwise each frame is ignored.
				if(captureRequested || softwareZoomView.getVisibility() == View.VISIBLE) {
					if(processedBitmap != null)
						processedBitmap.recycle();
					String defaultRotation = Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO ? "1" : "0";
					int rotation = Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO ? 1 : 0;
					try {
						rotation = Integer.valueOf(preferences.getString("rotation", defaultRotation));
					} catch(Exception e) {}
					
					// Maps the stored rotation to the angle applied to the raw frame: 0 gives 180,
					// 1 gives 270, 3 gives 90, and 2 or any other value gives 0, which also skips
					// the crop and mirror.
					int angle;
					switch(rotation) {
						case 0: angle = 180; break;
						case 1: angle = 270; break;
						case 3: angle = 90; break;
						default: angle = 0; break;
					}
					processedBitmap = rotateAndZoom(bitmap, angle, softwareZoom);	
					try {
						softwareZoomView.setImageBitmap(processedBitmap);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if(captureRequested) {
						if(capturedBitmap != null) {
							capturedBitmap.recycle();
							capturedBitmap = null;
						}

						// The capture is held in its own field, so that savePhoto still has it
						// after processedBitmap is recycled for the next frame.
						capturedBitmap = Bitmap.createBitmap(processedBitmap);
						
						// Stopping the preview freezes the captured frame on screen until the next
						// tap calls resumePreview.
						camera.stopPreview();

						if(findViewById(R.id.lightFrame).getVisibility() == View.VISIBLE)
							findViewById(R.id.lightFrame).setVisibility(View.INVISIBLE);
						previewActive = false;

						captureRequested = false;
						// The preview callback is cleared only with hardware zoom; with software
						// zoom the frames are still needed to draw the zoom overlay.
						if(camera.getParameters().isZoomSupported()) {
							camera.setPreviewCallback(null);
						}
						onPhotoCaptured();
					}
				}
			}
		});
		RelativeLayout layout = findViewById(R.id.mainLayout);
		// Added at index 0 so that the preview sits underneath all the controls in the layout.
		layout.addView(previewView, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
			previewView.setLayoutParams(previewView.getLayoutParams());
		}

		// Any touch on the layout brings the controls back. Returning false lets the touch reach
		// the other views as well.
		findViewById(R.id.mainLayout).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				showControls();
				return false;
			}
		});
		String defaultRotation = Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO ? "1" : "0";
		int rotation = Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO ? 1 : 0;
		try {
			rotation = Integer.valueOf(preferences.getString("rotation", defaultRotation));
		} catch(Exception e) {}
		previewView.setDisplayRotation(rotation*90);

		boolean frontCameraFound = false;
		// The index of the last front-facing camera in the list wins. Releases up to FROYO cannot
		// list cameras, so a front camera is assumed there.
		if(Build.VERSION.SDK_INT>Build.VERSION_CODES.FROYO) {
			cameraCount = Camera.getNumberOfCameras();
			Camera.CameraInfo info = new Camera.CameraInfo();
			for ( int i = 0; i < cameraCount; i++ ) {
				Camera.getCameraInfo( i, info );
				if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
					frontCameraIndex = i;
					frontCameraFound = true;
				}
			}
		}
		else {
			frontCameraFound = true;
		}

		int frontCameraMessageShown = preferences.getInt("no_front_camera_msg_shown", 0);

		// Shown once, when the device has a single camera and it is not front-facing; the flag
		// stored below prevents a repeat.
		if(!frontCameraFound && cameraCount == 1 && frontCameraMessageShown == 0) {
			Editor editor = preferences.edit();
			editor.putInt("no_front_camera_msg_shown", 1);
			editor.commit();
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.no_front_cam).setNeutralButton("Close", null);
			builder.create().show();
		}

		try {
			this.frontCameraIndex = Integer.parseInt(preferences.getString("camera_in_use", String.valueOf(this.frontCameraIndex)));
		}
		catch(Exception e) {}


		// JELLY_BEAN_MR1 and later open the chosen index directly; older releases use the
		// reflection lookup in openCamera. Either path can leave camera null, which later code
		// checks in only some places.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			try {
				camera = Camera.open(frontCameraIndex);
			} catch(Exception e) {
				Toast.makeText(hostActivity, "Failed to access camera. Please try again, or reboot your device.", Toast.LENGTH_LONG).show();
			}
		}
		else {
			camera = openCamera();
		}
		
		this.currentCameraId = frontCameraIndex;
		previewView.setCamera(camera);
		previewView.setMirrorActivity(this);

		// The sparse variant, so opening the app shows the rating prompt only on counts that are
		// multiples of 6.
		maybeShowRatingPrompt(false, true);

		setupControls();

		orientationAngle = 0; 
		// Buckets the sensor angle: 0-44 and 315 and up give 0, 45-134 give -90, and 135-214 give
		// -180. Everything else gives 90 except -1, the value reported when the orientation is
		// unknown. The buttons are animated only when the bucket changes.
		orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL){ 

			@Override 
			public void onOrientationChanged(int orientation){ 

				if( ( orientation >= 0 && orientation < 45) || orientation >= 315 ){ 
					// deg = 0 
					if(orientationAngle != 0) { 
						rotateButtons(orientationAngle, 0); 
						orientationAngle = 0;
					} 
				} else if( orientation >= 45 && orientation < 135 ){ 
					// deg = -90 
					if(orientationAngle != -90){ 
						rotateButtons(orientationAngle, -90); 
						orientationAngle = -90;
					} 

				} else if( orientation >= 135 && orientation < 215 ){ 
					// deg = -180 
					if(orientationAngle != -180){ 
						rotateButtons(orientationAngle, -180);
						orientationAngle = -180;
					}

				} else {
					// deg = 90 
					if(orientation != -1 && orientationAngle != 90){ 
						rotateButtons(orientationAngle, 90); 
						orientationAngle = 90;
					} 
				}

			}

		}; 
		orientationListener.enable();


		// Starts the first countdown so that the controls fade out five seconds after the screen
		// appears.
		hideControlsTimer = new Timer();
		hideControlsTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				hideControls();
			}
		}, 5000);

		// Initialize photos folder path
		if(preferences.getString("photos_folder", "").equals("")) {
			Editor editor = preferences.edit();
			editor.putString("photos_folder", Environment.getExternalStorageDirectory().toString()+"/Activity_Mirror_Almond");
			editor.commit();
		}
	}

	/**
	 * Rotates each child of the buttons layout about its centre from the old angle to the new one
	 * over 500 ms. fillAfter keeps the final angle after the animation ends.
	 */
	private void rotateButtons(float fromAngle, float toAngle) {
		LinearLayout layout = findViewById(R.id.buttonsLayout);
		for(int i = 0; i < layout.getChildCount(); i++) {
			AnimationSet animSet = new AnimationSet(true);
			animSet.setInterpolator(new DecelerateInterpolator()); 
			animSet.setFillAfter(true); 
			animSet.setFillEnabled(true);

			// Rotate slide out animation 
			RotateAnimation rotation = new RotateAnimation(fromAngle, toAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			rotation.setDuration(500);
			rotation.setFillAfter(true); 

			animSet.addAnimation(rotation);
			layout.getChildAt(i).startAnimation(animSet);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(R.string.settings);
		return true;
	}

	/**
	 * The menu has only the settings item, so any selection opens the settings screen.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		startActivity(new Intent(this, Activity_Settings_Almond.class));
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
	}	

	@Override
	protected void onPause() {
		// Assumes onResume ran first, since the timer, orientation listener and previewView are
		// created there.
		hideControlsTimer.cancel();
		orientationListener.disable();
		if(camera != null) {
			// The preview view drops the camera and the frame callback is cleared before release,
			// so no frame arrives for a released camera.
			previewView.setCamera(null);
			camera.setPreviewCallback(null);
			camera.release();
			camera = null;
		}
		RelativeLayout layout = findViewById(R.id.mainLayout);
		layout.removeView(previewView);

		// Restores automatic brightness only when onResume had switched it off; -1 resets this
		// window to the user's brightness.
		if(originalBrightnessMode > -1) {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
			}
		}
		setScreenBrightness(-1F);
		super.onPause();
	}

	@Override
	@SuppressLint("WrongConstant")
	protected void onStop() { 
		
		boolean disablePromote = preferences.getBoolean("stop_cross_promotion", false);
		Log.v("MIRROR", "cross promotion disabled="+disablePromote);
		
		// Runs only when the user did not leave on purpose, a store task is listed, and the
		// "stop_cross_promotion" preference is off. "promote_counter3" limits this to the first 10
		// such stops. Each time, it opens the store page of the first listed package that is not
		// installed, then stops.
		if(!externalLaunch && isPlayStoreInForeground() && !disablePromote) {
			int count = preferences.getInt("promote_counter3", 0);
			count++;
			Editor editor = preferences.edit();
			editor.putInt("promote_counter3", count);
			editor.commit();
			
			Log.e("MIRROR", "promote_counter3="+count);
			
			if(count <= 10) {
				Log.v("MIRROR", "mFeaturedAppsPackages.size()="+featuredAppPackages.size());
				for(int i = 0; i < featuredAppPackages.size(); i++) {
					boolean installed = isPackageInstalled(featuredAppPackages.get(i));
					Log.v("MIRROR", featuredAppPackages.get(i)+"="+installed);

					if (!installed) {

						try {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+featuredAppPackages.get(i)));
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(intent);
							break;
						} catch (Exception e) {
						}

					}
				}
			}
		}

		super.onStop();
	}

	/**
	 * An app counts as installed when the package manager knows the package; NameNotFoundException
	 * means it does not.
	 */
	public boolean isPackageInstalled(String packagename) {	
		try {
			getPackageManager().getApplicationInfo(packagename, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}		
	}

	@SuppressLint("NewApi")
	private boolean isPlayStoreInForeground() {
		try {
			ActivityManager mActivityManager = (ActivityManager) this.getSystemService(Activity.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> tasks = mActivityManager.getRunningTasks(100);

			for(ActivityManager.RunningTaskInfo fg : tasks) {
				if("com.android.vending".equals(fg.baseActivity.getPackageName()))
					return true;
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	private boolean isFeatureEnabled() {
		return false;
	}
	
	private void unusedHook() {				
		
	}
}
