/*
 * Shows the no-city layout and passes a city chosen on another screen back to the host activity.
 * onAttach keeps the activity as the CityCallback. onResume attaches an AddCityClickListener to
 * the add button. onActivityResult forwards the returned "city_id" and "city_name" extras to that
 * callback.
 */
package com.melsalor.weather.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.melsalor.weather.R;
import com.melsalor.weather.callback.CityCallback;

/**
 * A simple {@link Fragment} subclass.
 */
public class AddCityFragment extends Fragment {

    private CityCallback cityListener;

    public AddCityFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.no_city_layout, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The button is looked up in the activity's whole view tree, not only this fragment's
        // view. A new listener replaces the old one on every resume.
        Button addCityBtn = (Button)getActivity().findViewById(R.id.add_city_btn);
        addCityBtn.setOnClickListener(new AddCityClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Only request code 1 paired with result code 2 carries a city; null data or any other
        // pair is ignored.
        if (data == null || !(1 == requestCode && 2 == resultCode)) {
            return;
        }

        String cityId = data.getStringExtra("city_id");
        String city = data.getStringExtra("city_name");

        cityListener.onCityAdded(cityId, city);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity) {
        // Throws ClassCastException if the host activity does not implement CityCallback.
        cityListener = ((CityCallback) activity);
        super.onAttach(activity);

    }
}
