/*
 * Part of the backend stand-in (see BackendStub): articles, their categories, likes, collections and comments.
 * The articles are the records of the list path /app-api/app/article/listAll (categoryId: the child category
 * an article is filed under), the category tree those of /app-api/app/article-category/listCategoryTree (top
 * categories with their children) and the comments those of /app-api/app/article/listComment (parentId "0" for
 * a comment on the article, else the id of the comment a reply belongs to), newest first.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import stub.server.BackendStub.Failure;
import stub.server.BackendStub.Request;

final class ArticleRoutes {

    static final String ARTICLES = "/app-api/app/article/listAll";
    static final String CATEGORIES = "/app-api/app/article-category/listCategoryTree";
    static final String COMMENTS = "/app-api/app/article/listComment";

    private ArticleRoutes() {
    }

    static void register(BackendStub b) {
        b.route(CATEGORIES, r -> b.list(CATEGORIES));
        // follow (1/0) for the ids of the body; batch 1 makes the ids the whole followed set.
        b.route("/app-api/app/article-category/updateCategoryFollow", r -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement e : r.body.getAsJsonArray()) ids.add(e.getAsString());
            for (String id : ids) {
                if (categories(b).stream().noneMatch(c -> id.equals(BackendStub.str(c, "id")))) throw new Failure(1, "专题不存在");
            }
            boolean batch = "1".equals(r.get("batch"));
            int follow = r.getInt("follow", 1);
            for (JsonObject category : categories(b)) {
                boolean listed = ids.contains(BackendStub.str(category, "id"));
                if (!listed && !batch) continue;
                int value = listed ? follow : 0;
                if (followed(category) != (value == 1)) BackendStub.add(category, "followNumber", value == 1 ? 1 : -1);
                category.addProperty("follow", value);
            }
            return true;
        });
        // articleName contains the keyword; categoryId names the article's category or its parent.
        b.route(ARTICLES, r -> {
            String name = r.get("articleName");
            String categoryId = r.get("categoryId");
            return b.page(r, articles(b, a -> (name == null || String.valueOf(BackendStub.str(a, "articleName")).contains(name))
                    && (categoryId == null || categoryId.isEmpty() || categoryId.equals(BackendStub.str(a, "categoryId"))
                    || categoryId.equals(parentOf(b, BackendStub.str(a, "categoryId"))))));
        });
        // The articles of the followed categories (a followed top category takes in its children).
        b.route("/app-api/app/article/listFollow", r -> {
            List<String> followedIds = new ArrayList<>();
            for (JsonObject category : categories(b)) {
                if (followed(category)) followedIds.add(BackendStub.str(category, "id"));
            }
            return b.page(r, articles(b, a -> followedIds.contains(BackendStub.str(a, "categoryId"))
                    || followedIds.contains(parentOf(b, BackendStub.str(a, "categoryId")))));
        });
        b.route("/app-api/app/article/listCollection", r -> b.page(r, articles(b, ArticleRoutes::followed)));
        b.route("/app-api/app/article/detail", r -> b.find(ARTICLES, "id", r.get("articleId")));
        // Likes and collects (follow) are toggles: the answer is the new state.
        b.route("/app-api/app/article/updateArticleDoctorLikes",
                r -> BackendStub.toggle(b.find(ARTICLES, "id", r.get("articleId")), "likes") == 1);
        b.route("/app-api/app/article/updateArticleDoctorFollow",
                r -> BackendStub.toggle(b.find(ARTICLES, "id", r.get("articleId")), "follow") == 1);

        b.route(COMMENTS, r -> {
            String articleId = r.get("articleId");
            String parentId = r.get("parentId") == null ? "0" : r.get("parentId");
            JsonArray found = new JsonArray();
            for (JsonElement e : b.list(COMMENTS)) {
                JsonObject c = e.getAsJsonObject();
                if (String.valueOf(articleId).equals(BackendStub.str(c, "articleId")) && parentId.equals(BackendStub.str(c, "parentId"))) found.add(c);
            }
            return b.page(r, found);
        });
        // receiverCommentId "0" comments on the article; else it replies to that comment (or reply). Answers the new id.
        b.route("/app-api/app/article/addComment", r -> {
            String content = r.get("content");
            if (content == null || content.trim().isEmpty()) throw new Failure(1, "评论内容不能为空");
            JsonObject article = b.find(ARTICLES, "id", r.get("articleId"));
            String receiverId = r.get("receiverCommentId") == null ? "0" : r.get("receiverCommentId");
            JsonObject comment = new JsonObject();
            comment.addProperty("id", b.newId());
            comment.addProperty("articleId", BackendStub.str(article, "id"));
            comment.addProperty("articleName", BackendStub.str(article, "articleName"));
            if ("0".equals(receiverId)) {
                comment.addProperty("parentId", "0");
                BackendStub.add(article, "commentNumber", 1);
            } else {
                JsonObject receiver = b.find(COMMENTS, "id", receiverId);
                String parentId = "0".equals(BackendStub.str(receiver, "parentId")) ? receiverId : BackendStub.str(receiver, "parentId");
                comment.addProperty("parentId", parentId);
                comment.addProperty("receiverCommentId", receiverId);
                comment.addProperty("receiverCommentDoctorName", BackendStub.str(receiver, "doctorNickName"));
                BackendStub.add(b.find(COMMENTS, "id", parentId), "answerNumber", 1);
            }
            comment.addProperty("content", content.trim());
            comment.addProperty("doctorId", BackendStub.str(r.user, "id"));
            comment.addProperty("doctorNickName", BackendStub.str(r.user, "nickName"));
            comment.addProperty("avatar", BackendStub.str(r.user, "avatar"));
            comment.addProperty("hospitalDepartmentName", BackendStub.str(r.user, "hospitalDepartmentName"));
            comment.addProperty("identityName", BackendStub.str(r.user, "identityName"));
            comment.addProperty("commentDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            comment.addProperty("likes", 0);
            comment.addProperty("likesNumber", 0);
            comment.addProperty("answerNumber", 0);
            b.list(COMMENTS).asList().add(0, comment);
            return BackendStub.str(comment, "id");
        });
        // Only one's own comment; a comment goes with its replies.
        b.route("/app-api/app/article/deleteComment", r -> {
            JsonObject comment = b.find(COMMENTS, "id", r.get("commentId"));
            if (!String.valueOf(BackendStub.str(r.user, "id")).equals(BackendStub.str(comment, "doctorId"))) throw new Failure(1, "只能删除自己的评论");
            String id = BackendStub.str(comment, "id");
            String parentId = BackendStub.str(comment, "parentId");
            if ("0".equals(parentId)) {
                BackendStub.add(b.find(ARTICLES, "id", BackendStub.str(comment, "articleId")), "commentNumber", -1);
            } else {
                BackendStub.add(b.find(COMMENTS, "id", parentId), "answerNumber", -1);
            }
            JsonArray comments = b.list(COMMENTS);
            for (int i = comments.size() - 1; i >= 0; i--) {
                JsonObject c = comments.get(i).getAsJsonObject();
                if (id.equals(BackendStub.str(c, "id")) || id.equals(BackendStub.str(c, "parentId"))) comments.remove(i);
            }
            return true;
        });
        b.route("/app-api/app/article/updateArticleCommentDoctorLikes", r -> {
            JsonObject comment = b.find(COMMENTS, "id", r.get("commentId"));
            int likes = BackendStub.toggle(comment, "likes");
            BackendStub.add(comment, "likesNumber", likes == 1 ? 1 : -1);
            return likes == 1;
        });
    }

    /** Every category of the tree, top ones and their children. */
    private static List<JsonObject> categories(BackendStub b) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : b.list(CATEGORIES)) {
            JsonObject top = e.getAsJsonObject();
            all.add(top);
            if (top.has("children") && top.get("children").isJsonArray()) {
                for (JsonElement child : top.getAsJsonArray("children")) all.add(child.getAsJsonObject());
            }
        }
        return all;
    }

    /** The id of the top category a child category belongs to, or null. */
    private static String parentOf(BackendStub b, String categoryId) {
        for (JsonElement e : b.list(CATEGORIES)) {
            JsonObject top = e.getAsJsonObject();
            if (!top.has("children") || !top.get("children").isJsonArray()) continue;
            for (JsonElement child : top.getAsJsonArray("children")) {
                if (categoryId != null && categoryId.equals(BackendStub.str(child.getAsJsonObject(), "id"))) return BackendStub.str(top, "id");
            }
        }
        return null;
    }

    private static boolean followed(JsonObject record) {
        return record.has("follow") && !record.get("follow").isJsonNull() && record.get("follow").getAsInt() == 1;
    }

    private static JsonArray articles(BackendStub b, Predicate<JsonObject> test) {
        JsonArray found = new JsonArray();
        for (JsonElement e : b.list(ARTICLES)) {
            if (test.test(e.getAsJsonObject())) found.add(e);
        }
        return found;
    }
}
