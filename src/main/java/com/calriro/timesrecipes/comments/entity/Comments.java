/*
 * Holds the data for one comment as fields with getters and setters, plus nested replies in CHILD,
 * a list of the same type, so comments form a tree of any depth. Author details and reward
 * standing live in the separate UserDetailBean and UserRewardBean objects held in user_detail and
 * user_reward. Only getRating computes anything. Every other method stores or returns a field
 * unchanged, so unset ints read as 0, booleans as false and objects as null.
 */
package com.calriro.timesrecipes.comments.entity;

import android.text.TextUtils;

import java.util.List;

public class Comments {

    private String CITY;
    private UserRewardBean user_reward;
    private UserDetailBean user_detail;
    private String A;
    private String cmt_c;
    private String F_ADD;
    private int A_ID;
    /**
     * m_r, ad, tesyn, iu, U_R and userCommentThread are typed Object, so they hold whatever the
     * populating code put there, and a caller must check the runtime type before casting or risk a
     * ClassCastException; getRating reads U_R only through toString.
     */
    private Object m_r;
    private String msid;
    private String C_R_EROID;
    private String A_DT;
    private String U;
    private String PIU;
    private String A_D_N;
    private String F_NAME;
    private String A_D_N_U;
    private String type;
    private String A_U_I;
    private int AC_A_C;
    private String A_N;
    private String C_D;
    private Object ad;
    private int AC_R_C;
    private int AC_O_C;
    private int C_D_Minute;
    /**
     * Each element is itself a Comments with its own CHILD, so walking all replies means recursing
     * until a CHILD is null or empty.
     */
    private List<Comments> CHILD;
    private Object tesyn;
    private Object iu;
    private String B;
    private Object U_R;
    private Object userCommentThread;
    private String C_RO_T;
    private String O_ID;

    /**
     * Returns 0 until setTotalcount is called, because the int field starts at its default.
     */
    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public String getCmt_c() {
        return cmt_c;
    }

    public void setCmt_c(String cmt_c) {
        this.cmt_c = cmt_c;
    }

    private int totalcount;

    public Object getUserCommentThread() {
        return userCommentThread;
    }

    public void setUserCommentThread(Object userCommentThread) {
        this.userCommentThread = userCommentThread;
    }

    /**
     * No setter for CHILD is declared, and this getter returns the held list itself, so adding to
     * or removing from it changes this comment's replies.
     */
    public List<Comments> getCHILD() {
        return CHILD;
    }
    /**
     * _id here is a String, while UserDetailBean keeps its own _id as an int, so comparing the two
     * needs a conversion.
     */
    private String _id;
    private String A_K;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getA_K() {
        return A_K;
    }

    public void setA_K(String a_K) {
        A_K = a_K;
    }

    public String getF_ADD() {
        return F_ADD;
    }

    public void setF_ADD(String f_ADD) {
        F_ADD = f_ADD;
    }

    public int getA_ID() {
        return A_ID;
    }

    public void setA_ID(int a_ID) {
        A_ID = a_ID;
    }

    public String getA() {
        return A;
    }

    public void setA(String a) {
        A = a;
    }

    public String getMsid() {
        return msid;
    }

    public void setMsid(String msid) {
        this.msid = msid;
    }

    public String getB() {
        return B;
    }

    public void setB(String b) {
        B = b;
    }

    public Object getU_R() {
        return U_R;
    }

    /**
     * Turns U_R into an int by trimming its string form and parsing it, and returns 0 for null,
     * blank or unparseable input. For example, " 4 " gives 4, an Integer 3 gives 3 through
     * toString, and "-2" gives -2. "4.5", "four" or a value past the int range makes parseInt
     * throw, the exception is caught, and the result is 0, so a caller can't tell a stored 0 from
     * a missing rating.
     */
    public int getRating(){
        // TextUtils.isEmpty is true for null or zero length, and the trim makes a whitespace-only
        // value count as empty too, so parseInt is never handed a blank string.
        if(U_R == null || TextUtils.isEmpty(U_R.toString().trim()))
            return 0;
        int rating = 0;
        try {
            // The trim is repeated because the check above did not keep the trimmed string, and
            // Integer.parseInt rejects surrounding spaces.
            rating = Integer.parseInt(U_R.toString().trim());
        } catch (Exception e) {
            rating = 0;
        }

        return rating;
    }

    public void setU_R(Object u_R) {
        U_R = u_R;
    }

    public int getAC_D_C() {
        return AC_D_C;
    }

    public void setAC_D_C(int aC_D_C) {
        AC_D_C = aC_D_C;
    }

    private int AC_D_C;
    public Object getTesyn() {
        return tesyn;
    }

