package pl.cybevio.hypno;

/**
 * Build flags held as compile-time constants: DEMO is off and RELEASE is on.
 */
public class Global
{
    public final static boolean DEMO = false;
    static final boolean RELEASE = true;
}
