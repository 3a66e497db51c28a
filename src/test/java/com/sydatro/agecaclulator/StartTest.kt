/*
 * Checks the start-up flow from the manifest's launcher. The launcher finishes at once and hands
 * over, each welcome button finishes its screen and starts the next, and the flow ends in
 * MainActivity showing HomeFragment with the onboarding flag stored. next() builds each activity
 * from the exact intent the previous one started, so extras such as isFromSkip reach it. A second
 * launch after the flag is set must go straight to MainActivity. The last test covers the bottom
 * tabs of a MainActivity started with isFromEvent, before and after recreation.
 */
package com.sydatro.agecaclulator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import com.sydatro.agecaclulator.Activity.MainActivity
import com.sydatro.agecaclulator.Activity.welcome_Second_screen
import com.sydatro.agecaclulator.Activity.welcome_Third_screen
import com.sydatro.agecaclulator.Activity.welcome_first_screen
import com.sydatro.agecaclulator.view.HomeFragment
import com.sydatro.agecaclulator.view.SettingFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** Starts the manifest's launcher and returns the activity it hands over to. */
    private fun launch(): Activity {
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val splash = Robolectric.buildActivity(Class.forName(launcher.component!!.className).asSubclass(Activity::class.java), launcher).setup().get()
        assertTrue(splash.isFinishing)
        return next(splash)
    }

    private fun next(from: Activity): Activity {
        // This throws if the previous activity started nothing, since nextStartedActivity is then
        // null and the declared type is non-null.
        val intent: Intent = shadowOf(from).nextStartedActivity
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun click(activity: Activity, id: Int): Activity {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        return next(activity)
    }

    private fun onboardingCompleted() =
        context.getSharedPreferences("OnboardingPrefs", Context.MODE_PRIVATE).getBoolean("onboardingCompleted", false)

    @Test
    fun firstLaunchWalksTheWelcomeScreensToTheHomeTab_thenStartsOnTheMainScreen() {
        val first = launch()
        assertTrue(first is welcome_first_screen)
        val second = click(first, R.id.btnGetStarted)
        assertTrue(second is welcome_Second_screen)
        val third = click(second, R.id.btnNext)
        assertTrue(third is welcome_Third_screen)
        val main = click(third, R.id.btnCalculate)
        assertTrue(main is MainActivity)
        assertTrue(onboardingCompleted())
        val shown = (main as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.frame_layout)
        assertTrue(shown is HomeFragment)
        // The full walk passes "0"; skipping from the second screen passes "1".
        assertEquals("0", shown!!.requireArguments().getString("isFromSkip"))

        // Once the flag is stored, the same launcher skips the welcome screens.
        assertTrue(launch() is MainActivity)
    }

    @Test
    fun skipOnTheSecondScreenCompletesOnboarding() {
        val second = click(launch(), R.id.btnGetStarted)
        // Skip goes from the second screen straight to MainActivity, without the third.
        val main = click(second, R.id.lblSkip)
        assertTrue(main is MainActivity)
        assertTrue(onboardingCompleted())
        val shown = (main as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.frame_layout)
        assertEquals("1", shown!!.requireArguments().getString("isFromSkip"))
    }

    @Test
    fun homeTabReplacesTheEventsTabOfAReminderLaunchAndTheTabOfARecreatedScreen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java,
            Intent(context, MainActivity::class.java).putExtra("isFromEvent", "1")).setup()
        // Reads controller.get() each time because recreate replaces the activity; a saved
        // reference would still point at the destroyed instance.
        fun tap(id: Int): Any? {
            controller.get().findViewById<BottomNavigationView>(R.id.cardViewBottmMenu).selectedItemId = id
            shadowOf(Looper.getMainLooper()).idle()
            return controller.get().supportFragmentManager.findFragmentById(R.id.frame_layout)
        }
        assertTrue(tap(R.id.home) is HomeFragment)
        assertTrue(tap(R.id.setting) is SettingFragment)
        // Recreation keeps the isFromEvent intent, so the home tab must still give HomeFragment
        // afterwards.
        controller.recreate()
        assertTrue(tap(R.id.home) is HomeFragment)
    }
}
