/*
 * Stand-in for the AmbilWarna color-picker library, which no registry here serves: a small
 * working dialog with a preview and red, green and blue sliders. OK reports the chosen opaque
 * color, Cancel reports cancel. Only the members the app calls.
 */
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Builds the whole dialog in the constructor and seeds it through setCurrentColor, which splits
 * the color into red, green and blue bytes on the sliders. Each slider move repaints the preview.
 * OK hands the listener the packed slider color; both the Cancel button and a back-press or
 * outside tap call onCancel.
 */
public class AmbilWarnaDialog {

    public interface OnAmbilWarnaListener {
        void onOk(AmbilWarnaDialog dialog, int color);

        void onCancel(AmbilWarnaDialog dialog);
    }

    private static final String[] CHANNELS = {"red", "green", "blue"};

    private final AlertDialog dialog;
    private final View preview;
    private final SeekBar[] sliders = new SeekBar[3];

    public AmbilWarnaDialog(Context context, int color, final OnAmbilWarnaListener listener) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        preview = new View(context);
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (64 * context.getResources().getDisplayMetrics().density)));
        for (int i = 0; i < 3; ++i) {
            sliders[i] = new SeekBar(context);
            sliders[i].setMax(255);
            sliders[i].setTag(CHANNELS[i]);
            sliders[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    preview.setBackgroundColor(getColor());
                }

                public void onStartTrackingTouch(SeekBar seekBar) {}

                public void onStopTrackingTouch(SeekBar seekBar) {}
            });
            layout.addView(sliders[i]);
        }
        setCurrentColor(color);

        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        listener.onOk(AmbilWarnaDialog.this, getColor());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel(AmbilWarnaDialog.this);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface d) {
                        listener.onCancel(AmbilWarnaDialog.this);
                    }
                })
                .create();
    }

    private int getColor() {
        return 0xff000000 | (sliders[0].getProgress() << 16) | (sliders[1].getProgress() << 8) | sliders[2].getProgress();
    }

    public void setCurrentColor(int color) {
        sliders[0].setProgress((color >> 16) & 0xff);
        sliders[1].setProgress((color >> 8) & 0xff);
        sliders[2].setProgress(color & 0xff);
        preview.setBackgroundColor(getColor());
    }

    public void show() {
        dialog.show();
    }
}
