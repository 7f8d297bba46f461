/*
 * Binds an array of CheckDataModel entries to list rows: each row shows the entry's name as text,
 * and shows its icon only when that name equals the entry's dbvalue.
 */
package com.priviro.mkalambabafarid;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CheckListAdapter extends ArrayAdapter<CheckDataModel> {
    int layoutResourceId;
    Context mContext;
    CheckDataModel data[] = null;
    Boolean checking;
    public CheckListAdapter(Context mContext, int layoutResourceId, CheckDataModel[] data) {
        super(mContext, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.data = data;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // mContext must be an Activity, because the inflater is taken through this cast and any
        // other Context throws ClassCastException.
        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        View listItem = inflater.inflate(layoutResourceId, parent, false);
        ImageView imageViewIcon = listItem.findViewById(R.id.imageView_check);
        TextView textViewName = listItem.findViewById(R.id.textView_check);
        // position indexes the array passed to the constructor, so it must lie between 0 and
        // data.length - 1.
        CheckDataModel dataModel = data[position];
        imageViewIcon.setImageResource(dataModel.icon);

        // The check mark is shown only for the currently stored value
        if(dataModel.dbvalue.equals(dataModel.name)){
            imageViewIcon.setVisibility(View.VISIBLE);
        }
        else {
            imageViewIcon.setVisibility(View.GONE);
        }
        textViewName.setText(dataModel.name);

        return listItem;
    }
}
