/*
 * Package-private class exposing one static setUserInfo method that takes a LoginDTO.
 */
package com.calriro.timesrecipes.network;

import com.login.nativesso.model.LoginDTO;

class UserInfo {
    static void setUserInfo(LoginDTO data) {
    }

}
