package pl.cybevio.hypno;

import android.view.MotionEvent;

/**
 * Hands touch events from the UI thread to the GL thread. The UI side adds events; the GL side
 * takes the batch gathered since its last call. A full batch drops further events.
 */
public class InputBuffer
{
    public static final InputBuffer Instance = new InputBuffer();

    private Input pending = new Input();

    public synchronized void addEvent(MotionEvent event)
    {
        if (pending.NumEvents < pending.Events.length)
            pending.Events[pending.NumEvents++].set(event);
    }

    synchronized void getCurrentInputState(Input input)
    {
        int n = Math.min(pending.NumEvents, input.Events.length);
        for (int i = 0; i < n; ++i)
            input.Events[i].set(pending.Events[i]);
        input.NumEvents = n;
        pending.NumEvents = 0;
    }
}
