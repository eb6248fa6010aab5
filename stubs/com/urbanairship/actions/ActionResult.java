// Stands in for the Urban Airship SDK (not served here).
package com.urbanairship.actions;

public class ActionResult {
    public static ActionResult newEmptyResult() {
        return new ActionResult();
    }
}
