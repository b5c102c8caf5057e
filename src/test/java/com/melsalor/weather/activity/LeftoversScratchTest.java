package com.melsalor.weather.activity;

import static org.junit.Assert.*;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.melsalor.weather.R;
import com.melsalor.weather.fragment.ShowCityFragment;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeftoversScratchTest {
    @Test
    public void pager() throws Exception {
        HttpServer server = Screens.server();
        try {
            Screens.addCities(Screens.BEIJING, "北京", "Beijing", Screens.SHANGHAI, "上海", "Shanghai");
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            Screens.run(1500);
            ArrayList<String> ids = new ArrayList<>();
            ids.add(Screens.BEIJING);
            ids.add(Screens.SHANGHAI);
            ShowCityFragment f = ShowCityFragment.newInstance(R.drawable.weather_sunny_bg, 1, ids);
            a.switchFragment(a.findFragment("WeatherFragment"), f, null);
            Screens.run(4000);
            ViewPager pager = (ViewPager) a.findViewById(R.id.show_city_viewpager);
            System.out.println("LEFTOVERS count=" + pager.getAdapter().getCount() + " item=" + pager.getCurrentItem()
                    + " title=" + Screens.text(a, R.id.weather_city_tv));
            View page = pager.findViewWithTag(Screens.SHANGHAI);
            System.out.println("LEFTOVERS page=" + page + " weather=" + ((TextView) page.findViewById(R.id.weather_tv)).getText()
                    + " temp=" + ((TextView) page.findViewById(R.id.weather_temp_tv)).getText());
            f.onClick(null);
            Screens.run(3000);
            System.out.println("LEFTOVERS after click hidden=" + f.isHidden() + " weatherVisible=" + a.findFragment("WeatherFragment").isVisible()
                    + " title=" + Screens.text(a, R.id.weather_city_tv));
        } finally {
            server.stop(0);
        }
    }
}
