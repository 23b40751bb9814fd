package pl.cybevio.hypno;

import android.util.Log;

/**
 * Writes messages to Android's log.
 */
public class LogUtil
{
    public static void i(String tag, String msg)
    {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg)
    {
        Log.e(tag, msg);
    }
}
