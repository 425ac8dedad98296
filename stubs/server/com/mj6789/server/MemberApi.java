package com.mj6789.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;

/** Endpoints of the member service: SMS codes, login, user info, password. */
class MemberApi {
    private static final String API = "/mj-zuul/mj-user/api/";
    private static final Random RANDOM = new Random();

    static void register(ShopServer s) {
        // A new 6-digit code per phone; the phone (a test) reads it from ShopData.smsCodes.
        s.api(API + "sendSms", req -> {
            String phone = phone(req, "phoneNum");
            s.data.smsCodes.put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
            return "";
        });
        s.api(API + "loginUser", req -> {
            JsonObject m = byPhone(s, phone(req, "phone"));
            if (m == null || !ShopData.s(m, "password").equals(req.str("password"))) {
                throw new ShopServer.ApiError("手机号或密码错误");
            }
            return s.data.newSession(ShopData.s(m, "id"));
        });
        s.api(API + "loginByCode", req -> {
            String phone = phone(req, "phone");
            checkCode(s, req, phone);
            JsonObject m = byPhone(s, phone);
            if (m == null) {
                m = new JsonObject();
                m.addProperty("id", s.data.nextId("members"));
                m.addProperty("phone", phone);
                m.addProperty("password", "");
                m.addProperty("nickname", phone);
                m.addProperty("balance", "0.00");
                m.addProperty("leader", "0");
                m.addProperty("superLeader", "0");
                s.data.table("members").add(m);
            }
            return s.data.newSession(ShopData.s(m, "id"));
        });
        s.api(API + "getUserInfo", req -> {
            String id = req.token == null ? null : s.data.sessionMember(req.token);
            if (id == null) throw new ShopServer.ApiError("请先登录");
            JsonObject out = new JsonObject();
            out.addProperty("userId", id);
            return out;
        });
        s.api(API + "forgetPassword", req -> {
            String phone = phone(req, "phone");
            JsonObject m = byPhone(s, phone);
            if (m == null) throw new ShopServer.ApiError("该手机号未注册");
            checkCode(s, req, phone);
            String password = req.str("password");
            if (password.isEmpty()) throw new ShopServer.ApiError("请输入密码");
            if (!password.equals(req.str("newPassword"))) throw new ShopServer.ApiError("两次输入的密码不一致");
            m.addProperty("password", password);
            return "";
        });
    }

    private static String phone(Req req, String key) {
        String phone = req.str(key).trim();
        if (phone.isEmpty()) throw new ShopServer.ApiError("请输入手机号");
        return phone;
    }

    private static JsonObject byPhone(ShopServer s, String phone) {
        List<JsonObject> found = s.data.where("members", m -> phone.equals(ShopData.s(m, "phone")));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The code last sent to the phone; it is used up once it matches. */
    private static void checkCode(ShopServer s, Req req, String phone) {
        String code = s.data.smsCodes.get(phone);
        if (code == null || !code.equals(req.str("code"))) throw new ShopServer.ApiError("验证码错误");
        s.data.smsCodes.remove(phone);
    }
}
