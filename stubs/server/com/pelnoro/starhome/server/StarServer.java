/*
 * Stand-in for the app's server: the member, photo, event and news services under /app/Member,
 * /app/Photo and /app/Multi that the app reaches at its fixed addresses (the JVM's proxy settings
 * point them here; requests come in proxy form). State lives in memory and is made by the requests;
 * what only an operator makes (events with forms, awards and ranks, ads, news, the app version,
 * notices, the admin member) comes from seed.json (system property starserver.seed, default
 * stubs/server/seed.json). Uploaded images are kept in memory and served under /uploads/, seed
 * images under /seed/ are a small generated PNG. Listens on 127.0.0.1 only.
 * Run alone: java -cp <gson jar>:<classes> com.pelnoro.starhome.server.StarServer [port]
 */
package com.pelnoro.starhome.server;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.*;

public class StarServer implements HttpHandler {
	static final String HOST = "http://203.0.113.10";
	static final Set<String> MEMBER_ONLY = Set.of("editNickname", "editCity", "editSex", "editAvatar", "editBackground",
			"editPassword", "commitAdvice", "report", "getAuthList", "bindAuth", "unbindAuth", "memberAttention", "uploadPhoto",
			"activityDataForm", "photoPraise", "addComment", "deleteComment", "deletePhoto", "freezeInfo", "activityPhotoVote",
			"getNoticeList", "getUserCommentsList", "getUserPraiseList", "removeNotice");
	static final Pattern NAME = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"");

	static class M { String uid, tel, pw, nick, city, sex = "1", pic = "", bk = "", token; boolean admin;
		Set<String> follows = new LinkedHashSet<>(); Map<String, String> auths = new LinkedHashMap<>(); }
	static class P { String id, uid, desc, pic, time, act = "", form; int join; boolean frozen; JsonArray marks;
		Map<String, String> praises = new LinkedHashMap<>(); Set<String> votes = new HashSet<>(); }
	static class C { String id, photo, uid, pUid, content, time; boolean frozen; }
	static class N { String id, uid, kind, actor, photo, content, time; boolean read; }

	HttpServer http;
	final JsonObject seed;
	final Map<String, M> members = new LinkedHashMap<>();
	final List<P> photos = new ArrayList<>();
	final List<C> comments = new ArrayList<>();
	final List<N> notices = new ArrayList<>();
	final List<JsonObject> reports = new ArrayList<>(), advices = new ArrayList<>();
	final Map<String, byte[]> images = new HashMap<>();
	final Map<String, Integer> pv = new HashMap<>();
	byte[] png;
	int seq = 10000;

	StarServer(JsonObject seed) {
		this.seed = seed;
		JsonObject a = seed.getAsJsonObject("admin");
		M m = newMember(s(a, "tel"), s(a, "password"), s(a, "nickname"), s(a, "city_id"));
		m.pic = s(a, "my_pic");
		m.admin = true;
	}

	public static StarServer start(int port) throws IOException {
		String f = System.getProperty("starserver.seed", "stubs/server/seed.json");
		InputStream in = Files.exists(Paths.get(f)) ? Files.newInputStream(Paths.get(f)) : StarServer.class.getResourceAsStream("/seed.json");
		StarServer s;
		try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			s = new StarServer(JsonParser.parseReader(r).getAsJsonObject());
		}
		s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		s.http.createContext("/", s);
		s.http.start();
		return s;
	}

	public int getPort() { return http.getAddress().getPort(); }

	public void stop() { http.stop(0); }

	public static void main(String[] args) throws IOException {
		StarServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("StarServer listening on 127.0.0.1:" + s.getPort());
	}

	@Override
	public synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8";
		int status = 200;
		byte[] out;
		try {
			if (path.startsWith("/uploads/")) {
				out = images.get(path.substring(9).replace(".jpg", ""));
				type = "image/jpeg";
				if (out == null) { status = 404; out = new byte[0]; }
			} else if (path.startsWith("/seed/")) {
				out = png();
				type = "image/png";
			} else if (path.startsWith("/app/")) {
				JsonElement r = answer(path.substring(path.lastIndexOf('/') + 1), params(ex));
				if (r == null) { status = 404; r = err(404, "no such service"); }
				out = r.toString().getBytes(StandardCharsets.UTF_8);
			} else {
				out = ("<html><body><h3>" + path + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
				type = "text/html; charset=utf-8";
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			out = err(500, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
		try (OutputStream os = ex.getResponseBody()) { os.write(out); }
	}

	// query string, then a url-encoded or multipart body; a file part becomes the URL it is served at
	Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> q = new HashMap<>();
		form(q, ex.getRequestURI().getRawQuery());
		byte[] body = ex.getRequestBody().readAllBytes();
		String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		if (!ct.contains("multipart/form-data")) {
			form(q, new String(body, StandardCharsets.UTF_8));
			return q;
		}
		byte[] sep = ("--" + ct.replaceAll(".*boundary=\"?([^\";]*)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
		for (int i = find(body, sep, 0), next; i >= 0; i = next) {
			int start = i + sep.length + 2;
			next = find(body, sep, start);
			int head = find(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			if (next < 0 || head < 0) break;
			String h = new String(body, start, head - start, StandardCharsets.UTF_8);
			Matcher m = NAME.matcher(h);
			if (!m.find()) continue;
			byte[] data = Arrays.copyOfRange(body, head + 4, next - 2);
			if (h.contains("filename=")) {
				String id = id();
				images.put(id, data);
				q.put(m.group(1), HOST + "/uploads/" + id + ".jpg");
			} else q.put(m.group(1), new String(data, StandardCharsets.UTF_8));
		}
		return q;
	}

	static void form(Map<String, String> q, String s) {
		if (s == null || s.isEmpty()) return;
		for (String kv : s.split("&")) {
			int e = kv.indexOf('=');
			if (e > 0) q.put(URLDecoder.decode(kv.substring(0, e), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
		}
	}

	static int find(byte[] a, byte[] b, int from) {
		outer:
		for (int i = from; i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
			return i;
		}
		return -1;
	}

	byte[] png() throws IOException {
		if (png == null) {
			BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, 0xF0A030 + x * 8);
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			javax.imageio.ImageIO.write(img, "png", b);
			png = b.toByteArray();
		}
		return png;
	}

	// ---- answers, one per service name ----
	JsonElement answer(String name, Map<String, String> q) {
		String tok = q.get("access_token");
		M me = null;
		for (M m : members.values()) if (!empty(tok) && tok.equals(m.token)) me = m;
		switch (name) {
			case "register": {
				if (empty(q.get("tel"))) return ok("access_token", token(), "form_sign", token());
				if (byTel(q.get("tel")) != null) return err(5010, "该手机号码已注册");
				M m = newMember(q.get("tel"), q.get("password"), q.get("nickname"), q.get("city_id"));
				m.token = empty(tok) ? token() : tok;
				if (!empty(q.get("pic_url"))) m.pic = q.get("pic_url");
				if (!empty(q.get("auth_uid")) && !empty(q.get("auth_type"))) m.auths.put(q.get("auth_type"), q.get("auth_uid"));
				return session(m);
			}
			case "login": {
				M m = byTel(q.get("username"));
				if (m == null || !m.pw.equals(q.get("password"))) return err(5011, "用户名或密码错误");
				m.token = token();
				return session(m);
			}
			case "authLogin": {
				for (M m : members.values())
					if (!empty(q.get("auth_uid")) && q.get("auth_uid").equals(m.auths.get(q.get("auth_type")))) {
						m.token = token();
						return session(m);
					}
				return err(5017, "该账号未注册");
			}
			case "logout":
				if (me != null) me.token = null;
				return ok();
			case "checkNickname":
				return byNick(q.get("nickname")) == null ? ok("code", "1") : add(err(5014, "该昵称已被使用"), "code", "0");
			case "forgetPassword": {
				M m = byTel(q.get("tel"));
				if (m == null) return err(5013, "该手机号码未注册");
				m.pw = q.get("password");
				return ok();
			}
			case "getNoticeInfo": {
				if (!empty(tok) && me == null) return err(5021, "您的帐号在别处登录");
				JsonObject v = seed.getAsJsonObject("version");
				return ok("newsNum", o("attention_num", me == null ? 0 : me.follows.size(), "fans_num", me == null ? 0 : fans(me).size(),
						"notice_num", unread(me, "sys"), "comment_num", unread(me, "comment"), "praise_num", unread(me, "praise"),
						"android_version", v.get("android_version"), "android_must_updating", v.get("android_must_updating")));
			}
			case "multiDataList":
				return list("data_list", seed.getAsJsonArray("news"));
			case "getPhotoList":
			case "getRecommendList": {
				String tn = str(q.get("type_name")), tv = str(q.get("type_value"));
				List<JsonElement> l = new ArrayList<>();
				for (P p : photos) if (visible(p, me) && match(p, tn, tv, me)) l.add(photo(p, me));
				JsonObject j = page("photo_data_list", l, q);
				if (tn.equals("is_recommend")) {
					j.add("activity_data_list", seed.getAsJsonArray("events"));
					j.add("ad_list", seed.getAsJsonArray("ads"));
					if (seed.getAsJsonArray("ads").size() > 0) j.add("ad", seed.getAsJsonArray("ads").get(0));
				}
				return j;
			}
			case "photoInfo": {
				P p = photo(q.get("photo_id"));
				return p == null || !visible(p, me) ? err(5015, "该动态不存在") : ok("data_info", photo(p, me));
			}
			case "getPhotoPraiseList": {
				P p = photo(q.get("photo_id"));
				List<JsonElement> l = new ArrayList<>();
				if (p != null) for (String u : p.praises.keySet()) l.add(0, praiser(u, p));
				return page("data_list", l, q);
			}
			case "getPhotoCommentList":
				return page("data_info", comments(q.get("photo_id"), me), q);
			case "getMemberInfo": {
				M m = empty(q.get("re_uid")) ? me : members.get(q.get("re_uid"));
				return m == null ? err(5015, "该用户不存在") : add(member(m, me), "err_code", 200);
			}
			case "getAttentionList":
			case "getFansList": {
				M m = empty(q.get("uid")) ? me : members.get(q.get("uid"));
				List<JsonElement> l = new ArrayList<>();
				if (m != null) for (M f : name.equals("getFansList") ? fans(m) : follows(m)) l.add(member(f, me));
				return page("data_info", l, q);
			}
			case "searchMember": {
				List<JsonElement> l = new ArrayList<>();
				String w = str(q.get("word"));
				for (M m : members.values()) if (m != me && (m.nick.contains(w) || m.tel.equals(w))) l.add(member(m, me));
				// no match answers without a list: the app tells "no such user" then
				return l.isEmpty() ? err(5015, "不存在相关用户") : page("data_info", l, q);
			}
			case "getActivityInfo": {
				JsonObject ev = event(q.get("act_id"));
				if (ev == null) return err(5015, "活动不存在");
				String act = s(ev, "act_id");
				JsonObject info = ev.deepCopy();
				info.addProperty("join", String.valueOf(entries(act, me).size()));
				info.addProperty("pv", String.valueOf(pv.merge(act, 1, Integer::sum)));
				info.addProperty("is_need_form", seed.getAsJsonObject("forms").has(act) ? "1" : "0");
				return ok("data_info", info, "act_tag", ev.get("act_tag"), "title", ev.get("title"), "act_child_title", ev.get("act_child_title"));
			}
			case "getActivityDataForm": {
				JsonArray l = new JsonArray();
				JsonElement f = seed.getAsJsonObject("forms").get(str(q.get("act_id")));
				if (f != null) for (JsonElement e : f.getAsJsonArray()) l.add(add(e.getAsJsonObject().deepCopy(), "act_id", q.get("act_id")));
				return list("data_list", l);
			}
			case "getActivityAwardList": {
				JsonObject awards = seed.getAsJsonObject("awards").getAsJsonObject(str(q.get("act_id")));
				List<JsonElement> l = new ArrayList<>();
				for (P p : entries(q.get("act_id"), me)) if (awards == null || awards.has(String.valueOf(p.join))) l.add(entry(p, me));
				return page("photo_data_list", l, q);
			}
			case "seachActivityAward":
				for (P p : entries(q.get("act_id"), me)) if (String.valueOf(p.join).equals(q.get("id"))) return ok("data_info", entry(p, me));
				return err(5015, "没有找到该编号");
			case "getActivityAwardResult": {
				JsonElement r = seed.getAsJsonObject("ranks").get(str(q.get("act_id")));
				return list("photo_data_list", r == null ? new JsonArray() : r.getAsJsonArray());
			}
			case "getUserJoinActivityList": {
				JsonArray l = new JsonArray();
				for (JsonElement e : seed.getAsJsonArray("events")) {
					for (P p : entries(s(e.getAsJsonObject(), "act_id"), me))
						if (p.uid.equals(q.get("uid"))) { l.add(e); break; }
				}
				return list("data_list", l);
			}
		}
		if (me == null) return MEMBER_ONLY.contains(name) ? err(5021, "您的帐号在别处登录") : null;
		switch (name) {
			case "editNickname": {
				M o = byNick(q.get("nickname"));
				if (o != null && o != me) return err(5014, "该昵称已被使用");
				me.nick = q.get("nickname");
				return ok();
			}
			case "editCity":
				me.city = q.get("city_id");
				return ok("hometown", town(me.city));
			case "editSex":
				me.sex = q.get("sex");
				return ok();
			case "editAvatar":
				me.pic = str(q.get("file"));
				return ok("my_pic", me.pic);
			case "editBackground":
				me.bk = str(q.get("file"));
				return ok("bk_pic", me.bk);
			case "editPassword":
				if (!me.pw.equals(q.get("password"))) return err(5012, "原密码错误");
				me.pw = q.get("new_password");
				return ok();
			case "commitAdvice":
				advices.add(o("uid", me.uid, "content", q.get("content"), "contact", q.get("contact")));
				return ok();
			case "report":
				reports.add(o("uid", me.uid, "photo_id", q.get("photo_id"), "re_uid", q.get("re_uid"), "time", now()));
				return ok();
			case "getAuthList": {
				JsonArray l = new JsonArray();
				me.auths.keySet().forEach(l::add);
				return ok("data_list", l);
			}
			case "bindAuth":
				for (M m : members.values())
					if (m != me && str(q.get("auth_uid")).equals(m.auths.get(q.get("auth_type")))) return err(5016, "该账号已绑定其他用户");
				me.auths.put(q.get("auth_type"), q.get("auth_uid"));
				return ok();
			case "unbindAuth":
				me.auths.remove(q.get("auth_type"));
				return ok();
			case "memberAttention": {
				M m = members.get(q.get("re_uid"));
				if (m == null || m == me) return err(5015, "关注失败");
				int type = me.follows.remove(m.uid) ? 0 : 1;
				if (type == 1) me.follows.add(m.uid);
				return ok("type", type, "is_attention", String.valueOf(type));
			}
			case "uploadPhoto":
			case "activityDataForm": {
				P p = new P();
				p.id = id();
				p.uid = me.uid;
				p.desc = str(q.get("desc"));
				p.pic = str(q.get("file"));
				p.time = now();
				p.marks = new JsonArray();
				try {
					JsonElement m = JsonParser.parseString(str(q.get("marks")));
					if (m.isJsonArray()) p.marks = m.getAsJsonArray();
				} catch (JsonParseException ignored) {
				}
				if (name.equals("activityDataForm")) {
					p.act = str(q.get("act_id"));
					p.form = q.get("field_data");
					for (P e : photos) if (e.act.equals(p.act)) p.join = Math.max(p.join, e.join);
					p.join++;
				}
				photos.add(0, p);
				JsonObject j = add(photo(p, me), "err_code", 200, "err_msg", "上传成功", "comment", 0);
				return p.join > 0 ? add(j, "join_id", p.join) : j;
			}
			case "photoPraise": {
				P p = photo(q.get("photo_id"));
				if (p == null) return err(5015, "该动态不存在");
				int type = p.praises.remove(me.uid) != null ? 0 : 1;
				if (type == 1) {
					p.praises.put(me.uid, now());
					notice(p.uid, "praise", me, p.id, "赞了您的图片");
				}
				return ok("data_info", o("type", type, "praise", p.praises.size()));
			}
			case "addComment": {
				P p = photo(q.get("photo_id"));
				if (p == null || empty(q.get("content"))) return err(5015, "评论失败");
				C c = new C();
				c.id = id();
				c.photo = p.id;
				c.uid = me.uid;
				c.pUid = str(q.get("p_uid"));
				c.content = q.get("content");
				c.time = now();
				comments.add(0, c);
				notice(p.uid, "comment", me, p.id, c.content);
				if (!c.pUid.equals(p.uid)) notice(c.pUid, "comment", me, p.id, c.content);
				JsonArray l = new JsonArray();
				l.add(comment(c));
				return ok("data_info", l);
			}
			case "deleteComment": {
				for (C c : comments)
					if (c.id.equals(q.get("c_id"))) {
						P p = photo(c.photo);
						if (!me.admin && !me.uid.equals(c.uid) && (p == null || !me.uid.equals(p.uid))) return err(5024, "暂无权限");
						comments.remove(c);
						return ok();
					}
				return err(5015, "该评论不存在");
			}
			case "deletePhoto": {
				P p = photo(q.get("photo_id"));
				if (p == null) return err(5015, "该动态不存在");
				if (!me.admin && !me.uid.equals(p.uid)) return err(5024, "暂无权限");
				photos.remove(p);
				comments.removeIf(c -> c.photo.equals(p.id));
				return ok();
			}
			case "freezeInfo": {
				if (!me.admin) return err(5024, "您暂无屏蔽权限");
				String id = str(q.get("item_id"));
				if ("2".equals(q.get("type"))) {
					for (C c : comments) if (c.id.equals(id)) return ok("status", (c.frozen = !c.frozen) ? 1 : 0);
				} else {
					P p = photo(id);
					if (p != null) return ok("status", (p.frozen = !p.frozen) ? 1 : 0);
				}
				return err(5015, "屏蔽失败");
			}
			case "activityPhotoVote": {
				JsonObject ev = event(q.get("act_id"));
				P p = photo(q.get("photo_id"));
				if (ev == null || p == null) return err(5015, "投票失败");
				if (!"5".equals(s(ev, "act_status"))) return err(5023, "投票已结束");
				if (p.votes.remove(me.uid)) return ok("type", 0, "err_msg", "取消成功", "vote_num", p.votes.size());
				int used = 0;
				for (P e : entries(p.act, me)) if (e.votes.contains(me.uid)) used++;
				JsonElement max = seed.getAsJsonObject("max_votes").get(p.act);
				if (used >= (max == null ? 1 : max.getAsInt())) return err(5022, "超过最大投票次数");
				p.votes.add(me.uid);
				return ok("type", 1, "err_msg", "投票成功", "vote_num", p.votes.size());
			}
			case "getNoticeList":
				return page("data_list", notices(me, "sys"), q);
			case "getUserCommentsList":
				return page("data_info", notices(me, "comment"), q);
			case "getUserPraiseList":
				return page("data_info", notices(me, "praise"), q);
			case "removeNotice": {
				List<String> ids = Arrays.asList(str(q.get("notice_ids")).split(","));
				M m = me;
				notices.removeIf(n -> n.uid.equals(m.uid) && n.kind.equals("sys") && (ids.contains(n.id) || empty(q.get("notice_ids"))));
				return ok();
			}
		}
		return null;
	}

	// ---- state helpers ----
	M newMember(String tel, String pw, String nick, String city) {
		M m = new M();
		m.uid = id();
		m.tel = str(tel);
		m.pw = str(pw);
		m.nick = str(nick);
		m.city = str(city);
		members.put(m.uid, m);
		for (JsonElement e : seed.getAsJsonArray("notices")) notice(m.uid, "sys", null, "", e.getAsString());
		return m;
	}

	void notice(String uid, String kind, M actor, String photo, String content) {
		if (empty(uid) || (actor != null && actor.uid.equals(uid))) return;
		N n = new N();
		n.id = id();
		n.uid = uid;
		n.kind = kind;
		n.actor = actor == null ? "" : actor.uid;
		n.photo = photo;
		n.content = content;
		n.time = now();
		notices.add(0, n);
	}

	// reading a kind's list marks it read
	List<JsonElement> notices(M me, String kind) {
		List<JsonElement> l = new ArrayList<>();
		for (N n : notices)
			if (n.uid.equals(me.uid) && n.kind.equals(kind)) {
				n.read = true;
				M a = members.get(n.actor);
				P p = photo(n.photo);
				l.add(kind.equals("sys") ? o("notice_id", n.id, "content", n.content, "time", n.time)
						: o("notice_id", n.id, "uid", a.uid, "re_uid", a.uid, "nickname", a.nick, "my_pic", a.pic, "photo_id", n.photo,
						"thumb_photo_pic", p == null ? "" : p.pic, "content", n.content, "time", n.time));
			}
		return l;
	}

	int unread(M me, String kind) {
		int c = 0;
		for (N n : notices) if (me != null && n.uid.equals(me.uid) && n.kind.equals(kind) && !n.read) c++;
		return c;
	}

	M byTel(String tel) {
		for (M m : members.values()) if (m.tel.equals(tel)) return m;
		return null;
	}

	M byNick(String nick) {
		for (M m : members.values()) if (m.nick.equals(nick)) return m;
		return null;
	}

	List<M> follows(M m) {
		List<M> l = new ArrayList<>();
		for (String u : m.follows) l.add(0, members.get(u));
		return l;
	}

	List<M> fans(M m) {
		List<M> l = new ArrayList<>();
		for (M f : members.values()) if (f.follows.contains(m.uid)) l.add(f);
		return l;
	}

	P photo(String id) {
		for (P p : photos) if (p.id.equals(id)) return p;
		return null;
	}

	boolean visible(P p, M me) {
		return !p.frozen || (me != null && (me.admin || me.uid.equals(p.uid)));
	}

	boolean match(P p, String tn, String tv, M me) {
		switch (tn) {
			case "is_attention": return me != null && me.follows.contains(p.uid);
			case "is_city": return tv.equals(members.get(p.uid).city);
			case "is_activity": return tv.equals(p.act);
			case "is_self": return tv.equals(p.uid);
			case "is_self_activity": return me != null && me.uid.equals(p.uid) && tv.equals(p.act);
			case "tag_name":
				for (JsonElement e : p.marks) if (e.isJsonObject() && tv.equals(s(e.getAsJsonObject(), "text"))) return true;
				return false;
			default: return true;
		}
	}

	// an event's entries, by entry number
	List<P> entries(String act, M me) {
		List<P> l = new ArrayList<>();
		for (P p : photos) if (p.join > 0 && p.act.equals(act) && visible(p, me)) l.add(0, p);
		return l;
	}

	JsonObject event(String act) {
		for (JsonElement e : seed.getAsJsonArray("events")) if (s(e.getAsJsonObject(), "act_id").equals(act)) return e.getAsJsonObject();
		return null;
	}

	String award(P p) {
		JsonObject a = seed.getAsJsonObject("awards").getAsJsonObject(p.act);
		return a == null || !a.has(String.valueOf(p.join)) ? "" : s(a, String.valueOf(p.join));
	}

	String town(String city) { return s(seed.getAsJsonObject("cities"), str(city)); }

	List<JsonElement> comments(String photo, M me) {
		List<JsonElement> l = new ArrayList<>();
		for (C c : comments) if (c.photo.equals(photo) && (!c.frozen || (me != null && me.admin))) l.add(comment(c));
		return l;
	}

	// ---- JSON shapes (keys are the model field names) ----
	JsonObject session(M m) {
		return add(member(m, null), "err_code", 200, "err_msg", "成功", "access_token", m.token);
	}

	JsonObject member(M m, M viewer) {
		int praised = 0;
		for (P p : photos) if (p.uid.equals(m.uid)) praised += p.praises.size();
		return o("uid", m.uid, "nickname", m.nick, "my_pic", m.pic, "bk_pic", m.bk, "sex", m.sex, "city_id", m.city, "hometown", town(m.city),
				"attention", String.valueOf(m.follows.size()), "fans", String.valueOf(fans(m).size()), "praise", String.valueOf(praised),
				"is_attention", viewer != null && viewer.follows.contains(m.uid) ? 1 : 0, "is_admin", m.admin ? 1 : 0);
	}

	JsonObject photo(P p, M me) {
		M m = members.get(p.uid);
		JsonArray praisers = new JsonArray(), cs = new JsonArray();
		List<String> us = new ArrayList<>(p.praises.keySet());
		Collections.reverse(us);
		for (String u : us) praisers.add(praiser(u, p));
		List<JsonElement> cl = comments(p.id, me);
		cl.forEach(cs::add);
		JsonObject ev = event(p.act);
		return o("photo_id", p.id, "uid", p.uid, "nickname", m.nick, "my_pic", m.pic, "bk_pic", m.bk, "photo_pic", p.pic,
				"thumb_photo_pic", p.pic, "desc", p.desc, "time", p.time, "create_time", p.time, "share_url", HOST + "/share/" + p.id,
				"marks", p.marks, "praise", p.praises.size(), "comments", cl.size(), "is_praise", me != null && p.praises.containsKey(me.uid) ? 1 : 0,
				"is_attention", me != null && me.follows.contains(p.uid) ? 1 : 0, "is_freeze", p.frozen,
				"praise_data_list", praisers, "comment_data_list", cs, "act_id", p.act, "act_title", ev == null ? "" : s(ev, "act_title"),
				"id", p.join > 0 ? String.valueOf(p.join) : "", "award_info", award(p));
	}

	JsonObject praiser(String uid, P p) {
		M m = members.get(uid);
		return o("uid", uid, "nickname", m.nick, "my_pic", m.pic, "time", p.praises.get(uid), "photo_id", p.id);
	}

	JsonObject comment(C c) {
		M m = members.get(c.uid), to = members.get(c.pUid);
		P p = photo(c.photo);
		return o("c_id", c.id, "photo_id", c.photo, "uid", c.uid, "nickname", m.nick, "my_pic", m.pic, "content", c.content,
				"create_time", c.time, "p_uid", c.pUid, "p_nickname", to == null || p == null || to.uid.equals(p.uid) ? "" : to.nick, "is_freeze", c.frozen);
	}

	JsonObject entry(P p, M me) {
		return o("id", String.valueOf(p.join), "uid", p.uid, "username", members.get(p.uid).nick, "photo_pic", p.pic, "thumb_photo_pic", p.pic,
				"time", p.time, "desc", p.desc, "act_id", p.act, "photo_id", p.id, "award_info", award(p),
				"is_vote", me != null && p.votes.contains(me.uid) ? 1 : 0, "vote_num", p.votes.size(), "total", String.valueOf(p.votes.size()));
	}

	// one page of a list: currentpage (0 or 1 is the first), maxresult; an empty page answers 5015
	JsonObject page(String key, List<JsonElement> all, Map<String, String> q) {
		int n = Math.max(1, num(q.get("currentpage"), 1)), size = Math.max(1, num(q.get("maxresult"), 10));
		JsonArray a = new JsonArray();
		for (int i = (n - 1) * size; i < Math.min(all.size(), n * size); i++) a.add(all.get(i));
		int pages = (all.size() + size - 1) / size;
		return add(list(key, a), "last_page", n >= pages ? 1 : 0, "total_page", pages, "time_point", String.valueOf(System.currentTimeMillis()));
	}

	static JsonObject list(String key, JsonArray a) {
		return add(a.size() == 0 ? err(5015, "暂无数据") : ok(), key, a);
	}

	static JsonObject ok(Object... kv) {
		return add(o("err_code", 200, "err_msg", "成功", "result_code", 1, "msg", "成功"), kv);
	}

	static JsonObject err(int code, String msg) {
		return o("err_code", code, "err_msg", msg, "result_code", 0, "msg", msg);
	}

	static JsonObject o(Object... kv) { return add(new JsonObject(), kv); }

	static JsonObject add(JsonObject j, Object... kv) {
		for (int i = 0; i < kv.length; i += 2) {
			Object v = kv[i + 1];
			j.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
					: v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v == null ? "" : v.toString()));
		}
		return j;
	}

	static String s(JsonObject j, String k) {
		return j == null || !j.has(k) || j.get(k).isJsonNull() ? "" : j.get(k).getAsString();
	}

	static boolean empty(String s) { return s == null || s.isEmpty() || s.equals("null"); }

	static String str(String s) { return empty(s) ? "" : s; }

	static int num(String s, int d) {
		try { return Integer.parseInt(s); } catch (NumberFormatException e) { return d; }
	}

	String id() { return String.valueOf(++seq); }

	static String token() { return UUID.randomUUID().toString().replace("-", ""); }

	static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()); }
}
