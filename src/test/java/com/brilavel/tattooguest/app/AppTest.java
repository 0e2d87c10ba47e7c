/*
 * Robolectric tests that start the app from its merged manifest and resources and check that its
 * identity, configured values, theme attributes, images and fonts all resolve. Each test builds
 * its own instance, so the application and resources fields are set up again for every test. No
 * test changes them, so tests can run in any order.
 */
package com.brilavel.tattooguest.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * RuntimeEnvironment.getApplication() only works once the Robolectric runner has set up the
     * environment; these field initialisers run after that.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void startsFromManifestWithNameIconAndTheme() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("com.brilavel.tattooguest.app", app.getPackageName());
        assertEquals("Tattoo Guest", info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(R.style.AppTheme, info.theme);
    }

    @Test
    public void settingsResolveById() {
        assertEquals("Tattoo Guest", res.getString(R.string.app_name));
        assertEquals("1.0.0", res.getString(R.string.expo_runtime_version));
        assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    }

    @Test
    public void themesApplyTheirColoursAndLogo() {
        // The order of this array sets the TypedArray indexes below: 0 is colorPrimary, 1 is the
        // splash background and 2 is the animated icon.
        int[] attrs = {android.R.attr.colorPrimary, android.R.attr.windowSplashScreenBackground,
                android.R.attr.windowSplashScreenAnimatedIcon};
        TypedArray splash = new ContextThemeWrapper(app, R.style.Theme_App_SplashScreen).obtainStyledAttributes(attrs);
        // Index 0 is checked twice: here for the colour resource the theme refers to, and on the
        // next line for the value that resource resolves to, which is opaque black.
        assertEquals(R.color.colorPrimary, splash.getResourceId(0, 0));
        assertEquals(0xFF000000, splash.getColor(0, 0));
        assertEquals(0xFFFFFFFF, splash.getColor(1, 0));
        assertEquals(R.drawable.splashscreen_logo, splash.getResourceId(2, 0));
        // The same attributes are read from AppTheme, but only colorPrimary at index 0 is
        // asserted.
        TypedArray main = new ContextThemeWrapper(app, R.style.AppTheme).obtainStyledAttributes(attrs);
        assertEquals(R.color.colorPrimary, main.getResourceId(0, 0));
    }

    @Test
    public void imagesLoad() {
        assertNotNull(res.getDrawable(R.drawable.splashscreen_logo, null));
        assertEquals("splashscreen_logo", res.getResourceEntryName(R.drawable.splashscreen_logo));
        assertNotNull(res.getDrawable(R.mipmap.ic_launcher_round, null));
        assertEquals("ic_launcher_round", res.getResourceEntryName(R.mipmap.ic_launcher_round));
    }

    @Test
    public void fontsLoad() throws Exception {
        assertNotNull(res.getFont(R.font.xml_fixel));
        assertNotNull(res.getFont(R.font.fixel_text_bold));
        // Try-with-resources closes the raw font stream even when the assertion fails.
        try (InputStream icons = res.openRawResource(R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons)) {
            assertNotNull(icons);
        }
    }

    @Test
    public void cropToolIconsLoadThroughItsOwnR() {
        // These ids come from the library's own R class but are looked up through the app's
        // Resources, which only works if the library's drawables are merged into the app.
        int reset = xyz.dalvimex.expoimagecroptool.R.drawable.ic_reset;
        int rotate = xyz.dalvimex.expoimagecroptool.R.drawable.ic_rotate;
        assertNotNull(res.getDrawable(reset, null));
        assertNotNull(res.getDrawable(rotate, null));
        assertEquals("ic_reset", res.getResourceEntryName(reset));
        assertEquals("ic_rotate", res.getResourceEntryName(rotate));
    }
}
