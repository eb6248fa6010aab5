/*
 * Adds one recipe or drink to the user's collections. refresh loads the user's collections, and
 * CollectionAdapter shows them as check boxes whose state lives on each CollectionEntity in
 * mCollectionList. Both the list presenter and the create presenter answer through the same
 * onSuccess, and isCreating tells a create reply apart from a list reply. addToCollections sends
 * the recipe id together with the whole list to the network client and closes the screen once the
 * call succeeds.
 */
package com.calriro.timesrecipes.collections;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.BaseActivity;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.home.fooddetails.entities.RecipeData;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.profile.userProfile.createCollection.CreateCollectionContract;
import com.calriro.timesrecipes.profile.userProfile.createCollection.CreateCollectionPresenter;
import com.calriro.timesrecipes.profile.userProfile.profileCollection.CollectionEntity;
import com.calriro.timesrecipes.profile.userProfile.profileCollection.ProfileCollectionContract;
import com.calriro.timesrecipes.profile.userProfile.profileCollection.ProfileCollectionPresenter;
import com.calriro.timesrecipes.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Add to collection: lists the user's collections as check boxes, creates new ones, and adds the
 * recipe or drink passed under CommonUtils.FLAVOUR_OBJ (Item) or CommonUtils.FOOD_DETAIL
 * (RecipeData) to the checked ones.
 */
public class CollectionListActivity extends BaseActivity implements ProfileCollectionContract.ProfileCollectionDataView,
        CreateCollectionContract.CreateCollectionView, View.OnClickListener {

    private RecyclerView mCollectionRecycler;
    private EditText mCollectionName;
    /**
     * Final, so the adapter keeps reading the same list; replies change its contents in place.
     */
    private final List<CollectionEntity> mCollectionList = new ArrayList<>();
    private CollectionAdapter mAdapter;
    /**
     * Stays null when neither extra is present, and when both are present FLAVOUR_OBJ is used.
     */
    private String mEntityId;
    /**
     * True from the moment Create is tapped until its reply or failure arrives.
     */
    private boolean isCreating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_list);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.getSerializable(CommonUtils.FLAVOUR_OBJ) != null) {
                mEntityId = ((Item) extras.getSerializable(CommonUtils.FLAVOUR_OBJ)).getId();
            } else if (extras.getSerializable(CommonUtils.FOOD_DETAIL) != null) {
                mEntityId = ((RecipeData) extras.getSerializable(CommonUtils.FOOD_DETAIL)).getId();
            }
        }
        initView();
        getSupportActionBar().setTitle("Add to Collection");
    }

    @Override
    protected void initView() {
        mCollectionRecycler = findViewById(R.id.rv_collection_list);
        mCollectionName = findViewById(R.id.et_collection_name);
        findViewById(R.id.btn_create_collection).setOnClickListener(this);
        findViewById(R.id.btn_add_to_collection).setOnClickListener(this);
        mCollectionRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CollectionAdapter();
        mCollectionRecycler.setAdapter(mAdapter);
    }

    @Override
    public Toolbar getToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        return toolbar;
    }

    @Override
    protected void refresh() {
        showProgressDialog();
        // A null model asks for the logged-in user's own collections.
        new ProfileCollectionPresenter(this).getProfileCollectionData(null);
    }

    /**
     * Both presenters answer here. After a create the list is fetched again, so it is complete
     * whatever the create call returns. Checked collections stay checked.
     */
    @Override
    public void onSuccess(List<CollectionEntity> collectionEntities) {
        dismissProgressDialog();
        // For example, tapping Create sets the flag, this reply clears it and the name field, and
        // refresh then brings a second reply that takes the merge path below.
        if (isCreating) {
            isCreating = false;
            mCollectionName.setText("");
            refresh();
            return;
        }
        // The checked ids are collected before clearing, because clearing drops the old entities.
        // For example, with "5" checked and a new list of ids 5 and 7, 5 comes back checked and 7
        // unchecked.
        List<String> checkedIds = new ArrayList<>();
        for (CollectionEntity entity : mCollectionList) {
            if (entity.isChecked()) {
                checkedIds.add(entity.getId());
            }
        }
        mCollectionList.clear();
        // A null reply leaves the list empty.
        if (collectionEntities != null) {
            for (CollectionEntity entity : collectionEntities) {
                entity.setChecked(checkedIds.contains(entity.getId()));
                mCollectionList.add(entity);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_create_collection) {
            // Trimming makes a name made only of spaces count as empty and be rejected.
            String name = mCollectionName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(getApplicationContext(), "Enter a collection name", Toast.LENGTH_SHORT).show();
                return;
            }
            hideKeyboard();
            showProgressDialog();
            isCreating = true;
            new CreateCollectionPresenter(this).getCreateCollectionData(name, "");
        } else if (id == R.id.btn_add_to_collection) {
            addToCollections();
        }
    }

    private void addToCollections() {
        // Opened without a recipe there is nothing to add.
        if (TextUtils.isEmpty(mEntityId)) {
            finish();
            return;
        }
        boolean isAnyChecked = false;
        for (CollectionEntity entity : mCollectionList) {
            // Every entity is scanned; one checked collection is enough to go on.
            isAnyChecked |= entity.isChecked();
        }
        if (!isAnyChecked) {
            Toast.makeText(getApplicationContext(), "Select a collection", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog();
        // mEntityId must be decimal text because parseInt throws on anything else. The whole list,
        // unchecked entries included, goes into the request.
        CollectionListEntity collectionListEntity = new CollectionListEntity(Integer.parseInt(mEntityId), mCollectionList);
        AppLib.getAppLib().getNetworkClient().addCollectionResponse(collectionListEntity, new UiCallBack() {
            @Override
            public void onSuccess(Object object) {
                dismissProgressDialog();
                Toast.makeText(getApplicationContext(), "Added to collection", Toast.LENGTH_SHORT).show();
                // The screen closes only on success; after an error it stays open with the same
                // checks.
                finish();
            }

            @Override
            public void onError(String errorMessage, ErrorCode errorCode) {
                showErrorDialog(errorMessage, errorCode);
            }
        });
    }

    @Override
    public void onFailure(String message, ErrorCode errorCode) {
        // Clearing the flag keeps a later list reply from being taken for the answer to a failed
        // create.
        isCreating = false;
        showErrorDialog(message, errorCode);
    }

    /**
     * showErrorDialog opens the login for USER_LOGIN_REQ, and CommonUtils.initSSOLogin calls this
     * once it has succeeded: the list is asked for again.
     */
    @Override
    public void addRecipeNavigate() {
        super.addRecipeNavigate();
        refresh();
    }

    @Override
    public void noInterNet() {

    }

    @Override
    public void onNoItem() {

    }

    private class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(CollectionListActivity.this).inflate(R.layout.item_check_filter, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Rows bind straight from mCollectionList, so the count and the contents always come
            // from the same list.
            CollectionEntity entity = mCollectionList.get(position);
            holder.checkBox.setText(entity.getTitle());
            // setChecked does not fire the click listener, so binding a row never toggles the
            // model.
            holder.checkBox.setChecked(entity.isChecked());
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model is toggled first and the box then mirrors it, so a rebind after
                    // refresh shows the same state.
                    CollectionEntity clicked = mCollectionList.get(holder.getAdapterPosition());
                    clicked.setChecked(!clicked.isChecked());
                    holder.checkBox.setChecked(clicked.isChecked());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mCollectionList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final CheckBox checkBox;

            ViewHolder(View view) {
                super(view);
                checkBox = view.findViewById(R.id.cb_radio_button);
            }
        }
    }
}
