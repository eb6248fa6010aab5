/*
 * Shows the method tab of the review screen: a heading naming the dish above a vertical list of
 * its steps from MethodListAdapter. The recipe or drink arrives serialized in the fragment
 * arguments through newInstance, is read back in onCreate, and is then used by initView when the
 * view is built. The fragment therefore has to be created through newInstance, or initView finds
 * no entity.
 */
package com.calriro.timesrecipes.addRecipe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.addRecipe.entity.DrinkOrRecipeEntity;
import com.calriro.timesrecipes.common.BaseFragment;
import com.calriro.timesrecipes.utils.CommonUtils;

public class MethodListingFragment extends BaseFragment{
    private RecyclerView           mMethodRecyclerView;
    private DrinkOrRecipeEntity mAddDrinkOrRecipeEntity;
    private TextView tv_method;


    /**
     * Stores the entity under CommonUtils.ADD_RECIPE_OR_DRINK_OBJ, the same key that onCreate
     * reads. Arguments are kept when the system recreates the fragment, which constructor fields
     * are not.
     */
    public static MethodListingFragment newInstance(DrinkOrRecipeEntity addDrinkOrRecipeEntity) {
        MethodListingFragment fragment = new MethodListingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CommonUtils.ADD_RECIPE_OR_DRINK_OBJ, addDrinkOrRecipeEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mAddDrinkOrRecipeEntity = (DrinkOrRecipeEntity) getArguments().getSerializable(CommonUtils.ADD_RECIPE_OR_DRINK_OBJ);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_method, container, false);
        initView(view);
        return view;
    }

    @Override
    protected void initView(View view) {

        mMethodRecyclerView = view.findViewById(R.id.rv_method);
        mMethodRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        tv_method = view.findViewById(R.id.tv_method);
        // The recipe name is used whenever it is non-null, even if it is empty; only a null recipe
        // name falls back to the drink name.
        if (mAddDrinkOrRecipeEntity.getRecipeName() !=null ){
            tv_method.setText("How To make "+mAddDrinkOrRecipeEntity.getRecipeName());
        }else{
            tv_method.setText("How To make "+mAddDrinkOrRecipeEntity.getDrinkName());
        }

        MethodListAdapter adapter = new MethodListAdapter(getActivity(),mAddDrinkOrRecipeEntity);
        mMethodRecyclerView.setAdapter(adapter);


    }
}
