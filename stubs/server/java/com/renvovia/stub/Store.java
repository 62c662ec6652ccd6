package com.renvovia.stub;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/** In-memory data of the stub server, seeded from seed.json. JSON keys = the app beans' names. */
public class Store {

    public static class User {
        public int id, invited_by;
        public String name, mobile, password, avatar, my_invite_code, token, thirdpartid;
        /** Coin balance (zz_coin); seeded users hold none. */
        public double zz_coin;
        public long bind_time;
    }

    /** A user's collected course (type 1) or event (type 2). */
    public static class Collection {
        public int user_id, type, target_id;
        public long time;
    }

    /** kind "course", "activity" or "coin"; status 0 unpaid, 1 paid, 2 cancelled. */
    public static class Order {
        public int id, user_id, course_id, class_id, activity_id, ticket_id, number, moduletype, chargetypeid;
        public String kind, order_num, pay, name, phone, mailbox, company, position;
        public int status;
        public long create_time, pay_time;
        /** How the order was paid: "zzcoin", "alipay", "wxpay". */
        public String pay_way;
    }

    public static class Category {
        public int id, parent_id;
        public String name;
    }

    /** parent_id 1 lecture hall (djt), 2 unicorn (sxy), 3 FM; type 0 free, 1 paid; course_type 1 video, 2 audio. */
    public static class Course {
        public int id, parent_id, category_id, type, limit_free, course_type, recommend, is_new;
        public String uuid, name, lecturer, position, avatar, cover_img, fangtu_img, xksj_img, content;
        public String ori_price, sale_price, viewed_num;
        public long update_time;
        public List<Clazz> classes = new ArrayList<>();
    }

    /** One class (lesson) of a course; type -1 preview, 0 free, 1 paid. */
    public static class Clazz {
        public int id, type, order;
        public String uuid, name, content, viewed_num, video_url, video_time, sound_url, audio_time;
    }

    /** type 1 course (course_id), 2 event (course_id = event id), 3 link (link_url). */
    public static class Banner {
        public int id, type, course_id, order;
        public String pic_url, link_url;
    }

    public static class Page {
        public String name, title, body;
    }

    public static class HotWord {
        public String hot_word;
        public int is_hot;
    }

    public static class City {
        public int id;
        public String name;
    }

    public static class Event {
        public int id, city_id;
        public String name, organizer, avatar, banner, time, address, latitude, longitude, content;
        public List<Ticket> tickets = new ArrayList<>();
    }

    public static class Ticket {
        public int id, type, number;
        public String price;
    }

    private List<User> users = new ArrayList<>();
    private List<Category> categories = new ArrayList<>();
    private List<Course> courses = new ArrayList<>();
    private List<Banner> banners = new ArrayList<>();
    private List<Page> pages = new ArrayList<>();
    private List<HotWord> hot_words = new ArrayList<>();
    private List<City> cities = new ArrayList<>();
    private List<Event> events = new ArrayList<>();
    private List<Collection> collections = new ArrayList<>();
    private List<Order> orders = new ArrayList<>();
    private final transient java.util.Map<String, String> smsCodes = new java.util.HashMap<>();
    private final transient java.util.Random random = new java.util.Random();

