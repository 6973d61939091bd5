/*
 * Checks that the committed login binding class inflates its layout in a bare Robolectric activity
 * themed with the app theme, and that its fields reach views inside the included layouts.
 */
package com.dalronix.piiics.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.appcompat.app.AppCompatActivity;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A committed binding class inflates its layout, includes and all, under the app's theme. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindingInflationTest {

    @After
    public void tearDown() {
        AppDriver.tearDownApp();
    }

    @Test
    public void loginBindingInflatesWithItsIncludes() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set before inflating, so the theme attributes the layout uses resolve
        // against the app theme and not the activity's default.
        activity.setTheme(R.style.AppTheme);

        V2ActivityLoginKotlinBinding binding = V2ActivityLoginKotlinBinding.inflate(activity.getLayoutInflater());

        assertEquals(R.id.etEmailSignIn, binding.inclLoginEmail.etEmailSignIn.getId());
        // The registration include's root is the direct parent of the password field, so the
        // include's binding wraps that field's own container.
        assertSame(binding.inclRegistration.getRoot(),
                binding.getRoot().findViewById(R.id.etPasswordRegistration).getParent());
        // The inflated tree is not attached to the activity, so the top of any view in it is the
        // binding's root.
        assertSame(binding.getRoot(), binding.ivCloseScreen.getRootView());
    }
}
