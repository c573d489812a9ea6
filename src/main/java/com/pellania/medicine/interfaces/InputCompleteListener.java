/*
 * Two callbacks: one with no arguments, one that receives a boolean delete flag.
 */
package com.pellania.medicine.interfaces;

public interface InputCompleteListener {
    void inputComplete();

    void deleteContent(boolean isDelete);
}
