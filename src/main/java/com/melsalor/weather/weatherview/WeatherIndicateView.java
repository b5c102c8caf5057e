/*
 * Shows one weather indicator as an inflated layout holding an icon, a name, a message and a
 * description. It also keeps an integer level that is never displayed and is only stored and read
 * back by callers. The message and description rows hide themselves when given null or empty text
 * and reappear when given text again.
 */
package com.melsalor.weather.weatherview;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsalor.weather.R;

/**
 * A weather info item with fixed elements: icon, name, message and description.
 * */

public class WeatherIndicateView extends LinearLayout {

    /**
     * Plain stored value, zero until setLevel is called.
     */
    private int level;
    private Context context;
    private TextView name;
    private TextView message;
    private TextView description;
    private ImageView icon;

    public WeatherIndicateView(Context context) {
        this(context, null);
    }

    public WeatherIndicateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherIndicateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.weather_indicate, this, true);
        icon = (ImageView) findViewById(R.id.indicate_icon);
        name = (TextView) findViewById(R.id.indicate_name);
        message = (TextView) findViewById(R.id.indicate_msg);
        description = (TextView) findViewById(R.id.indicate_desc);
    }

    public int getLevel() {
        return level;
    }

    public void setDescription(String info) {

        // Null or empty text sets GONE, so the row takes no space. A later non-empty call makes it
        // visible again.
        if (TextUtils.isEmpty(info)) {

            description.setVisibility(GONE);
            return;
        }

        description.setVisibility(VISIBLE);
        description.setText(info);
    }

    public void setDescriptionColor(@ColorRes int color) {
        // Expects a color resource id, not a color value; it is resolved through
        // Resources.getColor.
        description.setTextColor(context.getResources().getColor(color));
    }

    public void setIconResource(@DrawableRes int icon) {
        this.icon.setImageResource(icon);
    }

    public void setMessage(String message) {

        // Same hide or show rule as setDescription: null or empty text sets GONE.
        if (TextUtils.isEmpty(message)) {

            this.message.setVisibility(GONE);
            return;
        }

        this.message.setVisibility(VISIBLE);
        this.message.setText(message);
    }

    public void setName(String name) {
        this.name.setText(name);
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
