/*
 * Plain mutable holder for one user's detail record: seventeen private fields, each paired with a
 * getter that returns it and a setter that replaces it, with no validation, derived values or
 * links between fields.
 */
package com.calriro.timesrecipes.profile.userProfile.userdetail;

public class UsersDetails {
    /**
     * _id, F_C and FE_C are primitive ints, so an unset value reads back as 0 and cannot be told
     * apart from a real zero; every other field is a String that reads back as null until set.
     */
    private int _id;
    private String uid;
    private String sso;
    private String F_N;
    private String L_N;
    private int F_C;
    private int FE_C;
    private String tiny;
    private String A_M;
    private String I_U_A;
    private String profile;
    private String SIU;
    private String original;
    private String CITY;
    private String FL_N;
    private String thumb;
    private String B_S_I_U;

    /**
     * Accessor names copy the field names exactly, underscores and case included, so a renamed
     * field needs its getter and setter renamed with it.
     */
    public int get_id() {
        return _id;
    }

    /**
     * Each setter stores the value it is given unchanged, so passing null clears a String field
     * and any int is accepted.
     */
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

    public void setFE_C(int FE_C) {
        this.FE_C = FE_C;
    }

    public String getTiny() {
        return tiny;
    }

    public void setTiny(String tiny) {
        this.tiny = tiny;
    }

    public String getA_M() {
        return A_M;
    }

    public void setA_M(String a_M) {
        A_M = a_M;
    }

    public String getI_U_A() {
        return I_U_A;
    }

    public void setI_U_A(String i_U_A) {
        I_U_A = i_U_A;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getSIU() {
        return SIU;
    }

    public void setSIU(String SIU) {
        this.SIU = SIU;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getCITY() {
        return CITY;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public String getFL_N() {
        return FL_N;
    }

    public void setFL_N(String FL_N) {
        this.FL_N = FL_N;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getB_S_I_U() {
        return B_S_I_U;
    }

    public void setB_S_I_U(String b_S_I_U) {
        B_S_I_U = b_S_I_U;
    }
}
