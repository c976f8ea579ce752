/*
 * Stand-in for the app's backend, the maker's server, which can't be had: a small HTTP server on
 * loopback that answers the app's service paths in the CommonResponse shape (resultStatus,
 * resultData, errorCode, errorMessage) from an in-memory store seeded by seed.json. It checks
 * passwords and SMS codes, issues tokens and reads them from the accessToken header, and fails
 * with resultStatus false and a message for a wrong password, an unknown account, a missing field
 * or an unknown token. An unknown path is a 404. Files under files/ are served as they are, and
 * qr?text=... answers the text as a QR code image (drawn with zxing) for the share links it hands out.
 */
package com.veldavio.apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Runs an in-memory HTTP backend for the teacher app. The constructor loads seed.json with
 * {{base}} replaced by this server's own URL, copies teachers, follows, likes, comments and
 * sign-ups into its collections, and registers the routes in groups; start() then opens the
 * loopback listener. serve() first handles static files, QR images and object uploads, then finds
 * a Route by "METHOD path", wraps the request in a Call, runs the handler under the server's lock,
 * and turns the result or ApiError into the CommonResponse JSON. Handlers share one mutable state:
 * the seed tree (posts, courses, topics, activities), the teachers map, whose seeded entries are
 * the seed's own objects, and lists of [user, target] id pairs. Helpers such as posts(),
 * activity() and profile() build copies, so view fields added to an answer stay out of the stored
 * data; page() and sortedBy() shape lists last.
 */
public class ApiStubServer {

    /** A call the server can't serve; code and message go back in the CommonResponse. */
    public static class ApiError extends Exception {
        /**
         * The CommonResponse errorCode. Examples are 000400 for a missing body field and 200101
         * for a missing or unknown token.
         */
        final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its query, its JSON body and the accessToken header. */
    public static class Call {
        /**
         * The decoded URL query. For routes with {name} segments, route() also puts the matched
         * segment values here, which is how handlers read ids such as postId.
         */
        public final Map<String, String> query;
        /**
         * The parsed JSON body; an empty request body arrives here as an empty object.
         */
        public final JsonObject body;
        /**
         * The accessToken header, null when absent; user() is the only reader.
         */
        final String token;

        Call(Map<String, String> query, JsonObject body, String token) {
            this.query = query;
            this.body = body;
            this.token = token;
        }

        /** A body field that must be there and not be empty. */
        public String required(String field) throws ApiError {
            JsonElement value = body.get(field);
            // An absent field, JSON null and an empty string fail the same way. A number or
            // boolean passes as its text, so giftNum 3 comes back as "3".
            if (value == null || value.isJsonNull() || value.getAsString().isEmpty()) {
                throw new ApiError("000400", "缺少参数 " + field);
            }
            return value.getAsString();
        }

        public String optional(String field) {
            JsonElement value = body.get(field);
            // Absent and JSON null both give "", so callers can't tell an unsent field from an
            // empty one.
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }
    }

    /**
     * One handler per "METHOD path" key. Its return value becomes resultData through Gson, null
     * becomes JSON null, and a thrown ApiError becomes a failed response.
     */
    interface Route {
        Object handle(Call call) throws ApiError;
    }

    private static final Gson GSON = new Gson();
    private final HttpServer http;
    /**
     * Keys are "METHOD path" without a leading slash, for example "GET v1/front/user"; keys with
     * {name} segments are matched by route().
     */
    private final Map<String, Route> routes = new HashMap<>();
    /**
     * Accounts keyed by phone. The seeded entries are the same objects as in the seed's teachers
     * array, so edits made through this map also show through person().
     */
    private final Map<String, JsonObject> teachers = new LinkedHashMap<>();
    /**
     * Maps an access token to its teacher's phone. logIn adds one per sign-in and nothing in this
     * class removes them; a phone change rewrites their owners.
     */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /**
     * Maps a phone to the last SMS code sent; a newer code replaces an older one, and checkCode
     * consumes it.
     */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /**
     * Phones that passed an SMS code. Registration and the password reset each consume one entry.
     */
    private final Set<String> verifiedPhones = Collections.synchronizedSet(new HashSet<>());
    private final List<JsonObject> suggestions = new CopyOnWriteArrayList<>();
    /**
     * [follower, followed] user-id pairs. Arrays.asList pairs compare by content, so contains and
     * remove find a pair built anywhere.
     */
    private final List<List<Integer>> follows = new CopyOnWriteArrayList<>();
    private final List<JsonObject> withdrawals = new CopyOnWriteArrayList<>();
    /**
     * [user, postId] like pairs; a post's shown likeNum is its seeded likeNum plus the pairs for
     * it.
     */
    private final List<List<Integer>> likes = new CopyOnWriteArrayList<>();
    /**
     * [user, postId] collect pairs, set by mark() and read by info() for a person's collected
     * posts.
     */
    private final List<List<Integer>> collects = new CopyOnWriteArrayList<>();
    /**
     * [user, courseId] collect pairs; a course's collectNum counts them.
     */
    private final List<List<Integer>> courseCollects = new CopyOnWriteArrayList<>();
    /**
     * [user, couponId] pairs; each coupon can be claimed once per user.
     */
    private final List<List<Integer>> couponClaims = new CopyOnWriteArrayList<>();
    /**
     * Replies to comments; each keeps its commentId and acceptUserId, the user replied to.
     */
    private final List<JsonObject> replies = new CopyOnWriteArrayList<>();
    /**
     * [user, commentId] like pairs, toggled by like/comment.
     */
    private final List<List<Integer>> commentLikes = new CopyOnWriteArrayList<>();
    /**
     * Gifts given to posts, one entry per purchase with its giftNum.
     */
    private final List<JsonObject> givenGifts = new CopyOnWriteArrayList<>();
    /**
     * Activity sign-ups: the request body plus activityId, userId and activityUserStatus.
     */
    private final List<JsonObject> signUps = new CopyOnWriteArrayList<>();
    /**
     * Counter behind userShareImageId; it changes only inside a route, under the serve lock.
     */
    private int shares;
    private final List<JsonObject> comments = new CopyOnWriteArrayList<>();
    /**
     * Uploaded bytes by path "bucket/key", filled by PUT requests in serve().
     */
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /**
     * Ids of deleted notices, all in this one set. Follow notices use fan × 10000 + user, like
     * notices liker × 10000 + postId, and comment notices the commentId.
     */
    private final Set<Integer> deletedNotices = Collections.synchronizedSet(new HashSet<>());
    /**
     * User ids that have opened their follow notices; from then on v1/front/user reports 0 unread
     * follows. The like and comment sets below work the same way.
     */
    private final Set<Integer> readFollowNotices = Collections.synchronizedSet(new HashSet<>());
    private final Set<Integer> readLikeNotices = Collections.synchronizedSet(new HashSet<>());
    private final Set<Integer> readCommentNotices = Collections.synchronizedSet(new HashSet<>());
    /**
     * Draws the six-digit SMS codes.
     */
    private final SecureRandom random = new SecureRandom();
    /**
     * The live data set: routes read and change its arrays (posts, courses, topics, activities and
     * more) in place.
     */
    private final JsonObject seed;
    /**
     * This server's URL with a trailing slash; links and upload endpoints handed to the app are
     * built from it.
     */
    private final String base;

    private ApiStubServer(int port) throws IOException {
        // Binds to loopback only. Port 0 lets the system choose, and the real port is read back
        // for base.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        // {{base}} in the seed text is replaced before parsing, so seeded file and image links
        // point at this server's port.
        String text = new String(read("seed.json"), StandardCharsets.UTF_8).replace("{{base}}", base);
        seed = JsonParser.parseString(text).getAsJsonObject();
        for (JsonElement teacher : seed.getAsJsonArray("teachers")) {
            // Seeded teachers are indexed by phone, which is how tokens resolve to accounts.
            teachers.put(teacher.getAsJsonObject().get("phone").getAsString(), teacher.getAsJsonObject());
        }
        pairs("follows", follows);
        for (JsonElement comment : seed.getAsJsonArray("comments")) {
            comments.add(comment.getAsJsonObject());
        }
        pairs("likes", likes);
        for (JsonElement signUp : seed.getAsJsonArray("signUps")) {
            signUps.add(signUp.getAsJsonObject());
        }
        // Routes are registered before the context is created and the executor set; start() then
        // opens the listener.
        routes();
        http.createContext("/", this::serve);
        // The cached pool serves exchanges in parallel; serve() still runs route handlers one at a
        // time under the server's lock.
        http.setExecutor(Executors.newCachedThreadPool());
    }

    /** Reads seed pairs such as [follower, followed] into the list. */
    private void pairs(String kind, List<List<Integer>> list) {
        for (JsonElement pair : seed.getAsJsonArray(kind)) {
            // Only the first two numbers of each seed pair are read, so [1002, 1001] becomes the
            // pair 1002 → 1001.
            list.add(Arrays.asList(pair.getAsJsonArray().get(0).getAsInt(), pair.getAsJsonArray().get(1).getAsInt()));
        }
    }

    /** Starts on the given loopback port, 0 for a free one. */
    public static ApiStubServer start(int port) throws IOException {
        ApiStubServer server = new ApiStubServer(port);
        // The constructor has already loaded the seed and the routes, so requests are answered as
        // soon as the listener opens.
        server.http.start();
        return server;
    }

    /** The base URL the app's services resolve against. */
    public String url() {
        return base;
    }

    public void stop() {
        // A delay of 0 stops at once, without waiting for exchanges in progress.
        http.stop(0);
    }

    /** An uploaded object by its path, "bucket/key"; null when none was uploaded there. */
    public byte[] object(String path) {
        return objects.get(path);
    }

    /** A teacher's account by phone, as the server keeps it; null when none is registered. */
    public JsonObject teacher(String phone) {
        return teachers.get(phone);
    }

    /** The SMS code last sent to the phone, as the phone would receive it. */
    public String lastCode(String phone) {
        // Both a successful checkCode and a code sign-in remove the code, so this gives null after
        // either.
        return codes.get(phone);
    }

    public static void main(String[] args) throws IOException {
        // An optional first argument is the port. Without it the system picks one, printed with
        // the URL.
        ApiStubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API stand-in at " + server.url());
    }

