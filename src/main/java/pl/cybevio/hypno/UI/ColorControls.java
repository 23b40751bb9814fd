/*
 * Drives the color part of the settings screen, all bound to the shared Settings. It holds a
 * palette-picker dialog, a background ColorButton and three CheckedColorButtons for Color0 to
 * Color2 with their active flags. It also holds seek bars for shadow strength, shadow range and
 * sharpness. Picking a palette calls settings.setColorPalette, notifies the activity, then
 * refreshes every widget through updateFromSettings so they show what the palette wrote. The
 * constructor builds the dialog before the widgets, and all view ids must exist in the activity's
 * current layout.
 */
package pl.cybevio.hypno.UI;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import pl.cybevio.hypno.ColorPalette;
import pl.cybevio.hypno.Settings;
import pl.cybevio.hypno.SettingsActivity;
import pl.cybevio.simplexity.R;

public class ColorControls {

    private Settings settings;
    private SettingsActivity activity;

    private AlertDialog paletteDialog;
    private GridView dialogGrid;
    private ColorPaletteImageAdapter dialogGridAdapter;

    private UIHelper2.SeekBarSet seekShadowStr;
    private UIHelper2.SeekBarSet seekShadowRange;
    private UIHelper2.SeekBarSet seekSharpness;

    /**
     * Builds the dialog once and keeps it in paletteDialog; showChooseDialog relies on this having
     * run, since it calls show() on that field.
     */
    public void initPaletteDialog() {
        AlertDialog.Builder alertadd = new AlertDialog.Builder(activity);
        alertadd.setTitle("Choose color palette");
        LayoutInflater factory = LayoutInflater.from(activity);
        final View view = factory.inflate(R.layout.dialog_grid_view96, null);
        dialogGrid = (GridView) view.findViewById(R.id.gridCoords);

        dialogGridAdapter = new ColorPaletteImageAdapter(activity);
        dialogGrid.setAdapter(dialogGridAdapter);
        dialogGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The grid position indexes ColorPalette.List directly, so the adapter's items
                // must follow that list's order.
                dialogGridAdapter.notifyDataSetChanged();
                settings.setColorPalette(ColorPalette.List.get(position));
                activity.onSettingsChanged();
                // Re-reads all color widgets, because setColorPalette changed the values behind
                // them outside their own listeners.
                updateFromSettings();

                // Closes the picker once a palette is chosen; the null check covers the time
                // before create() assigns the field.
                if (paletteDialog != null)
                    paletteDialog.dismiss();
            }
        });
        alertadd.setView(view);
        // Cancel only closes the dialog; no setting changes.
        alertadd.setNegativeButton(" Cancel ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        paletteDialog = alertadd.create();
    }

    void showChooseDialog() {
        paletteDialog.show();
    }

    public ColorControls(final SettingsActivity activity, Settings settings) {
        this.activity = activity;
        this.settings = settings;

        initPaletteDialog();
        ((Button)activity.findViewById(R.id.buttonLoadColorPalette)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseDialog();
            }
        });

        // The background color has no on/off flag, so it uses the plain ColorButton, while each
        // palette color gets a checkbox tied to its ColorNActive flag.
        buttonBackgrColor = new ColorButton(R.id.buttonBackgrColor, settings.BackgroundColor, activity);
        buttonColor0 = new CheckedColorButton(R.id.buttonColor0, settings.Color0, R.id.checkColor0, this.settings.Color0Active, activity);
        buttonColor1 = new CheckedColorButton(R.id.buttonColor1, settings.Color1, R.id.checkColor1, this.settings.Color1Active, activity);
        buttonColor2 = new CheckedColorButton(R.id.buttonColor2, settings.Color2, R.id.checkColor2, this.settings.Color2Active, activity);

        seekShadowStr = new UIHelper2.SeekBarSet(R.id.seekShadowStrength, settings.ShadowStrength, activity);
        seekShadowRange = new UIHelper2.SeekBarSet(R.id.seekShadowRange, settings.ShadowRange, activity);
        seekSharpness = new UIHelper2.SeekBarSet(R.id.seekSharpness, settings.Sharpness, activity);
    }

    /**
     * Re-reads every widget from settings. It runs after a palette pick and is called by
     * PatternControls after a layer switch.
     */
    public void updateFromSettings() {
        buttonBackgrColor.update();
        buttonColor0.update();
        buttonColor1.update();
        buttonColor2.update();

        seekShadowStr.update();
        seekShadowRange.update();
        seekSharpness.update();
    }

    ColorButton buttonBackgrColor;
    CheckedColorButton buttonColor0;
    CheckedColorButton buttonColor1;
    CheckedColorButton buttonColor2;
}
