// Stand-in for RongCloud IM kit's unread-count observer (io.rong.imkit.manager.IUnReadMessageObserver), which is
// not served from Maven Central.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    /** The total unread count of the conversation types the observer was added for. */
    void onCountChanged(int count);
}
