/*
 * Binds an array of DataModel entries to list rows, inflating layoutResourceId for each position
 * and filling the row's image from the entry's icon and its text from its name.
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

public class DrawerItemCustomAdapter extends ArrayAdapter<DataModel> {
    int layoutResourceId;
    Context mContext;
    DataModel data[] = null;

    public DrawerItemCustomAdapter(Context mContext, int layoutResourceId, DataModel[] data) {
        super(mContext, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.data = data;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // mContext must be an Activity, since the inflater is taken through this cast.
        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        View listItem = inflater.inflate(layoutResourceId, parent, false);
        ImageView imageViewIcon = listItem.findViewById(R.id.imageViewIcon);
        TextView textViewName = listItem.findViewById(R.id.textViewName);
        // position must lie within the array given to the constructor.
        DataModel dataModel = data[position];

        imageViewIcon.setImageResource(dataModel.icon);
        textViewName.setText(dataModel.name);

        return listItem;
    }
}
