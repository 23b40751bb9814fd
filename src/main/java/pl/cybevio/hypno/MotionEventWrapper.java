package pl.cybevio.hypno;

import android.view.MotionEvent;

/**
 * Reusable copy of one touch event's action and position, handed to the native renderer.
 */
public class MotionEventWrapper
{
    int Action;
    float X;
    float Y;

    void set(MotionEvent event)
    {
        Action = event.getActionMasked();
        X = event.getX();
        Y = event.getY();
    }

    void set(MotionEventWrapper other)
    {
        Action = other.Action;
        X = other.X;
        Y = other.Y;
    }
}
