/*
 * Builds a fixed catalogue of sixteen named visual configurations and keeps it in the static List.
 * The init method always calls ColorPalette.init first, then fills List only if it is still null.
 * Each entry is built the same way: a fresh Settings gets its colour, shading, sharpness and
 * animation values, then its three layer slots are filled in, and finally it is wrapped in a
 * Preset with a name and appended. List stays null until init has run, so any reader must call
 * init before using it.
 */
package pl.cybevio.hypno;

import java.util.ArrayList;

/**
 * Pairs one Settings object with a name string. The shown code creates instances only inside init,
 * one per block, each with its own Settings.
 */
public class Preset
{
  /**
   * Shared catalogue, in the order init appends entries. Null also serves as the not-yet-built
   * flag that init checks: resetting it to null would make the next init call build all sixteen
   * entries again with new Settings objects.
   */
  static ArrayList<Preset> List = null;
  /**
   * The Settings reference held by this preset. The constructor keeps the caller's object itself,
   * not a copy, so anyone who writes through that reference changes what the preset holds.
   */
  Settings Set;
  /**
   * The name given at construction, e.g. "Icon" for the first entry. Init does not check for
   * duplicates; the sixteen names it adds differ only because the literals differ, as "Grid" and
   * "Grids" show.
   */
  String Name;
  
  /**
   * Plain field assignment with no validation. A null settings or name is stored as is and only
   * shows up when a reader dereferences it.
   */
  Preset(Settings set, String name)
  {
    Set = set;
    Name = name;
  }
  
