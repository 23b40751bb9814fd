/*
 * Pairs a color button with a checkbox for one color slot. The button opens an AmbilWarna picker
 * seeded with the stored int color. OK writes the picked color into the IntVal, recolors the
 * button and calls activity.onSettingsChanged(). The checkbox mirrors an optional BoolVal and
 * stays checked and disabled when none is given, while update() copies both stored values back
 * into the views.
 */
package pl.cybevio.hypno.UI;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import pl.cybevio.hypno.Settings;
import pl.cybevio.hypno.SettingsActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

public class CheckedColorButton {

    /**
     * Uses ColorButton's contrast rule for the text. A null checkValue shows the box as checked,
     * matching the disabled state set in the constructor. If the checked state changes, setChecked
     * fires the listener, which writes the same value back.
     */
    public void update() {
        ColorButton.updateButtonColor(button, value.Value);
        check.setChecked(checkValue == null ? true : checkValue.Value);
    }

    private Settings.IntVal value;
    private Settings.BoolVal checkValue;

    public CheckedColorButton(int buttonId, Settings.IntVal valueRef, int checkId, Settings.BoolVal checkValueRef, final SettingsActivity activity) {
        value = valueRef;
        checkValue = checkValueRef;

        // The picker is built once with color 0 and re-seeded from value on each click, so it
        // always opens on the stored color. Cancel leaves the setting untouched.
        dialog = new AmbilWarnaDialog(activity, 0, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {}

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                CheckedColorButton.this.value.Value = color;
                ColorButton.updateButtonColor(button, color);
                activity.onSettingsChanged();
            }
        });

        // The listeners read button and dialog only when an event arrives, so assigning them after
        // the picker is built works.
        this.button = (Button)activity.findViewById(buttonId);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.setCurrentColor(value.Value);
                dialog.show();
            }
        });

        this.check = (CheckBox)activity.findViewById(checkId);
        // Without a BoolVal there is nowhere to store the state, so the box is disabled and gets
        // no listener.
        if (checkValue == null) {
            this.check.setEnabled(false);
        }
        else {
            this.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkValue.Value = isChecked;

                    activity.onSettingsChanged();
                }
            });
        }
    }

    private AmbilWarnaDialog dialog;

    public Button button;
    public CheckBox check;
}
