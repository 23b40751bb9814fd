/*
 * A single Robolectric test: starting StartupActivity must send the system's change-live-wallpaper
 * intent naming NewWallpaperService and then finish, and the manifest must declare that service as
 * a live wallpaper.
 */
package pl.cybevio.hypno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {

    @Test
    public void asksForThisLiveWallpaperAndFinishes() throws Exception {
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();

        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        ComponentName cn = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(new ComponentName(activity, NewWallpaperService.class), cn);
        assertTrue(activity.isFinishing());

        // Without GET_META_DATA the metaData bundle comes back null. The checks match what Android
        // asks of a live wallpaper service: the BIND_WALLPAPER permission and
        // android.service.wallpaper metadata.
        ServiceInfo info = activity.getPackageManager().getServiceInfo(cn, PackageManager.GET_META_DATA);
        assertEquals("android.permission.BIND_WALLPAPER", info.permission);
        assertNotNull(info.metaData.get("android.service.wallpaper"));
    }
}
