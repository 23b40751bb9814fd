/*
 * Edits one layer of a three-layer pattern at a time. selectedLayer, which is the shared
 * Settings.SelectedLayer, decides which Settings.Layer the shape pickers, seek bars and active
 * checkbox point at. Three grid dialogs pick Shape0, Shape1 and ShapeOp, each kept in a DialogRef
 * whose setting is re-pointed at the current layer by updateFromSettings. Picking a layer in the
 * spinner, or switching layers with the two buttons, reruns updateFromSettings, and a switch also
 * refreshes ColorControls. updateFromSettings must run before a shape dialog is used, because each
 * DialogRef.setting starts null.
 */
package pl.cybevio.hypno.UI;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;

import pl.cybevio.hypno.CommonAlerts;
import pl.cybevio.hypno.Settings;
import pl.cybevio.hypno.SettingsActivity;
import pl.cybevio.simplexity.R;

public class PatternControls implements UIHelper2.SpinnerSet.Listener, UIHelper2.CheckBoxSet.Listener {
    private Settings settings;
    private SettingsActivity activity;
    private ColorControls colorUI;

    private Settings.IntVal selectedLayer;

    private ImageButton buttonChooseShape0;
    private GridView gridView;
    private ImageButton buttonChooseShape1;
    private ImageButton buttonChooseShapeOp;
    private ImageAdapter shapeGridAdapter;

    /**
     * Pairs a dialog with the setting it writes. The click handler reads setting only at click
     * time, so changing setting alone retargets the dialog to another layer.
     */
    class DialogRef {
        AlertDialog dialog;
        Settings.IntVal setting;

        DialogRef() {
            dialog = null;
            setting = null;
        }
    }
    DialogRef shape0Dialog = new DialogRef();
    DialogRef shape1Dialog = new DialogRef();
    DialogRef shapeOpDialog = new DialogRef();

    private UIHelper2.SpinnerSet spinnerLayer;

    private UIHelper2.SeekBarSet seekShape0Size;
    private UIHelper2.SeekBarSet seekShape1Size;
    private UIHelper2.SeekBarSet seekRotation;
    private UIHelper2.SeekBarSet seekOffsetX;
    private UIHelper2.SeekBarSet seekOffsetY;
    private UIHelper2.CheckBoxSet checkActive;
    private Button buttonSwitch0;
    private Button buttonSwitch1;

    /**
     * Index i is a stored Shape0 or Shape1 value, so those values range 0 to 11. The same array
     * serves as grid icons and button thumbnails.
     */
    private static Integer[] shapeThumbIds = {
        R.drawable.sh0,
        R.drawable.sh1,
        R.drawable.sh2,
        R.drawable.sh3,
        R.drawable.sh4,
        R.drawable.sh5,
        R.drawable.sh6,
        R.drawable.sh7,
        R.drawable.sh8,
        R.drawable.sh9,
        R.drawable.sh10,
        R.drawable.sh11,
    };

    /**
     * Indexed by ShapeOp value 0 to 3 and used for the button image after a pick and in
     * updateFromSettings.
     */
    public static Integer[] shapeOperationThumbIds = {
            R.drawable.shapeop_none,
            R.drawable.shapeop_sum,
            R.drawable.shapeop_inter,
            R.drawable.shapeop_diff,
    };

    /**
     * Fills the operation picker grid; it must keep the same order and length as
     * shapeOperationThumbIds, since a grid position indexes both.
     */
    public static Integer[] shapeOperationIconIds = {
            R.drawable.op_none,
            R.drawable.op_sum,
            R.drawable.op_inter,
            R.drawable.op_diff,
    };

