// Stand-in for cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable (RxGalleryFinal, not served here): the
// caller's receiver of a pick result; onNext hands the event to onEvent, and an exception from it is logged.
package cn.finalteam.rxgalleryfinal.rxbus;

import android.util.Log;

public abstract class RxBusResultDisposable<T> {
    protected abstract void onEvent(T t) throws Exception;

    public void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            Log.e("RxBusResultDisposable", "onEvent", e);
        }
    }
}