    public void setTesyn(Object tesyn) {
        this.tesyn = tesyn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getC_RO_T() {
        return C_RO_T;
    }

    public void setC_RO_T(String c_RO_T) {
        C_RO_T = c_RO_T;
    }
    public String getU() {
        return U;
    }

    public void setU(String u) {
        U = u;
    }

    public String getPIU() {
        return PIU;
    }

    public void setPIU(String pIU) {
        PIU = pIU;
    }

    public String getA_D_N() {
        return A_D_N;
    }

    public void setA_D_N(String a_D_N) {
        A_D_N = a_D_N;
    }

    public String getF_NAME() {
        return F_NAME;
    }

    public void setF_NAME(String f_NAME) {
        F_NAME = f_NAME;
    }

    public String getA_D_N_U() {
        return A_D_N_U;
    }

    public void setA_D_N_U(String a_D_N_U) {
        A_D_N_U = a_D_N_U;
    }

    public String getC_R_EROID() {
        return C_R_EROID;
    }

    public void setC_R_EROID(String c_R_EROID) {
        C_R_EROID = c_R_EROID;
    }

    public String getA_U_I() {
        return A_U_I;
    }

    public void setA_U_I(String a_U_I) {
        A_U_I = a_U_I;
    }

    public int getAC_A_C() {
        return AC_A_C;
    }

    public void setAC_A_C(int aC_A_C) {
        AC_A_C = aC_A_C;
    }

    public String getA_N() {
        return A_N;
    }

    public void setA_N(String a_N) {
        A_N = a_N;
    }

    public String getC_D() {
        return C_D;
    }

    public void setC_D(String c_D) {
        C_D = c_D;
    }

    public Object getM_r() {
        return m_r;
    }

    public void setM_r(Object m_r) {
        this.m_r = m_r;
    }

    public Object getIu() {
        return iu;
    }

    public void setIu(Object iu) {
        this.iu = iu;
    }

    public int getB_ID() {
        return B_ID;
    }

    public void setB_ID(int b_ID) {
        B_ID = b_ID;
    }

    /**
     * GID is the only long field here, so it keeps values wider than int; every other numeric
     * field is an int.
     */
    public long getGID() {
        return GID;
    }

    public void setGID(long gID) {
        GID = gID;
    }

    public String getC_T() {
        return C_T;
    }

    public void setC_T(String c_T) {
        C_T = c_T;
    }

    public String getERO_D() {
        return ERO_D;
    }

    public void setERO_D(String eRO_D) {
        ERO_D = eRO_D;
    }

    public Object getAd() {
        return ad;
    }

    public void setAd(Object ad) {
        this.ad = ad;
    }

    public String getCITY() {
        return CITY;
    }

    /**
     * this. is required because the parameter has the same name as the field; without it the line
     * would assign the parameter to itself and leave CITY unchanged.
     */
    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public int getAC_R_C() {
        return AC_R_C;
    }

    public void setAC_R_C(int aC_R_C) {
        AC_R_C = aC_R_C;
    }

    public String getTeu() {
        return teu;
    }

    public void setTeu(String teu) {
        this.teu = teu;
    }

    public String getTet() {
        return tet;
    }

    public void setTet(String tet) {
        this.tet = tet;
    }

    public int getAC_O_C() {
        return AC_O_C;
    }

    public void setAC_O_C(int aC_O_C) {
        AC_O_C = aC_O_C;
    }



    public int getC_D_Minute() {
        return C_D_Minute;
    }

    public void setC_D_Minute(int C_D_Minute) {
        this.C_D_Minute = C_D_Minute;
    }

    private int B_ID;
    private long GID;
    private String C_T;
    private String ERO_D;
    private String tet;
    private String teu;

    public String getA_DT() {
        return A_DT;
    }

    public void setA_DT(String a_DT) {
        A_DT = a_DT;
    }

    public UserDetailBean getUser_detail() {
        return user_detail;
    }

    public void setUser_detail(UserDetailBean user_detail) {
        this.user_detail = user_detail;
    }

    public UserRewardBean getUser_reward() {
        return user_reward;
    }

    public void setUser_reward(UserRewardBean user_reward) {
        this.user_reward = user_reward;
    }

    public boolean isDownVoted() {
        return isDownVoted;
    }

    /**
     * The two vote flags are independent booleans: setting one does not clear the other, so both
     * read true at once if a caller sets both.
     */
    public void setDownVoted(boolean downVoted) {
        isDownVoted = downVoted;
    }

    public boolean isUpVoted() {
        return isUpVoted;
    }

    public void setUpVoted(boolean upVoted) {
        isUpVoted = upVoted;
    }

    private boolean isUpVoted;
    private boolean isDownVoted;
}
