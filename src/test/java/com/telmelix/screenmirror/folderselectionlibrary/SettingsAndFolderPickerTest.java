/*
 * Drives the folder picker and the settings screen under Robolectric, against a real folder tree
 * made in external storage before each test. Helpers open the picker, find a child node by name
 * and tap it. The main looper is idled after each step, so posted listing and scrolling have run
 * before the checks. The settings tests hand results and dialog choices over by hand, then read
 * what landed in the default shared preferences.
 */
package com.telmelix.screenmirror.folderselectionlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.telmelix.screenmirror.R;
import com.telmelix.screenmirror.mirror.Activity_Settings_Almond;
import com.telmelix.screenmirror.mirror.MirrorScreenTest;
import com.telmelix.screenmirror.treeview.Almod_TreeView;
import com.telmelix.screenmirror.treeview.Almond_TreeNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndFolderPickerTest {
    /**
     * External storage root under Robolectric; every folder the tests expect hangs from it.
     */
    private File storage;

    @Before
    public void camerasAndFolders() throws Exception {
        // Cameras 0 and 1 back the camera_in_use choices checked in the settings test.
        MirrorScreenTest.addBackAndFrontCameras();
        storage = Environment.getExternalStorageDirectory();
        // Worked layout: the root holds A and f1 to f4, five folders in all. A holds b, C and the
        // file d.txt, so a folders-only listing of A has two entries.
        new File(storage, "A/b").mkdirs();
        new File(storage, "A/C").mkdirs();
        new File(storage, "A/d.txt").createNewFile();
        for (int i = 1; i <= 4; i++) {
            new File(storage, "f" + i).mkdirs();
        }
    }

    private static void idle() {
        // Robolectric's paused main looper runs queued tasks only when told to; this runs every
        // task that is due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Almond_FolderSelection_Activity openPicker(String folder) {
        // Opened on storage, the picker's first root node lists storage's five folders, so this
        // extra sets the root.
        Intent intent = new Intent().putExtra("folder", folder);
        Almond_FolderSelection_Activity picker =
                Robolectric.buildActivity(Almond_FolderSelection_Activity.class, intent).setup().get();
        idle();
        return picker;
    }

    private static Almond_TreeNode child(Almond_TreeNode parent, String name) {
        for (int i = 0; i < parent.getChildNodeCount(); i++) {
            if (parent.getChildNode(i).getName().equals(name)) {
                return parent.getChildNode(i);
            }
        }
        // null means no such child yet: the new-folder test polls on it, and tap would fail on it
        // with a NullPointerException.
        return null;
    }

    private static Almond_TreeNode tap(Almond_FolderSelection_Activity picker, Almond_TreeNode parent, String name) {
        Almond_TreeNode node = child(parent, name);
        // A tap on the name selects the node and lists its children; the idle lets the listing and
        // any scroll that follows run.
        node.getNameView().performClick();
        idle();
        return node;
    }

    /**
     * At 320 by 160 dp only a few rows fit. A, the first row, needs no scroll, while f4, the last
     * of five, lies below the fold, so selecting it must scroll.
     */
    @Test
    @Config(qualifiers = "w320dp-h160dp")
    public void tappingAFolderListsItsSubFoldersSelectsItAndScrollsToIt() {
        Almond_FolderSelection_Activity picker = openPicker(storage.getPath());
        Almond_TreeNode root = picker.treeView.getRootNodes()[0];
        assertEquals(5, root.getChildNodeCount());

        Almond_TreeNode a = tap(picker, root, "A");
        assertEquals(2, a.getChildNodeCount());
        assertEquals("b", a.getChildNode(0).getName());
        assertEquals("C", a.getChildNode(1).getName());
        // Selection and currentPath move together on a tap.
        assertEquals(a, picker.treeView.getSelectedNode());
        assertEquals(a.getPath(), picker.currentPath);
        assertEquals(0, picker.findViewById(R.id.scroll_view).getScrollY());

        tap(picker, root, "f4");
        assertTrue(picker.findViewById(R.id.scroll_view).getScrollY() > 0);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void theWhiteListHoldsAtEveryLevelAClearedSelectionStillRelistsAndNamesKeepTheirSize() {
        Almond_FolderSelection_Activity picker = openPicker(storage.getPath());
        // This tree is built apart from the picker's own layout, so its white list can be set from
        // the start.
        Almod_TreeView tree = new Almod_TreeView(picker);
        picker.setContentView(tree);
        // White list a and b: at the root, A and f1 to f4 leave A alone, so names match ignoring
        // case; under A, b and C leave b.
        tree.setRootPath(new String[] {"sd"}, new String[] {storage.getPath()},
                new ArrayList<String>(Arrays.asList("a", "b")), null);
        Almond_TreeNode root = tree.getRootNodes()[0];
        root.expandNode(null);
        idle();
        assertEquals(1, root.getChildNodeCount());
        Almond_TreeNode a = child(root, "A");
        // At xhdpi one dp is two pixels, so a text size converted twice, or left in dp, would
        // differ from the pixel dimension read from resources.
        assertEquals(picker.getResources().getDimension(R.dimen.tree_text_size), a.getNameView().getTextSize(), 0F);

        // Clearing the selection must not stop expanding from listing A's children.
        tree.setSelectedPath(null);
        a.setExpanded(true);
        idle();
        assertEquals(1, a.getChildNodeCount());
        assertEquals("b", a.getChildNode(0).getName());
    }

    @Test
    public void newFolderIsMadeInTheSelectedFolderThenShownAndSelectedAndAnEmptyNameFails() throws Exception {
        Almond_FolderSelection_Activity picker = openPicker(storage.getPath());
        Almond_TreeNode a = tap(picker, picker.treeView.getRootNodes()[0], "A");

        // The dialog's view is the EditText for the name, and its positive button makes the folder
        // inside the selected one, A.
        picker.findViewById(R.id.new_folder).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("New");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(new File(storage, "A/New").isDirectory());
        // The node shows up later than the folder, not within one idle. The loop sleeps 50 ms of
        // real time and idles, up to 100 times, 5 s in all.
        for (int wait = 0; wait < 100 && child(a, "New") == null; wait++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(child(a, "New"));
        // Advancing the main looper's clock by 500 ms runs the delayed step that selects the new
        // folder before currentPath is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(new File(storage, "A/New").getPath(), picker.currentPath);

        // A second dialog is confirmed with no text, and the empty name must fail with the toast.
        picker.findViewById(R.id.new_folder).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(picker.getString(R.string.failed_to_create_folder), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void okReturnsTheSelectedFolderWhichSettingsStoresAsPhotosFolder() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        Activity_Settings_Almond settings = Robolectric.buildActivity(Activity_Settings_Almond.class).setup().get();
        // Position 5 opens the picker for a result, and the started intent carries the current
        // folder in its folder extra.
        settings.getListView().performItemClick(null, 5, 0);
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Almond_FolderSelection_Activity.class.getName(), pick.getComponent().getClassName());

        // The picker is built apart from the settings activity, from that intent's extra, and the
        // steps below rely on its tree holding A.
        Almond_FolderSelection_Activity picker = openPicker(pick.getStringExtra("folder"));
        String a = tap(picker, picker.treeView.getRootNodes()[0], "A").getPath();
        // OK finishes the picker with RESULT_OK and the selected path in the folder extra.
        picker.findViewById(R.id.ok_button).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(a, shadowOf(picker).getResultIntent().getStringExtra("folder"));

        // Robolectric doesn't route a result between separately built activities, so it is handed
        // to settings here. List position 5 and preference 5 are the same entry.
        shadowOf(settings).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(a, preferences.getString("photos_folder", ""));
        assertEquals(a, settings.getPreferenceScreen().getPreference(5).getSummary().toString());
    }

    /** Taps the setting at position in the list, then the entry at index in its dialog. */
    private static void choose(Activity_Settings_Almond settings, int position, int index) {
        // performItemClick on a list preference opens its dialog. The first idle lets it show
        // before the latest dialog is read, and the second lets the choice be stored.
        settings.getListView().performItemClick(null, position, 0);
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        idle();
    }

    @Test
    public void choicesAreStoredUnderTheirKeysAndTheSummariesFollow() {
        Activity_Settings_Almond settings = Robolectric.buildActivity(Activity_Settings_Almond.class).setup().get();
        Preference camera = settings.findPreference("camera_in_use");
        Preference rotation = settings.findPreference("rotation");
        // Defaults before any choice: Camera 2 matches the front camera, id 1, which the mirror
        // screen opens by default.
        assertEquals("Camera 2", camera.getSummary().toString());
        assertEquals("90 degrees", rotation.getSummary().toString());

        // Position 2 is rotation and position 1 the camera. Index 2 stores "2", shown as 180
        // degrees; index 0 stores "0", shown as Camera 1, the id plus one.
        choose(settings, 2, 2);
        choose(settings, 1, 0);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(settings);
        assertEquals("2", preferences.getString("rotation", ""));
        assertEquals("180 degrees", rotation.getSummary().toString());
        assertEquals("0", preferences.getString("camera_in_use", ""));
        assertEquals("Camera 1", camera.getSummary().toString());

        // Positions 3 and 4 are check boxes; one click each stores false, so both start checked.
        settings.getListView().performItemClick(null, 3, 0);
        settings.getListView().performItemClick(null, 4, 0);
        assertEquals(false, preferences.getBoolean("set_brightness", true));
        assertEquals(false, preferences.getBoolean("high_fps", true));
    }

    @Test
    public void theMenuShowsTheNameAndVersion() {
        Activity_Settings_Almond settings = Robolectric.buildActivity(Activity_Settings_Almond.class).setup().get();
        // RoboMenu lets onCreateOptionsMenu fill a menu with no action bar; item 0 opens the
        // dialog whose message is checked.
        RoboMenu menu = new RoboMenu(settings);
        settings.onCreateOptionsMenu(menu);
        settings.onOptionsItemSelected(menu.getItem(0));
        assertEquals("Screen Mirror version 1.0 - by Example Studio.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
