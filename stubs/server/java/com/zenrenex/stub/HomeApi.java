/*
 * Part of the stand-in backend (see BackendServer): the home area's endpoints.
 */
package com.zenrenex.stub;

class HomeApi {

    static void register(BackendServer server) {
        final Store store = server.store;
    }
}
