/*
 * Part of the backend stand-in (see BackendStub): certification, hospitals and departments, patients and their orders.
 */
package stub.server;

final class DoctorRoutes {

    private DoctorRoutes() {
    }

    static void register(BackendStub b) {
    }
}
