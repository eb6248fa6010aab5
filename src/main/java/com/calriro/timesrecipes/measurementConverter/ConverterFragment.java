/*
 * Runs a two-tab cooking unit converter. It first asks UnitPresenter for the volume and weight
 * unit data. Then, each time the entered value or either unit label changes, it copies them into a
 * ConverterUnitModel and asks ConverterPresenter for the converted amount. One shared TextWatcher
 * on the value field and both label fields drives every conversion, and mTrackApi decides whether
 * refresh() loads units or converts. Keypad buttons write into the focused field, the swap image
 * exchanges the two units, and the tabs switch label pairs while keeping one last value per tab;
 * the presenter callbacks close the progress dialog that refresh() opened.
 */
package com.calriro.timesrecipes.measurementConverter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.BaseFragment;
import com.calriro.timesrecipes.measurementConverter.MeasurementConverter.ConverterContract;
import com.calriro.timesrecipes.measurementConverter.MeasurementConverter.ConverterPresenter;
import com.calriro.timesrecipes.measurementConverter.MeasurementConverter.UnitContract;
import com.calriro.timesrecipes.measurementConverter.MeasurementConverter.UnitPresenter;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.utils.CommonUtils;

import java.text.DecimalFormat;

import org.apache.commons.lang3.StringUtils;

