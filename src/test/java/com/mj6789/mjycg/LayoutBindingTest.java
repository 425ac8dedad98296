/*
 * Checks under Robolectric that every generated view-binding class can inflate its layout: it
 * lists the compiled classes, loads each one by name and calls its static inflate through
 * reflection. A second test pins one mipmap resource id to the number the app's code uses.
 */
package com.mj6789.mjycg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Objects;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /** Every view-binding class finds each of its views, with its type, in the layout it inflates. */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        File dir = new File("target/classes/com/mj6789/mjycg/databinding");
        int count = 0;
        // dir.list() returns null when the directory is missing, so requireNonNull fails the test
        // instead of letting the loop find nothing and pass.
        for (String name : Objects.requireNonNull(dir.list())) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("com.mj6789.mjycg.databinding." + name.replace(".class", ""));
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, binding.getRoot());
            count++;
        }
        // The lower bound catches a listing that finds too few binding classes, which the loop
        // alone would let pass.
        assertTrue("bindings found: " + count, count >= 53);
    }

    /** The add-photo tile keeps the resource id that code writes as a number. */
    @Test
    public void addPhotoTileKeepsItsNumericId() {
        assertEquals(2131689578, R.mipmap.s_bianji);
    }
}
