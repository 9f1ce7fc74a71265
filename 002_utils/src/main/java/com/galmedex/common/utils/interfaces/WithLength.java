/*
 * Implementers report their length as an int through one method.
 */
package com.galmedex.common.utils.interfaces;

public interface WithLength {
    int length();
}
