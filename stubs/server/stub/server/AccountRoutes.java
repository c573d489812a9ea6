/*
 * Part of the backend stand-in (see BackendStub): sign-in, sms codes, the account and the
 * doctor's own record, the agent link, pages by type, upload and the pay result.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import stub.server.BackendStub.Failure;
import stub.server.BackendStub.Request;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(BackendStub b) throws IOException {
        // The provinces and their cities that the app offers, to name the ids it sends.
        JsonArray provinces = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("src/main/assets/province.json")), StandardCharsets.UTF_8)).getAsJsonArray();
        b.route("/oauth/token", r -> {
            if ("refresh_token".equals(r.get("grant_type"))) return b.refresh(r.get("refresh_token"));
            String username = r.get("username");
            if (username != null && username.endsWith(":sms_login")) {
                String mobile = username.substring(0, username.indexOf(':'));
                if (b.user(mobile) == null) throw new Failure(1001, "账号不存在");
                b.checkSms(mobile, r.get("password"));
                return b.issueToken(mobile);
            }
            b.checkVerification(r.get("verification"));
            JsonObject user = username == null ? null : b.user(username);
            if (user == null) throw new Failure(1001, "账号不存在");
            if (!String.valueOf(r.get("password")).equals(BackendStub.str(user, "password"))) throw new Failure(1002, "密码错误");
            return b.issueToken(username);
        });
        b.route("/oauth/logout", r -> {
            b.logout(r);
            return "";
        });
        b.route("/app-api/app/sms/send", r -> {
            b.checkVerification(r.get("verification"));
            b.sendSms(r.get("mobile"));
            return true;
        });
        b.route("/app-api/app/sms/checkCode", r -> {
            b.checkSms(r.get("mobile"), r.get("code"));
            return true;
        });
        b.route("/app-api/app/doctor/inviteCodeExist", r -> invite(b, r.get("inviteCode")) != null);
        // Links the doctor to the agent of the invite code; an agent that sells membership answers buyVip with the templates.
        b.route("/app-api/app/doctor/relationPayAgent", r -> {
            b.checkVerification(r.get("verification"));
            JsonObject invite = invite(b, r.get("inviteCode"));
            if (invite == null) throw new Failure(1, "邀请码不存在");
            for (String field : new String[]{"realName", "hospitalId", "hospitalName", "hospitalDepartmentId", "hospitalDepartmentName"}) {
                r.user.addProperty(field, r.get(field));
            }
            r.user.addProperty("agentId", BackendStub.str(invite, "agentId"));
            JsonObject templates = b.data.getAsJsonObject("answers").getAsJsonObject("/app-api/app/doctor/vip/listRenewTemplate");
            boolean buyVip = invite.get("buyVip").getAsBoolean();
            JsonObject result = new JsonObject();
            result.add("agentId", invite.get("agentId"));
            result.addProperty("buyVip", buyVip);
            result.add("wechatRenewList", buyVip ? templates.get("wechatRenewList") : new JsonArray());
            result.add("appleRenewList", buyVip ? templates.get("appleRenewList") : new JsonArray());
            return result;
        });
        b.route("/app-api/app/doctor/register", r -> {
            String mobile = r.get("mobile");
            b.checkSms(mobile, r.get("code"));
            if (b.user(mobile) != null) throw new Failure(1, "该手机号已注册");
            JsonObject user = b.data.getAsJsonObject("newUser").deepCopy();
            user.addProperty("id", b.newId());
            user.addProperty("mobile", mobile);
            user.addProperty("nickName", mobile);
            user.addProperty("password", r.get("password"));
            b.data.getAsJsonArray("users").add(user);
            return true;
        });
        b.route("/app-api/app/doctor/forgetPassword", r -> {
            b.checkVerification(r.get("verification"));
            JsonObject user = b.user(String.valueOf(r.get("mobile")));
            if (user == null) throw new Failure(1001, "账号不存在");
            user.addProperty("password", r.get("password"));
            return true;
        });
        b.route("/app-api/app/doctor/resetPassword", r -> {
            b.checkVerification(r.get("verification"));
            if (!String.valueOf(r.get("oldPassword")).equals(BackendStub.str(r.user, "password"))) throw new Failure(1, "原密码错误");
            r.user.addProperty("password", r.get("newPassword"));
            return true;
        });
        b.route("/app-api/app/doctor/myInfo", AccountRoutes::userInfo);
        // ?type= names the one field that changes ("province" changes provinceId and cityId, and their names); the others come as "".
        b.route("/app-api/app/doctor/singleUpdate", r -> {
            String type = r.get("type");
            String[] fields = "province".equals(type) ? new String[]{"provinceId", "cityId"} : new String[]{type};
            for (String field : fields) r.user.addProperty(field, r.get(field));
            if ("province".equals(type)) {
                JsonObject province = BackendStub.first(provinces, "value", r.get("provinceId"));
                JsonObject city = province == null ? null : BackendStub.first(province.getAsJsonArray("children"), "value", r.get("cityId"));
                r.user.addProperty("provinceName", province == null ? null : BackendStub.str(province, "label"));
                r.user.addProperty("cityName", city == null ? null : BackendStub.str(city, "label"));
            }
            return true;
        });
        b.route("/app-api/app/doctor/updateMobileCheck", r -> {
            if (!String.valueOf(r.get("mobile")).equals(BackendStub.str(r.user, "mobile"))) throw new Failure(1, "手机号与当前账号不符");
            b.checkSms(r.get("mobile"), r.get("code"));
            return true;
        });
        b.route("/app-api/app/doctor/updateMobile", r -> {
            String mobile = r.get("mobile");
            b.checkSms(mobile, r.get("code"));
            if (b.user(mobile) != null) throw new Failure(1, "该手机号已注册");
            b.logout(r);
            r.user.addProperty("mobile", mobile);
            return true;
        });
        b.route("/app-api/app/doctor/cancelAccount", r -> {
            b.logout(r);
            b.data.getAsJsonArray("users").remove(r.user);
            return true;
        });
        // The bind takes nothing from WeChat or from the request: the nickname and avatar are
        // always the fixed ones under answers.wechat in the data file.
        b.route("/app-api/app/doctor/wechatBind", r -> {
            JsonObject wechat = b.data.getAsJsonObject("answers").getAsJsonObject("wechat");
            r.user.add("wechatNickname", wechat.get("nickname"));
            r.user.add("wechatAvatar", wechat.get("avatar"));
            return userInfo(r);
        });
        b.route("/app-api/app/init/material", r -> {
            JsonElement page = b.data.getAsJsonObject("materials").get(String.valueOf(r.get("type")));
            if (page == null) throw new Failure(1, "内容不存在");
            return page;
        });
        // The uploaded bytes go to a local temporary folder, and the answer's filePath is a file:
        // URI on this machine, not a web address of an upload host.
        b.route("/file/upload", b::upload);
        // 页面浏览日志：返回日志ID，停留时长按此ID记录
        b.route("/app-api/app/log/create", r -> b.newId());
        // payStatus is only the value a test last passed to setPaid (false until then), never the
        // state of an actual payment for payId.
        b.route("/app-api/app/doctor/vip/paySignResult", r -> {
            JsonObject result = new JsonObject();
            result.addProperty("payId", r.get("payId"));
            result.addProperty("payStatus", b.isPaid());
            return result;
        });
    }

    /** The invite code's record (its agent and whether that agent sells membership), or null. */
    private static JsonObject invite(BackendStub b, String code) {
        return BackendStub.first(b.data.getAsJsonArray("inviteCodes"), "inviteCode", code);
    }

    /** The signed-in doctor's record as UserInfo, without the password. */
    private static JsonObject userInfo(Request r) {
        JsonObject info = r.user.deepCopy();
        info.remove("password");
        return info;
    }
}
