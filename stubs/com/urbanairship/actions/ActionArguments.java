// Stands in for the Urban Airship SDK (not served here).
package com.urbanairship.actions;

public class ActionArguments {
    private final ActionValue value;

    public ActionArguments(ActionValue value) {
        this.value = value;
    }

    public ActionValue getValue() {
        return value;
    }
}
