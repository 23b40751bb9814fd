/*
 * Holds every visual and animation parameter in small mutable wrappers, so controls and code can
 * share one value object and change it in place. Three Layer records carry per-layer shape, size,
 * rotation, offset and active flag, while colors, shadow, sharpness and animation are global.
 * Presets are applied by copying values field by field from another Settings instance. randomize
 * combines a random preset, a random ColorPalette and a color shuffle, while keeping the user's
 * animation and frame-limit choices.
 */
package pl.cybevio.hypno;

import java.util.Random;

public class Settings
{
	/**
	 * Two shared instances that change independently; each starts from the constructor defaults.
	 */
	static Settings Current = new Settings();
	static Settings LWPCurrent = new Settings();

	/**
	 * Per-instance generator used by randomize and randomizeColorChannels.
	 */
	Random rand = new Random();

	public static class BoolVal
	{
		public boolean Value;

		public BoolVal(boolean boolVal)
		{
			Value = boolVal;
		}

		public BoolVal()
		{
		}
	};

	/**
	 * Value is never clamped; the range is used only to convert to and from a 0 to 100 scale for
	 * controls.
	 */
	public static class FloatVal
	{
		public float Value;

		private float MinValue;
		private float MaxValue;

		FloatVal(float minVal, float maxVal)
		{
			MinValue = minVal;
			MaxValue = maxVal;
		}

		public int getInt()
		{
			// Maps Value onto 0 to 100 and truncates toward zero, e.g. ShadowRange (0.1 to 0.8)
			// with Value 0.45 gives 100 * 0.35 / 0.7 = 50.
			return (int) (100.0f * (Value - MinValue) / (MaxValue - MinValue));
		}

		public void setInt(int intVal)
		{
			// Inverse of getInt, e.g. ShadowRange setInt(50) gives 0.1 + 0.5 * 0.7 = 0.45; inputs
			// outside 0 to 100 give values outside the range.
			Value = MinValue + intVal / 100.0f * (MaxValue - MinValue);
		}

	};

	public static class IntVal
	{
		public int Value;
	};

	public static class Layer
	{
		public IntVal Shape0 = new IntVal();
		public IntVal Shape1 = new IntVal();
		public IntVal ShapeOp = new IntVal();
		public FloatVal Shape0Size = new FloatVal(0.0f, 1.0f);
		public FloatVal Shape1Size = new FloatVal(0.0f, 1.0f);
		/**
		 * Rotation spans 0 to about pi radians.
		 */
		public FloatVal Rotation = new FloatVal(0.0f, 3.1415925f);
		public FloatVal OffsetX = new FloatVal(0.0f, 1.0f);
		public FloatVal OffsetY = new FloatVal(0.0f, 1.0f);
		public BoolVal Active = new BoolVal();

		/**
		 * Copies into l's existing wrapper objects instead of replacing them, so anything holding
		 * references to l's fields sees the new values.
		 */
		public void copyTo(Layer l)
		{
			l.Shape0.Value = Shape0.Value;
			l.Shape1.Value = Shape1.Value;
			l.ShapeOp.Value = ShapeOp.Value;
			l.Shape0Size.Value = Shape0Size.Value;
			l.Shape1Size.Value = Shape1Size.Value;
			l.Rotation.Value = Rotation.Value;
			l.OffsetX.Value = OffsetX.Value;
			l.OffsetY.Value = OffsetY.Value;
			l.Active.Value = Active.Value;
		}
	};

	public static final int NUM_LAYERS = 3;
	
	// Other
	public BoolVal LayoutTabVisible = new BoolVal(false);
	public IntVal SelectedLayer = new IntVal();
	
	/**
	 * Snapshot copies written only by process, separate from the live Layers array.
	 */
	Layer layer0 = new Layer();
	Layer layer1 = new Layer();
	Layer layer2 = new Layer();
	
	
	// Global
	public IntVal BackgroundColor = new IntVal();
	public IntVal Color0 = new IntVal();
	public IntVal Color1 = new IntVal();
	public IntVal Color2 = new IntVal();
	public BoolVal Color0Active = new BoolVal();
	public BoolVal Color1Active = new BoolVal();
	public BoolVal Color2Active = new BoolVal();

