// Stands in for the Urban Airship SDK (not served here).
package com.urbanairship.actions;

public class ActionValue {
    private final String value;

    public ActionValue(String value) {
        this.value = value;
    }

    public String getString() {
        return value;
    }
}
