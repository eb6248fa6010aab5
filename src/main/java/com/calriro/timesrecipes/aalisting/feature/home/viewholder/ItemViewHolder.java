/*
 * Handles taps on home list cards for its subclasses. The holder listens on its root view, reads
 * the Item stored in that view's tag and opens a screen chosen by the item's template name.
 * Subclasses supply the list and entity through getList and getEntity, and here both return null.
 */
package com.calriro.timesrecipes.aalisting.feature.home.viewholder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.KeyConstants;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.home.food.VideoActivity;
import com.calriro.timesrecipes.home.food.entities.FoodEntity;
import com.calriro.timesrecipes.profile.chefProfile.ChefProfileActivity;

import java.util.ArrayList;

public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ItemViewHolder(View view) {
        super(view);
        // Registering here means every holder built from this class handles taps without the
        // adapter adding a listener.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The adapter must have set the tag to an Item while binding.
        final Item item = (Item) view.getTag();

        // A switch on a String is case-sensitive, so "Recipe" matches no case and the tap does
        // nothing.
        switch (item.getTemplateName()) {
            case "recipe":
            case "beverages":
            case "beverage":
            case "beverage_fav":
            case "recipe_fav":
            case "article_fav":
            case "recipe_del":
            case "beverage_del":
            case "news":
            case "html":
            case "photo": {
                // All these templates share the paged detail screen, which gets the subclass's
                // list and the tapped item's id.
                FoodUtils.startPerpetualActivity(view.getContext(), getList(), item.getId(), item.getTemplateName(), item.getGaScreenSource());
            }
            break;
            case "video": {
                Intent intent = new Intent(view.getContext(), VideoActivity.class);
                Bundle bundle = new Bundle();
                // The item's id is passed under the "url" key.
                bundle.putString("url", item.getId());
                bundle.putBoolean("isNotify", true);
                intent.putExtras(bundle);
                view.getContext().startActivity(intent);
            }
            break;
            case "chef": {
                Intent intent = new Intent(view.getContext(), ChefProfileActivity.class);
                Bundle bundle = new Bundle();

                // With no entity the item keeps whatever page name it already had.
                if (getEntity() != null) {
                    item.setpageName(getEntity().getCategoryName());
                }
                bundle.putSerializable(ChefProfileActivity.KEY_PARAM, item);
                bundle.putString(KeyConstants.GA_SCREEN_SOURCE, item.getGaScreenSource());
                intent.putExtras(bundle);

                view.getContext().startActivity(intent);
            }
            break;
            case "bloggers": {
                FoodUtils.startBloggerProfileActivity(view.getContext(), item);
            }
            break;
            case "collection": {
                FoodUtils.openCollections(view.getContext(), item);
                break;
            }
        }
    }

    /**
     * Subclasses override this to pass their row's items to the detail screen.
     */
    protected ArrayList getList() {
        return null;
    }

    protected FoodEntity getEntity() {
        return null;
    }
}
