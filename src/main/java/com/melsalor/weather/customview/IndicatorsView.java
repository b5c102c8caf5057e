/*
 * Page indicator built from radio buttons in an inflated RadioGroup, one button per page, with the
 * checked button marking the current page. updatePage hides the view when there is at most one
 * page and rebuilds every button when the page count changes. It then checks the button for the
 * given index. The button drawable depends on whether WeatherApp's stored home activity class is
 * MainActivity.
 */
package com.melsalor.weather.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melsalor.weather.R;
import com.melsalor.weather.activity.MainActivity;
import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class IndicatorsView extends LinearLayout {

    private int margin;
    /**
     * Starts at 1, so the constructor builds a single button.
     */
    private int pageCount = 1;
    private RadioGroup radioGroup;
    private List<RadioButton> buttons;

    public IndicatorsView(Context context) {
        this(context, null);
    }

    public IndicatorsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.indicators, this, true);
        radioGroup = (RadioGroup) findViewById(R.id.indicators_layout);

        buttons = new ArrayList<RadioButton>();
        margin = (int) DensityUtils.dp2px(context, 5);
        rebuildIndicators();
    }

    private void rebuildIndicators() {
        int i = 0;
        buttons.clear();
        while (i < pageCount) {
            // The drawable is re-read for each button from WeatherApp's cached activity class, so
            // a rebuild follows the latest setActivityClass call.
            Drawable drawable = WeatherApp.getInstance().getActivityClass() == MainActivity.class ?
                    getResources().getDrawable(R.drawable.indicator_selector) :
                    getResources().getDrawable(R.drawable.indicator_selector_sy);
            RadioButton button = new RadioButton(getContext());
            button.setButtonDrawable(drawable);
            LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                // Each button after the first gets a 5 dp left gap.
                params.leftMargin = margin;
            }

            radioGroup.addView(button);
            button.setLayoutParams(params);
            buttons.add(button);
            i++;
        }
    }

    public void updatePage(int page, int previous) {
        // Zero or one page hides the view. With zero pages the rebuilt list is empty, so nothing
        // is checked.
        if (page <= 1) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
        if (pageCount != page) {
            pageCount = page;
            // Old buttons must be removed from the group here, because rebuildIndicators clears
            // only the list.
            radioGroup.removeAllViews();
            rebuildIndicators();
        }
        if (!buttons.isEmpty()) {
            // A negative index selects the first button. Checking a button inside the RadioGroup
            // unchecks the one checked before. An index at or beyond pageCount throws
            // IndexOutOfBoundsException.
            buttons.get(previous < 0 ? 0 : previous).setChecked(true);
        }
    }
}
