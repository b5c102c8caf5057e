/*
 * Builds the about screen: it shows the app version and turns each row into a launcher for another
 * app through an intent. These are a user page or a prefilled post via the sinaweibo URI scheme,
 * the store listing via a market URI, and a payment page in a fixed external component.
 * BaseFragment's onCreateView inflates getLayoutId() and then calls initViews, which looks up the
 * views and wires the clicks; onDestroy drops them again. Tapping the icon five times starts a
 * rotation once. The title bar reports through onOpen, which closes the page with the host's back
 * handling.
 */
package com.melsalor.weather.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsalor.weather.R;
import com.melsalor.weather.customview.CusTitleBar;
import com.melsalor.weather.customview.LifecycleCallback;
import com.melsalor.weather.util.AppInfo;
import com.melsalor.weather.util.SnackbarUtil;

/**
 * Implements LifecycleCallback so the title bar registered in initViews can call onOpen and
 * onClose.
 */
public class AboutFragment extends BaseFragment implements LifecycleCallback {

    private TextView versionText;
    private CusTitleBar titleBar;
    /**
     * Row containers; each gets a click listener in initViews and is nulled in onDestroy.
     */
    private LinearLayout joinLayout, xiaoouLayout, esenLayout, scoreLayout, giveMoneyLayout;
    ImageView icon;
    private ImageView zfbImage, wxImage;
    /**
     * Taps on the icon so far; the rotation starts only when this reaches exactly 5.
     */
    int clickCount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        versionText = (TextView) view.findViewById(R.id.about_version_txt);
        titleBar = (CusTitleBar) view.findViewById(R.id.about_titlebar);
        titleBar.setLifecycleCallback(this);
        // The about_version resource is a format pattern whose argument is the host's version
        // name; activity is set in BaseFragment.onAttach, which runs before onCreateView, so it is
        // non-null here.
        versionText.setText(String.format(activity.getString(R.string.about_version), AppInfo.getVersionName(activity)));
        joinLayout            = (LinearLayout) view.findViewById(R.id.about_jion_layout);
        xiaoouLayout          = (LinearLayout) view.findViewById(R.id.about_xiaoou_layout);
        esenLayout            = (LinearLayout) view.findViewById(R.id.about_esen_layout);
        scoreLayout           = (LinearLayout) view.findViewById(R.id.about_score_layout);
        icon                  = (ImageView)    view.findViewById(R.id.about_icon);
        giveMoneyLayout       = (LinearLayout) view.findViewById(R.id.about_givemoney_layout);
        zfbImage              = (ImageView)    view.findViewById(R.id.about_pay_zfb_iv);//支付宝
        wxImage               = (ImageView)    view.findViewById(R.id.about_pay_wx_iv);//微信
        joinLayout.setOnClickListener(v -> onShareClick(v));
        xiaoouLayout.setOnClickListener(v -> onFollowXiaoouClick(v));
        esenLayout.setOnClickListener(v -> onFollowEsenClick(v));
        scoreLayout.setOnClickListener(v -> onRateClick(v));
        giveMoneyLayout.setOnClickListener(v -> onWeixinClick(v));
        icon.setOnClickListener(v -> onIconClick(v));
        // Returning true from the long-click handlers consumes the event, so no regular click
        // follows a long press on the payment images.
        zfbImage.setOnLongClickListener(v -> onZfbLongClick(v));
        wxImage.setOnLongClickListener(v -> onWxLongClick(v));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 微信
     */
    public void openWeixinPay(){
        // An explicit component in another package plus a custom-scheme data URI; the intent goes
        // only to that component.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.plugin.base.stub.WXCustomSchemeEntryActivity");
        intent.setData(Uri.parse("weixin://wxpay/bizpayurl?pr=YOUR_PAY_CODE"));
        intent.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
        intent.setComponent(cmp);
        startActivity(intent);

    }

