/*
 * Fills rows of the item_adapter_home layout from SelectModuleDetailBean items, one posting per
 * row. getView creates a row and its ViewHolder only when no recycled view is passed in, keeping
 * the holder in the view's tag. It then always calls showData. showData reads the item at that
 * position from the base adapter and writes company, salary, place, requirements, time, counts and
 * a row of tag labels into the bound views.
 */
package com.zenrenex.app.home.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.adapter.MyBaseAdapter;
import com.zenrenex.app.common.flowlayout.FlowLayout;
import com.zenrenex.app.common.flowlayout.TagAdapter;
import com.zenrenex.app.common.flowlayout.TagFlowLayout;
import com.zenrenex.app.common.utils.ImageManager;
import com.zenrenex.app.home.model.SelectModuleDetailBean;

import java.util.ArrayList;
import java.util.List;

public class SelectModuleDetailAdapter  extends MyBaseAdapter<SelectModuleDetailBean> {


    /**
     * Passes the context to the base adapter, whose context field is later used to inflate both
     * rows and tag views.
     */
    public SelectModuleDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;
        if (view == null) {
            // Inflating with a null parent attaches nothing and builds no parent layout params for
            // the row's root.
            view = LayoutInflater.from(context).inflate(R.layout.item_adapter_home, null);
            holder = new ViewHolder(view);
            // The holder rides on the view's tag, so a recycled view reuses its bound fields
            // without another lookup.
            view.setTag(holder);
        } else {
            // Recycled rows come back from this adapter, so their tag is taken to be a ViewHolder.
            holder = (ViewHolder) view.getTag();
        }
        // Every call rewrites every bound view, so a recycled row never keeps text or tags from
        // its previous position.
        holder.showData(position);

        return view;
    }


    /**
     * Non-static, so showData can reach getItem and the adapter's context; one instance lives on
     * each row view.
     */
    class ViewHolder {

        @Bind(R.id.ivLogo)
        ImageView ivLogo;

        @Bind(R.id.tvCompanyName)
        TextView tvCompanyName;

        @Bind(R.id.tvMoney)
        TextView tvMoney;

        @Bind(R.id.tvAddress)
        TextView tvAddress;

        @Bind(R.id.tvWorkExperience)
        TextView tvWorkExperience;

        @Bind(R.id.tvEducation)
        TextView tvEducation;

        @Bind(R.id.tvTime)
        TextView tvTime;

        @Bind(R.id.tvJobName)
        TextView tvJobName;

        @Bind(R.id.tvDemandNum)
        TextView tvDemandNum;

        @Bind(R.id.tvApplyNum)
        TextView tvApplyNum;

        @Bind(R.id.tagFlowLayout)
        TagFlowLayout tagFlowLayout;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void showData(int position) {

            SelectModuleDetailBean itemData = getItem(position);
            ImageManager.Load(itemData.logo, ivLogo);
            tvCompanyName.setText(itemData.companyName);
            // Salary is shown as a range in thousands: minMoney 8 and maxMoney 12 give "8K~12K".
            tvMoney.setText(itemData.minMoney+"K~"+itemData.maxMoney+"K");
            tvAddress.setText(itemData.cityName);
            tvWorkExperience.setText(itemData.workName);
            tvEducation.setText(itemData.educationName);
            // Concatenating with an empty string turns the value into text, so setText always
            // receives a CharSequence; a bare int would be read as a string resource id.
            tvTime.setText(""+itemData.releaseTime);

            // The comma-separated back field becomes the tag list: "a,,b" splits into "a", "", "b"
            // and yields [a, b]; a null or empty back leaves the list empty, so no tags appear.
            List<String> list=new ArrayList<>();
            if(!TextUtils.isEmpty(itemData.back)){
                String [] ns=itemData.back.split(",");
                if(ns!=null && ns.length>0){
                    for(int i=0;i<ns.length;i++){
                        if(!TextUtils.isEmpty(ns[i])){
                            list.add(ns[i]);
                        }
                    }
                }
            }

            // A fresh TagAdapter is set on each bind, replacing the tags of whatever item the row
            // showed before.
            tagFlowLayout.setAdapter(new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    // Each tag gets its own inflated item_tagview; the outer adapter's context is
                    // named explicitly because this runs inside the anonymous TagAdapter.
                    View inflate = LayoutInflater.from(SelectModuleDetailAdapter.this.context).inflate(R.layout.item_tagview,
                            null);
                    TextView tvTagName = (TextView) inflate.findViewById(R.id.tvTagName);
                    tvTagName.setText(o);
                    return inflate;
                }
            });

            tvJobName.setText(itemData.pname);
            // demandNumber and applicantsNumber are turned into text the same way as releaseTime.
            tvDemandNum.setText(""+itemData.demandNumber);
            tvApplyNum.setText(""+itemData.applicantsNumber);


        }
    }


}
