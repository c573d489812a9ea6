/*
 * Declares one method that returns a code string for a requested size.
 */
package com.pellania.medicine.interfaces;

public interface ICheckCode {

    String makeCheckCode(int codeSize);
}
