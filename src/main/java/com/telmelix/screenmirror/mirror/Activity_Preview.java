/*
 * ViewGroup that holds one SurfaceView for the camera preview and can turn preview frames into
 * bitmaps. A camera given through setCamera or attachCamera caches its supported sizes, and
 * onMeasure uses them to choose previewSize, which onLayout and the surface callbacks then apply.
 * surfaceCreated sets the orientation and display target. surfaceChanged applies the preview size
 * and recording hint, installs the frame callback and asks the mirror activity to resume.
 * onPreviewFrame converts each frame with convertYuvToRgb and passes the resulting Bitmap to
 * bitmapCallback.
 */
package com.telmelix.screenmirror.mirror;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.List;

class Activity_Preview extends ViewGroup implements Camera.PreviewCallback,
		SurfaceHolder.Callback {

	private final String logTag = "Activity_Preview";

	Activity_Mirror_Almond mirrorActivity = null;

	SurfaceView surfaceView = null;

	Bitmap bitmap = null;

	Context context = null;

	SurfaceHolder surfaceHolder;
	Camera.Size previewSize;
	List<Camera.Size> supportedPreviewSizes;
	Camera camera;
	SharedPreferences sharedPreferences;
	BitmapCallback bitmapCallback = null;
	/**
	 * Defaults to 90 degrees and is applied in surfaceCreated, so set it before the surface exists
	 * or use restartPreviewWithRotation.
	 */
	int displayRotation = 90;

	public Activity_Preview(Context context) {
		super(context);
		this.context = context;

		surfaceView = new SurfaceView(context);
		addView(surfaceView);
		// Install a SurfaceHolder.Callback so we get notified when the
		// underlying surface is created and destroyed.
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		// Marks the surface as push-buffer type, which camera preview requires on early platform
		// versions.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	public Activity_Preview(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		surfaceView = new SurfaceView(context);
		surfaceView.setWillNotDraw(false);
		addView(surfaceView);
		// Install a SurfaceHolder.Callback so we get notified when the
		// underlying surface is created and destroyed.
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	public void setBitmapCallback(final BitmapCallback callback) {
		this.bitmapCallback = callback;
	}

	/**
	 * Caching the supported sizes and requesting layout lets the next onMeasure pick previewSize.
	 */
	public void setCamera(Camera camera) {
		this.camera = camera;
		if (this.camera != null) {
			supportedPreviewSizes = camera.getParameters()
					.getSupportedPreviewSizes();
			requestLayout();
		}
	}

	public void setMirrorActivity(Activity_Mirror_Almond mirrorActivity) {
		this.mirrorActivity = mirrorActivity;
	}

	public void setDisplayRotation(int rotation) {
		this.displayRotation = rotation;
	}

	/**
	 * Binds the camera to the surface and applies any previewSize already chosen; it does not
	 * start the preview.
	 */
	public void attachCamera(Camera camera) {
		this.setCamera(camera);

		// Set the preview
		try {
			camera.setPreviewDisplay(this.surfaceHolder);
		} catch (IOException exception) {
			Log.e(logTag, "IOException caused by setPreviewDisplay()", exception);
		}
		Camera.Parameters parameters = camera.getParameters();
		if (previewSize != null) {
			parameters.setPreviewSize(previewSize.width, previewSize.height);
		}
		requestLayout();
		camera.setParameters(parameters);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int width = resolveSize(getSuggestedMinimumWidth(),
				widthMeasureSpec);
		final int height = resolveSize(getSuggestedMinimumHeight(),
				heightMeasureSpec);
		setMeasuredDimension(width, height);

		// The height argument is about the view height, e.g. a 1080x1920 view passes 1920,
		// possibly one less after flooring.
		if (supportedPreviewSizes != null) {
			previewSize = chooseOptimalSize(supportedPreviewSizes, width,
					(int) Math.floor(height / (double) width * width));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The child spans the full width and gets height width times previewSize width/height,
		// e.g. width 1080 and preview 1920x1080 give about 1920; before a size is chosen, the
		// view's own width/height is used.
		if (changed && getChildCount() > 0) {
			final View child = getChildAt(0);

			final int width = r - l;
			final int height = b - t;

			double ratio = (double) width / height;
			if (previewSize != null) {
				ratio = (double) previewSize.width / previewSize.height;
			}

			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
				child.layout(0, 0, width, (int) Math.floor(width * ratio));
			} else {
				// Fixed child size on older API levels
				child.layout(0, 0, 800, 670);
			}
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {

		try {

			if (camera != null) {
				// setDisplayOrientation exists only from API 8; older versions get the rotation
				// through the parameters instead.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
					camera.setDisplayOrientation(displayRotation);
				} else {
					Camera.Parameters parameters = camera.getParameters();
					parameters.setRotation(displayRotation);
					camera.setParameters(parameters);
				}
				camera.setPreviewDisplay(holder);
			}
		} catch (IOException exception) {
			Log.e(logTag, "IOException caused by setPreviewDisplay()", exception);
		}

	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		if (camera != null) {
			camera.stopPreview();
		}
	}

	/**
	 * Runs three passes that share minDiff: first sizes whose width/height is within 0.1 of h/w,
	 * then any non-square size, then any size; each pass keeps the size whose height is closest to
	 * w. E.g. w 1080, h 1920 and sizes 1920x1080 and 1280x720 give 1920x1080 with diff 0. A null
	 * or empty list gives null.
	 */
	private Camera.Size chooseOptimalSize(final List<Camera.Size> sizes, final int w,
			final int h) {
		final double ASPECT_TOLERANCE = 0.1;
		final double targetRatio = (double) h / w;
		if (sizes == null) {
			return null;
		}
		Camera.Size optimalSize = null;
		double minDiff = Double.MAX_VALUE;
		// Sizes are compared by their height against the given width
		final int targetHeight = w;
		for (final Camera.Size size : sizes) {
			double ratio = (double) size.width / size.height;
			if (Math.abs(ratio - targetRatio) <= ASPECT_TOLERANCE) {
				if (Math.abs(size.height - targetHeight) < minDiff) {
					optimalSize = size;
					minDiff = Math.abs(size.height - targetHeight);
				}
			}
		}
		if (optimalSize == null) {

			// Fall back to any non-square size
			for (final Camera.Size size : sizes) {
				double ratio = (double) size.width / size.height;
				if (Math.abs(ratio - 1.0) >= ASPECT_TOLERANCE) {
					if (Math.abs(size.height - targetHeight) < minDiff) {
						optimalSize = size;
						minDiff = Math.abs(size.height - targetHeight);
					}
				}
			}

		}
		if (optimalSize == null) {

			for (final Camera.Size size : sizes) {
				if (Math.abs(size.height - targetHeight) < minDiff) {
					optimalSize = size;
					minDiff = Math.abs(size.height - targetHeight);
				}
			}

		}
		return optimalSize;
	}

	/**
	 * If camera is null, the first getParameters call throws, and the catch only logs it. The
	 * frame callback is installed only when the camera does not support zoom. Autofocus is tried
	 * in its own block, so its failure cannot undo the setup.
	 */
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {

		// Now that the size is known, set up the camera parameters and begin
		// the preview.
		try {
			Camera.Parameters parameters = camera.getParameters();
			if (previewSize != null) {
				parameters.setPreviewSize(previewSize.width,
						previewSize.height);
			}
			requestLayout();

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				sharedPreferences = PreferenceManager
						.getDefaultSharedPreferences(context);
				// The "high_fps" preference, true when unset, becomes the recording hint from Ice
				// Cream Sandwich on.
				parameters.setRecordingHint(sharedPreferences.getBoolean(
						"high_fps", true));
			}

			camera.setParameters(parameters);
			if (!parameters.isZoomSupported())
				camera.setPreviewCallback(this);
			if (mirrorActivity != null) {
				mirrorActivity.resumePreview();
			}
		} catch (Exception e) {
			Log.e(logTag, "Preview setup failed in surfaceChanged()", e);
		}
		try {
			camera.autoFocus(new AutoFocusListener());
		} catch (Exception e) {
		}
	}

	/**
	 * Stops the preview and reapplies orientation and the surface; the frame callback and
	 * resumePreview follow only when startLater is true, and with no camera only the rotation is
	 * stored.
	 */
	public void restartPreviewWithRotation(int rotation,
			final boolean startLater) {
		displayRotation = rotation;
		if (camera != null) {
			camera.stopPreview();
			try {

				if (camera != null) {
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
						camera.setDisplayOrientation(displayRotation);
					} else {
						Camera.Parameters parameters = camera.getParameters();
						parameters.setRotation(displayRotation);
						camera.setParameters(parameters);
					}
					camera.setPreviewDisplay(surfaceHolder);
				}
			} catch (Exception exception) {
				Log.e(logTag, "IOException caused by setPreviewDisplay()", exception);
			}
			if (startLater) {
				if (!camera.getParameters().isZoomSupported())
					camera.setPreviewCallback(this);
				if (mirrorActivity != null) {
					mirrorActivity.resumePreview();
				}
			}
		}
	}

	/**
	 * Reads width*height luma bytes, followed by chroma bytes interleaved in pairs, with one pair
	 * for each 2x2 pixel block; the first byte of a pair is used as Cb and the second as Cr. The
	 * shift sums stand in for multiplication, e.g. the Cr term for Cr 64 is 64+16+8+2 = 90.
	 */
	public void convertYuvToRgb(int[] out, byte[] fg, int width, int height) {

		final int sz = width * height;
		if (out == null) {
			throw new NullPointerException("buffer out is null");
		}
		if (out.length < sz) {
			throw new IllegalArgumentException("buffer out size " + out.length
					+ " < minimum " + sz);
		}
		if (fg == null) {
			throw new NullPointerException("buffer 'fg' is null");
		}
		// This check compares fg against width*height only, while the message reports 1.5 times
		// that.
		if (fg.length < sz) {
			throw new IllegalArgumentException("buffer fg size " + fg.length
					+ " < minimum " + sz * 3 / 2);
		}
		int i, j;
		int Y, Cr = 0, Cb = 0;
		for (j = 0; j < height; j++) {
			int pixPtr = j * width; // Pixel pointer.
			final int jDiv2 = j >> 1;
			for (i = 0; i < width; i++) {
				Y = fg[pixPtr];
				// Java bytes are signed, so adding 256 maps them to 0..255, e.g. -1 becomes 255.
				if (Y < 0) {
					Y += 256;
				}
				// Chroma is read on even columns and reused for the odd column after it. The sign
				// branches turn the unsigned byte into a value centred on zero, e.g. byte -128
				// (unsigned 128) gives 0.
				if ((i & 0x1) != 1) {
					// E.g. width 4, height 4, row 3, column 2: 16 + 1*4 + 1*2 = 22.
					final int cOff = sz + jDiv2 * width + (i >> 1) * 2;
					Cb = fg[cOff];
					if (Cb < 0) {
						Cb += 128;
					} else {
						Cb -= 128;
					}
					Cr = fg[cOff + 1];
					if (Cr < 0) {
						Cr += 128;
					} else {
						Cr -= 128;
					}
				}
				int R = Y + Cr + (Cr >> 2) + (Cr >> 3) + (Cr >> 5);
				if (R < 0) {
					R = 0;
				} else {
					if (R > 255) {
						R = 255;
					}
				}
				int G = Y - (Cb >> 2) + (Cb >> 4) + (Cb >> 5) - (Cr >> 1)
						+ (Cr >> 3) + (Cr >> 4) + (Cr >> 5);
				if (G < 0) {
					G = 0;
				} else {
					if (G > 255) {
						G = 255;
					}
				}
				int B = Y + Cb + (Cb >> 1) + (Cb >> 2) + (Cb >> 6);
				if (B < 0) {
					B = 0;
				} else {
					if (B > 255) {
						B = 255;
					}
				}
				// Packs alpha 255, then B into bits 16-23, G into bits 8-15 and R into bits 0-7.
				out[pixPtr++] = 0xff000000 + (B << 16) + (G << 8) + R;
			}
		}

	}

	@Override
	public void onPreviewFrame(byte[] data, Camera previewCamera) {
		// A new int buffer is allocated for every frame, sized from the camera's current preview
		// size.
		Camera.Size size = previewCamera.getParameters().getPreviewSize();
		int[] rgb = new int[size.width * size.height];
		convertYuvToRgb(rgb, data, size.width, size.height);
		// bitmapCallback is called with no null check, so it must be set before any frames arrive.
		bitmapCallback.onBitmapReady(Bitmap.createBitmap(rgb, size.width, size.height, Bitmap.Config.ARGB_8888));
	}

	// *************** ORIENTATION CALLBACK *************** //

	public static abstract class OrientationCallback {
		public abstract void onOrientationChanged(int orientation);
	}

	/**
	 * Receives one ARGB_8888 bitmap for each converted preview frame.
	 */
	public static abstract class BitmapCallback {
		public abstract void onBitmapReady(Bitmap bitmap);
	}

	/**
	 * The autofocus result is ignored; the request only starts a focus pass.
	 */
	class AutoFocusListener implements android.hardware.Camera.AutoFocusCallback {
		public void onAutoFocus(boolean success, Camera focusCamera) {
		}
	}

}
