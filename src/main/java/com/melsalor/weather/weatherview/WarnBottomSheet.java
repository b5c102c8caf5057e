/*
 * Lists weather warnings in a bottom sheet: setWarnings sorts the city's WarnItems, inflates one
 * row per item into the container and fills in its title, time and message. A long press on a row
 * goes through CopyWarningLongClickListener to copyWarning, which copies the message text, gives a
 * short vibration when the device has a vibrator and shows a toast naming the title. The
 * constructor needs a BaseActivity context to obtain the vibrator.
 */
package com.melsalor.weather.weatherview;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melsalor.weather.R;
import com.melsalor.weather.activity.BaseActivity;
import com.melsalor.weather.model.CityWarn;
import com.melsalor.weather.model.WarnItem;
import com.melsalor.weather.util.WeatherUtil;

import java.util.Collections;
import java.util.List;

public class WarnBottomSheet extends LinearLayout{

    private Context context;
    private LayoutInflater inflater;
    private LinearLayout warnContainer;
    private Vibrator vibrator;

    public WarnBottomSheet(Context context) {
        this(context, null);
    }

    public WarnBottomSheet(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarnBottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.bottomsheet_warn, this, true);
        warnContainer = (LinearLayout) findViewById(R.id.bottom_sheet_warn_container);
        setOrientation(VERTICAL);
        // The cast throws ClassCastException if this view is built with any Context that is not a
        // BaseActivity.
        vibrator = ((BaseActivity)context).getVibrator();
    }

    public WarnBottomSheet setWarnings(String cityId, CityWarn cityWarn) {
        List<WarnItem> items = cityWarn.getWarnItems();
        // Collections.sort reorders the list object returned by getWarnItems in place; sorting
        // does not change its size, so reading itemSize first is fine. Comparing item2 to item1
        // reverses the string order of the time values.
        final int itemSize = items.size();
        //时间晚的显示在上面
        Collections.sort(items, (WarnItem item1, WarnItem item2) -> item2.getTime().compareTo(item1.getTime()));

        // Old rows are removed first, so repeated calls replace the list rather than append to it.
        warnContainer.removeAllViews();
        for(int i = 0; i<itemSize; i++) {
            WarnItem warnItem = items.get(i);
            // With a null parent the row's root layout attributes are ignored, and addView then
            // gives it the container's default layout params.
            View view = inflater.inflate(R.layout.bottomsheet_warn_item, null);
            TextView warnTitle = (TextView) view.findViewById(R.id.bottom_sheet_warn_title);
            TextView warnTime = (TextView) view.findViewById(R.id.bottom_sheet_warn_time);
            TextView warnMsg = (TextView) view.findViewById(R.id.bottom_sheet_warn_msg);

            try {
                int warnId = warnItem.getWarnId();
                // Id 0 gets a generic header formatted with the tips string. Any other id looks up
                // the field "weather_warn_<id>" on R.string by reflection, e.g. 5 gives
                // weather_warn_5. An unknown id is caught and leaves the layout's default title.
                if(warnId != 0) {
                    String warnIdName = "weather_warn_" + warnId;
                    int stringId = R.string.class.getField(warnIdName).getInt(null);
                    warnTitle.setText(context.getString(stringId));
                } else {
                    String notHead = context.getString(R.string.weather_warn_0);
                    String defHead = context.getString(R.string.weather_warn_tips);
                    warnTitle.setText(String.format(notHead, defHead));
                }
            } catch (IllegalAccessException  | NoSuchFieldException e) {
                e.printStackTrace();
            }

            warnTime.setText(warnItem.getTime());
            String warnTextHead=context.getString(R.string.weather_warn_text_head);
            // The message is placed into the weather_warn_text_head format string.
            warnMsg.setText(String.format(warnTextHead, warnItem.getMessage()));

            // The listener holds this row's message and title views, so a copy acts on the row
            // that was pressed.
            view.setOnLongClickListener(new CopyWarningLongClickListener(this, warnMsg, warnTitle));

            warnContainer.addView(view);
        }
        return this;
    }

    /**
     * Returns true so the long press counts as consumed; v is not used.
     */
    boolean copyWarning(TextView warnMsg, TextView warnTitle, View v) {
        WeatherUtil.copyToClipboard(warnMsg.getText(), context);
        // Vibrates for 20 milliseconds.
        if(vibrator.hasVibrator())
            vibrator.vibrate(20);
        Toast.makeText(context, String.format(context.getString(R.string.weather_detail_warn_copy_tips), warnTitle.getText()), Toast.LENGTH_SHORT).show();
        return true;
    }
}
