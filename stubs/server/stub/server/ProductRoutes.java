/*
 * Part of the backend stand-in (see BackendStub): the product catalogue, details and follows.
 * The products are the records of the list path /app-api/app/product/list; the filter
 * conditions (categories with their children, apply systems) are the data file's "productConditions".
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stub.server.BackendStub.Request;

final class ProductRoutes {

    static final String PRODUCTS = "/app-api/app/product/list";

    private ProductRoutes() {
    }

    static void register(BackendStub b) {
        // ProductResult: {conditions:{categoryList, applySystemList}, records:[one page]}
        b.route(PRODUCTS, r -> {
            JsonObject result = new JsonObject();
            result.add("conditions", b.data.getAsJsonObject("productConditions").deepCopy());
            result.add("records", b.page(r, search(b.list(PRODUCTS), r)).records);
            return result;
        });
        b.route("/app-api/app/product/detail", r -> b.find(PRODUCTS, "id", r.get("productId")));
        // The new follow value (1 followed, 0 not).
        b.route("/app-api/app/product/updateProductFollow",
                r -> BackendStub.toggle(b.find(PRODUCTS, "id", r.get("productId")), "follow"));
        b.route("/app-api/app/product/listFollow", r -> {
            JsonArray followed = new JsonArray();
            for (JsonElement e : b.list(PRODUCTS)) {
                if (e.getAsJsonObject().has("follow") && e.getAsJsonObject().get("follow").getAsInt() == 1) followed.add(e);
            }
            return b.page(r, followed);
        });
        // Follows every product in the given categories; answers how many products that is.
        b.route("/app-api/app/product/updateCategoryFollow", r -> {
            List<String> ids = strings(r.params.get("categoryIds"));
            int count = 0;
            for (JsonElement e : b.list(PRODUCTS)) {
                JsonObject product = e.getAsJsonObject();
                if (intersects(strings(product.get("categoryList")), ids)) {
                    product.addProperty("follow", 1);
                    count++;
                }
            }
            return count;
        });
    }

    /** The products matching keyword, categoryIds, applySystems and the price range, in priceSort order ("0" descending, "1" ascending). */
    private static JsonArray search(JsonArray all, Request r) {
        String keyword = r.get("keyword");
        List<String> categoryIds = strings(r.params.get("categoryIds"));
        List<String> systems = strings(r.params.get("applySystems"));
        Double min = number(r.get("minPrice")), max = number(r.get("maxPrice"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : all) {
            JsonObject p = e.getAsJsonObject();
            double price = p.has("price") && !p.get("price").isJsonNull() ? p.get("price").getAsDouble() : 0;
            if (keyword != null && !keyword.isEmpty() && !(contains(p, "productName", keyword)
                    || contains(p, "commonName", keyword) || contains(p, "goodsName", keyword))) continue;
            if (!categoryIds.isEmpty() && !intersects(strings(p.get("categoryList")), categoryIds)) continue;
            if (!systems.isEmpty() && !intersects(strings(p.get("applySystems")), systems)) continue;
            if (min != null && price < min || max != null && price > max) continue;
            found.add(p);
        }
        String sort = r.get("priceSort");
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(p -> p.has("price") && !p.get("price").isJsonNull() ? p.get("price").getAsDouble() : 0);
        if ("0".equals(sort)) found.sort(byPrice.reversed());
        if ("1".equals(sort)) found.sort(byPrice);
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        return out;
    }

    private static boolean contains(JsonObject o, String field, String text) {
        String value = BackendStub.str(o, field);
        return value != null && value.contains(text);
    }

    private static Double number(String value) {
        return value == null || value.isEmpty() ? null : Double.valueOf(value);
    }

    private static List<String> strings(JsonElement e) {
        List<String> list = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) list.add(item.getAsString());
        }
        return list;
    }

    private static boolean intersects(List<String> a, List<String> b) {
        for (String s : a) {
            if (b.contains(s)) return true;
        }
        return false;
    }
}
