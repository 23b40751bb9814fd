/*
 * Keeps a Button's background in step with an int color setting and lets the user change it
 * through an AmbilWarna picker. The static updateButtonColor paints the background and picks white
 * or black text from the color's brightness, and CheckedColorButton reuses it. OK in the picker
 * stores the color, repaints and notifies the activity; update() repaints from the stored value.
 */
package pl.cybevio.hypno.UI;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import pl.cybevio.hypno.Settings;
import pl.cybevio.hypno.SettingsActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ColorButton {

    public static void updateButtonColor(Button button, int color) {
        button.setBackgroundColor(color);

        // Adds the red, green and blue bytes and ignores alpha, giving 0 to 765. Example:
        // 0xFF404040 gives 64+64+64 = 192, under 200, so the text is white. 0xFF808080 gives 384,
        // so the text is black.
        int sum = (color & 0x00FF0000) >> 16;
        sum += (color & 0x0000FF00) >> 8;
        sum += (color & 0x000000FF);

        if (sum < 200) {
            button.setTextColor(Color.WHITE);
        }
        else {
            button.setTextColor(Color.BLACK);
        }
    }

    public void update() {
        updateButtonColor(button, value.Value);
    }

    private Settings.IntVal value;

    public ColorButton(int buttonId, Settings.IntVal valueRef, final SettingsActivity activity) {
        value = valueRef;

        // Built once with color 0; each click re-seeds it from value before showing.
        dialog = new AmbilWarnaDialog(activity, 0, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {}

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                ColorButton.this.value.Value = color;
                ColorButton.updateButtonColor(button, color);

                activity.onSettingsChanged();
            }
        });

        this.button = (Button)activity.findViewById(buttonId);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.setCurrentColor(value.Value);
                dialog.show();
            }
        });
    }

    private AmbilWarnaDialog dialog;

    public Button button;
}
