/*
 * Reusable container of 2048 preallocated motion events, with NumEvents counting the filled
 * entries.
 */
package pl.cybevio.hypno;

public class Input {

    MotionEventWrapper[] Events = new MotionEventWrapper[2048] ;
    int NumEvents;

    Input()
    {
        for(int i = 0; i < 2048; ++i)
            Events[i] = new MotionEventWrapper();
        NumEvents = 0;
    }

}
