/*
 * Builds the settings screen from the mainpref XML and wires three preferences to actions.
 * Changing the update interval restarts the periodic check through Core. The logout item stops
 * checking, closes the active Facebook session with its token, then returns LOGOUT_RESULT_CODE to
 * the caller and finishes. Toggling the main notification switch sets the offline-notification
 * checkbox to the same value.
 */
package com.dratelio.fbonline_notification;

import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import com.facebook.Session;

public class SettingActivity extends PreferenceActivity {

	PreferenceScreen mainPreference;
	Preference LogoutPreference;
	ListPreference updateIntervalPreference;
	CheckBoxPreference notificationOfflinePreference;
	CheckBoxPreference notificationSwitchPreference;
	boolean IsPro = true;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		// With false, stored defaults are written only on the first run, so values the user
		// already chose are kept.
		PreferenceManager.setDefaultValues(this, R.xml.mainpref, false);
		addPreferencesFromResource(R.xml.mainpref);

		mainPreference = (PreferenceScreen) findPreference("main_preference");

		updateIntervalPreference = (ListPreference) findPreference("updates_interval");

		updateIntervalPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				Core.RestartChecking(SettingActivity.this);
				// Returning true accepts the change so the preference stores the new interval.
				return true;
			}
		});
		
		LogoutPreference = findPreference("logout_facebook");
		LogoutPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference arg0) {
				// Checking stops before the session is closed.
				Core.StopChecking(SettingActivity.this);
				Session session = Session.getActiveSession();
				// The session may be absent or already closed, so the token is cleared only for an
				// open one.
				if (session != null) {
					if (!session.isClosed()) {
						session.closeAndClearTokenInformation();
					}
				}
				// The activity that started this one reads this code to react to the logout.
				setResult(Core.LOGOUT_RESULT_CODE);
				finish();
				return true;
			}
		});

		notificationOfflinePreference = (CheckBoxPreference) findPreference("offline_notification");
		notificationSwitchPreference = (CheckBoxPreference) findPreference("enable_notification");
		notificationSwitchPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				// Non-Boolean values leave the offline checkbox as it is, but the change is still
				// accepted.
				if (newValue instanceof Boolean) {
					notificationOfflinePreference.setChecked(((Boolean) newValue).booleanValue());
				}
				return true;
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
