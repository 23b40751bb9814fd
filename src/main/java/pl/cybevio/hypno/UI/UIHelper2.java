package pl.cybevio.hypno.UI;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;

import pl.cybevio.hypno.Settings;
import pl.cybevio.hypno.SettingsActivity;

/**
 * Binds single widgets to settings values. User changes write the value and call
 * onSettingsChanged; update() shows the stored value.
 */
public class UIHelper2 {

    public static class SeekBarSet {
        private Settings.FloatVal value;
        private SeekBar seekBar;

        public SeekBarSet(int id, Settings.FloatVal valueRef, final SettingsActivity activity) {
            value = valueRef;
            seekBar = (SeekBar)activity.findViewById(id);
            seekBar.setMax(100);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    if (fromUser) {
                        value.setInt(progress);
                        activity.onSettingsChanged();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {}

                @Override
                public void onStopTrackingTouch(SeekBar bar) {}
            });
        }

        public void setValueRef(Settings.FloatVal valueRef) {
            value = valueRef;
        }

        public void update() {
            seekBar.setProgress(value.getInt());
        }
    }

    public static class SpinnerSet {
        public interface Listener {
            void onItemSelected(int id);
        }

        public Listener listener;
        private Settings.IntVal value;
        private Spinner spinner;

        public SpinnerSet(int id, Settings.IntVal valueRef, String[] entries, final SettingsActivity activity) {
            value = valueRef;
            spinner = (Spinner)activity.findViewById(id);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, entries);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long itemId) {
                    // The spinner also reports the selection update() made; that changes nothing.
                    if (value.Value == position)
                        return;
                    value.Value = position;
                    activity.onSettingsChanged();
                    if (listener != null)
                        listener.onItemSelected(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
            });
        }

        public void update() {
            spinner.setSelection(value.Value);
        }
    }

    public static class CheckBoxSet {
        public interface Listener {
            void onCheckedChanged(boolean isChecked);
        }

        public Listener listener;
        private Settings.BoolVal value;
        private CheckBox check;

        public CheckBoxSet(int id, Settings.BoolVal valueRef, final SettingsActivity activity) {
            value = valueRef;
            check = (CheckBox)activity.findViewById(id);
            check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    value.Value = isChecked;
                    activity.onSettingsChanged();
                    if (listener != null)
                        listener.onCheckedChanged(isChecked);
                }
            });
        }

        public void setValueRef(Settings.BoolVal valueRef) {
            value = valueRef;
        }

        public void update() {
            check.setChecked(value.Value);
            // Also when the box already showed the value, so views that follow it are in step.
            if (listener != null)
                listener.onCheckedChanged(value.Value);
        }
    }
}
