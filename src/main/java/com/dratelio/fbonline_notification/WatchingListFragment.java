/*
 * Shows the watched-user list and forwards row clicks, delete clicks and the end of loading to the
 * hosting Activity through WatchUserListListener. The hosting Activity must implement that
 * interface. onAttach stores it as mListener. onCreateView starts an AsyncTask that builds the
 * adapter. Its onPostExecute runs on the UI thread, installs the adapter, and only then calls
 * onWatchUserLoaded.
 */
package com.dratelio.fbonline_notification;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

public class WatchingListFragment extends ListFragment implements AdapterView.OnItemClickListener
{
	FBOnlineApp App;
	public interface WatchUserListListener
	{
		 void onWatchUserClick(int position);
		 void onWatchUserRemoveClick(int position);
		 void onWatchUserLoaded();
	}

    WatchUserListListener mListener;
    WatchingListAdapter adapter;

	
	@Override
	public void onAttach(Activity activity) 
	{
		super.onAttach(activity);
		// Throws ClassCastException at attach time if the Activity does not implement the
		// listener.
		mListener= (WatchUserListListener) activity;
		App = (FBOnlineApp) activity.getApplication() ;
	}
	
	private static class LoadWatchUserAsync extends AsyncTask<Activity, Void,  WatchingListAdapter > 
	{
		@Override
		protected WatchingListAdapter doInBackground(Activity... activity) 
		{
			return new WatchingListAdapter(activity[0]);
		}
	
		@Override
		protected void onPostExecute(WatchingListAdapter adapter) {
		
		}
		
	}
	
	
	public static WatchingListFragment newInstance() 
	{
		WatchingListFragment fragment = new WatchingListFragment();
		return fragment;
	}

	public WatchingListFragment() {
	}

	@Override
	public void onActivityCreated(Bundle savedState) 
	{
		super.onActivityCreated(savedState);
		ListView list = getListView();
		list.setOnItemClickListener(this);
	}	

	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) 
	{
		View view = inflater.inflate(R.layout.watchinglist, container, false);
		
		
		// The anonymous subclass overrides onPostExecute so it can reach this fragment's fields,
		// which the static base class cannot.
		LoadWatchUserAsync loadtask = new LoadWatchUserAsync()
		{

			@Override
			public void onPostExecute(WatchingListAdapter adapter)
			{
				WatchingListFragment.this.adapter = adapter;
				WatchingListFragment.this.setListAdapter(adapter);

				mListener.onWatchUserLoaded();

			}
		};
		loadtask.execute(getActivity());
		return view;
	}

	/**
	 * adapter stays null until loading finishes, so call this only after onWatchUserLoaded has
	 * fired.
	 */
	public void update()
	{
		adapter.update();
	}
	
	@Override
	public void onItemClick(AdapterView<?> list, View view, int position,long id) 
	{
		// Forwards only the position, which indexes the application's watch-user list.
		mListener.onWatchUserClick(position);
	}
	

}
