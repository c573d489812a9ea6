/*
 * Part of the backend stand-in (see BackendStub): the product catalogue, details and follows.
 */
package stub.server;

final class ProductRoutes {

    private ProductRoutes() {
    }

    static void register(BackendStub b) {
    }
}
