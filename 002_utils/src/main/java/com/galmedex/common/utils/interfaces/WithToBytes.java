/*
 * Implementers return a byte array form of themselves through one method.
 */
package com.galmedex.common.utils.interfaces;

public interface WithToBytes {
    byte[] toBytes();
}
