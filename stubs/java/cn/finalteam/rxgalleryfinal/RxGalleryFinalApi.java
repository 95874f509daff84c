// Stand-in for cn.finalteam.rxgalleryfinal.RxGalleryFinalApi (RxGalleryFinal, not served here): the multi-image
// pick goes through the system picker; see SimpleRxGalleryFinal.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

public class RxGalleryFinalApi {
    public static void openMultiSelectImage(Activity activity, int maxSize,
                                            RxBusResultDisposable<ImageMultipleResultEvent> disposable) {
        SimpleRxGalleryFinal.get().openGallery(activity, maxSize, disposable);
    }
}
