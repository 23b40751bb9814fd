/*
 * Drives each frame on the GL thread. Buffered touch events are copied into a reusable Input and
 * forwarded to the native side in order, then the native app is updated with the sensor values. A
 * screenshot ordered through a lock-guarded flag is taken by the next frame, which reads the
 * framebuffer, flips it into a Bitmap and saves a PNG. A null activity means wallpaper mode, where
 * surface creation skips the native reload.
 */
package pl.cybevio.hypno;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.text.format.Time;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class GLES20Renderer implements GLSurfaceView.Renderer {

    /**
     * Guards takeScreenshot so that setting it and the test-and-clear in checkScreenshotOrder
     * cannot interleave, and each order is taken once.
     */
    private Object screenshotLock = new Object();
    private boolean takeScreenshot = false;
    /**
     * Set after a frame that took a screenshot, so the next updateApp call is told to ignore that
     * frame's time, which includes the pixel read and the file write.
     */
    private boolean ignoreNextFrameTime = false;
    private int screenWidth, screenHeight;
    private Activity activity;
    private NativeInterface ntv;
    private OrientationSensor orientationSensor;
    Input input;

    public GLES20Renderer(Activity act, NativeInterface nativ, OrientationSensor orientSensor) {
    	activity = act;
        ntv = nativ;
        orientationSensor = orientSensor;
        input = new Input();
    }
    
    /**
     * Once this runs, isLWP reports true because activity is null.
     */
    public void cleanup() {
    	activity = null;
        ntv = null;
        orientationSensor = null;
        input = null;
    }

    /**
     * Gives screenshot a size before the first onSurfaceChanged supplies one.
     */
    void setInitialScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    void orderScreenshot() {
        synchronized (screenshotLock) {
            takeScreenshot = true;
        }
    }

    // Returns true if a screenshot was ordered, and clears the order.
    boolean checkScreenshotOrder() {
        synchronized (screenshotLock) {
            boolean res = takeScreenshot;
            takeScreenshot = false;
            return res;
        }
    }

    public void saveBitmap(Bitmap bmp)
    {
        try
        {
            String extStoragePictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Shape";

            File dir = new File(extStoragePictures);

            // mkdirs also returns false when the folder already exists, so the result is only
            // logged.
            boolean res = dir.mkdirs();
            LogUtil.i("saveBitmap()", "mkdirs result: " + Boolean.toString(res));

            Time now = new Time();
            now.setToNow();

            // Time.month is zero-based
            String dateText = "" + now.year + "-" +
                    (now.month + 1 >= 10 ? now.month + 1 : "0" + (now.month + 1)) + "-" +
                    (now.monthDay >= 10 ? now.monthDay : "0" + now.monthDay) + "-" +
                    (now.hour >= 10 ? now.hour : "0" + now.hour) + "-" +
                    (now.minute >= 10 ? now.minute : "0" + now.minute) + "-" +
                    (now.second >= 10 ? now.second : "0" + now.second);

            File file = new File (dir, "Shape" + dateText + ".png");

            // The stream is closed even if compress throws, and the failure then reaches the outer
            // catch.
            try (FileOutputStream fOut = new FileOutputStream(file))
            {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            }

            // saveBitmap runs on the render thread via screenshot, so the scan broadcast and the
            // toast are posted to the UI thread; the scan makes the new file visible to media
            // listings.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    activity.sendBroadcast(intent);

                    Toast.makeText(activity, "Saved to /Pictures/Shape", Toast.LENGTH_SHORT).show();
                }
            });
        }
        catch(Exception e) {
            // Any failure, not only missing storage, ends here and shows the storage message.
            LogUtil.e("saveBitmap()", e.toString());

            activity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(activity, "External storage unavailable! Please put in SD Card or disconnect device from computer", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    static int byteToUint(byte b)
    {
        // Maps a signed byte to the range 0..255, so -1 becomes 255 and -128 becomes 128.
        int i = b;
        if (i < 0)
           i += 256;
        return i;
    }

    public void screenshot()
    {
        // Uses one int per pixel for the Bitmap and four RGBA bytes per pixel for the read; for
        // example, 100x50 gives 5000 ints and 20000 bytes.
        int[] pixelsBuffer = new int[screenWidth * screenHeight];

        ByteBuffer buffer = ByteBuffer.allocate(screenWidth * screenHeight * 4);

        // Clears any pending error so that err1 reflects only glPixelStorei.
        GLES20.glGetError();
        GLES20.glPixelStorei(GLES20.GL_PACK_ALIGNMENT, 1);
        int err1 = GLES20.glGetError();
        LogUtil.e("screenshot()", "glPixelStorei result: " + err1);
        GLES20.glReadPixels(0, 0, screenWidth, screenHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        int err = GLES20.glGetError();
        LogUtil.e("screenshot()", "glReadPixels result: " + err);

        byte[] byteData = buffer.array();

        boolean wtf = false;

        for(int y = 0; y < screenHeight; ++y)
        {
            for(int x = 0; x < screenWidth; ++x)
            {
                // GL rows start at the bottom, so output row y reads source row screenHeight-1-y;
                // with a height of 4, row 0 reads row 3.
                byte r = byteData[ ((screenHeight - 1 - y) * screenWidth + x) * 4];
                byte g = byteData[ ((screenHeight - 1 - y) * screenWidth + x) * 4 + 1];
                byte b = byteData[ ((screenHeight - 1 - y) * screenWidth + x) * 4 + 2];

                // Signed bytes go negative for channel values above 127; wtf is only logged.
                if ( (r < 0) || (g < 0) || (b < 0) )
                    wtf = true;

                // Alpha is forced opaque and the channels are packed as ARGB, so r 0x12, g 0x34
                // and b 0x56 give 0xff123456.
                pixelsBuffer[y * screenWidth + x] =  0xff000000 + (byteToUint(r) << 16) + (byteToUint(g) << 8) + byteToUint(b);
            }
        }

        Bitmap bmp = Bitmap.createBitmap(pixelsBuffer, screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        saveBitmap(bmp);

        LogUtil.i("screenshot()", "wtf: " + Boolean.toString(wtf));
    }

    @Override public void onDrawFrame(GL10 glUnused) {
        // Events are forwarded before updateApp so that this frame sees them.
        InputBuffer.Instance.getCurrentInputState(input);
    	for(int i = 0; i < input.NumEvents; ++i)
            ntv.onMotionEvent(input.Events[i]);

    	ntv.updateApp(ignoreNextFrameTime, orientationSensor.AccelerationX, orientationSensor.AccelerationY, orientationSensor.Orientation);
    	ignoreNextFrameTime = false;
    	
        // The screenshot comes after updateApp, so it captures the frame just drawn.
        if (checkScreenshotOrder())
        {
            screenshot();
            ignoreNextFrameTime = true;
        }
    }

    /**
     * The stored size is what screenshot reads back.
     */
    @Override public void onSurfaceChanged(GL10 glUnused, int width, int height) {
        screenWidth = width;
        screenHeight = height;
        ntv.windowChanged(width, height);
        LogUtil.e("GLES20RENDERER", "onSurfaceChanged");
    }

    @Override public void onSurfaceCreated(GL10 glUnused, EGLConfig config) {
        if (!isLWP())
        {
            LogUtil.i("onSurfaceCreated", "Not a wallpaper. Reloading resources");
            onEGLContextCreated();
        }
    }

    private boolean isLWP()
    {
        return activity == null;
    }

    public void onEGLContextCreated()
    {
        ntv.onGLContextRestarted();
    }
}
