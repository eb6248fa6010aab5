/*
 * Edits the ingredient rows of a recipe or drink entity that arrives under the "parentEntity"
 * extra, and returns the entity to the caller when the screen closes. An IngredientAdapter shows
 * the rows and is rebuilt whenever rows are added or removed. Each deletion also posts the entity
 * as a draft; any earlier draft request is cancelled first, and the server's id is stored on the
 * entity if it had none. Save checks every row and closes the screen only when at least one
 * complete row exists.
 */
package com.calriro.timesrecipes.addRecipeBeverage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.addRecipe.entity.DrinkOrRecipeEntity;
import com.calriro.timesrecipes.addRecipe.entity.IngredientEntity;
import com.calriro.timesrecipes.common.BaseActivity;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.shoppingList.entity.CreateShoppingList;

import java.util.List;

import retrofit2.Call;

public class IngredientsStepsActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView mIngredientList;
    private IngredientAdapter addIngredientAdapter;
    private RelativeLayout mAddMoreIngredient;
    private DrinkOrRecipeEntity addDrinkOrRecipeEntity;
    private LinearLayoutManager lm1;
    private TextView mSaveAndContinue;
    private Call<CreateShoppingList> mDraftSaveCall;
    private String mSource;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_ingredient_layout);
        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws.
        addDrinkOrRecipeEntity = (DrinkOrRecipeEntity) getIntent().getExtras().getSerializable("parentEntity");
        // Sent with every draft save made from this screen.
        mSource = getIntent().getStringExtra(AddRecipeBeverage.KEY_SOURCE);
        initView();
        getSupportActionBar().setTitle("Add Ingredients");
    }

    @Override
    protected void initView() {
        mIngredientList = findViewById(R.id.ingredient_list);
        mAddMoreIngredient = findViewById(R.id.add_more_layout);
        mSaveAndContinue = findViewById(R.id.save_button);
        mSaveAndContinue.setOnClickListener(this);
        mAddMoreIngredient.setOnClickListener(this);
        lm1 = new LinearLayoutManager((getApplicationContext().getApplicationContext()));
        settingAdapter(addDrinkOrRecipeEntity);
    }

    /**
     * Creates a new adapter around the given entity on each call and attaches it with the same
     * layout manager, so the rows reflect any change just made to the list.
     */
    private void settingAdapter(DrinkOrRecipeEntity addDrinkOrRecipeEntity) {
        addIngredientAdapter = new IngredientAdapter(IngredientsStepsActivity.this, addDrinkOrRecipeEntity);
        lm1.setOrientation(LinearLayoutManager.VERTICAL);

        mIngredientList.setLayoutManager(lm1);
        lm1.setAutoMeasureEnabled(true);
        mIngredientList.setNestedScrollingEnabled(false);
        mIngredientList.setAdapter(addIngredientAdapter);
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        Bundle mBundle = new Bundle();
        // Sends back the entity as the adapter holds it, and the caller gets result code 7 with
        // it. Leaving through Save or the toolbar arrow also ends here.
        mBundle.putSerializable("parentEntity", addIngredientAdapter.getAddDrinkOrRecipeEntity());
        intent.putExtras(mBundle);
        setResult(7, intent);
        hideKeyboard();
        finish();
    }


    @Override
    public Toolbar getToolbar() {
        Toolbar toolbar = findViewById(R.id.adaptive_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        return toolbar;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.save_button) {
            hideKeyboard();
            boolean flag = false;
            // Rows are checked in order: a named row must have a non-blank quantity, and an
            // unnamed row must have no quantity. A row whose name or quantity is null skips that
            // part of the check.
            for (int i = 0; i < addDrinkOrRecipeEntity.getIngredients().size(); i++) {
                if (addDrinkOrRecipeEntity.getIngredients().get(i).getIngredientName() != null) {
                    if (!TextUtils.isEmpty(addDrinkOrRecipeEntity.getIngredients().get(i).getIngredientName().trim())) {
                        if (addDrinkOrRecipeEntity.getIngredients().get(i).getQuantity() != null) {
                            if (TextUtils.isEmpty(addDrinkOrRecipeEntity.getIngredients().get(i).getQuantity().trim())) {
                                Toast.makeText(getApplicationContext(), "Enter details correctly", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                flag = true;
                            }
                        }
                    } else {
                        if (addDrinkOrRecipeEntity.getIngredients().get(i).getQuantity() != null) {
                            if (!TextUtils.isEmpty(addDrinkOrRecipeEntity.getIngredients().get(i).getQuantity().trim())) {
                                Toast.makeText(getApplicationContext(), "Enter details correctly", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                // A blank row is accepted only after a complete row. Rows
                                // [("Salt","1 tsp"), ("","")] pass, but [("",""), ("Salt","1
                                // tsp")] fail on the first row.
                                if (!flag) {
                                    Toast.makeText(getApplicationContext(), "Enter details correctly", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            // If no row was complete, for example when every name is null, the screen stays open
            // and no message is shown.
            if (flag) {
                onBackPressed();
            }
        } else if (id == R.id.add_more_layout) {
            addingIngredientListEntity();
            addIngredientAdapter.notifyDataSetChanged();
        }
    }

    void addingIngredientListEntity() {
        // Reads the entity back from the adapter first, so the blank row is appended to the list
        // that the adapter holds. The list returned by getIngredients must support add.
        addDrinkOrRecipeEntity = addIngredientAdapter.getAddDrinkOrRecipeEntity();
        IngredientEntity ingredientEntity = new IngredientEntity();
        List<IngredientEntity> ingredientEntityList = addDrinkOrRecipeEntity.getIngredients();
        ingredientEntityList.add(ingredientEntity);
        addDrinkOrRecipeEntity.setIngredients(ingredientEntityList);
        addIngredientAdapter.notifyDataSetChanged();
        settingAdapter(addDrinkOrRecipeEntity);
    }

    public void hitDraftSavePostAPI(DrinkOrRecipeEntity drinkOrRecipeEntity) {

        // Only the most recent draft request is kept. An earlier call that is still held is
        // cancelled before the new one starts.
        if (mDraftSaveCall != null) {
            mDraftSaveCall.cancel();
        }

        mDraftSaveCall = AppLib.getAppLib().getNetworkClient().getAddRecipeOrDrinkResponse(mSource, drinkOrRecipeEntity, new UiCallBack<CreateShoppingList>() {
            @Override
            public void onSuccess(CreateShoppingList result) {
                // Writes to the field, not to the argument. TextUtils.isEmpty treats null and ""
                // alike, so an id already set is never overwritten.
                if (addDrinkOrRecipeEntity != null && TextUtils.isEmpty(addDrinkOrRecipeEntity.getId())) {
                    addDrinkOrRecipeEntity.setId(result.getIdString());
                }
            }

            @Override
            public void onError(String errorMessage, ErrorCode errorCode) {

            }
        });
    }

    public void deleteItem(DrinkOrRecipeEntity drinkOrRecipeEntity, int position) {
        // Removal happens only when i equals position, so a position outside 0..size-1 removes
        // nothing. With three rows, position 1 removes the middle row and two rows remain. When
        // only one row is left, a message is shown and nothing is removed.
        if (drinkOrRecipeEntity.getIngredients().size() > 1) {
            for (int i = 0; i < drinkOrRecipeEntity.getIngredients().size(); i++) {
                if (i == position) {
                    drinkOrRecipeEntity.getIngredients().remove(position);
                    break;
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "Minimum one ingredient required", Toast.LENGTH_SHORT).show();
        }
        addIngredientAdapter.notifyDataSetChanged();
        // The draft is posted and the adapter is rebuilt even when nothing was removed.
        hitDraftSavePostAPI(drinkOrRecipeEntity);
        settingAdapter(drinkOrRecipeEntity);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like Back, so the entity is returned in the same way.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
