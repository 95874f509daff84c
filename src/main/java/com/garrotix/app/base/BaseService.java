/*
 * Base started-only Service: onBind returns null, and subclasses get a log tag and themselves as
 * context.
 */
package com.garrotix.app.base;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class BaseService extends Service {
    public String tag = this.getClass().getSimpleName();
    public Context context = this;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
