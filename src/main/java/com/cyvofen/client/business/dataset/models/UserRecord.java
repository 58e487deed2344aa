/*
 * Holds one account's sign-in data, server identity and profile as bean-style fields, and makes it
 * Parcelable. getDisplayName falls back to the account when no nickname is set, and
 * getVerboseLoginType turns the login type into the label shown to the user. The parcel form
 * writes the seven strings, then the login type, then the nullable unique id.
 */
package com.cyvofen.client.business.dataset.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An account of the app: how it signs in (login type 0 email, 3 third party, 6 phone, with the
 * account and its password MD5), the server's id and token for it, and how it shows.
 */
public class UserRecord implements Parcelable {

    private String user;
    private String passwordMD5;
    private int loginType;
    private String phone;
    /**
     * Boxed, so it may be null; writeValue and readValue carry that null across a parcel, which
     * writeInt could not.
     */
    private Integer uniqueId;
    private String token;
    private String displayName;
    private String image;
    private String publicKey;

    public UserRecord() {
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPasswordMD5() {
        return passwordMD5;
    }

    public void setPasswordMD5(String passwordMD5) {
        this.passwordMD5 = passwordMD5;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    /**
     * The login type in words, as the "last login" hint shows it.
     */
    public String getVerboseLoginType() {
        // Any type other than 0 and 6 gets the third-party label, unknown values included.
        return loginType == 0 ? "邮箱" : loginType == 6 ? "手机号" : "第三方账号";
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(Integer uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The nickname, else the account.
     */
    public String getDisplayName() {
        // An empty nickname counts as none; if the account is also null, the result is null.
        return displayName == null || displayName.isEmpty() ? user : displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string order here must match createFromParcel below: user, passwordMD5, phone,
        // token, displayName, image, publicKey.
        for (String s : new String[]{user, passwordMD5, phone, token, displayName, image, publicKey}) {
            dest.writeString(s);
        }
        dest.writeInt(loginType);
        dest.writeValue(uniqueId);
    }

    public static final Creator<UserRecord> CREATOR = new Creator<UserRecord>() {
        @Override
        public UserRecord createFromParcel(Parcel in) {
            UserRecord r = new UserRecord();
            r.user = in.readString();
            r.passwordMD5 = in.readString();
            r.phone = in.readString();
            r.token = in.readString();
            r.displayName = in.readString();
            r.image = in.readString();
            r.publicKey = in.readString();
            r.loginType = in.readInt();
            // Reads whatever writeValue wrote, either null or an Integer; Integer's class loader
            // is enough for a boxed int.
            r.uniqueId = (Integer) in.readValue(Integer.class.getClassLoader());
            return r;
        }

        @Override
        public UserRecord[] newArray(int size) {
            return new UserRecord[size];
        }
    };
}
