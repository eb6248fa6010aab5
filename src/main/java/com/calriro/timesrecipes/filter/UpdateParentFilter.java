/*
 * Callback that receives one FiltersSubEntity together with a boolean isAdd flag.
 */
package com.calriro.timesrecipes.filter;

import com.calriro.timesrecipes.filter.entites.FiltersSubEntity;

public interface UpdateParentFilter {
    void removeItem(FiltersSubEntity item, boolean isAdd);
}
