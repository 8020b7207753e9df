/*
 * Base RxLifecycle fragment that shares the ApiService singleton and keeps the host as an
 * AttachListener when the host implements it. In onResume and onPause it reports page start and
 * end to MobclickAgent, using the concrete subclass's simple name.
 */
package com.zalsatro.b2b.home;

import android.content.Context;

import com.zalsatro.b2b.network.ApiService;
import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends com.trello.rxlifecycle.components.support.RxFragment {
    protected static ApiService apiService = ApiService.INSTANCE;
    protected AttachListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement AttachListener, listener stays null, so subclasses must
        // null-check it.
        if (context instanceof AttachListener)
            listener = (AttachListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to a host it has left.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    /**
     * Empty marker interface.
     */
    public interface AttachListener {

    }
}
