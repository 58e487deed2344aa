/*
 * Holds one user's account, login, profile and contact fields, and moves them two ways. toString()
 * turns the object into JSON through the Gson-named fields, which is the form UserAccount stores.
 * The Parcelable methods carry it in the Intent extra between activities. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order and with the same types. A
 * field added to one but not the other, or at a different position, misaligns every field read
 * after it.
 */
package com.cyvofen.client.business.uniuser;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvofen.client.business.util.JsonSerializer;
import com.cyvofen.client.business.util.NoProguard;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Interface class to uniform UserInfo
 */
public class UserInfo implements Parcelable, NoProguard {

    @SerializedName("user")
    public String user;    // user name

    @SerializedName("token")
    public String token;

    /***
     * Login Type
     */
    public static final int LOGIN_EMAIL = 0;
    public static final int LOGIN_WEIBO = 1;
    public static final int LOGIN_RENREN = 2;
    public static final int LOGIN_TRY = 3;
    public static final int LOGIN_WEIXIN = 4;
    public static final int LOGIN_QQ = 5;
    /**
     * Meant to hold a LOGIN_* value, but nothing here checks the range. An unset value reads as 0,
     * the same as LOGIN_EMAIL.
     */
    @SerializedName("loginType")
    public int loginType;  // 登录方式

    @SerializedName("password")
    public String password;

    @SerializedName("passwordMD5")
    public String passwordMD5;


    public static final int SAVE_STATUS_NULL = 0;
    public static final int SAVE_STATUS_CURRENT = 1;
    public static final int SAVE_STATUS_TRY_BIND = 2;
    /**
     * Meant to hold a SAVE_STATUS_* value; unset equals SAVE_STATUS_NULL (0).
     */
    @SerializedName("saveStatus")
    public int saveStatus;

    @SerializedName("image")
    public String image;   // 头像

    /***
     * Sex
     */
    public static final int SEX_MALE = 1;  // 男
    public static final int SEX_FEMALE = 2;   // 女
    public static final int SEX_UNKNOWN = 3;    // unknown
    /**
     * The SEX_* values start at 1, so an unset 0 matches none of them.
     */
    @SerializedName("sex")
    public int sex;

    @SerializedName("nickName")
    public String nickName;  // 昵称

    @SerializedName("phone")
    public String phone;   // phone

    @SerializedName("email")
    public String email;   // email

    @SerializedName("lastLoginTime")
    public long lastLoginTime;   // 登陆时间

    @SerializedName("uniqueId")
    public int uniqueId;     // id

    public UserInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: strings, ints and the single long must line
     * up one to one.
     */
    protected UserInfo(Parcel in) {
        user = in.readString();
        token = in.readString();
        loginType = in.readInt();
        password = in.readString();
        passwordMD5 = in.readString();
        saveStatus = in.readInt();
        image = in.readString();
        sex = in.readInt();
        nickName = in.readString();
        phone = in.readString();
        email = in.readString();
        lastLoginTime = in.readLong();
        uniqueId = in.readInt();
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Override
    public String toString() {
        // The TypeToken gives JsonSerializer the full UserInfo type. UserAccount reads the result
        // back with Gson, so this output must stay Gson-readable JSON.
        Type type = new TypeToken<UserInfo>() {}.getType();
        return JsonSerializer.writeToJson(this, type);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user);
        dest.writeString(token);
        dest.writeInt(loginType);
        dest.writeString(password);
        dest.writeString(passwordMD5);
        dest.writeInt(saveStatus);
        dest.writeString(image);
        dest.writeInt(sex);
        dest.writeString(nickName);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeLong(lastLoginTime);
        dest.writeInt(uniqueId);
    }
}
