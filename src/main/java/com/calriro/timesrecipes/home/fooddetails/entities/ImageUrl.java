/*
 * Holds one image url string and carries it across Android Parcels. writeToParcel and the Parcel
 * constructor both handle exactly one string, so they must stay in step, and CREATOR rebuilds
 * instances and arrays from a Parcel.
 */
package com.calriro.timesrecipes.home.fooddetails.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageUrl  implements Parcelable {

    private String imageurl=null;

    public ImageUrl(){}

    protected ImageUrl(Parcel in) {
        imageurl = in.readString();
    }

    public static final Creator<ImageUrl> CREATOR = new Creator<ImageUrl>() {
        @Override
        public ImageUrl createFromParcel(Parcel in) {
            return new ImageUrl(in);
        }

        @Override
        public ImageUrl[] newArray(int size) {
            return new ImageUrl[size];
        }
    };

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageurl);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

}
