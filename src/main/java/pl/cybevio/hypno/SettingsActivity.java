/*
 * Activity base that must react whenever settings change.
 */
package pl.cybevio.hypno;

import android.app.Activity;

public abstract class SettingsActivity extends Activity {
	public abstract void onSettingsChanged(); 
	
}
