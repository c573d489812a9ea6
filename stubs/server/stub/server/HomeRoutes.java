/*
 * Part of the backend stand-in (see BackendStub): the home page and its search.
 */
package stub.server;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(BackendStub b) {
    }
}
