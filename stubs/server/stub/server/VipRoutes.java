/*
 * Part of the backend stand-in (see BackendStub): membership, contracts, activation and promotion rights.
 * Payment is not rebuilt: signContract gives WeChat pay parameters that no WeChat app will complete, and
 * paySignResult (AccountRoutes) answers unpaid unless a test sets it. The promotion figures are worked out
 * from the order records of the data file.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stub.server.BackendStub.Failure;
import stub.server.BackendStub.Request;

final class VipRoutes {

    private static final String VIP = "/app-api/app/doctor/vip/";
    private static final String ORDERS = "/app-api/app/member-order/listPatientOrder";
    private static final String PATIENTS = "/app-api/app/member/listPatientHistory";

    private VipRoutes() {
    }

    static void register(BackendStub b) {
        b.route(VIP + "signContract", r -> {
            String templateId = r.get("templateId");
            boolean known = false;
            JsonObject templates = b.data.getAsJsonObject("answers").getAsJsonObject(VIP + "listRenewTemplate");
            for (JsonElement e : templates.getAsJsonArray("wechatRenewList")) {
                known |= templateId != null && templateId.equals(BackendStub.str(e.getAsJsonObject(), "id"));
            }
            if (!known) throw new Failure(1, "续费套餐不存在");
            JsonObject pay = new JsonObject();
            pay.addProperty("payId", b.newId());
            pay.addProperty("appId", "YOUR_WECHAT_APP_ID");
            pay.addProperty("partnerId", "1900000109");
            pay.addProperty("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("packageValue", "Sign=WXPay");
            pay.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("signType", "RSA");
            // The sign is a random UUID, not a signature worked out over the other parameters as
            // WeChat Pay requires, so WeChat Pay refuses these parameters.
            pay.addProperty("sign", UUID.randomUUID().toString());
            return pay;
        });
        b.route(VIP + "deleteContract", r -> {
            JsonArray contracts = b.list(VIP + "contract/log");
            contracts.remove(b.find(VIP + "contract/log", "id", r.get("paySignId")));
            return true;
        });
        b.route(PATIENTS, r -> {
            List<JsonObject> patients = new ArrayList<>();
            String name = r.get("name");
            for (JsonElement e : b.list(PATIENTS)) {
                JsonObject patient = e.getAsJsonObject().deepCopy();
                if (name != null && !name.isEmpty() && !(contains(patient, "nickName", name)
                        || contains(patient, "realName", name) || contains(patient, "mobile", name))) continue;
                List<JsonObject> orders = new ArrayList<>();
                for (JsonElement o : b.list(ORDERS)) {
                    if (patient.get("id").getAsString().equals(BackendStub.str(o.getAsJsonObject(), "memberId"))) orders.add(o.getAsJsonObject());
                }
                JsonObject totals = totals(orders, null);
                patient.add("productNumber", totals.get("productNumber"));
                patient.add("orderNumber", totals.get("orderNumber"));
                patient.add("orderAmount", totals.get("orderAmount"));
                patients.add(patient);
            }
            // The three sorts go together, the sign-up time first: "0" descending, "1" ascending.
            Comparator<JsonObject> order = (x, y) -> 0;
            order = then(order, r.get("createDateSort"), Comparator.comparing(p -> p.get("createDate").getAsString()));
            order = then(order, r.get("orderNumberSort"), Comparator.comparingInt(p -> p.get("orderNumber").getAsInt()));
            order = then(order, r.get("orderAmountSort"), Comparator.comparingDouble(p -> p.get("orderAmount").getAsDouble()));
            patients.sort(order);
            return b.page(r, toArray(patients));
        });
        b.route(ORDERS, r -> {
            String keyword = r.get("keyword");
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject o : orders(b, r)) {
                boolean match = keyword == null || keyword.isEmpty() || contains(o, "orderCode", keyword) || contains(o, "nickName", keyword);
                for (JsonElement item : o.getAsJsonArray("orderItemList")) match |= contains(item.getAsJsonObject(), "productName", keyword);
                if (match) orders.add(o);
            }
            JsonObject result = totals(orders, r.get("saleSpecId"));
            result.add("orderList", b.page(r, toArray(orders)).records);
            return result;
        });
        b.route("/app-api/app/member-order/listPatientProduct", r -> {
            String keyword = r.get("keyword");
            Map<String, JsonObject> products = new LinkedHashMap<>();
            List<JsonObject> orders = orders(b, r);
            for (JsonObject o : orders) {
                boolean complete = o.get("complete").getAsBoolean();
                for (JsonElement e : o.getAsJsonArray("orderItemList")) {
                    JsonObject item = e.getAsJsonObject();
                    if (keyword != null && !keyword.isEmpty() && !contains(item, "productName", keyword)) continue;
                    JsonObject product = products.computeIfAbsent(o.get("agentId").getAsString() + "/" + item.get("saleSpecId").getAsString(), k -> {
                        JsonObject p = new JsonObject();
                        p.add("agentId", o.get("agentId"));
                        p.add("agentMobile", o.get("agentMobile"));
                        p.add("doctorId", o.get("doctorId"));
                        for (String f : new String[]{"productId", "productName", "commonName", "goodsName", "productCover", "saleSpecName"}) p.add(f, item.get(f));
                        p.addProperty("saleSpecId", item.get("saleSpecId").getAsString());
                        for (String f : new String[]{"progressNumber", "progressQuantity", "progressAmount", "completeNumber", "completeQuantity", "completeAmount"}) p.addProperty(f, 0);
                        return p;
                    });
                    String state = complete ? "complete" : "progress";
                    int quantity = item.get("saleSpecQuantity").getAsInt();
                    BackendStub.add(product, state + "Number", 1);
                    BackendStub.add(product, state + "Quantity", quantity);
                    product.addProperty(state + "Amount", product.get(state + "Amount").getAsDouble() + quantity * item.get("dunitPrice").getAsDouble());
                }
            }
            JsonObject result = new JsonObject();
            int quantity = 0;
            double amount = 0;
            for (JsonObject p : products.values()) {
                quantity += p.get("progressQuantity").getAsInt() + p.get("completeQuantity").getAsInt();
                amount += p.get("progressAmount").getAsDouble() + p.get("completeAmount").getAsDouble();
            }
            result.addProperty("productNumber", products.size());
            result.addProperty("productQuantity", quantity);
            result.addProperty("orderNumber", orders.size());
            result.addProperty("orderAmount", amount);
            result.add("productList", b.page(r, toArray(new ArrayList<>(products.values()))).records);
            return result;
        });
    }

    /** The orders of the request's member, or agent and sale spec, in its dates and state. */
    private static List<JsonObject> orders(BackendStub b, Request r) {
        String memberId = r.get("memberId"), agentId = r.get("agentId"), saleSpecId = r.get("saleSpecId");
        String start = r.get("startDate"), end = r.get("endDate"), complete = r.get("complete");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list(ORDERS)) {
            JsonObject o = e.getAsJsonObject();
            String date = o.get("createDate").getAsString().substring(0, 10);
            if (memberId != null && !memberId.equals(BackendStub.str(o, "memberId"))) continue;
            if (agentId != null && !agentId.equals(BackendStub.str(o, "agentId"))) continue;
            if (saleSpecId != null && !hasSpec(o, saleSpecId)) continue;
            if (start != null && !start.isEmpty() && date.compareTo(start) < 0) continue;
            if (end != null && !end.isEmpty() && date.compareTo(end) > 0) continue;
            if (complete != null && !complete.equals(o.get("complete").getAsString())) continue;
            out.add(o);
        }
        return out;
    }

    /** Order count and amount, products (sale specs) and their quantity; only the given spec's when set. */
    private static JsonObject totals(List<JsonObject> orders, String saleSpecId) {
        double amount = 0;
        int quantity = 0;
        List<String> specs = new ArrayList<>();
        for (JsonObject o : orders) {
            amount += o.get("mainAmount").getAsDouble();
            for (JsonElement e : o.getAsJsonArray("orderItemList")) {
                String spec = e.getAsJsonObject().get("saleSpecId").getAsString();
                if (saleSpecId != null && !saleSpecId.equals(spec)) continue;
                quantity += e.getAsJsonObject().get("saleSpecQuantity").getAsInt();
                if (!specs.contains(spec)) specs.add(spec);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("orderNumber", orders.size());
        result.addProperty("orderAmount", amount);
        result.addProperty("productNumber", specs.size());
        result.addProperty("productQuantity", quantity);
        return result;
    }

    private static boolean hasSpec(JsonObject order, String saleSpecId) {
        for (JsonElement e : order.getAsJsonArray("orderItemList")) {
            if (saleSpecId.equals(e.getAsJsonObject().get("saleSpecId").getAsString())) return true;
        }
        return false;
    }

    private static boolean contains(JsonObject record, String field, String text) {
        String value = BackendStub.str(record, field);
        return value != null && text != null && value.contains(text);
    }

    private static Comparator<JsonObject> then(Comparator<JsonObject> order, String direction, Comparator<JsonObject> by) {
        if ("0".equals(direction)) return order.thenComparing(by.reversed());
        if ("1".equals(direction)) return order.thenComparing(by);
        return order;
    }

    private static JsonArray toArray(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        for (JsonObject o : records) array.add(o);
        return array;
    }
}
