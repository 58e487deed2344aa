/*
 * Backend stand-in: the app's server, run on a loopback port for tests and the start command.
 * It speaks the protocol of src/main/thrift and is no part of the app.
 */
package com.cyvofen.online.server;

import com.cyvofen.online.advertise_api.AdEvent;
import com.cyvofen.online.advertise_api.AdvertiseApiService;
import com.cyvofen.online.bcz_system_api.BczSystemService;
import com.cyvofen.online.bcz_system_api.StaticConfig;
import com.cyvofen.online.bs_socials.BBFeed;
import com.cyvofen.online.bs_socials.BBFriendInfo;
import com.cyvofen.online.bs_socials.BBFriendMsg;
import com.cyvofen.online.bs_socials.BBFriendMsgType;
import com.cyvofen.online.bs_socials.BBFriendRankInfo;
import com.cyvofen.online.bs_socials.BBSearchResult;
import com.cyvofen.online.bs_socials.BSSocials;
import com.cyvofen.online.bs_stats.ConanService;
import com.cyvofen.online.bs_studys.BSStudys;
import com.cyvofen.online.bs_studys.VocabCurve;
import com.cyvofen.online.bs_studys.VocabEndPoint;
import com.cyvofen.online.bs_studys.LearnRecord;
import com.cyvofen.online.bs_studys.ReviewResult;
import com.cyvofen.online.bs_users.BSUsers;
import com.cyvofen.online.hero_api.HeroApi;
import com.cyvofen.online.notify.EmergencyNotice;
import com.cyvofen.online.notify.NotifyResult;
import com.cyvofen.online.notify.NotifyService;
import com.cyvofen.online.notify.UserRemindInfo;
import com.cyvofen.online.resource_api.BookResourceUpdateInfo;
import com.cyvofen.online.resource_api.MeanInfo;
import com.cyvofen.online.resource_api.ResourceService;
import com.cyvofen.online.resource_api.SentenceInfo;
import com.cyvofen.online.resource_api.SimilarWord;
import com.cyvofen.online.resource_api.TopicResourceV2;
import com.cyvofen.online.resource_api.WordBasicInfo;
import com.cyvofen.online.resource_api.WordDictV2;
import com.cyvofen.online.resource_api.WordMedia;
import com.cyvofen.online.resource_api.WordMediaUpdateInfo;
import com.cyvofen.online.thrift.basic.LogicException;
import com.cyvofen.online.unified_user_service.BczLoginRequest;
import com.cyvofen.online.unified_user_service.ImgCaptcha;
import com.cyvofen.online.unified_user_service.Position;
import com.cyvofen.online.unified_user_service.SchoolCategories;
import com.cyvofen.online.unified_user_service.SearchSchoolItem;
import com.cyvofen.online.unified_user_service.SendCaptchaAction;
import com.cyvofen.online.unified_user_service.UnifiedUserService;
import com.cyvofen.online.unified_user_service.UserLoginResult;
import com.cyvofen.online.user_study_api.CalendarDailyWord;
import com.cyvofen.online.user_study_api.UserAchievement;
import com.cyvofen.online.user_study_api.UserCollectWord;
import com.cyvofen.online.user_study_api.UserCollectWordV2;
import com.cyvofen.online.user_study_api.UserLimitInfo;
import com.cyvofen.online.user_study_api.UserStudyApiService;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TMemoryInputTransport;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Base64;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * The backend stand-in: every service the app calls, as TCompactProtocol over HTTP POST on
 * 127.0.0.1, one path per service, with accounts, codes, tokens and study data kept in memory
 * while it runs; word data from words.tsv beside it, and placeholder media under /files/.
 * Handlers run one at a time on the server's dispatcher thread.
 */