    private void routes() {
        // Returns the seed's screen entry as it is; no token is needed.
        routes.put("GET v1/front/screen", call -> seed.get("screen"));
        routes.put("POST common/code", call -> {
            String phone = call.required("phone");
            // nextInt(1000000) gives 0 to 999999, padded to six digits: 4217 becomes "004217".
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            // The code goes to standard output, where it can be read for signing in.
            System.out.println("SMS code for " + phone + ": " + code);
            return null;
        });
        routes.put("POST v1/front/code/login", call -> {
            String phone = call.required("phone");
            JsonObject teacher = teachers.get(phone);
            if (teacher == null) {
                throw new ApiError("100106", "账号不存在");
            }
            // A body with a password key at all is a password sign-in. An empty value then fails
            // as a missing field rather than falling back to the code.
            if (call.body.has("password")) {
                String password = call.required("password");
                if (!password.equals(teacher.get("password").getAsString())) {
                    throw new ApiError("100105", "密码错误");
                }
            } else {
                String code = call.required("code");
                // Unlike checkCode, a wrong code here leaves the stored code in place; only a
                // match removes it.
                if (!code.equals(codes.get(phone))) {
                    throw new ApiError("100108", "验证码错误");
                }
                codes.remove(phone);
                // An account that has just passed its code may set a new password.
                verifiedPhones.add(phone);
            }
            // Issues a new token and returns the account view with the password masked.
            return logIn(teacher);
        });
        routes.put("GET v1/front/user", call -> {
            // A missing or unknown token fails here, before any counting.
            JsonObject view = userView(user(call));
            int me = view.get("userId").getAsInt();
            int followers = 0;
            for (List<Integer> pair : follows) {
                // Counts followers whose follow notice was not deleted. The notice id is fan ×
                // 10000 + me, so fan 1002 of user 1001 is 10021001.
                followers += pair.get(1) == me && !deletedNotices.contains(pair.get(0) * 10000 + me) ? 1 : 0;
            }
            // Unread counts drop to 0 once the user has opened that notice list, whatever arrives
            // later.
            view.addProperty("followUnReadNum", readFollowNotices.contains(me) ? 0 : followers);
            view.addProperty("likeUnReadNum", readLikeNotices.contains(me) ? 0 : likeNotices(me).size());
            view.addProperty("commentUnReadNum", readCommentNotices.contains(me) ? 0 : commentNotices(me).size());
            return view;
        });
        routes.put("POST v1/front/forget/code", call -> {
            String phone = call.required("phone");
            // A password reset needs a registered phone; the route below, used before
            // registration, needs an unregistered one.
            if (!teachers.containsKey(phone)) {
                throw new ApiError("100106", "账号不存在");
            }
            checkCode(phone, call.required("code"));
            verifiedPhones.add(phone);
            return null;
        });
        routes.put("POST v1/front/user/phone", call -> {
            String phone = call.required("phone");
            if (teachers.containsKey(phone)) {
                throw new ApiError("100107", "该手机号已注册");
            }
            checkCode(phone, call.required("code"));
            verifiedPhones.add(phone);
            return null;
        });
        routes.put("POST v1/front/teacher/register", call -> {
            String phone = call.required("phone");
            // The phone must have passed a code first. remove() both checks and consumes that, so
            // one verification allows one registration.
            if (!verifiedPhones.remove(phone)) {
                throw new ApiError("100108", "请先验证手机号");
            }
            JsonObject teacher = new JsonObject();
            // Ids follow the account count: with three accounts the new one gets 1004.
            teacher.addProperty("userId", 1001 + teachers.size());
            teacher.addProperty("phone", phone);
            teacher.addProperty("nickname", call.required("userName"));
            teacher.addProperty("userType", "TEACHER");
            teacher.addProperty("verifyStatus", "VERIFYING");
            teacher.addProperty("verifyRemark", "");
            // Each of these body fields must be present and non-empty, password included; only
            // avatar may be left out.
            for (String field : new String[]{"password", "userName", "sex", "idCard", "province", "city", "area",
                    "detail", "idCardFront", "idCardback", "teacherCertificate"}) {
                teacher.addProperty(field, call.required(field));
            }
            teacher.addProperty("avatar", call.optional("avatar"));
            // The account is stored under its phone but has no token until it signs in.
            teachers.put(phone, teacher);
            return null;
        });
        routes.put("POST v1/front/forget/password", call -> {
            String phone = call.required("phone");
            String password = call.required("password");
            // Uses the same one-time verification as registration, obtained from forget/code or a
            // code sign-in.
            if (!verifiedPhones.remove(phone)) {
                throw new ApiError("100108", "请先验证手机号");
            }
            // forget/code checked that the phone exists when verifying it; the new password is
            // stored as given.
            teachers.get(phone).addProperty("password", password);
            return null;
        });
        accountRoutes();
        discoverRoutes();
        signInRoutes();
    }

    /** A new token for the teacher; the teacher as the app sees it. */
    private JsonObject logIn(JsonObject teacher) {
        // Each sign-in adds a new token; tokens from earlier sign-ins stay valid.
        String token = UUID.randomUUID().toString();
        tokens.put(token, teacher.get("phone").getAsString());
        // The token and a fresh userSign are stored on the account itself, so later views of it
        // carry them.
        teacher.addProperty("accessToken", token);
        teacher.addProperty("userSign", "sig-" + UUID.randomUUID());
        return userView(teacher);
    }

    /** The field that keeps a teacher's account id on a sign-in platform (WX, QQ and so on). */
    private static String openidField(String threeType) {
        // WX maps to openid, and any other type to its lower case plus Openid: QQ gives qqOpenid,
        // an empty type just Openid.
        return "WX".equals(threeType) ? "openid" : threeType.toLowerCase() + "Openid";
    }

    /** The SMS code last sent to the phone must be the one given; it is used up. */
    private void checkCode(String phone, String code) throws ApiError {
        // remove() runs before the comparison, so a wrong attempt also uses up the stored code and
        // a new one must be requested. An unknown phone gives null, which equals no code.
        if (!code.equals(codes.remove(phone))) {
            throw new ApiError("100108", "验证码错误");
        }
    }

    /** Third-party sign-in and binding, phone changes, registration re-submission, money and push. */
    private void signInRoutes() {
        routes.put("GET v1/front/three/bind", call -> {
            // Finds the account that has bound this platform id; threeType and openid come from
            // the query.
            String field = openidField(call.query.getOrDefault("threeType", ""));
            for (JsonObject teacher : teachers.values()) {
                // The first matching account in map order is signed in.
                if (teacher.has(field) && teacher.get(field).getAsString().equals(call.query.get("openid"))) {
                    return logIn(teacher);
                }
            }
            // An unbound id is an error; phone/status below binds the id to a phone checked by
            // SMS.
            throw new ApiError("30032", "该账号未绑定手机号");
        });
        routes.put("POST v1/front/teacher/phone/status", call -> {
            String phone = call.required("phone");
            // The code is checked before the account lookup, so it is consumed even when the phone
            // turns out to be unregistered.
            checkCode(phone, call.required("code"));
            JsonObject teacher = teachers.get(phone);
            if (teacher == null) {
                throw new ApiError("30033", "该手机号未注册");
            }
            // Binding overwrites any id already stored for that platform on the account.
            teacher.addProperty(openidField(call.required("threeType")), call.required("openid"));
            return logIn(teacher);
        });
        routes.put("GET v1/front/teacher/WX/have", call -> {
            JsonObject user = user(call);
            // True only when a non-empty WeChat openid is bound.
            return user.has("openid") && !user.get("openid").getAsString().isEmpty();
        });
        routes.put("POST v1/front/teacher/three/bind", call -> {
            // Binds for the signed-in caller, with no SMS check.
            user(call).addProperty(openidField(call.required("threeType")), call.required("openid"));
            return null;
        });
        routes.put("POST v1/front/user/verify/phone", call -> {
            JsonObject user = user(call);
            checkCode(user.get("phone").getAsString(), call.required("code"));
            // Marks the old phone as proven; update/phone requires this flag.
            user.addProperty("phoneVerified", true);
            return null;
        });
        routes.put("POST v1/front/user/update/phone", call -> {
            JsonObject user = user(call);
            String phone = call.required("phone");
            if (!user.has("phoneVerified")) {
                throw new ApiError("100109", "请先验证原手机号");
            }
            if (teachers.containsKey(phone)) {
                throw new ApiError("100107", "该手机号已注册");
            }
            checkCode(phone, call.required("code"));
            // The account moves to its new key. The old phone entry is dropped, tokens are
            // repointed so the caller stays signed in, and the flag is cleared so the next change
            // needs a new check.
            teachers.remove(user.get("phone").getAsString());
            tokens.replaceAll((token, owner) -> owner.equals(user.get("phone").getAsString()) ? phone : owner);
            user.addProperty("phone", phone);
            user.remove("phoneVerified");
            teachers.put(phone, user);
            return null;
        });
        routes.put("GET v1/front/teacher/details/register", call -> {
            JsonObject user = user(call);
            JsonObject details = new JsonObject();
            // Copies only the REGISTRATION fields the account has; nickname is sent back as
            // userName.
            for (String field : REGISTRATION) {
                if (user.has(field)) {
                    details.add(field, user.get(field));
                }
            }
            details.add("userName", user.get("nickname"));
            // The app takes an empty institutionId as none.
            String institutionId = details.has("institutionId") ? details.get("institutionId").getAsString() : "";
            // DELETE v1/front/teacher/institution stores 0, which is turned into "" here as well.
            if (institutionId.isEmpty() || "0".equals(institutionId)) {
                details.addProperty("institutionId", "");
            }
            return details;
        });
        routes.put("POST v1/front/teacher/details/upExtend", call -> {
            JsonObject user = user(call);
            for (String field : REGISTRATION) {
                // Fields that are not sent keep their stored value.
                if (call.body.has(field)) {
                    user.add(field, call.body.get(field));
                }
            }
            // The app sends an avatar it keeps unchanged as "avater".
            if (call.body.has("avater")) {
                user.add("avatar", call.body.get("avater"));
            }
            user.addProperty("nickname", call.required("userName"));
            // A resubmission puts the account back to VERIFYING and clears the remark.
            user.addProperty("verifyStatus", "VERIFYING");
            user.addProperty("verifyRemark", "");
            return null;
        });
        routes.put("POST v1/front/user/recharge", call -> {
            JsonObject user = user(call);
            String type = call.required("rechargeType");
            JsonObject order = new JsonObject();
            // The order number is R plus the current milliseconds.
            order.addProperty("orderNo", "R" + System.currentTimeMillis());
            // In hundredths, as the app counts money.
            order.addProperty("rechargePrice", Math.round(Double.parseDouble(call.required("rechargePrice"))));
            order.addProperty("rechargeType", type);
            order.addProperty("payStatus", "UNPAID");
            order.addProperty("createTime", now());
            // Orders are kept on the account under recharges, with payStatus UNPAID.
            list(user, "recharges").add(order);
            JsonObject pay = new JsonObject();
            pay.add("orderNo", order.get("orderNo"));
            pay.add("createTime", order.get("createTime"));
            // WX gets the fields of a WeChat Pay app request, with a random nonceStr and paySign
            // and a timestamp in seconds. Any other type gets an Alipay order string.
            if ("WX".equals(type)) {
                pay.addProperty("appId", "wx-app-teacher");
                pay.addProperty("mchId", "1900000109");
                pay.addProperty("prepay_id", "wx" + order.get("orderNo").getAsString());
                pay.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
                pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.addProperty("package", "Sign=WXPay");
                pay.addProperty("signType", "MD5");
                pay.addProperty("paySign", UUID.randomUUID().toString().replace("-", ""));
            } else {
                // total_amount turns the price back into whole units with two decimals: 2000
                // becomes 20.00.
                pay.addProperty("ali", "app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + order.get("orderNo").getAsString()
                        + "\",\"total_amount\":\"" + String.format("%.2f", order.get("rechargePrice").getAsLong() / 100.0)
                        + "\"}&method=alipay.trade.app.pay");
            }
            return pay;
        });
        routes.put("GET v1/front/user/balance/log", call -> {
            // balanceHistory grows oldest first, with gift purchases appended to it, so it is
            // walked backwards to give newest first.
            JsonArray all = list(user(call), "balanceHistory");
            JsonArray history = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                history.add(all.get(i));
            }
            return page(call, history);
        });
        routes.put("POST v1/front/push", call -> {
            JsonObject push = new JsonObject();
            // The newest registration replaces the previous one on the account.
            for (String field : new String[]{"registrationId", "pushType", "type"}) {
                push.addProperty(field, call.required(field));
            }
            user(call).add("push", push);
            return null;
        });
    }

