/*
 * Part of the backend stand-in (see BackendStub): membership, contracts, activation and promotion rights.
 */
package stub.server;

final class VipRoutes {

    private VipRoutes() {
    }

    static void register(BackendStub b) {
    }
}
