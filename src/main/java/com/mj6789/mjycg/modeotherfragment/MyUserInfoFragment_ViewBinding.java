/*
 * Binds MyUserInfoFragment's annotated fields and click handler to the views of an inflated
 * layout. The constructor finds each view by id, assigns it to the fragment field, and for
 * clickable views attaches a debouncing listener that forwards to target.onClick. It keeps its own
 * reference to every view that has a listener. unbind() clears the fragment's fields and detaches
 * those listeners, and it may be called only once.
 */
package com.mj6789.mjycg.modeotherfragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mj6789.mjycg.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyUserInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    private MyUserInfoFragment target;

    /**
     * Held only so unbind can remove the listeners, since the fragment's own fields are nulled
     * first.
     */
    private View llView1View;
    private View llView3View;
    private View llView4View;
    private View tv1View;
    private View okIDView;
    private View imNanView;
    private View imNvView;

    /**
     * Every lookup is required: a view missing from source or of the wrong type makes binding fail
     * at once, naming the field in the message.
     */
    public MyUserInfoFragment_ViewBinding(final MyUserInfoFragment target, View source) {
        this.target = target;

        // Views without click handling are found and cast in one call; views with a listener are
        // first kept as plain View so the same reference can be stored and given a listener.
        target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
        View view = Utils.findRequiredView(source, R.id.llView1, "field 'llView1' and method 'onClick'");
        target.llView1 = Utils.castView(view, R.id.llView1, "field 'llView1'", RelativeLayout.class);
        llView1View = view;
        // ButterKnife's debouncing listener drops a further click that arrives before it
        // re-enables itself, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llView3, "field 'llView3' and method 'onClick'");
        target.llView3 = Utils.castView(view, R.id.llView3, "field 'llView3'", RelativeLayout.class);
        llView3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llView4, "field 'llView4' and method 'onClick'");
        target.llView4 = Utils.castView(view, R.id.llView4, "field 'llView4'", RelativeLayout.class);
        llView4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'edit1'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
        target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
        tv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.okID, "field 'okID' and method 'onClick'");
        target.okID = Utils.castView(view, R.id.okID, "field 'okID'", TextView.class);
        okIDView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_nan, "field 'imNan' and method 'onClick'");
        target.imNan = Utils.castView(view, R.id.im_nan, "field 'imNan'", ImageView.class);
        imNanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_nv, "field 'imNv' and method 'onClick'");
        target.imNv = Utils.castView(view, R.id.im_nv, "field 'imNv'", ImageView.class);
        imNvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llSex = Utils.findRequiredViewAsType(source, R.id.llSex, "field 'llSex'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyUserInfoFragment target = this.target;
        // A second call fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a later call sees the binding as already cleared.
        this.target = null;

        // Nulling the fragment's view fields drops its references to the detached view tree.
        target.circleImageView = null;
        target.llView1 = null;
        target.llView3 = null;
        target.llView4 = null;
        target.edit1 = null;
        target.tv1 = null;
        target.okID = null;
        target.imNan = null;
        target.imNv = null;
        target.llSex = null;

        // Removing the listeners breaks the views' references back to the fragment through the
        // anonymous listener classes.
        llView1View.setOnClickListener(null);
        llView1View = null;
        llView3View.setOnClickListener(null);
        llView3View = null;
        llView4View.setOnClickListener(null);
        llView4View = null;
        tv1View.setOnClickListener(null);
        tv1View = null;
        okIDView.setOnClickListener(null);
        okIDView = null;
        imNanView.setOnClickListener(null);
        imNanView = null;
        imNvView.setOnClickListener(null);
        imNvView = null;
    }
}
