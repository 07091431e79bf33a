/*
 * Stand-in for the shop's backend, written from the app's callers (/work/shared/api-contract.md):
 * the store's catalogue, home page, blog and master data come from data.json; users, OTPs, carts,
 * wishlists, addresses, orders, reviews, notify requests and short links are kept in memory while
 * it runs. Every JSON answer is HTTP 200 in the shape the app's model declares (object or array),
 * never holds JSON null, and carries amounts as whole-number strings. The payment gateway stand-in
 * (api/Phonepe) takes no payments: its orders stay unpaid and its pages answer "failed".
 */
package shopstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Shop {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern LOCAL = Pattern.compile("^/(img|lottie|media|pages|upload|s|order|payment)/.*");
    private static final int PAGE = 10, HOME_PAGE = 6;

    record Reply(int code, String type, byte[] body, String location) {
        static Reply json(JsonElement e) { return new Reply(200, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8), null); }
        static Reply file(String type, byte[] body) { return new Reply(200, type, body, null); }
        static Reply html(String title, String text) { return file("text/html; charset=utf-8", Media.page(title, text, "", "<p>" + escape(text) + "</p>")); }
    }

    static final class User { String id, mobile, name = "", email = "", fcm = ""; }
    static final class Row { String id, pid; int qty; }

    private final String dataFile, url;
    private final Consumer<String> log;
    private JsonObject data;
    private final Map<String, JsonObject> products = new LinkedHashMap<>(), categories = new LinkedHashMap<>(), collections = new LinkedHashMap<>();
    private final Map<String, Integer> stock = new HashMap<>();
    private final Map<String, Long> offerEnd = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> otps = new HashMap<>(), shortLinks = new HashMap<>(), devices = new HashMap<>();
    private final Map<String, Map<String, Row>> carts = new HashMap<>();
    private final Map<String, Set<String>> wishlists = new HashMap<>();
    private final Map<String, JsonObject> addresses = new LinkedHashMap<>();
    private final List<JsonObject> orders = new ArrayList<>(), reviews = new ArrayList<>();
    private final List<String[]> notifyRequests = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextUser, nextCart, nextAddress, nextOrder, nextUpload;

    Shop(String dataFile, String url, Consumer<String> log) {
        this.dataFile = dataFile;
        this.url = url;
        this.log = log;
        reset();
    }

    void reset() {
        try {
            data = JsonParser.parseString(Files.readString(Path.of(dataFile))).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map<?, ?> m : List.of(products, categories, collections, stock, offerEnd, users, otps, shortLinks, devices, carts,
                wishlists, addresses, uploads)) m.clear();
        orders.clear();
        reviews.clear();
        notifyRequests.clear();
        nextUser = 101; nextCart = 501; nextAddress = 301; nextOrder = 1001; nextUpload = 1;
        long now = System.currentTimeMillis();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(s(p, "id"), p);
            stock.put(s(p, "id"), n(s(p, "stock")));
            if (p.has("offer")) offerEnd.put(s(p, "id"), now + n(s(p.getAsJsonObject("offer"), "hours")) * 3_600_000L);
        }
        for (JsonElement e : data.getAsJsonArray("categories")) categories.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("collections")) collections.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("ratings")) reviews.add(e.getAsJsonObject().deepCopy());
    }

    // ---------------------------------------------------------------- dispatch

    Reply handle(String method, String path, Map<String, String> query, Map<String, String> f, Map<String, byte[]> files) {
        if (method.equals("GET")) return get(path, query);
        String a = f.getOrDefault("action", "");
        JsonElement out;
        if (path.endsWith("/site/action")) out = action(a, f, files, query);
        else if (path.endsWith("/api/codOrder")) out = placeOrder(f, true);
        else if (path.endsWith("/api/Phonepe")) out = placeOrder(f, false);
        else if (path.endsWith("/diya_store_data.php"))
            out = arr(obj("status", "failed", "payment_status", "unpaid", "msg", "Payment not received"));
        else if (path.endsWith("/register.php") || path.endsWith("/update.php")) {
            devices.put(f.getOrDefault("email", ""), f.getOrDefault("regId", ""));
            out = arr(obj("isvalid", "1", "status", "success"));
        } else if (path.endsWith("/referrer.php") || path.endsWith("/appfeedback.php")) out = arr(obj("status", "success"));
        else out = obj("status", "failed", "msg", "unknown action");
        return Reply.json(abs(out));
    }

    private JsonElement action(String a, Map<String, String> f, Map<String, byte[]> files, Map<String, String> query) {
        switch (a) {
            case "getCartCount": return cartCount(f.getOrDefault("userId", ""));
            case "getPopup": case "getInApp":
                JsonObject popup = data.getAsJsonObject("popups").getAsJsonObject(a);
                return popup != null ? popup : obj("status", "none");
            case "app_new_design": return home(n(f.get("limitkey")));
            case "homeExplore":
                JsonArray explore = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("explore"))
                    explore.add(obj("image", s(e.getAsJsonObject(), "image"), "list", withCampaign(e.getAsJsonObject().getAsJsonArray("list"), "explore")));
                return explore;
            case "categoryList_v1": return categoryList();
            case "categoryFilter": case "collectionList": case "Search_product_data":
            case "getCartItem": case "getFavouriteItem": case "dataForLocal": return productList(a, f);
            case "get_search_suggestion": return suggestions(f.getOrDefault("search_key", ""), n(f.getOrDefault("limit", "10")));
            case "getSingleData": return singleView(f);
            case "mergeGroup": return mergeGroup(f);
            case "addToFavourite": return toggleWish(f);
            case "addToCart": case "UpdateCart": return putCart(a, f);
            case "deleteCartItem": return deleteCart(f);
            case "SaveNotify": return saveNotify(f);
            case "shorturl": return shortUrl(f.getOrDefault("target_url", ""));
            case "viewRating": return viewRating(f.getOrDefault("pro_id", ""), n(f.get("limitkey")));
            case "addressCheck": return addressCheck(f.getOrDefault("userId", ""));
            case "getUserAddressSingle": return singleAddress(f);
            case "addUserAddress": return saveAddress(f);
            case "deleteAddress": return deleteAddress(f);
            case "stockCheck": return stockCheck(f);
            case "couponApply": return couponApply(f.getOrDefault("code", ""), n(f.get("amount")));
            case "MyOrder_details": return myOrders(f);
            case "AddRating": return addRating(f, files);
            case "getOtp": return sendOtp(f);
            case "getUserData": case "true_Caller_login": return login(a, f);
            case "profileDelete": return deleteProfile(f.getOrDefault("mobile", ""));
            case "LanguageList": return obj("LanguageList", data.get("languages"), "wishlist_count", 0);
            case "blogCategory": return blogList(Math.max(1, n(query.getOrDefault("page", "1"))));
            case "blogSingleView": return blogSingle(f.getOrDefault("blogID", ""));
            case "track_record": return arr(obj("status", "success", "isvalid", "1"));
            case "fcmChange":
                devices.put(f.getOrDefault("android_id", ""), f.getOrDefault("fcm_id", ""));
                return arr(obj("status", "success", "isvalid", "1"));
            default: return obj("status", "failed", "msg", "unknown action");
        }
    }

    private Reply get(String path, Map<String, String> q) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/img/")) return Reply.file("image/png", Media.png(name));
        if (path.startsWith("/lottie/")) return Reply.file("application/json", Media.lottie(name));
        if (path.startsWith("/media/")) return Reply.file("audio/wav", Media.wav());
        if (path.startsWith("/upload/") && uploads.containsKey(name)) return Reply.file("image/webp", uploads.get(name));
        if (path.startsWith("/s/") && shortLinks.containsKey(name)) return new Reply(302, "text/plain", new byte[0], shortLinks.get(name));
        JsonObject page = data.getAsJsonObject("pages").getAsJsonObject(name);
        if (path.startsWith("/pages/") && page != null)
            return Reply.file("text/html; charset=utf-8", Media.page(s(page, "title"), s(page, "description"), abs(s(page, "image")),
                    "<p>" + escape(s(page, "description")) + "</p>"));
        JsonObject order = order(q.getOrDefault("order", ""));
        if (path.equals("/order/result") && order != null)
            return Reply.html("Order " + s(order, "order_id"), "Order " + s(order, "order_id") + ": " + s(order, "order_status")
                    + ". Amount: Rs. " + s(order, "TXN_AMOUNT") + " (" + s(order, "payment_type") + ", " + s(order, "payment_status") + ").");
        if (path.equals("/payment/pay") && order != null)
            return Reply.file("text/html; charset=utf-8", Media.page("Payment for " + s(order, "order_id"),
                    "Amount: Rs. " + s(order, "TXN_AMOUNT"), "", "<p>Amount: Rs. " + s(order, "TXN_AMOUNT") + "</p><p>Status: unpaid."
                            + " This gateway stand-in takes no payments.</p><p><a href=\"" + url + "/payment/statusPhone?order="
                            + s(order, "order_id") + "\">Check payment status</a></p>"));
        if (path.startsWith("/payment/"))
            return Reply.html("Payment failed", "Payment failed: order " + q.getOrDefault("order", "") + " is unpaid.");
        return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
    }

    // ---------------------------------------------------------------- catalogue

    private JsonObject cartCount(String uid) {
        User u = users.get(uid);
        return obj("cart_count", u == null ? 0 : cart(uid).size(), "wishlist_count", u == null ? 0 : wish(uid).size(),
                "account_status", uid.isEmpty() || u != null ? "active" : "inactive");
    }

    private JsonArray home(int from) {
        JsonArray all = data.getAsJsonArray("home"), out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + HOME_PAGE); i++) {
            JsonObject d = all.get(i).getAsJsonObject();
            int t = n(s(d, "template"));
            long left = d.has("offer") ? offerLeft(s(d, "offer")) : 0;
            JsonObject o = obj("template", t, "templateID", n(s(d, "templateID")), "templateName", s(d, "templateName"),
                    "templateHeading", s(d, "templateHeading"), "fontColor", "", "show_more", true, "templateDesc", s(d, "templateDesc"),
                    "offersENDMsec", left, "offersEND", left > 0 ? date(System.currentTimeMillis() + left, "yyyy-MM-dd HH:mm:ss") : "",
                    "offerExpired", d.has("offer") && left == 0 ? 1 : 0, "collection_id", "", "collection_name", "");
            JsonArray items = new JsonArray();
            if (d.has("products")) for (JsonElement pid : d.getAsJsonArray("products")) items.add(homeItem(pid.getAsString(), s(d, "templateName")));
            else if (d.has("items")) items = withCampaign(d.getAsJsonArray("items"), s(d, "templateName"));
            if (t == 22) o.add("template22", d.get("collapse"));
            else o.add("template" + t, items);
            out.add(o);
        }
        return out;
    }

    /** A product entry of a home section (the union of the keys templates 2..24 read). */
    private JsonObject homeItem(String pid, String medium) {
        JsonObject p = products.get(pid);
        int price = n(s(p, "price")), total = total(pid), actual = n(s(p, "total")), st = stock.get(pid);
        return obj("pid", pid, "ptitle", s(p, "title"), "product_url", slug(p), "image_url", image(p), "price", "" + price,
                "total", "" + total, "discount", "" + percent(price, total), "discount_amnt", "" + (price - total),
                "actual_price", "" + price, "actual_total", "" + actual, "actual_discount_amnt", "" + (price - actual),
                "Available", st == 0 ? "Out of stock" : "Available: <b>" + st + "</b>", "description", shortDesc(p),
                "offer", percent(price, total) + "% OFF", "offer1", "Rs. " + total, "action", "singleview", "c", "home", "s", "app", "m", medium);
    }

    private JsonArray withCampaign(JsonArray items, String medium) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            for (String[] kv : new String[][]{{"c", "home"}, {"s", "app"}, {"m", medium}}) if (!o.has(kv[0])) o.addProperty(kv[0], kv[1]);
            out.add(o);
        }
        return out;
    }

    private JsonObject categoryList() {
        JsonArray list = new JsonArray();
        for (JsonObject c : categories.values())
            list.add(obj("cat_id", s(c, "id"), "ctitle", s(c, "title"), "titles", s(c, "titles"), "pimage", s(c, "image"),
                    "pcount", "" + products.values().stream().filter(p -> s(p, "category").equals(s(c, "id"))).count(),
                    "category_url", s(c, "url"), "product_url", ""));
        return obj("categorylist", list);
    }

    private JsonArray productList(String a, Map<String, String> f) {
        String uid = f.getOrDefault("userId", ""), cat = f.getOrDefault("category", f.getOrDefault("id", ""));
        JsonObject collection = collections.get(cat);
        List<String> ids = new ArrayList<>();
        switch (a) {
            case "categoryFilter" -> products.forEach((id, p) -> { if (s(p, "category").equals(cat)) ids.add(id); });
            case "collectionList" -> { if (collection != null) collection.getAsJsonArray("products").forEach(e -> ids.add(e.getAsString())); }
            case "Search_product_data" -> ids.addAll(search(f.getOrDefault("Search_data", "")));
            case "getCartItem" -> ids.addAll(cart(uid).keySet());
            case "getFavouriteItem" -> ids.addAll(wish(uid));
            default -> ids.addAll(productIds(f.getOrDefault("proArray", "")));
        }
        List<String> page = ids;
        if (a.equals("categoryFilter") || a.equals("collectionList") || a.equals("Search_product_data")) {
            int from = Math.min(ids.size(), n(f.get("limit")));
            page = ids.subList(from, Math.min(ids.size(), from + PAGE));
        }
        JsonArray out = new JsonArray();
        for (String id : page) {
            if (!products.containsKey(id)) continue;
            JsonObject o = product(id, uid);
            if (a.equals("dataForLocal")) o.addProperty("is_fav", "1");
            if (a.equals("collectionList")) { o.addProperty("cat_name", s(collection, "name")); o.addProperty("cat_image", s(collection, "image")); }
            out.add(o);
        }
        return out;
    }

    private List<String> search(String text) {
        List<String> out = new ArrayList<>();
        String[] words = text.toLowerCase(Locale.ROOT).trim().split("\\s+");
        if (text.isBlank()) return out;
        products.forEach((id, p) -> {
            String hay = (s(p, "title") + " " + s(p, "keywords") + " " + s(categories.get(s(p, "category")), "title")).toLowerCase(Locale.ROOT);
            for (String w : words) if (!hay.contains(w)) return;
            out.add(id);
        });
        return out;
    }

    private JsonArray suggestions(String key, int limit) {
        Set<String> out = new LinkedHashSet<>();
        String k = key.toLowerCase(Locale.ROOT).trim();
        if (!k.isEmpty()) {
            for (JsonObject c : categories.values()) if (s(c, "title").toLowerCase(Locale.ROOT).contains(k)) out.add(s(c, "title"));
            for (JsonObject p : products.values()) if ((s(p, "title") + " " + s(p, "keywords")).toLowerCase(Locale.ROOT).contains(k)) out.add(s(p, "title"));
        }
        JsonArray a = new JsonArray();
        out.stream().limit(limit <= 0 ? PAGE : limit).forEach(a::add);
        return a;
    }

    /** The product as list screens read it (DiyaLibGetProductList), with this user's cart and wishlist marks. */
    private JsonObject product(String pid, String uid) {
        JsonObject p = products.get(pid), c = categories.get(s(p, "category"));
        int price = n(s(p, "price")), total = total(pid), actual = n(s(p, "total")), st = stock.get(pid);
        long left = offerLeft(pid);
        Row row = cart(uid).get(pid);
        JsonArray images = new JsonArray();
        JsonArray srcs = p.getAsJsonArray("images");
        for (int i = 0; i < srcs.size(); i++) images.add(obj("src", srcs.get(i).getAsString(), "alt", s(p, "title"), "img_id", "" + (i + 1)));
        return obj("id", pid, "titles", s(p, "title"), "english_title", s(p, "title"), "pname_default", s(p, "title"),
                "description", shortDesc(p), "english_desc", shortDesc(p), "images", images, "product_url", slug(p),
                "price", "" + price, "total_amt", "" + total, "discount_amt", "" + (price - total), "discount", percent(price, total),
                "pro_amt", "" + total, "actual_total_amt", "" + actual, "actual_discount_amt", "" + (price - actual),
                "actual_discount", percent(price, actual), "stock", "" + st,
                "stocktext", st == 0 ? "Out of Stock" : st < 10 ? "Only " + st + " left" : "In Stock",
                "stockcolor", st == 0 ? "#D32F2F" : st < 10 ? "#F57C00" : "#388E3C", "weight", s(p, "weight"), "is_cod", s(p, "is_cod"),
                "shipping_amt", s(p, "shipping"), "shipping_charges", s(p, "shipping"), "delivery", s(p, "delivery"), "gst", s(p, "gst"),
                "hsn_no", s(p, "hsn"), "is_fav", wish(uid).contains(pid) ? "1" : "0", "is_cart", row != null ? "1" : "0",
                "cart_id", row != null ? row.id : "", "cart_qty", row != null ? "" + row.qty : "1", "qty", row != null ? "" + row.qty : "1",
                "offer", left > 0 ? 1 : 0, "offersENDMsec", left, "sale", left > 0, "cat_name", s(c, "title"), "cat_image", s(c, "image"),
                "category", s(p, "category"), "single_category", s(p, "category"), "type", "", "new", s(p, "new").isEmpty() ? "0" : s(p, "new"));
    }

    /** The product as the full views read it (DiyaLibGetProductFullView). */
    private JsonObject fullView(String pid, String uid) {
        JsonObject p = products.get(pid), o = product(pid, uid);
        long left = offerLeft(pid);
        o.addProperty("discount", "" + percent(n(s(p, "price")), total(pid)));
        o.addProperty("actual_discount", "" + percent(n(s(p, "price")), n(s(p, "total"))));
        JsonArray heads = new JsonArray(), bodies = new JsonArray();
        for (JsonElement d : p.getAsJsonArray("desc")) { heads.add(d.getAsJsonArray().get(0)); bodies.add(d.getAsJsonArray().get(1)); }
        long bought = orders.stream().filter(x -> !s(x, "order_status").equals("Payment Pending"))
                .flatMap(x -> x.getAsJsonArray("imgarray").asList().stream()).filter(i -> s(i.getAsJsonObject(), "id").equals(pid)).count();
        JsonArray tags = new JsonArray(), related = new JsonArray();
        for (String t : s(p, "keywords").split(" ")) if (!t.isEmpty()) tags.add(t);
        if (p.has("related"))
            for (JsonElement r : p.getAsJsonArray("related")) if (products.containsKey(r.getAsString())) related.add(related(r.getAsString(), uid));
        for (Map.Entry<String, JsonElement> e : obj("status", "success", "category_name", s(categories.get(s(p, "category")), "title"),
                "cartcount", "" + cart(uid).size(), "purchase_count", bought == 0 ? "" : bought + " bought recently",
                "offerTiming", left > 0 ? "" + left : "", "offerTitle", left > 0 ? s(p.getAsJsonObject("offer"), "title") : "",
                "variant_name", s(p, "variant"), "filter_group", s(p, "label"), "dynamic_desc", obj("desc_head", heads, "description", bodies),
                "keywords", s(p, "keywords"), "tags", tags, "meta_title", s(p, "title"), "meta_description", shortDesc(p),
                "relatedProduct", related).entrySet()) o.add(e.getKey(), e.getValue());
        JsonObject ratings = ratings(pid);
        if (ratings != null) o.add("ratings", ratings);
        return o;
    }

    /** A related product (DiyaLibGetProductFullView.RelatedProduct): its numbers are Int there. */
    private JsonObject related(String pid, String uid) {
        JsonObject l = product(pid, uid);
        JsonArray images = new JsonArray();
        for (JsonElement e : l.getAsJsonArray("images")) {
            JsonObject i = e.getAsJsonObject();
            images.add(obj("src", s(i, "src"), "img_id", n(s(i, "img_id")), "alt", s(i, "alt")));
        }
        JsonObject o = obj("images", images, "discount", l.get("discount"), "sale", l.get("sale"));
        for (String k : List.of("id", "category", "single_category", "total_amt", "gst", "discount_amt", "pro_amt", "stock", "is_cart",
                "is_fav", "cart_id", "cart_qty", "is_cod"))
            o.addProperty(k, n(s(l, k)));
        for (String k : List.of("product_url", "titles", "english_title", "pname_default", "description", "price", "weight", "stocktext",
                "stockcolor", "shipping_amt", "type", "hsn_no"))
            o.add(k, l.get(k));
        return o;
    }

    private JsonObject ratings(String pid) {
        List<JsonObject> list = reviews.stream().filter(r -> s(r, "product").equals(pid)).toList();
        if (list.isEmpty()) return null;
        int[] count = new int[6];
        double sum = 0;
        JsonArray comments = new JsonArray(), images = new JsonArray();
        for (JsonObject r : list) {
            int stars = Math.max(1, Math.min(5, (int) Math.round(r.get("rating").getAsDouble())));
            count[stars]++;
            sum += r.get("rating").getAsDouble();
            JsonObject c = obj("cdate", s(r, "cdate"), "comments", s(r, "comments"), "rating", r.get("rating"), "uname", s(r, "uname"));
            if (!s(r, "comments").isEmpty()) comments.add(c);
            if (!s(r, "image").isEmpty()) { JsonObject i = c.deepCopy(); i.addProperty("image", s(r, "image")); images.add(i); }
        }
        JsonObject o = obj("overall_rating", String.format(Locale.ROOT, "%.1f", sum / list.size()), "reviews", "" + list.size(),
                "ratings", "" + list.size(), "commented", "" + comments.size(), "comments", comments, "userImages", images);
        for (int i = 1; i <= 5; i++) {
            o.addProperty("rating_" + i, "" + count[i]);
            o.addProperty("rating_" + i + "_per", Math.round(count[i] * 100f / list.size()));
        }
        return o;
    }

    private JsonObject singleView(Map<String, String> f) {
        String pid = f.getOrDefault("productId", "");
        if (!products.containsKey(pid)) {
            String url = f.getOrDefault("productUrl", "").replace("%20", " ").replace('-', ' ').trim();
            pid = products.values().stream().filter(p -> slug(p).equalsIgnoreCase(url)).map(p -> s(p, "id")).findFirst().orElse("");
        }
        if (!products.containsKey(pid)) return obj("status", "failed", "msg", "This product is not available");
        return fullView(pid, f.getOrDefault("userId", ""));
    }

    private JsonObject mergeGroup(Map<String, String> f) {
        String pid = f.getOrDefault("productId", ""), uid = f.getOrDefault("userId", "");
        JsonArray merge = new JsonArray();
        JsonObject p = products.get(pid);
        if (p == null) return obj("mergeProduct", merge, "relatedProduct", new JsonArray());
        products.forEach((id, q) -> { if (id.equals(pid) || (!s(p, "group").isEmpty() && s(q, "group").equals(s(p, "group")))) merge.add(fullView(id, uid)); });
        return obj("mergeProduct", merge, "relatedProduct", fullView(pid, uid).get("relatedProduct"));
    }

    // ---------------------------------------------------------------- wishlist, cart, notify, share

    private JsonObject toggleWish(Map<String, String> f) {
        String uid = f.getOrDefault("userId", "");
        List<String> ids = productIds(f.getOrDefault("proArray", ""));
        if (!users.containsKey(uid)) return obj("status", "failed", "msg", "Please login", "is_rem", "1");
        if (ids.isEmpty() || !products.containsKey(ids.get(0))) return obj("status", "failed", "msg", "Product not found", "is_rem", "1");
        boolean added = wish(uid).add(ids.get(0));
        if (!added) wish(uid).remove(ids.get(0));
        return obj("status", "success", "is_rem", added ? "0" : "1", "msg", added ? "Added to wishlist" : "Removed from wishlist");
    }

    private JsonObject putCart(String a, Map<String, String> f) {
        String uid = f.getOrDefault("userId", "");
        if (!users.containsKey(uid)) return obj("status", "failed", "msg", "Please login");
        Row last = null;
        for (JsonObject item : cartItems(f.getOrDefault("proArray", ""))) {
            String pid = s(item, "productId");
            if (!products.containsKey(pid)) return obj("status", "failed", "msg", "Product not found");
            if (stock.get(pid) == 0) return obj("status", "failed", "msg", s(products.get(pid), "title") + " is out of stock");
            last = addToCart(uid, pid, Math.max(1, n(s(item, "qty"))));
        }
        if (last == null) return obj("status", "failed", "msg", "No product given");
        return obj("status", "success", "msg", a.equals("addToCart") ? "Added to cart" : "Cart updated", "last_id", last.id,
                "is_rem", "0", "rem_product", new JsonArray());
    }

    private Row addToCart(String uid, String pid, int qty) {
        Row row = cart(uid).computeIfAbsent(pid, k -> { Row r = new Row(); r.id = "" + nextCart++; r.pid = pid; return r; });
        row.qty = qty;
        return row;
    }

    private JsonObject deleteCart(Map<String, String> f) {
        String id = f.getOrDefault("cartid", "");
        Map<String, Row> cart = cart(f.getOrDefault("userId", ""));
        boolean removed = cart.remove(id) != null || cart.values().removeIf(r -> r.id.equals(id));
        return removed ? obj("status", "success", "msg", "Removed from cart") : obj("status", "failed", "msg", "Item not in cart");
    }

    private JsonObject saveNotify(Map<String, String> f) {
        String mobile = f.getOrDefault("mobile", "").trim(), pid = f.getOrDefault("pro_id", "");
        if (mobile.isEmpty() || !products.containsKey(pid)) return obj("status", "failed", "msg", "Enter a valid mobile number");
        notifyRequests.add(new String[]{mobile, pid, f.getOrDefault("userId", "")});
        return obj("status", "success", "msg", "We will let you know when " + s(products.get(pid), "title") + " is back in stock");
    }

    private JsonObject shortUrl(String target) {
        if (target.isBlank()) return obj("status", "failed", "shorturl", "");
        String code = Integer.toString(shortLinks.size() + 1, 36) + Integer.toString(Math.abs(target.hashCode()) % 1296, 36);
        shortLinks.put(code, target);
        return obj("status", "success", "shorturl", "/s/" + code);
    }

    private JsonArray viewRating(String pid, int from) {
        JsonArray out = new JsonArray();
        List<JsonObject> list = new ArrayList<>(reviews.stream().filter(r -> s(r, "product").equals(pid)).toList());
        Collections.reverse(list);
        for (JsonObject r : list.subList(Math.min(from, list.size()), Math.min(list.size(), from + PAGE)))
            out.add(obj("image", s(r, "image"), "cdate", s(r, "cdate"), "comments", s(r, "comments"), "rating", r.get("rating"), "uname", s(r, "uname")));
        return out;
    }

    // ---------------------------------------------------------------- addresses

    private JsonObject addressCheck(String uid) {
        JsonArray mine = new JsonArray();
        addresses.values().stream().filter(x -> s(x, "user_id").equals(uid) && !uid.isEmpty()).forEach(mine::add);
        return obj("getUserAddress", mine, "getStateList", data.get("states"), "getDistrictList", data.get("districts"));
    }

    private JsonArray singleAddress(Map<String, String> f) {
        JsonObject a = addresses.get(f.getOrDefault("addID", ""));
        return a != null && s(a, "user_id").equals(f.getOrDefault("userId", "")) ? arr(a) : new JsonArray();
    }

    private JsonObject saveAddress(Map<String, String> f) {
        String uid = f.getOrDefault("userId", ""), id = f.getOrDefault("addID", "");
        if (!users.containsKey(uid)) return obj("status", "failed", "msg", "Please login");
        if (!id.isEmpty() && (!addresses.containsKey(id) || !s(addresses.get(id), "user_id").equals(uid)))
            return obj("status", "failed", "msg", "Address not found");
        if (id.isEmpty()) id = "" + nextAddress++;
        String state = f.getOrDefault("state", ""), statename = "";
        for (JsonElement st : data.getAsJsonArray("states"))
            if (s(st.getAsJsonObject(), "id").equals(state)) statename = s(st.getAsJsonObject(), "english");
        addresses.put(id, obj("id", id, "name", f.get("name"), "mobile", f.get("mobile"), "DoorNo", f.get("Door_No"), "street", f.get("street"),
                "city", f.get("city"), "district", f.get("district"), "state", state, "statename", statename, "pincode", f.get("pincode"),
                "address", f.get("address"), "landmark", f.get("address"), "user_id", uid));
        return obj("status", "success", "msg", "Address saved", "last_id", id);
    }

    private JsonArray deleteAddress(Map<String, String> f) {
        JsonObject a = addresses.get(f.getOrDefault("deleteID", ""));
        if (a == null || !s(a, "user_id").equals(f.getOrDefault("userId", ""))) return arr(obj("status", "failed", "msg", "Address not found"));
        addresses.remove(s(a, "id"));
        return arr(obj("status", "success", "msg", "Address removed"));
    }

    // ---------------------------------------------------------------- checkout and orders

    /** The cash-on-delivery charge for a weight in kg: the base charge plus a charge per kg after the first. */
    private int codCharge(double kg) {
        JsonObject c = data.getAsJsonObject("checkout");
        return n(s(c, "cod_base")) + n(s(c, "cod_per_kg")) * Math.max(0, (int) Math.ceil(kg) - 1);
    }

    private JsonObject stockCheck(Map<String, String> f) {
        List<String> ids = list(f, "ProId");
        List<String> noCod = new ArrayList<>(), out = new ArrayList<>();
        for (String id : ids) {
            JsonObject p = products.get(id);
            if (p == null) continue;
            if (s(p, "is_cod").equals("0")) noCod.add(s(p, "title"));
            if (stock.get(id) == 0) out.add(s(p, "title"));
        }
        JsonArray coupons = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("coupons")) {
            JsonObject o = c.getAsJsonObject();
            coupons.add(obj("c_id", s(o, "c_id"), "code", s(o, "code"), "c_amount", n(s(o, "c_amount")), "coupon_type", n(s(o, "coupon_type")),
                    "coupon_title", s(o, "coupon_title"), "coupon_desc", s(o, "coupon_desc")));
        }
        return obj("msg", out.isEmpty() ? "ok" : "Out of stock: " + String.join(", ", out), "ProId", String.join(",", ids),
                "payment", arr(obj("method", "Pay online (UPI / card)", "delivery", "", "type", "online", "msg", "Online Payment"),
                        obj("method", "", "delivery", "Pay when the order is delivered", "type", "cod", "msg", "Cash On Delivery")),
                "PosatalMaster", new JsonArray(), "weight_amount", codCharge(num(f.get("weight"))),
                "cod_warning_msg", noCod.isEmpty() ? "" : "Cash on delivery is not available for " + String.join(", ", noCod),
                "is_coupon", coupons.isEmpty() ? 0 : 1, "coupon_dialog_count", 1, "coupon_code", coupons);
    }

    private JsonObject coupon(String code) {
        for (JsonElement c : data.getAsJsonArray("coupons")) if (s(c.getAsJsonObject(), "code").equalsIgnoreCase(code.trim())) return c.getAsJsonObject();
        return null;
    }

    /** The discount a coupon gives on an amount: type 1 is flat, any other type a percentage, floored. */
    private static int discount(JsonObject c, int amount) {
        return n(s(c, "coupon_type")) == 1 ? n(s(c, "c_amount")) : (int) Math.floor(n(s(c, "c_amount")) / 100.0 * amount);
    }

    private JsonObject couponApply(String code, int amount) {
        JsonObject c = coupon(code);
        if (c == null) return obj("status", "failed", "msg", "Invalid coupon code");
        if (amount < n(s(c, "min"))) return obj("status", "failed", "msg", "This coupon needs an order of Rs. " + s(c, "min") + " or more");
        return obj("status", "success", "msg", "Coupon applied: you save Rs. " + discount(c, amount), "code", s(c, "code"),
                "c_amount", s(c, "c_amount"), "c_id", s(c, "c_id"), "coupon_type", n(s(c, "coupon_type")));
    }

    /** api/codOrder (cod) places the order; api/Phonepe records it unpaid and answers with the gateway page. */
    private JsonObject placeOrder(Map<String, String> f, boolean cod) {
        String uid = f.getOrDefault("userId", "");
        List<String> ids = list(f, "ProID"), cartIds = list(f, "card_id"), qtys = list(f, "Qty");
        JsonObject address = addresses.get(f.getOrDefault("addressID", ""));
        String problem = !users.containsKey(uid) ? "Please login" : ids.isEmpty() ? "No products given"
                : address == null || !s(address, "user_id").equals(uid) ? "Please choose a delivery address" : null;
        JsonArray osid = new JsonArray(), items = new JsonArray();
        int subtotal = 0, saved = 0;
        double kg = 0;
        for (int i = 0; problem == null && i < ids.size(); i++) {
            String pid = ids.get(i);
            int qty = Math.max(1, n(i < qtys.size() ? qtys.get(i) : "1"));
            if (!products.containsKey(pid)) { problem = "Product not found"; break; }
            JsonObject p = products.get(pid);
            if (stock.get(pid) < qty) osid.add(obj("id", pid, "qty", "" + stock.get(pid)));
            subtotal += total(pid) * qty;
            saved += (n(s(p, "price")) - total(pid)) * qty;
            kg += num(s(p, "weight")) * qty;
            items.add(obj("id", pid, "title", s(p, "title"), "image", image(p), "amount", "" + total(pid) * qty, "qty", "" + qty,
                    "rimage", "", "rating", 0, "comments", "", "product_url", slug(p)));
        }
        if (problem == null && osid.size() > 0) problem = "Some items are out of stock";
        if (!cod && problem != null) return obj("status", "failed", "msg", problem, "orderid", "", "url", "");
        if (problem != null) return obj("status", "failed", "statuscod", "failed", "message", problem, "redirect_url", "", "osid", osid);
        int shipping = cod ? codCharge(kg) : 0, couponOff = 0;
        JsonObject c = cod ? null : coupon(f.getOrDefault("couponCode", ""));
        if (c != null && subtotal >= n(s(c, "min"))) couponOff = discount(c, subtotal);
        String id = "ORD" + nextOrder++, now = date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
        String status = cod ? "Placed" : "Payment Pending";
        orders.add(0, obj("order_id", id, "user_id", uid, "order_date", now, "order_status", status, "payment_type", cod ? "COD" : "Online",
                "payment_status", cod ? "pay on delivery" : "unpaid", "track_id", "", "track_url", "", "invoice", "", "cod_cancel", "0", "is_dispatch", 0,
                "dispatch_date", "", "name", s(address, "name"), "door_no", s(address, "DoorNo"), "street", s(address, "street"),
                "city", s(address, "city"), "district", s(address, "district"), "statename", s(address, "statename"),
                "pincode", s(address, "pincode"), "address", s(address, "address"), "delivery_mobile_number", f.getOrDefault("mobile", s(address, "mobile")),
                "login_mobile", users.get(uid).mobile, "address_id", s(address, "id"), "TXN_AMOUNT", "" + (subtotal + shipping - couponOff),
                "overall_dis_amt", "" + (saved + couponOff), "shiping_amnt", "" + shipping, "coupon_code", c == null ? "" : s(c, "code"),
                "reviewdone", 0, "isreviewstart", cod ? 1 : 0, "imgarray", items,
                "order_status_array", arr(obj("order_status", status, "order_discription", cod ? "Order received" : "Waiting for payment",
                        "order_flag", 1, "order_date", now, "order_track", ""))));
        if (!cod) return obj("status", "success", "orderid", id, "url", "/payment/pay?order=" + id, "amount", subtotal - couponOff);
        for (int i = 0; i < ids.size(); i++) {
            String pid = ids.get(i), cartId = i < cartIds.size() ? cartIds.get(i) : "";
            stock.merge(pid, -Math.max(1, n(i < qtys.size() ? qtys.get(i) : "1")), Integer::sum);
            cart(uid).values().removeIf(r -> r.pid.equals(pid) || r.id.equals(cartId));
        }
        return obj("status", "success", "statuscod", "success", "message", "Order placed", "redirect_url", "/order/result?order=" + id,
                "orderid", id, "amount", subtotal + shipping, "encid", id, "osid", new JsonArray());
    }

    private JsonObject order(String id) {
        return orders.stream().filter(o -> s(o, "order_id").equals(id)).findFirst().orElse(null);
    }

    private JsonArray myOrders(Map<String, String> f) {
        String uid = f.getOrDefault("user_Id", "");
        JsonArray out = new JsonArray();
        orders.stream().filter(o -> users.containsKey(uid) && s(o, "user_id").equals(uid)).forEach(out::add);
        return out;
    }

    private JsonObject addRating(Map<String, String> f, Map<String, byte[]> files) {
        JsonObject o = order(f.getOrDefault("order_id", ""));
        String pid = f.getOrDefault("pro_id", "");
        JsonObject line = null;
        if (o != null && s(o, "user_id").equals(f.getOrDefault("user_id", "")))
            for (JsonElement i : o.getAsJsonArray("imgarray")) if (s(i.getAsJsonObject(), "id").equals(pid)) line = i.getAsJsonObject();
        if (line == null) return obj("status", "failed", "msg", "Order item not found");
        String image = f.getOrDefault("pimage", "");
        if (files.containsKey("pimage")) {
            String name = "r" + nextUpload++ + ".webp";
            uploads.put(name, files.get("pimage"));
            image = "/upload/" + name;
        }
        double rating = num(f.get("rating"));
        line.addProperty("rating", rating);
        line.addProperty("comments", f.getOrDefault("comments", ""));
        line.addProperty("rimage", image);
        boolean all = true;
        for (JsonElement i : o.getAsJsonArray("imgarray")) all &= i.getAsJsonObject().get("rating").getAsDouble() > 0;
        o.addProperty("reviewdone", all ? 1 : 0);
        reviews.removeIf(r -> s(r, "order").equals(s(o, "order_id")) && s(r, "product").equals(pid));
        reviews.add(obj("product", pid, "order", s(o, "order_id"), "uname", f.getOrDefault("uname", ""), "rating", rating,
                "comments", f.getOrDefault("comments", ""), "cdate", date(System.currentTimeMillis(), "yyyy-MM-dd"), "image", image));
        return obj("status", "success", "msg", "Thank you for your review");
    }

    // ---------------------------------------------------------------- users

    private static String mobile(String raw) {
        String digits = raw.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    private JsonObject sendOtp(Map<String, String> f) {
        String m = mobile(f.getOrDefault("mobile", f.getOrDefault("mobileno", "")));
        if (m.length() != 10) return obj("status", "failed", "msg", "Enter a valid mobile number");
        String code = String.format("%04d", ThreadLocalRandom.current().nextInt(10000));
        otps.put(m, code);
        log.accept("OTP for " + m + ": " + code);
        return obj("status", "success", "msg", "OTP sent to " + m);
    }

    private JsonObject login(String a, Map<String, String> f) {
        String m = mobile(f.getOrDefault("mobile", ""));
        if (a.equals("getUserData") && (!otps.containsKey(m) || !otps.get(m).equals(f.getOrDefault("otp", "").trim())))
            return obj("status", "failed", "msg", "Invalid OTP");
        if (m.length() != 10) return obj("status", "failed", "msg", "Enter a valid mobile number");
        otps.remove(m);
        User u = users.values().stream().filter(x -> x.mobile.equals(m)).findFirst().orElseGet(() -> {
            User x = new User();
            x.id = "" + nextUser++;
            x.mobile = m;
            users.put(x.id, x);
            return x;
        });
        u.fcm = f.getOrDefault("fcm_id", u.fcm);
        for (String pid : productIds(f.getOrDefault("fav_pro_id", ""))) if (products.containsKey(pid)) wish(u.id).add(pid);
        for (JsonObject item : cartItems(f.getOrDefault("cart_pro_id", "")))
            if (products.containsKey(s(item, "productId"))) addToCart(u.id, s(item, "productId"), Math.max(1, n(s(item, "qty"))));
        JsonArray cartRows = new JsonArray();
        for (Row r : cart(u.id).values()) cartRows.add(obj("pro_id", r.pid, "cart_id", r.id, "cart_qty", "" + r.qty));
        return obj("status", "success", "id", u.id, "name", u.name, "mobileno", u.mobile, "email", u.email, "msg", "Login success",
                "fav_rem_pro", new ArrayList<>(wish(u.id)), "cart_rem_pro", cartRows);
    }

    private JsonObject deleteProfile(String mobile) {
        String m = mobile(mobile);
        User u = users.values().stream().filter(x -> x.mobile.equals(m)).findFirst().orElse(null);
        if (u == null) return obj("status", "failed", "msg", "Account not found");
        users.remove(u.id);
        carts.remove(u.id);
        wishlists.remove(u.id);
        addresses.values().removeIf(x -> s(x, "user_id").equals(u.id));
        return obj("status", "success", "msg", "Your account has been deleted");
    }

    // ---------------------------------------------------------------- blog

    private JsonObject blogList(int page) {
        JsonArray all = data.getAsJsonArray("blogs"), list = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(all.size(), page * PAGE); i++) {
            JsonObject b = all.get(i).getAsJsonObject();
            list.add(obj("id", n(s(b, "id")), "title", s(b, "title"), "url2", s(b, "image"), "short_desc", s(b, "short_desc"),
                    "creator_name", s(b, "creator_name"), "blog_url_title", s(b, "slug"), "post_date", s(b, "post_date")));
        }
        return obj("blog", obj("current_page", page, "data", list));
    }

    /** The body goes out entity-escaped, because the app runs it through Html.fromHtml before showing it as HTML. */
    private JsonObject blogSingle(String key) {
        for (JsonElement e : data.getAsJsonArray("blogs")) {
            JsonObject b = e.getAsJsonObject();
            if (s(b, "slug").equals(key) || s(b, "id").equals(key))
                return obj("blogSingleView", obj("title", s(b, "title"), "url1", s(b, "image"), "url2", s(b, "image"), "description", escape(s(b, "body"))));
        }
        return obj("status", "failed", "msg", "Blog not found");
    }

    // ---------------------------------------------------------------- helpers

    private Map<String, Row> cart(String uid) { return uid.isEmpty() ? new LinkedHashMap<>() : carts.computeIfAbsent(uid, k -> new LinkedHashMap<>()); }

    private Set<String> wish(String uid) { return uid.isEmpty() ? new LinkedHashSet<>() : wishlists.computeIfAbsent(uid, k -> new LinkedHashSet<>()); }

    private long offerLeft(String pid) { return Math.max(0, offerEnd.getOrDefault(pid, 0L) - System.currentTimeMillis()); }

    /** The selling price now: the offer price while the offer runs, else the regular one. */
    private int total(String pid) {
        JsonObject p = products.get(pid);
        return offerLeft(pid) > 0 ? n(s(p.getAsJsonObject("offer"), "total")) : n(s(p, "total"));
    }

    private static int percent(int price, int total) { return price <= 0 ? 0 : Math.round((price - total) * 100f / price); }

    private static String slug(JsonObject p) { return s(p, "title").toLowerCase(Locale.ROOT); }

    private static String image(JsonObject p) { return p.getAsJsonArray("images").get(0).getAsString(); }

    private static String shortDesc(JsonObject p) {
        return p.getAsJsonArray("desc").get(0).getAsJsonArray().get(1).getAsString().replaceAll("<[^>]*>", "");
    }

    /** Product ids out of a proArray / fav_pro_id text such as [{"productId":12}] (ids quoted or not). */
    private static List<String> productIds(String text) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : cartItems(text)) out.add(s(o, "productId"));
        return out;
    }

    /** The objects of a hand-built JSON array such as [{"productId":"12", "qty":"2", "c":"", "m":"", "s":""}]. */
    private static List<JsonObject> cartItems(String text) {
        List<JsonObject> out = new ArrayList<>();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonArray()) for (JsonElement i : e.getAsJsonArray()) if (i.isJsonObject()) out.add(i.getAsJsonObject());
        } catch (RuntimeException bad) {
            Matcher m = Pattern.compile("\"productId\"\\s*:\\s*\"?(\\d+)").matcher(text);
            while (m.find()) out.add(obj("productId", m.group(1), "qty", "1"));
        }
        return out;
    }

    /** The values of form keys name[0], name[1], ... in index order. */
    private static List<String> list(Map<String, String> f, String name) {
        List<String> out = new ArrayList<>();
        for (int i = 0; f.containsKey(name + "[" + i + "]"); i++) out.add(f.get(name + "[" + i + "]"));
        return out;
    }

    /** Puts this server's address in front of the paths it serves (/img/..., /pages/..., ...). */
    private JsonElement abs(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), abs(x.getValue())));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(abs(x)));
            return a;
        }
        if (e.isJsonNull()) return new JsonPrimitive("");
        return e.getAsJsonPrimitive().isString() ? new JsonPrimitive(abs(e.getAsString())) : e;
    }

    private String abs(String s) { return LOCAL.matcher(s).matches() ? url + s : s; }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(String v) { return (int) Math.floor(num(v)); }

    static double num(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String escape(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    private static String date(long millis, String pattern) { return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(millis)); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Object... items) { return json(List.of(items)).getAsJsonArray(); }

    /** A value as JSON; null becomes "" because the app's models break on JSON null. */
    private static JsonElement json(Object v) {
        if (v == null) return new JsonPrimitive("");
        if (v instanceof JsonElement e) return e.isJsonNull() ? new JsonPrimitive("") : e;
        if (v instanceof Number x) return new JsonPrimitive(x);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            c.forEach(x -> a.add(json(x)));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }
}
