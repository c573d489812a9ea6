/*
 * Part of the backend stand-in (see BackendStub): the doctor's profile, feedback and settings.
 */
package stub.server;

final class MineRoutes {

    private MineRoutes() {
    }

    static void register(BackendStub b) {
    }
}
