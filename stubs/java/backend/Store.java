package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (which can't be had): the data and the operations of {@link BackendServer}.
 *
 * Seed file (plain JSON; system property backend.seed, else stubs/backend-seed.json, else the class path
 * resource /backend-seed.json), then each stubs/seed/*.json beside it merged over it (rows appended, actions,
 * files and places added; system property backend.seed.parts limits them):
 * <pre>
 * {
 *   "tables":  { "&lt;table&gt;": [rows] | {"id": "&lt;id key&gt;", "rows": [rows]} },
 *   "actions": { "&lt;Controller&gt;/&lt;action&gt;" | "&#42;/&lt;action&gt;": op | [op, op, ...] },
 *   "files":   { "&lt;stored name&gt;": "&lt;text content&gt;" },
 *   "places":  [ {"name", "address", "city", "location": {"lat", "lng"}} ]
 * }
 * </pre>
 * Tables: rows are JSON objects; the id key of a table defaults to "&lt;table&gt;_id" (ids are numbers, new ones
 * max + 1). Accounts are the rows of the table named like the controller (Supplier, SupplierChild, ... Finance):
 * phone, password, company, info_status, has_info and whatever completeInfo / update_info store.
 * <p>
 * Actions: "Ctl/action" wins over "&#42;/action", which wins over the name patterns in {@link #PATTERNS}
 * (xxx_list = list table xxx, xxx_detail = detail, add_/create_ = insert, update_/edit_/check_/confirm_/accept_/
 * commit_ = update, delete_/del_ = delete, login/register/... = accounts). An action matching nothing answers
 * rspCode 0 with {} and is logged. An array of ops runs them in order and answers the body of the last.
 * An op is an object with "op" and, by op:
 * <ul>
 * <li>list: table, shape ("list" = body.list (default), "array" = body is the array, other = body[shape]),
 *   where {key: expr} fixed filters, filter [keys] (default: every request param that is a key of the rows;
 *   values "" and "0" never filter), limit (page size when a "page" param comes, default 10), join, body (extra keys),
 *   asc (true: rows in table order; default newest first).</li>
 * <li>detail: table, by (param naming the id, default the table's id key), join. Unknown id: {}.</li>
 * <li>insert: table, set, account (controller: also create that account for the row's phone, with the last 6
 *   digits of the phone as password, printed like an SMS). A request carrying an existing id updates instead.</li>
 * <li>update: table, by, set (request params are merged into the row, then set). delete: table, by, key (the
 *   rows' key that the by param names, default by).</li>
 * <li>static: body. account: body (defaults), save (merge params into the account), set; answers the account
 *   of the token (plus its unit, see zdy_token) over body.</li>
 * <li>sms, register, login (units: table whose rows with the login phone go to body.list), loginBySms,
 *   findPassword, logout, zdy_login / zdy_token (table of units: rows with phone, id key; zdy_token opens a
 *   session of the request's controller for the unit's phone), upload (body.path = [stored name]).</li>
 * </ul>
 * join: [{"as": key, "table": t, "on": k, "one": bool}]: rows of t with the same k, as array (or first row if one);
 * without "as" the first row's keys are added where missing.
 * <p>
 * Expressions (any string value in set / where / body): "$p" request param p, "@k" key k of the token's account,
 * "&#42;t" all rows of table t, "#now" current time, "#count:t" row count of t, "%prop|default" system property,
 * "&amp;t.k" key k of the row of table t whose id is the request param named like t's id key ("&amp;t.k:p": param p);
 * a set leaves a key alone where its expression gives nothing, and its key "a.b" sets key b of the object under key a;
 * {"$p": {"v1": x, "v2": y}} picks by the value of param p. Table names may contain {ctl} (the controller in
 * lower case without "Child") and {Ctl} (the same capitalised).
 */
final class Store {

    /** Name patterns to ops (regex over the action, op template with $0/$1). */
    private static final String[][] PATTERNS = {
            {"send\\w*Sms", "{op:'sms'}"},
            {"register|login|loginBySms|findPassword", "{op:'$0'}"},
            {"log_out", "{op:'logout'}"},
            {"completeInfo", "{op:'account',save:true,set:{info_status:1,has_info:1}}"},
            {"update_info", "{op:'account',save:true}"},
            {"index|has_info|info_status|user_index|my_info|get_info", "{op:'account'}"},
            {"\\w+_zdy_login", "{op:'zdy_login',table:'{ctl}_zdy'}"},
            {"\\w+_zdy_token", "{op:'zdy_token',table:'{ctl}_zdy'}"},
            {"upload_file", "{op:'upload'}"},
            {"(\\w+)_list", "{op:'list',table:'$1'}"},
            {"(\\w+)_detail", "{op:'detail',table:'$1'}"},
            {"(?:add|create)_(\\w+)", "{op:'insert',table:'$1'}"},
            {"(?:update|edit|check|confirm|accept|commit)_(\\w+)", "{op:'update',table:'$1'}"},
            {"(?:delete|del)_(\\w+)", "{op:'delete',table:'$1'}"},
    };
    /** Ops that need no token (a stale one is ignored). */
    private static final List<String> OPEN = List.of("sms", "register", "login", "loginBySms", "findPassword",
            "zdy_login", "zdy_token", "upload");
    private static final Pattern EXPR = Pattern.compile("[$@*#%&][\\w.:|{}-]+");

    /** A refusal: answered with this rspCode and rspMsg. */
    private static final class Refuse extends RuntimeException {
        final int code;

        Refuse(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Session {
        JSONObject account;
        JSONObject unit;
    }

    /** One request: controller, action, params (query, form, JSON, multipart; files as stored names), token. */
    private static final class Req {
        String ctl, action, token;
        JSONObject params;
        Session session;
    }

    final File files;
    final JSONArray places;
    private final Map<String, JSONArray> tables = new HashMap<>();
    private final Map<String, String> idKeys = new HashMap<>();
    private final JSONObject actions;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(File files) throws IOException {
        this.files = files;
        actions = new JSONObject();
        places = new JSONArray();
        File main = new File(System.getProperty("backend.seed", "stubs/backend-seed.json"));
        load(JSON.parseObject(readSeed(main)));
        // each part's additions: stubs/seed/*.json beside the main seed, merged over it
        // backend.seed.parts (names without .json, comma separated) limits them to those parts
        String only = "," + System.getProperty("backend.seed.parts", "") + ",";
        File[] parts = new File(main.getAbsoluteFile().getParentFile(), "seed").listFiles((d, n) -> n.endsWith(".json")
                && (only.equals(",,") || only.contains("," + n.substring(0, n.length() - 5) + ",")));
        if (parts != null) {
            java.util.Arrays.sort(parts);
            for (File part : parts) {
                load(JSON.parseObject(new String(Files.readAllBytes(part.toPath()), StandardCharsets.UTF_8)));
            }
        }
    }

    private void load(JSONObject seed) throws IOException {
        JSONObject t = seed.getJSONObject("tables");
        for (String name : t == null ? Collections.<String>emptySet() : t.keySet()) {
            Object v = t.get(name);
            if (v instanceof JSONObject) {
                if (((JSONObject) v).getString("id") != null) idKeys.put(name, ((JSONObject) v).getString("id"));
                v = ((JSONObject) v).getJSONArray("rows");
            }
            tables.computeIfAbsent(name, k -> new JSONArray()).addAll((JSONArray) v);
        }
        if (seed.getJSONObject("actions") != null) actions.putAll(seed.getJSONObject("actions"));
        if (seed.getJSONArray("places") != null) places.addAll(seed.getJSONArray("places"));
        JSONObject f = seed.getJSONObject("files");
        for (String name : f == null ? Collections.<String>emptySet() : f.keySet()) {
            File out = new File(files, name);
            out.getParentFile().mkdirs();
            Files.write(out.toPath(), f.getString(name).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String readSeed(File file) throws IOException {
        if (file.isFile()) return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        try (InputStream in = Store.class.getResourceAsStream("/backend-seed.json")) {
            if (in == null) throw new IOException("seed not found: " + file.getAbsolutePath());
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Answers one action in the envelope. */
    synchronized JSONObject handle(String ctl, String action, JSONObject params, String headerToken) {
        Req r = new Req();
        r.ctl = ctl;
        r.action = action;
        r.params = params;
        r.token = params.getString("token") == null || params.getString("token").isEmpty() ? headerToken : params.getString("token");
        Object cfg = actions.containsKey(ctl + "/" + action) ? actions.get(ctl + "/" + action) : actions.get("*/" + action);
        for (int i = 0; cfg == null && i < PATTERNS.length; i++) {
            String regex = "^(?:" + PATTERNS[i][0] + ")$";
            if (action.matches(regex)) cfg = JSON.parseObject(action.replaceAll(regex, PATTERNS[i][1]));
        }
        if (cfg == null) {
            System.out.println("[backend] unknown action " + ctl + "/" + action + " " + params);
            return envelope(0, "成功", new JSONObject());
        }
        JSONArray ops = cfg instanceof JSONArray ? (JSONArray) cfg : new JSONArray(Collections.singletonList(cfg));
        boolean open = "Index".equals(ctl) || "upload".equals(ctl);
        for (int i = 0; i < ops.size(); i++) open |= OPEN.contains(ops.getJSONObject(i).getString("op"));
        r.session = r.token == null ? null : sessions.get(r.token);
        if (!open && r.session == null && r.token != null && !r.token.isEmpty()) return envelope(1002, "登录已过期，请重新登录", new JSONObject());
        try {
            Object body = null;
            for (int i = 0; i < ops.size(); i++) body = run(ops.getJSONObject(i), r);
            return envelope(0, "成功", body == null ? new JSONObject() : body);
        } catch (Refuse e) {
            return envelope(e.code, e.getMessage(), new JSONObject());
        }
    }

    private static JSONObject envelope(int code, String msg, Object body) {
        JSONObject header = new JSONObject();
        header.put("rspCode", code);
        header.put("rspMsg", msg);
        JSONObject o = new JSONObject(true);
        o.put("header", header);
        o.put("body", body);
        return o;
    }

    private Object run(JSONObject op, Req r) {
        String table = tableName(op.getString("table"), r);
        JSONObject p = r.params;
        String phone = p.getString("phone");
        JSONObject row;
        switch (op.getString("op")) {
            case "sms": {
                boolean known = find(r.ctl, "phone", phone) != null;
                if (r.action.contains("Reg") && known) throw new Refuse(1, "该手机号已注册");
                if (!r.action.contains("Reg") && !known) throw new Refuse(1, "该手机号未注册");
                String code = String.valueOf(100000 + random.nextInt(900000));
                codes.put(r.ctl + ":" + phone, code);
                System.out.println("SMS to " + phone + ": " + code + "  (" + r.ctl + "/" + r.action + ")");
                return new JSONObject();
            }
            case "register": {
                if (find(r.ctl, "phone", phone) != null) throw new Refuse(1, "该手机号已注册");
                checkCode(r.ctl, phone, p.getString("code"));
                row = insert(r.ctl, p);
                row.remove("code");
                row.put("info_status", 0);
                row.put("has_info", 0);
                row.putIfAbsent("name", row.get("company"));
                return new JSONObject();
            }
            case "login":
            case "loginBySms":
            case "zdy_login": {
                row = find(r.ctl, "phone", phone);
                if (row == null) throw new Refuse(1, "该账号未注册");
                if ("loginBySms".equals(op.getString("op"))) checkCode(r.ctl, phone, p.getString("code"));
                else if (!String.valueOf(row.get("password")).equals(p.getString("password"))) throw new Refuse(1, "密码错误");
                JSONObject body = new JSONObject();
                if (!"zdy_login".equals(op.getString("op"))) body = open(row, null);
                String units = "zdy_login".equals(op.getString("op")) ? table : tableName(op.getString("units"), r);
                if (units != null) {
                    JSONArray list = new JSONArray();
                    for (Object o : rows(units)) {
                        JSONObject u = (JSONObject) o;
                        if (!String.valueOf(phone).equals(u.getString("phone"))) continue;
                        JSONObject c = u.clone();
                        c.put("id", u.get(idKey(units)));
                        if (u.containsKey("owner_company")) c.put("company", u.get("owner_company"));
                        list.add(c);
                    }
                    body.put("list", list);
                }
                return body;
            }
            case "zdy_token": {
                String key = op.getString("by") != null ? op.getString("by") : idKey(table);
                JSONObject unit = find(table, key, p.getString(key));
                row = unit == null ? null : find(r.ctl, "phone", unit.getString("phone"));
                if (row == null) throw new Refuse(1, "该单位不存在");
                return open(row, unit);
            }
            case "findPassword":
                row = find(r.ctl, "phone", phone);
                if (row == null) throw new Refuse(1, "该手机号未注册");
                checkCode(r.ctl, phone, p.getString("code"));
                row.put("password", p.getString("password"));
                return new JSONObject();
            case "logout":
                sessions.remove(r.token);
                return new JSONObject();
            case "upload": {
                JSONObject body = new JSONObject();
                body.put("path", new JSONArray(Collections.singletonList(p.get("file"))));
                return body;
            }
            case "static":
                return eval(op.get("body"), r);
            case "account": {
                if (r.session != null && op.getBooleanValue("save")) {
                    merge(r.session.account, p, null);
                    set(r.session.account, op, r);
                }
                JSONObject body = r.session == null ? new JSONObject() : view(r.session);
                body.putIfAbsent("info_status", 0);
                body.putIfAbsent("has_info", 0);
                JSONObject defaults = (JSONObject) eval(op.get("body"), r);
                if (defaults != null) for (String k : defaults.keySet()) body.putIfAbsent(k, defaults.get(k));
                return body;
            }
            case "list":
                return list(op, table, r);
            case "detail":
                row = find(table, by(op, table), p.getString(by(op, table)));
                if (row == null) {
                    System.out.println("[backend] " + r.ctl + "/" + r.action + ": no " + table + " " + p);
                    return new JSONObject();
                }
                return join(row, op);
            case "insert": {
                row = find(table, idKey(table), p.getString(idKey(table)));
                if (row == null) row = insert(table, p);
                else merge(row, p, idKey(table));
                set(row, op, r);
                String account = tableName(op.getString("account"), r);
                if (account != null && row.getString("phone") != null && find(account, "phone", row.getString("phone")) == null) {
                    JSONObject a = new JSONObject();
                    a.put("phone", row.getString("phone"));
                    a.put("password", row.getString("phone").substring(Math.max(0, row.getString("phone").length() - 6)));
                    a.put("company", row.containsKey("company") ? row.get("company") : row.get("name"));
                    a.put("name", row.get("name"));
                    insert(account, a);
                    System.out.println("SMS to " + a.get("phone") + ": " + account + " account created, password " + a.get("password"));
                }
                return row.clone();
            }
            case "update":
                row = find(table, by(op, table), p.getString(by(op, table)));
                if (row == null) {
                    System.out.println("[backend] " + r.ctl + "/" + r.action + ": no " + table + " " + p);
                    return new JSONObject();
                }
                merge(row, p, by(op, table));
                set(row, op, r);
                return row.clone();
            case "delete":
                row = find(table, op.containsKey("key") ? op.getString("key") : by(op, table), p.getString(by(op, table)));
                if (row != null) rows(table).remove(row);
                return new JSONObject();
            default:
                throw new IllegalStateException("unknown op " + op);
        }
    }

    private Object list(JSONObject op, String table, Req r) {
        JSONObject where = (JSONObject) eval(op.get("where"), r);
        JSONArray filter = op.getJSONArray("filter");
        List<JSONObject> out = new ArrayList<>();
        next:
        for (Object o : rows(table)) {
            JSONObject row = (JSONObject) o;
            if (where != null) for (String k : where.keySet()) if (!String.valueOf(where.get(k)).equals(row.getString(k))) continue next;
            for (String k : r.params.keySet()) {
                String v = r.params.getString(k);
                if (k.equals("token") || k.equals("page") || v == null || v.isEmpty() || v.equals("0")) continue;
                if ((filter == null ? anyRowHas(table, k) : filter.contains(k)) && !v.equals(row.getString(k))) continue next;
            }
            out.add(op.getBooleanValue("asc") ? out.size() : 0, join(row, op));
        }
        if (r.params.containsKey("page")) {
            int size = op.containsKey("limit") ? op.getIntValue("limit") : 10;
            int from = Math.max(0, (r.params.getIntValue("page") - 1) * size);
            out = out.subList(Math.min(from, out.size()), Math.min(from + size, out.size()));
        }
        JSONArray list = new JSONArray(new ArrayList<>(out));
        String shape = op.getString("shape") == null ? "list" : op.getString("shape");
        if ("array".equals(shape)) return list;
        JSONObject body = op.containsKey("body") ? (JSONObject) eval(op.get("body"), r) : new JSONObject();
        body.put(shape, list);
        return body;
    }

    private JSONObject join(JSONObject row, JSONObject op) {
        JSONObject c = row.clone();
        c.remove("password");
        JSONArray joins = op.getJSONArray("join");
        for (int i = 0; joins != null && i < joins.size(); i++) {
            JSONObject j = joins.getJSONObject(i);
            String on = j.getString("on");
            JSONArray found = new JSONArray();
            for (Object o : rows(j.getString("table"))) {
                if (String.valueOf(row.get(on)).equals(((JSONObject) o).getString(on))) found.add(((JSONObject) o).clone());
            }
            Object first = found.isEmpty() ? new JSONObject() : found.get(0);
            if (j.getString("as") == null) for (Map.Entry<String, Object> e : ((JSONObject) first).entrySet()) c.putIfAbsent(e.getKey(), e.getValue());
            else c.put(j.getString("as"), j.getBooleanValue("one") ? first : found);
        }
        return c;
    }

    private Object eval(Object v, Req r) {
        if (v instanceof String && EXPR.matcher((String) v).matches()) {
            String s = (String) v, name = s.substring(1);
            switch (s.charAt(0)) {
                case '$':
                    return r.params.get(name);
                case '@':
                    return r.session == null ? null : view(r.session).get(name);
                case '*': {
                    JSONArray all = new JSONArray();
                    for (Object o : rows(tableName(name, r))) all.add(join((JSONObject) o, new JSONObject()));
                    return all;
                }
                case '#':
                    return name.startsWith("count:") ? rows(tableName(name.substring(6), r)).size() : now();
                case '&': {
                    String t = tableName(name.split("[.:]")[0], r), by = name.contains(":") ? name.split(":")[1] : idKey(t);
                    JSONObject row = find(t, idKey(t), r.params.getString(by));
                    return row == null ? null : row.get(name.split("[.:]")[1]);
                }
                default:
                    return System.getProperty(name.split("\\|")[0], name.contains("|") ? name.substring(name.indexOf('|') + 1) : "");
            }
        }
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            if (o.size() == 1 && o.keySet().iterator().next().startsWith("$") && o.values().iterator().next() instanceof JSONObject) {
                String key = o.keySet().iterator().next();
                return eval(o.getJSONObject(key).get(String.valueOf(r.params.get(key.substring(1)))), r);
            }
            JSONObject out = new JSONObject(new LinkedHashMap<>());
            for (String k : o.keySet()) out.put(k, eval(o.get(k), r));
            return out;
        }
        if (v instanceof JSONArray) {
            JSONArray out = new JSONArray();
            for (Object o : (JSONArray) v) out.add(eval(o, r));
            return out;
        }
        return v;
    }

    /** Request params into a row, except the token and the key naming the row. */
    private static void merge(JSONObject row, JSONObject p, String skip) {
        for (String k : p.keySet()) if (!"token".equals(k) && !k.equals(skip)) row.put(k, p.get(k));
    }

    private void set(JSONObject row, JSONObject op, Req r) {
        JSONObject set = (JSONObject) eval(op.get("set"), r);
        if (set != null) for (String k : set.keySet()) if (set.get(k) != null) {
            // "a.b": key b of the object under key a
            JSONObject to = k.contains(".") ? row.getJSONObject(k.substring(0, k.indexOf('.'))) : row;
            if (to != null) to.put(k.substring(k.indexOf('.') + 1), set.get(k));
        }
    }

    /** Opens a session: the account's view with the new token. */
    private JSONObject open(JSONObject account, JSONObject unit) {
        Session s = new Session();
        s.account = account;
        s.unit = unit;
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        sessions.put(token, s);
        JSONObject body = view(s);
        body.put("token", token);
        return body;
    }

    /** The account of a session with its unit's keys over it (company: the unit owner's); without password. */
    private static JSONObject view(Session s) {
        JSONObject v = s.account.clone();
        if (s.unit != null) v.putAll(s.unit);
        if (s.unit != null && s.unit.containsKey("owner_company")) v.put("company", s.unit.get("owner_company"));
        v.remove("password");
        return v;
    }

    private void checkCode(String ctl, String phone, String code) {
        if (code == null || !code.equals(codes.get(ctl + ":" + phone))) throw new Refuse(1, "验证码错误");
        codes.remove(ctl + ":" + phone);
    }

    private JSONObject insert(String table, JSONObject p) {
        JSONObject row = new JSONObject(new LinkedHashMap<>());
        merge(row, p, null);
        long max = 0;
        for (Object o : rows(table)) max = Math.max(max, ((JSONObject) o).getLongValue(idKey(table)));
        row.put(idKey(table), (int) max + 1);
        row.putIfAbsent("create_time", now());
        rows(table).add(row);
        return row;
    }

    private JSONObject find(String table, String key, String value) {
        if (value == null) return null;
        for (Object o : rows(table)) if (value.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        return null;
    }

    private boolean anyRowHas(String table, String key) {
        for (Object o : rows(table)) if (((JSONObject) o).containsKey(key)) return true;
        return false;
    }

    private JSONArray rows(String table) {
        return tables.computeIfAbsent(table, k -> new JSONArray());
    }

    private String idKey(String table) {
        return idKeys.getOrDefault(table, table.toLowerCase() + "_id");
    }

    private String by(JSONObject op, String table) {
        return op.getString("by") != null ? op.getString("by") : idKey(table);
    }

    private static String tableName(String name, Req r) {
        if (name == null) return null;
        String ctl = r.ctl.replace("Child", "");
        return name.replace("{ctl}", ctl.toLowerCase()).replace("{Ctl}", ctl);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The last SMS code issued to a phone for a controller (tests read it instead of the console). */
    synchronized String lastCode(String ctl, String phone) {
        return codes.get(ctl + ":" + phone);
    }

    /** Place search: the held points nearest to "lat,lng" first, or those whose name/address has the query; paged by page_num/page_size. */
    JSONArray places(JSONObject q) {
        String query = q.getString("query"), location = q.getString("location");
        List<JSONObject> out = new ArrayList<>();
        for (Object o : places) {
            JSONObject pl = (JSONObject) o;
            if (query == null || query.contains("$") || pl.getString("name").contains(query) || pl.getString("address").contains(query)) out.add(pl);
        }
        if (location != null && location.contains(",")) {
            double lat = Double.parseDouble(location.split(",")[0]), lng = Double.parseDouble(location.split(",")[1]);
            out.sort((a, b) -> Double.compare(dist(a, lat, lng), dist(b, lat, lng)));
        }
        int size = q.getIntValue("page_size") > 0 ? q.getIntValue("page_size") : out.size();
        int from = Math.min(out.size(), q.getIntValue("page_num") * size);
        return new JSONArray(new ArrayList<>(out.subList(from, Math.min(out.size(), from + size))));
    }

    private static double dist(JSONObject pl, double lat, double lng) {
        JSONObject l = pl.getJSONObject("location");
        return Math.hypot(l.getDoubleValue("lat") - lat, l.getDoubleValue("lng") - lng);
    }
}