public final class StubServer implements BSUsers.Iface, BSStudys.Iface, ConanService.Iface,
        NotifyService.Iface, UnifiedUserService.Iface, UserStudyApiService.Iface,
        ResourceService.Iface, AdvertiseApiService.Iface, HeroApi.Iface, BSSocials.Iface, BczSystemService.Iface {

    /** LogicException codes; 9 is the one the app tells apart (PhoneBindActivity). */
    static final int NOT_SIGNED_IN = 1;
    static final int BAD_INPUT = 2;
    static final int ACCOUNT_EXISTS = 3;
    static final int NO_ACCOUNT = 4;
    static final int CAPTCHA_EXPIRED = 5;
    static final int WRONG_PASSWORD = 6;
    static final int WRONG_CODE = 7;
    static final int NO_WORD = 8;
    static final int PHONE_TAKEN = 9;
    /** Columns of words.tsv. */
    private static final int ID = 0;
    private static final int WORD = 1;
    private static final int POS = 2;
    private static final int UK = 3;
    private static final int US = 4;
    private static final int CN = 5;
    private static final int EN = 6;
    private static final int SENTENCE = 7;
    private static final int TRANS = 8;
    private static final int ETYMA = 9;
    private static final int SIMILAR = 10;
    private static final int BOOK = 11;
    /**
     * The books served (the app's asset books/all_book_basic_info.json lists the same): id, exam name,
     * poster resource version, and the two end points (vocabulary, exam score) of its score estimate.
     * Book 16 is the phrase book: its words are those of the app's phrase courses.
     */
    private static final int[][] BOOKS = {{1, 1, 3000, 60, 6000, 100}, {2, 3, 3500, 425, 5500, 600},
            {16, 1, 2000, 40, 4000, 80}};
    private static final String[] BOOK_EXAMS = {"基础", "四级", "短语"};
    /** Version of every word's media, so that the app's copies stay current. */
    private static final long MEDIA_VERSION = 1700000000L;
    /** Segments a-g of a seven-segment digit (x, y, w, h), and the segments lit for 0-9. */
    private static final int[][] SEGMENTS = {{0, 0, 16, 3}, {13, 0, 3, 15}, {13, 14, 3, 14},
            {0, 25, 16, 3}, {0, 14, 3, 14}, {0, 0, 3, 15}, {0, 13, 16, 3}};
    private static final int[] DIGITS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
    /** The school catalogue: type (1 primary ... 5 college), province, city, name; the id is the row + 1. */
    private static final String[][] SCHOOLS = {{"5", "北京", "北京", "北京大学"}, {"5", "北京", "北京", "清华大学"},
            {"5", "上海", "上海", "复旦大学"}, {"5", "广东", "广州", "中山大学"}, {"4", "广东", "深圳", "深圳职业技术学院"},
            {"3", "北京", "海淀", "北京一零一中学"}, {"3", "上海", "徐汇", "上海中学"}, {"2", "北京", "海淀", "海淀实验中学"},
            {"1", "上海", "徐汇", "上海实验小学"}};
    /** Regions for the location: code, display name, name. */
    private static final String[][] POSITIONS = {{"110000", "北京市", "北京"}, {"310000", "上海市", "上海"},
            {"440100", "广东省 广州市", "广州"}, {"440300", "广东省 深圳市", "深圳"}};

    /**
     * The web pages the app opens (strings.xml's url_*, BczWebFragment's paths, the config's links), by path;
     * the root stands for the store's host (NewMallActivity).
     */
    private static final String[][] PAGES = {{"/campaign", "Word challenge"}, {"/notification", "Messages"},
            {"/weixin_remind", "WeChat reminder"}, {"/test/read", "Reading vocabulary test"},
            {"/test/listen", "Listening vocabulary test"}, {"/iread", "Reading"},
            {"/store/collect", "Store"}, {"/store/exchanged", "Exchanged"}, {"/share", "My vocabulary"},
            {"/school/exam", "Final quiz"}, {"/school/result", "Final quiz result"}, {"/school/cake", "Learning mode"},
            {"/protocol", "Terms"}, {"/privacy", "Privacy"}, {"/feedback", "Feedback"}, {"/jobs", "Jobs"},
            {"/circle", "Circle"}, {"/exam", "Exam"}, {"/daka/lottery", "Lottery"}, {"/hero/entry", "Hero"},
            {"/hero/withdraw", "Withdraw"}, {"/book/ad", "Book"}, {"/", "Store"}};

    private static StubServer running;

    private final HttpServer http;
    private final String files;
    private final String web;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, String[]> words = new LinkedHashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> tokens = new HashMap<>();
    /** "ACTION:account" → {code, issued at ms}. */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, Long> lastSms = new HashMap<>();
    /** trace id → {answer, captcha nonce, action}. */
    private final Map<String, String[]> imageCaptchas = new HashMap<>();
    /** Actions whose next SMS code may skip the one-minute wait: an image captcha was solved. */
    private final Set<SendCaptchaAction> captchaPasses = new HashSet<>();
    private final List<String> feedback = new ArrayList<>();
    private final List<String> reportedSchools = new ArrayList<>();
    /** Uploaded avatars by their path under /files/. */
    private final Map<String, byte[]> avatars = new HashMap<>();
    /** QR sign-in codes confirmed on a phone → the account each signs in. */
    private final Map<String, Account> scanLogins = new HashMap<>();
    private String token;
    private EmergencyNotice emergency;
    private boolean schoolMode;
    private int statsLogs;
    private int adEvents;
    private long lastMsgId;

    /** One account and what the app stores on the server for it. */
    private static final class Account {
        final int id;
        final String account;
        String phone;
        String password;
        /** The nickname the account set (null: none, its account shows). */
        String nickname;
        /** The address of the avatar the account uploaded (null: none). */
        String image;
        final Set<String> signInDays = new HashSet<>();
        final Map<Integer, UserCollectWord> collected = new LinkedHashMap<>();
        final Map<Integer, Long> learned = new LinkedHashMap<>();
        final List<ReviewResult> reviewResults = new ArrayList<>();
        long collectedAt;
        final List<Integer> readVocab = new ArrayList<>();
        /** The listening test's results, as its page sent them. */
        final List<Integer> listenVocab = new ArrayList<>();
        /** The school mode's learning mode the account switched to (0 the usual one, 1 the new one). */
        int learningMode;
        boolean noticeRead;
        /** The daily study notice as the account set it (on until switched off). */
        boolean remind = true;
        /** Whether the account may train phrases (the login's has_word_friends); every account may. */
        boolean wordFriends = true;
        final Set<Account> friends = new HashSet<>();
        /** Friend messages and feed, newest first, and whether some came since they were last loaded. */
        final List<BBFriendMsg> messages = new ArrayList<>();
        final List<BBFeed> feed = new ArrayList<>();
        boolean newMessages;
        boolean newFeed;

        Account(int id, String account, String password) {
            this.id = id;
            this.account = account;
            this.password = password;
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        web = "http://127.0.0.1:" + http.getAddress().getPort();
        files = web + "/files/";
        BufferedReader in = new BufferedReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("words.tsv"), StandardCharsets.UTF_8));
        try {
            for (String line; (line = in.readLine()) != null; ) {
                String[] row = line.split("\t", -1);
                if (!line.startsWith("#")) {
                    words.put(Integer.valueOf(row[ID]), row);
                }
            }
        } finally {
            in.close();
        }
        route("/rpc/users", new BSUsers.Processor<>(this));
        route("/rpc/studys", new BSStudys.Processor<>(this));
        route("/rpc/stats", new ConanService.Processor<>(this));
        route("/rpc/notify", new NotifyService.Processor<>(this));
        route("/rpc/unified_user_service", new UnifiedUserService.Processor<>(this));
        route("/rpc/user_study", new UserStudyApiService.Processor<>(this));
        route("/rpc/resource_api", new ResourceService.Processor<>(this));
        route("/rpc/advertise", new AdvertiseApiService.Processor<>(this));
        route("/rpc/hero_api", new HeroApi.Processor<>(this));
        route("/rpc/socials", new BSSocials.Processor<>(this));
        route("/rpc/bcz_system", new BczSystemService.Processor<>(this));
        http.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            for (String[] page : PAGES) {
                if (path.equals(page[0]) || path.startsWith(page[0] + "/")) {
                    ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                    reply(ex, ("<!DOCTYPE html><html><head><title>" + page[1] + "</title></head><body><h1>" + page[1]
                            + "</h1><p>A page of the backend stand-in.</p></body></html>").getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        http.createContext("/vocabtest/listen", ex -> {
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            reply(ex, listenTest(ex.getRequestMethod().equals("POST")
                    ? new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                    : ex.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8));
        });
        http.createContext("/avatar/upload", ex -> {
            String url = avatar(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
            if (url == null) {
                ex.sendResponseHeaders(400, -1);
                ex.close();
            } else {
                reply(ex, url.getBytes(StandardCharsets.UTF_8));
            }
        });
        http.createContext("/files/", ex -> {
            byte[] data = file(ex.getRequestURI().getPath().substring("/files/".length()));
            if (data == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
            } else {
                reply(ex, data);
            }
        });
        http.start();
    }

    /** Starts the server on 127.0.0.1 (port 0: any free one) with empty state; returns its port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        running = new StubServer(port);
        int bound = running.http.getAddress().getPort();
        log("listening on http://127.0.0.1:" + bound + " (/rpc/<service>, /files/)");
        return bound;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** Sets the emergency notice that get_latest_notify hands out (null: none). */
    public static synchronized void notice(String title, String content) {
        running.emergency = title == null ? null : new EmergencyNotice(title, content);
    }

    /** Whether get_static_configs hands out the primary-school mode (its final quiz and learning-mode links). */
    public static synchronized void schoolMode(boolean on) {
        running.schoolMode = on;
    }

    /** Runs the stand-in alone: the port is the first argument, 8765 by default. */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
    }

    private static void log(String message) {
        System.out.println("[backend] " + message);
    }

    private void route(String path, TProcessor processor) {
        http.createContext(path, ex -> {
            byte[] body = ex.getRequestBody().readAllBytes();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                log(path + " " + new TCompactProtocol(new TMemoryInputTransport(body)).readMessageBegin().name);
                token = ex.getRequestHeaders().getFirst("access_token");
                processor.process(new TCompactProtocol(new TMemoryInputTransport(body)),
                        new TCompactProtocol(new TIOStreamTransport(out)));
            } catch (TException e) {
                log(path + " unreadable request: " + e);
                ex.sendResponseHeaders(400, -1);
                ex.close();
                return;
            }
            ex.getResponseHeaders().set("Content-Type", "application/x-thrift");
            reply(ex, out.toByteArray());
        });
    }

    private static void reply(HttpExchange ex, byte[] data) throws IOException {
        ex.sendResponseHeaders(200, data.length);
        ex.getResponseBody().write(data);
        ex.close();
    }

    // ---- accounts, codes and tokens

    private static LogicException error(int code, String message) {
        return new LogicException(code, message);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private String digits(int count) {
        StringBuilder code = new StringBuilder();
        while (code.length() < count) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    /** The account of the request's access_token header. */
    private Account me() throws LogicException {
        Account account = token == null ? null : tokens.get(token);
        if (account == null) {
            throw error(NOT_SIGNED_IN, "请先登录");
        }
        return account;
    }

    private Account find(String name) {
        for (Account a : accounts) {
            if (a.account.equals(name) || name.equals(a.phone)) {
                return a;
            }
        }
        return null;
    }

    private UserLoginResult signIn(Account a) {
        String issued = UUID.randomUUID().toString();
        tokens.put(issued, a);
        a.signInDays.add(LocalDate.now().toString());
        log("account " + a.id + " (" + a.account + ") signed in");
        return new UserLoginResult(a.id, issued, a.nickname == null ? a.account : a.nickname, a.phone, "u" + a.id,
                a.wordFriends ? 1 : 0, a.image);
    }

    /** Uses up the SMS code sent to the account for the action; it lasts ten minutes. */
    private void checkCode(SendCaptchaAction action, String account, String code) throws LogicException {
        String[] sent = smsCodes.get(action + ":" + account);
        if (sent == null || !sent[0].equals(code)
                || System.currentTimeMillis() - Long.parseLong(sent[1]) > 600_000) {
            throw error(WRONG_CODE, "验证码错误或已过期");
        }
        smsCodes.remove(action + ":" + account);
    }

    @Override
    public boolean send_captcha(String account, SendCaptchaAction action) throws TException {
        if (action == null || account == null || !(account.matches("1\\d{10}")
                || action == SendCaptchaAction.RESET_PW && account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) {
            throw error(BAD_INPUT, "手机号格式错误");
        }
        Account owner = find(account);
        if (action == SendCaptchaAction.REGISTER && owner != null) {
            throw error(ACCOUNT_EXISTS, "该手机号已注册");
        } else if (action == SendCaptchaAction.RESET_PW && owner == null) {
            throw error(NO_ACCOUNT, "账号不存在");
        } else if (action == SendCaptchaAction.BIND_PHONE && me() != owner && owner != null) {
            throw error(PHONE_TAKEN, "该手机号已绑定其他账号");
        }
        long now = System.currentTimeMillis();
        Long last = lastSms.get(account);
        if (last != null && now - last < 60_000 && !captchaPasses.remove(action)) {
            return false;
        }
        String code = digits(6);
        lastSms.put(account, now);
        smsCodes.put(action + ":" + account, new String[]{code, String.valueOf(now)});
        log("SMS code for " + account + " (" + action + "): " + code);
        return true;
    }

    @Override
    public ImgCaptcha get_img_captcha(SendCaptchaAction action) throws TException {
        String answer = digits(4);
        String trace = UUID.randomUUID().toString();
        String nonce = UUID.randomUUID().toString();
        imageCaptchas.put(trace, new String[]{answer, nonce, String.valueOf(action)});
        log("image captcha " + trace + " (" + action + "): " + answer);
        return new ImgCaptcha(ByteBuffer.wrap(png(0xFFFFFF, answer)), trace, nonce);
    }

    @Override
    public boolean verify_img_captcha(String code, String trace_id, String captcha, SendCaptchaAction action)
            throws TException {
        String[] issued = trace_id == null ? null : imageCaptchas.get(trace_id);
        if (issued == null || !issued[1].equals(captcha) || !issued[2].equals(String.valueOf(action))) {
            throw error(CAPTCHA_EXPIRED, "图形验证码已失效，请刷新");
        }
        if (!issued[0].equals(code)) {
            return false;
        }
        imageCaptchas.remove(trace_id);
        captchaPasses.add(action);
        return true;
    }

    @Override
    public UserLoginResult register_user(BczLoginRequest request) throws TException {
        if (empty(request.account) || find(request.account) != null) {
            throw error(ACCOUNT_EXISTS, "该手机号已注册");
        }
        if (empty(request.password)) {
            throw error(BAD_INPUT, "密码不能为空");
        }
        checkCode(SendCaptchaAction.REGISTER, request.account, request.code);
        Account a = new Account(accounts.size() + 1, request.account, request.password);
        a.phone = request.account;
        accounts.add(a);
        log("account " + a.id + " registered: " + a.account);
        return signIn(a);
    }

    @Override
    public UserLoginResult login(BczLoginRequest request) throws TException {
        Account a = request.account == null ? null : find(request.account);
        if (a == null) {
            throw error(NO_ACCOUNT, "账号不存在");
        }
        if (!a.password.equals(request.password)) {
            throw error(WRONG_PASSWORD, "密码错误");
        }
        return signIn(a);
    }

    @Override
    public void scan_login_confirm(String code) throws TException {
        Account a = me();
        if (empty(code)) {
            throw error(BAD_INPUT, "二维码无效");
        }
        if (scanLogins.containsKey(code)) {
            throw error(WRONG_CODE, "二维码已使用，请刷新");
        }
        scanLogins.put(code, a);
        log("account " + a.id + " signed in by QR code " + code);
    }

    @Override
    public void reset_password(String account, String password, String code) throws TException {
        Account a = account == null ? null : find(account);
        if (a == null) {
            throw error(NO_ACCOUNT, "账号不存在");
        }
        if (empty(password)) {
            throw error(BAD_INPUT, "密码不能为空");
        }
        checkCode(SendCaptchaAction.RESET_PW, account, code);
        a.password = password;
        tokens.values().removeIf(signedIn -> signedIn == a);
        log("account " + a.id + " reset its password");
    }

    @Override
    public boolean bind_phone(String phone, String code, String password) throws TException {
        Account a = me();
        Account owner = phone == null ? null : find(phone);
        if (owner != null && owner != a) {
            throw error(PHONE_TAKEN, "该手机号已绑定其他账号");
        }
        checkCode(SendCaptchaAction.BIND_PHONE, phone, code);
        a.phone = phone;
        if (!empty(password)) {
            a.password = password;
        }
        log("account " + a.id + " bound phone " + phone);
        return true;
    }

    @Override
    public void update_nickname(String nickname) throws TException {
        Account a = me();
        if (empty(nickname)) {
            throw error(BAD_INPUT, "昵称不能为空");
        }
        a.nickname = nickname;
        log("account " + a.id + " nickname: " + nickname);
    }

    /**
     * Keeps the image of an avatar upload (multipart/form-data: the token, then the image) for the
     * token's account and returns the address it is served at; null when the token is unknown or
     * the image missing.
     */
    private String avatar(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = contentType.substring(at + "boundary=".length());
        // one char a byte, so that the image's bytes come back as they were sent
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String start = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"";
        Map<String, String> parts = new HashMap<>();
        for (int i = text.indexOf(start), next; i >= 0; i = next) {
            next = text.indexOf(start, i + 1);
            int end = (next >= 0 ? next : text.lastIndexOf("--" + boundary + "--")) - 2;
            int value = text.indexOf("\r\n\r\n", i) + 4;
            if (value < 4 || end < value) {
                return null;
            }
            parts.put(text.substring(i + start.length(), text.indexOf('"', i + start.length())), text.substring(value, end));
        }
        Account a = parts.get("token") == null ? null : tokens.get(parts.get("token"));
        if (a == null || empty(parts.get("image"))) {
            return null;
        }
        String name = "avatar/" + a.id + "-" + (avatars.size() + 1) + ".jpg";
        avatars.put(name, parts.get("image").getBytes(StandardCharsets.ISO_8859_1));
        a.image = files + name;
        log("account " + a.id + " avatar: " + a.image);
        return a.image;
    }

    /**
     * The listening test's page (ListenVocabTestActivity's, landscape and portrait): a form carrying
     * the token of its address that sends a score back to the page, which keeps it on the token's
     * account for get_vocab_curve(1).
     */
    private String listenTest(String form) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : form == null ? new String[0] : form.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        String token = fields.getOrDefault("token", "");
        Account a = tokens.get(token);
        String note = a == null ? "Sign in to take the test." : "";
        if (a != null && fields.containsKey("score")) {
            try {
                int score = Integer.parseInt(fields.get("score").trim());
                if (score < 0) {
                    throw new NumberFormatException(fields.get("score"));
                }
                a.listenVocab.add(score);
                log("account " + a.id + " listening test: " + score + " words");
                note = "Kept: " + score + " words.";
            } catch (NumberFormatException e) {
                note = "The score is a number of words.";
            }
        }
        return "<!DOCTYPE html><html><head><title>Listening vocabulary test</title></head><body>"
                + "<h1>Listening vocabulary test</h1><p>" + note + "</p><form method=\"post\">"
                + "<input type=\"hidden\" name=\"token\" value=\"" + token.replace("&", "&amp;").replace("\"", "&quot;")
                + "\"><input type=\"number\" name=\"score\" min=\"0\"><button>Save</button></form></body></html>";
    }

    // ---- school catalogue

    @Override
    public SchoolCategories load_schools(int school_type, String level2, String level3, String level4, String query)
            throws TException {
        SchoolCategories result = new SchoolCategories(new ArrayList<>(), new ArrayList<>());
        for (int i = 0; i < SCHOOLS.length; i++) {
            String[] row = SCHOOLS[i];
            if (!row[0].equals(String.valueOf(school_type)) || level2 != null && !level2.equals(row[1])
                    || level3 != null && !level3.equals(row[2])) {
                continue;
            }
            String name = level2 == null ? row[1] : row[2];
            if (!empty(query) || level3 != null) {
                if (empty(query) || row[3].contains(query.trim())) {
                    result.schools.add(school(i));
                }
            } else if (!result.names.contains(name)) {
                result.names.add(name);
            }
        }
        return result;
    }

    private static SearchSchoolItem school(int row) {
        String[] s = SCHOOLS[row];
        return new SearchSchoolItem(row + 1, s[3], s[1] + " " + s[2], "5".equals(s[0]));
    }

    @Override
    public List<SearchSchoolItem> search_schools(String name) throws TException {
        List<SearchSchoolItem> found = new ArrayList<>();
        for (int i = 0; i < SCHOOLS.length; i++) {
            if (!empty(name) && SCHOOLS[i][3].contains(name.trim())) {
                found.add(school(i));
            }
        }
        return found;
    }

    @Override
    public boolean report_school(String school_name) throws TException {
        if (empty(school_name)) {
            throw error(BAD_INPUT, "学校名称不能为空");
        }
        reportedSchools.add(school_name);
        log("school reported: " + school_name);
        return true;
    }

    @Override
    public List<Position> load_positions() throws TException {
        List<Position> list = new ArrayList<>();
        for (String[] p : POSITIONS) {
            list.add(new Position(Integer.parseInt(p[0]), p[1], p[2]));
        }
        return list;
    }

    // ---- study data

    @Override
    public List<UserCollectWordV2> get_all_collect_words_v2() throws TException {
        List<UserCollectWordV2> list = new ArrayList<>();
        for (UserCollectWord w : me().collected.values()) {
            String[] row = words.getOrDefault(w.topic_id, new String[SIMILAR + 1]);
            list.add(new UserCollectWordV2(w.topic_id, w.book_id, w.created_at, row[WORD], row[CN], row[US]));
        }
        return list;
    }

    @Override
    public int add_collect_words(List<UserCollectWord> list, long updated_at) throws TException {
        Account a = me();
        for (UserCollectWord w : list) {
            a.collected.put(w.topic_id, w);
        }
        a.collectedAt = updated_at;
        return 0;
    }

    @Override
    public int delete_collect_words(List<UserCollectWord> list, long updated_at) throws TException {
        Account a = me();
        for (UserCollectWord w : list) {
            a.collected.remove(w.topic_id);
        }
        a.collectedAt = updated_at;
        return 0;
    }

    @Override
    public long get_collect_words_updated_at() throws TException {
        return me().collectedAt;
    }

    @Override
    public UserAchievement get_achievement() throws TException {
        Account a = me();
        return new UserAchievement(a.signInDays.size(), a.learned.size());
    }

    @Override
    public UserLimitInfo user_limit_info() throws TException {
        // the exam entry shows once the account has a vocabulary test result
        return new UserLimitInfo(me().readVocab.isEmpty() ? 0 : 1);
    }

    private static LocalDate day(long ms) {
        return java.time.Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    @Override
    public List<Integer> get_daka_days(int year, int month) throws TException {
        Account a = me();
        Set<Integer> days = new java.util.TreeSet<>();
        List<LocalDate> dates = new ArrayList<>();
        a.signInDays.forEach(d -> dates.add(LocalDate.parse(d)));
        a.learned.values().forEach(ms -> dates.add(day(ms)));
        for (LocalDate d : dates) {
            if (d.getYear() == year && d.getMonthValue() == month) {
                days.add(d.getDayOfMonth());
            }
        }
        return new ArrayList<>(days);
    }

    @Override
    public List<CalendarDailyWord> get_daily_words(String date, int offset, int limit) throws TException {
        List<CalendarDailyWord> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : me().learned.entrySet()) {
            String[] row = words.get(e.getKey());
            if (row != null && day(e.getValue()).toString().equals(date)) {
                list.add(new CalendarDailyWord(e.getKey(), row[WORD], row[CN]));
            }
        }
        return list.subList(Math.min(Math.max(offset, 0), list.size()),
                Math.min(Math.max(offset, 0) + Math.max(limit, 0), list.size()));
    }

    /** Refused (false) while the server hands out no school mode, or for a mode other than 0 and 1. */
    @Override
    public boolean switch_learning_mode(int mode) throws TException {
        Account a = me();
        if (!schoolMode || mode != 0 && mode != 1) {
            return false;
        }
        a.learningMode = mode;
        log("account " + a.id + " learning mode " + mode);
        return true;
    }

    @Override
    public int save_vocab_info_v2(int vocab_size, int word_count, String extra_words, String extra_range,
            boolean anomaly) throws TException {
        Account a = me();
        if (vocab_size < 0 || word_count < 0) {
            throw error(BAD_INPUT, "测试结果无效");
        }
        a.readVocab.add(vocab_size);
        log("account " + a.id + " vocabulary test: " + vocab_size + " words after " + word_count + " questions"
                + (anomaly ? " (anomalous)" : ""));
        return 0;
    }

    @Override
    public int upload_learn_records(List<LearnRecord> records) throws TException {
        Account a = me();
        for (LearnRecord r : records) {
            if (r.removed) {
                a.learned.remove(r.topic_id);
            } else {
                a.learned.put(r.topic_id, r.learned_at);
            }
        }
        log("account " + a.id + " learn records: " + records.size() + " (" + a.learned.size() + " words learned)");
        for (Account friend : a.friends) {
            post(friend, "<b>" + a.account + "</b> 学习了 " + records.size() + " 个单词", a);
        }
        return records.size();
    }

    @Override
    public int upload_review_results(List<ReviewResult> results) throws TException {
        Account a = me();
        a.reviewResults.addAll(results);
        int right = 0;
        for (ReviewResult r : results) {
            right += r.right ? 1 : 0;
        }
        log("account " + a.id + " review results: " + right + "/" + results.size() + " right ("
                + a.reviewResults.size() + " kept)");
        return a.reviewResults.size();
    }

    @Override
    public VocabCurve get_vocab_curve(int test_type, int book_id) throws TException {
        Account a = me();
        List<Integer> results = test_type == 0 ? a.readVocab : test_type == 1 ? a.listenVocab : List.of();
        if (results.isEmpty()) {
            throw error(-9, "还没有测试结果");
        }
        List<VocabEndPoint> ends = new ArrayList<>();
        int[] book = book(book_id);
        if (book != null) {
            ends.add(new VocabEndPoint(book[2], book[3]));
            ends.add(new VocabEndPoint(book[4], book[5]));
        }
        return new VocabCurve(results, ends);
    }

    @Override
    public int add_word_friend_feedback(int topic_id, String content) throws TException {
        Account a = me();
        if (empty(content)) {
            throw error(BAD_INPUT, "反馈内容不能为空");
        }
        feedback.add(topic_id + ": " + content);
        log("account " + a.id + " feedback on word " + topic_id + ": " + content);
        return 0;
    }

    // ---- notices, stats, ads

    @Override
    public NotifyResult get_latest_notify() throws TException {
        Account a = token == null ? null : tokens.get(token);
        NotifyResult result = new NotifyResult(a != null && !a.noticeRead ? 1 : 0, emergency);
        if (a != null) {
            a.noticeRead = true;
        }
        return result;
    }

    @Override
    public UserRemindInfo get_remind_info() throws TException {
        return new UserRemindInfo(me().remind, false);
    }

    @Override
    public void set_remind_info(boolean enable) throws TException {
        Account a = me();
        a.remind = enable;
        log("account " + a.id + " daily notice " + (enable ? "on" : "off"));
    }

    @Override
    public void send_submit_text_json_array(String json_array, String sign, String id) throws TException {
        int count;
        try {
            count = JsonParser.parseString(json_array).getAsJsonArray().size();
        } catch (RuntimeException e) {
            throw error(BAD_INPUT, "日志格式错误");
        }
        statsLogs += count;
        log("stats batch " + id + ": " + count + " logs (" + statsLogs + " so far)");
    }

    @Override
    public void report_startup_ad_event(List<AdEvent> events) throws TException {
        for (AdEvent e : events) {
            adEvents++;
            log("ad " + e.ad_id + (e.event_type == 2 ? " clicked" : " shown") + " (" + adEvents + " events so far)");
        }
    }

    // ---- config

    private static StaticConfig config(String key, Object values) {
        return new StaticConfig(key, 0, new Gson().toJson(values));
    }

    @Override
    public List<StaticConfig> get_static_configs() throws TException {
        List<StaticConfig> configs = new ArrayList<>();
        configs.add(config("CONFIG_CIRCLE_BANNER", Map.of("icon", files + "img/banner.png", "link", web + "/campaign",
                "duration", List.of(0, 4102444800L))));
        configs.add(config("discovery", Map.of("items", new Gson().toJson(List.of(
                Map.of("title", "Word challenge", "subtitle", "A week of words", "icon", files + "img/challenge.png",
                        "link", web + "/campaign", "tag", "zhan_campaign"),
                Map.of("title", "Reading", "subtitle", "Short stories", "icon", files + "img/reading.png",
                        "link", web + "/iread", "tag", "iread"))))));
        configs.add(config("wordtesting_logic", Map.of("url.share", web + "/share/%s/%s%s%s")));
        configs.add(config("iread_button", Map.of("title", "Reading", "url", web + "/iread")));
        configs.add(config("book_ad", Map.of("1", new Gson().toJson(Map.of("show_name", "The word book",
                "jump_type", 1, "local_link", web + "/book/ad")))));
        if (schoolMode) {
            Account a = token == null ? null : tokens.get(token);
            configs.add(config("school_mode", Map.of("config", new Gson().toJson(Map.of("state",
                    a == null ? 0 : a.learningMode,
                    "has_done_final_exam", 0, "final_exam_link_button", web + "/school/exam",
                    "final_exam_result_link", web + "/school/result", "h5_link", web + "/school/cake")))));
        }
        return configs;
    }

    // ---- friends

    /** How others see the account: its key is the Base64 of "u<id>" (PrefUtils.encode of the key UserLoginResult gives). */
    private BBFriendInfo info(Account a) {
        String key = Base64.getEncoder().encodeToString(("u" + a.id).getBytes(StandardCharsets.UTF_8));
        return new BBFriendInfo(files + "img/avatar-" + a.id + ".png", a.account, key,
                a.readVocab.isEmpty() ? 0 : a.readVocab.get(a.readVocab.size() - 1));
    }

    private Account byKey(String publickey) throws LogicException {
        for (Account a : accounts) {
            if (info(a).publickey.equals(publickey)) {
                return a;
            }
        }
        throw error(NO_ACCOUNT, "用户不存在");
    }

    private void post(Account to, String html, Account about) {
        to.feed.add(0, new BBFeed(html, 0xFF2861F6L, info(about).img, System.currentTimeMillis()));
        to.newFeed = true;
    }

    private void message(Account to, BBFriendMsgType type, Account from) {
        to.messages.add(0, new BBFriendMsg(++lastMsgId, type, info(from)));
        to.newMessages = true;
    }

    /** The request msg_id among the account's messages (taken off them). */
    private Account answer(Account a, long msg_id) throws LogicException {
        for (BBFriendMsg m : a.messages) {
            if (m.msg_id == msg_id && m.msg_type == BBFriendMsgType.APPLY_FRIEND) {
                a.messages.remove(m);
                return byKey(m.friend_info.publickey);
            }
        }
        throw error(BAD_INPUT, "好友请求已失效");
    }

    @Override
    public boolean check_has_new_notifications() throws TException {
        return me().newMessages;
    }

    @Override
    public boolean check_has_new_feed() throws TException {
        return me().newFeed;
    }

    @Override
    public List<BBFriendMsg> load_notifications() throws TException {
        Account a = me();
        a.newMessages = false;
        return a.messages;
    }

    @Override
    public void ignore(long msg_id) throws TException {
        Account a = me();
        log("account " + a.id + " refused account " + answer(a, msg_id).id);
    }

    @Override
    public void accept(long msg_id, String publickey) throws TException {
        Account a = me();
        Account from = answer(a, msg_id);
        if (!info(from).publickey.equals(publickey)) {
            throw error(BAD_INPUT, "好友请求已失效");
        }
        a.friends.add(from);
        from.friends.add(a);
        message(from, BBFriendMsgType.ACCEPT_FRIEND, a);
        post(a, "你和 <b>" + from.account + "</b> 成为了好友", from);
        post(from, "你和 <b>" + a.account + "</b> 成为了好友", a);
        log("accounts " + a.id + " and " + from.id + " are friends");
    }

    @Override
    public List<BBFeed> load_feed(int offset, int limit) throws TException {
        Account a = me();
        a.newFeed = false;
        return a.feed.subList(Math.min(Math.max(offset, 0), a.feed.size()),
                Math.min(Math.max(offset, 0) + Math.max(limit, 0), a.feed.size()));
    }

    @Override
    public List<BBFriendRankInfo> load_week_rank() throws TException {
        Account a = me();
        long monday = LocalDate.now().with(DayOfWeek.MONDAY).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        List<BBFriendRankInfo> rank = new ArrayList<>();
        List<Account> people = new ArrayList<>(a.friends);
        people.add(a);
        for (Account p : people) {
            rank.add(new BBFriendRankInfo(info(p), (int) p.learned.values().stream().filter(t -> t >= monday).count()));
        }
        rank.sort((x, y) -> y.learn_count - x.learn_count);
        return rank;
    }

    @Override
    public List<BBSearchResult> search(String name) throws TException {
        Account a = me();
        List<BBSearchResult> found = new ArrayList<>();
        for (Account p : accounts) {
            if (p != a && !empty(name) && (p.account.contains(name.trim()) || name.trim().equals(String.valueOf(p.id)))
                    && found.size() < 20) {
                found.add(new BBSearchResult(info(p)));
            }
        }
        return found;
    }

    @Override
    public void apply(String publickey) throws TException {
        Account a = me();
        Account to = byKey(publickey);
        if (to == a || a.friends.contains(to)) {
            throw error(BAD_INPUT, to == a ? "不能添加自己" : "你们已经是好友");
        }
        if (to.messages.stream().noneMatch(m -> m.msg_type == BBFriendMsgType.APPLY_FRIEND
                && m.friend_info.publickey.equals(info(a).publickey))) {
            message(to, BBFriendMsgType.APPLY_FRIEND, a);
        }
        log("account " + a.id + " asked account " + to.id + " to be friends");
    }

    // ---- word data and media

    /** The served book of the id, the first for 0 (none chosen yet); null when it is not served. */
    private static int[] book(int id) {
        for (int[] book : BOOKS) {
            if (book[0] == id || id == 0 && book == BOOKS[0]) {
                return book;
            }
        }
        return null;
    }

    /** Whether the word is in the book (words.tsv's book column lists its books). */
    private static boolean inBook(String[] row, int bookId) {
        int[] book = book(bookId);
        return book != null && List.of(row[BOOK].split(",")).contains(String.valueOf(book[0]));
    }

    private WordMedia media(int id) {
        String[] row = words.get(id);
        String audio = files + "audio/" + id + ".wav";
        return new WordMedia(id, row[WORD], row[POS], row[CN], row[SENTENCE], audio, audio,
                files + "tv/" + id + ".mp4", files + "img/" + id + "-tv.png", "/poster/" + id + ".zpk",
                MEDIA_VERSION, MEDIA_VERSION, MEDIA_VERSION);
    }

    @Override
    public List<WordMedia> get_media_by_topic_ids(List<Integer> topic_ids) throws TException {
        List<WordMedia> list = new ArrayList<>();
        for (Integer id : topic_ids) {
            if (words.containsKey(id)) {
                list.add(media(id));
            }
        }
        return list;
    }

    @Override
    public List<WordMediaUpdateInfo> get_word_media_update_info(int book_id) throws TException {
        List<WordMediaUpdateInfo> list = new ArrayList<>();
        for (String[] row : words.values()) {
            if (inBook(row, book_id)) {
                list.add(new WordMediaUpdateInfo(Integer.parseInt(row[ID]), MEDIA_VERSION, MEDIA_VERSION));
            }
        }
        return list;
    }

    @Override
    public BookResourceUpdateInfo get_book_resource_update_info(int book_id) throws TException {
        int[] book = book(book_id);
        if (book == null) {
            throw error(BAD_INPUT, "没有这本书");
        }
        return new BookResourceUpdateInfo(book_id, book[1]);
    }

    @Override
    public List<WordMedia> search_words(String prefix, int limit) throws TException {
        List<WordMedia> list = new ArrayList<>();
        for (String[] row : words.values()) {
            if (prefix != null && !prefix.isEmpty() && list.size() < limit
                    && row[WORD].toLowerCase().startsWith(prefix.toLowerCase())) {
                list.add(media(Integer.parseInt(row[ID])));
            }
        }
        return list;
    }

    @Override
    public TopicResourceV2 get_topic_resource_v2(int topic_id, int book_id) throws TException {
        String[] row = words.get(topic_id);
        if (row == null) {
            throw error(NO_WORD, "没有这个单词");
        }
        String audio = files + "audio/" + topic_id;
        WordBasicInfo basic = new WordBasicInfo(topic_id, row[WORD], row[US], audio + "-us.wav", row[UK],
                audio + "-uk.wav", row[ETYMA], "");
        long meanId = topic_id * 10L + 1;
        WordDictV2 dict = new WordDictV2(basic,
                new ArrayList<>(List.of(new MeanInfo(meanId, topic_id, row[POS], row[CN]))),
                new ArrayList<>(List.of(new MeanInfo(meanId + 1, topic_id, row[POS], row[EN]))),
                new ArrayList<>(List.of(new SentenceInfo(meanId, row[SENTENCE], row[TRANS], row[WORD],
                        audio + "-s.wav", files + "img/" + topic_id + ".png"))),
                null, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        for (int i = 0; i < BOOKS.length; i++) {
            if (inBook(row, BOOKS[i][0])) {
                dict.exams.add(BOOK_EXAMS[i]);
            }
        }
        // the similar words in the book asked about
        List<SimilarWord> similar = new ArrayList<>();
        for (String id : row[SIMILAR].split(",")) {
            if (!id.isEmpty() && words.containsKey(Integer.valueOf(id))
                    && inBook(words.get(Integer.valueOf(id)), book_id)) {
                similar.add(new SimilarWord(Integer.parseInt(id), words.get(Integer.valueOf(id))[WORD]));
            }
        }
        return new TopicResourceV2(dict, media(topic_id), similar);
    }

    /**
     * Placeholder files: img/*.png, audio/*.wav (silence), tv/*, poster/<id>.zpk (meta.json + poster.png)
     * and the media packages media/promotion.zip and media/constant.zip (one picture each).
     */
    private byte[] file(String path) throws IOException {
        String name = path.substring(path.indexOf('/') + 1);
        if (path.startsWith("avatar/")) {
            return avatars.get(path);
        } else if (path.startsWith("img/")) {
            return png(0xFF000000 | name.hashCode(), null);
        } else if (path.startsWith("audio/")) {
            ByteBuffer wav = ByteBuffer.allocate(44 + 1600).order(ByteOrder.LITTLE_ENDIAN);
            wav.put("RIFF".getBytes()).putInt(36 + 1600).put("WAVEfmt ".getBytes()).putInt(16)
                    .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                    .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(1600);
            return wav.array();
        } else if (path.startsWith("tv/")) {
            return "placeholder video\n".getBytes();
        } else if (path.matches("poster/\\d+\\.zpk") && words.containsKey(Integer.valueOf(name.split("\\.")[0]))) {
            String[] row = words.get(Integer.valueOf(name.split("\\.")[0]));
            Map<String, String> meta = new LinkedHashMap<>();
            meta.put("word", row[WORD]);
            meta.put("mean_cn", row[CN]);
            meta.put("poster_file", "poster.png");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(out);
            try {
                zip.putNextEntry(new ZipEntry("meta.json"));
                zip.write(new Gson().toJson(meta).getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("poster.png"));
                zip.write(png(0xFF000000 | row[WORD].hashCode(), null));
            } finally {
                zip.close();
            }
            return out.toByteArray();
        } else if (path.matches("media/(promotion|constant)\\.zip")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(out);
            try {
                zip.putNextEntry(new ZipEntry(name.replace(".zip", ".png")));
                zip.write(png(0xFF2861F6, null));
            } finally {
                zip.close();
            }
            return out.toByteArray();
        }
        return null;
    }

    /** A PNG of one colour, with the digits drawn in seven-segment style if given (no fonts needed). */
    private static byte[] png(int rgb, String digits) {
        int width = digits == null ? 64 : 8 + 24 * digits.length();
        BufferedImage image = new BufferedImage(width, digits == null ? 64 : 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, width, image.getHeight());
        g.setColor(Color.DARK_GRAY);
        for (int i = 0; digits != null && i < digits.length(); i++) {
            for (int s = 0; s < SEGMENTS.length; s++) {
                if ((DIGITS[digits.charAt(i) - '0'] & 1 << s) != 0) {
                    int[] r = SEGMENTS[s];
                    g.fillRect(8 + 24 * i + r[0], 6 + r[1], r[2], r[3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
