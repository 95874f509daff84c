/*
 * Connects `AddQualificationsActivity` to its layout. It looks up each required view by id, casts
 * it, and stores it in the Activity's fields. The four clickable views (certificate, delete,
 * return, submit) get listeners that forward to `target.onClick`. `unbind` reverses this by
 * nulling the fields and detaching the listeners.
 */
package com.garrotix.app.build.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class AddQualificationsActivity_ViewBinding implements Unbinder {
    private AddQualificationsActivity target;

    public AddQualificationsActivity_ViewBinding(AddQualificationsActivity target) {
        // With no explicit root view, the lookup searches the Activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AddQualificationsActivity_ViewBinding(AddQualificationsActivity target, View source) {
        this.target = target;

        // `findRequiredViewAsType` throws if the id is missing from the layout or has the wrong
        // type; the quoted text names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_type = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'et_type'", EditText.class);
        target.et_level = Utils.findRequiredViewAsType(source, R.id.et_level, "field 'et_level'", EditText.class);
        target.et_area = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'et_area'", EditText.class);

        View certificateView = Utils.findRequiredView(source, R.id.iv_certificate, "field 'iv_certificate' and method 'onClick'");
        target.iv_certificate = Utils.castView(certificateView, R.id.iv_certificate, "field 'iv_certificate'", ImageView.class);
        ivCertificateView = certificateView;
        // `DebouncingOnClickListener` drops a click that arrives right after another one, so a
        // fast double tap cannot submit or upload twice.
        ivCertificateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View deleteCertificateView = Utils.findRequiredView(source, R.id.iv_delete_certificate, "field 'iv_delete_certificate' and method 'onClick'");
        target.iv_delete_certificate = Utils.castView(deleteCertificateView, R.id.iv_delete_certificate, "field 'iv_delete_certificate'", ImageView.class);
        ivDeleteCertificateView = deleteCertificateView;
        ivDeleteCertificateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The return and submit views are kept only here, so that `unbind` can remove their
        // listeners; the Activity has no field for them.
        returnView = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        returnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvQuitView = Utils.findRequiredView(source, R.id.tv_quit, "method 'onClick'");
        tvQuitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    private View returnView;
    private View tvQuitView;

    @Override
    public void unbind() {
        AddQualificationsActivity target = this.target;
        // `unbind` may run only once; a second call fails because `target` was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.et_name = null;
        target.et_type = null;
        target.et_level = null;
        target.et_area = null;

        target.iv_certificate = null;
        target.iv_delete_certificate = null;

        // Listeners are detached before the references are dropped so the views no longer point
        // back at the Activity.
        ivCertificateView.setOnClickListener(null);
        ivCertificateView = null;
        ivDeleteCertificateView.setOnClickListener(null);
        ivDeleteCertificateView = null;
        returnView.setOnClickListener(null);
        returnView = null;
        tvQuitView.setOnClickListener(null);
        tvQuitView = null;
    }

    private View ivCertificateView;
    private View ivDeleteCertificateView;
}