    /** The fields of a teacher's registration that the review reads. */
    private static final String[] REGISTRATION = {"avatar", "sex", "province", "city", "area", "detail", "idCard",
            "idCardFront", "idCardback", "teacherCertificate", "institutionId", "institutionName"};

    /** A list the user keeps under the field, made empty when there is none yet. */
    private static JsonArray list(JsonObject user, String field) {
        // Returns the live array held by the account, so callers add to it in place.
        if (!user.has(field)) {
            user.add(field, new JsonArray());
        }
        return user.getAsJsonArray(field);
    }

    /** The follow feed, replies, comment likes, gifts, deleting posts and signing up for activities. */
    private void discoverRoutes() {
        routes.put("GET v1/front/discover/follow", call -> {
            int me = user(call).get("userId").getAsInt();
            JsonArray people = new JsonArray();
            JsonArray posts = new JsonArray();
            for (List<Integer> pair : follows) {
                if (pair.get(0) == me) {
                    // People the caller follows, as profiles seen by the caller.
                    people.add(profile(pair.get(1), me));
                }
            }
            for (JsonElement post : posts(0)) {
                // Keeps posts whose author the caller follows; posts(0) is already newest first.
                if (follows.contains(Arrays.asList(me, post.getAsJsonObject().get("userId").getAsInt()))) {
                    posts.add(post);
                }
            }
            JsonObject feed = new JsonObject();
            feed.add("followList", people);
            // HOT sorts by likeNum, a numeric string that sortedBy compares by value.
            feed.add("postList", page(call, "HOT".equals(call.query.get("postStatus")) ? sortedBy(posts, "likeNum") : posts));
            return feed;
        });
        routes.put("POST v1/front/post/comment/reply", call -> {
            JsonObject user = user(call);
            // The comment must exist. Its id is body text parsed as a number, so a non-number ends
            // as a server error rather than an ApiError.
            JsonObject comment = find(comments, "commentId", Integer.parseInt(call.required("commentId")), "评论不存在");
            JsonObject reply = new JsonObject();
            // Reply ids start at 8501 and follow the reply count.
            reply.addProperty("replyId", 8501 + replies.size());
            reply.add("commentId", comment.get("commentId"));
            reply.add("userId", user.get("userId"));
            reply.addProperty("commentContent", call.required("commentContent"));
            reply.addProperty("createTime", now());
            // With a replyId the reply goes to that reply's author; otherwise it goes to the
            // comment's author.
            reply.add("acceptUserId", (call.body.has("replyId")
                    ? find(replies, "replyId", Integer.parseInt(call.required("replyId")), "回复不存在") : comment).get("userId"));
            replies.add(reply);
            return null;
        });
        routes.put("GET v1/front/discover/like/comment", call -> {
            List<Integer> pair = Arrays.asList(user(call).get("userId").getAsInt(),
                    find(comments, "commentId", Integer.parseInt(call.query.get("commentId")), "评论不存在").get("commentId").getAsInt());
            // Toggles the like: a second call removes the like the first one added.
            if (!commentLikes.remove(pair)) {
                commentLikes.add(pair);
            }
            return null;
        });
        // The gift catalogue, straight from the seed.
        routes.put("GET v1/front/discover/post/gift", call -> seed.get("gifts"));
        // Checks that the post exists, then pages its gifts, newest first.
        routes.put("GET v1/front/discover/post/user/gift", call -> page(call, giftsTo(post(Integer.parseInt(call.query.get("postId"))).get("postId").getAsInt())));
        routes.put("POST v1/front/discover/post/gift", call -> {
            JsonObject user = user(call);
            int postId = post(Integer.parseInt(call.required("postId"))).get("postId").getAsInt();
            JsonObject gift = find(seed.getAsJsonArray("gifts"), "giftId", Integer.parseInt(call.required("giftId")), "礼物不存在");
            int number = Integer.parseInt(call.required("giftNum"));
            long price = gift.get("giftPrice").getAsLong() * number;
            long balance = user.has("balance") ? user.get("balance").getAsLong() : 0;
            // A gift priced 100 sent 3 times costs 300: with a balance of 250 this fails, with 500
            // it leaves 200. A count of zero or less fails the same way.
            if (number <= 0 || price > balance) {
                throw new ApiError("30031", "余额不足");
            }
            user.addProperty("balance", balance - price);
            JsonObject spent = new JsonObject();
            // The purchase goes to balanceHistory, the list balance/log shows, not to balanceLogs.
            spent.addProperty("balanceLogType", "GIFT_BUY");
            spent.addProperty("changePrice", price);
            spent.addProperty("createTime", now());
            list(user, "balanceHistory").add(spent);
            JsonObject given = new JsonObject();
            // Ids start at 9501; the returned order number is G plus this id, for example G9501.
            given.addProperty("userGiftId", 9501 + givenGifts.size());
            given.addProperty("postId", postId);
            given.add("userId", user.get("userId"));
            given.add("giftId", gift.get("giftId"));
            given.addProperty("giftNum", number);
            given.addProperty("createTime", now());
            givenGifts.add(given);
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", "G" + given.get("userGiftId").getAsString());
            order.addProperty("createTime", given.get("createTime").getAsString());
            return order;
        });
        routes.put("DELETE v1/front/discover/post/{postId}", call -> {
            // postId comes from the {postId} path segment, put into the query by route().
            int postId = Integer.parseInt(call.query.get("postId"));
            // Looked up in the seed itself, since the post is removed from there.
            JsonObject post = find(seed.getAsJsonArray("posts"), "postId", postId, "动态不存在");
            if (post.get("userId").getAsInt() != user(call).get("userId").getAsInt()) {
                throw new ApiError("400201", "只能删除自己的动态");
            }
            seed.getAsJsonArray("posts").remove(post);
            // The post's likes, collects, comments and gifts are removed with it.
            likes.removeIf(pair -> pair.get(1) == postId);
            collects.removeIf(pair -> pair.get(1) == postId);
            comments.removeIf(comment -> comment.get("postId").getAsInt() == postId);
            givenGifts.removeIf(given -> given.get("postId").getAsInt() == postId);
            return null;
        });
        routes.put("GET v1/front/activity/entry", call -> {
            JsonObject activity = activity(Integer.parseInt(call.query.get("activityId")));
            // entry maps each sign-up way to its details; an activity without one offers no way.
            JsonObject entry = activity.has("entry") ? activity.getAsJsonObject("entry") : new JsonObject();
            if (!entry.has(call.query.get("activityWay"))) {
                throw new ApiError("500102", "该活动没有此报名方式");
            }
            return entry.get(call.query.get("activityWay"));
        });
        routes.put("POST v1/front/activity", call -> {
            int me = user(call).get("userId").getAsInt();
            JsonObject activity = activity(Integer.parseInt(call.required("activityId")));
            call.required("activityWay");
            call.required("programName");
            call.required("programUrl");
            // Sign-up is open only while the activity's status is STARTING.
            if (!"STARTING".equals(activity.get("activityStatus").getAsString())) {
                throw new ApiError("500103", "活动不在报名时间");
            }
            JsonObject earlier = signUpOf(me, activity);
            if (earlier != null) {
                // An earlier refused sign-up is replaced; any other earlier one blocks a second.
                if (!"REFUSE".equals(earlier.get("activityUserStatus").getAsString())) {
                    throw new ApiError("500104", "您已报名该活动");
                }
                signUps.remove(earlier);
            }
            // The whole body is kept, so every field sent shows with the sign-up.
            JsonObject signUp = call.body.deepCopy();
            signUp.add("activityId", activity.get("activityId"));
            signUp.addProperty("userId", me);
            signUp.addProperty("activityUserStatus", "VERIFYING");
            signUp.addProperty("createTime", now());
            signUps.add(signUp);
            return null;
        });
        routes.put("GET v1/front/user/activity", call -> {
            int me = user(call).get("userId").getAsInt();
            String status = call.query.getOrDefault("activityStatus", "");
            JsonArray mine = new JsonArray();
            // Walks sign-ups newest first. activity() returns a copy, so the caller's status can
            // be added to it without changing the seed.
            for (int i = signUps.size() - 1; i >= 0; i--) {
                JsonObject signUp = signUps.get(i);
                JsonObject activity = activity(signUp.get("activityId").getAsInt());
                activity.add("activityUserStatus", signUp.get("activityUserStatus"));
                if (signUp.get("userId").getAsInt() == me && (status.isEmpty()
                        || status.equals(activity.get(status.equals("END") ? "activityStatus" : "activityUserStatus").getAsString()))) {
                    mine.add(activity);
                }
            }
            return page(call, mine);
        });
    }

