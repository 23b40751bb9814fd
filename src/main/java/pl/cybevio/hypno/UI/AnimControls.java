/*
 * Binds the animation part of the settings screen to a shared Settings object. The constructor
 * finds the views on the activity, so the activity's layout must already be set. A radio group
 * writes AnimMode itself, while the speed, scroll-effect and FPS values are handed to UIHelper2
 * wrappers. updateFromSettings pushes the current Settings values back into every one of these
 * views.
 */
package pl.cybevio.hypno.UI;

import android.widget.RadioGroup;

import pl.cybevio.hypno.Settings;
import pl.cybevio.hypno.SettingsActivity;
import pl.cybevio.simplexity.R;

public class AnimControls {

    private Settings settings;
    private SettingsActivity activity;

    private RadioGroup radioGroupAnimMode;
    private UIHelper2.SpinnerSet spinnerFps;
    private UIHelper2.SeekBarSet seekAnimSpeed;
    private UIHelper2.SeekBarSet seekScrollEffectStr;

    public AnimControls(final SettingsActivity activity, Settings settings) {
        this.activity = activity;
        this.settings = settings;

        radioGroupAnimMode = (RadioGroup)activity.findViewById(R.id.radioGroupAnimMode);
        radioGroupAnimMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio id to AnimMode: radioAnimAllTime gives 0, radioAnimOnTap
                // gives 1, and any other id, including radioAnimNone, gives 2.
                if (checkedId == R.id.radioAnimAllTime)
                    AnimControls.this.settings.AnimMode.Value = 0;
                else if (checkedId == R.id.radioAnimOnTap)
                    AnimControls.this.settings.AnimMode.Value = 1;
                else
                    AnimControls.this.settings.AnimMode.Value = 2;

                // Called after the value is stored, so the activity sees the new mode.
                AnimControls.this.activity.onSettingsChanged();
            }
        });

        seekAnimSpeed = new UIHelper2.SeekBarSet(R.id.seekAnimSpeed, settings.AnimSpeed, activity);
        seekScrollEffectStr = new UIHelper2.SeekBarSet(R.id.seekScrollEffect, settings.ScrollEffectStrength, activity);

        // Four labels passed with settings.FPSLimit to SpinnerSet; their order is the order the
        // choices appear in.
        String[] spinnerFpsEntries = new String[] {"No limit", "40 FPS", "30 FPS", "20 FPS"};
        spinnerFps = new UIHelper2.SpinnerSet(R.id.spinnerFps, settings.FPSLimit, spinnerFpsEntries, activity);
    }

    public void updateFromSettings() {
        // This is the inverse of the listener mapping, and any value other than 0 or 1 falls to
        // radioAnimNone. If the checked id changes, check() fires the listener above, which stores
        // the mapped value (so a stored 5 becomes 2) and calls onSettingsChanged.
        radioGroupAnimMode.check(settings.AnimMode.Value == 0 ? R.id.radioAnimAllTime :
                                    (settings.AnimMode.Value == 1 ? R.id.radioAnimOnTap : R.id.radioAnimNone));

        seekAnimSpeed.update();
        seekScrollEffectStr.update();
        spinnerFps.update();
    }

}
