/*
 * Part of the backend stand-in (see BackendStub): the content the app lists and changes.
 */
package stub.server;

final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(BackendStub b) {
    }
}
