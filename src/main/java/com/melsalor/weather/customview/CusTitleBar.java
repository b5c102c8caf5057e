/*
 * Title bar view that inflates fragment_titlebar into itself and fills its title text, back icon
 * and title visibility from XML attributes. It forwards taps and long presses on the back icon to
 * an optional LifecycleCallback, which is set after construction.
 */
package com.melsalor.weather.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsalor.weather.R;

public class CusTitleBar extends LinearLayout {

    private TextView titleView;
    private ImageView backView;
    private LifecycleCallback callback;

    public CusTitleBar(Context context) {
        this(context, null);
    }

    public CusTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings({"ResultOfMethodCallIgnored", "ConstantConditions"})
    public CusTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true adds the inflated views as children of this LinearLayout, so the
        // findViewById calls below can locate them.
        LayoutInflater.from(context).inflate(R.layout.fragment_titlebar, this, true);
        backView = (ImageView) findViewById(R.id.mback_iv);
        titleView = (TextView) findViewById(R.id.title_txt);

        // Attribute indexes follow R.styleable.CusTitleBar: 0 is the title text, 1 the back icon,
        // 2 the title visibility (default visible).
        TypedArray a =
            context.getTheme().obtainStyledAttributes(attrs, R.styleable.CusTitleBar, 0, 0);
        titleView.setText(a.getString(R.styleable.CusTitleBar_cusTitle));
        backView.setImageDrawable(a.getDrawable(R.styleable.CusTitleBar_cusTitleBackIcon));
        titleView.setVisibility(a.getBoolean(R.styleable.CusTitleBar_cusTitleVisible, true) ?
                                View.VISIBLE : View.GONE);
        // Recycled only after the last attribute read; the TypedArray must not be used afterwards.
        a.recycle();

        // A tap calls onOpen and a long press calls onClose. Neither does anything until
        // setLifecycleCallback is called.
        backView.setOnClickListener(new BackClickListener(this));
        backView.setOnLongClickListener(new BackLongClickListener(this));
    }

    void onBackClick(View v) {
        if (callback != null) {
            callback.onOpen();
        }
    }

    boolean onBackLongClick(View v) {
        if (callback != null) {
            callback.onClose();
        }
        // Returning false marks the long press as unhandled, so the view may still treat the
        // release as a click and call onBackClick.
        return false;
    }

    public void setLifecycleCallback(LifecycleCallback callback) {
        // Passing null removes the callback, and both back gestures then do nothing.
        this.callback = callback;
    }
}
