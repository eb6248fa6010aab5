/*
 * Contract for an enableable section exposing its items, id and starting position.
 */
package com.list.controls.data.interfaces;

import java.util.ArrayList;

public interface Sectionable<T> extends Activable {

    ArrayList<T> getSectionArray();

    int getSectionId();

    int getStartPosition();

}
