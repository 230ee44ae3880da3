/*
 * Renders a mixed list of LogUser entries and DateHeader items in one row layout. Log rows show
 * the time of day and an online or offline icon. Every other item is shown as a darker heading
 * with the icon hidden.
 */
package com.dratelio.fbonline_notification;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.List;

public class HistoryListAdapter extends ArrayAdapter<Object> {

    private LayoutInflater mInflater;
    DateFormat timeformat;

    public HistoryListAdapter(Context context, int textViewResourceId, List<Object> objects) {
        super(context, textViewResourceId, objects);
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The time format follows the device's 12/24-hour setting; the date is left out because
        // the headers carry it.
        timeformat = android.text.format.DateFormat.getTimeFormat(context.getApplicationContext());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.history_list_row, parent, false);
        }

        // The holder is cached in the view's tag, so recycled rows skip the findViewById lookups.
        ViewHolder viewHolder = (ViewHolder)convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder();
            viewHolder.rowView = convertView.findViewById(R.id.history_row);
			viewHolder.datetime = (TextView)convertView.findViewById(R.id.datetime);
            viewHolder.onlineView = (ImageView)convertView.findViewById(R.id.history_online_view);
            convertView.setTag(viewHolder);
        }

        Object rowObject = getItem(position);
        if (rowObject instanceof LogUser) {
        	LogUser log = (LogUser)rowObject;
        	// Each branch sets visibility, background and text color again, because a recycled
        	// view may last have shown the other kind of row.
        	viewHolder.onlineView.setVisibility(View.VISIBLE);
        	viewHolder.datetime.setText(timeformat.format(log.getTime()));
            viewHolder.onlineView.setImageResource(log.getOnline() ?
            		R.drawable.online_icon : R.drawable.offline_icon);
            viewHolder.rowView.setBackgroundResource(R.drawable.com_facebook_picker_item_background);
			viewHolder.datetime.setTextColor(Color.WHITE);
            
        } else {
        	// Any item that is not a LogUser is cast to DateHeader, so any other type throws
        	// ClassCastException.
        	DateHeader header = (DateHeader)rowObject;
            viewHolder.onlineView.setVisibility(View.GONE);
            viewHolder.datetime.setText(header.getString());
        	viewHolder.rowView.setBackgroundColor(0xFF434A5E);
			viewHolder.datetime.setTextColor(0xBFFFFFFF);
        }

        return convertView;
    }

    class ViewHolder {
        View rowView;
        TextView datetime;
        ImageView onlineView;
    }
}
