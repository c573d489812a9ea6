/*
 * Part of the backend stand-in (see BackendStub): the home page and its search.
 * The banner images are the data file's answer for /app-api/app/index/index; the articles and
 * products are the live records of the article and product list paths.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class HomeRoutes {

    static final String INDEX = "/app-api/app/index/index";

    private HomeRoutes() {
    }

    static void register(BackendStub b) {
        // Index: {imageList (the banner), articleList (the newest articles)}
        b.route(INDEX, r -> {
            JsonObject index = new JsonObject();
            index.add("imageList", b.data.getAsJsonObject("answers").getAsJsonObject(INDEX).get("imageList").deepCopy());
            index.add("articleList", b.page(r, b.list(ArticleRoutes.ARTICLES)).records);
            return index;
        });
        // HomeSearch: the articles whose name and the products whose names contain the title.
        b.route("/app-api/app/index/search", r -> {
            String title = r.get("title") == null ? "" : r.get("title");
            JsonObject found = new JsonObject();
            found.add("articleList", matching(b.list(ArticleRoutes.ARTICLES), title, "articleName"));
            found.add("productList", matching(b.list(ProductRoutes.PRODUCTS), title, "productName", "commonName", "goodsName"));
            return found;
        });
    }

    private static JsonArray matching(JsonArray all, String title, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            for (String field : fields) {
                String value = BackendStub.str(e.getAsJsonObject(), field);
                if (value != null && value.contains(title)) {
                    out.add(e);
                    break;
                }
            }
        }
        return out;
    }
}