public class ConverterFragment extends BaseFragment implements View.OnClickListener,ConverterContract.ConverterView,UnitContract.UnitContractView {
    private Button mButton1, mButton2, mButton3, mButton4, mButton5, mButton6, mButton7, mButton8, mButton9, mButton0, mButtonDecimal;
    private TextView mButtonClear;
    private TextView mVolume,mWeight;
    private ImageView swapValueImage;
    private EditText mFromUnitValue,mFromUnitLabel,mToUnitLabel,mToUnitValue;
    /**
     * The value left in the entry field when the user last switched away from each tab; it is
     * written back into the field when that tab is picked again.
     */
    private String volumeLastValue,weightLastValue;
    /**
     * Kept in a field because the swap handler must detach and reattach this same instance on all
     * three fields.
     */
    private TextWatcher textWatcher;
    /**
     * 0 selects the volume labels; any other value selects the weight labels, which is how
     * settingLabel reads it.
     */
    private int mTabSelected=0;
    /**
     * The request that the watcher fills in: the unit type from the selected tab, both unit labels
     * and the entered value.
     */
    private ConverterUnitModel mConverterUnitModel;
    // 0 loads the unit lists, 1 converts the entered value
    private int mTrackApi=0;
    private Context mContext;
    /**
     * Starts as an empty entity so the unit popups have an object before the unit data arrives; it
     * is then replaced by whatever the unit request returns, which may be null.
     */
    private MeasurementEntity mMeasurementEntity=new MeasurementEntity();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.converter_layout, container, false);
        initView(view);
        return  view;

    }

    @Override
    protected void initView(View view) {
       // Both tabs start at "0", so the first switch to either tab fills the field with "0" and
       // converts it.
       volumeLastValue="0";
       weightLastValue="0";
        swapValueImage=(ImageView)view.findViewById(R.id.swap_value_image);
        mButton0=(Button)view.findViewById(R.id.zero);
        mButton1=(Button)view.findViewById(R.id.one);
        mButton2=(Button)view.findViewById(R.id.two);
        mButton3=(Button)view.findViewById(R.id.three);
        mButton4=(Button)view.findViewById(R.id.four);
        mButton5=(Button)view.findViewById(R.id.five);
        mButton6=(Button)view.findViewById(R.id.six);
        mButton7=(Button)view.findViewById(R.id.seven);
        mButton8=(Button)view.findViewById(R.id.eight);
        mButton9=(Button)view.findViewById(R.id.nine);
        mButtonClear=(TextView) view.findViewById(R.id.clear);
        mButtonDecimal=(Button)view.findViewById(R.id.decimal);
        mFromUnitLabel=(EditText)view.findViewById(R.id.from_unit);
        mToUnitLabel=(EditText)view.findViewById(R.id.to_unit);
        mVolume=(TextView) view.findViewById(R.id.volume_layout);
        mWeight=(TextView)view.findViewById(R.id.weight_layout);
        mVolume.setOnClickListener(this);
        mWeight.setOnClickListener(this);
        mVolume.setTextColor(getResources().getColor(R.color.dark_black_grey));
        mWeight.setTextColor(getResources().getColor(R.color.grey_shade));
        mVolume.setTypeface(null, Typeface.BOLD);
        mWeight.setTypeface(null, Typeface.NORMAL);

        mFromUnitValue=(EditText) view.findViewById(R.id.from_unit_value);
        mToUnitValue=(EditText)view.findViewById(R.id.to_unit_value);
        swapValueImage.setOnClickListener(this);
        mButton0.setOnClickListener(this);
        mButton1.setOnClickListener(this);
        mButton2.setOnClickListener(this);
        mButton3.setOnClickListener(this);
        mButton4.setOnClickListener(this);
        mButton5.setOnClickListener(this);
        mButton6.setOnClickListener(this);
        mButton7.setOnClickListener(this);
        mButton8.setOnClickListener(this);
        mButton9.setOnClickListener(this);
        mButtonClear.setOnClickListener(this);
        mButtonDecimal.setOnClickListener(this);
        mFromUnitLabel.setOnClickListener(this);
        mToUnitLabel.setOnClickListener(this);

       mConverterUnitModel=new ConverterUnitModel();
       // Matches the initial mTabSelected of 0, the volume tab.
       mConverterUnitModel.setUnitType("Volume");
       if(mTabSelected==0)
       {
           mWeight.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
           mVolume.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, R.drawable.tab_selection);
           settingLabel();
       }
       else {
           mVolume.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
           mWeight.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, R.drawable.tab_selection);
           settingLabel();
       }
       // Every change clears the old result and copies both labels and the value into the model,
       // but refresh() runs only for a non-empty value, so emptying the field never sends a
       // request. While mTrackApi is still 0, such a change asks for the unit data again rather
       // than converting.
       textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mToUnitValue.setText("");
                String value=mFromUnitValue.getText().toString();
                mConverterUnitModel.setFromUnit(mFromUnitLabel.getText().toString());
                mConverterUnitModel.setToUnit(mToUnitLabel.getText().toString());
                mConverterUnitModel.setFromUnitValue(value);
                if(!TextUtils.isEmpty(value))refresh();


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        // The watcher is attached only after settingLabel has filled in the default units, so
        // those first label writes send no request.
        mFromUnitLabel.addTextChangedListener(textWatcher);
        mFromUnitValue.addTextChangedListener(textWatcher);
        mToUnitLabel.addTextChangedListener(textWatcher);

        // mTrackApi is 0 here, so this first call loads the unit data.
        refresh();


    }
    /**
     * Resets both labels to the default pair for the selected tab: Tablespoon to Teaspoon for
     * volume, Grams to Kilograms for weight. Once the watcher is attached, each setText here fires
     * it.
     */
    void settingLabel()
    {
        if(mTabSelected==0)
        {
            mFromUnitLabel.setText("Tablespoon");
            mToUnitLabel.setText("Teaspoon");
            mFromUnitLabel.setTextColor(getResources().getColor(R.color.colorBlack));
            mToUnitLabel.setTextColor(getResources().getColor(R.color.colorBlack));

        }
        else {
            mFromUnitLabel.setText("Grams");
            mToUnitLabel.setText("Kilograms");
            mFromUnitLabel.setTextColor(getResources().getColor(R.color.colorBlack));
            mToUnitLabel.setTextColor(getResources().getColor(R.color.colorBlack));
        }
    }

    @Override
    protected void refresh() {
        // The progress dialog is opened before either request; every presenter callback below
        // except noInterNet closes it.
        switch (mTrackApi) {
            case 0:
                showProgressDialog();
                new UnitPresenter(this).getUnitData();
                break;
            case 1:
                // A missing or empty value gets a short toast and no request, so no progress
                // dialog is opened on this path.
                if (mConverterUnitModel.getFromUnitValue()==null || mConverterUnitModel.getFromUnitValue().isEmpty()){
                    Toast.makeText(getActivity(),"Enter a valid unit", Toast.LENGTH_SHORT).show();
                }else {
                    showProgressDialog();
                    new ConverterPresenter(this).getConverterData(mConverterUnitModel);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Read before any handling; the keypad and clear buttons write into this view only when it
        // is an EditText.
        View v = getActivity().getCurrentFocus();
        switch (view.getId()) {
            case R.id.swap_value_image:
                {
                // With the watcher detached, the two label swaps and the emptying of the value
                // fire nothing. Reattaching it before the value is written back means that final
                // setText sends one conversion with the swapped units; for example, 3 Tablespoon
                // to Teaspoon becomes 3 Teaspoon to Tablespoon.
                mFromUnitValue.removeTextChangedListener(textWatcher);
                mFromUnitLabel.removeTextChangedListener(textWatcher);
                mToUnitLabel.removeTextChangedListener(textWatcher);
                String toUnitLabel=mToUnitLabel.getText().toString();
                String fromUnit=mFromUnitValue.getText().toString();
                mToUnitLabel.setText(mFromUnitLabel.getText().toString());
                mFromUnitLabel.setText(toUnitLabel);
                mFromUnitValue.setText("");
                mFromUnitLabel.addTextChangedListener(textWatcher);
                mFromUnitValue.addTextChangedListener(textWatcher);
                mToUnitLabel.addTextChangedListener(textWatcher);
                mFromUnitValue.setText(fromUnit);
                break;
            }
            case R.id.from_unit_value:
                hideSoftKeyboard(getActivity());
                break;
            // Opens the active tab's unit list anchored on the from label. The null check matters
            // because a null unit response is stored in mMeasurementEntity before the retry.
            case R.id.from_unit:
                if(mTabSelected==0){
                    if(mMeasurementEntity!=null)
                    CommonUtils.displayPopupWindow("Volume",getActivity(),mFromUnitLabel,mMeasurementEntity.getVolume());
                }
                else {
                    if(mMeasurementEntity!=null)
                        CommonUtils.displayPopupWindow("Weight",getActivity(),mFromUnitLabel,mMeasurementEntity.getWeight());
                }
                break;
                case R.id.to_unit_value:
                hideSoftKeyboard(getActivity());
                break;
                // The same popup as for the from label, here anchored on the to label.
                case R.id.to_unit:
                if(mTabSelected==0){
                    if(mMeasurementEntity!=null)
                        CommonUtils.displayPopupWindow("Volume",getActivity(),mToUnitLabel,mMeasurementEntity.getVolume());
                }
                else {
                    if(mMeasurementEntity!=null)
                        CommonUtils.displayPopupWindow("Weight",getActivity(),mToUnitLabel,mMeasurementEntity.getWeight());
                }
                break;
                // Adds a point only to a non-empty value that has none: "12" becomes "12.", while
                // "12.5" and an empty field stay unchanged. The new text fires the watcher, so a
                // request is sent for "12.".
                case R.id.decimal:

                String value=mFromUnitValue.getText().toString();
                if(!(TextUtils.isEmpty(value))) {
                    if (!(StringUtils.contains(value, "."))) {
                        value = value + ".";
                        mFromUnitValue.setText(value);
                    }
                }
                break;

            case R.id.volume_layout:
                mTabSelected=0;
                // The current value is saved and emptied first, so the label changes below send no
                // request with the other tab's units; setText at the end sends one.
                weightLastValue=mFromUnitValue.getText().toString();
                mFromUnitValue.setText("");
                settingLabel();
                mConverterUnitModel.setUnitType("Volume");
                mVolume.setTextColor(getResources().getColor(R.color.dark_black_grey));
                mWeight.setTextColor(getResources().getColor(R.color.grey_shade));
                mVolume.setTypeface(null, Typeface.BOLD);
                mWeight.setTypeface(null, Typeface.NORMAL);
                mWeight.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mVolume.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tab_selection);
                // Brings back the value saved when volume was last left; the watcher converts it
                // using the Tablespoon to Teaspoon labels that settingLabel just set.
                mFromUnitValue.setText(volumeLastValue);
                break;
            case R.id.weight_layout:
                mTabSelected=1;
                // The current value is saved and emptied first, so the label changes below send no
                // request with the other tab's units; setText at the end sends one.
                volumeLastValue=mFromUnitValue.getText().toString();
                mFromUnitValue.setText("");
                settingLabel();
                mWeight.setTextColor(getResources().getColor(R.color.dark_black_grey));
                mVolume.setTextColor(getResources().getColor(R.color.grey_shade));
                mWeight.setTypeface(null, Typeface.BOLD);
                mVolume.setTypeface(null, Typeface.NORMAL);
                mConverterUnitModel.setUnitType("Weight");
                mWeight.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tab_selection);
                mVolume.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Brings back the weight value, "0" on the first visit, and the watcher converts
                // it from Grams to Kilograms.
                mFromUnitValue.setText(weightLastValue);
                break;

            case R.id.clear:
                // Sets the focused field, if it is an EditText, to "0", then the entry field to
                // "0". That last write fires a conversion of zero.
                if (v instanceof EditText) {
                    EditText edittext = (EditText) v;
                    edittext.setText("0");
                }
                mFromUnitValue.setText("0");
                break;
            case R.id.zero:
            case R.id.one:
            case R.id.two:
            case R.id.three:
            case R.id.four:
            case R.id.five:
            case R.id.six:
            case R.id.seven:
            case R.id.eight:
            case R.id.nine:
                // Digits go only to the focused EditText, so nothing happens when focus is
                // elsewhere. A lone "0" in the entry field is emptied first, so pressing 5 gives
                // "5" rather than "05". Emptying fires the watcher without a request, and the
                // append fires it again with the new digit.
                if (v instanceof EditText) {
                    String currentValue=mFromUnitValue.getText().toString();
                    if(currentValue.equals("0"))
                        mFromUnitValue.setText("");
                    ((EditText) v).append(((Button) view).getText().toString());

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(MeasurementConverterEntity measurementConverterEntity) {
        dismissProgressDialog();
        settingData(measurementConverterEntity);
    }
    private void settingData(MeasurementConverterEntity measurementConverterEntity) {
        // Shows at most two decimal places and drops trailing zeros: 3.14159 appears as "3.14" and
        // 2.0 as "2".
        mToUnitValue.setText(new DecimalFormat("##.##").format(measurementConverterEntity.getResult().getQuantityInDouble()));
       }

    @Override
    public void onFailure(String message, ErrorCode errorCode) {
        dismissProgressDialog();
        showErrorDialog(message, errorCode);
    }

    @Override
    public void noInterNet() {

    }

    /**
     * Returns false; initView already makes the first request by calling refresh().
     */
    @Override
    protected boolean doRefreshOnLoad() {
        return false;
    }

    @Override
    public void onNoItem() {
        // Only closes the dialog, and mTrackApi keeps its value, so the next change repeats the
        // same kind of request.
        dismissProgressDialog();
    }

    /**
     * A null unit response is stored, mTrackApi goes back to 0, and refresh() asks for the units
     * again at once. A non-null response is stored and switches refresh() to converting.
     */
    @Override
    public void onSuccess(MeasurementEntity measurementEntity) {
        dismissProgressDialog();
        mTrackApi=1;
        if(measurementEntity==null) {
            mMeasurementEntity=measurementEntity;
            mTrackApi=0;
            refresh();
        }else {
            mMeasurementEntity=measurementEntity;
            mTrackApi=1;
        }
    }
}