	public FloatVal ShadowStrength = new FloatVal(0.05f, 1.0f);
	public FloatVal ShadowRange = new FloatVal(0.1f, 0.8f);
	public FloatVal Sharpness = new FloatVal(0.0f, 1.0f); // 0.8f
	public IntVal AnimMode = new IntVal();
	public BoolVal HeightModeAligned = new BoolVal(); // false
	public FloatVal ScrollEffectStrength = new FloatVal(0.0f, 1.0f); // 0f;
	public FloatVal AnimSpeed = new FloatVal(0.1f, 1.0f);
	public IntVal FPSLimit = new IntVal(); // 0
	public IntVal RandomizeMode = new IntVal(); // 0;

	// Local
	public Layer[] Layers = new Layer[NUM_LAYERS];

	
	
	/**
	 * Swaps two layers along with the color and active flag at the same index, so each color stays
	 * paired with its layer; swapping a layer with itself leaves everything unchanged.
	 */
	public void switchLayers(int l0, int l1)
	{
		Layer layer = new Layer();

		// The temporary copy must be taken before layer l0 is overwritten on the next line, or its
		// old values would be lost.
		Layers[l0].copyTo(layer);
		
		Layers[l1].copyTo(Layers[l0]);
		
		layer.copyTo(Layers[l1]);

		IntVal[] colors = new IntVal[]{Color0, Color1, Color2};
		int val = colors[l0].Value;
		colors[l0].Value = colors[l1].Value;
		colors[l1].Value = val;

		BoolVal[] colorFlags = new BoolVal[]{Color0Active, Color1Active, Color2Active};
		boolean bval = colorFlags[l0].Value;
		colorFlags[l0].Value = colorFlags[l1].Value;
		colorFlags[l1].Value = bval;
	}

	
	Settings()
	{
		for (int i = 0; i < NUM_LAYERS; ++i)
			Layers[i] = new Layer();

		// Sharpness starts at 0.8; all other floats start at 0, which is below the minimum of
		// ShadowStrength and AnimSpeed.
		Sharpness.Value = 0.8f;
	}

	/**
	 * Shuffles Color0..Color2 at random; each color keeps its on/off flag.
	 */
	public void randomizeColorChannels()
	{
		IntVal[] colors = new IntVal[]{Color0, Color1, Color2};
		BoolVal[] colorFlags = new BoolVal[]{Color0Active, Color1Active, Color2Active};
		// Fisher-Yates shuffle: for i = 2, j is drawn from 0 to 2, then for i = 1 from 0 to 1, so
		// all six orders are equally likely.
		for (int i = colors.length - 1; i > 0; --i)
		{
			int j = rand.nextInt(i + 1);
			int val = colors[i].Value;
			colors[i].Value = colors[j].Value;
			colors[j].Value = val;
			boolean bval = colorFlags[i].Value;
			colorFlags[i].Value = colorFlags[j].Value;
			colorFlags[j].Value = bval;
		}
	}

	public void randomize()
	{		
		// These four values are saved because setFromInternalPreset below overwrites them with the
		// preset's or reset values.
		int randomizeValue = RandomizeMode.Value;
		
		int fpsLimit = FPSLimit.Value;
		
		int animMode = AnimMode.Value;
		
		float animSpeed = AnimSpeed.Value;
		
		
		// nextInt(size) picks an index from 0 to size - 1; an empty Preset.List would make nextInt
		// throw.
		setFromInternalPreset(Preset.List.get( rand.nextInt( Preset.List.size() )).Set);
		setColorPalette(ColorPalette.List.get(rand.nextInt( ColorPalette.List.size() )));
		randomizeColorChannels();
		
		// Restoring must come after the preset is applied, otherwise the preset's values would
		// win.
		RandomizeMode.Value = randomizeValue;
		
		FPSLimit.Value = fpsLimit;
		
		AnimMode.Value = animMode;
		
		AnimSpeed.Value = animSpeed;
	}
	
	/**
	 * Applies a built-in preset, then overrides the selected layer to 2 and resets the frame limit
	 * and randomize mode to 0.
	 */
	void setFromInternalPreset(Settings s)
	{
		setFrom(s);
		SelectedLayer.Value = 2;
		FPSLimit.Value = 0;
		RandomizeMode.Value = 0;
	}