    public static Store load(File seed) throws IOException {
        return new Gson().fromJson(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8), Store.class);
    }

    private static <T> List<T> filter(List<T> all, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : all) {
            if (p.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    private static <T> T first(List<T> all, Predicate<T> p) {
        List<T> found = filter(all, p);
        return found.isEmpty() ? null : found.get(0);
    }

    public synchronized List<User> users(Predicate<User> p) { return filter(users, p); }

    public synchronized User user(int id) { return first(users, u -> u.id == id); }

    public synchronized User userByMobile(String mobile) { return first(users, u -> u.mobile.equals(mobile)); }

    public synchronized List<Category> categories(int parentId) { return filter(categories, c -> c.parent_id == parentId); }

    public synchronized List<Course> courses(Predicate<Course> p) { return filter(courses, p); }

    /** Matching courses, most viewed first. */
    public synchronized List<Course> coursesByViews(Predicate<Course> p) {
        List<Course> out = filter(courses, p);
        out.sort(Comparator.comparingInt((Course c) -> Integer.parseInt(c.viewed_num)).reversed());
        return out;
    }

    /** Matching courses, latest update first. */
    public synchronized List<Course> coursesByTime(Predicate<Course> p) {
        List<Course> out = filter(courses, p);
        out.sort(Comparator.comparingLong((Course c) -> c.update_time).reversed());
        return out;
    }

    public synchronized Course course(int id) { return first(courses, c -> c.id == id); }

    /** The course holding the class, or null. */
    public synchronized Course courseOfClass(int classId) {
        return first(courses, c -> c.classes.stream().anyMatch(k -> k.id == classId));
    }

    public synchronized List<Banner> banners() {
        List<Banner> out = new ArrayList<>(banners);
        out.sort(Comparator.comparingInt(b -> b.order));
        return out;
    }

    public synchronized Page page(String name) { return first(pages, p -> p.name.equals(name)); }

    public synchronized List<HotWord> hotWords() { return new ArrayList<>(hot_words); }

    public synchronized List<City> cities() { return new ArrayList<>(cities); }

    public synchronized List<Event> events(Predicate<Event> p) { return filter(events, p); }

    public synchronized Event event(int id) { return first(events, e -> e.id == id); }

    public synchronized User userByToken(String token) {
        String t = token == null ? "" : token.replace("Bearer ", "").trim();
        return t.isEmpty() ? null : first(users, u -> t.equals(u.token));
    }

    /** Signs the user in: a fresh token. */
    public synchronized String signIn(User u) {
        u.token = java.util.UUID.randomUUID().toString().replace("-", "");
        return u.token;
    }

    public synchronized User addUser(String mobile, String password) {
        User u = new User();
        u.id = users.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        u.mobile = mobile;
        u.password = password;
        u.name = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.my_invite_code = "IV" + (100000 + u.id);
        users.add(u);
        return u;
    }

    /** A new 6-digit SMS code for the phone, printed to the log as a real SMS would be sent. */
    public synchronized String newSmsCode(String mobile) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(mobile, code);
        System.out.println("[stub] SMS code for " + mobile + ": " + code);
        return code;
    }

    public synchronized boolean checkSmsCode(String mobile, String code) {
        return code != null && code.equals(smsCodes.get(mobile));
    }

    public synchronized boolean collected(int userId, int type, int targetId) {
        return first(collections, c -> c.user_id == userId && c.type == type && c.target_id == targetId) != null;
    }

    /** Collects (on) or uncollects (off) the course or event; true when that changed anything. */
    public synchronized boolean setCollected(int userId, int type, int targetId, boolean on) {
        if (collected(userId, type, targetId) == on) {
            return false;
        }
        if (on) {
            Collection c = new Collection();
            c.user_id = userId;
            c.type = type;
            c.target_id = targetId;
            c.time = System.currentTimeMillis();
            collections.add(c);
        } else {
            collections.removeIf(c -> c.user_id == userId && c.type == type && c.target_id == targetId);
        }
        return true;
    }

    /** The user's collections of the type, latest first. */
    public synchronized List<Collection> collections(int userId, int type) {
        List<Collection> out = filter(collections, c -> c.user_id == userId && c.type == type);
        out.sort(Comparator.comparingLong((Collection c) -> c.time).reversed());
        return out;
    }

    /** A new unpaid order of the kind for the user, numbered and timed. */
    public synchronized Order addOrder(String kind, int userId, String pay) {
        Order o = new Order();
        o.id = orders.size() + 1;
        o.kind = kind;
        o.user_id = userId;
        o.pay = pay;
        o.create_time = System.currentTimeMillis();
        o.order_num = kind.substring(0, 2).toUpperCase() + o.create_time + o.id;
        orders.add(o);
        return o;
    }

    public synchronized Order order(int id) { return first(orders, o -> o.id == id); }

    public synchronized Order orderByNum(String num) { return first(orders, o -> o.order_num.equals(num)); }

    /** Orders matching p, latest first. */
    public synchronized List<Order> orders(Predicate<Order> p) {
        List<Order> out = filter(orders, p);
        out.sort(Comparator.comparingLong((Order o) -> o.create_time).thenComparingInt(o -> o.id).reversed());
        return out;
    }

    /** Marks the order paid the given way. */
    public synchronized void markPaid(Order o, String way) {
        o.status = 1;
        o.pay_way = way;
        o.pay_time = System.currentTimeMillis();
    }

    /** A course is bought when the user has a paid course order for it (or for one of its classes). */
    public synchronized boolean bought(int userId, int courseId) {
        return first(orders, o -> o.user_id == userId && "course".equals(o.kind) && o.status == 1 && o.course_id == courseId) != null;
    }
}
