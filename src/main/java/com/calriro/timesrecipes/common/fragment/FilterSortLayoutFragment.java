/*
 * Shows a filter and sort bar for a recipe listing and reports what the user picks to a
 * FilterSortAction listener. newInstance packs the sort order, view state and selected tab into
 * the arguments, and onCreate reads them back. onCreateView inflates the bar and wires it through
 * initView, which builds the sort dialog before syncing its radio buttons to the stored sort
 * order. A tap on the bar opens that dialog, switches between list and grid, or asks for
 * filtering. Each outcome goes through filterResult, sortResult or changeView, which pass it on
 * only while a listener is set.
 */
package com.calriro.timesrecipes.common.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.FilterSortAction;
import com.calriro.timesrecipes.common.ListViewState;
import com.calriro.timesrecipes.common.SortBy;
import com.calriro.timesrecipes.filter.FilterFragment;

/**
 * Implements FilterSortAction itself, so its forwarding methods share the listener's interface.
 */
public class FilterSortLayoutFragment extends Fragment implements FilterSortAction, View.OnClickListener {
    /**
     * Argument keys for the sort order, list view state and selected tab, each stored as
     * Serializable.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private FilterFragment.TabSelect selectedTab;
    /**
     * Current sort order, updated by each dialog choice and by setSortValue.
     */
    private SortBy mSortBy;

    /**
     * After setChangeView runs, this holds the state the next tap will switch to, not the state on
     * screen.
     */
    private ListViewState mViewState;
    private Fragment mFragment;
    private LinearLayout viewChanger;
    private LinearLayout viewFilter;
    private RelativeLayout viewSort;
    private TextView tvSortString, mFilterCount;
    private ImageView viewChangerIcon;
    private TextView filterText;
    private TextView filterSortText;
    private RadioGroup mRadioGroup;
    private RadioButton rb_latest, rb_popular;
    private AlertDialog mAlertDialog;
    private TextView tvRbLatest, tvRbPopular;
    private FilterSortAction filterAction;
    /**
     * Optional flag; when it is absent, getBoolean returns false and the sort control stays
     * visible.
     */
    private static final String ARG_SORT_BY_DISABLED ="sort_by";


    public FilterSortLayoutFragment() {
    }