    /**
     * 打开微博用户界面
     * @param id 微博用户uid
     */
    public void openWeiboUser(String id) {
        try {
            Intent i = new Intent();
            i.setData(Uri.parse("sinaweibo://userinfo?uid=" + id));
            startActivity(i);
        } catch (Exception e) {
            Snackbar.make(titleBar, getString(R.string.about_no_weibo), Snackbar.LENGTH_SHORT).show();
        }
    }

    public void shareToWeibo() {
        // Any failure to launch is swallowed by the empty catch with no message, unlike
        // openWeiboUser and rateApp.
        try {
            Intent i = new Intent();
            // %23 is the percent-encoded '#', so the feedback text is wrapped in hash marks. It is
            // followed by a mention of the account name resource, then the device model, Android
            // release and app version, joined with semicolons and not further encoded.
            i.setData(Uri.parse("sinaweibo://sendweibo?content=%23"
                    + activity.getString(R.string.about_feedback_txt) + "%23"
                    + " @" + activity.getString(R.string.about_weibo)
                    + " ; " + Build.MODEL + "; " + Build.VERSION.RELEASE + "; " + AppInfo.getVersionName(activity) + "; "));
            startActivity(i);

        } catch (Exception e) {

        }
    }

    public void rateApp() {
        try {
            // Points the store at this app's own package name; if no store app can open the URI,
            // the catch shows about_no_rate_error.
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent rate = new Intent(Intent.ACTION_VIEW, uri);
            rate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(rate);
        } catch (Exception e) {
            Snackbar.make(titleBar, getString(R.string.about_no_rate_error), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onOpen() {
        // The title bar's open action leaves the page through the activity's back handling;
        // onClose does nothing.
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onClose() {

    }


    public void startIconAnimation() {
        // Clearing first makes a repeated call restart the rotation from the beginning. The linear
        // interpolator gives the rotation resource a constant speed.
        icon.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.about_icon_rotate);
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);
        icon.startAnimation(animation);
        animation.setAnimationListener(new AboutAnimationListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every view reference is dropped so the destroyed fragment no longer holds the view tree.
        titleBar = null;
        versionText = null;
        icon = null;
        joinLayout = null;
        xiaoouLayout = null;
        esenLayout = null;
        scoreLayout = null;
        giveMoneyLayout = null;
        zfbImage = null;
        wxImage = null;
        try {
            finalize();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        System.gc();
    }

    void onShareClick(View view){
        shareToWeibo();
    }

    /**
     * The two follow rows differ only in the fixed uid handed to openWeiboUser.
     */
    void onFollowXiaoouClick(View view){
        openWeiboUser("WEIBO_UID_1");
    }

    void onFollowEsenClick(View view){
        openWeiboUser("WEIBO_UID_2");
    }

    void onRateClick(View view){
        rateApp();
    }

    void onWeixinClick(View view) {
        openWeixinPay();

    }

    /**
     * clickCount is never reset, so only the fifth tap starts the animation. Disabling the icon
     * then stops further taps from reaching here.
     */
    void onIconClick(View view) {
        clickCount++;

        if (clickCount == 5) {
            startIconAnimation();
            icon.setEnabled(false);
        }
    }

    /**
     * Shows a fixed message through SnackbarUtil anchored on giveMoneyLayout, with 0 as the
     * duration argument, and consumes the long click.
     */
    boolean onZfbLongClick(View view) {
        //保存失败需要添加提示
        SnackbarUtil.showSnackbarWithDuration(activity, giveMoneyLayout,
                "保存成功，您可以去支付宝扫一扫完成支付",
                0);
        return true;
    }

    /**
     * Same as onZfbLongClick, with the other app's scan message.
     */
    boolean onWxLongClick(View view) {
        SnackbarUtil.showSnackbarWithDuration(activity, giveMoneyLayout,
                "保存成功，您可以去微信扫一扫完成支付",
                0);
        return true;
    }

}
