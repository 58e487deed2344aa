/*
 * Keeps and fetches the signed-in user's profile. School, education, major, enrollment year and
 * location make up a Profile, which Gson serializes into the preferences under a key built from
 * the current user id. Every change reads the whole Profile, alters one field and writes it back.
 * Nickname, school catalogue, search, school reports and regions go through call, which gets a
 * unified-user-service client, runs one lambda on the io scheduler and delivers its result or
 * exception on the main thread. The avatar is posted with HttpURLConnection to the first host
 * resolved for the service path, and the returned address is stored in the current UserRecord.
 */
package com.cyvofen.main.activity.userinfo.data;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.thrift.DnsHosts;
import com.cyvofen.client.business.thrift.RpcClient;
import com.cyvofen.main.activity.mytab.AvatarCache;
import com.cyvofen.online.unified_user_service.Position;
import com.cyvofen.online.unified_user_service.SchoolCategories;
import com.cyvofen.online.unified_user_service.SearchSchoolItem;
import com.cyvofen.online.unified_user_service.UnifiedUserService;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The user's profile: the nickname is the account's display name, set at the server
 * (/rpc/unified_user_service) and kept in the signed-in UserRecord; school, education, major,
 * enrollment year and location are kept for the user in the business prefs. The school
 * catalogue, school search and reports of missing schools, and the regions come from
 * /rpc/unified_user_service, and the avatar goes to that service's host. Every Observable delivers
 * on the main thread.
 */
public class UserInfoRepository {

    /**
     * Both the RPC client and the avatar host lookup use this path, so the avatar goes to
     * whichever host the service resolves to.
     */
    private static final String PATH = "/rpc/unified_user_service";
    /** Where the avatar is uploaded, on PATH's host. */
    private static final String AVATAR_PATH = "/avatar/upload";

    /** One page of search results. */
    public static class SearchResult<T> {
        public List<T> items = new ArrayList<>();
    }

    /** What the user chose for their profile (kept as JSON under a per-user key). */
    public static class Profile {
        public int schoolId;
        public String schoolName;
        public boolean university;
        public int educationLevel;
        public String majorName;
        public int enrollmentYear;
        public String location;
        /** 1 male, 2 female, 3 secret; 0 unset. */
        public int sex;
        public String birthday;
    }

    /**
     * The key follows the signed-in user, so each account on the device keeps its own profile; it
     * is rebuilt on every call, not cached.
     */
    private static String profileKey() {
        return "userinfo_profile_" + UserManager.getInstance().getUserId();
    }

    public Profile getProfile() {
        String json = PreferenceHelper.getString(profileKey());
        // With nothing stored this returns a fresh Profile whose ints are 0 and strings null,
        // which callers read as unset.
        return TextUtils.isEmpty(json) ? new Profile() : new Gson().fromJson(json, Profile.class);
    }

    public void saveProfile(Profile profile) {
        PreferenceHelper.putString(profileKey(), new Gson().toJson(profile));
    }

    public String getNickname() {
        UserRecord user = UserManager.getInstance().getCurrentUser();
        // Null when no one is signed in.
        return user == null ? null : user.getDisplayName();
    }

    /** Emits true once the account at the server and the signed-in user carry the new nickname. */
    public Observable<Boolean> updateNickname(Context context, String nickname) {
        // Runs inside call, so the throw below and any RPC failure arrive as onError on the main
        // thread.
        return call(client -> {
            UserRecord user = UserManager.getInstance().getCurrentUser();
            if (user == null) {
                throw new IllegalStateException("not signed in");
            }
            // The local record changes only after the server call returns; if it throws, the
            // signed-in user keeps the old name.
            client.update_nickname(nickname);
            user.setDisplayName(nickname);
            UserManager.getInstance().setCurrentUser(user);
            return true;
        });
    }

