/*
 * Bottom sheet dialog that fills the width and the full screen height and dims the content behind
 * it by 0.1, with no animation.
 */
package com.melsalor.weather.customview;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.design.widget.BottomSheetDialog;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.melsalor.weather.util.ScreenUtil;

public class CustomBottomSheetDialog2 extends BottomSheetDialog {

    public CustomBottomSheetDialog2(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        assert window != null;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtil.getScreenHeight(getContext()));
        WindowManager.LayoutParams WMLP = window.getAttributes();
        // dimAmount runs from 0 to 1, so 0.1 darkens the content behind only slightly, unlike the
        // 0 used by CustomBottomSheetDialog.
        WMLP.dimAmount = 0.1f;
        window.setAttributes(WMLP);
    }
}
