/*
 * Turns ul, ol and li tags into plain text during Android's Html parsing. Items under ul get a
 * bullet, items under ol get a running number, each nesting level past the first adds a tab, and
 * an item's close ends the line. handleTag keeps two stacks, list tag names and per-level counts,
 * which are pushed and popped together on ul/ol. handleListTag reads their tops, so li tags must
 * sit inside a list or Vector.lastElement throws.
 */
package com.calriro.timesrecipes.utils;

import android.text.Editable;
import android.text.Html;

import java.util.Vector;

import org.xml.sax.XMLReader;

public class MyTagHandler implements Html.TagHandler {
    private int mListItemCount=0;
    private Vector<String> mListParents=new Vector<>();
    private Vector<Integer> mListCounter=new Vector<>();
    private boolean liOpened;
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if(tag.equals("ul") || tag.equals("ol")){
            if(opening){
                mListParents.add(mListParents.size(),tag);
                mListCounter.add(mListCounter.size(),0);
            }else{
                mListParents.removeElementAt(mListParents.size()-1);
                mListCounter.removeElementAt(mListCounter.size()-1);
            }
        }else if(tag.equals("li") && opening){
            // Called for both the opening and the closing li. The opening flag tells them apart,
            // and a closing li only ends the line, unless an inner li has already ended it. An li
            // inside an open li starts on a new line.
            if(liOpened){
                output.append("\n");
            }
            handleListTag(output,false);
            liOpened=true;
        }else if(tag.equals("li") && !opening){
            if(liOpened){
                handleListTag(output,true);
            }
            liOpened=false;
        }
    }

    private void handleListTag(Editable output,boolean opened) {
        if (mListParents.lastElement().equals("ul")) {
            if(output.length()!=0 && opened){
                output.append("\n");
                return;
            }

            // One tab per level past the first: inside a list nested in another the stack holds
            // two entries, and one tab is written.
            for(int i=1;i<mListCounter.size();i++){
                output.append("\t");
            }
            output.append("\u2022 ");
        } else if (mListParents.lastElement().equals("ol")) {
            // Computed even on a closing li, but stored only when a number is written, so closes
            // do not advance the count. For example, a top count of 2 writes "3. " and stores 3.
            mListItemCount = mListCounter.lastElement()+1;
            if(output.length()!=0 && opened){
                output.append("\n");
                return;
            }
            for(int i=1;i<mListCounter.size();i++){
                output.append("\t");
            }
            output.append(mListItemCount + ". ");
            mListCounter.removeElementAt(mListCounter.size()-1);
            mListCounter.add(mListCounter.size(),mListItemCount);
        }
    }

}
