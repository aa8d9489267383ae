/*
 * Part of the stand-in backend (see BackendServer): the posts area's endpoints.
 */
package com.zenrenex.stub;

class PostsApi {

    static void register(BackendServer server) {
        final Store store = server.store;
    }
}
