/*
 * Three string getters that together describe a page for logging.
 */
package com.pellania.medicine.interfaces;

public interface PageViewLogPresenter {

    String pageName();

    String relationId();

    String logContent();
}
