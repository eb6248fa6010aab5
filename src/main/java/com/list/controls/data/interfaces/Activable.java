/*
 * Contract for objects that report and toggle an enabled state.
 */
package com.list.controls.data.interfaces;

public interface Activable {

    boolean isEnable();

    void setState(boolean isEnabled);

}