    /**
     * size chooses the grid layout: 128 and 192 have their own layouts, and any other value falls
     * back to the 96 layout. The dialog writes into whatever dialog.setting holds when an item is
     * clicked.
     */
    public void initChooseDialog(final ImageButton button, final Integer[] iconIds, final Integer[] thumbIconIds, int size, final DialogRef dialog) {
        AlertDialog.Builder alertadd = new AlertDialog.Builder(activity);
        alertadd.setTitle("Choose");
        LayoutInflater factory = LayoutInflater.from(activity);
        int layout = R.layout.dialog_grid_view96;
        if (size == 128)
            layout = R.layout.dialog_grid_view128;
        else if (size == 192)
            layout = R.layout.dialog_grid_view192;
        final View view = factory.inflate(layout, null);
        gridView = (GridView) view.findViewById(R.id.gridCoords);

        shapeGridAdapter = new ImageAdapter(activity, iconIds);
        gridView.setAdapter(shapeGridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // The grid position is stored as the setting value and also indexes thumbIconIds.
                // Example: picking the third operation stores 2 and shows shapeop_inter.
                dialog.setting.Value = position;
                shapeGridAdapter.notifyDataSetChanged();
                activity.onSettingsChanged();
                button.setImageResource(thumbIconIds[position]);
                if (dialog.dialog != null)
                    dialog.dialog.dismiss();
            }
        });
        alertadd.setView(view);
        alertadd.setNegativeButton(" Cancel ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        dialog.dialog = alertadd.create();
    }

    void showChooseDialog(DialogRef dialog) {
        dialog.dialog.show();
    }

    public PatternControls(final SettingsActivity activity, final Settings settings, final ColorControls colorUI) {
        this.activity = activity;
        this.settings = settings;
        this.colorUI = colorUI;
        this.selectedLayer = settings.SelectedLayer;

        buttonChooseShape0 = (ImageButton)activity.findViewById(R.id.buttonChooseShape0);
        buttonChooseShape0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseDialog(shape0Dialog);
            }
        });
        buttonChooseShape1 = (ImageButton)activity.findViewById(R.id.buttonChooseShape1);
        buttonChooseShape1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseDialog(shape1Dialog);
            }
        });
        buttonChooseShapeOp = (ImageButton)activity.findViewById(R.id.buttonChooseShapeOp);
        buttonChooseShapeOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseDialog(shapeOpDialog);
            }
        });
        // The two shape dialogs use the 96 layout with the same array for grid and thumbnail; the
        // operation dialog uses 128 with separate icon and thumb arrays.
        initChooseDialog(buttonChooseShape0, shapeThumbIds, shapeThumbIds, 96, shape0Dialog);
        initChooseDialog(buttonChooseShape1, shapeThumbIds, shapeThumbIds, 96, shape1Dialog);
        initChooseDialog(buttonChooseShapeOp, shapeOperationIconIds, shapeOperationThumbIds, 128, shapeOpDialog);

        // These bind to the layer selected at construction; updateFromSettings later rebinds them
        // with setValueRef whenever the layer changes.
        seekShape0Size = new UIHelper2.SeekBarSet(R.id.seekShape0Size, settings.Layers[selectedLayer.Value].Shape0Size, activity);
        seekShape1Size = new UIHelper2.SeekBarSet(R.id.seekShape1Size, settings.Layers[selectedLayer.Value].Shape1Size, activity);
        seekRotation = new UIHelper2.SeekBarSet(R.id.seekRotation, settings.Layers[selectedLayer.Value].Rotation, activity);
        seekOffsetX = new UIHelper2.SeekBarSet(R.id.seekOffsetX, settings.Layers[selectedLayer.Value].OffsetX, activity);
        seekOffsetY = new UIHelper2.SeekBarSet(R.id.seekOffsetY, settings.Layers[selectedLayer.Value].OffsetY, activity);
        checkActive = new UIHelper2.CheckBoxSet(R.id.checkLayerActive, settings.Layers[selectedLayer.Value].Active, activity);
        // Registering here lets onCheckedChanged show or hide the layer settings panel.
        checkActive.listener = this;

        final String[] LayerNames = {"Bottom", "Middle", "Top"};
        // Names follow layer index order, 0 Bottom, 1 Middle and 2 Top, matching the switch button
        // labels set in updateFromSettings.
        spinnerLayer = new UIHelper2.SpinnerSet(R.id.spinnerLayer, selectedLayer, LayerNames, activity);
        spinnerLayer.listener = this;

        buttonSwitch0 = (Button)activity.findViewById(R.id.buttonSwitchLayer0);
        buttonSwitch0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchSelectedLayerWith(0);
            }
        });
        buttonSwitch1 = (Button)activity.findViewById(R.id.buttonSwitchLayer1);
        buttonSwitch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchSelectedLayerWith(1);
            }
        });

        Button buttonTutorial = (Button)activity.findViewById(R.id.buttonTutorial);
        buttonTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonAlerts.showTutorial(PatternControls.this.activity);
            }
        });
    }

    /**
     * Maps a button index to one of the two other layers: button 0 targets the lower-numbered one
     * and button 1 the higher. From 0 the buttons give 1 and 2, from 1 they give 0 and 2, and from
     * 2 they give 0 and 1. Example: sel=1, swapTo=1 gives to=2.
     */
    private void switchSelectedLayerWith(int swapTo) {
        int sel = selectedLayer.Value;

        int to;

        if (sel == 0)
            to = swapTo+1;
        else if (sel == 1)
            to = (swapTo == 0 ? 0 : 2);
        else
            to = swapTo;

        settings.switchLayers(sel, to);
        // The selection moves to index to, so the editor follows the switched layer.
        selectedLayer.Value = to;
        activity.onSettingsChanged();

        // Both panels re-read settings, so every widget reflects the layers after the switch.
        updateFromSettings();
        colorUI.updateFromSettings();
    }

    public void updateFromSettings() {
        // selectedLayer must be 0, 1 or 2 here, or the array access throws.
        Settings.Layer layer = settings.Layers[selectedLayer.Value];

        // Retargets each picker dialog to write into the current layer.
        shape0Dialog.setting = settings.Layers[selectedLayer.Value].Shape0;
        shape1Dialog.setting = settings.Layers[selectedLayer.Value].Shape1;
        shapeOpDialog.setting = settings.Layers[selectedLayer.Value].ShapeOp;

        spinnerLayer.update();

        // Stored values index the thumbnail tables directly, so they must stay within 0 to 11 for
        // shapes and 0 to 3 for the operation.
        buttonChooseShape0.setImageResource(shapeThumbIds[layer.Shape0.Value]);
        buttonChooseShape1.setImageResource(shapeThumbIds[layer.Shape1.Value]);
        buttonChooseShapeOp.setImageResource(shapeOperationThumbIds[layer.ShapeOp.Value]);

        // New references go in before update(), so the bars show and edit the selected layer's
        // values rather than the previous one's.
        seekShape0Size.setValueRef(layer.Shape0Size);
        seekShape1Size.setValueRef(layer.Shape1Size);
        seekRotation.setValueRef(layer.Rotation);
        seekOffsetX.setValueRef(layer.OffsetX);
        seekOffsetY.setValueRef(layer.OffsetY);

        seekShape0Size.update();
        seekShape1Size.update();
        seekRotation.update();
        seekOffsetX.update();
        seekOffsetY.update();

        checkActive.setValueRef(layer.Active);
        checkActive.update();

        // The labels name the targets of switchSelectedLayerWith, with button 0 for the lower
        // other layer and button 1 for the higher.
        if (selectedLayer.Value == 0) {
            buttonSwitch0.setText("Middle");
            buttonSwitch1.setText("Top");
        }
        else if (selectedLayer.Value == 1) {
            buttonSwitch0.setText("Bottom");
            buttonSwitch1.setText("Top");
        }
        else  {
            buttonSwitch0.setText("Bottom");
            buttonSwitch1.setText("Middle");
        }
    }

    @Override
    public void onItemSelected(int id) {
        updateFromSettings();
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        // GONE hides the layer settings panel and frees its space when the layer is inactive.
        activity.findViewById(R.id.layoutLayerSettings).setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
