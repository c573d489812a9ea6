/*
 * Part of the backend stand-in (see BackendStub): interaction and system messages and their unread counts.
 */
package stub.server;

final class MessageRoutes {

    private MessageRoutes() {
    }

    static void register(BackendStub b) {
    }
}
