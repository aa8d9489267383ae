/*
 * Part of the stand-in backend (see BackendServer): the mine area's endpoints.
 */
package com.zenrenex.stub;

class MineApi {

    static void register(BackendServer server) {
        final Store store = server.store;
    }
}
