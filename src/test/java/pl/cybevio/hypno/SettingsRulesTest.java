package pl.cybevio.hypno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void floatValMapsItsRangeOntoZeroToHundred() {
        Settings s = new Settings();
        s.ShadowRange.setInt(50);
        assertEquals(0.45f, s.ShadowRange.Value, 0.0001f);
        s.ShadowRange.Value = 0.8f;
        assertEquals(100, s.ShadowRange.getInt());
        s.AnimSpeed.setInt(0);
        assertEquals(0.1f, s.AnimSpeed.Value, 0);
    }

    @Test
    public void switchLayersMovesValuesWithColorsAndFlagsButKeepsHolders() {
        Settings s = new Settings();
        Settings.FloatVal rotation0 = s.Layers[0].Rotation;
        s.Layers[0].Shape0.Value = 4;
        s.Layers[0].Rotation.Value = 1.5f;
        s.Layers[2].Shape0.Value = 9;
        s.Color0.Value = 0xff000001;
        s.Color2.Value = 0xff000003;
        s.Color0Active.Value = false;
        s.Color2Active.Value = true;

        s.switchLayers(0, 2);

        assertEquals(9, s.Layers[0].Shape0.Value);
        assertEquals(4, s.Layers[2].Shape0.Value);
        assertEquals(1.5f, s.Layers[2].Rotation.Value, 0);
        assertTrue(rotation0 == s.Layers[0].Rotation);
        assertEquals(0xff000003, s.Color0.Value);
        assertEquals(0xff000001, s.Color2.Value);
        assertTrue(s.Color0Active.Value);
        assertFalse(s.Color2Active.Value);
    }

    @Test
    public void internalPresetSelectsTopLayerAndResetsFpsAndRandomize() {
        Preset.init();
        Settings s = new Settings();
        s.FPSLimit.Value = 2;
        s.RandomizeMode.Value = 1;
        s.LayoutTabVisible.Value = true;
        Settings preset = Preset.List.get(5).Set;
        s.setFromInternalPreset(preset);
        assertEquals(2, s.SelectedLayer.Value);
        assertEquals(0, s.FPSLimit.Value);
        assertEquals(0, s.RandomizeMode.Value);
        assertTrue(s.LayoutTabVisible.Value);
        assertEquals(preset.Layers[1].Shape1.Value, s.Layers[1].Shape1.Value);
        assertEquals(preset.AnimSpeed.Value, s.AnimSpeed.Value, 0);
    }

    @Test
    public void colorChannelShuffleKeepsEachColorWithItsFlag() {
        Settings s = new Settings();
        s.Color0.Value = 1;
        s.Color1.Value = 2;
        s.Color2.Value = 3;
        s.Color1Active.Value = true;
        java.util.Set<Integer> firsts = new java.util.HashSet<>();
        for (int i = 0; i < 60; ++i) {
            s.randomizeColorChannels();
            int[] colors = {s.Color0.Value, s.Color1.Value, s.Color2.Value};
            boolean[] flags = {s.Color0Active.Value, s.Color1Active.Value, s.Color2Active.Value};
            assertEquals(6, colors[0] + colors[1] + colors[2]);
            for (int c = 0; c < 3; ++c)
                assertEquals(colors[c] == 2, flags[c]);
            firsts.add(colors[0]);
        }
        assertEquals(3, firsts.size());
    }

    @Test
    public void storageRoundTripsAndUserPresetLoadKeepsRandomizeMode() {
        Settings s = new Settings();
        SettingsStorage.loadSessionSettings(context, s, "Nothing saved");
        assertEquals(0xFFFF00FF, s.BackgroundColor.Value);
        assertTrue(s.Layers[1].Active.Value && s.Color2Active.Value);
        assertEquals(0.8f, s.Layers[0].Shape0Size.Value, 0);

        s.Layers[1].OffsetY.Value = 0.33f;
        s.Layers[2].Active.Value = false;
        s.RandomizeMode.Value = 1;
        s.FPSLimit.Value = 3;
        SettingsStorage.saveSessionSettings(context, s, SettingsStorage.SETTINGS_NAME);
        SettingsStorage.saveSettingsToUserPreset(context, s, 7, "Seven");

        Settings back = new Settings();
        SettingsStorage.loadSessionSettings(context, back, SettingsStorage.SETTINGS_NAME);
        assertEquals(0.33f, back.Layers[1].OffsetY.Value, 0);
        assertFalse(back.Layers[2].Active.Value);
        assertEquals(1, back.RandomizeMode.Value);

        Settings user = new Settings();
        user.RandomizeMode.Value = 0;
        SettingsStorage.loadSettingsFromUserPreset(context, user, 7);
        assertEquals(0.33f, user.Layers[1].OffsetY.Value, 0);
        assertEquals(3, user.FPSLimit.Value);
        assertEquals(0, user.RandomizeMode.Value);
        assertEquals("Seven", SettingsStorage.getUserPresetName(context, 7));
        assertTrue(SettingsStorage.isSavedUserPreset(context, 7));
        assertEquals("Empty", SettingsStorage.getUserPresetName(context, 6));
        assertFalse(SettingsStorage.isSavedUserPreset(context, 6));
    }

    @Test
    public void inputBufferHandsEachBatchOverOnceAndDropsPastThePool() {
        InputBuffer buffer = new InputBuffer();
        Input input = new Input();
        long now = SystemClock.uptimeMillis();
        buffer.addEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 2, 0));
        buffer.addEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 3, 4, 0));
        buffer.getCurrentInputState(input);
        assertEquals(2, input.NumEvents);
        assertEquals(MotionEvent.ACTION_MOVE, input.Events[1].Action);
        assertEquals(4f, input.Events[1].Y, 0);
        buffer.getCurrentInputState(input);
        assertEquals(0, input.NumEvents);

        MotionEvent move = MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5, 6, 0);
        for (int i = 0; i < 2100; ++i)
            buffer.addEvent(move);
        buffer.getCurrentInputState(input);
        assertEquals(2048, input.NumEvents);
    }
}
