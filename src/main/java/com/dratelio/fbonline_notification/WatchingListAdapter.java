/*
 * Supplies the rows of a list of watched users. The list lives in the FBOnlineApp application
 * object and is re-read on every call. Each row shows the user's name, a subtitle with the last
 * state-change time, an online or offline icon, a profile picture loaded by UID, and a delete
 * button. Deletes and the data itself are not handled here: the delete click is passed to the
 * hosting Activity through WatchingListFragment.WatchUserListListener. After the shared list
 * changes, the owner calls update() to redraw.
 */
package com.dratelio.fbonline_notification;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratelio.fb_imageloader.FBImageLoader;

import java.util.ArrayList;
import java.util.Date;

public class WatchingListAdapter extends BaseAdapter {

	private Activity activity;


	public static String uid = "UID";
	public static String name = "NAME";
	public static String state = "STATE";

	private static LayoutInflater inflater = null;
	public FBImageLoader imageLoader;

	/**
	 * Reads the list from the application on each call, so count and items always match its
	 * current contents.
	 */
	private ArrayList<WatchUser> getWatchUsers()
	{
		return ((FBOnlineApp) activity.getApplication()).GetWatchUsers();
	}


	public WatchingListAdapter(Activity a) {
		activity = a;
		// Needs an Activity still attached to its application, since the list and the services
		// both come from it.
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new FBImageLoader(activity.getApplicationContext());
	}
	


	/**
	 * Call after the shared list changes so the ListView asks for its count and rows again.
	 */
	public void update()
	{
		this.notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return getWatchUsers().size();
	}

	@Override
	public WatchUser getItem(int position) {
		return getWatchUsers().get(position);
	}

	/**
	 * Position stands in for an id, so ids stay stable only while the list order does.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View vi = convertView;
		
		// Reuses the recycled row when the ListView supplies one and inflates a new one only
		// otherwise.
		if (vi == null)
		{
			vi = inflater.inflate(R.layout.watch_list_row, null);
		}
		
		ViewHolder holder = (ViewHolder) vi.getTag();
		
		if (holder == null)
		{
			holder = new ViewHolder();
			holder.title = (TextView) vi.findViewById(R.id.title); // title
			holder.subtitle = (TextView) vi.findViewById(R.id.subtitle);
			holder.thumb_image = (ImageView) vi.findViewById(R.id.profilePic); // thumb image
			holder.online_view = (ImageView) vi.findViewById(R.id.online_view);
			holder.delete_btn = (ImageView) vi.findViewById(R.id.delete);
		}
		WatchUser watchUser = getItem(position);
		holder.title.setText( watchUser.getName());
		Date time = watchUser.getChangeTime();

		String state = null;
		// A null or epoch-zero change time means no change has been seen yet, so the
		// start-tracking text is shown instead of a relative time.
		if(time==null || time.getTime()==0)
			state= activity.getResources().getString(R.string.start_tracking);
		else
			state= Core.getFriendlyTime(time, activity);
		
		holder.subtitle.setText(state);
		
		holder.online_view.setImageResource(watchUser.getLastOnline()?R.drawable.online_icon : R.drawable.offline_icon);
		// A new listener is bound each time, so a recycled row deletes the position it now shows,
		// not the one it first showed.
		holder.delete_btn.setOnClickListener(new on_delete_click(activity,position));
		// Getting the user profile picture
		imageLoader.DisplayImage(watchUser.getUID(), holder.thumb_image);
		return vi;
	}

	class ViewHolder {
		TextView title;
		TextView subtitle;
		ImageView thumb_image;
		ImageView online_view;
		ImageView delete_btn;
		
		
	}
	




	
	/**
	 * The stored Activity must implement WatchUserListListener, or the cast in onClick throws
	 * ClassCastException.
	 */
	class on_delete_click implements View.OnClickListener
	{
		private int pos;
		private Activity activity;
		
		

		public on_delete_click(Activity act,int pos) 
		{
			this.pos = pos;
			this.activity = act;
		}
		
		@Override
		public void onClick(View v) 
		{
			((WatchingListFragment.WatchUserListListener)activity).onWatchUserRemoveClick(pos);		
		}
		
	}
	
	
}
