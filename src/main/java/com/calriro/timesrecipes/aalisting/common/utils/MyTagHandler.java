package com.calriro.timesrecipes.aalisting.common.utils;

import android.text.Editable;
import android.text.Html;

import java.util.Vector;

import org.xml.sax.XMLReader;

/**
 * Renders ul, ol and li as plain text with tab indents, bullets and numbers.
 */
public class MyTagHandler implements Html.TagHandler {

    private boolean liOpened;
    // this is the item counter
    private int mListItemCount = 0;

    // this is for store the ol and ul to make sure to distinguish the same ul or ol on the
    // same level.
    private Vector<String> mListParents = new Vector<String>();

    /**
     * This runs parallel to mListParents, with one item count per open list. The last element is
     * the innermost list.
     */
    private Vector<Integer> mListCounter = new Vector<Integer>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if ((tag.equals("ul") || tag.equals("ol"))) {
            if (opening) {
                mListParents.add(mListParents.size(), tag);
                mListCounter.add(mListCounter.size(), 0);
            } else {
                mListParents.removeElementAt(mListParents.size() - 1);
                mListCounter.removeElementAt(mListCounter.size() - 1);
            }
        } else if (tag.equals("li")) {
            if (opening) {
                // An opening li always writes its marker, on a new line inside an open outer li. A
                // closing li writes a newline instead, unless an inner li has already ended the
                // line. Empty output always gets a marker.
                if (liOpened) {
                    output.append("\n");
                }
                handleListTag(output, false);
                liOpened = true;
            }
            else if (!opening) {
                if (liOpened) {
                    handleListTag(output, true);
                }
                liOpened = false;
            }
        }
    }

    private void handleListTag(Editable output, boolean hasChild) {
        // An li outside any ul or ol leaves the stack empty, and lastElement then throws.
        if (mListParents.lastElement().equals("ul")) {
            if (output.length() == 0 || !hasChild) {
                // --- indent same size of counter ---
                for (int i = 1; i < mListCounter.size(); i++) {
                    output.append("\t");
                }
                output.append("\u2022 ");
            }
            else {
                output.append("\n");
            }
        } else if (mListParents.lastElement().equals("ol")) {
            mListItemCount = mListCounter.lastElement() + 1; // next item number
            if (output.length() == 0 || !hasChild) {
                // --- indent same size of counter ---
                for (int i = 1; i < mListCounter.size(); i++) {
                    output.append("\t");
                }

                // For example, the third item of a list nested one level deep gives "\t3. ".
                output.append(mListItemCount + ". ");

                // save the last counter .. increment the value of the mListCounter.lastElement()
                mListCounter.removeElementAt(mListCounter.size() - 1);
                mListCounter.add(mListCounter.size(), mListItemCount);
            }
            else {
                output.append("\n");
            }
        }
    }
}