  /**
   * Safe to call repeatedly for the preset list but not for the palette: ColorPalette.init runs on
   * every call, while everything after the null check runs once. The list holds sixteen entries
   * after the first call and is not changed by later calls.
   */
  static void init()
  {
    // Placed before the early return, so palette setup is reached even when the preset list
    // already exists.
    ColorPalette.init();
    // This guard keeps a second call from appending. Without it, each call would add another
    // sixteen entries, and a second "Icon" would appear at index 16.
    if(List != null)
      return;
    // The list starts empty and grows by one entry per block below, so positions follow block
    // order: Icon is index 0 and Green vert lines is index 15. Reordering or inserting a block
    // shifts every later index.
    List = new ArrayList<Preset>();
        
    {
      // Each block makes its own Settings, so no two presets share one object. Any field a block
      // leaves unset keeps whatever the Settings constructor gives it.
      Settings prst = new Settings();
      // Colours are int literals written in hex, and every one in this file has 0xFF as its top
      // byte; only the lower six hex digits differ between presets.
      prst.BackgroundColor.Value = 0xFF3f3f3f;
      prst.Color0.Value = 0xFFe82e4c;
      prst.Color1.Value = 0xFFffd256;
      prst.Color2.Value = 0xFF249c9c;
      // All three colour slots are on here. Single line is the only entry that turns any of them
      // off.
      prst.Color0Active.Value = true;
      prst.Color1Active.Value = true;
      prst.Color2Active.Value = true;
      prst.ShadowStrength.Value = 0.365f;
      prst.ShadowRange.Value = 0.597f;
      prst.Sharpness.Value = 0.4f;
      // AnimMode is 0 in all sixteen presets, so no entry here selects any other mode. The blocks
      // differ in AnimSpeed and ScrollEffectStrength instead.
      prst.AnimMode.Value = 0;
      prst.AnimSpeed.Value = 0.25f;
      prst.ScrollEffectStrength.Value = 0.19f;

      // Each block indexes Layers 0 to 2. The Settings constructor must therefore supply an array
      // of at least three non-null layer objects, or these assignments throw.
      prst.Layers[0].Shape0.Value = 7;
      prst.Layers[0].Shape1.Value = 7;
      prst.Layers[0].ShapeOp.Value = 3;
      prst.Layers[0].Shape0Size.Value = 0.8f;
      prst.Layers[0].Shape1Size.Value = 0.0f;
      prst.Layers[0].Rotation.Value = 3.1425f;
      prst.Layers[0].OffsetX.Value = 0.7f;
      prst.Layers[0].OffsetY.Value = 0.0f;
      prst.Layers[0].Active.Value = true;
      
      prst.Layers[1].Shape0.Value = 6;
      prst.Layers[1].Shape1.Value = 8;
      prst.Layers[1].ShapeOp.Value = 3;
      prst.Layers[1].Shape0Size.Value = 0.77f;
      prst.Layers[1].Shape1Size.Value = 0.0f;
      prst.Layers[1].Rotation.Value = 1.82265f;
      prst.Layers[1].OffsetX.Value = 0.71f;
      prst.Layers[1].OffsetY.Value = 0.6f;
      prst.Layers[1].Active.Value = true;
      
      prst.Layers[2].Shape0.Value = 7;
      prst.Layers[2].Shape1.Value = 8;
      prst.Layers[2].ShapeOp.Value = 3;
      prst.Layers[2].Shape0Size.Value = 0.81f;
      prst.Layers[2].Shape1Size.Value = 0.0f;
      // 0.47137502 recurs as a rotation in Icon, Single line, Squares and Inclined lines. Each
      // copy lives in a separate Settings, so changing one literal affects only its own block.
      prst.Layers[2].Rotation.Value = 0.47137502f;
      prst.Layers[2].OffsetX.Value = 0.43f;
      prst.Layers[2].OffsetY.Value = 0.02f;
      prst.Layers[2].Active.Value = true;
      
      // Appended at index 0. The name literal is stored unchanged in Preset.Name.
      List.add(new Preset(prst, "Icon"));      
    }        
    {
      Settings prst = new Settings();
      prst.BackgroundColor.Value = 0xFFd9f1fa;
      prst.Color0.Value = 0xFF3a89c8;
      prst.Color1.Value = 0xFF9cc3e3;
      prst.Color2.Value = 0xFFd84748;
      // Colour slots 0 and 1 are switched off, leaving Color2 as the only active colour. The other
      // two colours are still filled in, so turning a flag back on brings back these stored
      // values, not defaults.
      prst.Color0Active.Value = false;
      prst.Color1Active.Value = false;
      prst.Color2Active.Value = true;
      prst.ShadowStrength.Value = 0.4f;
      prst.ShadowRange.Value = 0.2f;
      prst.Sharpness.Value = 0.1f;
      prst.AnimMode.Value = 0;
      prst.AnimSpeed.Value = 0.25f;
      prst.ScrollEffectStrength.Value = 0.22f;

      prst.Layers[0].Shape0.Value = 7;
      prst.Layers[0].Shape1.Value = 5;
      prst.Layers[0].ShapeOp.Value = 0;
      prst.Layers[0].Shape0Size.Value = 0.8f;
      prst.Layers[0].Shape1Size.Value = 0.4f;
      prst.Layers[0].Rotation.Value = 0.47137502f;
      prst.Layers[0].OffsetX.Value = 0.56f;
      prst.Layers[0].OffsetY.Value = 0.0f;
      // Layers 0 and 1 are inactive in this preset, the only place in the list where a layer flag
      // is false. Their shape, size, rotation and offset values are still written, so enabling
      // them later shows these settings.
      prst.Layers[0].Active.Value = false;
      
      prst.Layers[1].Shape0.Value = 7;
      prst.Layers[1].Shape1.Value = 4;
      prst.Layers[1].ShapeOp.Value = 0;
      // The int literal 1 goes into a field that other blocks fill with float literals such as
      // 0.8f. The assignment widens it to the same numeric value as 1f.
      prst.Layers[1].Shape0Size.Value = 1;
      prst.Layers[1].Shape1Size.Value = 0.14f;
      prst.Layers[1].Rotation.Value = 2.042625f;
      prst.Layers[1].OffsetX.Value = 0.0f;
      prst.Layers[1].OffsetY.Value = 0.56f;
      prst.Layers[1].Active.Value = false;
      
      prst.Layers[2].Shape0.Value = 6;
      prst.Layers[2].Shape1.Value = 0;
      prst.Layers[2].ShapeOp.Value = 0;
      prst.Layers[2].Shape0Size.Value = 1;
      prst.Layers[2].Shape1Size.Value = 0.0f;
      prst.Layers[2].Rotation.Value = 2.042625f;
      prst.Layers[2].OffsetX.Value = 0.0f;
      prst.Layers[2].OffsetY.Value = 0.0f;
      prst.Layers[2].Active.Value = true;
      
      // Appended at index 1, right after Icon.
      List.add(new Preset(prst, "Single line"));      
    }        
    {
      Settings prst = new Settings();
      prst.BackgroundColor.Value = 0xFF242424;
      prst.Color0.Value = 0xFFcb9b6b;
      prst.Color1.Value = 0xFFd1bf77;
      prst.Color2.Value = 0xFFd8df7f;
      prst.Color0Active.Value = true;
      prst.Color1Active.Value = true;
      prst.Color2Active.Value = true;
      prst.ShadowStrength.Value = 0.3f;
      prst.ShadowRange.Value = 0.8f;
      prst.Sharpness.Value = 0.1f;
      prst.AnimMode.Value = 0;
      prst.AnimSpeed.Value = 0.3f;
      prst.ScrollEffectStrength.Value = 0.14f;

      // Squares uses Shape0 code 1 on all three layers. The layers differ only in Shape1 (0, 3 and
      // 4), sizes, rotation and OffsetY.
      prst.Layers[0].Shape0.Value = 1;
      prst.Layers[0].Shape1.Value = 0;
      prst.Layers[0].ShapeOp.Value = 3;
      prst.Layers[0].Shape0Size.Value = 0.87f;
      prst.Layers[0].Shape1Size.Value = 0.04f;
      prst.Layers[0].Rotation.Value = 2.356875f;
      // The int literal 0 stores the same value as the 0.0f written elsewhere; the two spellings
      // are interchangeable in these assignments.
      prst.Layers[0].OffsetX.Value = 0;
      prst.Layers[0].OffsetY.Value = 0.56f;
      prst.Layers[0].Active.Value = true;
      
      prst.Layers[1].Shape0.Value = 1;
      prst.Layers[1].Shape1.Value = 3;
      prst.Layers[1].ShapeOp.Value = 3;
      prst.Layers[1].Shape0Size.Value = 0.89f;
      prst.Layers[1].Shape1Size.Value = 0.08f;
      prst.Layers[1].Rotation.Value = 1.19415f;
      prst.Layers[1].OffsetX.Value = 0;
      prst.Layers[1].OffsetY.Value = 0;
      prst.Layers[1].Active.Value = true;
      
      prst.Layers[2].Shape0.Value = 1;
      prst.Layers[2].Shape1.Value = 4;
      prst.Layers[2].ShapeOp.Value = 3;
      prst.Layers[2].Shape0Size.Value = 0.89f;
      prst.Layers[2].Shape1Size.Value = 0.1f;
      prst.Layers[2].Rotation.Value = 0.47137502f;
      prst.Layers[2].OffsetX.Value = 0.0f;
      prst.Layers[2].OffsetY.Value = 0.0f;
      prst.Layers[2].Active.Value = true;
      
      // Appended at index 2.
      List.add(new Preset(prst, "Squares"));      
    }        
    {
      Settings prst = new Settings();
      prst.BackgroundColor.Value = 0xFF171717;
      prst.Color0.Value = 0xFF1c1c1c;
      prst.Color1.Value = 0xFFff2929;
      prst.Color2.Value = 0xFF2a2a2a;
      prst.Color0Active.Value = true;
      prst.Color1Active.Value = true;
      prst.Color2Active.Value = true;
      // 0.8 is the largest ShadowStrength in the list. Only Green vert lines shares it; Hollow
      // figures has the smallest, 0.08.
      prst.ShadowStrength.Value = 0.8f;
      prst.ShadowRange.Value = 0.66f;
      prst.Sharpness.Value = 0.05f;
      prst.AnimMode.Value = 0;
      prst.AnimSpeed.Value = 0.35f;
      prst.ScrollEffectStrength.Value = 0.46f;

      prst.Layers[0].Shape0.Value = 5;
      prst.Layers[0].Shape1.Value = 5;
      prst.Layers[0].ShapeOp.Value = 3;
      prst.Layers[0].Shape0Size.Value = 1;
      prst.Layers[0].Shape1Size.Value = 0.0f;
      prst.Layers[0].Rotation.Value = 1.57079f;
      prst.Layers[0].OffsetX.Value = 0f;
      prst.Layers[0].OffsetY.Value = 0f;
      prst.Layers[0].Active.Value = true;
      
      prst.Layers[1].Shape0.Value = 6;
      prst.Layers[1].Shape1.Value = 0;
      // Layer 1 uses ShapeOp 0 while layers 0 and 2 use 3, so one preset can mix ShapeOp codes
      // across its layers.
      prst.Layers[1].ShapeOp.Value = 0;
      prst.Layers[1].Shape0Size.Value = 0.77f;
      prst.Layers[1].Shape1Size.Value = 0.0f;
      prst.Layers[1].Rotation.Value = 2.3561945f;
      prst.Layers[1].OffsetX.Value = 0.0f;
      prst.Layers[1].OffsetY.Value = 0.0f;
      prst.Layers[1].Active.Value = true;
      
      prst.Layers[2].Shape0.Value = 7;
      prst.Layers[2].Shape1.Value = 9;
      prst.Layers[2].ShapeOp.Value = 3;
      prst.Layers[2].Shape0Size.Value = 0.82f;
      prst.Layers[2].Shape1Size.Value = 0.02f;
      prst.Layers[2].Rotation.Value = 2.3561945f;
      prst.Layers[2].OffsetX.Value = 0.0f;
      prst.Layers[2].OffsetY.Value = 0.56f;
      prst.Layers[2].Active.Value = true;
      
      // Appended at index 3.
      List.add(new Preset(prst, "RedBlack"));      
    }        
    {
      Settings prst = new Settings();
      prst.BackgroundColor.Value = 0xFFcbe1cc;
      prst.Color0.Value = 0xFF970000;
      prst.Color1.Value = 0xFFb20000;
      prst.Color2.Value = 0xFFce0000;
      prst.Color0Active.Value = true;
      prst.Color1Active.Value = true;
      prst.Color2Active.Value = true;
      prst.ShadowStrength.Value = 0.1775f;
      prst.ShadowRange.Value = 0.436f;
      prst.Sharpness.Value = 0.25f;
      prst.AnimMode.Value = 0;
      prst.AnimSpeed.Value = 0.288f;
      prst.ScrollEffectStrength.Value = 0.13f;

      // Discs sets Shape0 and ShapeOp to 0 on all three layers. The layers differ in Shape1 (5, 8
      // and 4), sizes, rotation and offsets.
      prst.Layers[0].Shape0.Value = 0;
      prst.Layers[0].Shape1.Value = 5;
      prst.Layers[0].ShapeOp.Value = 0;
      prst.Layers[0].Shape0Size.Value = 1f;
      prst.Layers[0].Shape1Size.Value = 0.4f;
      prst.Layers[0].Rotation.Value = 0.8799f;
      prst.Layers[0].OffsetX.Value = 0.1f;
      prst.Layers[0].OffsetY.Value = 0f;
      prst.Layers[0].Active.Value = true;
      
      prst.Layers[1].Shape0.Value = 0;
      prst.Layers[1].Shape1.Value = 8;
      prst.Layers[1].ShapeOp.Value = 0;
      prst.Layers[1].Shape0Size.Value = 0.76f;
      prst.Layers[1].Shape1Size.Value = 0.0f;
      prst.Layers[1].Rotation.Value = 1.037025f;
      prst.Layers[1].OffsetX.Value = 0.0f;
      prst.Layers[1].OffsetY.Value = 0.32f;
      prst.Layers[1].Active.Value = true;
      
      prst.Layers[2].Shape0.Value = 0;
      prst.Layers[2].Shape1.Value = 4;
      prst.Layers[2].ShapeOp.Value = 0;
      prst.Layers[2].Shape0Size.Value = 0.64f;
      prst.Layers[2].Shape1Size.Value = 0.14f;
      prst.Layers[2].Rotation.Value = 2.105475f;
      prst.Layers[2].OffsetX.Value = 0.95f;
      prst.Layers[2].OffsetY.Value = 0.57f;
      prst.Layers[2].Active.Value = true;
      
      // Appended at index 4.
      List.add(new Preset(prst, "Discs"));      
    }        
    {
      Settings prst = new Settings();
      prst.BackgroundColor.Value = 0xFFf2dbb7;
      prst.Color0.Value = 0xFF0f5a8b;
      prst.Color1.Value = 0xFF1c6dad;
      prst.Color2.Value = 0xFF3885c3;
      prst.Color0Active.Value = true;
      prst.Color1Active.Value = true;
      prst.Color2Active.Value = true;
      prst.ShadowStrength.Value = 0.35f;
      prst.ShadowRange.Value = 0.7f;
      prst.Sharpness.Value = 0.15f;
      prst.AnimMode.Value = 0;
      prst.AnimSpeed.Value = 0.25f;
      // 1f is the highest ScrollEffectStrength used here. Black shapes and Hollow figures also use
      // it, while Matching, Inclined lines, Grid, Xxx and Green vert lines use 0f.
      prst.ScrollEffectStrength.Value = 1f;

      prst.Layers[0].Shape0.Value = 7;
      prst.Layers[0].Shape1.Value = 5;
      prst.Layers[0].ShapeOp.Value = 0;
      prst.Layers[0].Shape0Size.Value = 0.73f;
      prst.Layers[0].Shape1Size.Value = 0.4f;
      // The three rotations 2.294025, 0.219975 and 1.257, the Shape0 sizes 0.73, 0.73 and 0.75,
      // and the offsets of layers 0 to 2 are repeated in Waved grid. That block has its own
      // Settings, so editing either block leaves the other unchanged.
      prst.Layers[0].Rotation.Value = 2.294025f;
      prst.Layers[0].OffsetX.Value = 0f;
      prst.Layers[0].OffsetY.Value = 0f;
      prst.Layers[0].Active.Value = true;
      
      prst.Layers[1].Shape0.Value = 7;
      prst.Layers[1].Shape1.Value = 8;
      prst.Layers[1].ShapeOp.Value = 0;
      prst.Layers[1].Shape0Size.Value = 0.73f;
      prst.Layers[1].Shape1Size.Value = 0.0f;
      prst.Layers[1].Rotation.Value = 0.219975f;
      prst.Layers[1].OffsetX.Value = 0.0f;
      prst.Layers[1].OffsetY.Value = 0f;
      prst.Layers[1].Active.Value = true;
      
      prst.Layers[2].Shape0.Value = 7;
      prst.Layers[2].Shape1.Value = 4;
      prst.Layers[2].ShapeOp.Value = 0;
      prst.Layers[2].Shape0Size.Value = 0.75f;
      prst.Layers[2].Shape1Size.Value = 0.18f;
      prst.Layers[2].Rotation.Value = 1.257f;
      prst.Layers[2].OffsetX.Value = 0.0f;
      prst.Layers[2].OffsetY.Value = 0.56f;
      prst.Layers[2].Active.Value = true;
      
      // Appended at index 5.
      List.add(new Preset(prst, "Blue tri grid"));      
    }
    {
      Settings prst = new Settings();
      prst.BackgroundColor.Value = 0xFFf5f5f5;
      prst.Color0.Value = 0xFF1e77f2;
      prst.Color1.Value = 0xFFfca400;
      prst.Color2.Value = 0xFF3a3a3a;
      prst.Color0Active.Value = true;
      prst.Color1Active.Value = true;
      prst.Color2Active.Value = true;
      prst.ShadowStrength.Value = 0.38f;
      prst.ShadowRange.Value = 0.135f;
      prst.Sharpness.Value = 0.15f;
      prst.AnimMode.Value = 0;
      prst.AnimSpeed.Value = 0.181f;
      prst.ScrollEffectStrength.Value = 0f;

      // Matching reuses Rotation 1.979775 on all three layers. Layers 0 and 1 share Shape0 code 1,
      // and layer 2 swaps to Shape0 5 with Shape1 1.
      prst.Layers[0].Shape0.Value = 1;
      prst.Layers[0].Shape1.Value = 5;
      prst.Layers[0].ShapeOp.Value = 3;
      prst.Layers[0].Shape0Size.Value = 0.56f;
      prst.Layers[0].Shape1Size.Value = 0.0f;
      prst.Layers[0].Rotation.Value = 1.979775f;
      prst.Layers[0].OffsetX.Value = 0.92f;
      prst.Layers[0].OffsetY.Value = 0.16f;
      prst.Layers[0].Active.Value = true;
      
      prst.Layers[1].Shape0.Value = 1;
      prst.Layers[1].Shape1.Value = 5;
      prst.Layers[1].ShapeOp.Value = 3;
      prst.Layers[1].Shape0Size.Value = 0.83f;
      prst.Layers[1].Shape1Size.Value = 0.02f;
      prst.Layers[1].Rotation.Value = 1.979775f;
      prst.Layers[1].OffsetX.Value = 0.66f;
      prst.Layers[1].OffsetY.Value = 0.82f;
      prst.Layers[1].Active.Value = true;
      
      prst.Layers[2].Shape0.Value = 5;
      prst.Layers[2].Shape1.Value = 1;
      prst.Layers[2].ShapeOp.Value = 3;
      prst.Layers[2].Shape0Size.Value = 0.92f;
      prst.Layers[2].Shape1Size.Value = 0.64f;
      prst.Layers[2].Rotation.Value = 1.979775f;
      prst.Layers[2].OffsetX.Value = 0.0f;
      prst.Layers[2].OffsetY.Value = 0.56f;
      prst.Layers[2].Active.Value = true;
      
      // Appended at index 6.
      List.add(new Preset(prst, "Matching"));      
    }        
    {
      Settings prst = new Settings();
      prst.BackgroundColor.Value = 0xFFFFD8D8;
      prst.Color0.Value = 0xFF511919;
      prst.Color1.Value = 0xFF943838;
      prst.Color2.Value = 0xFFDA5E5E;
      prst.Color0Active.Value = true;
      prst.Color1Active.Value = true;
      prst.Color2Active.Value = true;
      prst.ShadowStrength.Value = 0.75f;
      prst.ShadowRange.Value = 0.5f;
      prst.Sharpness.Value = 0.05f;
      prst.AnimMode.Value = 0;
      prst.AnimSpeed.Value = 0.325f;
      prst.ScrollEffectStrength.Value = 0f;

      prst.Layers[0].Shape0.Value = 7;
      prst.Layers[0].Shape1.Value = 6;
      prst.Layers[0].ShapeOp.Value = 0;
      prst.Layers[0].Shape0Size.Value = 0.63f;
      prst.Layers[0].Shape1Size.Value = 0.0f;
      prst.Layers[0].Rotation.Value = 0.47137502f;
      prst.Layers[0].OffsetX.Value = 0.0f;
      prst.Layers[0].OffsetY.Value = 0.0f;
      prst.Layers[0].Active.Value = true;
      
      prst.Layers[1].Shape0.Value = 6;
      prst.Layers[1].Shape1.Value = 8;
      prst.Layers[1].ShapeOp.Value = 0;
      prst.Layers[1].Shape0Size.Value = 0.77f;
      prst.Layers[1].Shape1Size.Value = 0.0f;
      // Layers 1 and 2 share Rotation 2.042625, while layer 0 uses 0.47137502. All three layers
      // use ShapeOp 0.
      prst.Layers[1].Rotation.Value = 2.042625f;
      prst.Layers[1].OffsetX.Value = 0.85f;
      prst.Layers[1].OffsetY.Value = 0.0f;
      prst.Layers[1].Active.Value = true;
      
      prst.Layers[2].Shape0.Value = 6;
      prst.Layers[2].Shape1.Value = 5;
      prst.Layers[2].ShapeOp.Value = 0;
      prst.Layers[2].Shape0Size.Value = 0.8f;
      prst.Layers[2].Shape1Size.Value = 0.4f;
      prst.Layers[2].Rotation.Value = 2.042625f;
      prst.Layers[2].OffsetX.Value = 0.58f;
      prst.Layers[2].OffsetY.Value = 0.0f;
      prst.Layers[2].Active.Value = true;
      
      // Appended at index 7.
      List.add(new Preset(prst, "Inclined lines"));      
    }        
    {
      Settings prst = new Settings();
      prst.BackgroundColor.Value = 0xFF1c1c1c;
      prst.Color0.Value = 0xFFf2f2f2;
      prst.Color1.Value = 0xFFfaac00;
      prst.Color2.Value = 0xFF6a6a6a;
      prst.Color0Active.Value = true;
      prst.Color1Active.Value = true;
      prst.Color2Active.Value = true;
      prst.ShadowStrength.Value = 0.5f;
      prst.ShadowRange.Value = 0.8f;
      prst.Sharpness.Value = 0.1f;
      prst.AnimMode.Value = 0;
      prst.AnimSpeed.Value = 0.4f;
      prst.ScrollEffectStrength.Value = 0.46f;

      // Grids uses shape code 5 for both Shape0 and Shape1, with ShapeOp 3, on all three layers.
      // Only sizes, rotation and layer 2's OffsetY of 0.56 tell the layers apart.
      prst.Layers[0].Shape0.Value = 5;
      prst.Layers[0].Shape1.Value = 5;
      prst.Layers[0].ShapeOp.Value = 3;
      prst.Layers[0].Shape0Size.Value = 0.91f;
      prst.Layers[0].Shape1Size.Value = 0.0f;
      prst.Layers[0].Rotation.Value = 2.8911f;
      prst.Layers[0].OffsetX.Value = 0.0f;
      prst.Layers[0].OffsetY.Value = 0.0f;
      prst.Layers[0].Active.Value = true;
      
      prst.Layers[1].Shape0.Value = 5;
      prst.Layers[1].Shape1.Value = 5;
      prst.Layers[1].ShapeOp.Value = 3;
      prst.Layers[1].Shape0Size.Value = 0.89f;
      prst.Layers[1].Shape1Size.Value = 0.0f;
      prst.Layers[1].Rotation.Value = 2.356875f;
      prst.Layers[1].OffsetX.Value = 0.0f;
      prst.Layers[1].OffsetY.Value = 0.0f;
      prst.Layers[1].Active.Value = true;
      
      prst.Layers[2].Shape0.Value = 5;
      prst.Layers[2].Shape1.Value = 5;
      prst.Layers[2].ShapeOp.Value = 3;
      prst.Layers[2].Shape0Size.Value = 0.92f;
      prst.Layers[2].Shape1Size.Value = 0.0f;
      prst.Layers[2].Rotation.Value = 1.94835f;
      prst.Layers[2].OffsetX.Value = 0.0f;
      prst.Layers[2].OffsetY.Value = 0.56f;
      prst.Layers[2].Active.Value = true;
      
      // Appended at index 8; "Grid" is a separate entry added two blocks later.
      List.add(new Preset(prst, "Grids"));      
    }        
    {
      Settings prst = new Settings();
      prst.BackgroundColor.Value = 0xFFb7f2e6;
      prst.Color0.Value = 0xFFb22e2e;
      prst.Color1.Value = 0xFF3e3e3e;
      prst.Color2.Value = 0xFF4d8021;
      prst.Color0Active.Value = true;
      prst.Color1Active.Value = true;
      prst.Color2Active.Value = true;
      prst.ShadowStrength.Value = 0.3f;
      prst.ShadowRange.Value = 0.527f;
      prst.Sharpness.Value = 0.5f;
      prst.AnimMode.Value = 0;
      prst.AnimSpeed.Value = 0.24399999f;
      prst.ScrollEffectStrength.Value = 0.2f;

      // Every layer here has Shape0 and Shape1 both set to 8 with ShapeOp 3. This differs from
      // Blue tri grid, whose rotations and offsets this block repeats.
      prst.Layers[0].Shape0.Value = 8;
      prst.Layers[0].Shape1.Value = 8;
      prst.Layers[0].ShapeOp.Value = 3;
      prst.Layers[0].Shape0Size.Value = 0.73f;
      prst.Layers[0].Shape1Size.Value = 0.39f;
      prst.Layers[0].Rotation.Value = 2.294025f;
      prst.Layers[0].OffsetX.Value = 0f;
      prst.Layers[0].OffsetY.Value = 0f;
      prst.Layers[0].Active.Value = true;
      
      prst.Layers[1].Shape0.Value = 8;
      prst.Layers[1].Shape1.Value = 8;
      prst.Layers[1].ShapeOp.Value = 3;
      prst.Layers[1].Shape0Size.Value = 0.73f;
      prst.Layers[1].Shape1Size.Value = 0.42f;
      prst.Layers[1].Rotation.Value = 0.219975f;
      prst.Layers[1].OffsetX.Value = 0.0f;
      prst.Layers[1].OffsetY.Value = 0f;
      prst.Layers[1].Active.Value = true;
      
      prst.Layers[2].Shape0.Value = 8;
      prst.Layers[2].Shape1.Value = 8;
      prst.Layers[2].ShapeOp.Value = 3;
      prst.Layers[2].Shape0Size.Value = 0.75f;
      prst.Layers[2].Shape1Size.Value = 0.45f;
      prst.Layers[2].Rotation.Value = 1.257f;
      prst.Layers[2].OffsetX.Value = 0.0f;
      prst.Layers[2].OffsetY.Value = 0.56f;
      prst.Layers[2].Active.Value = true;
      
      // Appended at index 9.
      List.add(new Preset(prst, "Waved grid"));      
    }
    {
      Settings prst = new Settings();
      prst.BackgroundColor.Value = 0xFFf8ead5;
      prst.Color0.Value = 0xFF2a7f41;
      prst.Color1.Value = 0xFF255c69;
      prst.Color2.Value = 0xFFaa4639;
      prst.Color0Active.Value = true;
      prst.Color1Active.Value = true;
      prst.Color2Active.Value = true;
      prst.ShadowStrength.Value = 0.45f;
      prst.ShadowRange.Value = 0.8f;
      prst.Sharpness.Value = 0.07f;
      prst.AnimMode.Value = 0;
      prst.AnimSpeed.Value = 0.35f;
      prst.ScrollEffectStrength.Value = 0f;

      prst.Layers[0].Shape0.Value = 7;
      prst.Layers[0].Shape1.Value = 5;
      prst.Layers[0].ShapeOp.Value = 0;
      prst.Layers[0].Shape0Size.Value =  0.8f; 
      prst.Layers[0].Shape1Size.Value = 0.4f;
      // All three layers use Rotation 2.042625. The preset differs from Inclined lines mainly in
      // shapes, sizes and offsets.
      prst.Layers[0].Rotation.Value = 2.042625f;
      prst.Layers[0].OffsetX.Value = 0f;
      prst.Layers[0].OffsetY.Value = 0f;
      prst.Layers[0].Active.Value = true;
      
      prst.Layers[1].Shape0.Value = 6;
      prst.Layers[1].Shape1.Value = 8;
      prst.Layers[1].ShapeOp.Value = 0;
      prst.Layers[1].Shape0Size.Value = 0.77f;
      prst.Layers[1].Shape1Size.Value = 0.0f;
      prst.Layers[1].Rotation.Value = 2.042625f;
      prst.Layers[1].OffsetX.Value = 0.0f;
      prst.Layers[1].OffsetY.Value = 0f;
      prst.Layers[1].Active.Value = true;
      
      prst.Layers[2].Shape0.Value = 7;
      prst.Layers[2].Shape1.Value = 4;
      prst.Layers[2].ShapeOp.Value = 0;
      prst.Layers[2].Shape0Size.Value = 0.91f;
      prst.Layers[2].Shape1Size.Value = 0.14f;
      prst.Layers[2].Rotation.Value = 2.042625f;
      prst.Layers[2].OffsetX.Value = 0f;
      prst.Layers[2].OffsetY.Value = 0.56f;
      prst.Layers[2].Active.Value = true;
      
      // Appended at index 10. Its name differs from index 8 only by the missing "s", so lookups by
      // name must match exactly.
      List.add(new Preset(prst, "Grid"));      
    }        
    {
      Settings prst = new Settings();
      prst.BackgroundColor.Value = 0xFF252525;
      prst.Color0.Value = 0xFFf2f2f2;
      prst.Color1.Value = 0xFFfaac00;
      prst.Color2.Value = 0xFF3a3a3a;
      prst.Color0Active.Value = true;
      prst.Color1Active.Value = true;
      prst.Color2Active.Value = true;
      prst.ShadowStrength.Value = 0.34f;
      prst.ShadowRange.Value = 0.8f;
      prst.Sharpness.Value = 0.15f;
      prst.AnimMode.Value = 0;
      prst.AnimSpeed.Value = 0.181f;
      prst.ScrollEffectStrength.Value = 0f;

      prst.Layers[0].Shape0.Value = 1;
      prst.Layers[0].Shape1.Value = 10;
      // ShapeOp 2 appears only in this preset, on layers 0 and 1, and layer 2 uses 1. Shape1 code
      // 10 also appears here and in Black shapes.
      prst.Layers[0].ShapeOp.Value = 2;
      prst.Layers[0].Shape0Size.Value =  1f; 
      prst.Layers[0].Shape1Size.Value = 0.54f;
      prst.Layers[0].Rotation.Value = 0f;
      prst.Layers[0].OffsetX.Value = 0.16f;
      prst.Layers[0].OffsetY.Value = 0.32f;
      prst.Layers[0].Active.Value = true;
      
      prst.Layers[1].Shape0.Value = 1;
      prst.Layers[1].Shape1.Value = 5;
      prst.Layers[1].ShapeOp.Value = 2;
      prst.Layers[1].Shape0Size.Value = 1f;
      prst.Layers[1].Shape1Size.Value = 0.16f;
      prst.Layers[1].Rotation.Value = 0f;
      prst.Layers[1].OffsetX.Value = 0.66f;
      prst.Layers[1].OffsetY.Value = 0.82f;
      prst.Layers[1].Active.Value = true;
      
      prst.Layers[2].Shape0.Value = 5;
      prst.Layers[2].Shape1.Value = 0;
      prst.Layers[2].ShapeOp.Value = 1;
      // Layer 2 stays active with both sizes at 0f. No range checks happen in this class, so such
      // values pass into Settings exactly as written.
      prst.Layers[2].Shape0Size.Value = 0f;
      prst.Layers[2].Shape1Size.Value = 0f;
      prst.Layers[2].Rotation.Value = 0f;
      prst.Layers[2].OffsetX.Value = 0.66f;
      prst.Layers[2].OffsetY.Value = 0.82f;
      prst.Layers[2].Active.Value = true;
      
      // Appended at index 11.
      List.add(new Preset(prst, "Xxx"));      
    }   
    {
      Settings prst = new Settings();
      prst.BackgroundColor.Value = 0xFF009fbc;
      prst.Color0.Value = 0xFFfcfefe;
      prst.Color1.Value = 0xFF343434;
      prst.Color2.Value = 0xFFfe5521;
      prst.Color0Active.Value = true;
      prst.Color1Active.Value = true;
      prst.Color2Active.Value = true;
      prst.ShadowStrength.Value = 0.2f;
      prst.ShadowRange.Value = 0.45f;
      prst.Sharpness.Value = 0.5f;
      prst.AnimMode.Value = 0;
      prst.AnimSpeed.Value = 0.352f;
      prst.ScrollEffectStrength.Value = 0.85f;

      prst.Layers[0].Shape0.Value = 8;
      prst.Layers[0].Shape1.Value = 8;
      prst.Layers[0].ShapeOp.Value = 3;
      prst.Layers[0].Shape0Size.Value =  0.8f; 
      prst.Layers[0].Shape1Size.Value = 0.03f;
      prst.Layers[0].Rotation.Value = 0f;
      prst.Layers[0].OffsetX.Value = 0.7f;
      prst.Layers[0].OffsetY.Value = 0f;
      prst.Layers[0].Active.Value = true;
      
      prst.Layers[1].Shape0.Value = 9;
      prst.Layers[1].Shape1.Value = 9;
      prst.Layers[1].ShapeOp.Value = 3;
      prst.Layers[1].Shape0Size.Value = 0.77f;
      prst.Layers[1].Shape1Size.Value = 0.01f;
      prst.Layers[1].Rotation.Value = 0f;
      prst.Layers[1].OffsetX.Value = 0.91f;
      prst.Layers[1].OffsetY.Value = 0f;
      prst.Layers[1].Active.Value = true;
      
      // Shape codes in this file run from 0 to 11. Code 11 appears only on this layer and on layer
      // 2 of Green vert lines.
      prst.Layers[2].Shape0.Value = 11;
      prst.Layers[2].Shape1.Value = 11;
      prst.Layers[2].ShapeOp.Value = 3;
      prst.Layers[2].Shape0Size.Value = 0.51f;
      prst.Layers[2].Shape1Size.Value = 0f;
      prst.Layers[2].Rotation.Value = 3.1425f;
      prst.Layers[2].OffsetX.Value = 0.16f;
      prst.Layers[2].OffsetY.Value = 0.56f;
      prst.Layers[2].Active.Value = true;
      
      // Appended at index 12.
      List.add(new Preset(prst, "Weird"));      
    }        
    {
      Settings prst = new Settings();
      prst.BackgroundColor.Value = 0xFF868686;
      // All three colour slots hold the same value and are all active, so this preset relies on
      // shape and shading rather than colour contrast between slots.
      prst.Color0.Value = 0xFF000000;
      prst.Color1.Value = 0xFF000000;
      prst.Color2.Value = 0xFF000000;
      prst.Color0Active.Value = true;
      prst.Color1Active.Value = true;
      prst.Color2Active.Value = true;
      prst.ShadowStrength.Value = 0.65f;
      prst.ShadowRange.Value = 0.8f;
      prst.Sharpness.Value = 0.2f;
      prst.AnimMode.Value = 0;
      prst.AnimSpeed.Value = 0.17f;
      prst.ScrollEffectStrength.Value = 1f;

      prst.Layers[0].Shape0.Value = 0;
      prst.Layers[0].Shape1.Value = 5;
      // ShapeOp 1 is used on every layer of this preset, with Shape0 code 0 throughout.
      prst.Layers[0].ShapeOp.Value = 1;
      prst.Layers[0].Shape0Size.Value =  0.68f; 
      prst.Layers[0].Shape1Size.Value = 0.13f;
      prst.Layers[0].Rotation.Value = 1.162725f;
      prst.Layers[0].OffsetX.Value = 0.4f;
      prst.Layers[0].OffsetY.Value = 0f;
      prst.Layers[0].Active.Value = true;
      
      prst.Layers[1].Shape0.Value = 0;
      prst.Layers[1].Shape1.Value = 9;
      prst.Layers[1].ShapeOp.Value = 1;
      prst.Layers[1].Shape0Size.Value = 0.67f;
      prst.Layers[1].Shape1Size.Value = 0.21f;
      prst.Layers[1].Rotation.Value = 0.6285f;
      prst.Layers[1].OffsetX.Value = 0f;
      prst.Layers[1].OffsetY.Value = 0f;
      prst.Layers[1].Active.Value = true;
      
      prst.Layers[2].Shape0.Value = 0;
      prst.Layers[2].Shape1.Value = 10;
      prst.Layers[2].ShapeOp.Value = 1;
      prst.Layers[2].Shape0Size.Value = 0.59f;
      prst.Layers[2].Shape1Size.Value = 0.20f;
      prst.Layers[2].Rotation.Value = 0.0f;
      prst.Layers[2].OffsetX.Value = 0f;
      prst.Layers[2].OffsetY.Value = 0f;
      prst.Layers[2].Active.Value = true;
      
      // Appended at index 13.
      List.add(new Preset(prst, "Black shapes"));      
    }        
    {
      Settings prst = new Settings();
      prst.BackgroundColor.Value = 0xFFecedc7;
      prst.Color0.Value = 0xFF2a91e9;
      prst.Color1.Value = 0xFFfc3131;
      prst.Color2.Value = 0xFF2bd120;
      prst.Color0Active.Value = true;
      prst.Color1Active.Value = true;
      prst.Color2Active.Value = true;
      // 0.08 is the smallest ShadowStrength in the list, and 0.127 the smallest AnimSpeed.
      prst.ShadowStrength.Value = 0.08f;
      prst.ShadowRange.Value = 0.24000001f;
      prst.Sharpness.Value = 0.5f;
      prst.AnimMode.Value = 0;
      prst.AnimSpeed.Value = 0.127f;
      prst.ScrollEffectStrength.Value = 1f;

      // Each layer uses the same code for Shape0 and Shape1 (2, 0 and 3), with Shape0Size 1 and
      // Shape1Size 0.95 on every layer.
      prst.Layers[0].Shape0.Value = 2;
      prst.Layers[0].Shape1.Value = 2;
      prst.Layers[0].ShapeOp.Value = 3;
      prst.Layers[0].Shape0Size.Value =  1f; 
      prst.Layers[0].Shape1Size.Value = 0.95f;
      prst.Layers[0].Rotation.Value = 1.162725f;
      prst.Layers[0].OffsetX.Value = 0f;
      prst.Layers[0].OffsetY.Value = 0f;
      prst.Layers[0].Active.Value = true;
      
      prst.Layers[1].Shape0.Value = 0;
      prst.Layers[1].Shape1.Value = 0;
      prst.Layers[1].ShapeOp.Value = 3;
      prst.Layers[1].Shape0Size.Value = 1f;
      prst.Layers[1].Shape1Size.Value = 0.95f;
      prst.Layers[1].Rotation.Value = 1.82265f;
      prst.Layers[1].OffsetX.Value = 0.1f;
      prst.Layers[1].OffsetY.Value = 0f;
      prst.Layers[1].Active.Value = true;
      
      prst.Layers[2].Shape0.Value = 3;
      prst.Layers[2].Shape1.Value = 3;
      prst.Layers[2].ShapeOp.Value = 3;
      prst.Layers[2].Shape0Size.Value = 1f;
      prst.Layers[2].Shape1Size.Value = 0.95f;
      prst.Layers[2].Rotation.Value = 2.294025f;
      prst.Layers[2].OffsetX.Value = 1f;
      prst.Layers[2].OffsetY.Value = 0f;
      prst.Layers[2].Active.Value = true;
      
      // Appended at index 14.
      List.add(new Preset(prst, "Hollow figures"));  
    }
    {
      Settings prst = new Settings();
      prst.BackgroundColor.Value = 0xFF96dcbb;
      prst.Color0.Value = 0xFF70a491;
      prst.Color1.Value = 0xFF3a7a7b;
      prst.Color2.Value = 0xFF145569;
      prst.Color0Active.Value = true;
      prst.Color1Active.Value = true;
      prst.Color2Active.Value = true;
      prst.ShadowStrength.Value = 0.8f;
      prst.ShadowRange.Value = 0.3f;
      prst.Sharpness.Value = 0.05f;
      prst.AnimMode.Value = 0;
      // 0.46899998 is the largest AnimSpeed among the sixteen presets.
      prst.AnimSpeed.Value = 0.46899998f;
      prst.ScrollEffectStrength.Value = 0f;

      // Green vert lines keeps Shape0 at 7, ShapeOp at 0 and Rotation at 0f on all three layers.
      // It varies only Shape1 (8, 9 and 11), sizes and offsets.
      prst.Layers[0].Shape0.Value = 7;
      prst.Layers[0].Shape1.Value = 8;
      prst.Layers[0].ShapeOp.Value = 0;
      prst.Layers[0].Shape0Size.Value =  0.69f; 
      prst.Layers[0].Shape1Size.Value = 0.03f;
      prst.Layers[0].Rotation.Value = 0f;
      prst.Layers[0].OffsetX.Value = 0.43f;
      prst.Layers[0].OffsetY.Value = 0f;
      prst.Layers[0].Active.Value = true;
      
      prst.Layers[1].Shape0.Value = 7;
      prst.Layers[1].Shape1.Value = 9;
      prst.Layers[1].ShapeOp.Value = 0;
      prst.Layers[1].Shape0Size.Value = 0.69f;
      prst.Layers[1].Shape1Size.Value = 0.01f;
      prst.Layers[1].Rotation.Value = 0f;
      prst.Layers[1].OffsetX.Value = 0.21f;
      prst.Layers[1].OffsetY.Value = 0f;
      prst.Layers[1].Active.Value = true;
      
      prst.Layers[2].Shape0.Value = 7;
      prst.Layers[2].Shape1.Value = 11;
      prst.Layers[2].ShapeOp.Value = 0;
      prst.Layers[2].Shape0Size.Value = 0.68f;
      prst.Layers[2].Shape1Size.Value = 0f;
      prst.Layers[2].Rotation.Value = 0f;
      prst.Layers[2].OffsetX.Value = 0f;
      prst.Layers[2].OffsetY.Value = 0.56f;
      prst.Layers[2].Active.Value = true;
      
      // Final entry, at index 15, so List.size() is 16 once the first init call returns.
      List.add(new Preset(prst, "Green vert lines"));      
    }      
    
  }
}
