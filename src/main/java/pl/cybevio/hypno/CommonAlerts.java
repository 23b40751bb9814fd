package pl.cybevio.hypno;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;

import pl.cybevio.simplexity.R;

/**
 * Dialogs shared by the settings screens.
 */
public class CommonAlerts
{
    public static void showTutorial(Activity activity)
    {
        new AlertDialog.Builder(activity)
            .setTitle("Tutorial")
            .setView(LayoutInflater.from(activity).inflate(R.layout.dialog_tutorial, null))
            .setPositiveButton("OK", null)
            .show();
    }
}