    /**
     * Sends the picture (AvatarUploadBody: the token and the image) to the account service's host;
     * emits the address the server keeps it at, which the signed-in user then shows.
     */
    public Observable<String> uploadAvatar(Context context, Uri picture) {
        // fromCallable defers the whole upload to subscription, and subscribeOn below puts it,
        // opening the picture stream included, on the io scheduler; any exception becomes onError.
        return Observable.fromCallable(() -> {
            AvatarUploadBody body = new AvatarUploadBody(context.getContentResolver().openInputStream(picture));
            // Only the first resolved host is tried.
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    DnsHosts.getInstance().hostsForPath(PATH)[0] + AVATAR_PATH).openConnection();
            BufferedReader in = null;
            try {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", body.getMultipartFormData() + "; boundary=" + body.getBoundary());
                OutputStream out = connection.getOutputStream();
                try {
                    body.writeTo(out);
                } finally {
                    out.close();
                }
                // Any status other than 200 fails the upload before the body is read, so the
                // user's image is left as it was.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("avatar upload: HTTP " + connection.getResponseCode());
                }
                in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
                // The first line of the response body is taken as the stored address.
                String url = in.readLine();
                UserRecord user = UserManager.getInstance().getCurrentUser();
                user.setImage(url);
                UserManager.getInstance().setCurrentUser(user);
                // the picture kept for the old address goes, so that the new one is loaded
                AvatarCache.getAvatarFile(context).delete();
                return url;
            } finally {
                if (in != null) {
                    in.close();
                }
                // The connection is released whether the upload succeeded or threw.
                connection.disconnect();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Keeps the school as the user's; emits its id. */
    public Observable<Integer> updateSchool(Context context, SchoolItem school) {
        // No scheduler is set here, so the prefs read and write run on the thread that subscribes,
        // and the id is delivered there too.
        return Observable.fromCallable(() -> {
            Profile profile = getProfile();
            profile.schoolId = school.schoolId;
            profile.schoolName = school.schoolName;
            profile.university = school.university;
            saveProfile(profile);
            return school.schoolId;
        });
    }

    /** Keeps the region as the user's location; emits its display name. */
    public Observable<String> savePosition(Context context, PositionItem position) {
        // This also runs on the subscribing thread, and only displayName is kept, so the profile
        // holds the region's name, not an id.
        return Observable.fromCallable(() -> {
            Profile profile = getProfile();
            profile.location = position.displayName;
            saveProfile(profile);
            return position.displayName;
        });
    }

    /** Tells the server of a school its catalogue lacks. */
    public Observable<Boolean> reportSchool(String schoolName) {
        // The emitted Boolean is whatever report_school returns.
        return call(client -> client.report_school(schoolName));
    }

    /**
     * One level of the catalogue below the school type and the names chosen so far: region names
     * (Strings), or SchoolItems once the path is full or a query is given.
     */
    public Observable<List> loadSchools(int schoolType, String level2, String level3, String level4, String query) {
        return call(client -> {
            SchoolCategories found = client.load_schools(schoolType, level2, level3, level4, query);
            // The raw list holds the region names first and the converted SchoolItems after them,
            // each in server order.
            List list = new ArrayList<>(found.names);
            for (SearchSchoolItem item : found.schools) {
                list.add(SchoolItem.fromSearchSchoolItem(item));
            }
            return list;
        });
    }

    public Observable<SearchResult<SchoolItem>> searchSchools(String name) {
        return call(client -> {
            SearchResult<SchoolItem> result = new SearchResult<>();
            // Every returned item is converted; the result carries a single list with no paging
            // fields.
            for (SearchSchoolItem item : client.search_schools(name)) {
                result.items.add(SchoolItem.fromSearchSchoolItem(item));
            }
            return result;
        });
    }

    public Observable<List<PositionItem>> loadPositions() {
        return call(client -> {
            List<PositionItem> list = new ArrayList<>();
            // Each Position is converted in server order.
            for (Position position : client.load_positions()) {
                list.add(PositionItem.fromPosition(position));
            }
            return list;
        });
    }

    /**
     * One blocking RPC on a ready client; it may throw anything, and call turns that into onError.
     */
    private interface Call<T> {
        T run(UnifiedUserService.Client client) throws Exception;
    }

    private static <T> Observable<T> call(Call<T> call) {
        return RpcClient.<UnifiedUserService.Client>observeClient(PATH)
                .flatMap((Func1<UnifiedUserService.Client, Observable<T>>) client -> {
                    try {
                        // Wrapping both outcomes as Observables keeps the exception inside the
                        // stream, since a Func1 cannot throw checked exceptions.
                        return Observable.just(call.run(client));
                    } catch (Exception e) {
                        return Observable.error(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
