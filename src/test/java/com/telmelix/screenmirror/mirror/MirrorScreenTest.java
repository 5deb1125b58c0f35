/*
 * Opens the mirror screen under Robolectric with a back and a front camera and automatic screen
 * brightness. It then works the screen's controls and reads back camera parameters, preferences,
 * views, toasts and dialogs. The host's part is played by hand: surfaceReady calls the preview's
 * surface callbacks, and feedFrame pushes one frame through the camera's preview callback.
 * cameraReports widens the camera's parameters and reruns the private setupControls through
 * reflection. Each test builds its activity through open, which keeps the controller so that the
 * After step can pause what is still running.
 */
package com.telmelix.screenmirror.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telmelix.screenmirror.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MirrorScreenTest {
    /**
     * The test's application. Its default shared preferences are the store the activity reads and
     * writes, fresh for each test.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    /**
     * Set by open and read by the After step; it stays null in the test that builds only a
     * preview.
     */
    private ActivityController<Activity_Mirror_Almond> controller;

    /** The device's cameras: 0 faces back, 1 faces front. */
    public static void addBackAndFrontCameras() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Ids 0 and 1 are the values camera_in_use holds: 0 for the back camera, 1 for the front
        // one.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
    }

    @Before
    public void backAndFrontCameraAutomaticBrightness() {
        addBackAndFrontCameras();
        // Starting from automatic lets the tests see the mirror screen switch to manual while open
        // and back again on pause.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    @After
    public void pause() {
        // A test that finished the activity, as the rating prompt's button does, is left alone.
        if (controller != null && !controller.get().isFinishing()) {
            controller.pause();
        }
    }

    private Activity_Mirror_Almond open(boolean whatsNewSeen) {
        if (whatsNewSeen) {
            // After the notice shows, the what's-new test finds last_version stored as 1. Storing
            // 1 first therefore keeps the notice shut. commit writes at once, before the activity
            // reads it.
            preferences.edit().putInt("last_version", 1).commit();
        }
        // setup() takes the activity through create, start and resume, so the camera is open when
        // open returns.
        controller = Robolectric.buildActivity(Activity_Mirror_Almond.class).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The host's part: the preview's surface is made and sized, which starts the preview. */
    private static void surfaceReady(Activity_Mirror_Almond activity) {
        // The preview is the first child of mainLayout.
        Activity_Preview preview = (Activity_Preview) ((ViewGroup) activity.findViewById(R.id.mainLayout)).getChildAt(0);
        preview.surfaceCreated(preview.surfaceHolder);
        preview.surfaceChanged(preview.surfaceHolder, 0, preview.getWidth(), preview.getHeight());
    }

    /** One grey NV21 frame of the camera's preview size, fed through the preview callback. */
    private static void feedFrame(Activity_Mirror_Almond activity) {
        Camera.Size size = activity.camera.getParameters().getPreviewSize();
        // NV21 holds a full-size luma plane plus half as much interleaved chroma: a 640 by 480
        // size gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 100);
        // Calls whatever preview callback the activity set on the camera, on this thread.
        shadowOf(activity.camera).invokePreviewCallback(frame);
    }

    /** A camera that reports more than the default: set up the controls again, as a resume does. */
    private static void cameraReports(Activity_Mirror_Almond activity, String key, String value) throws Exception {
        Camera.Parameters parameters = activity.camera.getParameters();
        parameters.set(key, value);
        activity.camera.setParameters(parameters);
        // setupControls is private, so reflection runs it as a resume would, and the bars and
        // buttons follow the new parameters.
        Method setupControls = Activity_Mirror_Almond.class.getDeclaredMethod("setupControls");
        setupControls.setAccessible(true);
        setupControls.invoke(activity);
    }

    @Test
    public void opensOnTheFrontCameraAtFullBrightnessAndFadesTheControlsUntilTouched() throws Exception {
        Activity_Mirror_Almond activity = open(true);

        // Without a camera_in_use setting, the front camera, id 1, is opened.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // 1F is full brightness for this window alone, while the system mode is switched to
        // manual.
        assertEquals(1F, activity.getWindow().getAttributes().screenBrightness, 0F);
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL,
                Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE));
        // After the first opening rate_counter is 1; the rating test counts on from there.
        assertEquals(1, preferences.getInt("rate_counter", 0));

        View controls = activity.findViewById(R.id.controlsLayout);
        assertNull(controls.getAnimation());
        // Four seconds of wall-clock time come first. The looper is then idled every 50 ms, up to
        // 100 rounds, until the fade is attached to the controls.
        Thread.sleep(4000);
        for (int wait = 0; wait < 100 && controls.getAnimation() == null; wait++) {
            Thread.sleep(50);
            idle();
        }
        // The 1000 ms fade-out is told apart from the 300 ms animation that a touch starts.
        assertEquals(1000, controls.getAnimation().getDuration());
        activity.findViewById(R.id.mainLayout).dispatchTouchEvent(
                MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        idle();
        assertEquals(300, controls.getAnimation().getDuration());

        // Pausing gives the system its automatic mode back.
        controller.pause();
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC,
                Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE));
    }

    @Test
    public void theCameraChosenInSettingsIsOpenedInsteadOfTheFrontOne() {
        // 0 is the back camera added in the Before step.
        preferences.edit().putString("camera_in_use", "0").commit();
        open(true);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void withoutHardwareZoomTheVolumeKeysZoomThePreviewFramesInSoftware() {
        Activity_Mirror_Almond activity = open(true);
        surfaceReady(activity);
        Activity_VerticalSeekBar zoomBar = activity.findViewById(R.id.zoomSeekBar);
        ImageView overlay = activity.findViewById(R.id.softwareZoomImage);
        // With no zoom support reported, the bar has 8 steps of software zoom.
        assertEquals(8, zoomBar.getMax());

        // Each volume-up press raises the zoom by one, so two presses reach 2 and show the overlay
        // image.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(2, zoomBar.getProgress());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The overlay's bitmap is made from this frame, which surfaceReady above lets the preview
        // deliver.
        feedFrame(activity);

        // Zoom 2 crops the middle half of the frame, which the default rotation turns upright.
        Camera.Size size = activity.camera.getParameters().getPreviewSize();
        Bitmap shown = ((BitmapDrawable) overlay.getDrawable()).getBitmap();
        // Worked: a 640 by 480 frame at zoom 2 crops 320 by 240, and the default 90-degree
        // rotation turns that into 240 wide and 320 high.
        assertEquals(size.height / 2, shown.getWidth());
        assertEquals(size.width / 2, shown.getHeight());

        // Back at zoom 0 the overlay hides; setProgress alone is enough, with no key pressed.
        zoomBar.setProgress(0);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
    }

    @Test
    public void withHardwareZoomTheVolumeKeysZoomTheCamera() throws Exception {
        Activity_Mirror_Almond activity = open(true);
        // max-zoom is set on the parameters the camera hands back. cameraReports then adds
        // zoom-supported and reruns setupControls, which sizes the bar to 10.
        activity.camera.getParameters().set("max-zoom", "10");
        cameraReports(activity, "zoom-supported", "true");
        Activity_VerticalSeekBar zoomBar = activity.findViewById(R.id.zoomSeekBar);
        assertEquals(10, zoomBar.getMax());

        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(1, activity.camera.getParameters().getZoom());
        // Two downs from 1 end at 0: the zoom doesn't go below it, and the bar follows.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(0, activity.camera.getParameters().getZoom());
        assertEquals(0, zoomBar.getProgress());
    }

    @Test
    public void exposureEffectsLightHelpAndFramesButtons() throws Exception {
        Activity_Mirror_Almond activity = open(true);

        Activity_VerticalSeekBar exposureBar = activity.findViewById(R.id.exposureSeekBar);
        // Progress 6 of 12 is compensation 0, since compensation is progress minus 6; so progress
        // 9 gives 3, as checked next.
        assertEquals(12, exposureBar.getMax());
        assertEquals(6, exposureBar.getProgress());
        exposureBar.setProgress(9);
        assertEquals(3, activity.camera.getParameters().getExposureCompensation());

        activity.findViewById(R.id.effectsBtn).performClick();
        // Without effect-values the button only shows a warning.
        assertEquals("Effects are not available for your device", ShadowToast.getTextOfLatestToast());
        cameraReports(activity, "effect-values", "none,mono,sepia");
        // Each click moves to the next effect and wraps: mono, then sepia, then none.
        activity.findViewById(R.id.effectsBtn).performClick();
        assertEquals("mono", activity.camera.getParameters().getColorEffect());
        activity.findViewById(R.id.effectsBtn).performClick();
        activity.findViewById(R.id.effectsBtn).performClick();
        assertEquals("none", activity.camera.getParameters().getColorEffect());

        ImageView light = activity.findViewById(R.id.lightImage);
        // The light icon's pixel at (4, 32) tells its off and on pictures apart.
        int offColour = ((BitmapDrawable) light.getDrawable()).getBitmap().getPixel(4, 32);
        light.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lightFrame).getVisibility());
        int onColour = ((BitmapDrawable) light.getDrawable()).getBitmap().getPixel(4, 32);
        assertTrue(onColour != offColour);
        light.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.lightFrame).getVisibility());
        assertEquals(offColour, ((BitmapDrawable) light.getDrawable()).getBitmap().getPixel(4, 32));

        activity.findViewById(R.id.helpBtn).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.helpImage).getVisibility());
        activity.findViewById(R.id.helpBtn).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.helpImage).getVisibility());

        activity.findViewById(R.id.frameBtn).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.framesGrid).getVisibility());
        controller.pause();
        // hide_frames_btn is read again on resume, so the change counts without reopening.
        preferences.edit().putBoolean("hide_frames_btn", true).commit();
        controller.resume();
        assertEquals(View.GONE, activity.findViewById(R.id.frameBtn).getVisibility());
    }

    @Test
    public void rotateCyclesTheStoredRotationAndTurnsThePreview() {
        Activity_Mirror_Almond activity = open(true);
        View rotate = activity.findViewById(R.id.rotateImage);

        // From the default, one click stores 2 and turns the display 180 degrees. Two more clicks
        // pass through 3 and wrap to 0, at 0 degrees.
        rotate.performClick();
        assertEquals("2", preferences.getString("rotation", ""));
        assertEquals(180, shadowOf(activity.camera).getDisplayOrientation());
        rotate.performClick();
        rotate.performClick();
        assertEquals("0", preferences.getString("rotation", ""));
        assertEquals(0, shadowOf(activity.camera).getDisplayOrientation());
    }

    @Test
    public void cameraTapCapturesTheNextFrameFreezesAndSavesItAndATapWhileFrozenResumes() throws Exception {
        Activity_Mirror_Almond activity = open(true);
        surfaceReady(activity);
        // A frame before the tap saves nothing.
        feedFrame(activity);
        assertEquals("", preferences.getString("last_image", ""));

        activity.findViewById(R.id.cameraImage).performClick();
        // The first frame after the tap is the one saved.
        feedFrame(activity);

        String saved = preferences.getString("last_image", "");
        assertTrue(saved.startsWith(preferences.getString("photos_folder", "?") + "/") && saved.endsWith(".jpg"));
        try (InputStream in = new FileInputStream(saved)) {
            // 0xFF 0xD8 is JPEG's start-of-image marker, so the file holds a JPEG, not raw frame
            // bytes.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        assertEquals("Saved: " + saved, ShadowToast.getTextOfLatestToast());
        // The saved path was handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved));
        // The preview stays stopped on the captured frame until the next tap restarts it.
        assertTrue(!shadowOf(activity.camera).isPreviewing());

        activity.findViewById(R.id.cameraImage).performClick();
        assertTrue(shadowOf(activity.camera).isPreviewing());

        // A photos folder that can't be written to: the failure is told and last_image kept.
        preferences.edit().putString("photos_folder", saved + "/photos").commit();
        // saved is a file, so no folder can be made beneath it and the save fails.
        activity.findViewById(R.id.cameraImage).performClick();
        feedFrame(activity);
        assertEquals("Failed to save image!", ShadowToast.getTextOfLatestToast());
        assertEquals(saved, preferences.getString("last_image", ""));
    }

    @Test
    public void aCameraAttachedBeforeThePreviewIsMeasuredIsShownOnIt() {
        // This preview was never measured or laid out, yet attachCamera must still set its holder
        // as the camera's display.
        Activity_Preview preview = new Activity_Preview(context);
        Camera camera = Camera.open(1);
        preview.attachCamera(camera);
        assertEquals(preview.surfaceHolder, shadowOf(camera).getPreviewDisplay());
        // Released so that the opened camera isn't held after the test.
        camera.release();
    }

    @Test
    public void withHardwareZoomACameraTapSwitchesFrameDeliveryOnForTheCapture() {
        Activity_Mirror_Almond activity = open(true);
        // Set on the parameters the camera hands back, with no setupControls rerun; the capture
        // must still get the frame after the tap.
        activity.camera.getParameters().set("zoom-supported", "true");
        surfaceReady(activity);
        feedFrame(activity);
        assertEquals("", preferences.getString("last_image", ""));

        activity.findViewById(R.id.cameraImage).performClick();
        feedFrame(activity);
        assertTrue(new File(preferences.getString("last_image", "")).isFile());
    }

    @Test
    public void galleryOpensTheLastSavedPhotoOrSaysThereIsNone() {
        Activity_Mirror_Almond activity = open(true);
        // No last_image is stored yet.
        activity.findViewById(R.id.galleryBtn).performClick();
        assertEquals("No Image", ShadowToast.getTextOfLatestToast());

        preferences.edit().putString("last_image", "/photos/a.jpg").commit();
        activity.findViewById(R.id.galleryBtn).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("file:///photos/a.jpg", view.getDataString());
        assertEquals("image/*", view.getType());
    }

    @Test
    public void backFromTheFifthCountPromptsForARatingAndNeverIsRemembered() {
        Activity_Mirror_Almond activity = open(true);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The loop counts from 2 because opening was the first count; the fourth back, count 5, is
        // the one that prompts.
        for (int count = 2; count <= 4; count++) {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }

        // The back that opens the prompt reports itself handled.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.please_rate), shadowOf(prompt).getMessage());
        // The negative button stores -1 in clickedSendFeedback and finishes the activity.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(-1, preferences.getInt("clickedSendFeedback", 0));
        assertTrue(activity.isFinishing());

        // With the dialog record cleared, any later dialog would be the latest; none comes, since
        // the -1 is remembered.
        ShadowAlertDialog.reset();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void turningTheDeviceTurnsEachButton() {
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // ShadowSensor makes an accelerometer that the sensor manager lists, so the activity finds
        // one to listen to when it opens.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        Activity_Mirror_Almond activity = open(true);

        // An x of -9.8 puts gravity along the x axis, with the device on its side, which starts a
        // turn animation on every button.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[] {-9.8F, 0F, 0F}).build());

        ViewGroup buttons = activity.findViewById(R.id.buttonsLayout);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            assertNotNull(buttons.getChildAt(i).getAnimation());
        }

        // Each pause lets go of the sensor that the resume listens to.
        controller.pause().resume();
        assertEquals(1, shadowOf(sensors).getListeners().size());
    }

    @Test
    public void whatsNewShowsOncePerVersionAndTheMenuOpensSettings() {
        // Without last_version the notice shows, and version 1 is stored.
        Activity_Mirror_Almond activity = open(false);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(notice).getMessage().toString().startsWith("What's new?"));
        assertEquals(1, preferences.getInt("last_version", 0));

        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // Item 0 is Settings, which starts Activity_Settings_Almond.
        MenuItem settings = menu.getItem(0);
        assertEquals(context.getString(R.string.settings), settings.getTitle().toString());
        activity.onOptionsItemSelected(settings);
        assertEquals(Activity_Settings_Almond.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The first activity is paused and the dialog record cleared. Null after the second
        // opening therefore means no notice, because version 1 is now stored.
        controller.pause();
        ShadowAlertDialog.reset();
        open(false);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