    public static FilterSortLayoutFragment newInstance(SortBy sortBy, ListViewState viewState,
                                                       FilterSortAction filterSortAction, FilterFragment.TabSelect selectedTab) {
        FilterSortLayoutFragment fragment = new FilterSortLayoutFragment();
        // The listener is held only in this field, not in the Bundle. On a fragment rebuilt by the
        // system from its arguments it is null. changeView, filterResult and sortResult check for
        // that.
        fragment.filterAction=filterSortAction;
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, sortBy);
        args.putSerializable(ARG_PARAM2, viewState);
        args.putSerializable(ARG_PARAM3, selectedTab);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds through the first overload, whose arguments Bundle is already set, then adds the
     * sort-disabled flag to that same Bundle.
     */
    public static FilterSortLayoutFragment newInstance(SortBy sortBy, ListViewState viewState,
                                                       FilterSortAction filterSortAction,
                                                       FilterFragment.TabSelect selectedTab,
                                                       boolean disabled) {
        FilterSortLayoutFragment fragment = newInstance(sortBy, viewState, filterSortAction,selectedTab);
        Bundle bundle = fragment.getArguments();
        bundle.putBoolean(ARG_SORT_BY_DISABLED, disabled);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the three fields stay null.
        if (getArguments() != null) {
           mSortBy  = (SortBy) getArguments().getSerializable(ARG_PARAM1);
            mViewState = (ListViewState) getArguments().getSerializable(ARG_PARAM2);
            selectedTab = (FilterFragment.TabSelect) getArguments().getSerializable(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_filter_layout, container, false);
        initView(view);

        return view;
    }

    private void initView(View view) {
        // Hides the sort row together with its divider.
        if(getArguments().getBoolean(ARG_SORT_BY_DISABLED)){
            view.findViewById(R.id.rl_sort).setVisibility(View.GONE);
            view.findViewById(R.id.rl_sort_divider).setVisibility(View.GONE);
        }
        viewChanger = (LinearLayout) view.findViewById(R.id.view_changer);
        viewFilter = (LinearLayout) view.findViewById(R.id.ll_filter);
        filterText = (TextView) view.findViewById(R.id.filter_text);
        filterText.setTypeface(null, Typeface.BOLD);
        filterSortText = (TextView) view.findViewById(R.id.tv_sort);
        filterSortText.setTypeface(null, Typeface.BOLD);
        viewSort = (RelativeLayout) view.findViewById(R.id.rl_sort);
        viewChangerIcon = (ImageView) viewChanger.findViewById(R.id.iv_viewtype);
        tvSortString = (TextView) view.findViewById(R.id.tv_sort_by);
        mFilterCount = view.findViewById(R.id.filter_count);
        // The dialog must exist before setSortValue below, which checks its radio buttons and
        // colors their labels.
        initDialog();
        viewChanger.setOnClickListener(this);
        viewFilter.setOnClickListener(this);
        viewSort.setOnClickListener(this);
        // setChangeView runs once here, so the listener is told the starting view state each time
        // the view is built, and mViewState is flipped to the next state.
        setSortValue(mSortBy);
        setChangeView();
    }

    /**
     * Shows the active filter count in a badge. A count of 0 hides the badge; any other value,
     * including a negative one, is shown as text, so 3 shows "3".
     */
    public void settingFilterCount(int count) {
        if (count != 0) {
            mFilterCount.setVisibility(View.VISIBLE);
            mFilterCount.setText(String.valueOf(count));
        } else {
            mFilterCount.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the sort dialog from its own layout. The radio button and the row around it each get
     * a listener, so a tap on either picks the same order.
     */
    private void initDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        View dialogLayout = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.custom_sort_dialog_layout, null);
        mBuilder.setView(dialogLayout);
        mAlertDialog = mBuilder.create();
        rb_latest = dialogLayout.findViewById(R.id.rb_latest);
        rb_popular = dialogLayout.findViewById(R.id.rb_popular);
        LinearLayout llRbLatest = dialogLayout.findViewById(R.id.llRbLatest);
        LinearLayout llRbPopular = dialogLayout.findViewById(R.id.llRbPopular);
        tvRbLatest = dialogLayout.findViewById(R.id.tvRbLatest);
        tvRbPopular = dialogLayout.findViewById(R.id.tvRbPopular);

        rb_latest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortByLatest();
            }
        });
        llRbLatest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortByLatest();
            }
        });
        rb_popular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortByPopular();
            }
        });
        llRbPopular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortByPopular();
            }
        });

    }

    /**
     * Selects latest: highlights its label and greys the other, sets both radio buttons, closes
     * the dialog, shows the enum constant name as the bar's sort text and forwards the choice.
     */
    private void sortByLatest() {
        mSortBy = SortBy.latest;
        tvRbLatest.setTextColor(getResources().getColor(R.color.text));
        tvRbPopular.setTextColor(getResources().getColor(R.color.colorLightGrey));
        rb_popular.setChecked(false);
        rb_latest.setChecked(true);
        mAlertDialog.cancel();
        tvSortString.setText(mSortBy.name());
        sortResult(mSortBy);
    }

    /**
     * Mirror of sortByLatest for popularity, with the label colors swapped.
     */
    private void sortByPopular() {
        mSortBy = SortBy.popularity;
        tvRbLatest.setTextColor(getResources().getColor(R.color.colorLightGrey));
        tvRbPopular.setTextColor(getResources().getColor(R.color.text));
        rb_latest.setChecked(false);
        rb_popular.setChecked(true);
        mAlertDialog.cancel();
        tvSortString.setText(mSortBy.name());
        sortResult(mSortBy);
    }

    /**
     * Syncs the dialog to a sort order without forwarding it. Only the chosen label is set to the
     * text color. Any other enum value falls to default, changes no button, and is still stored.
     */
    private void setSortValue(SortBy sortBy) {
        switch (sortBy) {
            case popularity:
                rb_latest.setChecked(false);
                rb_popular.setChecked(true);
                tvRbPopular.setTextColor(getResources().getColor(R.color.text));
                break;
            case latest:
                rb_popular.setChecked(false);
                rb_latest.setChecked(true);
                tvRbLatest.setTextColor(getResources().getColor(R.color.text));
                break;
            default:
                break;
        }
        mSortBy = sortBy;
    }

    /**
     * Dispatches by view id; clicks from any other view are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_sort:
                showSortDialog();
                break;
            case R.id.view_changer:
                setChangeView();
                break;
            case R.id.ll_filter:
                filterResult();
                break;
        }
    }

    /**
     * Example: with mViewState list, this sets the grid icon, stores grid and reports list. The
     * next tap then sets the comp icon, stores list and reports grid. Any other value follows the
     * list branch.
     */
    private void setChangeView() {
        switch (mViewState) {
            case grid:
                viewChangerIcon.setImageResource(R.drawable.comp);
                viewChangerIcon.setColorFilter(getResources().getColor(R.color.filter_color));
                mViewState = ListViewState.list;
                changeView(ListViewState.grid);
                break;
            case list:
                viewChangerIcon.setImageResource(R.drawable.grid);
                viewChangerIcon.setColorFilter(getResources().getColor(R.color.filter_color));
                mViewState = ListViewState.grid;
                changeView(ListViewState.list);
                break;
            default:
                viewChangerIcon.setImageResource(R.drawable.grid);
                viewChangerIcon.setColorFilter(getResources().getColor(R.color.filter_color));
                mViewState = ListViewState.grid;
                changeView(ListViewState.list);
                break;
        }
    }

    /**
     * Re-syncs the radio buttons to mSortBy before each show, since the dialog is built once and
     * reused.
     */
    private void showSortDialog() {
        if (mAlertDialog == null)
            initDialog();
        setSortValue(mSortBy);
        mAlertDialog.show();
    }

    @Override
    public void filterResult() {
        if (filterAction != null) {
            filterAction.filterResult();
        }
    }

    /**
     * A null sort order is dropped, as is a call made with no listener.
     */
    @Override
    public void sortResult(SortBy sortBy) {
        if (sortBy != null && filterAction != null) {
            filterAction.sortResult(sortBy);
        }
    }

    @Override
    public void changeView(ListViewState listViewState) {
        if (filterAction != null) {
            filterAction.changeView(listViewState);
        }
    }

}
