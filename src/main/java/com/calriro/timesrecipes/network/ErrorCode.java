/*
 * Fixed set of error kinds; the constants carry no fields or behaviour of their own.
 */
package com.calriro.timesrecipes.network;

public enum ErrorCode {
    INVALID_USER, UNKNOWN_ERROR, USER_LOGIN_REQ, NO_NETWORK, INVALID_STATUS_CODE, INTERNAL_SERVER_ERROR,
    BAD_INPUT, UN_AUTHORIZED, GOOGLE_PLAY_SERVICE_ERROR, UNKNOWN_FILE, SERVER_RESPONSE, NO_ITEM
}
