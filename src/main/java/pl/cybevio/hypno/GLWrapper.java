/*
 * Lets a caller substitute a wrapped GL object for the original.
 */
package pl.cybevio.hypno;

import javax.microedition.khronos.opengles.GL;

interface GLWrapper {
    GL wrap(GL gl);
}
