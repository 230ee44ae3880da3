/*
 * Shows one user's status history. newInstance stores the UID and name in the arguments.
 * onCreateView starts a background task that loads up to 200 log entries and builds the adapter,
 * and the task's onPostExecute installs that adapter on the main thread. onActivityCreated then
 * styles the list and pins it to the bottom.
 */
package com.dratelio.fbonline_notification;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

public class HistoryListFragment extends ListFragment {

	private static class LoadUserLogAsync extends
			AsyncTask<String, Void, HistoryListAdapter> {
		private List<Object> list;
		Activity activity;

		public LoadUserLogAsync(Activity activity) {
			this.activity = activity;
		}

		/**
		 * Runs off the main thread; the arguments are expected in the order UID, then name.
		 */
		protected HistoryListAdapter doInBackground(String... UIDandName) {
			FBOnlineApp App = (FBOnlineApp) activity
					.getApplication();
			list = App.getWatchUserLogByUID(
					UIDandName[0], UIDandName[1], 200);
			return new HistoryListAdapter(activity,
					android.R.id.text1, list);
		}

		/**
		 * This is empty here; the anonymous subclass in onCreateView supplies the work.
		 */
		protected void onPostExecute(HistoryListAdapter result) {
		}
	}

	public static HistoryListFragment newInstance(
			WatchUser aWatchUser) {
		HistoryListFragment fragment = new HistoryListFragment();
		Bundle args = fragment.getArguments();
		// A newly constructed fragment has no arguments, so a bundle is created.
		if (args == null)
			args = new Bundle();
		args.putString("history_name", aWatchUser.getName());
		args.putString("history_uid", aWatchUser.getUID());
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The anonymous subclass reaches the enclosing fragment, so it can call setListAdapter
		// once loading finishes.
		LoadUserLogAsync loadtask = new LoadUserLogAsync(getActivity()) {
			@Override
			public void onPostExecute(HistoryListAdapter result) {
				super.onPostExecute(result);
				setListAdapter(result);
			}
		};
		Bundle args = getArguments();
		loadtask.execute(args.getString("history_uid"), args.getString("history_name"));

		// return some layout
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedState) {
		super.onActivityCreated(savedState);

		getListView().setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
		// The log is ordered oldest first, so stacking from the bottom opens the list at the
		// newest entry.
		getListView().setStackFromBottom(true);
		getListView().setBackgroundColor(0xFF2D3443);
	}
}
