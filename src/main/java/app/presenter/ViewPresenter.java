/*
 * Contract for presenters: attach and detach a view, and cancel outstanding requests.
 */
package app.presenter;

public interface ViewPresenter<V> {
    void detachView();

    void attachView(V view);

    void cancelRequests();
}
