/*
 * Declares the cheat-sheet contract: the presenter triggers a load, the model fetches it for a
 * view, and the view receives a CheatSheetEntity or a failure.
 */
package com.calriro.timesrecipes.measurementConverter.cheetSheet;

import com.calriro.timesrecipes.callback.IViewListener;

public class CheatSheetContract {
    public interface CheatSheetView extends IViewListener {
        void onSuccess(CheatSheetEntity cheatSheetEntity);
    }

    interface CheatSheetModel {
        void getCheatSheetData(CheatSheetView cheatSheetView);
    }

    interface CheatSheetPresent {
        void getCheatSheetData();
    }
}
