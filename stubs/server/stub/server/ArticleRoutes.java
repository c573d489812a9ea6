/*
 * Part of the backend stand-in (see BackendStub): articles, their categories, likes, collections and comments.
 */
package stub.server;

final class ArticleRoutes {

    private ArticleRoutes() {
    }

    static void register(BackendStub b) {
    }
}
