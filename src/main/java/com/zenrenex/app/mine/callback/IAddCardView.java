/*
 * View callback the add-card presenter invokes once the card request succeeds.
 */
package com.zenrenex.app.mine.callback;

public interface IAddCardView {
    void onAddCardSuccess();
}
