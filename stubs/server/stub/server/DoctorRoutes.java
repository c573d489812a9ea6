/*
 * Part of the backend stand-in (see BackendStub): certification, hospitals and departments, patients and their orders.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import stub.server.BackendStub.Failure;

final class DoctorRoutes {

    /** The certification applications, one per doctor (doctorId), as authDoctorInfo answers them. */
    static final String AUTH_INFO = "/app-api/app/doctor/authDoctorInfo";
    private static final String COLLECT = "/app-api/app/member-order/listCollect";

    private DoctorRoutes() {
    }

    static void register(BackendStub b) {
        b.route(AUTH_INFO, r -> {
            JsonObject info = BackendStub.first(b.list(AUTH_INFO), "doctorId", BackendStub.str(r.user, "id"));
            return info == null ? JsonNull.INSTANCE : info;
        });
        // An application with every field replaces the doctor's last one and puts the doctor in review (2).
        b.route("/app-api/app/doctor/authDoctor", r -> {
            JsonObject apply = new JsonObject();
            apply.addProperty("doctorId", BackendStub.str(r.user, "id"));
            for (String field : new String[]{"identity", "hospitalId", "hospitalName", "hospitalDepartmentId",
                    "hospitalDepartmentName", "academic", "realName", "authType"}) {
                String value = r.get(field);
                if (value == null || value.trim().isEmpty()) throw new Failure(1, "认证资料不完整：" + field);
                apply.addProperty(field, value);
            }
            JsonElement images = r.params.get("images");
            if (images == null || !images.isJsonArray() || images.getAsJsonArray().size() < 2) throw new Failure(1, "请上传资质图片");
            apply.add("images", images);
            apply.add("identityName", b.find("/app-api/app/doctor/listDoctorIdentity", "value", r.get("identity")).get("name"));
            apply.add("academicName", b.find("/app-api/app/doctor/listDoctorTitle", "value", r.get("academic")).get("name"));
            apply.add("authTypeName", b.find("/app-api/app/doctor/listDoctorAuthMode", "value", r.get("authType")).get("name"));
            apply.addProperty("authStatus", 2);
            apply.addProperty("remarks", "");
            JsonArray all = b.list(AUTH_INFO);
            for (int i = all.size() - 1; i >= 0; i--) {
                if (apply.get("doctorId").equals(all.get(i).getAsJsonObject().get("doctorId"))) all.remove(i);
            }
            all.add(apply);
            r.user.addProperty("authStatus", 2);
            return true;
        });
        // Orders of the period (startTime..endTime, yyyy-MM-dd, either may be empty) by the order time's day.
        b.route(COLLECT, r -> {
            String start = r.get("startTime");
            String end = r.get("endTime");
            JsonArray out = new JsonArray();
            for (JsonElement e : b.list(COLLECT)) {
                String day = BackendStub.str(e.getAsJsonObject(), "time").substring(0, 10);
                if ((start == null || start.isEmpty() || day.compareTo(start) >= 0)
                        && (end == null || end.isEmpty() || day.compareTo(end) <= 0)) out.add(e);
            }
            return b.page(r, out);
        });
    }
}
