/*
 * Base for fragments with a lazy load that runs once. tryLazyLoad calls lazyLoad only when the
 * fragment is visible, prepared and not yet loaded. onHiddenChanged keeps visible in step with
 * show and hide and retries the load. Nothing in this class sets prepared, so lazyLoad can run
 * only after a subclass sets it.
 */
package com.mimedex.commonlib.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mimedex.commonlib.App;

import de.greenrobot.event.EventBus;

public abstract class BaseFragment extends Fragment {
    protected View rootView;
    protected Context context;
    protected boolean visible;//Fgt是否可见
    protected boolean prepared;

    protected App app;
    protected String simpleName = getClass().getSimpleName();
    protected boolean firstLoad = true;

    protected void lazyLoad() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // This callback comes only on hide/show changes, so visible stays false until a show
            // or until a subclass sets it.
            visible = true;
            tryLazyLoad();
        } else
            visible = false;
    }

    protected void tryLazyLoad() {
        if (visible && firstLoad && prepared) {
            // Cleared before lazyLoad runs, so a second call from inside lazyLoad or a later show
            // does nothing.
            firstLoad = false;
            lazyLoad();
        }
    }

    protected void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    protected void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    protected void onPrepared() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = App.getInstance();
        // Holds the host activity from onCreate on; the helpers that use it fail after onDestroy
        // clears it.
        context = getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    protected <T extends View> T findView(int id) {
        // The subclass must assign rootView first; this class never sets it.
        return (T) rootView.findViewById(id);
    }

    protected <T extends View> T inflate(@LayoutRes int resId) {
        return (T) LayoutInflater.from(context).inflate(resId, null, false);
    }


    protected <T extends View> T inflateWithParent(@LayoutRes int resId, ViewGroup parent, boolean attachToRoot) {
        return (T) LayoutInflater.from(context).inflate(resId, parent, attachToRoot);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // context is set only in onCreate, so it is kept while views come and go and released
        // with the fragment.
        context = null;
    }

    public void launchIntent(Intent intent) {
        startActivity(intent);
    }

    protected void showLoading() {
        // The dialog attaches to the host activity through App's shared DialogUtil.
        app.dialogUtil.showLoading(getActivity(), "加载中...");
    }

    protected void showProgress(String info) {
        app.dialogUtil.showLoading(getActivity(), info);
    }

    protected void hideLoading() {
        app.dialogUtil.dismiss();
    }


    public void openActivityWithExtras(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(extras);
        startActivity(intent);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }


}
