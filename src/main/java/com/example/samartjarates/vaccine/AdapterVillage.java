/*
 * Feeds DataStringVillage rows to a list view: getCount gives the size, getView fills one row's
 * three labels from the entry at that index, and getItemId gives the entry's h_id.
 */
package com.example.samartjarates.vaccine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each house's number, village name and owner in a row of the list.
 */
public class AdapterVillage extends BaseAdapter {
    Context context;
    ArrayList<DataStringVillage> list;
    AdapterVillage(Context context,ArrayList<DataStringVillage> list)
    {
        this.context = context;
        this.list = list;
    }
    @Override
    public int getCount()
    {
        return list.size();
    }
    @Override
    public Object getItem(int i)
    {
        return list.get(i);
    }
    @Override
    public long getItemId(int i)
    {
        // The id is the house's h_id, not the position, so a list view passes that h_id to its
        // item click handlers.
        return list.get(i).getH_id();
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        // A recycled row is reused, and list_village is inflated only when none is passed.
        if(view==null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.list_village,viewGroup,false);
        }
        DataStringVillage data = list.get(i);
        ((TextView)view.findViewById(R.id.t_name_number)).setText("บ้านเลขที่ : "+data.getH_name_number());
        ((TextView)view.findViewById(R.id.t_name)).setText("ชื่อหมู่บ้าน : "+data.getH_name());
        ((TextView)view.findViewById(R.id.t_name_private)).setText("เจ้าของบ้าน : "+data.getH_name_private());
        return view;
    }
}
