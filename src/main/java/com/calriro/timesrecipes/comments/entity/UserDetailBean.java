/*
 * Stores one user's profile data as private fields with plain getters and setters and no logic, so
 * every read returns what was last set, or else null for strings and 0 for the ints. Comments
 * holds one instance in user_detail.
 */
package com.calriro.timesrecipes.comments.entity;

public class UserDetailBean {

    private String sso;
    private String F_N;
    private String L_N;
    /**
     * _id is an int, so unlike the String _id in Comments it reads 0 rather than null when never
     * set.
     */
    private int _id;
    private String uid;
    /**
     * F_C and FE_C are plain ints with no range check, so their setters store negative values as
     * given.
     */
    private int F_C;
    private int FE_C;
    private String I_U_A;
    private String I_I_L;
    private String A_V_N;
    private String SIU;
    private String CITY;
    private String tiny;
    private String profile;
    private String D_N_U;
    private String W_ID;
    private String original;
    private String FL_N;
    private String thumb;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSso() {
        return sso;
    }

    public void setSso(String sso) {
        this.sso = sso;
    }

    public String getF_N() {
        return F_N;
    }

    /**
     * Setters whose parameter differs from the field only in case, such as f_N here, can assign
     * without this., because Java names are case-sensitive.
     */
    public void setF_N(String f_N) {
        F_N = f_N;
    }

    public String getL_N() {
        return L_N;
    }

    public void setL_N(String l_N) {
        L_N = l_N;
    }

    public int getF_C() {
        return F_C;
    }

    public void setF_C(int f_C) {
        F_C = f_C;
    }

    public int getFE_C() {
        return FE_C;
    }

    public void setFE_C(int fE_C) {
        FE_C = fE_C;
    }

    public String getI_U_A() {
        return I_U_A;
    }

    public void setI_U_A(String i_U_A) {
        I_U_A = i_U_A;
    }

    public String getI_I_L() {
        return I_I_L;
    }

    public void setI_I_L(String i_I_L) {
        I_I_L = i_I_L;
    }

    public String getA_V_N() {
        return A_V_N;
    }

    public void setA_V_N(String a_V_N) {
        A_V_N = a_V_N;
    }

    public String getSIU() {
        return SIU;
    }

    public void setSIU(String sIU) {
        SIU = sIU;
    }

    public String getCITY() {
        return CITY;
    }

    /**
     * this. is required because the parameter shadows the field; dropping it would leave CITY
     * unchanged.
     */
    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public String getTiny() {
        return tiny;
    }

    public void setTiny(String tiny) {
        this.tiny = tiny;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getD_N_U() {
        return D_N_U;
    }

    public void setD_N_U(String d_N_U) {
        D_N_U = d_N_U;
    }

    public String getW_ID() {
        return W_ID;
    }

    public void setW_ID(String w_ID) {
        W_ID = w_ID;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getFL_N() {
        return FL_N;
    }

    public void setFL_N(String fL_N) {
        FL_N = fL_N;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
