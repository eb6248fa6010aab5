/*
 * Package-private class with no members, state or behaviour.
 */
package com.calriro.timesrecipes.network;

class RestAPICall {
}
