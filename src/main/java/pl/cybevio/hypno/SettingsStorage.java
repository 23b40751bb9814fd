/*
 * Saves and loads a Settings object in private SharedPreferences files. Session settings go to a
 * file whose name the caller supplies; user presets go to files named "UserSettings" plus the
 * preset id. Saving writes the global values and the per-layer values, with the layer index
 * appended to each per-layer key. Loading reads the same keys and falls back to fixed defaults for
 * any that are missing. Preset files also hold a name and an exists flag. Loading a preset leaves
 * the current RandomizeMode untouched.
 */
package pl.cybevio.hypno;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStorage {

	//settings keys
	private static final String SELECTED_LAYER = "SELECTED_LAYER";
	private static final String SHAPE_ID0 = "SHAPE_ID0";
	private static final String SHAPE_ID1 = "SHAPE_ID1";
	private static final String SHAPE_OP_ID = "SHAPE_OP_ID";
	private static final String SHAPE0_SIZE = "SHAPE0_SIZE";
	private static final String SHAPE1_SIZE = "SHAPE1_SIZE";
	private static final String ROTATION = "ROTATION";
	private static final String OFFSETX = "OFFSETX";
	private static final String OFFSETY = "OFFSETY";
	private static final String ACTIVE = "ACTIVE";
	private static final String BACKGR_COLOR = "BACKGR_COLOR";
	private static final String COLOR0 = "COLOR0";
	private static final String COLOR1 = "COLOR1";
	private static final String COLOR2 = "COLOR2";
	private static final String COLOR0_ACTIVE = "COLOR0_ACTIVE";
	private static final String COLOR1_ACTIVE = "COLOR1_ACTIVE";
	private static final String COLOR2_ACTIVE = "COLOR2_ACTIVE";
	private static final String SHADOW_STR = "SHADOW_STR";
	private static final String SHADOW_RANGE = "SHADOW_RANGE";
	private static final String SHARPNESS = "SHARPNESS";
	private static final String ANIM_MODE = "ANIM_MODE";
	private static final String HEIGHT_MODE_ALIGNED = "HEIGHT_MODE_ALIGNED";
	private static final String SCROLL_EFFECT_STR = "SCROLL_EFFECT_STR";
	private static final String ANIM_SPEED = "ANIM_SPEED";
	private static final String FPS_LIMIT = "FPS_LIMIT";
	private static final String RANDOMIZE_MODE = "RANDOMIZE_MODE";
	

	//channels for userpresets specifically
	private static final String PRESET_NAME = "PRESET_NAME";
	/**
	 * These two keys are only written by saveSettingsToUserPreset, so session files never contain
	 * them.
	 */
	private static final String PRESET_EXISTS = "PRESET_EXISTS";

	// saving and retrieving
	public final static String SETTINGS_NAME = "Settings"; // main settings
	public final static String SETTINGS_LWP_NAME = "LWPSettings"; // separate livewallpaper

	
		
	/**
	 * Every value is staged on one editor and written in a single commit. commit writes
	 * synchronously, so a load right after this call already sees the new values.
	 */
	private static void saveSettings(Context c,Settings s,String settingsFile) {
		SharedPreferences ss = c.getSharedPreferences(settingsFile,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = ss.edit();

		editor.putInt(SELECTED_LAYER, s.SelectedLayer.Value);
		
		// Per-layer keys get the layer index as a suffix, e.g. layer 2's first shape size is
		// stored under "SHAPE0_SIZE2".
		for(int i = 0;i < Settings.NUM_LAYERS;++i){
			Settings.Layer l = s.Layers[i];
			String li = Integer.toString(i);
			
			editor.putInt(SHAPE_ID0+li,l.Shape0.Value);
			editor.putInt(SHAPE_ID1+li,l.Shape1.Value);
			editor.putInt(SHAPE_OP_ID+li,l.ShapeOp.Value);
			editor.putFloat(SHAPE0_SIZE+li,l.Shape0Size.Value);
			editor.putFloat(SHAPE1_SIZE+li,l.Shape1Size.Value);
			editor.putFloat(ROTATION+li,l.Rotation.Value);
			editor.putFloat(OFFSETX+li,l.OffsetX.Value);
			editor.putFloat(OFFSETY+li,l.OffsetY.Value);
			editor.putBoolean(ACTIVE+li,l.Active.Value);
		}
		
		editor.putInt(BACKGR_COLOR,s.BackgroundColor.Value);
		editor.putInt(COLOR0,s.Color0.Value);
		editor.putInt(COLOR1, s.Color1.Value);
		editor.putInt(COLOR2, s.Color2.Value);
		editor.putBoolean(COLOR0_ACTIVE, s.Color0Active.Value);
		editor.putBoolean(COLOR1_ACTIVE, s.Color1Active.Value);
		editor.putBoolean(COLOR2_ACTIVE, s.Color2Active.Value);
		
		editor.putFloat(SHADOW_STR,s.ShadowStrength.Value);
		editor.putFloat(SHADOW_RANGE,s.ShadowRange.Value);
		editor.putFloat(SHARPNESS,s.Sharpness.Value);
		editor.putInt(ANIM_MODE,s.AnimMode.Value);
		editor.putBoolean(HEIGHT_MODE_ALIGNED, s.HeightModeAligned.Value);
		editor.putFloat(SCROLL_EFFECT_STR, s.ScrollEffectStrength.Value);
		editor.putFloat(ANIM_SPEED,s.AnimSpeed.Value);
		editor.putInt(FPS_LIMIT,s.FPSLimit.Value);
		editor.putInt(RANDOMIZE_MODE,s.RandomizeMode.Value);
		
		
		editor.commit();
	}


	/**
	 * Each field receives a default when its key is missing. A file that was never saved therefore
	 * yields a complete default state; for example, each layer is active, with shape sizes 0.8 and
	 * 0.4 and no rotation or offset.
	 */
	private static void loadSettings(Context c, Settings s,String settingsFile, boolean userPreset) {
		SharedPreferences ss = c.getSharedPreferences(settingsFile,
				Context.MODE_PRIVATE);

		//defaults (app start without settings, or from userpreset)
		
		s.SelectedLayer.Value = ss.getInt(SELECTED_LAYER,0);
		
		for(int i = 0;i < Settings.NUM_LAYERS;++i){
			Settings.Layer l = s.Layers[i];
			String li = Integer.toString(i);
			
			l.Shape0.Value = ss.getInt(SHAPE_ID0+li,0);
				
			l.Shape1.Value = ss.getInt(SHAPE_ID1+li,0);
			l.ShapeOp.Value = ss.getInt(SHAPE_OP_ID+li,0);
			l.Shape0Size.Value = ss.getFloat(SHAPE0_SIZE+li,0.8f);
			l.Shape1Size.Value = ss.getFloat(SHAPE1_SIZE+li,0.4f);
			l.Rotation.Value = ss.getFloat(ROTATION+li,0.0f);
			l.OffsetX.Value = ss.getFloat(OFFSETX+li,0.0f);
			l.OffsetY.Value = ss.getFloat(OFFSETY+li,0.0f);
			l.Active.Value = ss.getBoolean(ACTIVE+li,true);
		}
				
		// Colors are packed ARGB ints. Each default has a full alpha byte, so a missing color
		// loads as opaque.
		s.BackgroundColor.Value = ss.getInt(BACKGR_COLOR,0xFFFF00FF);
		s.Color0.Value = ss.getInt(COLOR0, 0xFFFFFFFF);
		s.Color1.Value = ss.getInt(COLOR1, 0xFFFFFFFF);
		s.Color2.Value = ss.getInt(COLOR2, 0xFFFFFFFF);
		s.Color0Active.Value = ss.getBoolean(COLOR0_ACTIVE, true);
		s.Color1Active.Value = ss.getBoolean(COLOR1_ACTIVE, true);
		s.Color2Active.Value = ss.getBoolean(COLOR2_ACTIVE, true);
		
		s.ShadowStrength.Value = ss.getFloat(SHADOW_STR,0.5f);
		s.ShadowRange.Value = ss.getFloat(SHADOW_RANGE,0.5f);
		s.Sharpness.Value = ss.getFloat(SHARPNESS,0.8f);
		s.AnimMode.Value = ss.getInt(ANIM_MODE,0);
		s.HeightModeAligned.Value = ss.getBoolean(HEIGHT_MODE_ALIGNED, false);
		s.ScrollEffectStrength.Value = ss.getFloat(SCROLL_EFFECT_STR, 0.5f);
		s.AnimSpeed.Value = ss.getFloat(ANIM_SPEED,0.5f);
		s.FPSLimit.Value = ss.getInt(FPS_LIMIT,0);
		
		// Only session loads restore RandomizeMode. When a preset is applied, the randomize choice
		// already in memory stays as it was, even though presets store one too.
		if(!userPreset){
					s.FPSLimit.Value = ss.getInt(FPS_LIMIT,0);
					s.RandomizeMode.Value = ss.getInt(RANDOMIZE_MODE,0);
		}
	}
	

   static void loadSessionSettings(Context c, Settings s,String settingsFile) {
    	loadSettings(c,s,settingsFile,false);
				}
	
   static void saveSessionSettings(Context c,Settings s, String settingsFile) {
	   SettingsStorage.saveSettings(c, s, settingsFile);				
		}
   
   /**
    * For example, preset id 3 reads from the file "UserSettings3".
    */
   static void loadSettingsFromUserPreset(Context c, Settings s,int presetID) {
	    loadSettings(c,s,"UserSettings"+Integer.toString(presetID),true);
					}
		/**
		 * Writes the full settings through saveSettings, then reopens the same file to add the
		 * name and the exists flag in a second commit. The preset only counts as saved once that
		 * second commit has finished.
		 */
		static void saveSettingsToUserPreset(Context c, Settings s, int presetID, String presetName) {
		   SettingsStorage.saveSettings(c, s, "UserSettings"+Integer.toString(presetID));				
		   
		    SharedPreferences ss = c.getSharedPreferences("UserSettings"+Integer.toString(presetID),
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = ss.edit();
			
			editor.putString(PRESET_NAME, presetName);
			editor.putBoolean(PRESET_EXISTS, true);
			editor.commit();
			
			
		}
		static String getUserPresetName(Context c, int presetID){
		 SharedPreferences ss = c.getSharedPreferences("UserSettings"+Integer.toString(presetID),
					Context.MODE_PRIVATE);
			// A preset that was never saved has no name key, so it reports "Empty".
			return ss.getString(PRESET_NAME, "Empty");		
		}
		
		static boolean isSavedUserPreset(Context c, int presetID){
			 SharedPreferences ss = c.getSharedPreferences("UserSettings"+Integer.toString(presetID),
						Context.MODE_PRIVATE);
			// Stays false until saveSettingsToUserPreset has run for this id. This holds even if a
			// file under that name exists without the flag.
			return ss.getBoolean(PRESET_EXISTS, false);		
			}
	
	

}
