/*
 * Opens the system's live-wallpaper selection as soon as the activity resumes, then closes the
 * activity.
 */
package pl.cybevio.hypno;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

public class StartupActivity  extends Activity{
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		firstRun = true;
	}

	boolean firstRun;

	/**
	 * On API 16 and later, this opens the wallpaper service's own preview directly. Older versions
	 * open the generic chooser and show a toast asking the user to pick the app from the list.
	 */
	void launchLwp(){
        if (Build.VERSION.SDK_INT >= 16){
            ComponentName cn = new ComponentName(getPackageName(), "pl.cybevio.hypno.NewWallpaperService");
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, cn);
            startActivity(intent);
        }
        else {
            Intent i = new Intent();
            Toast.makeText(this, "Choose Simplexity from the list", Toast.LENGTH_LONG).show();
            i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
            startActivity(i);
        }		
	}
	

	@Override
	protected void onResume() {
		launchLwp();
		// finish() is called right after launching, so returning from the picker does not bring
		// this activity back.
		finish();
		super.onResume();
	}


	
	
	

}
