/*
 * Pairs a byte array with a separate int size; both are set together at construction.
 */
package pl.cybevio.hypno;

public class ByteArrayWithSize
{
    byte[] Data;
    int Size;

    ByteArrayWithSize(byte[] data_, int size_)
    {
        Data = data_;
        Size = size_;
    }
}
