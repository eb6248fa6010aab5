/*
 * Lets the user pick liquors or mixers for their bar from a fetched ingredient list and send the
 * picks back. The intent's "title" extra sets the mode: "Liquors" selects the alcohol preference
 * key and list, and any other title selects the mixture ones. refresh fetches the ingredients for
 * preferenceKey. setAdapter then pre-checks the ones already saved in the locally stored
 * AlcoholPreference and hands the list to PreferencesListAdapter, which flips each DocsBean's
 * checked flag. Apply sends the checked names, and clear unchecks every row and drops the saved
 * list for the current mode. preferenceKey must be set before either network call runs, because
 * both calls send it.
 */
package com.calriro.timesrecipes.mybar;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.common.BaseActivity;
import com.calriro.timesrecipes.mybar.adapter.PreferencesListAdapter;
import com.calriro.timesrecipes.mybar.entity.AlcoholPreference;
import com.calriro.timesrecipes.mybar.entity.DocsBean;
import com.calriro.timesrecipes.mybar.entity.LiquorMixerDataList;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PreferenceActivity extends BaseActivity {

    private RecyclerView rvPreferenceItem;
    private PreferencesListAdapter mpreferenceAdapter;
    /**
     * Ingredient rows from the last successful fetch, or null until then, which the clear and
     * apply handlers check for. The adapter is given this same list, so checkbox changes land
     * here.
     */
    private List<DocsBean> mPreferenceData;
    private String title;
    private Button btnApply;
    private TextView tvclear;
    /**
     * Server key for the current mode, either "alcoholpreference" or "mixturepreference". Both the
     * fetch and the save send it.
     */
    private String preferenceKey;
    /**
     * Holds the names sent on Apply in either mode.
     */
    private List<String> mLiquorList=new ArrayList<>();
    private List<String> mMixersList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference);
        initView();

        title = getIntent().getStringExtra("title");

        getSupportActionBar().setTitle(title);

        // This is an exact, case-sensitive match, so any other title, including null, takes the
        // mixer branch.
        if("Liquors".equals(title)){
            GATracker.trackEvents(getApplicationContext(),"", getResources().getString(R.string.category_my_bar), getResources().getString(R.string.action_Add_liquors), getResources().getString(R.string.add_liquour_label));
            preferenceKey="alcoholpreference";


        }else{
            GATracker.trackEvents(getApplicationContext(),"", getResources().getString(R.string.category_my_bar), getResources().getString(R.string.action_Add_mixers), getResources().getString(R.string.add_mixers_label));
            preferenceKey="mixturepreference";


        }

        // refresh() runs from onPostCreate, after preferenceKey is set, since the key is sent with
        // the data request.
    }

    @Override
    protected void initView() {
        rvPreferenceItem = (RecyclerView) findViewById(R.id.rvPreferenceItem);
        tvclear = (TextView) findViewById(R.id.tvclear);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvPreferenceItem.setLayoutManager(layoutManager);

        btnApply = (Button) findViewById(R.id.btnApply);
        btnApply.setText("Add To Bar");
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addPreferences();
            }
        });

        tvclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check covers a tap before data has loaded. In that case the loop does
                // nothing and only the UI and the stored entity are reset.
                for (int index = 0; mPreferenceData != null && index < mPreferenceData.size(); index++) {
                    mPreferenceData.get(index).setChecked(false);
                    mpreferenceAdapter.notifyDataSetChanged();
                }
                setClearUi();

                // With no saved entity there is nothing to clear in storage, so the handler
                // returns after the UI reset.
                AlcoholPreference entity= TimesRecipe.preferences.getObject(CommonUtils.ALCOHOLIC_ENTITY,AlcoholPreference.class);
                if(entity==null){
                    return;
                }
                if("Liquors".equals(title)){
                    entity.setAlcoholpreference(null);
                }else{

                    entity.setMixturepreference(null);

                }

                // Writes the entity back so the cleared list persists. The other mode's list is
                // kept.
                TimesRecipe.preferences.putObject(CommonUtils.ALCOHOLIC_ENTITY,entity);


            }
        });
    }

    /**
     * Shows the clear control in its idle grey style, the same look that setAdapter and the
     * adapter use when no row is checked.
     */
    private void setClearUi(){
        tvclear.setTextColor(getResources().getColor(R.color.colorBlackTransparent));
        tvclear.setBackgroundResource(R.drawable.button_grey_bg);

        float fifteen = getResources().getDimension(R.dimen.fifteen_dp);
        float fifteenRight = getResources().getDimension(R.dimen.fifteen_dp);
        float ten = getResources().getDimension(R.dimen.ten_dp);
        float five = getResources().getDimension(R.dimen.five_dp);
        tvclear.setPadding((int) fifteen,(int)ten,(int)fifteenRight,(int)five);
        btnApply.setText("Add To Bar");
    }

    private void addPreferences(){

        // Starts empty, so a second tap after a failed request sends each name once.
        mLiquorList.clear();
        if(mPreferenceData==null){
            return;
        }
        // Example: rows gin, rum and vodka with gin and vodka checked give [gin, vodka].
        for(DocsBean docsBean:mPreferenceData){
            if(docsBean.isChecked()){
                mLiquorList.add(docsBean.getIngredient_name());

            }
        }
        // send a single empty entry when nothing is selected
        if(1>mLiquorList.size()){
            mLiquorList.add("");
        }
        showProgressDialog();
        AppLib.getAppLib().getNetworkClient().setUserPreferences(preferenceKey, mLiquorList, new UiCallBack() {


            @Override
            public void onSuccess(Object object) {


                dismissProgressDialog();
                // Returns result code 201 to the starting activity, the same code that
                // onBackPressed sets.
                setResult(201);
                finish();
            }

            @Override
            public void onError(String errorMessage, ErrorCode errorCode) {
                dismissProgressDialog();

                // On failure the activity stays open with the checks intact, so Apply can be
                // tapped again.
                showErrorDialog(errorMessage,errorCode);

            }
        });

    }

    @Override
    protected void refresh() {
        showProgressDialog();
        AppLib.getAppLib().getNetworkClient().getLiquorMixerData(preferenceKey, new UiCallBack<LiquorMixerDataList>() {


            @Override
            public void onSuccess(LiquorMixerDataList liquorMixerDataList) {
                // Keeps the fetched list as the shared data for the adapter and the button
                // handlers.
                mPreferenceData = liquorMixerDataList.getResponse().getDocs();
                setAdapter(mPreferenceData);


                dismissProgressDialog();
            }

            @Override
            public void onError(String errorMessage, ErrorCode errorCode) {
                dismissProgressDialog();

                showErrorDialog(errorMessage,errorCode);

            }
        });
    }


    /**
     * Marks the rows whose ingredient_name is in the saved list for the current mode. It then
     * styles the clear control by whether any row was marked and installs a new adapter over the
     * list. Matching uses List.contains, so names must be exactly equal: a saved "Gin" would not
     * check a row named "gin".
     */
    private void setAdapter(final List<DocsBean> mPreferenceData) {

       boolean isChecked=false;
        AlcoholPreference entity= TimesRecipe.preferences.getObject(CommonUtils.ALCOHOLIC_ENTITY,AlcoholPreference.class);
       if("Liquors".equals(title)){

           if(entity!=null&&entity.getAlcoholpreference()!=null){

               for(int liquourPosition=0;liquourPosition<mPreferenceData.size();liquourPosition++){
                  DocsBean docsBean=mPreferenceData.get(liquourPosition);
                   if(entity.getAlcoholpreference().contains(docsBean.getIngredient_name())){
                       docsBean.setChecked(true);
                       isChecked=true;
                   }
               }

           }


       }else{
           if(entity!=null&&entity.getMixturepreference()!=null){

               for(int mixturerPosition=0;mixturerPosition<mPreferenceData.size();mixturerPosition++){
                   DocsBean docsBean=mPreferenceData.get(mixturerPosition);
                   if(entity.getMixturepreference().contains(docsBean.getIngredient_name())){
                       docsBean.setChecked(true);
                       isChecked=true;
                   }
               }

           }

       }
        // These two branches mirror PreferencesListAdapter.checkSelected, so the first look
        // matches what later checkbox taps produce.
        if(isChecked){
            tvclear.setBackgroundResource(R.drawable.button_white_borde);
            tvclear.setTextColor(getResources().getColor(R.color.white));
            btnApply.setText("Add To Bar");

        }else{
            tvclear.setTextColor(getResources().getColor(R.color.colorBlackTransparent));
            tvclear.setBackgroundResource(R.drawable.button_grey_bg);

            float fifteen = getResources().getDimension(R.dimen.fifteen_dp);
            float fifteenRight = getResources().getDimension(R.dimen.fifteen_dp);
            float ten = getResources().getDimension(R.dimen.ten_dp);
            float five = getResources().getDimension(R.dimen.five_dp);
            tvclear.setPadding((int) fifteen,(int)ten,(int)fifteenRight,(int)five);
            btnApply.setText("Add To Bar");

        }

        // The adapter receives tvclear and btnApply so it can restyle them as rows are toggled.
        mpreferenceAdapter = new PreferencesListAdapter(PreferenceActivity.this, mPreferenceData, tvclear, btnApply);
        rvPreferenceItem.setAdapter(mpreferenceAdapter);
    }

    /**
     * Installs the layout's toolbar as the support action bar, with an up arrow and the mode
     * title.
     */
    @Override
    public Toolbar getToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setTitle(title);
        return toolbar;
    }

    /**
     * Sets 201 here as well, so the caller gets the same result code whether the user applies or
     * backs out.
     */
    @Override
    public void onBackPressed() {
        setResult(201);
        super.onBackPressed();
        finish();
    }

}
