/*
 * Checks that launching the app with nobody logged in ends on LoginActivity, with LoginFragment
 * shown and visible in its login_fl container.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness;

import android.app.Activity;
import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.robolectric.RobolectricTestRunner;

import app.purchase.a571xz.com.myandroidframe.Phone;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.LoginActivity;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.loginPage.LoginFragment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Rule
    public final Phone phone = new Phone();

    @Test
    public void launcherReachesLoginPageWhenLoggedOut() {
        Activity top = phone.launch();

        assertTrue(top instanceof LoginActivity);
        // The lookup gives whatever fragment currently fills login_fl; a null result fails the
        // instanceof check below.
        Fragment page = ((LoginActivity) top).getSupportFragmentManager().findFragmentById(R.id.login_fl);
        assertTrue(page instanceof LoginFragment);
        // isVisible also needs the fragment to be added, not hidden and to have a view attached,
        // so this proves the page is actually on screen.
        assertTrue(page.isVisible());
    }
}