    private void accountRoutes() {
        routes.put("POST v1/front/version", call -> {
            // The version must be sent but is not compared; the seeded version entry is returned.
            call.required("version");
            return seed.get("version");
        });
        routes.put("GET v1/front/teacher/index", call -> {
            JsonObject index = new JsonObject();
            index.add("bannerList", seed.get("banners"));
            // The caller's own courses, plus those of teachers bound to the caller's id as an
            // institution.
            index.add("courseList", coursesOf(user(call).get("userId").getAsInt()));
            return index;
        });
        routes.put("GET v1/front/help", call -> seed.get("help"));
        routes.put("POST v1/front/suggest", call -> {
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("userId", user(call).get("userId").getAsInt());
            suggestion.addProperty("content", call.required("content"));
            suggestion.addProperty("contact", call.required("contact"));
            suggestions.add(suggestion);
            return null;
        });
        routes.put("POST v1/front/user", call -> {
            JsonObject user = user(call);
            for (String field : new String[]{"avatar", "nickname", "sex", "birthday", "province", "city", "area", "introduction"}) {
                String value = call.optional(field);
                // Empty or missing fields are skipped, so this can set a value but not clear one.
                if (!value.isEmpty()) {
                    user.addProperty(field, value);
                }
            }
            return null;
        });
        // The caller's page and other people's pages share info(), which also checks the person's
        // kind.
        routes.put("GET v1/front/user/info", call -> info(call, user(call).get("userId").getAsInt(), "TEACHER"));
        routes.put("GET v1/front/user/teacher/info", call -> info(call, Integer.parseInt(call.query.get("userTeacherId")), "TEACHER"));
        routes.put("GET v1/front/user/student/info", call -> info(call, Integer.parseInt(call.query.get("userStudentId")), "USER"));
        routes.put("GET v1/front/user/institution/info", call -> institution(call, Integer.parseInt(call.query.get("userInstitutionId"))));
        routes.put("GET v1/front/user/notice/follow", call -> {
            int me = user(call).get("userId").getAsInt();
            JsonArray notices = new JsonArray();
            for (List<Integer> pair : follows) {
                int fan = pair.get(0);
                // Fan 1002 following user 1001 gives notice 10021001.
                int noticeId = fan * 10000 + me;
                if (pair.get(1) != me || deletedNotices.contains(noticeId)) {
                    continue;
                }
                JsonObject person = person(fan);
                JsonObject notice = new JsonObject();
                notice.addProperty("userNoticeId", noticeId);
                for (String field : new String[]{"userId", "nickname", "avatar", "userType"}) {
                    notice.add(field, person.get(field));
                }
                // Follow pairs store no time, so every follow notice carries the same fixed time.
                notice.addProperty("createTime", "2026-12-16 20:00");
                notice.addProperty("fanNum", followCount(fan, true));
                notice.addProperty("followNum", followCount(fan, false));
                notice.addProperty("followMe", true);
                // meFollow and mutualStatus are the same test. The fan already follows the caller,
                // so the pair is mutual exactly when the caller follows back.
                notice.addProperty("meFollow", follows.contains(Arrays.asList(me, fan)));
                notice.addProperty("mutualStatus", follows.contains(Arrays.asList(me, fan)));
                notices.add(notice);
            }
            // Opening the list marks every follow notice read, as v1/front/user counts them.
            readFollowNotices.add(me);
            return page(call, notices);
        });
        routes.put("GET v1/front/user/notice/like", call -> {
            int me = user(call).get("userId").getAsInt();
            readLikeNotices.add(me);
            return page(call, likeNotices(me));
        });
        routes.put("GET v1/front/user/notice/comment", call -> {
            int me = user(call).get("userId").getAsInt();
            readCommentNotices.add(me);
            return page(call, commentNotices(me));
        });
        routes.put("DELETE v1/front/user/notice/delete/{userNoticeId}", call -> {
            // Called only to refuse a call without a valid token.
            user(call);
            // The id is added whichever list it came from; the notice lists skip ids found in this
            // set.
            deletedNotices.add(Integer.parseInt(call.query.get("userNoticeId")));
            return null;
        });
        routes.put("GET v1/front/discover/index", call -> {
            // Called only to refuse a call without a valid token.
            user(call);
            JsonObject index = new JsonObject();
            index.add("topicList", seed.get("topics"));
            JsonArray live = new JsonArray();
            for (JsonElement activity : activities()) {
                // Activities flagged isLive go into activity; activeList holds all of them.
                if (activity.getAsJsonObject().has("isLive") && activity.getAsJsonObject().get("isLive").getAsBoolean()) {
                    live.add(activity);
                }
            }
            index.add("activity", live);
            index.add("activeList", activities());
            // Posts of every topic, sorted by likeNum for HOT.
            index.add("postList", page(call, "HOT".equals(call.query.get("postStatus")) ? sortedBy(posts(0), "likeNum") : posts(0)));
            return index;
        });
        routes.put("GET v1/front/discover/topic", call -> {
            JsonObject square = new JsonObject();
            JsonArray hot = new JsonArray();
            JsonArray others = new JsonArray();
            for (JsonElement topic : seed.getAsJsonArray("topics")) {
                (topic.getAsJsonObject().get("hot").getAsBoolean() ? hot : others).add(topic);
            }
            // Hot topics are sent with the first page only; the other topics are paged.
            square.add("hotTopicList", Integer.parseInt(call.query.getOrDefault("pageNo", "1")) == 1 ? hot : new JsonArray());
            square.add("topicList", page(call, others));
            return square;
        });
        routes.put("GET v1/front/discover/topic/{topicId}", call -> {
            int topicId = Integer.parseInt(call.query.get("topicId"));
            for (JsonElement topic : seed.getAsJsonArray("topics")) {
                if (topic.getAsJsonObject().get("topicId").getAsInt() == topicId) {
                    // A copy, so the post list added to it stays out of the seed.
                    JsonObject details = topic.getAsJsonObject().deepCopy();
                    details.add("postList", page(call, "RANK".equals(call.query.get("orderBy"))
                            ? sortedBy(posts(topicId), "likeNum") : posts(topicId)));
                    return details;
                }
            }
            throw new ApiError("400100", "话题不存在");
        });
        routes.put("POST v1/front/discover/post", call -> {
            JsonObject user = user(call);
            JsonObject post = new JsonObject();
            // Ids follow the post count: with five posts the next is 7006.
            post.addProperty("postId", 7001 + seed.getAsJsonArray("posts").size());
            post.add("userId", user.get("userId"));
            post.addProperty("title", call.required("title"));
            post.addProperty("postType", call.required("postType"));
            // Optional media, size, topic and activity fields are copied only when sent.
            for (String field : new String[]{"imageUrl", "videoUrl", "imageW", "imageH", "topicId", "activityId"}) {
                if (call.body.has(field)) {
                    post.add(field, call.body.get(field));
                }
            }
            // likeNum is text, as in the seed; posts() adds the like pairs to it.
            post.addProperty("likeNum", "0");
            seed.getAsJsonArray("posts").add(post);
            return null;
        });
        routes.put("GET v1/front/discover/post/{postId}", call -> {
            int me = user(call).get("userId").getAsInt();
            // post() returns a copy built by posts(), so the status fields added below don't reach
            // the seed.
            JsonObject post = post(Integer.parseInt(call.query.get("postId")));
            post.addProperty("likeStatus", likes.contains(Arrays.asList(me, post.get("postId").getAsInt())));
            post.addProperty("collectStatus", collects.contains(Arrays.asList(me, post.get("postId").getAsInt())));
            post.addProperty("followStatus", follows.contains(Arrays.asList(me, post.get("userId").getAsInt())));
            // giftNum sums the counts of every gift given to the post.
            post.addProperty("giftNum", givenGifts.stream().filter(given -> given.get("postId").getAsInt() == post.get("postId").getAsInt())
                    .mapToInt(given -> given.get("giftNum").getAsInt()).sum());
            return post;
        });
        // mark sets the like to the sent likeStatus rather than toggling it.
        routes.put("POST v1/front/discover/post/like", call -> mark(call, likes, "likeStatus"));
        routes.put("POST v1/front/discover/post/collect", call -> mark(call, collects, "collectStatus"));
        routes.put("POST v1/front/discover/comment", call -> {
            JsonObject user = user(call);
            JsonObject comment = new JsonObject();
            // Comment ids start at 8001 and follow the comment count.
            comment.addProperty("commentId", 8001 + comments.size());
            comment.addProperty("postId", post(Integer.parseInt(call.required("postId"))).get("postId").getAsInt());
            comment.add("userId", user.get("userId"));
            comment.addProperty("commentContent", call.required("commentContent"));
            comment.addProperty("createTime", now());
            comments.add(comment);
            return null;
        });
        routes.put("GET v1/front/discover/post/comment", call -> {
            int me = user(call).get("userId").getAsInt();
            int postId = post(Integer.parseInt(call.query.get("postId"))).get("postId").getAsInt();
            JsonArray list = new JsonArray();
            // Comments come newest first; the replies under each stay oldest first.
            for (int i = comments.size() - 1; i >= 0; i--) {
                if (comments.get(i).get("postId").getAsInt() == postId) {
                    JsonObject comment = withAuthor(comments.get(i));
                    int commentId = comment.get("commentId").getAsInt();
                    comment.addProperty("likeNum", commentLikes.stream().filter(pair -> pair.get(1) == commentId).count());
                    comment.addProperty("likeStatus", commentLikes.contains(Arrays.asList(me, commentId)));
                    JsonArray relayList = new JsonArray();
                    for (JsonObject reply : replies) {
                        if (reply.get("commentId").getAsInt() == commentId) {
                            JsonObject view = withAuthor(reply);
                            // acceptNickname names the user who was replied to.
                            view.add("acceptNickname", person(reply.get("acceptUserId").getAsInt()).get("nickname"));
                            relayList.add(view);
                        }
                    }
                    comment.addProperty("commentNum", String.valueOf(relayList.size()));
                    comment.add("relayList", relayList);
                    list.add(comment);
                }
            }
            JsonObject page = new JsonObject();
            page.add("commentList", page(call, list));
            // totalNum counts all of the post's comments before paging; userGiftList is not paged.
            page.addProperty("totalNum", String.valueOf(list.size()));
            page.add("userGiftList", giftsTo(postId));
            return page;
        });
        routes.put("GET v1/front/activity", call -> page(call, activities()));
        routes.put("GET v1/front/activity/{activityId}", call -> {
            JsonObject activity = activity(Integer.parseInt(call.query.get("activityId")));
            JsonObject signUp = signUpOf(user(call).get("userId").getAsInt(), activity);
            if (signUp != null) {
                // The caller's sign-up status is added only when there is a sign-up.
                activity.add("activityUserStatus", signUp.get("activityUserStatus"));
            }
            JsonArray posts = new JsonArray();
            for (JsonElement post : posts(0)) {
                if (post.getAsJsonObject().has("activityId")
                        && post.getAsJsonObject().get("activityId").getAsInt() == activity.get("activityId").getAsInt()) {
                    posts.add(post);
                }
            }
            // RANK orders the activity's posts by their total gift value, giftPriceNum.
            activity.add("postList", page(call, "RANK".equals(call.query.get("orderBy")) ? sortedBy(posts, "giftPriceNum") : posts));
            return activity;
        });
        routes.put("GET v1/front/teacher/institution", call -> {
            JsonObject user = user(call);
            int institutionId = user.has("institutionId") ? user.get("institutionId").getAsInt() : 0;
            // No institution, or 0 after the DELETE below, gives resultData null.
            if (institutionId == 0) {
                return null;
            }
            JsonObject institution = institution(call, institutionId);
            institution.addProperty("institutionVerifyStatus",
                    user.has("institutionVerifyStatus") ? user.get("institutionVerifyStatus").getAsString() : "PASS");
            institution.add("phone", person(institutionId).get("phone"));
            return institution;
        });
        routes.put("POST v1/front/teacher/institution", call -> {
            JsonObject user = user(call);
            String institutionId = call.required("institutionId");
            // The id must have 1 to 9 digits, so parseInt can't overflow. It must name a seeded
            // institution whose nickname matches the one sent.
            JsonObject institution = institutionId.matches("\\d{1,9}") ? person(Integer.parseInt(institutionId)) : null;
            if (institution == null || !seed.getAsJsonArray("institutions").contains(institution)
                    || !institution.get("nickname").getAsString().equals(call.required("nickname"))) {
                throw new ApiError("400300", "机构ID与机构名称不匹配");
            }
            user.add("institutionId", institution.get("userId"));
            // VERIFYING keeps the teacher out of membersOf until the field is removed.
            user.addProperty("institutionVerifyStatus", "VERIFYING");
            return null;
        });
        routes.put("DELETE v1/front/teacher/institution", call -> {
            JsonObject user = user(call);
            // 0 is read as no institution by details/register, teacher/institution and membersOf.
            user.addProperty("institutionId", 0);
            user.remove("institutionVerifyStatus");
            return null;
        });
        routes.put("GET v1/front/setting", call -> seed.get("setting"));
        routes.put("GET v1/front/lenovo/search", call -> {
            StringBuilder titles = new StringBuilder();
            for (JsonElement course : found(seed.getAsJsonArray("courses"), "courseTitle", call.query.getOrDefault("keyWords", ""))) {
                // Joins the titles of courses containing the key words with ";"; empty key words
                // match every course.
                titles.append(titles.length() == 0 ? "" : ";").append(course.getAsJsonObject().get("courseTitle").getAsString());
            }
            JsonObject associate = new JsonObject();
            associate.addProperty("title", titles.toString());
            return associate;
        });
        // The search tabs share search(): the third argument names the seed array and the fourth
        // the field matched.
        routes.put("GET v1/front/search/course", call -> search(call, "courseList", "courses", "courseTitle"));
        routes.put("GET v1/front/search/teacher", call -> search(call, "teacherList", "teachers", "nickname"));
        routes.put("GET v1/front/search/institution", call -> search(call, "institutionList", "institutions", "nickname"));
        routes.put("GET v1/front/teacher/invite", call -> {
            int me = user(call).get("userId").getAsInt();
            JsonArray invited = new JsonArray();
            for (String kind : new String[]{"teachers", "students"}) {
                for (JsonElement person : seed.getAsJsonArray(kind)) {
                    // People whose inviteUserId is the caller, teachers first, then students.
                    if (person.getAsJsonObject().has("inviteUserId") && person.getAsJsonObject().get("inviteUserId").getAsInt() == me) {
                        invited.add(person);
                    }
                }
            }
            return page(call, invited);
        });
        routes.put("GET v1/oss/account", call -> {
            // Served without a token too: registration uploads its photos before the account exists.
            // The app makes its upload endpoint as region + ".aliyuncs.com"; the "#" turns that
            // suffix into a URL fragment, so uploads come back here as PUT /bucket/key.
            JsonObject token = new JsonObject();
            token.addProperty("region", base.substring(0, base.length() - 1) + "#");
            token.addProperty("bucket", "teacher-files");
            token.addProperty("accessKeyId", "STS." + UUID.randomUUID());
            token.addProperty("accessKeySecret", UUID.randomUUID().toString());
            token.addProperty("securityToken", UUID.randomUUID().toString());
            token.addProperty("expiration", "2099-12-31T00:00:00Z");
            return token;
        });
        routes.put("GET v1/front/teacher/account", call -> {
            JsonObject user = user(call);
            // A copy, so the ids added to the answer stay off the stored balances.
            JsonObject account = account(user).deepCopy();
            account.add("userId", user.get("userId"));
            account.add("userName", user.get("nickname"));
            return account;
        });
        routes.put("POST v1/front/teacher/withdraw", call -> {
            JsonObject user = user(call);
            // withdrawPrice is an integer count of cents; a decimal here ends as a server error.
            int price = Integer.parseInt(call.required("withdrawPrice"));
            JsonObject account = account(user);
            // A withdrawal needs a bound WeChat openid.
            if (!user.has("openid") || user.get("openid").getAsString().isEmpty()) {
                throw new ApiError("30022", "请先绑定微信");
            }
            // The amount must be from 1 up to the withdrawable balance.
            if (price <= 0 || price > account.get("withdrawBalance").getAsInt()) {
                throw new ApiError("30021", "可提现余额不足");
            }
            // The amount moves from withdrawBalance to freezeBalance: with 5000 and 0, a
            // withdrawal of 2000 leaves 3000 and 2000.
            account.addProperty("withdrawBalance", account.get("withdrawBalance").getAsInt() - price);
            account.addProperty("freezeBalance", account.get("freezeBalance").getAsInt() + price);
            JsonObject log = new JsonObject();
            // Log ids follow the log count, starting at 1.
            log.addProperty("balanceLogId", logs(user).size() + 1);
            log.add("userId", user.get("userId"));
            log.addProperty("changePrice", price);
            log.addProperty("balanceLogType", "WITHDRAW");
            log.addProperty("withdrawStatus", "VERIFY");
            // Minute precision; byDay reads the first ten characters as the day.
            log.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            // Kept both in the server-wide list and on the account.
            withdrawals.add(log);
            logs(user).add(log);
            return null;
        });
        routes.put("GET v1/front/teacher/account/log", call -> {
            JsonArray all = logs(user(call));
            JsonArray logs = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                logs.add(all.get(i));
            }
            return page(call, logs);
        });
        // Both routes group the caller's balanceLogs of one type by day.
        routes.put("GET v1/front/teacher/withdraw/log", call -> byDay(call, "WITHDRAW", "withdrawLogList", "withdrawPrice"));
        routes.put("GET v1/front/teacher/distribution/log", call -> byDay(call, "COMMOSSION", "distributionLogList", "distributionPrice"));
        routes.put("GET v1/front/user/follow", call -> {
            int me = user(call).get("userId").getAsInt();
            JsonObject page = new JsonObject();
            page.add("followList", page(call, people(me, true)));
            return page;
        });
        routes.put("GET v1/front/user/fan", call -> {
            int me = user(call).get("userId").getAsInt();
            JsonObject page = new JsonObject();
            page.add("fanList", page(call, people(me, false)));
            return page;
        });
        routes.put("POST v1/front/user/follow", call -> {
            int me = user(call).get("userId").getAsInt();
            int other = Integer.parseInt(call.required("userId"));
            // Unknown users and following oneself are refused.
            if (person(other) == null || other == me) {
                throw new ApiError("100106", "用户不存在");
            }
            List<Integer> pair = Arrays.asList(me, other);
            // Toggles the follow.
            if (!follows.remove(pair)) {
                follows.add(pair);
            }
            return null;
        });
        routes.put("GET v1/front/course/{courseId}", call -> {
            JsonObject course = course(Integer.parseInt(call.query.get("courseId")));
            int me = user(call).get("userId").getAsInt();
            // A copy, with catalogs renamed to courseCatelogList and teacherId sent as text.
            JsonObject details = course.deepCopy();
            details.remove("catalogs");
            details.addProperty("teacherId", course.get("teacherId").getAsString());
            details.add("courseCatelogList", course.get("catalogs"));
            JsonArray coupons = new JsonArray();
            for (JsonElement seeded : seed.getAsJsonArray("coupons")) {
                JsonObject coupon = seeded.getAsJsonObject().deepCopy();
                // remove() both yields the coupon's course for the comparison and drops courseId
                // from the copy sent back.
                if (coupon.remove("courseId").getAsInt() == course.get("courseId").getAsInt()) {
                    coupon.addProperty("userCouponStatus", couponClaims.contains(Arrays.asList(me, coupon.get("couponId").getAsInt())));
                    coupons.add(coupon);
                }
            }
            details.add("couponList", coupons);
            // userCourseStatus is true for the course's own teacher.
            details.addProperty("userCourseStatus", course.get("teacherId").getAsInt() == me);
            details.addProperty("collectStatus", courseCollects.contains(Arrays.asList(me, course.get("courseId").getAsInt())));
            details.addProperty("collectNum", String.valueOf(courseCollects.stream()
                    .filter(pair -> pair.get(1) == course.get("courseId").getAsInt()).count()));
            details.addProperty("isShow", true);
            JsonObject teacher = person(course.get("teacherId").getAsInt());
            details.add("teacher", profile(teacher.get("userId").getAsInt(), me));
            int institutionId = teacher.has("institutionId") ? teacher.get("institutionId").getAsInt() : 0;
            // The institution shows only when the teacher is a confirmed member; membersOf leaves
            // pending bindings out.
            if (institutionId != 0 && membersOf(institutionId).contains(teacher)) {
                details.add("institution", profile(institutionId, me));
            }
            return details;
        });
        routes.put("POST v1/front/coupon", call -> {
            int couponId = find(seed.getAsJsonArray("coupons"), "couponId", Integer.parseInt(call.required("couponId")),
                    "优惠券不存在").get("couponId").getAsInt();
            List<Integer> claim = Arrays.asList(user(call).get("userId").getAsInt(), couponId);
            // A coupon can be claimed once per user.
            if (couponClaims.contains(claim)) {
                throw new ApiError("300201", "您已领取该优惠券");
            }
            couponClaims.add(claim);
            return null;
        });
        routes.put("POST v1/front/course/collect", call -> {
            // The app sends the state it shows before the tap: a course not collected gets
            // collected, a collected one no longer.
            List<Integer> pair = Arrays.asList(user(call).get("userId").getAsInt(),
                    course(Integer.parseInt(call.required("courseId"))).get("courseId").getAsInt());
            call.required("collectStatus");
            // A pair already there is removed whatever collectStatus says; a missing pair is added
            // only when collectStatus is false.
            if (!courseCollects.remove(pair) && !call.body.get("collectStatus").getAsBoolean()) {
                courseCollects.add(pair);
            }
            return null;
        });
        routes.put("POST v1/front/teacher/course/sale", call -> {
            // courseId and saleStatus come from the query, not the body. A saleStatus other than
            // "true" (in any case) means off sale.
            JsonObject course = course(Integer.parseInt(call.query.get("courseId")));
            if (course.get("teacherId").getAsInt() != user(call).get("userId").getAsInt()) {
                throw new ApiError("300103", "只能上下架自己的课程");
            }
            course.addProperty("saleStatus", Boolean.parseBoolean(call.query.get("saleStatus")));
            return null;
        });
        routes.put("GET v1/front/course", call -> {
            JsonArray courses = new JsonArray();
            String teacherId = call.query.getOrDefault("teacherId", "");
            String category = call.query.getOrDefault("courseCategoryId", "");
            String status = call.query.getOrDefault("courseStatus", "");
            for (JsonElement course : coursesOf(0)) {
                JsonObject row = course.getAsJsonObject();
                // An empty filter matches every course.
                if ((teacherId.isEmpty() || row.get("teacherId").getAsString().equals(teacherId))
                        && (category.isEmpty() || row.get("courseCategoryId").getAsString().equals(category))
                        && (status.isEmpty() || row.get("courseStatus").getAsString().equals(status))) {
                    courses.add(row);
                }
            }
            // Filtered first, then sorted by the query's sort keys, then paged.
            return page(call, sorted(call, courses));
        });
        routes.put("POST v1/front/user/shareReport", call -> {
            JsonObject user = user(call);
            // An H5type of COURSE with id 5 gives base + h5/course/5; without an id the caller's
            // userId is used.
            String link = base + "h5/" + call.required("H5type").toLowerCase() + "/"
                    + (call.body.has("id") ? call.required("id") : user.get("userId").getAsString());
            JsonObject share = new JsonObject();
            share.addProperty("userShareImageId", ++shares);
            share.add("userId", user.get("userId"));
            // Only h5Url carries inviteUserId; the QR code encodes the plain link through this
            // server's qr path.
            share.addProperty("h5Url", link + "?inviteUserId=" + user.get("userId").getAsString());
            share.addProperty("qrCode", base + "qr?text=" + java.net.URLEncoder.encode(link, StandardCharsets.UTF_8));
            share.addProperty("createTime", now());
            return share;
        });
        routes.put("GET v1/front/course/comment", call -> new JsonArray());
        routes.put("POST v1/front/course/history", call -> {
            // Only checks the token; nothing is stored.
            user(call);
            return null;
        });
        routes.put("POST v1/front/live/enter/room", call -> {
            JsonObject user = user(call);
            int catalogId = Integer.parseInt(call.required("courseCatalogId"));
            // Finds the lesson in the catalogs of every course.
            for (JsonElement element : seed.getAsJsonArray("courses")) {
                JsonObject course = element.getAsJsonObject();
                for (JsonElement catalog : course.getAsJsonArray("catalogs")) {
                    JsonObject lesson = catalog.getAsJsonObject();
                    if (lesson.get("courseCatalogId").getAsInt() != catalogId) {
                        continue;
                    }
                    if (!lesson.has("roomId")) {
                        throw new ApiError("300101", "该课时不是直播");
                    }
                    if (course.get("teacherId").getAsInt() != user.get("userId").getAsInt()) {
                        throw new ApiError("300102", "无法进入其他老师的直播间");
                    }
                    JsonObject room = new JsonObject();
                    room.addProperty("roomId", lesson.get("roomId").getAsInt());
                    // groupId is the room id as text.
                    room.addProperty("groupId", String.valueOf(lesson.get("roomId").getAsInt()));
                    room.addProperty("title", lesson.get("title").getAsString());
                    room.addProperty("desc", course.get("courseTitle").getAsString());
                    room.addProperty("teacherId", String.valueOf(course.get("teacherId").getAsInt()));
                    room.addProperty("courseCatalogId", catalogId);
                    room.addProperty("liveStreamUrl", base + "live/" + lesson.get("roomId").getAsInt() + ".flv");
                    return room;
                }
            }
            throw new ApiError("300100", "课时不存在");
        });
        // Both store the boolean sent on the caller's account.
        routes.put("POST v1/front/private/notice", call -> notice(call, "privateNoticeStatus"));
        routes.put("POST v1/front/system/notice", call -> notice(call, "systemNoticeStatus"));
    }

    /** Posts, newest first, of one topic or (topicId 0) of all, with their author and topic. */
    private JsonArray posts(int topicId) throws ApiError {
        JsonArray list = new JsonArray();
        JsonArray all = seed.getAsJsonArray("posts");
        // Walks the seed backwards to give newest first, and copies each post so the added counts
        // and names stay out of the seed.
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject post = all.get(i).getAsJsonObject().deepCopy();
            // topicId 0 takes every post; otherwise posts without that topic are skipped.
            if (topicId != 0 && (!post.has("topicId") || post.get("topicId").getAsInt() != topicId)) {
                continue;
            }
            JsonObject author = person(post.get("userId").getAsInt());
            int postId = post.get("postId").getAsInt();
            // likeNum is the seeded count plus the like pairs: seeded 4 and 2 pairs give "6".
            post.addProperty("likeNum", String.valueOf(post.get("likeNum").getAsInt()
                    + likes.stream().filter(pair -> pair.get(1) == postId).count()));
            post.addProperty("collectNum", String.valueOf(collects.stream().filter(pair -> pair.get(1) == postId).count()));
            // commentNum counts each comment plus its replies: two comments, one of them with 3
            // replies, give "5".
            post.addProperty("commentNum", String.valueOf(comments.stream().filter(c -> c.get("postId").getAsInt() == postId)
                    .mapToLong(c -> 1 + replies.stream().filter(reply -> reply.get("commentId").equals(c.get("commentId"))).count()).sum()));
            double giftPrice = 0;
            for (JsonElement given : giftsTo(postId)) {
                // giftPriceNum sums price × count; giftsTo has copied giftPrice from the catalogue
                // onto each entry.
                giftPrice += given.getAsJsonObject().get("giftPrice").getAsDouble() * given.getAsJsonObject().get("giftNum").getAsInt();
            }
            post.addProperty("giftPriceNum", giftPrice);
            post.add("nickname", author.get("nickname"));
            post.add("avatar", author.get("avatar"));
            if (post.has("activityId")) {
                // A post tied to an activity is flagged and gets its title; an unknown activityId
                // fails the whole list.
                post.addProperty("is_activity", true);
                post.add("activityTitle", activity(post.get("activityId").getAsInt()).get("activityTitle"));
            }
            for (JsonElement topic : seed.getAsJsonArray("topics")) {
                if (post.has("topicId") && topic.getAsJsonObject().get("topicId").getAsInt() == post.get("topicId").getAsInt()) {
                    post.add("topicName", topic.getAsJsonObject().get("topicName"));
                }
            }
            list.add(post);
        }
        return list;
    }

    /** An activity; an unknown id is an error. */
    private JsonObject activity(int activityId) throws ApiError {
        for (JsonElement activity : seed.getAsJsonArray("activities")) {
            if (activity.getAsJsonObject().get("activityId").getAsInt() == activityId) {
                // Returns a copy, so routes can add fields to it freely.
                return activity.getAsJsonObject().deepCopy();
            }
        }
        throw new ApiError("500101", "活动不存在");
    }

    /** The user's sign-up for the activity, or null when there is none. */
    private JsonObject signUpOf(int userId, JsonObject activity) {
        for (JsonObject signUp : signUps) {
            // JSON numbers compare by value, so an id 12 from the body matches a seeded 12.
            if (signUp.get("userId").getAsInt() == userId && signUp.get("activityId").equals(activity.get("activityId"))) {
                return signUp;
            }
        }
        return null;
    }

    private JsonArray activities() throws ApiError {
        JsonArray list = new JsonArray();
        for (JsonElement activity : seed.getAsJsonArray("activities")) {
            // Each activity is fetched through activity(), so the list holds copies.
            list.add(activity(activity.getAsJsonObject().get("activityId").getAsInt()));
        }
        return list;
    }

    /** Others' likes of the user's posts, newest first. */
    private JsonArray likeNotices(int me) throws ApiError {
        JsonArray notices = new JsonArray();
        for (int i = likes.size() - 1; i >= 0; i--) {
            // The post is rebuilt with its author; a like pair whose post is gone fails the call.
            JsonObject post = post(likes.get(i).get(1));
            int liker = likes.get(i).get(0);
            // User 1002 liking post 7001 gives notice 10027001.
            int noticeId = liker * 10000 + post.get("postId").getAsInt();
            // Keeps only likes by others on the caller's own posts that were not deleted.
            if (post.get("userId").getAsInt() != me || liker == me || deletedNotices.contains(noticeId)) {
                continue;
            }
            JsonObject notice = new JsonObject();
            notice.addProperty("userNoticeId", noticeId);
            notice.add("nickname", person(liker).get("nickname"));
            notice.add("avatar", person(liker).get("avatar"));
            notice.add("postId", post.get("postId"));
            notice.add("likeType", post.get("postType"));
            notice.add("imageUrl", post.get("imageUrl"));
            // Like pairs store no time, so a fixed one is sent.
            notice.addProperty("createTime", "2026-12-16 21:00");
            notices.add(notice);
        }
        return notices;
    }

    /** Others' comments on the user's posts, newest first. */
    private JsonArray commentNotices(int me) throws ApiError {
        JsonArray notices = new JsonArray();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject comment = comments.get(i);
            JsonObject post = post(comment.get("postId").getAsInt());
            int author = comment.get("userId").getAsInt();
            // Comment notices use the commentId as their id, so deleting the notice takes that id.
            if (post.get("userId").getAsInt() != me || author == me || deletedNotices.contains(comment.get("commentId").getAsInt())) {
                continue;
            }
            JsonObject notice = new JsonObject();
            notice.add("userNoticeId", comment.get("commentId"));
            notice.add("commentId", comment.get("commentId"));
            notice.add("nickname", person(author).get("nickname"));
            notice.add("avatar", person(author).get("avatar"));
            notice.add("commentTitle", comment.get("commentContent"));
            notice.add("createTime", comment.get("createTime"));
            notice.addProperty("commentType", "COMMENT");
            notice.addProperty("is_show", true);
            notice.add("postId", post.get("postId"));
            notice.add("postTitle", post.get("title"));
            notice.add("postType", post.get("postType"));
            notice.add("imageUrl", post.get("imageUrl"));
            notices.add(notice);
        }
        return notices;
    }

    /**
     * One tab of search results: the seed entries of the kind whose field holds the key words, with
     * the counts of all three tabs.
     */
    private JsonObject search(Call call, String listField, String kind, String field) throws ApiError {
        String keyWords = call.query.getOrDefault("keyWords", "");
        int me = user(call).get("userId").getAsInt();
        JsonObject result = new JsonObject();
        // The three totals count matches in the seed arrays, whichever tab is asked for.
        result.addProperty("courseTotalNum", String.valueOf(found(seed.getAsJsonArray("courses"), "courseTitle", keyWords).size()));
        result.addProperty("teacherTotalNum", String.valueOf(found(seed.getAsJsonArray("teachers"), "nickname", keyWords).size()));
        result.addProperty("institutionTotalNum", String.valueOf(found(seed.getAsJsonArray("institutions"), "nickname", keyWords).size()));
        JsonArray rows = new JsonArray();
        if (kind.equals("courses")) {
            // Course rows come from coursesOf(0), so they carry the teacher's name and follow the
            // sort keys.
            rows = sorted(call, found(coursesOf(0), field, keyWords));
        } else {
            for (JsonElement person : found(seed.getAsJsonArray(kind), field, keyWords)) {
                // People become profiles as the caller sees them.
                rows.add(profile(person.getAsJsonObject().get("userId").getAsInt(), me));
            }
        }
        result.add(listField, page(call, rows));
        return result;
    }

    /** The entries whose field contains the key words. */
    private static JsonArray found(JsonArray entries, String field, String keyWords) {
        JsonArray found = new JsonArray();
        for (JsonElement entry : entries) {
            // A plain, case-sensitive substring test; empty key words match every entry.
            if (entry.getAsJsonObject().get(field).getAsString().contains(keyWords)) {
                found.add(entry);
            }
        }
        return found;
    }

    /** The gifts given to a post, newest first, each with its giver. */
    private JsonArray giftsTo(int postId) {
        JsonArray list = new JsonArray();
        // Newest first.
        for (int i = givenGifts.size() - 1; i >= 0; i--) {
            JsonObject given = givenGifts.get(i);
            if (given.get("postId").getAsInt() == postId) {
                JsonObject view = withAuthor(given);
                for (JsonElement gift : seed.getAsJsonArray("gifts")) {
                    if (gift.getAsJsonObject().get("giftId").equals(given.get("giftId"))) {
                        // The catalogue's fields, giftPrice among them, are copied onto the view.
                        gift.getAsJsonObject().entrySet().forEach(field -> view.add(field.getKey(), field.getValue()));
                    }
                }
                // Set after that copy, so the given count, as text, wins over any catalogue
                // giftNum.
                view.addProperty("giftNum", given.get("giftNum").getAsString());
                list.add(view);
            }
        }
        return list;
    }

    /** A copy of a comment, reply or gift with its author's name, avatar and kind. */
    private JsonObject withAuthor(JsonObject entry) {
        // A copy, so the author fields don't reach the stored entry.
        JsonObject view = entry.deepCopy();
        JsonObject author = person(entry.get("userId").getAsInt());
        view.add("nickname", author.get("nickname"));
        view.add("avatar", author.get("avatar"));
        view.add("userType", author.get("userType"));
        return view;
    }

    /** The entry whose id field holds the id; none is an error with the message. */
    private static JsonObject find(Iterable<? extends JsonElement> entries, String field, int id, String missing) throws ApiError {
        for (JsonElement entry : entries) {
            if (entry.getAsJsonObject().get(field).getAsInt() == id) {
                return entry.getAsJsonObject();
            }
        }
        // Every lookup through find shares error code 400404, with the message given.
        throw new ApiError("400404", missing);
    }

    /** The time now, as the app shows times. */
    private static String now() {
        // The date, a space and the time to the second. LocalDateTime prints no seconds when they
        // are zero, so the text is then three characters shorter.
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    /** One post with its author, topic and counts; an unknown id is an error. */
    private JsonObject post(int postId) throws ApiError {
        // Builds the full post list and picks from it, so the result is a copy with its counts.
        for (JsonElement post : posts(0)) {
            if (post.getAsJsonObject().get("postId").getAsInt() == postId) {
                return post.getAsJsonObject();
            }
        }
        throw new ApiError("400200", "动态不存在");
    }

    /** Sets or clears the caller's like or collect of a post, as the status field says. */
    private Object mark(Call call, List<List<Integer>> marks, String status) throws ApiError {
        List<Integer> pair = Arrays.asList(user(call).get("userId").getAsInt(),
                post(Integer.parseInt(call.required("postId"))).get("postId").getAsInt());
        call.required(status);
        // Removing first and adding only for true makes the call set the state; repeating it
        // changes nothing.
        marks.remove(pair);
        if (call.body.get(status).getAsBoolean()) {
            marks.add(pair);
        }
        return null;
    }

    /** The teacher's account balances, in cents. */
    private static JsonObject account(JsonObject user) {
        // Created on first use with four zero balances; the stored object is returned so changes
        // stick.
        if (!user.has("account")) {
            JsonObject account = new JsonObject();
            for (String field : new String[]{"withdrawBalance", "freezeBalance", "incomeBalance", "distributionBalance"}) {
                account.addProperty(field, 0);
            }
            user.add("account", account);
        }
        return user.getAsJsonObject("account");
    }

    /** The teacher's balance changes, oldest first. */
    private static JsonArray logs(JsonObject user) {
        // Withdrawals append here; the log routes read it back.
        return list(user, "balanceLogs");
    }

    /** The caller's balance changes of one type, newest day first, grouped by day with each day's total. */
    private JsonArray byDay(Call call, String type, String listField, String totalField) throws ApiError {
        JsonArray logs = logs(user(call));
        String month = call.query.getOrDefault("createDate", "");
        Map<String, JsonObject> days = new LinkedHashMap<>();
        // Walked newest first, so the LinkedHashMap's first-seen order puts the newest day first.
        for (int i = logs.size() - 1; i >= 0; i--) {
            JsonObject log = logs.get(i).getAsJsonObject();
            String time = log.get("createTime").getAsString();
            // createDate is matched as a prefix of createTime: a year and month picks that month,
            // and an empty value picks every log.
            if (!type.equals(log.get("balanceLogType").getAsString()) || !time.startsWith(month)) {
                continue;
            }
            // Groups by the first ten characters, the date.
            JsonObject day = days.computeIfAbsent(time.substring(0, 10), date -> {
                JsonObject group = new JsonObject();
                group.addProperty("createDate", date);
                group.addProperty(totalField, 0);
                group.add(listField, new JsonArray());
                return group;
            });
            // Two withdrawals of 2000 and 500 on one day give one group with a total of 2500.
            day.addProperty(totalField, day.get(totalField).getAsInt() + log.get("changePrice").getAsInt());
            day.getAsJsonArray(listField).add(log);
        }
        JsonArray groups = new JsonArray();
        days.values().forEach(groups::add);
        return page(call, groups);
    }

    /** The withdrawals asked for, oldest first. */
    public List<JsonObject> withdrawals() {
        // The live list, not a copy.
        return withdrawals;
    }

    /** Whom the user follows (following) or who follows the user, with whether it is mutual. */
    private JsonArray people(int me, boolean following) {
        JsonArray list = new JsonArray();
        for (List<Integer> pair : follows) {
            // With following, pairs where the user is the follower are taken; otherwise pairs
            // where the user is followed.
            int other = following ? pair.get(1) : pair.get(0);
            if ((following ? pair.get(0) : pair.get(1)) != me) {
                continue;
            }
            JsonObject person = person(other).deepCopy();
            // The copy drops the password before it is sent.
            person.remove("password");
            // mutualStatus says whether the pair also runs the other way.
            person.addProperty("mutualStatus", follows.contains(following
                    ? Arrays.asList(other, me) : Arrays.asList(me, other)));
            person.addProperty("isPick", 0);
            list.add(person);
        }
        return list;
    }

    private JsonObject course(int courseId) throws ApiError {
        for (JsonElement course : seed.getAsJsonArray("courses")) {
            if (course.getAsJsonObject().get("courseId").getAsInt() == courseId) {
                // Returns the seed object itself, so course/sale changes are kept.
                return course.getAsJsonObject();
            }
        }
        throw new ApiError("300000", "课程不存在");
    }

    /** A teacher, student or institution by id. */
    private JsonObject person(int userId) {
        // Searches teachers, then students, then institutions; null when no one has the id.
        for (String kind : new String[]{"teachers", "students", "institutions"}) {
            for (JsonElement person : seed.getAsJsonArray(kind)) {
                if (person.getAsJsonObject().get("userId").getAsInt() == userId) {
                    // Teachers are returned from the teachers map by the seed entry's phone, the
                    // account object the routes change.
                    return kind.equals("teachers") ? teachers.get(person.getAsJsonObject().get("phone").getAsString())
                            : person.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The page that pageNo (from 1) and pageSize in the query ask for. */
    static JsonArray page(Call call, JsonArray all) {
        // Pages start at 1: pageNo 2 with pageSize 20 gives items 20 to 39. A pageNo of 0 or less
        // gives an empty page, since the upper bound is then not above 0.
        int pageNo = Integer.parseInt(call.query.getOrDefault("pageNo", "1"));
        int pageSize = Integer.parseInt(call.query.getOrDefault("pageSize", "20"));
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (pageNo - 1) * pageSize); i < all.size() && i < pageNo * pageSize; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private Object notice(Call call, String field) throws ApiError {
        JsonObject user = user(call);
        call.required(field);
        // required() has checked that the field is present; a text value other than "true" reads
        // as false.
        user.addProperty(field, call.body.get(field).getAsBoolean());
        return null;
    }

    /** The suggestions received, oldest first. */
    public List<JsonObject> suggestions() {
        return suggestions;
    }

    /**
     * The courses of a teacher, or of the teachers of an institution, or (0) all, each with its
     * teacher's name.
     */
    private JsonArray coursesOf(int userId) {
        // membersOf finds teachers bound to this id, so the same call serves institutions.
        JsonArray members = membersOf(userId);
        JsonArray courses = new JsonArray();
        for (JsonElement course : seed.getAsJsonArray("courses")) {
            JsonObject teacher = person(course.getAsJsonObject().get("teacherId").getAsInt());
            // userId 0 takes every course.
            if (userId == 0 || teacher.get("userId").getAsInt() == userId || members.contains(teacher)) {
                JsonObject row = course.getAsJsonObject().deepCopy();
                // Each row is a copy with userName set to the teacher's nickname.
                row.add("userName", teacher.get("nickname"));
                courses.add(row);
            }
        }
        return courses;
    }

    /** The teachers bound to an institution, bindings still in review left out. */
    private JsonArray membersOf(int institutionId) {
        JsonArray members = new JsonArray();
        for (JsonObject teacher : teachers.values()) {
            if (teacher.has("institutionId") && teacher.get("institutionId").getAsInt() == institutionId
                    && !teacher.has("institutionVerifyStatus")) {
                members.add(teacher);
            }
        }
        return members;
    }

    /** How many follow the user (fans) or whom the user follows. */
    private int followCount(int userId, boolean fans) {
        // Index 1 of a pair is the followed user, index 0 the follower.
        return (int) follows.stream().filter(pair -> pair.get(fans ? 1 : 0) == userId).count();
    }

    /**
     * A teacher, student or institution as others see it: the public fields, the counts that
     * lists show and whether the viewer follows.
     */
    private JsonObject profile(int userId, int viewer) throws ApiError {
        JsonObject person = person(userId);
        // Unknown ids fail here, before any field is read.
        if (person == null) {
            throw new ApiError("100106", "用户不存在");
        }
        JsonObject view = new JsonObject();
        // Only these fields are copied, so the password and tokens stay out of profiles.
        for (String field : new String[]{"userId", "nickname", "avatar", "introduction", "userType", "sex", "birthday",
                "province", "city", "isPick", "privateNoticeStatus"}) {
            if (person.has(field)) {
                view.add(field, person.get(field));
            }
        }
        String courses = String.valueOf(coursesOf(userId).size());
        view.addProperty("fanNum", String.valueOf(followCount(userId, true)));
        view.addProperty("followNum", String.valueOf(followCount(userId, false)));
        view.addProperty("followStatus", follows.contains(Arrays.asList(viewer, userId)));
        view.addProperty("courseTotalNum", courses);
        // courseTotalNum and courseTotal carry the same count.
        view.addProperty("courseTotal", courses);
        view.addProperty("teacherTotal", String.valueOf(membersOf(userId).size()));
        return view;
    }

    /** A teacher's or student's page: the person with a page of their courses, posts and collected posts. */
    private JsonObject info(Call call, int userId, String userType) throws ApiError {
        JsonObject info = profile(userId, user(call).get("userId").getAsInt());
        // A person of another kind is refused as unknown, so the student route can't show a
        // teacher.
        if (!userType.equals(info.get("userType").getAsString())) {
            throw new ApiError("100106", "用户不存在");
        }
        JsonArray posts = new JsonArray();
        JsonArray collected = new JsonArray();
        for (JsonElement post : posts(0)) {
            // Collects the person's own posts and the posts they collected, both newest first.
            if (post.getAsJsonObject().get("userId").getAsInt() == userId) {
                posts.add(post);
            }
            if (collects.contains(Arrays.asList(userId, post.getAsJsonObject().get("postId").getAsInt()))) {
                collected.add(post);
            }
        }
        // All three lists use the same pageNo and pageSize.
        info.add("courseList", page(call, coursesOf(userId)));
        info.add("postList", page(call, posts));
        info.add("collectList", page(call, collected));
        return info;
    }

    /** An institution's page: the institution with a page of its teachers or of their courses, as listType asks. */
    private JsonObject institution(Call call, int institutionId) throws ApiError {
        int me = user(call).get("userId").getAsInt();
        JsonObject institution = profile(institutionId, me);
        if (!"INSTITUTION".equals(institution.get("userType").getAsString())) {
            throw new ApiError("100106", "机构不存在");
        }
        // listType TEACHER gives the members' profiles; anything else gives the members' courses
        // in the query's order.
        if ("TEACHER".equals(call.query.get("listType"))) {
            JsonArray members = new JsonArray();
            for (JsonElement teacher : membersOf(institutionId)) {
                members.add(profile(teacher.getAsJsonObject().get("userId").getAsInt(), me));
            }
            institution.add("teacherList", page(call, members));
        } else {
            institution.add("courseList", page(call, sorted(call, coursesOf(institutionId))));
        }
        return institution;
    }

    /**
     * Courses in the order the query asks: by price or sales when given, else newest (NEW) or most
     * sold (HOT) first, else as they are.
     */
    private static JsonArray sorted(Call call, JsonArray courses) {
        // coursePriceSort wins over courseSaleSort, which wins over courseSort.
        String key = call.query.getOrDefault("coursePriceSort",
                call.query.getOrDefault("courseSaleSort", call.query.getOrDefault("courseSort", "")));
        // PRICE_ keys sort by currentPrice, SALE_ and HOT by orderNum, NEW by createTime; any
        // other key leaves the order as it is.
        String field = key.startsWith("PRICE_") ? "currentPrice"
                : key.startsWith("SALE_") || key.equals("HOT") ? "orderNum" : key.equals("NEW") ? "createTime" : null;
        if (field == null) {
            return courses;
        }
        return sortedBy(courses, field, key.endsWith("_ASC"));
    }

    private static JsonArray sortedBy(JsonArray rows, String field) {
        return sortedBy(rows, field, false);
    }

    /**
     * The rows by a field, numbers by value and text (such as times) as text, highest first unless
     * ascending; ties keep their order.
     */
    private static JsonArray sortedBy(JsonArray rows, String field, boolean ascending) {
        List<JsonElement> list = new ArrayList<>();
        rows.forEach(list::add);
        list.sort((a, b) -> {
            JsonElement x = a.getAsJsonObject().get(field);
            JsonElement y = b.getAsJsonObject().get(field);
            int order;
            try {
                // Numbers and numeric text compare by value, highest first. Text that can't be
                // parsed, such as a time, falls back to comparison as text.
                order = Double.compare(y.getAsDouble(), x.getAsDouble());
            } catch (NumberFormatException text) {
                order = y.getAsString().compareTo(x.getAsString());
            }
            // Ascending flips the sign, so PRICE_ASC puts the cheapest course first.
            return ascending ? -order : order;
        });
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        return sorted;
    }

    /** The logged-in teacher of the call's token. */
    JsonObject user(Call call) throws ApiError {
        // A missing header and an unknown token both end in error 200101.
        String phone = call.token == null ? null : tokens.get(call.token);
        if (phone == null) {
            throw new ApiError("200101", "登录已失效，请重新登录");
        }
        // Returns the stored account object, so routes that change it change the account.
        return teachers.get(phone);
    }

    /** A teacher as the app sees it: a set password shows only as set; with the follow counts. */
    private JsonObject userView(JsonObject teacher) {
        JsonObject view = teacher.deepCopy();
        // An empty password shows as empty, any other as ******.
        view.addProperty("password", teacher.get("password").getAsString().isEmpty() ? "" : "******");
        view.addProperty("followNum", followCount(teacher.get("userId").getAsInt(), false));
        view.addProperty("fanNum", followCount(teacher.get("userId").getAsInt(), true));
        return view;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            // Leading slashes are cut so the path matches route keys, which have none.
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            // Static files come from the classpath under /apistub/files/; a missing one gets an
            // empty 404.
            if (path.startsWith("files/") && "GET".equals(exchange.getRequestMethod())) {
                byte[] file;
                try {
                    file = read(path);
                } catch (IOException missing) {
                    send(exchange, 404, "text/plain", new byte[0]);
                    return;
                }
                // The content type follows the file ending: .png, .html, or else binary.
                send(exchange, 200, path.endsWith(".png") ? "image/png"
                        : path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream", file);
                return;
            }
            if (path.equals("qr") && "GET".equals(exchange.getRequestMethod())) {
                // text is the URL-decoded link to encode.
                send(exchange, 200, "image/png", qrCode(query(exchange.getRequestURI().getRawQuery()).get("text")));
                return;
            }
            // Any PUT is taken as an upload, whatever the path, and is stored before routes are
            // looked at.
            if ("PUT".equals(exchange.getRequestMethod())) {
                // An object upload, as the OSS client sends it: PUT /bucket/key.
                byte[] object = readAll(exchange.getRequestBody());
                objects.put(path, object);
                if (Boolean.getBoolean("apistub.trace")) {
                    System.out.println("API stand-in: PUT " + path + " (" + object.length + " bytes)");
                }
                // The ETag is the MD5 of the bytes as 32 lower-case hex digits, zero-padded, in
                // quotes.
                String etag = "\"" + String.format("%032x", new java.math.BigInteger(1,
                        java.security.MessageDigest.getInstance("MD5").digest(object))) + "\"";
                exchange.getResponseHeaders().set("ETag", etag);
                exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
                send(exchange, 200, "application/octet-stream", new byte[0]);
                return;
            }
            // A GET of an uploaded path returns its bytes, ahead of the routes.
            if ("GET".equals(exchange.getRequestMethod()) && objects.containsKey(path)) {
                send(exchange, 200, "application/octet-stream", objects.get(path));
                return;
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            // Route lookup can add {name} values to the query.
            Route route = route(exchange.getRequestMethod() + " " + path, query);
            if (route == null) {
                // Unknown routes are logged to standard error and answered with an empty 404.
                System.err.println("API stand-in has no " + exchange.getRequestMethod() + " " + path);
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            byte[] raw = readAll(exchange.getRequestBody());
            // An empty body becomes an empty object so required() reports missing fields; a body
            // that is not a JSON object ends as a 500.
            JsonObject body = raw.length == 0 ? new JsonObject() : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
            Call call = new Call(query, body,
                    exchange.getRequestHeaders().getFirst("accessToken"));
            JsonObject response = new JsonObject();
            // The lock runs one handler at a time; the teachers map, the JSON objects and the
            // shares counter have no other locking.
            synchronized (this) {
                try {
                    Object data = route.handle(call);
                    response.addProperty("resultStatus", true);
                    // resultData is whatever the handler returned, converted by Gson; null becomes
                    // JSON null.
                    response.add("resultData", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
                    response.addProperty("errorCode", "");
                    response.addProperty("errorMessage", "");
                } catch (ApiError error) {
                    // A failed call is still HTTP 200, with resultStatus false and the ApiError's
                    // code and message.
                    response.addProperty("resultStatus", false);
                    response.add("resultData", JsonNull.INSTANCE);
                    response.addProperty("errorCode", error.code);
                    response.addProperty("errorMessage", error.getMessage());
                }
            }
            // Tracing is on when the apistub.trace system property is "true".
            if (Boolean.getBoolean("apistub.trace")) {
                System.out.println("API stand-in: " + exchange.getRequestMethod() + " " + path + " " + body + " -> " + response);
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(response).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | java.security.NoSuchAlgorithmException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", new byte[0]);
        }
    }

    /**
     * The route for "METHOD path": an exact one, or one whose "{name}" segments match any segment,
     * which then goes into the query under that name.
     */
    private Route route(String request, Map<String, String> query) {
        // Exact keys win, so GET v1/front/discover/post/gift is not taken as a postId.
        Route exact = routes.get(request);
        if (exact != null) {
            return exact;
        }
        // Splitting on space and slash gives the method and each path segment: "DELETE
        // v1/front/discover/post/7003" gives six parts.
        String[] parts = request.split("[ /]");
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            String[] pattern = entry.getKey().split("[ /]");
            // Only keys with {name} parts and the same number of segments are tried.
            if (pattern.length != parts.length || !entry.getKey().contains("{")) {
                continue;
            }
            Map<String, String> found = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if (pattern[i].startsWith("{")) {
                    // The name inside the braces becomes a query key: {postId} with 7003 gives
                    // postId=7003.
                    found.put(pattern[i].substring(1, pattern[i].length() - 1), parts[i]);
                } else {
                    match = pattern[i].equals(parts[i]);
                }
            }
            if (match) {
                // Found values overwrite query parameters of the same name.
                query.putAll(found);
                return entry.getValue();
            }
        }
        return null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int at = pair.indexOf('=');
            try {
                // Names and values are URL-decoded. A part without = gets an empty value, and a
                // repeated name keeps its last value.
                query.put(URLDecoder.decode(at < 0 ? pair : pair.substring(0, at), "UTF-8"),
                        at < 0 ? "" : URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException impossible) {
                // Every Java runtime must support UTF-8, so this can't happen in practice.
                throw new IllegalStateException(impossible);
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // -1 tells HttpServer there is no body; 0 would mean a chunked body.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** The text as a QR code, a PNG image. */
    private static byte[] qrCode(String text) throws IOException {
        BitMatrix matrix;
        try {
            // The image is 240 × 240 pixels.
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        // One bit per pixel: set modules are black and the rest white.
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static byte[] read(String resource) throws IOException {
        // Resources live on the classpath under /apistub/; a missing one is an IOException.
        InputStream in = ApiStubServer.class.getResourceAsStream("/apistub/" + resource);
        if (in == null) {
            throw new IOException("no " + resource);
        }
        try (InputStream stream = in) {
            return readAll(stream);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Reads 8 KB at a time until the end of the stream.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
