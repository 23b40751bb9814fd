/*
 * Binds one layout button to an integer color setting. Clicking opens a color-picker dialog primed
 * with the current value. OK stores the chosen color, recolors the button and notifies the
 * activity.
 */
package pl.cybevio.hypno;

import android.view.View;
import android.widget.Button;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ColorButton
{

	// r8g8b8
	private Settings.IntVal value;

	private AmbilWarnaDialog dialog;

	public Button button;

	/**
	 * Text turns white when red, green and blue summed are under 200, and black otherwise. For
	 * example, 0x323232 sums 50*3=150 and gets white text, while 0xffd256 sums 551 and gets black
	 * text.
	 */
	private static void updateButtonColor(Button b, int color)
	{
		b.setBackgroundColor(color);

		// if color is close to black then apply white text.
		// (barely quickly solution)
		int sum = ((color & 0xff0000) >> 0x10) + ((color & 0x00ff00) >> 8) + (color & 0x0000ff);
		if (sum < 200)
			b.setTextColor(0xffffffff);
		else
			b.setTextColor(0xff000000);
	}

	public void setColorFromValue()
	{
		updateButtonColor(button, value.Value);
	}
	
	/**
	 * The constructor never colors the button itself; call setColorFromValue to show the stored
	 * value.
	 */
	public ColorButton(int id, Settings.IntVal val, final SettingsActivity activity)
	{
		value = val;

		dialog = new AmbilWarnaDialog(activity, 0, new AmbilWarnaDialog.OnAmbilWarnaListener()
		{

			@Override
			public void onOk(AmbilWarnaDialog dialog, int color)
			{
				value.Value = color;
				updateButtonColor(button, color);
				activity.onSettingsChanged();
			}

			@Override
			public void onCancel(AmbilWarnaDialog dialog)
			{
			}
		});
		
		button = (Button) activity.findViewById(id);
		button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.setCurrentColor(value.Value);
				dialog.show();
			}	
		});
	}
}
