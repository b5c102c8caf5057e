/*
 * Runs a drill-down city picker. The CitySearchPresenter created in onCreate reports provinces,
 * cities or districts through CityListView. Each of those callbacks records currentLevel, refills
 * the cityItems list that backs the RecyclerAdapter, and after 160 ms switches the header between
 * the search field and the title. Item clicks and back presses branch on the level through
 * getLevelIndexMap: they either ask the presenter for another list or open a bottom sheet that
 * confirms and saves a city. onDestroy cancels pending handler posts and nulls the views; the
 * callbacks check handler or view fields for null because the presenter can answer after that.
 */
package com.melsalor.weather.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsalor.weather.R;
import com.melsalor.weather.adapter.ItemActionListener;
import com.melsalor.weather.adapter.RecyclerAdapter;
import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.citymanage.CitySearchPresenter;
import com.melsalor.weather.compat.WrapContentLinearLayoutManager;
import com.melsalor.weather.customview.CustomBottomSheetDialog2;
import com.melsalor.weather.util.ReflectUtil;
import com.melsalor.weather.util.SnackbarUtil;
import com.melsalor.weather.view.CityListView;

import java.util.ArrayList;
import java.util.List;

public class SearchCityFragment extends BaseFragment implements CityListView, ItemActionListener {

    private RecyclerView recyclerView;
    private TextView titleText;
    private EditText searchInput;
    private RecyclerAdapter adapter;
    /**
     * The same list instance the adapter holds; updateList mutates it in place so the adapter
     * keeps seeing current data.
     */
    private List cityItems;
    CitySearchPresenter presenter;
    private String selectedName;
    /**
     * Never reassigned in this class, so isSwipeEnabled passes 0 to handleBack. That means the
     * rootLevel branch is reached only through onSearchClick.
     */
    private int pageIndex = 0;
    /**
     * Each item click sets this false; while it is true, showDistricts skips the delayed header
     * reset.
     */
    boolean pendingSelection;
    private ArrayList cityList;
    private BottomSheetDialog bottomSheetDialog;
    private LayoutInflater inflater;
    private TextView errorText;
    private ImageView loadingIcon;
    private Handler handler;
    private TranslateAnimation slideAnimation;
    /**
     * Set at level case 3 when the clicked row is one of the first four; resetViewState slides the
     * title in only in that case.
     */
    private boolean isTopItem;
    private AreaLevel currentLevel;
    /**
     * Lazily built cache mapping an AreaLevel ordinal to the switch case number used in
     * onItemClick and handleBack; it is static, so all instances share it.
     */
    private static int[] levelIndexMap = null;
    /**
     * An [x, y] pair read from the "fab_position" argument and used as the reveal center.
     * newInstance does not set it, so it stays null unless a caller adds it.
     */
    private int[] fabPosition;
    private int rootLevel = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_city;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        this.titleText = (TextView) view.findViewById(R.id.search_city_tv);
        ImageView backView = (ImageView) view.findViewById(R.id.mback_iv);
        this.searchInput = (EditText) view.findViewById(R.id.search_city_et);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.search_city_recyclerview);

        // Item changes never resize the RecyclerView itself, so it can skip relayout of its own
        // bounds.
        this.recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new WrapContentLinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(manager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());

        this.cityItems = new ArrayList();
        this.adapter = new RecyclerAdapter(activity, cityItems);
        this.adapter.setOnItemActionListener(this);
        this.recyclerView.setAdapter(adapter);
        // The sheet cannot be cancelled by back or an outside touch; only the cancel button or
        // dismissDialog closes it.
        this.bottomSheetDialog = new CustomBottomSheetDialog2(activity, R.style.CustomTranslucentDialog);
        this.bottomSheetDialog.setCancelable(false);
        this.bottomSheetDialog.setCanceledOnTouchOutside(false);
        this.inflater = LayoutInflater.from(activity);

        backView.setOnClickListener(v -> onSearchClick(v));

        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        searchInput.setOnEditorActionListener(new SearchEditorActionListener());

        // Slides a view from one own-height below its place up to its place (Y from 1.0 to 0.0,
        // relative to self) over 128 ms. The title and the search field share it.
        this.slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        this.slideAnimation.setDuration(128L);

        // The one-shot layout listener is registered only when a fab position was supplied.
        if (fabPosition != null){
            view.getViewTreeObserver().addOnGlobalLayoutListener(new OnceGlobalLayoutListener(this, view));
        }

        //初始化加载全国省市区列表
        this.presenter.clearSearch();
    }

    static boolean onSearchEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returns true only when a key event with ENTER is present; editor actions delivered
        // without a KeyEvent (keyEvent null) return false.
        return keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    @Override
    public boolean isSwipeEnabled() {
        // Asking whether swipe is enabled also performs the level's back step in handleBack, so
        // each query can change the list.
        return handleBack(pageIndex);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.handler = new Handler();
        // Created here, before onCreateView, because initViews calls presenter.clearSearch.
        this.presenter = new CitySearchPresenter(this.activity, this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The list given to newInstance; showAddCityDialog passes it to buildCityEntry.
            this.cityList = bundle.getStringArrayList("cityList");
            this.fabPosition = bundle.getIntArray("fab_position");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The delayed title and search swaps would run on the views dropped below.
        this.handler.removeCallbacksAndMessages(null);
        // Dismissed before the field is nulled so the sheet's window is not left showing.
        this.bottomSheetDialog.dismiss();
        this.recyclerView = null;
        this.titleText = null;
        this.searchInput = null;
        this.presenter = null;
        this.adapter = null;
        this.cityItems = null;
        this.selectedName = null;
        this.bottomSheetDialog = null;
        this.inflater = null;
        this.errorText = null;
        this.loadingIcon = null;
        this.slideAnimation = null;
        this.handler = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host's title and fab are hidden again on every resume, not just the first.
        activity.setTitleVisibility(View.INVISIBLE);
        activity.setFabVisibility(View.INVISIBLE);
    }

    @Override
    public void onItemClick(View view, int position) {
        this.pendingSelection = false;
        // The branch depends on the level of the list on screen: city rows load the next level,
        // district rows open the confirm sheet, and province rows split by position. Country has
        // no case here.
        switch (getLevelIndexMap()[currentLevel.ordinal()]) {
            case 1:
                presenter.selectCity((String) cityItems.get(position));
                break;
            case 2:
                showAddCityDialog(position);
                break;
            case 3:
                //点击的依然有可能是区县级别的，需要再加载一级
                selectedName = (String) cityItems.get(position);
                // E.g. position 2 sets isTopItem and calls selectCity, while position 6 calls
                // addCity with the same name.
                if (position < 4) {
                    isTopItem = true;
                    presenter.selectCity(selectedName);
                } else {
                    isTopItem = false;
                    presenter.addCity(selectedName);
                }
                break;
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void showDistricts(List list) {
        // A list the presenter delivers after onDestroy has no views left to fill.
        if (this.handler == null) {
            return;
        }
        // The delayed reset runs only if no item click cleared pendingSelection since it was last
        // set.
        this.currentLevel = AreaLevel.district;
        updateList(list);
        if (!this.pendingSelection) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetViewState();
                }
            }, 160L);
        }
    }

    @Override
    public void showProvinces(List list) {
        if (this.handler == null) {
            return;
        }
        // At province level the search field replaces the title after the list has been refreshed.
        this.currentLevel = AreaLevel.province;
        updateList(list);
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSearchInput();
            }
        }, 160L);
    }

    @Override
    public void showCities(List list) {
        if (this.handler == null) {
            return;
        }
        // At city level the title replaces the search field after the delay.
        this.currentLevel = AreaLevel.city;
        updateList(list);
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showTitle();
            }
        }, 160L);
    }

    @Override
    public void setTitleText(String text) {
        this.titleText.setText(text);
    }

    @Override
    public void showLoading() {
        if (this.loadingIcon != null) {
            this.loadingIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showToast(String text) {
        // The message is anchored on the recycler view.
        SnackbarUtil.showSnackbar(activity, this.recyclerView, text);
    }

    @Override
    public void dismissDialog() {
        // The presenter closes the sheet 1.5 s after a save, which may come after onDestroy.
        if (this.bottomSheetDialog != null) {
            this.bottomSheetDialog.dismiss();
        }
    }

    @Override
    public void onBeforeCapture() {
    }

    @Override
    public void openFragment(String fragmentName) {
        try {
            // Removes the fragment registered under this class's simple name and pops the back
            // stack if needed. It then calls the static newInstance(fragmentName) on the class the
            // activity returns and shows the result with the shared transition and no pair. Any
            // failure is only printed.
            getFragmentManager().beginTransaction().remove(findFragment(getClass().getSimpleName())).commit();
            hideCurrentPage();
            this.startSharedTransition((BaseFragment) ReflectUtil.invokeStatic(getBaseActivity().getActivityClass(),
                    "newInstance", new String[]{fragmentName}), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String text) {
        // errorText exists only after a confirm sheet was built; runOnUiThread lets the presenter
        // report from any thread.
        if (this.errorText != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setErrorText(text);
                }
            });
        }
    }

    public boolean handleBack(int index) {
        // City level (1) reloads the top list and returns true. District level (2) reloads when
        // nothing was chosen, otherwise calls addCity on the last chosen name, and returns true.
        // Province level (3) leaves the page only when index equals rootLevel and returns false.
        // Any other level returns false.
        switch (getLevelIndexMap()[currentLevel.ordinal()]) {
            case 1:
                presenter.clearSearch();
                return true;
            case 2:
                if (TextUtils.isEmpty(selectedName)) {
                    presenter.clearSearch();
                } else {
                    presenter.addCity(selectedName);
                }
                return true;
            case 3:
                if (index == rootLevel) {
                    clearFragment();
                    getBaseActivity().onBackPressed();
                }
                return false;
        }
        return false;
    }

    @Override
    public void hideLoading() {
        if (loadingIcon != null) {
            loadingIcon.setVisibility(View.GONE);
        }
    }

    private static int[] getLevelIndexMap() {
        if (levelIndexMap != null) {
            return levelIndexMap;
        }
        // The array is sized by the enum's values and indexed by ordinal; entries left unset stay
        // 0 and match no case.
        int[] iArr = new int[AreaLevel.values().length];
        // Each assignment sits in its own try, so a NoSuchFieldError on one constant leaves only
        // that entry at 0.
        try {
            iArr[AreaLevel.city.ordinal()] = 1;
        } catch (NoSuchFieldError e) { //空catch必须得写
        }
        try {
            iArr[AreaLevel.district.ordinal()] = 2;
        } catch (NoSuchFieldError e) {

        }
        try {
            iArr[AreaLevel.province.ordinal()] = 3;
        } catch (NoSuchFieldError e) {

        }
        try {
            iArr[AreaLevel.country.ordinal()] = 4;
        } catch (NoSuchFieldError e) {

        }
        levelIndexMap = iArr;
        return iArr;
    }

    //添加城市的确认框
    public void showAddCityDialog(final int position) {
        // A null entry from the presenter means no sheet is shown. Otherwise entry[0..2] are
        // passed to saveCity, and the title shows entry[1] when WeatherApp.isChinese, else
        // entry[2].
        final String[] entry = presenter.buildCityEntry(this.cityList, (String) cityItems.get(position));
        if (entry != null) {
            View view = inflater.inflate(R.layout.bottomsheet_add_city_confirm, null);
            TextView title = (TextView) view.findViewById(R.id.bottom_sheet_add_city_title);
            // errorText and loadingIcon are rebound to each new sheet's views, so showError,
            // showLoading and hideLoading always act on the latest sheet.
            this.errorText = (TextView) view.findViewById(R.id.bottom_sheet_add_city_error);
            Button ok = (Button) view.findViewById(R.id.bottom_sheet_add_city_ok_btn);
            Button cancel = (Button) view.findViewById(R.id.bottom_sheet_add_city_cancel_btn);
            this.loadingIcon = (ImageView) view.findViewById(R.id.bottom_sheet_add_city_loading_iv);
            title.setText(String.format(getString(R.string.weather_bottom_sheet_add_city_title),
                    WeatherApp.isChinese ? entry[1] : entry[2]));
            cancel.setOnClickListener(v -> onCancelClick(v));
            ok.setOnClickListener(v -> onConfirmClick(entry, v));
            showBottomSheet(view);
        }
    }

    public void showBottomSheet(View view) {
        this.bottomSheetDialog.setContentView(view);
        this.bottomSheetDialog.show();
    }

    /**
     * Only cityList is put into the arguments; fabPosition stays null for fragments made here.
     */
    public static SearchCityFragment newInstance(ArrayList cityList) {
        SearchCityFragment fragment = new SearchCityFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("cityList", cityList);
        fragment.setArguments(args);
        return fragment;
    }

    private void updateList(List list) {
        boolean isEmpty;
        // isEmpty ends up true when the list already held items, which refreshList treats as "had
        // past data".
        final int size = this.cityItems.size();
        if (size > 0) {
            isEmpty = true;
            this.cityItems.clear();
        } else {
            isEmpty = false;
        }
        this.cityItems.addAll(0, list);

        // The old size is captured before clearing. With 34 old rows and 20 new ones, for example,
        // refreshList gets (true, 34) and notifies 34 removals and then 20 insertions.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshList(isEmpty, size);
            }
        });
    }

    void onSearchClick(View view){
        // The back button passes rootLevel, so at province level it leaves the page.
        handleBack(rootLevel);
    }

    void onCancelClick(View view) {
        this.bottomSheetDialog.dismiss();
    }

    void onConfirmClick(String[] entry, View view) {
        // Clears any earlier error and shows the spinner. The presenter then reports back through
        // dismissDialog, showError or hideLoading.
        errorText.setVisibility(View.GONE);
        loadingIcon.setVisibility(View.VISIBLE);
        presenter.saveCity(entry[0], entry[1], entry[2]);
    }

    void showSearchInput() {
        // Each step checks current visibility, so repeated posts do not restart the slide on a
        // field already shown.
        if (titleText.getVisibility() == View.VISIBLE) {
            titleText.clearAnimation();
            titleText.setVisibility(View.GONE);
        }
        if (searchInput.getVisibility() == View.GONE) {
            searchInput.setVisibility(View.VISIBLE);
            searchInput.startAnimation(slideAnimation);
        }
    }

    void showTitle() {
        if (searchInput.getVisibility() == View.VISIBLE) {
            searchInput.clearAnimation();
            searchInput.setVisibility(View.GONE);
        }
        if (titleText.getVisibility() == View.GONE) {
            titleText.setVisibility(View.VISIBLE);
            titleText.startAnimation(slideAnimation);
        }
    }

    /**
     * After the first block the search field is always GONE unless it was INVISIBLE. The title is
     * then shown, and it slides in only for a top item.
     */
    void resetViewState() {
        if (searchInput.getVisibility() == View.VISIBLE) {
            searchInput.clearAnimation();
            searchInput.setVisibility(View.GONE);
        }
        if (searchInput.getVisibility() == View.GONE) {
            titleText.setVisibility(View.VISIBLE);
            if (!isTopItem) {
                titleText.clearAnimation();
            } else {
                titleText.startAnimation(slideAnimation);
            }
        }
    }

    void setErrorText(String text) {
        errorText.setText(text);
        errorText.setVisibility(View.VISIBLE);
    }

    void refreshList(boolean isHasPastData, int pastDataSize) {
        // The adapter is null after onDestroy, which a UI-thread post from updateList can follow.
        if (adapter == null) {
            return;
        }
        // With no earlier rows, the inserted range is reported as changed and the list jumps to
        // the top.
        if (!isHasPastData) {
            adapter.notifyItemRangeChanged(0, cityItems.size());
            recyclerView.scrollToPosition(0);
        } else {
            adapter.notifyItemRangeRemoved(0, pastDataSize);
            adapter.notifyItemRangeInserted(0, cityItems.size());
        }
    }

    void revealAnimation(View view, boolean isShow) {
        float startRadius;
        float endRadius;
        if (isShow) {
            startRadius = 50;
            // The full radius is the view's diagonal, e.g. 1080x1920 gives about 2203 px, so the
            // circle covers every corner from any center inside.
            endRadius = (float) Math.hypot(view.getWidth(), view.getHeight());
        } else {
            startRadius = (float) Math.hypot(view.getWidth(), view.getHeight());
            endRadius = 50;
        }
        // The circle is centered 50 px right of and below fabPosition, which must be non-null
        // here.
        Animator anim = ViewAnimationUtils.createCircularReveal(view, fabPosition[0] + 50,
                fabPosition[1] + 50,
                startRadius, endRadius);
        anim.setInterpolator(new AccelerateInterpolator());

        anim.setDuration(320L);
        anim.start();

        anim.addListener(new RevealAnimatorListener(this));
    }
}
