/*
 * Holds a user's reward standing: three point counts, a level number, levelName, levelImage, and
 * the userid and uemail strings. It has plain getters and setters and no derived values. Comments
 * holds one instance in user_reward.
 */
package com.calriro.timesrecipes.comments.entity;

public class UserRewardBean {

    /**
     * The point counts and level are independent ints: no setter checks or updates another, so
     * each reads 0 until set and then returns exactly the stored value.
     */
    private int weeklyPoints;
    private int statusPoints;
    private int pointsRedeemed;
    private int level;
    private String levelName;
    private String userid;
    private String levelImage;
    private String uemail;

    public int getWeeklyPoints() {
        return weeklyPoints;
    }

    public void setWeeklyPoints(int weeklyPoints) {
        this.weeklyPoints = weeklyPoints;
    }

    public int getStatusPoints() {
        return statusPoints;
    }

    public void setStatusPoints(int statusPoints) {
        this.statusPoints = statusPoints;
    }

    public int getPointsRedeemed() {
        return pointsRedeemed;
    }

    public void setPointsRedeemed(int pointsRedeemed) {
        this.pointsRedeemed = pointsRedeemed;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public void setLevelImage(String levelImage) {
        this.levelImage = levelImage;
    }

    public String getUemail() {
        return uemail;
    }

    public void setUemail(String uemail) {
        this.uemail = uemail;
    }
}
