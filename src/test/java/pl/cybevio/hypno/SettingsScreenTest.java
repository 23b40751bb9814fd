/*
 * Robolectric tests that drive MainActivity's settings screen the way a user would, through its
 * tabs, buttons, seek bars, spinners and dialogs. Each test then checks that three places agree:
 * the shared Settings.LWPCurrent object, the widgets, and the SharedPreferences file named
 * SettingsStorage.SETTINGS_LWP_NAME. start() builds a fresh activity before each test. The private
 * helpers act on the activity or on the newest AlertDialog, and most of them idle the main looper
 * so that work the app posts has run before a test asserts.
 */
package pl.cybevio.hypno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import pl.cybevio.simplexity.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    private MainActivity activity;
    /**
     * Taken after setup, so it is the very object the activity edits and hands to the native
     * interface.
     */
    private Settings s;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        s = Settings.LWPCurrent;
    }

    private SharedPreferences saved() {
        return activity.getSharedPreferences(SettingsStorage.SETTINGS_LWP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Idling the main looper after the click lets dialogs, listeners and other work the click
     * posts run before the caller checks anything; without it a test could read state from before
     * the click.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /**
     * The preset, palette and shape dialogs all hold their choices in a GridView with id
     * gridCoords. No child view is passed and the position doubles as the id, so only those two
     * numbers reach the app's item listener.
     */
    private void pickInLatestGrid(int position) {
        GridView grid = (GridView) latestDialog().findViewById(R.id.gridCoords);
        grid.performItemClick(null, position, position);
    }

    private void pressButton(int which) {
        latestDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setProgress on its own reports fromUser false, so the listener is then called again with
     * true, as a drag would, for handlers that act only on user changes; the listener may
     * therefore see the same value twice.
     */
    private void moveSeekBar(int id, int progress) {
        SeekBar bar = (SeekBar) activity.findViewById(id);
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
    }

    /**
     * Idles after setSelection so the selection callback and anything it posts reach the app
     * before the checks.
     */
    private void selectSpinner(int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheFiveTabsOverThePreview() {
        TabHost tabs = (TabHost) activity.findViewById(R.id.tabHost);
        assertEquals(5, tabs.getTabWidget().getTabCount());
        assertEquals("PATTERN", ((TextView) tabs.getTabWidget().getChildTabViewAt(1).findViewById(android.R.id.title)).getText());
        assertNotNull(activity.findViewById(R.id.surface_view));
        // Identity, not equality: the native side must get the very object the screen edits, so
        // that later edits reach it without a copy.
        assertTrue(ShadowNativeInterface.settings == s);
    }

    @Test
    public void builtInPresetPickAppliesItToSettingsControlsAndFile() {
        click(R.id.buttonChoosePreset);
        assertEquals(16, ((GridView) latestDialog().findViewById(R.id.gridCoords)).getAdapter().getCount());
        pickInLatestGrid(3);

        Settings preset = Preset.List.get(3).Set;
        assertEquals(preset.Color1.Value, s.Color1.Value);
        assertEquals(preset.Layers[2].Shape0.Value, s.Layers[2].Shape0.Value);
        assertEquals(preset.Layers[2].Shape0.Value, s.layer2.Shape0.Value);
        // Loading selects layer 2, so the layer controls such as seekRotation now show that
        // layer's values, which is why the rotation check uses Layers[2].
        assertEquals(2, s.SelectedLayer.Value);
        assertEquals(preset.ShadowStrength.getInt(), ((SeekBar) activity.findViewById(R.id.seekShadowStrength)).getProgress());
        assertEquals(preset.Layers[2].Rotation.getInt(), ((SeekBar) activity.findViewById(R.id.seekRotation)).getProgress());
        assertEquals(preset.Color1.Value, saved().getInt("COLOR1", 0));
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void userPresetSaveThenLoadRestoresIt() {
        Button load2 = (Button) activity.findViewById(R.id.buttonLoadPreset2);
        // Slot 2 starts unused: its label reads Empty and its load button stays off until
        // something is saved there.
        assertEquals("Empty", ((TextView) activity.findViewById(R.id.textPreset2)).getText().toString());
        assertFalse(load2.isEnabled());

        moveSeekBar(R.id.seekShadowRange, 20);
        click(R.id.buttonSavePreset2);
        EditText name = findEditText();
        // 26 characters are entered; the label keeps only the first 16, giving "A name longer th".
        name.setText("A name longer than sixteen");
        pressButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("A name longer th", ((TextView) activity.findViewById(R.id.textPreset2)).getText().toString());
        assertTrue(load2.isEnabled());
        assertFalse(((Button) activity.findViewById(R.id.buttonLoadPreset3)).isEnabled());

        moveSeekBar(R.id.seekShadowRange, 90);
        click(R.id.buttonLoadPreset2);
        pressButton(DialogInterface.BUTTON_POSITIVE);
        // The loaded 20 comes back through the float value with a slack of 1. The slider and the
        // settings file then hold exactly what s holds.
        assertEquals(20, s.ShadowRange.getInt(), 1);
        assertEquals(s.ShadowRange.getInt(), ((SeekBar) activity.findViewById(R.id.seekShadowRange)).getProgress());
        assertEquals(s.ShadowRange.Value, saved().getFloat("SHADOW_RANGE", 0), 0.0001f);
    }

    /**
     * Breadth-first walk of the latest dialog's window for the first EditText, since the name
     * field is reached by type here rather than by id. It gives null when the dialog has none,
     * which fails the caller with a NullPointerException.
     */
    private EditText findEditText() {
        android.view.View root = latestDialog().getWindow().getDecorView();
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(root);
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            if (v instanceof EditText)
                return (EditText) v;
            if (v instanceof android.view.ViewGroup)
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); ++i)
                    views.add(((android.view.ViewGroup) v).getChildAt(i));
        }
        return null;
    }

    @Test
    public void randomizeKeepsAnimationAndFlagAndTheCheckBoxSetsTheFlag() {
        click(R.id.checkRandomize);
        assertEquals(1, s.RandomizeMode.Value);
        assertEquals(1, saved().getInt("RANDOMIZE_MODE", 0));
        // FPS position 2, on-tap animation and speed 77 are set first, so the randomize below can
        // be shown to leave them alone.
        selectSpinner(R.id.spinnerFps, 2);
        click(R.id.radioAnimOnTap);
        moveSeekBar(R.id.seekAnimSpeed, 77);
        // Captured after the slider moved, so the later check can demand the exact same float with
        // zero tolerance.
        float speed = s.AnimSpeed.Value;

        click(R.id.buttonRandomize);

        assertEquals(2, s.FPSLimit.Value);
        assertEquals(1, s.AnimMode.Value);
        assertEquals(speed, s.AnimSpeed.Value, 0);
        assertEquals(1, s.RandomizeMode.Value);
        assertEquals(2, ((Spinner) activity.findViewById(R.id.spinnerFps)).getSelectedItemPosition());
        // Randomize must take its colors from one ColorPalette: the background must be equal, and
        // the three shape colors must match as a set, in any order.
        boolean fromPalette = false;
        for (ColorPalette p : ColorPalette.List)
            fromPalette |= p.BackgroundColor == s.BackgroundColor.Value
                    && new HashSet<>(Arrays.asList(p.Color0, p.Color1, p.Color2))
                            .equals(new HashSet<>(Arrays.asList(s.Color0.Value, s.Color1.Value, s.Color2.Value)));
        assertTrue(fromPalette);
        assertEquals(s.Color0.Value, saved().getInt("COLOR0", 0));
    }

    @Test
    public void patternChangesLandInTheSelectedLayerAndSwapMovesThem() {
        selectSpinner(R.id.spinnerLayer, 0);
        assertEquals(0, s.SelectedLayer.Value);
        click(R.id.buttonChooseShape0);
        pickInLatestGrid(5);
        click(R.id.buttonChooseShapeOp);
        pickInLatestGrid(3);
        moveSeekBar(R.id.seekOffsetX, 40);
        assertEquals(5, s.Layers[0].Shape0.Value);
        assertEquals(3, s.Layers[0].ShapeOp.Value);
        assertEquals(0.4f, s.Layers[0].OffsetX.Value, 0.0001f);
        assertEquals(5, saved().getInt("SHAPE_ID00", 0));

        s.Color0.Value = 0xff111111;
        s.Color2.Value = 0xff222222;
        // Moving layer 0 to position 2 carries its shape and settings along, swaps Color0 with
        // Color2, and keeps the moved layer selected. The spinner and sliders therefore show it
        // again, so offsetX still reads 40.
        click(R.id.buttonSwitchLayer1);
        assertEquals(2, s.SelectedLayer.Value);
        assertEquals(5, s.Layers[2].Shape0.Value);
        assertEquals(0xff111111, s.Color2.Value);
        assertEquals(0xff222222, s.Color0.Value);
        assertEquals(2, ((Spinner) activity.findViewById(R.id.spinnerLayer)).getSelectedItemPosition());
        assertEquals("Bottom", ((Button) activity.findViewById(R.id.buttonSwitchLayer0)).getText().toString());
        assertEquals(40, ((SeekBar) activity.findViewById(R.id.seekOffsetX)).getProgress());

        click(R.id.checkLayerActive);
        assertFalse(s.Layers[2].Active.Value);
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.layoutLayerSettings).getVisibility());

        click(R.id.buttonTutorial);
        assertTrue(latestDialog().isShowing());
    }

    @Test
    public void paletteAndColorPickerSetTheColorsAndCancelLeavesThem() {
        click(R.id.buttonLoadColorPalette);
        assertEquals(25, ((GridView) latestDialog().findViewById(R.id.gridCoords)).getAdapter().getCount());
        pickInLatestGrid(4);
        ColorPalette p = ColorPalette.List.get(4);
        assertEquals(p.Color2, s.Color2.Value);
        assertEquals(p.BackgroundColor, s.BackgroundColor.Value);

        click(R.id.buttonColor1);
        // The color dialog's sliders are found by their tags; OK then yields 0xff123456, the three
        // channels packed under a full alpha byte.
        android.view.View picker = latestDialog().getWindow().getDecorView();
        ((SeekBar) picker.findViewWithTag("red")).setProgress(0x12);
        ((SeekBar) picker.findViewWithTag("green")).setProgress(0x34);
        ((SeekBar) picker.findViewWithTag("blue")).setProgress(0x56);
        pressButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0xff123456, s.Color1.Value);
        assertEquals(0xff123456, saved().getInt("COLOR1", 0));

        click(R.id.buttonBackgrColor);
        ((SeekBar) latestDialog().getWindow().getDecorView().findViewWithTag("red")).setProgress(0);
        // Cancel after moving a slider must leave the palette's background color untouched.
        pressButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(p.BackgroundColor, s.BackgroundColor.Value);

        click(R.id.checkColor1);
        assertFalse(s.Color1Active.Value);
    }

    @Test
    public void animationRadiosAndFpsSpinnerMapToTheSettings() {
        // The radios map to AnimMode as all-time 0, on-tap 1 (seen in the randomize test) and none
        // 2; the FPS spinner position is stored as FPSLimit unchanged.
        click(R.id.radioAnimNone);
        assertEquals(2, s.AnimMode.Value);
        click(R.id.radioAnimAllTime);
        assertEquals(0, s.AnimMode.Value);
        selectSpinner(R.id.spinnerFps, 3);
        assertEquals(3, s.FPSLimit.Value);
        assertEquals(3, saved().getInt("FPS_LIMIT", 0));
        moveSeekBar(R.id.seekScrollEffect, 60);
        assertEquals(0.6f, s.ScrollEffectStrength.Value, 0.0001f);
    }

    @Test
    public void moreButtonsOpenTheirLinksAndBuyStaysDisabled() {
        click(R.id.buttonTwitter);
        // getNextStartedActivity takes the intent off the queue, so the next call sees the rate
        // button's intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://microblog.example/examplestudio", intent.getDataString());
        click(R.id.buttonRate);
        assertEquals("market://details?id=pl.cybevio.simplexity", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.findViewById(R.id.buttonBuy).isEnabled());
    }

    @Test
    public void saveImageWritesTheNextFrameAsPng() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Shape");
        assertTrue(shadowOf(activity).clickMenuItem(R.id.save_image));
        // GLSurfaceView starts no GL thread here: call the renderer as that thread would.
        activity.renderer.onSurfaceChanged(null, 8, 6);
        // The frame drawn after the save request writes the PNG at the 8 by 6 size set above;
        // idling then lets the toast and the media-scan broadcast go out.
        activity.renderer.onDrawFrame(null);
        shadowOf(Looper.getMainLooper()).idle();

        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("Shape\\d{4}-\\d\\d-\\d\\d-\\d\\d-\\d\\d-\\d\\d\\.png"));
        assertEquals(6, android.graphics.BitmapFactory.decodeFile(files[0].getPath()).getHeight());
        assertEquals("Saved to /Pictures/Shape", ShadowToast.getTextOfLatestToast());
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());

        // A second frame must not write another file: one menu pick saves one image.
        activity.renderer.onDrawFrame(null);
        assertEquals(1, dir.listFiles().length);
    }

    @Test
    public void settingsAndUserPresetsSurviveARestart() {
        moveSeekBar(R.id.seekSharpness, 30);
        SettingsStorage.saveSettingsToUserPreset(activity, s, 0, "Mine");
        // These changes are made only in memory and never saved, so the restart below must bring
        // back the stored values instead.
        s.Sharpness.Value = 0.9f;
        s.AnimMode.Value = 2;

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0.3f, Settings.LWPCurrent.Sharpness.Value, 0.0001f);
        assertEquals(0, Settings.LWPCurrent.AnimMode.Value);
        assertEquals(30, ((SeekBar) again.findViewById(R.id.seekSharpness)).getProgress());
        assertEquals("Mine", ((TextView) again.findViewById(R.id.textPreset0)).getText().toString());
        assertTrue(again.findViewById(R.id.buttonLoadPreset0).isEnabled());
    }
}
