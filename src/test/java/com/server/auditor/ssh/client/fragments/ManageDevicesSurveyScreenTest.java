/*
 * Launches the survey host activity under Robolectric and works the manage devices survey through
 * its checkboxes and its complete, clear and back buttons. Each test reads three places the
 * answers land: the default shared preferences, the saved state handle of the survey flow's back
 * stack entry, and the navigation controller's current destination. Every click is followed by
 * idling the main looper so posted navigation and state updates have run before anything is
 * asserted.
 */
package com.server.auditor.ssh.client.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.activities.IntroductoryOfferSurveyActivity;
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurvey;
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurveyManageDeviceType;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job S1: the manage devices survey as its host activity runs it. */
@RunWith(RobolectricTestRunner.class)
public class ManageDevicesSurveyScreenTest {

    private IntroductoryOfferSurveyActivity activity;
    private NavController nav;
    private NavBackStackEntry flow;
    private SharedPreferences preferences;

    @Before
    public void start() {
        // setup drives the activity to resumed, and the idle lets queued fragment and navigation
        // work finish so the nav host fragment exists below.
        activity = Robolectric.buildActivity(IntroductoryOfferSurveyActivity.class).setup().get();
        idle();
        nav = ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).getNavController();
        // The flow graph's own entry, whose saved state handle outlives single screens and so
        // holds the survey result across navigation.
        flow = nav.getBackStackEntry(R.id.introductory_offer_survey_flow);
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences(
                activity.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private IntroductoryOfferSurvey.ManageDevices answers() {
        // Returns null if nothing was stored under this key.
        return flow.getSavedStateHandle().get("MANAGE_DEVICES_SURVEY_SCREEN_RESULT_KEY");
    }

    @Test
    public void s1CompleteStoresCheckedTypesAndGoesToToolsSurvey() {
        assertFalse(activity.findViewById(R.id.complete_survey_button).isEnabled());
        click(R.id.hardware_checkbox);
        click(R.id.iot_devices_checkbox);
        // Checking then unchecking IoT leaves only Hardware selected, so the stored set has one
        // entry.
        click(R.id.iot_devices_checkbox);
        assertTrue(activity.findViewById(R.id.complete_survey_button).isEnabled());

        click(R.id.complete_survey_button);

        assertEquals(Collections.singleton("Hardware"), preferences.getStringSet("manage_devices_survey", null));
        assertEquals(Collections.singleton(IntroductoryOfferSurveyManageDeviceType.Hardware),
                answers().getSelectedTypes());
        assertEquals(R.id.tools_survey_screen, nav.getCurrentDestination().getId());
    }

    @Test
    public void s1BackResetsAnswersAndLeavesFlow() {
        click(R.id.other_checkbox);
        click(R.id.other_checkbox);
        // With no box checked the complete button is disabled again.
        assertFalse(activity.findViewById(R.id.complete_survey_button).isEnabled());
        click(R.id.other_checkbox);

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();

        // Backing out of the first screen empties the saved answers, leaves no current destination
        // and finishes the activity.
        assertTrue(answers().getSelectedTypes().isEmpty());
        assertNull(nav.getCurrentDestination());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void s1ClearErasesStoredAnswersAndGoesOn() {
        click(R.id.cloud_infrastructure_checkbox);
        click(R.id.complete_survey_button);
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // Back from the tools screen returns here with the earlier choice still checked.
        assertEquals(R.id.manage_devices_survey_screen, nav.getCurrentDestination().getId());
        assertTrue(((android.widget.CheckBox) activity.findViewById(R.id.cloud_infrastructure_checkbox)).isChecked());

        click(R.id.clear_survey_button);

        // Clear removes the preference key rather than storing an empty set, empties the saved
        // answers and still moves on to the tools screen.
        assertFalse(preferences.contains("manage_devices_survey"));
        assertTrue(answers().getSelectedTypes().isEmpty());
        assertEquals(R.id.tools_survey_screen, nav.getCurrentDestination().getId());
    }
}
