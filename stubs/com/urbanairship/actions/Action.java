// Stands in for the Urban Airship SDK (not served here).
package com.urbanairship.actions;

public abstract class Action {
    public abstract ActionResult perform(ActionArguments arguments);

    public boolean acceptsArguments(ActionArguments arguments) {
        return true;
    }
}