	/**
	 * Copies layers, colors, shadow, sharpness and animation fields; LayoutTabVisible, FPSLimit
	 * and RandomizeMode keep their current values.
	 */
	private void setFrom(Settings s)
	{
		for (int i = 0; i < NUM_LAYERS; ++i)
		{
			s.Layers[i].copyTo(Layers[i]);
		}

		SelectedLayer.Value = s.SelectedLayer.Value;
		BackgroundColor.Value = s.BackgroundColor.Value;

		Color0.Value = s.Color0.Value;
		Color1.Value = s.Color1.Value;
		Color2.Value = s.Color2.Value;

		Color0Active.Value = s.Color0Active.Value;
		Color1Active.Value = s.Color1Active.Value;
		Color2Active.Value = s.Color2Active.Value;

		ShadowStrength.Value = s.ShadowStrength.Value;
		ShadowRange.Value = s.ShadowRange.Value;

		Sharpness.Value = s.Sharpness.Value;

		// Animation
		AnimMode.Value = s.AnimMode.Value;

		HeightModeAligned.Value = s.HeightModeAligned.Value;

		ScrollEffectStrength.Value = s.ScrollEffectStrength.Value;

		AnimSpeed.Value = s.AnimSpeed.Value;
	}

	/**
	 * Replaces only the four color values; the color active flags are left as they are.
	 */
	public void setColorPalette(ColorPalette pal)
	{
		Color0.Value = pal.Color0;
		Color1.Value = pal.Color1;
		Color2.Value = pal.Color2;
		BackgroundColor.Value = pal.BackgroundColor;
	}

	/**
	 * Copies the live layers into the snapshot fields, so later edits to Layers do not reach the
	 * snapshots until the next call.
	 */
	void process()
	{
		Layers[0].copyTo(layer0);
		Layers[1].copyTo(layer1);
		Layers[2].copyTo(layer2);
	}

	/**
	 * Writes each value as a Java assignment on a variable named s, at error level, with hex for
	 * colors and an f suffix for floats.
	 */
	void dumpToLog()
	{
		LogUtil.e("Settings", "s.BackgroundColor.Value = 0x" + Integer.toHexString(BackgroundColor.Value) + ";");
		LogUtil.e("Settings", "s.Color0.Value = 0x" + Integer.toHexString(Color0.Value) + ";");
		LogUtil.e("Settings", "s.Color1.Value = 0x" + Integer.toHexString(Color1.Value) + ";");
		LogUtil.e("Settings", "s.Color2.Value = 0x" + Integer.toHexString(Color2.Value) + ";");
		LogUtil.e("Settings", "s.Color0Active.Value = " + Color0Active.Value + ";");
		LogUtil.e("Settings", "s.Color1Active.Value = " + Color1Active.Value + ";");
		LogUtil.e("Settings", "s.Color2Active.Value = " + Color2Active.Value + ";");

		LogUtil.e("Settings", "s.ShadowStrength.Value = " + ShadowStrength.Value + "f;");
		LogUtil.e("Settings", "s.ShadowRange.Value = " + ShadowRange.Value + "f;");
		LogUtil.e("Settings", "s.AnimMode.Value = " + AnimMode.Value + ";");
		LogUtil.e("Settings", "s.AnimSpeed.Value = " + AnimSpeed.Value + "f;");
		LogUtil.e("Settings", "s.ScrollEffectStrength.Value = " + ScrollEffectStrength.Value + "f;");

		for (int i = 0; i < NUM_LAYERS; ++i)
		{
			LogUtil.e("Settings", "s.Layers[" + i + "].Shape0.Value = " + Layers[i].Shape0.Value + ";");
			LogUtil.e("Settings", "s.Layers[" + i + "].Shape1.Value = " + Layers[i].Shape1.Value + ";");
			LogUtil.e("Settings", "s.Layers[" + i + "].ShapeOp.Value = " + Layers[i].ShapeOp.Value + ";");

			LogUtil.e("Settings", "s.Layers[" + i + "].Shape0Size.Value = " + Layers[i].Shape0Size.Value + "f;");
			LogUtil.e("Settings", "s.Layers[" + i + "].Shape1Size.Value = " + Layers[i].Shape1Size.Value + "f;");
			LogUtil.e("Settings", "s.Layers[" + i + "].Rotation.Value = " + Layers[i].Rotation.Value + "f;");

			LogUtil.e("Settings", "s.Layers[" + i + "].OffsetX.Value = " + Layers[i].OffsetX.Value + "f;");
			LogUtil.e("Settings", "s.Layers[" + i + "].OffsetY.Value = " + Layers[i].OffsetY.Value + "f;");

			LogUtil.e("Settings", "s.Layers[" + i + "].Active.Value = " + Layers[i].Active.Value + ";");
		}
	}
}
